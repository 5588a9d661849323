/*
 * Validation exception that holds a list of PhoneValidationExceptions next to its own invalid
 * fields; hasInvalidFields is true when either the own list or any phone exception has entries.
 */
package ch.daldadex.together.net.exception.person;

import ch.daldadex.together.net.exception.XSOSValidationException;

import java.util.ArrayList;

@SuppressWarnings("serial")
public class PersonValidationException extends XSOSValidationException {
	/**
	 * Empty after construction; it must not be null, because hasInvalidFields and
	 * addPhoneValidationException use it directly.
	 */
	private ArrayList<PhoneValidationException> phoneValidationExceptions;
	
	public PersonValidationException() {
		super();
		this.phoneValidationExceptions = new ArrayList<PhoneValidationException>();
	}
	
	public PersonValidationException(String message) {
		super(message);
		this.phoneValidationExceptions = new ArrayList<PhoneValidationException>();
	}
	
	/**
	 * Example: with an empty own list and phones [empty, one field], the first phone gives false
	 * and the second returns true; an empty phone list leaves the result false.
	 */
	@Override
	public boolean hasInvalidFields() {
		boolean hasInvalidFields = super.hasInvalidFields();
		
		if(!hasInvalidFields) {
			for(PhoneValidationException phoneValidationException : this.getPhoneValidationExceptions()) {
				hasInvalidFields = phoneValidationException.hasInvalidFields();
				
				if(hasInvalidFields) {
					return hasInvalidFields;
				}
			}
		}
		
		return hasInvalidFields;
	}

	public ArrayList<PhoneValidationException> getPhoneValidationExceptions() {
		return phoneValidationExceptions;
	}

	public void setPhoneValidationExceptions(ArrayList<PhoneValidationException> phoneValidationExceptions) {
		this.phoneValidationExceptions = phoneValidationExceptions;
	}

	public void addPhoneValidationException(PhoneValidationException phoneValidationException) {
		this.getPhoneValidationExceptions().add(phoneValidationException);
	}

}
