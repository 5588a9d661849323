/*
 * Validation exception that pairs its own invalid fields with a nested PersonValidationException,
 * which each constructor creates empty.
 */
package ch.daldadex.together.net.exception.person;

import ch.daldadex.together.net.exception.XSOSValidationException;

@SuppressWarnings("serial")
public class ApprenticeValidationException extends XSOSValidationException {
	private PersonValidationException personValidationException;

	public ApprenticeValidationException() {
		super();
		
		this.personValidationException = new PersonValidationException();
	}
	
	public ApprenticeValidationException(String message) {
		super(message);
		
		this.personValidationException = new PersonValidationException();
	}
	
	/**
	 * The own fields are checked first; only when they are empty does the nested person exception
	 * decide, and that check also looks at its phone exceptions.
	 */
	@Override
	public boolean hasInvalidFields() {
		boolean hasInvalidFields = super.hasInvalidFields();
		
		if(!hasInvalidFields) {
			hasInvalidFields = this.personValidationException.hasInvalidFields();
		}
		
		return hasInvalidFields;
	}

	public PersonValidationException getPersonValidationException() {
		return personValidationException;
	}

	/**
	 * With null here, hasInvalidFields throws once the own list is empty.
	 */
	public void setPersonValidationException(PersonValidationException personValidationException) {
		this.personValidationException = personValidationException;
	}

}
