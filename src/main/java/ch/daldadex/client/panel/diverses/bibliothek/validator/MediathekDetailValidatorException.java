package ch.daldadex.client.panel.diverses.bibliothek.validator;

import ch.daldadex.together.net.exception.XSOSValidationException;

/**
 * Eine E R R O R Exception für die Validierung vom MediathekDetailPanel.
 * 
 */
public class MediathekDetailValidatorException extends XSOSValidationException {

}
