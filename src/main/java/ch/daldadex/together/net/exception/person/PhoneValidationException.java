/*
 * Phone validation exception with no extra state; hasInvalidFields is just the base check of its
 * own list.
 */
package ch.daldadex.together.net.exception.person;

import ch.daldadex.together.net.exception.XSOSValidationException;

@SuppressWarnings("serial")
public class PhoneValidationException extends XSOSValidationException {

	public PhoneValidationException() {
		super();
	}
	
	public PhoneValidationException(String message) {
		super(message);
	}

}
