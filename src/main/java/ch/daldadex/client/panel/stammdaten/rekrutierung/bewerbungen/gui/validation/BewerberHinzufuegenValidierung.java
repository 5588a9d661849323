/*
 * Checks the inputs of the add-applicant dialog in one pass and reports every problem together.
 * The constructor runs each field check in turn. Each check builds an InvalidField under a field
 * key and adds it to one shared exception only when it collected a message. The constructor throws
 * that exception if any field was added, so building the object is the validation itself, and a
 * normal return means the dialog passed. Messages come from LangLoader: "mustBeFilledOut" or
 * "mustBeSelected" for missing input, and an invalid-input or date message for malformed entries.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.validation;

import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.hinzufuegendialog.BewerbungHinzufuegenGesamt;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.net.validation.date.DateValidator;
import ch.daldadex.together.xsos.manipulateXSOS.Rekrutierung;

public class BewerberHinzufuegenValidierung {

	/**
	 * Gathers the invalid fields of one validation run; it is created fresh at the start of the
	 * constructor, so results never carry over, and it is thrown as a whole at the end.
	 */
	private BewerberHinzufuegenValidationException bewerbungHinzufuegenValidationException;

	/**
	 * Shared by every date check below, each of which asks it to accept a string in the yyyy-MM-dd
	 * pattern.
	 */
	private DateValidator dateValidator = new DateValidator(true, 3);

	public BewerberHinzufuegenValidierung(BewerbungHinzufuegenGesamt bewerbungHinzufuegenDialog, Rekrutierung rekrutierung) throws BewerberHinzufuegenValidationException {

		bewerbungHinzufuegenValidationException = new BewerberHinzufuegenValidationException();

		// Every check runs even after an earlier one failed, so the user sees all errors at once;
		// the call order sets the order in which invalid fields are added.
		validateFirstName(bewerbungHinzufuegenDialog);
		validateLastName(bewerbungHinzufuegenDialog);
		validateBirthday(bewerbungHinzufuegenDialog);
		validateEmail(bewerbungHinzufuegenDialog);
		validatePhone(bewerbungHinzufuegenDialog);
		validateStreet(bewerbungHinzufuegenDialog);
		validateCityField(bewerbungHinzufuegenDialog);
		validateEingang(bewerbungHinzufuegenDialog);
		validateFachrichtung(bewerbungHinzufuegenDialog);
		validateBestaetigungsdatum(bewerbungHinzufuegenDialog);
		validateInterviewdatum(bewerbungHinzufuegenDialog);
		validateAbsagedatum(bewerbungHinzufuegenDialog);
		validatePraktikumstart(bewerbungHinzufuegenDialog);
		validatePraktikumende(bewerbungHinzufuegenDialog);
		validateFirmenCombobox(bewerbungHinzufuegenDialog);

		// Throwing only when fields were added means a fully valid dialog leaves the constructor
		// normally.
		if (bewerbungHinzufuegenValidationException.hasInvalidFields()) {

			throw bewerbungHinzufuegenValidationException;

		}

	}

	private void validateFirstName(BewerbungHinzufuegenGesamt bewerbungHinzufuegenDialog) {
		// The InvalidField is created up front but added only if it gained a message, so a passing
		// field leaves no trace in the exception.
		InvalidField invalidFirstnameField = new InvalidField("firstname");

		// Only null or exactly empty text counts as missing; text made of spaces alone passes.
		if (bewerbungHinzufuegenDialog.getPersonalienPanel().getTfVorname().getText() == null || bewerbungHinzufuegenDialog.getPersonalienPanel().getTfVorname().getText().equals("")) {
			invalidFirstnameField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}

		if (invalidFirstnameField.hasErrorMessages()) {
			bewerbungHinzufuegenValidationException.addInvalidField(invalidFirstnameField);
		}

	}

	private void validateLastName(BewerbungHinzufuegenGesamt bewerbungHinzufuegenDialog) {
		InvalidField invalidLastnameField = new InvalidField("surname");

		if (bewerbungHinzufuegenDialog.getPersonalienPanel().getTfNachname().getText() == null || bewerbungHinzufuegenDialog.getPersonalienPanel().getTfNachname().getText().equals("")) {
			invalidLastnameField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}

		if (invalidLastnameField.hasErrorMessages()) {
			bewerbungHinzufuegenValidationException.addInvalidField(invalidLastnameField);
		}

	}

	private void validateBirthday(BewerbungHinzufuegenGesamt bewerbungHinzufuegenDialog) {
		InvalidField invalidBirthdayField = new InvalidField("dateOfBirth");

		// The birthday is mandatory: a missing date gets the fill-out message and skips the format
		// check, so this field never carries both messages.
		if (bewerbungHinzufuegenDialog.getPersonalienPanel().getDfGeburtsdatum().getDateField().getSqlDateString() == null
				|| bewerbungHinzufuegenDialog.getPersonalienPanel().getDfGeburtsdatum().getDateField().getSqlDateString().equals("")) {
			invalidBirthdayField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		} else if (!dateValidator.isValid(bewerbungHinzufuegenDialog.getPersonalienPanel().getDfGeburtsdatum().getDateField().getSqlDateString(), "yyyy-MM-dd")
				&& (!bewerbungHinzufuegenDialog.getPersonalienPanel().getDfGeburtsdatum().getDateField().getSqlDateString().equals("") || bewerbungHinzufuegenDialog.getPersonalienPanel().getDfGeburtsdatum().getDateField()
						.getSqlDateString() == null)) {
			// The rejected string is stored on the field so the error can show what was entered.
			invalidBirthdayField.setInvalidValue(bewerbungHinzufuegenDialog.getPersonalienPanel().getDfGeburtsdatum().getDateField().getSqlDateString());
			invalidBirthdayField.addErrorMessage(LangLoader.getTranslation("invalidDateRangeTitle"));
		}

		if (invalidBirthdayField.hasErrorMessages()) {
			bewerbungHinzufuegenValidationException.addInvalidField(invalidBirthdayField);
		}

	}

	private void validateStreet(BewerbungHinzufuegenGesamt bewerbungHinzufuegenDialog) {
		InvalidField invalidStreetField = new InvalidField("street");

		if (bewerbungHinzufuegenDialog.getPersonalienPanel().getTfStrasse().getText() == null || bewerbungHinzufuegenDialog.getPersonalienPanel().getTfStrasse().getText().equals("")) {
			invalidStreetField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}

		if (invalidStreetField.hasErrorMessages()) {
			bewerbungHinzufuegenValidationException.addInvalidField(invalidStreetField);
		}

	}

	private void validateCityField(BewerbungHinzufuegenGesamt bewerbungHinzufuegenDialog) {
		InvalidField invalidCityField = new InvalidField("city");

		// The city is judged by the city field's name rather than a text field; a null or empty
		// name counts as missing.
		if (bewerbungHinzufuegenDialog.getPersonalienPanel().getCityField().getCityName() == null || bewerbungHinzufuegenDialog.getPersonalienPanel().getCityField().getCityName().equals("")) {
			invalidCityField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}

		if (invalidCityField.hasErrorMessages()) {
			bewerbungHinzufuegenValidationException.addInvalidField(invalidCityField);
		}

	}

	private void validateEmail(BewerbungHinzufuegenGesamt bewerbungHinzufuegenDialog) {
		InvalidField invalidEmailField = new InvalidField("email");

		// Email is optional, so empty text passes. Otherwise the whole text must match: at least
		// one non-@ character, an @, any characters, a dot, and a final part with no dot, so a
		// value with no dot after the @ fails.
		if (!bewerbungHinzufuegenDialog.getPersonalienPanel().getTfEmail().getText().isEmpty() && !bewerbungHinzufuegenDialog.getPersonalienPanel().getTfEmail().getText().matches("[^@]+@.+\\.[^.]+")) {
			invalidEmailField.addErrorMessage(LangLoader.getTranslation("errorMessageInputIsInvalid"));
		}

		if (invalidEmailField.hasErrorMessages()) {
			bewerbungHinzufuegenValidationException.addInvalidField(invalidEmailField);
		}

	}

	private void validatePhone(BewerbungHinzufuegenGesamt bewerbungHinzufuegenDialog) {
		InvalidField invalidPhoneField = new InvalidField("phoneNumber");

		// The phone field is optional, but a non-empty value must be exactly four digits whose
		// first two lie in 10–49, 60–69 or 80–89 (first digit 1–4, 6 or 8 with any second digit),
		// 50–57, 70–77 or 90–96; so 5712 passes and 5812 fails.
		if (!bewerbungHinzufuegenDialog.getPersonalienPanel().getPhoneElementsPanel().getFieldPhoneNumber().getText().isEmpty()
				&& !bewerbungHinzufuegenDialog.getPersonalienPanel().getPhoneElementsPanel().getFieldPhoneNumber().getText().matches("([1-468][0-9]|[57][0-7]|9[0-6])[0-9]{2}")) {
			invalidPhoneField.addErrorMessage(LangLoader.getTranslation("errorMessageInputIsInvalid"));
		}

		if (invalidPhoneField.hasErrorMessages()) {
			bewerbungHinzufuegenValidationException.addInvalidField(invalidPhoneField);
		}

	}

	private void validateEingang(BewerbungHinzufuegenGesamt bewerbungHinzufuegenDialog) {
		InvalidField invalidEingangsField = new InvalidField("received");

		// The receipt date is mandatory and is checked like the birthday: a missing value gets the
		// fill-out message, otherwise a value that fails yyyy-MM-dd validation is recorded with
		// its text.
		if (bewerbungHinzufuegenDialog.getDatenPanel().getDfEingangDateField().getSqlDateString() == null || bewerbungHinzufuegenDialog.getDatenPanel().getDfEingangDateField().getSqlDateString().equals("")) {
			invalidEingangsField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		} else if (!dateValidator.isValid(bewerbungHinzufuegenDialog.getDatenPanel().getDfEingangDateField().getSqlDateString(), "yyyy-MM-dd")
				&& (!bewerbungHinzufuegenDialog.getDatenPanel().getDfEingangDateField().getSqlDateString().equals("") || bewerbungHinzufuegenDialog.getDatenPanel().getDfEingangDateField().getSqlDateString() == null)) {
			invalidEingangsField.setInvalidValue(bewerbungHinzufuegenDialog.getDatenPanel().getDfEingangDateField().getSqlDateString());
			invalidEingangsField.addErrorMessage(LangLoader.getTranslation("invalidDateRangeTitle"));
		}

		if (invalidEingangsField.hasErrorMessages()) {
			bewerbungHinzufuegenValidationException.addInvalidField(invalidEingangsField);
		}

	}

	private void validateFachrichtung(BewerbungHinzufuegenGesamt bewerbungHinzufuegenDialog) {
		InvalidField invalidFachrichtungField = new InvalidField("specialization");

		// Specialization counts as unchosen at index 0 and is then reported as must-be-selected,
		// except when the Lehrberuf combo box is at index 2 or 3, where no specialization is
		// demanded.
		if (bewerbungHinzufuegenDialog.getDatenPanel().getLehrberufFachrichtungComboBoxes().getFachrichtungComboBox().getSelectedIndex() == 0
				&& (bewerbungHinzufuegenDialog.getDatenPanel().getLehrberufComboBox().getSelectedIndex() != 2 && bewerbungHinzufuegenDialog.getDatenPanel().getLehrberufComboBox().getSelectedIndex() != 3)) {
			invalidFachrichtungField.addErrorMessage(LangLoader.getTranslation("mustBeSelected"));
		}

		if (invalidFachrichtungField.hasErrorMessages()) {
			bewerbungHinzufuegenValidationException.addInvalidField(invalidFachrichtungField);
		}

	}

	private void validateBestaetigungsdatum(BewerbungHinzufuegenGesamt bewerbungHinzufuegenDialog) {
		InvalidField invalidBestaetigungField = new InvalidField("confirmation");

		// The confirmation date is optional: null or empty passes, and only a filled-in value that
		// fails yyyy-MM-dd validation is reported.
		if ((bewerbungHinzufuegenDialog.getDatenPanel().getDfBestaetigungDateField().getSqlDateString() != null && !bewerbungHinzufuegenDialog.getDatenPanel().getDfBestaetigungDateField().getSqlDateString()
				.equals(""))
				&& !dateValidator.isValid(bewerbungHinzufuegenDialog.getDatenPanel().getDfBestaetigungDateField().getSqlDateString(), "yyyy-MM-dd")
				&& (!bewerbungHinzufuegenDialog.getDatenPanel().getDfBestaetigungDateField().getSqlDateString().equals("") || bewerbungHinzufuegenDialog.getDatenPanel().getDfBestaetigungDateField().getSqlDateString() == null)) {
			invalidBestaetigungField.setInvalidValue(bewerbungHinzufuegenDialog.getDatenPanel().getDfBestaetigungDateField().getSqlDateString());
			invalidBestaetigungField.addErrorMessage(LangLoader.getTranslation("invalidDateRangeTitle"));
		}

		if (invalidBestaetigungField.hasErrorMessages()) {
			bewerbungHinzufuegenValidationException.addInvalidField(invalidBestaetigungField);
		}

	}

	private void validateInterviewdatum(BewerbungHinzufuegenGesamt bewerbungHinzufuegenDialog) {
		InvalidField invalidInterviewField = new InvalidField("interview");

		// The interview date follows the same optional-date rule as the confirmation date.
		if (bewerbungHinzufuegenDialog.getDatenPanel().getDfInterviewDateField().getSqlDateString() != null && !bewerbungHinzufuegenDialog.getDatenPanel().getDfInterviewDateField().getSqlDateString().equals("")
				&& !dateValidator.isValid(bewerbungHinzufuegenDialog.getDatenPanel().getDfInterviewDateField().getSqlDateString(), "yyyy-MM-dd")
				&& (!bewerbungHinzufuegenDialog.getDatenPanel().getDfInterviewDateField().getSqlDateString().equals("") || bewerbungHinzufuegenDialog.getDatenPanel().getDfInterviewDateField().getSqlDateString() == null)) {
			invalidInterviewField.setInvalidValue(bewerbungHinzufuegenDialog.getDatenPanel().getDfInterviewDateField().getSqlDateString());
			invalidInterviewField.addErrorMessage(LangLoader.getTranslation("invalidDateRangeTitle"));
		}

		if (invalidInterviewField.hasErrorMessages()) {
			bewerbungHinzufuegenValidationException.addInvalidField(invalidInterviewField);
		}

	}

	private void validateAbsagedatum(BewerbungHinzufuegenGesamt bewerbungHinzufuegenDialog) {
		InvalidField invalidAbsagedatumField = new InvalidField("declinationdate");

		// The declination date is optional as well; only a filled-in, badly formed value is
		// reported.
		if (bewerbungHinzufuegenDialog.getDatenPanel().getDfAbsagedatumDateField().getSqlDateString() != null && !bewerbungHinzufuegenDialog.getDatenPanel().getDfAbsagedatumDateField().getSqlDateString().equals("")
				&& !dateValidator.isValid(bewerbungHinzufuegenDialog.getDatenPanel().getDfAbsagedatumDateField().getSqlDateString(), "yyyy-MM-dd")
				&& (!bewerbungHinzufuegenDialog.getDatenPanel().getDfAbsagedatumDateField().getSqlDateString().equals("") || bewerbungHinzufuegenDialog.getDatenPanel().getDfAbsagedatumDateField().getSqlDateString() == null)) {

			invalidAbsagedatumField.setInvalidValue(bewerbungHinzufuegenDialog.getDatenPanel().getDfAbsagedatumDateField().getSqlDateString());
			invalidAbsagedatumField.addErrorMessage(LangLoader.getTranslation("invalidDateRangeTitle"));
		}

		if (invalidAbsagedatumField.hasErrorMessages()) {
			bewerbungHinzufuegenValidationException.addInvalidField(invalidAbsagedatumField);
		}

	}

	private void validatePraktikumstart(BewerbungHinzufuegenGesamt bewerbungHinzufuegenDialog) {
		InvalidField invalidPraktikumstartField = new InvalidField("Internshipstart");

		// The internship start first gets the same optional format check as the other dates.
		if (bewerbungHinzufuegenDialog.getDatenPanel().getDfPraktikumstart().getSqlDateString() != null && !bewerbungHinzufuegenDialog.getDatenPanel().getDfPraktikumstart().getSqlDateString().equals("")
				&& !dateValidator.isValid(bewerbungHinzufuegenDialog.getDatenPanel().getDfPraktikumstart().getSqlDateString(), "yyyy-MM-dd")
				&& (!bewerbungHinzufuegenDialog.getDatenPanel().getDfPraktikumstart().getSqlDateString().equals("") || bewerbungHinzufuegenDialog.getDatenPanel().getDfPraktikumstart().getSqlDateString() == null)) {

			invalidPraktikumstartField.setInvalidValue(bewerbungHinzufuegenDialog.getDatenPanel().getDfPraktikumstart().getSqlDateString());
			invalidPraktikumstartField.addErrorMessage(LangLoader.getTranslation("invalidDateRangeTitle"));
		}

		// Cross-field rule: an end date with no start date flags the start field with the
		// "Internshipboth" message. Only null counts as absent here, not an empty string, and the
		// start field can then carry both this and a format message.
		if (bewerbungHinzufuegenDialog.getDatenPanel().getDfPraktikumende().getSqlDateString() != null && bewerbungHinzufuegenDialog.getDatenPanel().getDfPraktikumstart().getSqlDateString() == null) {

			invalidPraktikumstartField.setInvalidValue(bewerbungHinzufuegenDialog.getDatenPanel().getDfPraktikumstart().getSqlDateString());
			invalidPraktikumstartField.addErrorMessage(LangLoader.getTranslation("Internshipboth"));
		}

		if (invalidPraktikumstartField.hasErrorMessages()) {
			bewerbungHinzufuegenValidationException.addInvalidField(invalidPraktikumstartField);
		}

	}

	private void validatePraktikumende(BewerbungHinzufuegenGesamt bewerbungHinzufuegenDialog) {
		InvalidField invalidPraktikumendeField = new InvalidField("Internshipend");

		// The end date gets only the format check; its pairing with the start date is enforced in
		// validatePraktikumstart, which reports it on the start field.
		if (bewerbungHinzufuegenDialog.getDatenPanel().getDfPraktikumende().getSqlDateString() != null && !bewerbungHinzufuegenDialog.getDatenPanel().getDfPraktikumende().getSqlDateString().equals("")
				&& !dateValidator.isValid(bewerbungHinzufuegenDialog.getDatenPanel().getDfPraktikumende().getSqlDateString(), "yyyy-MM-dd")
				&& (!bewerbungHinzufuegenDialog.getDatenPanel().getDfPraktikumende().getSqlDateString().equals("") || bewerbungHinzufuegenDialog.getDatenPanel().getDfPraktikumende().getSqlDateString() == null)) {
			invalidPraktikumendeField.setInvalidValue(bewerbungHinzufuegenDialog.getDatenPanel().getDfPraktikumende().getSqlDateString());
			invalidPraktikumendeField.addErrorMessage(LangLoader.getTranslation("invalidDateRangeTitle"));
		}

		if (invalidPraktikumendeField.hasErrorMessages()) {
			bewerbungHinzufuegenValidationException.addInvalidField(invalidPraktikumendeField);
		}

	}

	private void validateFirmenCombobox(BewerbungHinzufuegenGesamt bewerbungHinzufuegenDialog) {
		InvalidField invalidFachrichtungField = new InvalidField("company");

		// Index 0 of the company combo box counts as no selection, which gives the
		// must-be-selected message under the field key "company".
		if (bewerbungHinzufuegenDialog.getPersonalienPanel().getFirmenComboBox().getSelectedIndex() == 0) {
			invalidFachrichtungField.addErrorMessage(LangLoader.getTranslation("mustBeSelected"));
		}

		if (invalidFachrichtungField.hasErrorMessages()) {
			bewerbungHinzufuegenValidationException.addInvalidField(invalidFachrichtungField);
		}

	}

}
