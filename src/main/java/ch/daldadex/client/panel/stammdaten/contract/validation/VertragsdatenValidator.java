/*
 * Checks a contract-data record and a separate email address against field rules, and throws one
 * exception listing every field that failed. The constructor does all the work: it stores its
 * inputs, then runs each private check in a fixed order, and every check writes into the same
 * shared exception object. Each check builds its own InvalidField, collects translated messages on
 * it, and hands it to the shared exception only if at least one message was added. The exception
 * is thrown once, after all checks, so a caller sees every failing field at once rather than only
 * the first.
 */
package ch.daldadex.client.panel.stammdaten.contract.validation;

import ch.daldadex.client.panel.stammdaten.contract.exception.VertragsdatenValidationException;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.manipulateXSOS.Vertragsdaten;
import ch.daldadex.together.xsos.tableDefinition.VertragsdatenTableDefinition;

public class VertragsdatenValidator implements VertragsdatenTableDefinition {
	
	/**
	 * Shared collector for all checks of this instance; it is thrown from the constructor only
	 * when it holds at least one invalid field.
	 */
	private VertragsdatenValidationException vertragsdatenValidationException = new VertragsdatenValidationException();
	
	private Vertragsdaten vertragsdaten;
	private String email;
	/**
	 * When true, the null or empty checks for salary years one and two, email, hours, workdays and
	 * holidays in years one and two report a required-field message.
	 */
	private boolean mustFilledOutForVertrag;
	
	/**
	 * Constructing the object is the validation: if construction returns normally, none of the
	 * checks below found a problem. All checks read the fields set above, so the assignments must
	 * come before the first check.
	 */
	public VertragsdatenValidator(Vertragsdaten vertragsdaten, String email,boolean shouldValidateForVertrag) throws VertragsdatenValidationException{
		this.vertragsdaten = vertragsdaten;
		this.email = email;
		this.mustFilledOutForVertrag = shouldValidateForVertrag;
		
		validateProbezeit();
		validateVertragsexemplare();
		validateEmail();
		validateLohnBildungsjahrEins();
		validateLohnBildungsjahrZwei();
		validateLohnBildungsjahrDrei();
		validateLohnBildungsjahrVier();
		validateStundenProWoche();
		validateArbeitstageProWoche();
		validateFerienImJahrEins();
		validateFerienImJahrZwei();
		validateFerienImJahrDrei();
		validateFerienImJahrVier();
		validateNichtbetriebsunfallversicherung();
		validateKrankentaggeldversicherung();
		
		// Throwing only after every check has run lets the exception carry all invalid fields
		// together.
		if(vertragsdatenValidationException.hasInvalidFields()){
			throw vertragsdatenValidationException;
		}
	}

	/**
	 * Limits the first-year salary to four integer digits and two fraction digits by splitting its
	 * decimal text at the point. For example 1234.5 gives "1234" and "5" and passes, 1234.567
	 * fails on the three fraction digits, and 12345.0 fails on the five integer digits. A minus
	 * sign counts as an integer digit, so -1234.0 also fails.
	 */
	private void validateLohnBildungsjahrEins() {
		InvalidField invalidField = new InvalidField("lohnbildungsjahreins","lohnBildungsjahr1");
				
		if(vertragsdaten.getLohnbildungsjahreins() != null){
			try{
				Double lohn = vertragsdaten.getLohnbildungsjahreins();
				// at most 4 digits before and 2 digits after the decimal point
				String[] lohnParts = lohn.toString().split("\\.");
				// Double.toString always writes a point for finite values, so this two-part branch
				// handles ordinary amounts. Very large values switch to exponent form, such as
				// 1.0E7, whose fraction part "0E7" is three characters long and so fails here.
				if((lohnParts.length == 2) &&(lohnParts[0].length() > 4 || lohnParts[1].length() > 2)){
					invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageSalaryFormat"));
				}else if((lohnParts.length == 1) && (lohnParts[0].length() > 4)){
					invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig"));
				}
			}catch (NumberFormatException exc){
				invalidField.addErrorMessage(LangLoader.getTranslation("notAllowedModulReleaseFormat"));
			}
		
		}else if(mustFilledOutForVertrag){
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}
		
		if(invalidField.hasErrorMessages()){
			vertragsdatenValidationException.addInvalidField(invalidField);
		}
	}
	
	/**
	 * Applies the same four-plus-two digit rule as the first year, including the required-field
	 * message when the value is missing.
	 */
	private void validateLohnBildungsjahrZwei() {
		InvalidField invalidField = new InvalidField("lohnbildungsjahrzwei","lohnBildungsjahr2");
		
		if(vertragsdaten.getLohnbildungsjahrzwei() != null){
			try{
				Double lohn = vertragsdaten.getLohnbildungsjahrzwei();
				String[] lohnParts = lohn.toString().split("\\.");
				if((lohnParts.length == 2) &&(lohnParts[0].length() > 4 || lohnParts[1].length() > 2)){
					invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageSalaryFormat"));
				}else if((lohnParts.length == 1) && (lohnParts[0].length() > 4)){
					invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig"));
				}
			}catch (NumberFormatException exc){
				invalidField.addErrorMessage(LangLoader.getTranslation("notAllowedModulReleaseFormat"));
			}
			
		}else if(mustFilledOutForVertrag){
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}
		
		if(invalidField.hasErrorMessages()){
			vertragsdatenValidationException.addInvalidField(invalidField);
		}
	}
	
	/**
	 * Applies the same four-plus-two digit rule to the third year. Unlike years one and two, a
	 * missing value here is never reported, whatever the completeness flag says.
	 */
	private void validateLohnBildungsjahrDrei() {
		InvalidField invalidField = new InvalidField("lohnbildungsjahrdrei","lohnBildungsjahr3");
		
		if(vertragsdaten.getLohnbildungsjahrdrei() != null){
			try{
				Double lohn = vertragsdaten.getLohnbildungsjahrdrei();
				String[] lohnParts = lohn.toString().split("\\.");
				if((lohnParts.length == 2) &&(lohnParts[0].length() > 4 || lohnParts[1].length() > 2)){
					invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageSalaryFormat"));
				}else if((lohnParts.length == 1) && (lohnParts[0].length() > 4)){
					invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig"));
				}
			}catch (NumberFormatException exc){
				invalidField.addErrorMessage(LangLoader.getTranslation("notAllowedModulReleaseFormat"));
			}
			
		}
		
		if(invalidField.hasErrorMessages() && invalidField.hasErrorMessages()){
			vertragsdatenValidationException.addInvalidField(invalidField);
		}
	}
	
	/**
	 * Same digit rule for the fourth year; as in year three, a null value produces no message.
	 */
	private void validateLohnBildungsjahrVier() {
		InvalidField invalidField = new InvalidField("lohnbildungsjahrvier","lohnBildungsjahr4");
		
		if(vertragsdaten.getLohnbildungsjahrvier() != null){
			try{
				Double lohn = vertragsdaten.getLohnbildungsjahrvier();
				String[] lohnParts = lohn.toString().split("\\.");
				if((lohnParts.length == 2) &&(lohnParts[0].length() > 4 || lohnParts[1].length() > 2)){
					invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageSalaryFormat"));
				}else if((lohnParts.length == 1) && (lohnParts[0].length() > 4)){
					invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig"));
				}
			}catch (NumberFormatException exc){
				invalidField.addErrorMessage(LangLoader.getTranslation("notAllowedModulReleaseFormat"));	
			}
		}
		
		if(invalidField.hasErrorMessages()){
			vertragsdatenValidationException.addInvalidField(invalidField);
		}
	}

	
	/**
	 * Accepts only trial periods from 1 to 3 inclusive, so 0 or 4 are reported. The message is
	 * built from translated words around the literal bounds 1 and 3.
	 */
	private void validateProbezeit() {
		InvalidField invalidField = new InvalidField("probezeitlaenge","trial");
		
		int probezeit = vertragsdaten.getProbezeitlaenge();
		
		if(probezeit > 3 || probezeit < 1){
			invalidField.addErrorMessage(LangLoader.getTranslation("numberFrom") + " 1 " + LangLoader.getTranslation("to") + " 3");
		}
		
		if(invalidField.hasErrorMessages()){
			vertragsdatenValidationException.addInvalidField(invalidField);
		}
	}
	
	/**
	 * Only exactly zero is reported for the number of contract copies.
	 */
	private void validateVertragsexemplare() {
		InvalidField invalidField = new InvalidField("vertragsexemplare","anzahlVertraege");
		
		int vertragsexemplare = vertragsdaten.getVertragsexemplare();
		
		if(vertragsexemplare == 0){
			invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageCantBeZero"));
		}
		
		if(invalidField.hasErrorMessages()){
			vertragsdatenValidationException.addInvalidField(invalidField);
		}
	}
	
	/**
	 * The email comes from the constructor argument, not from the contract record. An empty string
	 * is checked only against the completeness flag.
	 */
	private void validateEmail() {
		InvalidField invalidField = new InvalidField("email","email");
		
		if(!email.isEmpty()){
			if(!email.matches("[^@]+@.+\\.[^.]+")){
				invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageWrongFormat")+"x@x.x");
			}
		}else if(mustFilledOutForVertrag){
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}
		
		if(invalidField.hasErrorMessages()){
			vertragsdatenValidationException.addInvalidField(invalidField);
		}
	}
	
	/**
	 * Allows at most two integer digits and two fraction digits for weekly hours. For example 42.5
	 * passes, while 100.0 fails because "100" has three digits.
	 */
	private void validateStundenProWoche() {
		InvalidField invalidField = new InvalidField("stundenprowoche","stundenProWoche");
		
		if(vertragsdaten.getStundenprowoche() != null){
			double stundenProWoche = vertragsdaten.getStundenprowoche();
			String strStundenProWoche = ""+stundenProWoche;
			String[] stundenProWocheParts = strStundenProWoche.split("\\.");
			
			if((stundenProWocheParts.length == 2) && (stundenProWocheParts[0].length() > 2 || stundenProWocheParts[1].length() > 2)){
				invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageWrongFormat")+"00.00");
			}else if((stundenProWocheParts.length == 1) && (stundenProWocheParts[0].length() > 2)){
				invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageWrongFormat")+"00.00");
			}
			
		}else if(mustFilledOutForVertrag){
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}
		
		if(invalidField.hasErrorMessages()){
			vertragsdatenValidationException.addInvalidField(invalidField);
		}
	}
	
	/**
	 * Same two-plus-two digit rule as weekly hours, applied to workdays per week. For example 5.0
	 * passes and 5.125 fails on three fraction digits.
	 */
	private void validateArbeitstageProWoche() {
		InvalidField invalidField = new InvalidField("arbeitstageprowoche","arbeitstageProWoche");
		
		if(vertragsdaten.getArbeitstageprowoche() != null){
			double arbeitstageProWoche = vertragsdaten.getArbeitstageprowoche();
			String strArbeitstageProWoche = ""+arbeitstageProWoche;
			String[] arbeitstageProWocheParts = strArbeitstageProWoche.split("\\.");
			
			if((arbeitstageProWocheParts.length == 2) && (arbeitstageProWocheParts[0].length() > 2 || arbeitstageProWocheParts[1].length() > 2)){
				invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageWrongFormat")+"00.00");
			}else if((arbeitstageProWocheParts.length == 1) && (arbeitstageProWocheParts[0].length() > 2)){
				invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageWrongFormat")+"00.00");
			}
		}else if(mustFilledOutForVertrag){
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}
		
		if(invalidField.hasErrorMessages()){
			vertragsdatenValidationException.addInvalidField(invalidField);
		}
	}
	
	/**
	 * Holiday amounts get two independent checks, so one value can collect two messages. For
	 * example 60.125 is above 54 and also has three fraction digits.
	 */
	private void validateFerienImJahrEins() {
		InvalidField invalidField = new InvalidField("ferienimjahreins","ferienJahr1");
		
		if(vertragsdaten.getFerienimjahreins() != null){
			double ferien = vertragsdaten.getFerienimjahreins();
			
			if(ferien > 54){
				invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig")+" 54");
			}
			
			String strFerien = Double.toString(ferien);
			String[] strFerienParts = strFerien.split("\\.");
			
			// Only the two-part case is checked; Double.toString of a finite value always contains
			// a point, so the integer part is still limited to two digits.
			if((strFerienParts.length == 2) && (strFerienParts[0].length() > 2 || strFerienParts[1].length() > 2)){
				invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageWrongFormat")+"00.00");
			}
		}else if(mustFilledOutForVertrag){
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}
		
		if(invalidField.hasErrorMessages()){
			vertragsdatenValidationException.addInvalidField(invalidField);
		}
	}
	
	/**
	 * Same range and digit rules as year one, including the required-field message when the value
	 * is missing.
	 */
	private void validateFerienImJahrZwei() {
		InvalidField invalidField = new InvalidField("ferienimjahrzwei","ferienJahr2");
		
		if(vertragsdaten.getFerienimjahrzwei() != null){
			double ferien = vertragsdaten.getFerienimjahrzwei();
			
			if(ferien > 54){
				invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig")+" 54");
			}
			
			String strFerien = Double.toString(ferien);
			String[] strFerienParts = strFerien.split("\\.");
			
			if((strFerienParts.length == 2) && (strFerienParts[0].length() > 2 || strFerienParts[1].length() > 2)){
				invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageWrongFormat")+"00.00");
			}
		}else if(mustFilledOutForVertrag){
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}
		
		if(invalidField.hasErrorMessages()){
			vertragsdatenValidationException.addInvalidField(invalidField);
		}
	}
	
	/**
	 * Same range and digit rules as year one, but a missing value is never reported here.
	 */
	private void validateFerienImJahrDrei() {
		InvalidField invalidField = new InvalidField("ferienimjahrdrei","ferienJahr3");
		
		if(vertragsdaten.getFerienimjahrdrei() != null){
			double ferien = vertragsdaten.getFerienimjahrdrei();
			
			if(ferien > 54){
				invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig")+" 54");
			}
			
			String strFerien = Double.toString(ferien);
			String[] strFerienParts = strFerien.split("\\.");
			
			if((strFerienParts.length == 2) && (strFerienParts[0].length() > 2 || strFerienParts[1].length() > 2)){
				invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageWrongFormat")+"00.00");
			}
		}
		
		if(invalidField.hasErrorMessages()){
			vertragsdatenValidationException.addInvalidField(invalidField);
		}
	}
	
	/**
	 * Same rules as year three; the hand-off to the exception sits inside the null check, but a
	 * null value adds no message, so nothing is handed off in that case either way.
	 */
	private void validateFerienImJahrVier() {
		InvalidField invalidField = new InvalidField("ferienimjahrvier","ferienJahr4");
		
		if(vertragsdaten.getFerienimjahrvier() != null){
			double ferien = vertragsdaten.getFerienimjahrvier();
			
			if(ferien > 54){
				invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig")+" 54");
			}
			
			String strFerien = Double.toString(ferien);
			String[] strFerienParts = strFerien.split("\\.");
			
			if((strFerienParts.length == 2) && (strFerienParts[0].length() > 2 || strFerienParts[1].length() > 2)){
				invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageWrongFormat")+"00.00");
			}
			
			if(invalidField.hasErrorMessages()){
				vertragsdatenValidationException.addInvalidField(invalidField);
			}
		}
	}
	
	/**
	 * Checks the employer and apprentice shares of the accident insurance premium. Only the sum
	 * field receives a message here; the two share fields are handed off only if they carry
	 * messages.
	 */
	private void validateNichtbetriebsunfallversicherung() {
		InvalidField invalidFieldBetrieb = new InvalidField("anteilbetriebnbu","praemienAnteilBetrieb");
		InvalidField invalidFieldLernender = new InvalidField("anteillernendernbu","praemienAnteilLernender");
		InvalidField invalidFieldPraemienSumme = new InvalidField("Praemien NBU","praemienNBU");
		
		int betriebToValidate = vertragsdaten.getAnteilbetriebnbu();
		int lernenderToValidate = vertragsdaten.getAnteillernendernbu();
			
		boolean summeIsOk = checkPraemienSumme(betriebToValidate,lernenderToValidate);
		
		if(!summeIsOk){
			invalidFieldPraemienSumme.addErrorMessage(LangLoader.getTranslation("errorMessageSumPremiums"));
		}
		
		if(invalidFieldBetrieb.hasErrorMessages()){
			vertragsdatenValidationException.addInvalidField(invalidFieldBetrieb);
		}
		if(invalidFieldLernender.hasErrorMessages()){
			vertragsdatenValidationException.addInvalidField(invalidFieldLernender);
		}
		if(invalidFieldPraemienSumme.hasErrorMessages()){
			vertragsdatenValidationException.addInvalidField(invalidFieldPraemienSumme);
		}
	}
	
	/**
	 * Checks the shares of the sickness-pay insurance premium. When the record's sickness-pay flag
	 * is set, the employer share must be at least 50, and the shares must always sum to 100. For
	 * example 40 and 60 with the flag set fails only the employer rule, while 40 and 50 fails both
	 * rules.
	 */
	private void validateKrankentaggeldversicherung() {
		InvalidField invalidFieldBetrieb = new InvalidField("anteilbetriebktg","praemienAnteilBetrieb");
		InvalidField invalidFieldLernender = new InvalidField("anteillernenderktg","praemienAnteilLernender");
		InvalidField invalidFieldPraemienSumme = new InvalidField("Praemien KTG","praemienKTG");
		
		int betriebToValidate = vertragsdaten.getAnteilbetriebktg();
		int lernenderToValidate = vertragsdaten.getAnteillernenderktg();
		
		if(vertragsdaten.getKrankentaggeld()){
			if(betriebToValidate < 50){
				invalidFieldBetrieb.addErrorMessage(LangLoader.getTranslation("if")+" "+LangLoader.getTranslation("krankentaggeld")+" "+LangLoader.getTranslation("errorMessageKrankentaggeld"));
			}
		}
		
		boolean summeIsOk = checkPraemienSumme(betriebToValidate,lernenderToValidate);
		
		if(!summeIsOk){
			invalidFieldPraemienSumme.addErrorMessage(LangLoader.getTranslation("errorMessageSumPremiums"));
		}
		
		if(invalidFieldBetrieb.hasErrorMessages()){
			vertragsdatenValidationException.addInvalidField(invalidFieldBetrieb);
		}
		if(invalidFieldLernender.hasErrorMessages()){
			vertragsdatenValidationException.addInvalidField(invalidFieldLernender);
		}
		if(invalidFieldPraemienSumme.hasErrorMessages()){
			vertragsdatenValidationException.addInvalidField(invalidFieldPraemienSumme);
		}
	}
	
	/**
	 * True only when the two shares add up to exactly 100, so 60 and 40 pass and 60 and 50 fail.
	 */
	private boolean checkPraemienSumme(int anteilBetrieb,int anteilLernender){
		if(anteilBetrieb + anteilLernender == 100){
			return true;
		}else{
			return false;
		}
	}
	
}
