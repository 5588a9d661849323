/*
 * Describes one failed field: its raw name, a translated display name, the rejected value and a
 * list of error texts. Translations come from LangLoader when the object is built or a message is
 * added, so the stored text stays as it was translated then.
 */
package ch.daldadex.together.net.validation;

import ch.daldadex.together.ml.basicClasses.LangLoader;

import java.util.ArrayList;
import java.util.List;

public class InvalidField {
	private String invalidField;
	private String translatedInvalidField;
	private List<String> errorMessages;
	private String invalidValue;
	
	public InvalidField() {
		this("");
	}
	
	public InvalidField(String invalidField) {
		// Uses the field name itself as the translation key.
		this(invalidField, invalidField);
	}
	
	public InvalidField(String invalidField, String translatedInvalidFieldKey) {
		this.invalidField = invalidField;
		// Only the display name is translated; invalidField keeps the raw name.
		this.translatedInvalidField = LangLoader.getTranslation(translatedInvalidFieldKey);
		this.errorMessages = new ArrayList<String>();
	}

	public String getInvalidField() {
		return invalidField;
	}

	public void setInvalidField(String invalidField) {
		this.invalidField = invalidField;
	}
	
	public String getTranslatedInvalidField() {
		return translatedInvalidField;
	}

	public void setTranslatedInvalidField(String translatedInvalidField) {
		this.translatedInvalidField = translatedInvalidField;
	}

	public List<String> getErrorMessages() {
		return errorMessages;
	}

	public void setErrorMessages(List<String> errorMessages) {
		this.errorMessages = errorMessages;
	}
	
	public void addErrorMessage(String errorMessage) {
		this.getErrorMessages().add(errorMessage);
	}
	
	public void addErrorMessageKey(String errorMessageKey) {
		// Translates the key right away and stores the resulting text, whereas addErrorMessage
		// stores its argument as given.
		this.getErrorMessages().add(LangLoader.getTranslation(errorMessageKey));
	}
	
	public boolean hasErrorMessages() {
		return !this.getErrorMessages().isEmpty();
	}

	public String getInvalidValue() {
		return invalidValue;
	}

	public void setInvalidValue(String invalidValue) {
		this.invalidValue = invalidValue;
	}

}
