/*
 * Invalid-field entry for one grade, which also records a module element id and name so a
 * validation error can be tied to a particular grade of a report.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.validation;

import ch.daldadex.together.net.validation.InvalidField;

public class InvalidZeugnisField extends InvalidField {
	
	private String modulelementId;
	
	private String modulelementName;

	/**
	 * The one-argument form uses the same string as both the field name and the translation key;
	 * both extra fields stay null until a validator sets them.
	 */
	public InvalidZeugnisField(String invalidField) {
		super(invalidField, invalidField);
	}
	
	public InvalidZeugnisField(String invalidField, String translatedInvalidFieldKey){
		super(invalidField, translatedInvalidFieldKey);
	}
	
	public String getModulelementId() {
		return modulelementId;
	}

	public void setModulelementId(String modulelementId){
		this.modulelementId = modulelementId;
	}
	
	public String getModulelementName(){
		return modulelementName;
	}
	
	public void setModulelementName(String modulelementName){
		this.modulelementName = modulelementName;
	}

}
