/*
 * Validates an exam in the constructor: first the name, then the date, each adding a failing field
 * with translated messages to one shared exception. The exception is thrown once at the end, and
 * only if a field failed, so all errors come back together. The date is checked in this order:
 * present, length, parseable, not in the future, then inside the current semester starting from
 * the apprenticeship start.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.validation;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Pruefung;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.log4j.Priority;

/**
 * validates the data inside a pruefung object. also checks, if the pruefung date is in the currently selected semester. if not valid, throws a
 * PruefungValidationException
 * 
 */

public class PruefungValidator {

	/**
	 * Shared collector for both validate methods; calling them on an existing instance adds to
	 * this same exception.
	 */
	private PruefungValidationException pruefungValidationException;

	/**
	 * lehrstart must be a yyyy-MM-dd string, as it is parsed that way; currentSemester is compared
	 * with the string form of the semester computed by Utils.getSemester.
	 */
	public PruefungValidator(Pruefung pruefung, String lehrstart, String currentSemester)
			throws PruefungValidationException {

		// Must exist before the validators run, since both add their fields to it.
		pruefungValidationException = new PruefungValidationException();
		validatePruefungsname(pruefung);
		validatePruefungsDatum(pruefung, lehrstart, currentSemester);

		if (pruefungValidationException.hasInvalidFields()) {
			throw pruefungValidationException;
		}
	}

	/**
	 * validates the pruefungsname over it's length and content
	 * 
	 * @param pruefung
	 */
	public void validatePruefungsname(Pruefung pruefung) {
		InvalidField invalidField = new InvalidField("pruefungsname", "pruefungsname");

		if (pruefung.getPruefungsname() == null || pruefung.getPruefungsname().equals("")) {
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}
		// The null guard keeps length() from failing; an empty name gets only the
		// must-be-filled-out message, while a name that is too long gets the too-big message.
		if (pruefung.getPruefungsname() != null
				&& pruefung.getPruefungsname().length() > Pruefung.getPruefungsnameAttributeSize()) {
			invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig"));
		}
		if (invalidField.hasErrorMessages()) {
			pruefungValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * validates the pruefungsdatum. checks if the datum is set, in the past and of the current semester
	 */
	public void validatePruefungsDatum(Pruefung pruefung, String lehrstart, String currentSemester) {
		InvalidField invalidField = new InvalidField("pruefungsdatum", "pruefungsdatum");

		// A missing date records one message and skips every other date check.
		if (pruefung.getPruefungsdatum() == null || pruefung.getPruefungsdatum().equals("")) {
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		} else {
			if (pruefung.getPruefungsdatum() != null
					&& pruefung.getPruefungsdatum().length() > Pruefung.getPruefungsdatumAttributeSize()) {
				invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig"));
			}

			// Any exception from the format check lands in the outer catch as wrongDateFormat;
			// exceptions in the nested block are caught by the inner catch and never reach it.
			try {
				// check the date format
				Utils.formatDateString(pruefung.getPruefungsdatum());

				try {
					// check if pruefungsdatum is in the past
					Date today = new SimpleDateFormat("dd.MM.yyyy").parse(Utils.getDate());
					Date pruefungsDatum = new SimpleDateFormat("yyyy-MM-dd").parse(pruefung.getPruefungsdatum());

					if (pruefungsDatum.after(today)) {
						invalidField.addErrorMessage(LangLoader.getTranslation("dateInFuture"));
					} else {

						// check if date is in this semester

						Date lehrstartDatum = new SimpleDateFormat("yyyy-MM-dd").parse(lehrstart);

						GregorianCalendar lehrstartCalendar = new GregorianCalendar();
						lehrstartCalendar.setTime(lehrstartDatum);
						GregorianCalendar pruefungCalendar = new GregorianCalendar();
						pruefungCalendar.setTime(pruefungsDatum);

						// Fails if the computed semester string differs from currentSemester, or
						// if the exam lies before the apprenticeship start.
						if (!Utils.getSemester(lehrstartCalendar, pruefungCalendar, 0).toString()
								.equals(currentSemester) || pruefungCalendar.before(lehrstartCalendar)) {
							invalidField.addErrorMessage(LangLoader.getTranslation("examDateNotInCurrentSemester"));
						}
					}

				} catch (Exception e) {
					// Parse errors here are only logged, and no message is added to the field.
					DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
							"Fehler beim parsen des Prüfungsdatums.", e);
				}

			} catch (Exception e) {
				invalidField.addErrorMessage(LangLoader.getTranslation("wrongDateFormat"));
			}

		}
		// The field is attached only if some check added a message.
		if (invalidField.hasErrorMessages()) {
			pruefungValidationException.addInvalidField(invalidField);
		}
	}
}
