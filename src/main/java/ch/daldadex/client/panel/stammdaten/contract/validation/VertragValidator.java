/*
 * Checks a Vertrag as soon as the validator is constructed and gathers every failed check into one
 * VertragValidationException, which the constructor throws if it holds any invalid field. The
 * checks run grouped by panel: apprentice, training company, company details, then school. Each
 * check builds an InvalidField from a field name and a second key, adds translated messages or
 * message keys to it, and registers it only when it holds at least one message. A caller therefore
 * gets either a fully valid object or one exception listing all problems at once.
 */
package ch.daldadex.client.panel.stammdaten.contract.validation;

import ch.daldadex.client.panel.stammdaten.contract.exception.VertragValidationException;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.net.validation.PhoneNumberValidator;
import ch.daldadex.together.net.validation.date.DateValidator;
import ch.daldadex.together.xsos.manipulateXSOS.Vertrag;
import ch.daldadex.together.xsos.tableDefinition.VertragTableDefinition;

import com.google.i18n.phonenumbers.NumberParseException;

public class VertragValidator implements VertragTableDefinition {

	/**
	 * Shared collector for every check below; it is created before any check runs and thrown at
	 * the end of the constructor.
	 */
	private VertragValidationException vertragValidationException;
	private Vertrag vertrag;
	private DateValidator dateValidator;

	public VertragValidator(Vertrag vertrag) throws VertragValidationException {
		this.vertragValidationException = new VertragValidationException();
		this.vertrag = vertrag;
		this.dateValidator = new DateValidator();
		validateLernender();
		validateLehrbetriebPanel();
		validateAngabenLehrbetreibPanel();
		validateSchulischeBildungPanel();
		// Throwing here means a validator instance only exists for a contract that passed all
		// checks.
		if (vertragValidationException.hasInvalidFields()) {
			throw vertragValidationException;
		}

	}

	/**
	 * First and last name share one InvalidField under the first-name key, and the
	 * hasErrorMessages guard keeps it to a single "must be filled out" message even when both
	 * names are empty.
	 */
	private void validateLernender() {
		InvalidField invalidField = new InvalidField("lernendervorname", "apprentice");
		if (vertrag.getLernendervorname() == null || vertrag.getLernendervorname().equals("")) {
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}
		if (vertrag.getLernendernachname() == null || vertrag.getLernendernachname().equals("")) {
			if (!invalidField.hasErrorMessages()) {
				invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
			}
		}
		if (invalidField.hasErrorMessages()) {
			vertragValidationException.addInvalidField(invalidField);
		}
	}

	private void validateLehrbetriebPanel() {
		validateBetrieb();
		validateTelefonnummer();
		validateStrasse();
		validateStadt();

	}

	private void validateBetrieb() {
		InvalidField invalidField = new InvalidField("firmenname", "company");
		if (vertrag.getFirmenname() == null || vertrag.getFirmenname().equals("")) {
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		} else {
			if (vertrag.getFirmenname().length() > 100) {
				invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig") + " 100");
			}
		}
		if (invalidField.hasErrorMessages()) {
			vertragValidationException.addInvalidField(invalidField);
		}
	}

	private void validateTelefonnummer() {
		InvalidField invalidField = new InvalidField("firmentelefonnr", "phoneNumber");
		try {
			if (vertrag.getFirmentelefonnr() == null || vertrag.getFirmentelefonnr().equals("")) {
				invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
			} else {
				// Whitespace is trimmed and then removed inside the number before checking, so
				// "+41 44 123 45 67" becomes "+41441234567", which is 12 characters, passes the
				// optional-plus-then-digits pattern and goes on to PhoneNumberValidator.
				String telefon = vertrag.getFirmentelefonnr().trim();
				String telefonnummer = telefon.replaceAll("\\s+", "");
				if (telefonnummer.length() > 30) {
					invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig") + " 30");
				} else {
					if (telefonnummer.matches("[+]?[0-9]+")) {
						PhoneNumberValidator phoneValidator = new PhoneNumberValidator(telefonnummer);
						if (!phoneValidator.isValid()) {
							invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputIsInvalid"));
						}
					} else {
						invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputIsInvalid"));
					}
				}
			}
			if (invalidField.hasErrorMessages()) {
				vertragValidationException.addInvalidField(invalidField);
			}
		} catch (NumberParseException e) {
			e.printStackTrace();
			invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputIsInvalid"));
			vertragValidationException.addInvalidField(invalidField);
		}
	}

	private void validateStrasse() {
		InvalidField invalidField = new InvalidField("firmenstrasse", "street");
		if (vertrag.getFirmenstrasse() == null || vertrag.getFirmenstrasse().equals("")) {
			// Unlike the other checks, this stores the message key rather than an already
			// translated text.
			invalidField.addErrorMessageKey("mustBeFilledOut");
		} else {
			if (vertrag.getFirmenstrasse().length() > 100) {
				invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig") + " 100");
			}
		}
		if (invalidField.hasErrorMessages()) {
			vertragValidationException.addInvalidField(invalidField);
		}
	}

	private void validateStadt() {
		InvalidField invalidField = new InvalidField("firmenidort", "city");
		// A city id of -1 is treated as "no city chosen"; any other value passes.
		if (vertrag.getFirmenidort() == -1) {
			invalidField.addErrorMessageKey("mustBeFilledOut");
		}
		if (invalidField.hasErrorMessages()) {
			vertragValidationException.addInvalidField(invalidField);
		}

	}

	private void validateAngabenLehrbetreibPanel() {
		validateBerufsbildner();
		validateBeruf();
		validateGeburtsdatum();
		validateAnzahlFachleute();
		validateStellenprozent();
		validateProbezeit();
		validateAusbildungsort();

	}

	private void validateBerufsbildner() {
		InvalidField invalidField = new InvalidField("berufsbildnervorname", "apprenticeTrainer");
		if (vertrag.getBerufsbildnervorname() == null || vertrag.getBerufsbildnervorname().equals("")) {
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));

		}
		// As with the apprentice, an empty last name only adds a message when the empty first name
		// has not already done so.
		if (vertrag.getBerufsbildnernachname() == null || vertrag.getBerufsbildnernachname().equals("")) {
			if (!invalidField.hasErrorMessages()) {
				invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
			}
		}
		if (invalidField.hasErrorMessages()) {
			vertragValidationException.addInvalidField(invalidField);
		}

	}

	private void validateBeruf() {
		InvalidField invalidField = new InvalidField("berufsbildnerberuf", "profession");
		if (vertrag.getBerufsbildnerberuf().equals("")) {
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		} else {
			if (vertrag.getBerufsbildnerberuf().length() > 50) {
				invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig") + " 50");
			}
		}
		if (invalidField.hasErrorMessages()) {
			vertragValidationException.addInvalidField(invalidField);
		}
	}

	private void validateGeburtsdatum() {
		InvalidField invalidField = new InvalidField("berufsbildnergeburtstag", "dateOfBirth");
		if (vertrag.getBerufsbildnergeburtstag().equals("")) {
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		} else {
			// The date must parse with the pattern yyyy-MM-dd, for example "1980-05-17"; any other
			// text gets a wrong-format message.
			if (!dateValidator.isValid(vertrag.getBerufsbildnergeburtstag(), "yyyy-MM-dd")) {
				invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageWrongFormat") + "dd.mm.yyyy");
			}
		}
		if (invalidField.hasErrorMessages()) {
			vertragValidationException.addInvalidField(invalidField);
		}
	}

	private void validateAnzahlFachleute() {
		InvalidField invalidField = new InvalidField("anzahlfachleute", "numberOfExperts");
		// Zero is read as "not filled out"; any other count passes this check.
		if (vertrag.getAnzahlfachleute() == 0) {
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		} else {
			if (vertrag.getAnzahlfachleute() > Integer.MAX_VALUE) {
				invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig") + " 11");
			}
		}
		if (invalidField.hasErrorMessages()) {
			vertragValidationException.addInvalidField(invalidField);
		}
	}

	private void validateStellenprozent() {
		InvalidField invalidField = new InvalidField("stellenprozent", "stellenProzent");
		if (vertrag.getStellenprozent() == 0) {
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}
		if (invalidField.hasErrorMessages()) {
			vertragValidationException.addInvalidField(invalidField);
		}

	}

	private void validateProbezeit() {
		InvalidField invalidField = new InvalidField("probezeitlaenge", "trial");
		// Zero counts as not filled out; any other value must lie between 1 and 3, so 3 passes
		// while 4 or -2 get the trial-period message.
		if (vertrag.getProbezeitlaenge() == 0) {
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		} else {
			if (vertrag.getProbezeitlaenge() >= 4 || vertrag.getProbezeitlaenge() <= 0) {
				invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageProbezeit"));
			}
		}
		if (invalidField.hasErrorMessages()) {
			vertragValidationException.addInvalidField(invalidField);
		}
	}

	// wird nicht vollständig validiert weil ausbildungsort optional ist
	private void validateAusbildungsort() {
		InvalidField invalidField = new InvalidField("ausbildungsort", "ausbildungsort");
		try {
			if (!vertrag.getAusbildungsort().equals("")) {
				if (vertrag.getAusbildungsort().length() > 50) {
					invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig") + " 50");
					// The exception is caught right below and serves only to jump to registering
					// the field; it never leaves this method.
					throw new VertragValidationException();
				}
			}
		} catch (VertragValidationException exc) {
			vertragValidationException.addInvalidField(invalidField);
		}

	}

	private void validateSchulischeBildungPanel() {
		validateBerufsfachschule();
	}

	/**
	 * The vocational school is required and limited to 150 characters; a null value is reported
	 * the same way as an empty one.
	 */
	private void validateBerufsfachschule() {
		InvalidField invalidField = new InvalidField("berufsfachschule", "berufsfachschule");
		if (vertrag.getBerufsfachschule() == null || vertrag.getBerufsfachschule().equals("")) {
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		} else {
			if (vertrag.getBerufsfachschule().length() > 150) {
				invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig") + " 150");
			}
		}
		if (invalidField.hasErrorMessages()) {
			vertragValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Reports whether the shared collector holds any invalid field; on an instance that was
	 * constructed normally this is false, because the constructor throws otherwise.
	 */
	public boolean exceptionHasInvalidFields() {
		return vertragValidationException.hasInvalidFields();
	}
}
