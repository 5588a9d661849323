package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.validation;

import ch.daldadex.together.net.exception.XSOSValidationException;

/**
 * Class which extends the generic class XSOSValidationException for the case of validation errors when adding an
 * application for an existing person.
 * 
 */
public class BewerbungHinzufuegenMitBestehenderPersonValidationException extends XSOSValidationException {

}
