/*
 * Validation exception for accounts that adds no state of its own.
 */
package ch.daldadex.together.net.exception.account;

import ch.daldadex.together.net.exception.XSOSValidationException;

@SuppressWarnings("serial")
public class AccountValidationException extends XSOSValidationException {

	public AccountValidationException() {
		super();
	}
	
	public AccountValidationException(String message) {
		super(message);
	}
	
	/**
	 * Both paths return the base result, so only this exception's own invalid fields count.
	 */
	@Override
	public boolean hasInvalidFields() {
		boolean hasInvalidFields = super.hasInvalidFields();
		
		if(!hasInvalidFields) {
			return hasInvalidFields;
		}
		
		return hasInvalidFields;
	}

}
