/*
 * Base validation exception that collects InvalidField entries; some subclasses widen
 * hasInvalidFields so that nested exceptions count too.
 */
package ch.daldadex.together.net.exception;

import ch.daldadex.together.net.validation.InvalidField;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("serial")
public class XSOSValidationException extends Exception {
	/**
	 * Both constructors set this to an empty list; it must not become null, because
	 * addInvalidField and hasInvalidFields use it directly.
	 */
	private List<InvalidField> invalidFields;
	
	public XSOSValidationException() {
		super();
		this.invalidFields = new ArrayList<InvalidField>();
	}
	
	public XSOSValidationException(String message) {
		super(message);
		this.invalidFields = new ArrayList<InvalidField>();
	}

	/**
	 * Returns the list itself, so callers can add to it.
	 */
	public List<InvalidField> getInvalidFields() {
		return invalidFields;
	}

	public void setInvalidFields(List<InvalidField> invalidFields) {
		this.invalidFields = invalidFields;
	}
	
	public void addInvalidField(InvalidField invalidField) {
		this.getInvalidFields().add(invalidField);
	}
	
	public boolean hasInvalidFields() {
		return !this.getInvalidFields().isEmpty();
	}
}
