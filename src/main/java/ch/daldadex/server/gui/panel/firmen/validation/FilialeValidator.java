/*
 * Validates a Filiale as CompanyValidator does a Company. Constructing it runs the name, address
 * and place checks in that order, so invalid fields are collected in that order. Each check
 * attaches an InvalidField with translated messages to one shared exception, which the constructor
 * throws if any field was attached.
 */
package ch.daldadex.server.gui.panel.firmen.validation;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.manipulateXSOS.Filiale;

public class FilialeValidator {
	
	/**
	 * Shared by all three checks; a later direct call to a check adds to it without throwing.
	 */
	private FilialeValidationException filialeValidationException = new FilialeValidationException();
	
	public FilialeValidator(Filiale filiale) throws FilialeValidationException{
		validateFilialenname(filiale);
		validateAddress(filiale);
		validatePLZStadt(filiale);

		if(filialeValidationException.hasInvalidFields()){
			throw filialeValidationException;
		}
	}
	
	public void validateFilialenname(Filiale filiale){
		InvalidField invalidField = new InvalidField("filialenname", "filialenName");

		if(filiale.getFilialenname() == null || filiale.getFilialenname().equals("")){
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}
		// The limit comes from Filiale's own attribute size. An empty name cannot exceed it, and a
		// null name skips this check, so an unfilled name gets only the must-be-filled message.
		if(filiale.getFilialenname() != null && filiale.getFilialenname().length() > Filiale.getFilialennameAttributeSize()){
			invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig"));
		}
		
		if(invalidField.hasErrorMessages()){
			filialeValidationException.addInvalidField(invalidField);
		}		
	}
	
	public void validateAddress(Filiale filiale){
		InvalidField invalidField = new InvalidField("address", "roomStreet");

		if(filiale.getAddress() == null || filiale.getAddress().equals("")){
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}
		if(filiale.getAddress() != null && filiale.getAddress().length() > Filiale.getAddressAttributeSize()){
			invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig"));
		}
		
		if(invalidField.hasErrorMessages()){
			filialeValidationException.addInvalidField(invalidField);
		}		
	}
	
	public void validatePLZStadt(Filiale filiale){
		InvalidField invalidField = new InvalidField("idort", "city");
		
		// The id is compared in its String.valueOf form, so an id whose text is "-1" counts as not
		// filled out.
		if(String.valueOf(filiale.getIdort()) == null || String.valueOf(filiale.getIdort()).equals("-1") ||String.valueOf(filiale.getIdort()).equals("")){
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}
 		
		
		if(invalidField.hasErrorMessages()){
			filialeValidationException.addInvalidField(invalidField);
		}		
	}
	
}
