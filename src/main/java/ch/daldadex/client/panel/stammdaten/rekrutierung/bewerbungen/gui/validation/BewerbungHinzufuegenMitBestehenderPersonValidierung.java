/*
 * Checks the input for adding an application for an existing person and reports every failing
 * field at once. The constructor runs eight field checks in a fixed order. Each check builds its
 * own InvalidField, fills it with translated messages, and adds it to one shared exception only if
 * it holds a message. The six date checks share one DateValidator and read each date as a string
 * from the panel returned by getDatenPanel. After all checks have run, the exception is thrown if
 * it holds any invalid field, so a constructor that returns normally means the input passed.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.validation;

import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.hinzufuegendialog.BewerbungHinzufuegenGesamtMitBestehenderPerson;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.net.validation.date.DateValidator;
import ch.daldadex.together.xsos.manipulateXSOS.Rekrutierung;

/**
 * Only the constructor is public, so building an instance is the whole validation and the instance
 * itself carries no result.
 */
public class BewerbungHinzufuegenMitBestehenderPersonValidierung {

	/**
	 * Collects the InvalidField entries of all checks. It is created new in the constructor, so
	 * every validation run starts with no entries.
	 */
	private BewerbungHinzufuegenMitBestehenderPersonValidationException bewerbungHinzufuegenMitBestehenderPersonValidationException = null;

	/**
	 * Shared by all six date checks and built once in the constructor before any of them runs.
	 */
	private DateValidator dateValidator = null;

	public BewerbungHinzufuegenMitBestehenderPersonValidierung(
			BewerbungHinzufuegenGesamtMitBestehenderPerson bewerbungHinzufuegenMitBestehenderPersonDialog,
			Rekrutierung rekrutierung) throws BewerbungHinzufuegenMitBestehenderPersonValidationException {

		// Both fields must be set before the checks are called. Every check writes into the
		// exception and the date checks call dateValidator, so moving these two lines below the
		// calls would leave them null when used.
		bewerbungHinzufuegenMitBestehenderPersonValidationException = new BewerbungHinzufuegenMitBestehenderPersonValidationException();
		dateValidator = new DateValidator(true, 3);

		// No check throws; each only adds to the exception, so a failing field does not stop the
		// later checks from running.
		validatePerson(bewerbungHinzufuegenMitBestehenderPersonDialog);
		validateEingang(bewerbungHinzufuegenMitBestehenderPersonDialog);
		validateFachrichtung(bewerbungHinzufuegenMitBestehenderPersonDialog);
		validateBestaetigungsdatum(bewerbungHinzufuegenMitBestehenderPersonDialog);
		validateInterviewdatum(bewerbungHinzufuegenMitBestehenderPersonDialog);
		validateAbsagedatum(bewerbungHinzufuegenMitBestehenderPersonDialog);
		validatePraktikumstart(bewerbungHinzufuegenMitBestehenderPersonDialog);
		validatePraktikumende(bewerbungHinzufuegenMitBestehenderPersonDialog);

		// Thrown only after every check has run, so the caller receives all invalid fields
		// together. With no invalid fields the constructor returns normally.
		if (bewerbungHinzufuegenMitBestehenderPersonValidationException.hasInvalidFields()) {
			throw bewerbungHinzufuegenMitBestehenderPersonValidationException;
		}
	}

	/**
	 * Validiert, dass eine Person ausgesucht wurde. Bei neue Person nicht
	 * implementieren
	 * 
	 * @param bewerbungHinzufuegenMitBestehenderPersonDialog
	 */
	private void validatePerson(
			BewerbungHinzufuegenGesamtMitBestehenderPerson bewerbungHinzufuegenMitBestehenderPersonDialog) {
		InvalidField invalidFachrichtungField = new InvalidField("person");
		// Index 0 of the person combo box counts as no selection, and any other index passes.
		if (bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel().getPersonComboBox().getSelectedIndex() == 0) {
			invalidFachrichtungField.addErrorMessage(LangLoader.getTranslation("mustBeSelected"));
		}

		// Only an InvalidField that carries at least one message is added, so a valid field leaves
		// no entry in the exception.
		if (invalidFachrichtungField.hasErrorMessages()) {
			bewerbungHinzufuegenMitBestehenderPersonValidationException.addInvalidField(invalidFachrichtungField);
		}
	}

	/**
	 * Im Feld Eingang muss zwingend ein Datum eingegeben werden. Zudem wird auf
	 * die Richtigkeit des Datums geprüft.
	 * 
	 * @param bewerbungHinzufuegenMitBestehenderPersonDialog
	 */
	private void validateEingang(
			BewerbungHinzufuegenGesamtMitBestehenderPerson bewerbungHinzufuegenMitBestehenderPersonDialog) {
		InvalidField invalidEingangsField = new InvalidField("received");

		// A missing date is either null or the empty string, and both get mustBeFilledOut. Among
		// the date fields checked here, this is the only one that must be filled.
		if ((bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel().getDfEingangDateField()
				.getSqlDateString() == null)
				|| (bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel().getDfEingangDateField()
						.getSqlDateString().equals(""))) {
			invalidEingangsField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		} else {
			// In this branch the string is already known to be non-null and non-empty, so the
			// second clause holds. The outcome therefore rests on isValid with the pattern
			// yyyy-MM-dd, and a string the validator rejects for that pattern gets the
			// invalidDateRangeTitle message.
			if (!dateValidator.isValid(
					bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel().getDfEingangDateField()
							.getSqlDateString(),
					"yyyy-MM-dd")
					&& (!bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel().getDfEingangDateField()
							.getSqlDateString().equals("") || (bewerbungHinzufuegenMitBestehenderPersonDialog
									.getDatenPanel().getDfEingangDateField().getSqlDateString() == null))) {
				// The rejected string is stored alongside the message so the error can refer to
				// what was entered.
				invalidEingangsField
						.setInvalidValue(bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel()
								.getDfEingangDateField().getSqlDateString());
				invalidEingangsField.addErrorMessage(LangLoader.getTranslation("invalidDateRangeTitle"));
			}
		}

		if (invalidEingangsField.hasErrorMessages()) {
			bewerbungHinzufuegenMitBestehenderPersonValidationException.addInvalidField(invalidEingangsField);
		}
	}

	/**
	 * Im Feld Fachrichtung muss eine Auswahl getroffen werden, ausser beim
	 * Lehrberuf an Position 2 oder 3.
	 * 
	 * @param bewerbungHinzufuegenMitBestehenderPersonDialog
	 */
	private void validateFachrichtung(
			BewerbungHinzufuegenGesamtMitBestehenderPerson bewerbungHinzufuegenMitBestehenderPersonDialog) {
		InvalidField invalidFachrichtungField = new InvalidField("specialization");
		// An error arises only when the specialization box is at index 0 and the profession box is
		// at neither index 2 nor 3. For example, profession index 1 with specialization index 0 is
		// reported, while profession index 2 with specialization index 0 passes.
		if (bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel().getLehrberufFachrichtungComboBoxes()
				.getFachrichtungComboBox().getSelectedIndex() == 0
				&& (bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel().getLehrberufComboBox()
						.getSelectedIndex() != 2
						&& bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel().getLehrberufComboBox()
								.getSelectedIndex() != 3)) {
			invalidFachrichtungField.addErrorMessage(LangLoader.getTranslation("mustBeSelected"));
		}

		if (invalidFachrichtungField.hasErrorMessages()) {
			bewerbungHinzufuegenMitBestehenderPersonValidationException.addInvalidField(invalidFachrichtungField);
		}
	}

	/**
	 * Prüft ein eingetragenes Datum auf Gültigkeit; ein leeres Feld ist erlaubt.
	 * 
	 * @param bewerbungHinzufuegenMitBestehenderPersonDialog
	 */
	private void validateBestaetigungsdatum(
			BewerbungHinzufuegenGesamtMitBestehenderPerson bewerbungHinzufuegenMitBestehenderPersonDialog) {
		// Unlike the received date, a null or empty value is accepted here. The if branch does
		// nothing, so only an entered date reaches the format check.
		InvalidField invalidBestaetigungField = new InvalidField("confirmation");

		// nicht eingetragen oder leer
		if ((bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel().getDfBestaetigungDateField()
				.getSqlDateString() == null)
				|| (bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel().getDfBestaetigungDateField()
						.getSqlDateString().equals(""))) {
		} else { // eingetragen

			// The extra null and empty clauses hold in this branch, as in validateEingang, so
			// isValid alone decides whether invalidDateRangeTitle is added.
			if (!dateValidator.isValid(
					bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel().getDfBestaetigungDateField()
							.getSqlDateString(),
					"yyyy-MM-dd")
					&& (!bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel().getDfBestaetigungDateField()
							.getSqlDateString().equals("") || (bewerbungHinzufuegenMitBestehenderPersonDialog
									.getDatenPanel().getDfBestaetigungDateField().getSqlDateString() == null))) {
				invalidBestaetigungField
						.setInvalidValue(bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel()
								.getDfBestaetigungDateField().getSqlDateString());
				invalidBestaetigungField.addErrorMessage(LangLoader.getTranslation("invalidDateRangeTitle"));
			}
		}

		if (invalidBestaetigungField.hasErrorMessages()) {
			bewerbungHinzufuegenMitBestehenderPersonValidationException.addInvalidField(invalidBestaetigungField);
		}
	}

	/**
	 * Prüft ein eingetragenes Datum auf Gültigkeit; ein leeres Feld ist erlaubt.
	 * 
	 * @param bewerbungHinzufuegenMitBestehenderPersonDialog
	 */
	private void validateInterviewdatum(
			BewerbungHinzufuegenGesamtMitBestehenderPerson bewerbungHinzufuegenMitBestehenderPersonDialog) {
		// Same rule as the confirmation date: an empty field passes, and entered text must be
		// accepted by isValid for yyyy-MM-dd.
		InvalidField invalidInterviewField = new InvalidField("interview");

		// nicht eingetragen oder leer
		if ((bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel().getDfInterviewDateField()
				.getSqlDateString() == null)
				|| (bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel().getDfInterviewDateField()
						.getSqlDateString().equals(""))) {
		} else { // eingetragen

			if (!dateValidator.isValid(
					bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel().getDfInterviewDateField()
							.getSqlDateString(),
					"yyyy-MM-dd")
					&& (!bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel().getDfInterviewDateField()
							.getSqlDateString().equals("") || (bewerbungHinzufuegenMitBestehenderPersonDialog
									.getDatenPanel().getDfInterviewDateField().getSqlDateString() == null))) {
				invalidInterviewField
						.setInvalidValue(bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel()
								.getDfInterviewDateField().getSqlDateString());
				invalidInterviewField.addErrorMessage(LangLoader.getTranslation("invalidDateRangeTitle"));
			}

		}

		if (invalidInterviewField.hasErrorMessages()) {
			bewerbungHinzufuegenMitBestehenderPersonValidationException.addInvalidField(invalidInterviewField);
		}
	}

	/**
	 * Prüft ein eingetragenes Datum auf Gültigkeit; ein leeres Feld ist erlaubt.
	 * 
	 * @param bewerbungHinzufuegenMitBestehenderPersonDialog
	 */
	private void validateAbsagedatum(
			BewerbungHinzufuegenGesamtMitBestehenderPerson bewerbungHinzufuegenMitBestehenderPersonDialog) {
		// Same rule as the confirmation date, recorded under the key declinationdate.
		InvalidField invalidAbsagedatumField = new InvalidField("declinationdate");

		// nicht eingetragen oder leer
		if ((bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel().getDfAbsagedatumDateField()
				.getSqlDateString() == null)
				|| (bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel().getDfAbsagedatumDateField()
						.getSqlDateString().equals(""))) {
		} else { // eingetragen

			if (!dateValidator.isValid(
					bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel().getDfAbsagedatumDateField()
							.getSqlDateString(),
					"yyyy-MM-dd")
					&& (!bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel().getDfAbsagedatumDateField()
							.getSqlDateString().equals("") || (bewerbungHinzufuegenMitBestehenderPersonDialog
									.getDatenPanel().getDfAbsagedatumDateField().getSqlDateString() == null))) {
				invalidAbsagedatumField
						.setInvalidValue(bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel()
								.getDfAbsagedatumDateField().getSqlDateString());
				invalidAbsagedatumField.addErrorMessage(LangLoader.getTranslation("invalidDateRangeTitle"));
			}

		}

		if (invalidAbsagedatumField.hasErrorMessages()) {
			bewerbungHinzufuegenMitBestehenderPersonValidationException.addInvalidField(invalidAbsagedatumField);
		}
	}

	/**
	 * Checks the start date like the other optional dates and also adds the Internshipboth message
	 * when an end date is present but no start date. The two messages exclude each other: the
	 * format check needs a non-null start string, and the pairing check needs a null one.
	 */
	private void validatePraktikumstart(
			BewerbungHinzufuegenGesamtMitBestehenderPerson bewerbungHinzufuegenMitBestehenderPersonDialog) {
		InvalidField invalidPraktikumstartField = new InvalidField("Internshipstart");

		if ((bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel().getDfPraktikumstart()
				.getSqlDateString() == null)
				|| (bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel().getDfPraktikumstart()
						.getSqlDateString().equals(""))) {
		} else { // eingetragen

			if (!dateValidator.isValid(
					bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel().getDfPraktikumstart()
							.getSqlDateString(),
					"yyyy-MM-dd")
					&& (!bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel().getDfPraktikumstart()
							.getSqlDateString().equals("") || (bewerbungHinzufuegenMitBestehenderPersonDialog
									.getDatenPanel().getDfPraktikumstart().getSqlDateString() == null))) {

				invalidPraktikumstartField
						.setInvalidValue(bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel()
								.getDfPraktikumstart().getSqlDateString());
				invalidPraktikumstartField.addErrorMessage(LangLoader.getTranslation("invalidDateRangeTitle"));

			}
		}

		// falls ende ausgefüllt aber nicht start
		if ((bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel().getDfPraktikumende()
				.getSqlDateString() != null)
				&& bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel().getDfPraktikumstart()
						.getSqlDateString() == null) {

			// Reached when the end string is not null and the start string is null. Only null is
			// tested here, so an empty-string start does not trigger this, and the invalid value
			// stored is the null start string.
			invalidPraktikumstartField.setInvalidValue(bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel()
					.getDfPraktikumstart().getSqlDateString());
			// The pairing rule exists only here. validatePraktikumende does not look at the start
			// date, so an end date without a start date is reported on the start field.
			invalidPraktikumstartField.addErrorMessage(LangLoader.getTranslation("Internshipboth"));
		}

		if (invalidPraktikumstartField.hasErrorMessages()) {
			bewerbungHinzufuegenMitBestehenderPersonValidationException.addInvalidField(invalidPraktikumstartField);
		}
	}

	/**
	 * Checks only the format of an entered end date, and an empty field passes. The end date is
	 * not compared with the start date.
	 */
	private void validatePraktikumende(
			BewerbungHinzufuegenGesamtMitBestehenderPerson bewerbungHinzufuegenMitBestehenderPersonDialog) {

		InvalidField invalidPraktikumendeField = new InvalidField("Internshipend");

		if ((bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel().getDfPraktikumende()
				.getSqlDateString() == null)
				|| (bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel().getDfPraktikumende()
						.getSqlDateString().equals(""))) {

		} else { // eingetragen

			if (!dateValidator.isValid(
					bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel().getDfPraktikumende()
							.getSqlDateString(),
					"yyyy-MM-dd")
					&& (!bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel().getDfPraktikumende()
							.getSqlDateString().equals("") || (bewerbungHinzufuegenMitBestehenderPersonDialog
									.getDatenPanel().getDfPraktikumende().getSqlDateString() == null))) {

				invalidPraktikumendeField
						.setInvalidValue(bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel()
								.getDfPraktikumende().getSqlDateString());
				invalidPraktikumendeField.addErrorMessage(LangLoader.getTranslation("invalidDateRangeTitle"));

			}
		}
		// Last check the constructor runs; any entry it adds is in the exception before the
		// constructor decides whether to throw.
		if (invalidPraktikumendeField.hasErrorMessages()) {
			bewerbungHinzufuegenMitBestehenderPersonValidationException.addInvalidField(invalidPraktikumendeField);
		}
	}
}
