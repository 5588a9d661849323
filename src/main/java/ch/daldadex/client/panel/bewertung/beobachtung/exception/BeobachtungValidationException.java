/*
 * A validation error for Beobachtung data, optionally with a message, passed on through
 * XSOSValidationException.
 */
package ch.daldadex.client.panel.bewertung.beobachtung.exception;

import ch.daldadex.together.net.exception.XSOSValidationException;

public class BeobachtungValidationException extends XSOSValidationException {

	public BeobachtungValidationException() {
		super();
	}

	public BeobachtungValidationException(String message) {
		super(message);
	}

}
