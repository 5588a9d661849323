package ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.exception;

import ch.daldadex.together.net.exception.XSOSValidationException;

/*************************************************
 * ModulelementValidationException 
 *
 * Diese Exception ist eine Spezialisierung der XSOSValidationException
 * für Modulelemente.
 *************************************************/
public class ModulelementValidationException extends XSOSValidationException {
 
}
