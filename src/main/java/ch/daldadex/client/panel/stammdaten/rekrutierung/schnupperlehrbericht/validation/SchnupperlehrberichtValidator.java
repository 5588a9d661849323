package ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.validation;

import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.exception.SchnupperlehrberichtValidationException;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.net.validation.date.DateValidator;
import ch.daldadex.together.xsos.manipulateXSOS.SchnupperlehrBericht;

/**
 * Validiert alle Attribute eines Schnupperlehrberichts.
 * 
 */

public class SchnupperlehrberichtValidator {

	private SchnupperlehrberichtValidationException schnupperlehrberichtValidationException;
	private DateValidator dateValidator;

	/**
	 * Konstruktor. Validiert <code>schnupperlehrbericht</code> und schreibt für
	 * fehlerhafte Attribute entsprechende <code>InvalidField</code>-Objekte in die
	 * <code>validationException</code>.
	 * 
	 * @param schnupperlehrbericht
	 *            <code>SchnupperlehrBericht</code>Objekt, das validiert werden soll.
	 * @throws SchnupperlehrberichtValidationException
	 *             wenn Fehler vorliegen.
	 */
	public SchnupperlehrberichtValidator(SchnupperlehrBericht schnupperlehrbericht)
			throws SchnupperlehrberichtValidationException {
	    // A fresh exception per instance. All checks add to it and it is thrown once at the end,
	    // so every invalid field is reported together, not just the first.
	    this.schnupperlehrberichtValidationException = new SchnupperlehrberichtValidationException();
	    // Shared by the Startdatum and Enddatum checks.
	    dateValidator = new DateValidator(true, 3);
	    
	    // Each check runs on its own and none stops the following ones.
	    validateKandidat(schnupperlehrbericht);
        validateStartdatum(schnupperlehrbericht);
        validateEnddatum(schnupperlehrbericht);
        validateBetreuer(schnupperlehrbericht);
        validateFirmaOrFiliale(schnupperlehrbericht);
        
		if (this.schnupperlehrberichtValidationException.hasInvalidFields() == true) {
			throw this.schnupperlehrberichtValidationException;
		}
	}

	/**
	 * Validiert den Kandidat des Schnupperlehrberichts <code>schnupperlehrbericht</code>.
	 * 
	 * @param schnupperlehrbericht
	 *            <code>SchnupperlehrBericht</code>, dessen Kandidat validiert wird.
	 */
	private void validateKandidat(SchnupperlehrBericht schnupperlehrbericht) {
		final InvalidField invalidField = new InvalidField("idkandidat", "candidate");

		// Ids below 1 count as not selected, so 0 and negative ids are rejected.
		if (schnupperlehrbericht.getIdkandidat() < 1) {
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeSelected"));
		}

		if (invalidField.hasErrorMessages() == true) {
			this.schnupperlehrberichtValidationException.addInvalidField(invalidField);
		}
	}
	
	/**
	 * Validiert den Betreuer des Schnupperlehrberichts <code>schnupperlehrbericht</code>.
	 * 
	 * @param schnupperlehrbericht
	 *            <code>SchnupperlehrBericht</code>, dessen Betreuer validiert wird.
	 */
	private void validateBetreuer(SchnupperlehrBericht schnupperlehrbericht) {
		final InvalidField invalidField = new InvalidField("idbetreuer", "adviser");

		// Same rule as for the candidate: an id below 1 means no Betreuer was chosen.
		if (schnupperlehrbericht.getIdbetreuer() < 1) {
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeSelected"));
		}

		if (invalidField.hasErrorMessages() == true) {
			this.schnupperlehrberichtValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Validiert dass Startdatum des Schnupperlehrberichts <code>schnupperlehrbericht</code>.
	 * Nimmt dabei auf das Format des Datums Rücksicht. <code>schnupperlehrbericht</code>.
	 * 
	 * @param schnupperlehrbericht
	 *            <code>SchnupperlehrBericht</code>, dessen Startdatum validiert wird.
	 */
	private void validateStartdatum(SchnupperlehrBericht schnupperlehrbericht) {
		final InvalidField invalidField = new InvalidField("startdatum",
				"startdate");

		// Null is handled first because the following checks call methods on the string.
		if (schnupperlehrbericht.getStartdatum() == null) {
		    invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));

		} else {

			// An empty string does not end the checks. The format and length checks still run for
			// it.
			if (schnupperlehrbericht.getStartdatum().equals("")) {
				invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
			}

			// The rejected value is stored with the field only for format errors.
			if (dateValidator.isValid(schnupperlehrbericht.getStartdatum(), "yyyy-MM-dd") == false) {
				invalidField.setInvalidValue(schnupperlehrbericht.getStartdatum());
				invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputIsInvalid"));
			}

			// A value in the expected format yyyy-MM-dd has 10 characters: 4 for the year, 2 each
			// for month and day, and 2 separators.
			if (schnupperlehrbericht.getStartdatum().length() > 
			SchnupperlehrBericht.getStartdatumAttributeSize()) {
				invalidField.addErrorMessage(LangLoader.getTranslation("cantBeBiggerThan10Chars"));
			}
		}

		if (invalidField.hasErrorMessages() == true) {
			this.schnupperlehrberichtValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Validiert dass Enddatum des Schnupperlehrberichts <code>schnupperlehrbericht</code>.
	 * Nimmt dabei auf das Format des Datums Rücksicht. <code>schnupperlehrbericht</code>.
	 * 
	 * @param schnupperlehrbericht
	 *            <code>SchnupperlehrBericht</code>, dessen Enddatum validiert wird.
	 */
	private void validateEnddatum(SchnupperlehrBericht schnupperlehrbericht) {
		final InvalidField invalidField = new InvalidField("enddatum",
				"enddatum");

		// Same checks as for the Startdatum, each adding its own message.
		if (schnupperlehrbericht.getEnddatum() == null) {
		    invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));

		} else {

			if (schnupperlehrbericht.getEnddatum().equals("")) {
				invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
			}

			if (dateValidator.isValid(schnupperlehrbericht.getEnddatum(), "yyyy-MM-dd") == false) {
				invalidField.setInvalidValue(schnupperlehrbericht.getEnddatum());
				invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputIsInvalid"));
			}

			if (schnupperlehrbericht.getEnddatum().length() > 
			SchnupperlehrBericht.getStartdatumAttributeSize()) {
				invalidField.addErrorMessage(LangLoader.getTranslation("cantBeBiggerThan10Chars"));
			}
		}

		if (invalidField.hasErrorMessages() == true) {
			this.schnupperlehrberichtValidationException.addInvalidField(invalidField);
		}
	}
	
    /**
     * Prüft ob wenigstens eine Filiale oder eine Firma ausgefüllt wurde.
     * 
     * @param schnupperlehrbericht SchnupperlehrBericht Objekt, das geprüft wird.
     */
    private void validateFirmaOrFiliale(SchnupperlehrBericht schnupperlehrbericht) {
        final InvalidField invalidField = new InvalidField("betrieb", 
                "company");

        // Fails only when both ids are 0. Either a Filiale or a Company being set is enough.
        if (schnupperlehrbericht.getIdFiliale() == 0 && schnupperlehrbericht.getIdCompany() == 0) {
          invalidField.addErrorMessage(LangLoader.getTranslation("mustBeSelected"));
        }
        if (invalidField.hasErrorMessages() == true) {
            this.schnupperlehrberichtValidationException.addInvalidField(invalidField);
        }
    }
	
} // ######### END CLASS ########
