/*
 * Validates a Company's name, address and place id just by constructing the validator. Each check
 * builds an InvalidField, adds one translated message per broken rule, and attaches the field to
 * one shared exception only if it got messages. The constructor throws that exception when any
 * field was attached.
 */
package ch.daldadex.server.gui.panel.firmen.validation;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.manipulateXSOS.Company;

public class CompanyValidator {

	/**
	 * Created once per validator; the public checks add to this same object, even when called
	 * again after construction, and those later calls do not throw it.
	 */
	private CompanyValidationException companyValidationException = new CompanyValidationException();
	
	public CompanyValidator(Company company) throws CompanyValidationException{
		validateFirmenname(company);
		validateStrasse(company);
		validatePLZStadt(company);
		
		if(companyValidationException.hasInvalidFields()){
			throw companyValidationException;
		}
	}
	
	public void validateFirmenname(Company company){
		InvalidField invalidField = new InvalidField("companyname", "companyname");

		// A null name gets only this message, because the length check below needs a non-null
		// value; a name of only spaces passes. With a size limit of 50, a 51-character name gets
		// only the too-big message.
		if(company.getCompanyname() == null ||company.getCompanyname().equals("")){
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}
		if(company.getCompanyname() != null && company.getCompanyname().length() > Company.getCompanynameAttributeSize()){
			invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig"));
		}
		
		if(invalidField.hasErrorMessages()){
			companyValidationException.addInvalidField(invalidField);
		}		
	}
	
	public void validateStrasse(Company company){
		InvalidField invalidField = new InvalidField("address", "roomStreet");

		if(company.getAddress() == null || company.getAddress().equals("")){
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}
		if(company.getAddress() != null && company.getAddress().length() > Company.getAddressAttributeSize()){
			invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig"));
		}
		
		if(invalidField.hasErrorMessages()){
			companyValidationException.addInvalidField(invalidField);
		}		
	}
	
	public void validatePLZStadt(Company company){
		InvalidField invalidField = new InvalidField("idort", "city");
		
		// The id "-1" is rejected like a null or empty one; this field has no length limit.
		if(company.getIdort() == null || company.getIdort().equals("-1") ||company.getIdort().equals("")){
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}
 		
		
		if(invalidField.hasErrorMessages()){
			companyValidationException.addInvalidField(invalidField);
		}		
	}
	
}
