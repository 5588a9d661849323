package ch.daldadex.client.panel.verwaltung.spesen.validation;

import ch.daldadex.together.net.exception.XSOSValidationException;

/**
 * Klasse welche die InvalidField Objekte von den nicht korrekten Feldern enthält.
 * 
 *
 */
public class SpesenValidationException extends XSOSValidationException
{

}
