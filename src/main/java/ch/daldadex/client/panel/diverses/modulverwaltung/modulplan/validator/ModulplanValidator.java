package ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.validator;

import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.exception.ModulplanValidationException;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrberuf;
import ch.daldadex.together.xsos.manipulateXSOS.Modulplan;
import ch.daldadex.together.xsos.manipulateXSOS.Modulzuteilung;
import ch.daldadex.together.xsos.tableDefinition.ModulplanTableDefinition;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.regex.Pattern;

/**
 * Diese Klasse wird als Validator für die Eingabe des Modulplanmanagers verwendet. Wird eine Schwachstelle oder ein logischer Fehler entdeckt, so werden alle Exceptions
 * gespeichert und gesamthaft zurückgegeben.
 */
public class ModulplanValidator implements ModulplanTableDefinition {
	/**
	 * ModulplanServerSideValidator also uses this key, so renaming it affects both validators.
	 */
	public final static String LANGUAGE_KEY_MODULPLANNAME = "moduleplanName";
	public final static String LEHRBERUF_ZUWEISUNG = "lehrberufzuweisung";
	public final static String MODUL_ZUWEISUNG = "modulzuweisung";


	/**
	 * Enthält alle Validierungsexceptions
	 */
	private ModulplanValidationException modulplanValidationException = new ModulplanValidationException();

	/**
	 * Standard Konstruktor
	 */
	public ModulplanValidator(Modulplan modulplan) throws ModulplanValidationException {

		// All three checks always run and collect into one exception, so every error is reported
		// at once and not only the first. This order sets the order of the invalid fields.
		validateModulplanname(modulplan);
		validateLehrberufe(modulplan);
		validateModulzuteilungen(modulplan);

		// Wenn sich Fehler ergeben haben, dann sollen diese anschliessend zurückgegeben werden.
		if (modulplanValidationException.hasInvalidFields()) {
			// The constructor throws, so it only completes for a plan that passed all checks.
			throw modulplanValidationException;
		}
	}

	/**
	 * Überprüft den Modulplannamen
	 */
	private void validateModulplanname(Modulplan modulplan) {
		InvalidField invalidField = new InvalidField("planname", LANGUAGE_KEY_MODULPLANNAME);

		// Null and empty names both give "mustBeFilledOut". The pattern is only checked for
		// non-empty names.
		if (modulplan.getPlanname() != null) {
			String modulplanname = modulplan.getPlanname();
			if (modulplanname.isEmpty()) {
				// Feld muss ausgefüllt werden
				invalidField.addErrorMessageKey("mustBeFilledOut");
			} else if (!Pattern.matches("[a-zA-Z\u00e4\u00c4\u00f6\u00d6\u00fc\u00dc\u00e8\u00c8\u00e0\u00c0\u00e9\u00c9\\s-_+.,0-9]*", modulplanname)) {
				// Modulplanname entspricht nicht den definierten Zeichen
				invalidField.addErrorMessageKey("notAllowedModulplanNameFormat");
			}
		} else {
			invalidField.addErrorMessageKey("mustBeFilledOut");
		}

		if (invalidField.hasErrorMessages()) {
			modulplanValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Überprüft die Auswahl von Berufen für den Modulplan
	 */
	private void validateLehrberufe(Modulplan modulplan) {
		// A null vector and an empty vector both count as no profession selected.
		Vector<Lehrberuf> assignedLehrberufe = modulplan.getAssignedLehrberufe();
		InvalidField invalidField = new InvalidField(LEHRBERUF_ZUWEISUNG, "profession");

		if (assignedLehrberufe != null) {
			if (assignedLehrberufe.size() == 0) {
				invalidField.addErrorMessageKey("mustBeSelected");
			}
		} else {
			invalidField.addErrorMessageKey("mustBeSelected");
		}

		if (invalidField.hasErrorMessages()) {
			modulplanValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Überprüft die Zuteilung der Module auf den vorhandenen Berufen
	 */
	private void validateModulzuteilungen(Modulplan modulplan) {
		InvalidField invalidField = new InvalidField(MODUL_ZUWEISUNG, "selectedModuleSubjects");
		Vector<Modulzuteilung> modulzuteilungen = modulplan.getAssignedModulzuteilungen();
		// K comes from the professions. With no profession and a wayup other than 1, K is 0.
		int numberOfSemesters = calculateNumberOfSemestersFromSelectedProfessions(modulplan);

		// K = Anzahl Semester
		// 1. Für jeden Modulplan sollen in jedem Semester bis K mindestens ein Modulelement vorhanden sein
		if (modulzuteilungen != null && modulzuteilungen.size() > 0) {
			List<Integer> allSemestersWithSelectedProfession = new ArrayList<Integer>();
			// Erstelle eine Liste alles Semester, welche Modulzuteilungen enthalten
			// Exemplar: 1, 1, 1, 2, 3, 3, 4, 5,
			// Ziel: 1, 2, 3, 4, 5
			for (Modulzuteilung modulzuteilung : modulzuteilungen) {
				int semesterOfModulzuteilung = modulzuteilung.getSemester();
				// The Integer list ignores repeats, so each semester is kept once, in order of
				// first occurrence.
				if (!allSemestersWithSelectedProfession.contains(semesterOfModulzuteilung)) {
					allSemestersWithSelectedProfession.add(semesterOfModulzuteilung);
				}
			}

			// Example: K = 6 and assignments in semesters 1, 2, 4 and 6 give 4 distinct values, so
			// semesters 3 and 5 are reported.
			if (allSemestersWithSelectedProfession.size() != numberOfSemesters) {
				invalidField.addErrorMessageKey("noModulelementInEverySemester");

				// Überprüfe welche Semester keine Modulzuteilungen besitzen
				for (int semesterToCheck = 1; semesterToCheck <= numberOfSemesters; semesterToCheck++) {
					if (!allSemestersWithSelectedProfession.contains(semesterToCheck)) {
						modulplanValidationException.addSemesterWithoutModulzuteilung(semesterToCheck);
					}
				}
			}
		} else {
			// Keine Modulzuteilungen, also besitzt kein Semester ein Modulelement
			invalidField.addErrorMessageKey("noModulelementInEverySemester");

			// Alle Semester besitzen keine Modulzuteilungen
			for (int semesterToCheck = 1; semesterToCheck <= numberOfSemesters; semesterToCheck++) {
				// Every semester from 1 to K is reported. With K = 0 the error key is still added,
				// but no semester is listed.
				modulplanValidationException.addSemesterWithoutModulzuteilung(semesterToCheck);
			}
		}

		if (invalidField.hasErrorMessages()) {
			modulplanValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Berechnet aufgrund der ausgewählten Berufen die Anzahl der Semester und gibt diese zurück.
	 *
	 * @return Anzahl Semester
	 */
	private int calculateNumberOfSemestersFromSelectedProfessions(Modulplan modulplan) {
		int numberOfSemesters = 0;

		// A wayup of 1 always gives 4 semesters, whatever professions are assigned. Otherwise the
		// first profession's duration decides, for example 3 years give 6 semesters, and the other
		// professions are not looked at.
		if (modulplan.getWayup() == 1) {
			numberOfSemesters = 4;
		} else {
			// Zähle die Anzahl Jahre vom ersten Berufen (wobei jeder Beruf der gleiche Zeitraum besitz)
			Vector<Lehrberuf> assignedLehrberufe = modulplan.getAssignedLehrberufe();
			if (assignedLehrberufe != null && assignedLehrberufe.size() > 0) {
				int durationYears = assignedLehrberufe.get(0).getDurationyears();
				numberOfSemesters = durationYears * 2;
			}
		}

		return numberOfSemesters;
	}
}
