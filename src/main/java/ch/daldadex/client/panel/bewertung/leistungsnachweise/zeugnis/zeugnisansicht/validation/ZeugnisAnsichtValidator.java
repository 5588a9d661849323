/*
 * Checks either a whole report (Zeugnis) or a single dispensation grade, and gathers every failure
 * into one ZeugnisValidationException. Each constructor runs its checks in turn. Each check builds
 * an InvalidField, adds message keys or already translated texts, and appends the field to the
 * shared exception only if it has messages. After all checks, the constructor throws that
 * exception if anything was appended, so a caller sees all problems at once, and an instance that
 * is built without an exception means the input passed.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.validation;

import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.view.ZeugnisContentUebersicht;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.manipulateXSOS.Zeugnis;
import ch.daldadex.together.xsos.manipulateXSOS.Zeugnisnote;

import java.util.Vector;
import java.util.regex.Pattern;

public class ZeugnisAnsichtValidator {

	/**
	 * Shared by all checks of one constructor run: it gathers the invalid fields and is itself the
	 * object that is thrown.
	 */
	private ZeugnisValidationException zeugnisValidationException = new ZeugnisValidationException();

	private ZeugnisContentUebersicht zeugnisContentUebersicht;
	
	/**
	 * Validierung einer einzelnen Zeugnisnote (Dispensation).
	 * 
	 * @param zeugnisnote
	 * @throws ZeugnisValidationException
	 */
	public ZeugnisAnsichtValidator(Zeugnisnote zeugnisnote) throws ZeugnisValidationException{
		// On the single-grade path only this grade check runs, with no apprentice, remark, absence
		// or status checks.
		validateDispenstation(zeugnisnote);
		if (zeugnisValidationException.hasInvalidFields()) {
			throw zeugnisValidationException;
		}
		
	}
	
	/**
	 * Validierung eines Zeugnisses.
	 * 
	 * @param zeugnis
	 * @throws ZeugnisValidationException
	 */
	public ZeugnisAnsichtValidator(Zeugnis zeugnis) throws ZeugnisValidationException {

		// The order of these calls fixes the order of the invalid fields inside the thrown
		// exception.
		validateApprentice(zeugnis);

		validateNotenFeld(zeugnis);

		validateNotenFeldExtra(zeugnis);
		
		validateZeugnisBemerkung(zeugnis);

		validateAbsenzenEntschuldigt(zeugnis);

		validateAbsenzenUnentschuldigt(zeugnis);
		
		validateZeugnisStatus(zeugnis);

		// The exception is thrown only after every check has run, so one bad field never hides the
		// others.
		if (zeugnisValidationException.hasInvalidFields()) {
			throw zeugnisValidationException;
		}

	}

	private void validateApprentice(Zeugnis zeugnis) {
		InvalidField invalidField = new InvalidField("idapprentice",
				"apprentice");

		// An apprentice id of -1 is what this check treats as no apprentice selected.
		if (zeugnis.getIdapprentice() == -1) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("mustBeSelected"));
		}
		if (invalidField.hasErrorMessages()) {
			zeugnisValidationException.addInvalidField(invalidField);
		}

	}
	
	private void validateZeugnisBemerkung(Zeugnis zeugnis){
		
		InvalidField invalidField = new InvalidField("zeugnisbemerkung",
				"remarks");
		
		String bemerkung = zeugnis.getZeugnisbemerkung();
		
		if (bemerkung.length() > Zeugnis.getZeugnisbemerkungAttributeSize()) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("cantBeBiggerThan500Chars"));
		}
		// The format error is added only when the remark contains both a straight apostrophe and a
		// backtick; either one alone passes.
		if (zeugnis.getZeugnisbemerkung().contains("'") && zeugnis.getZeugnisbemerkung().contains("`")) {
			invalidField.addErrorMessageKey("notAllowedNameFormat");
		}
		if (invalidField.hasErrorMessages()) {
			zeugnisValidationException.addInvalidField(invalidField);
		}
	
	}

	private void validateAbsenzenEntschuldigt(Zeugnis zeugnis) {

		InvalidField invalidField = new InvalidField("absenzenentschuldigt","absenceExcused");
		
		String entschuldigteAbsenzen = zeugnis.getAbsenzenentschuldigt();

		// Pattern.matches requires the whole string to be digits, so "", "-1", "1.5" or " 3" get
		// onlyNumbersAllowed; a digit string must then be at most three characters, so "120"
		// passes and "1200" fails.
		if (!Pattern.matches("\\d+", entschuldigteAbsenzen)) {
			invalidField.addErrorMessageKey("onlyNumbersAllowed");
		} else if (entschuldigteAbsenzen.length() >= 4) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("cantBeBiggerThan3Chars"));
		} else if (entschuldigteAbsenzen.length() == 0) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("musstBeFilledOut"));
		}
		if (invalidField.hasErrorMessages()) {
			zeugnisValidationException.addInvalidField(invalidField);
		}

	}
	
	private void validateAbsenzenUnentschuldigt(Zeugnis zeugnis) {

		InvalidField invalidField = new InvalidField("absenzenunentschuldigt",
				"absenceArmy");
		
		String unentschuldigteAbsenzen = zeugnis.getAbsenzenunentschuldigt();
		
		// Same rules as for excused absences, reported under the field key absenzenunentschuldigt.
		if (!Pattern.matches("\\d+", unentschuldigteAbsenzen)) {
			invalidField.addErrorMessageKey("onlyNumbersAllowed");
		} else if (unentschuldigteAbsenzen.length() >= 4) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("cantBeBiggerThan3Chars"));
		} else if (unentschuldigteAbsenzen.length() == 0) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("musstBeFilledOut"));
		}
		if (invalidField.hasErrorMessages()) {
			zeugnisValidationException.addInvalidField(invalidField);
		}

	}

	private void validateNotenFeld(Zeugnis zeugnis) {

		Vector<Zeugnisnote> zeugnisnoten = zeugnis.getZeugnisnoten();
		String noteString;
		
		// Each grade gets its own InvalidZeugnisField, so one report can yield several "note"
		// entries, told apart by module element id and name.
		for(Zeugnisnote zeugnisnote : zeugnisnoten){
			
			noteString = zeugnisnote.getNote();
			String modulelementId = zeugnisnote.getModulelementId();
			String modulelementName = zeugnisnote.getNotename();
			zeugnis.getZeugniskontrollstatus();
			
			InvalidZeugnisField invalidField = new InvalidZeugnisField("note",modulelementId);
			
				// null, "" and "-1" count as no grade and are not checked at all.
				if (noteString != null && !noteString.equals("") && !noteString.equals("-1")) {

					try {
						// Text that cannot be parsed, such as "5,5", goes to the catch and is
						// reported as noteFalscheZeichen.
						Double d = Double.parseDouble(noteString);
						
						//Die Anzahl Darstellung nach dem Komma ermitteln
						String[] splitter = d.toString().split("\\.");
						// Decimals are counted from Double.toString and not from the input: "5.50"
						// becomes "5.5" (one digit), "5.125" gives three and fails as noteZuLang,
						// and "NaN" has no dot, so splitter[1] throws and ends in the catch.
						int laenge = splitter[1].length();
						
						// The range is checked only when there are at most two decimals: 0.5 gives
						// noteZuKlein, 6.25 gives noteZuGross, and 1 and 6 themselves pass.
						if (laenge > 2) {
							invalidField.addErrorMessageKey("noteZuLang");
							invalidField.setModulelementId(modulelementId);
							invalidField.setModulelementName(modulelementName);
						} else {
							if (d < 1) {
								invalidField.addErrorMessageKey("noteZuKlein");
								invalidField.setModulelementId(modulelementId);
								invalidField.setModulelementName(modulelementName);
							} else if (d > 6) {
								invalidField.addErrorMessageKey("noteZuGross");
								invalidField.setModulelementId(modulelementId);
								invalidField.setModulelementName(modulelementName);
							}
						}

					} catch (Exception e) {
						invalidField.addErrorMessageKey("noteFalscheZeichen");
						invalidField.setModulelementId(modulelementId);
						invalidField.setModulelementName(modulelementName);					
						
					}
			
				} else if (noteString != null && !noteString.equals("-1") && !noteString.equals("")) {
					invalidField.addErrorMessage(LangLoader
							.getTranslation("warningEmptyFields"));
					invalidField.setModulelementId(modulelementId);
					invalidField.setModulelementName(modulelementName);					
				}
				
			if (invalidField.hasErrorMessages()) {
				zeugnisValidationException.addInvalidField(invalidField);
			}
		}
	}
	
	
	/**
	 * Applies the same checks as validateNotenFeld to the extra grades, but the field key and the
	 * recorded context are the grade name, and no module element id is set.
	 */
	private void validateNotenFeldExtra(Zeugnis zeugnis) {
		
		Vector<Zeugnisnote> zeugnisnoten = zeugnis.getZeugnisnotenextra();
		String noteString;
		
		for(Zeugnisnote zeugnisnote : zeugnisnoten){
			
			noteString = zeugnisnote.getNote();
			String modulelementName = zeugnisnote.getNotename();
			InvalidZeugnisField invalidField = new InvalidZeugnisField("note", modulelementName);
			
				if (noteString != null && !noteString.equals("") && !noteString.equals("-1")) {

					try {
						Double d = Double.parseDouble(noteString);
						
						//Die Anzahl Darstellung nach dem Komma ermitteln
						String[] splitter = d.toString().split("\\.");
						int laenge = splitter[1].length();
						
						if (laenge > 2) {
							invalidField.addErrorMessageKey("noteZuLang");
							invalidField.setModulelementName(modulelementName);
						} else {
							if (d < 1) {
								invalidField.addErrorMessageKey("noteZuKlein");
								invalidField.setModulelementName(modulelementName);
							} else if (d > 6) {
								invalidField.addErrorMessageKey("noteZuGross");
								invalidField.setModulelementName(modulelementName);
							}
						}

					} catch (Exception e) {
						invalidField.addErrorMessageKey("noteFalscheZeichen");
						invalidField.setModulelementName(modulelementName);
					}
			
				} else if (noteString != null && !noteString.equals("-1") && !noteString.equals("")) {
					invalidField.addErrorMessage(LangLoader
							.getTranslation("warningEmptyFields"));
					invalidField.setModulelementName(modulelementName);
				} 
				
			if (invalidField.hasErrorMessages()) {
				zeugnisValidationException.addInvalidField(invalidField);
			}
		}		
		
	}
	
	
	private void validateZeugnisStatus(Zeugnis zeugnis){
		
		Boolean isAdmin = zeugnis.getIsAdmin();
		InvalidField invalidField = new InvalidField("zeugniskontrollstatus","controlStatus");
		
		// A non-admin may not set a control status above 1, while admins are not limited here.
		if(!isAdmin && zeugnis.getZeugniskontrollstatus() > 1){
			invalidField.addErrorMessageKey("falscherKontrollstatus");
		}
		
		if (invalidField.hasErrorMessages()) {
			zeugnisValidationException.addInvalidField(invalidField);
		}
		
	}
	
	/**
	 * Unlike the report grades, "-1" is parsed here and fails as noteZuKlein, only null and "" are
	 * skipped, and messages are stored as translated text instead of keys.
	 */
	private void validateDispenstation(Zeugnisnote zeugnisnote){
		
		String noteString = zeugnisnote.getNote();
		// The grade name from getNotename is what gets recorded as the module element id of the
		// invalid field.
		String modulelementId = zeugnisnote.getNotename();
		
		InvalidZeugnisField invalidField = new InvalidZeugnisField("note",modulelementId);
		
		if (noteString != null && !noteString.equals("")) {

			try {
				Double d = Double.parseDouble(noteString);
				
				//Die Anzahl Darstellung nach dem Komma ermitteln
				String[] splitter = d.toString().split("\\.");
				int laenge = splitter[1].length();
				
				// The decimal and range checks here are independent, so 0.125 collects both
				// noteZuLang and noteZuKlein.
				if (laenge > 2) {
					invalidField.addErrorMessage(LangLoader.getTranslation("noteZuLang"));
					invalidField.setModulelementId(modulelementId);
				}
				if (d < 1) {
					invalidField.addErrorMessage(LangLoader.getTranslation("noteZuKlein"));
					invalidField.setModulelementId(modulelementId);
				} else if (d > 6) {
					invalidField.addErrorMessage(LangLoader.getTranslation("noteZuGross"));
					invalidField.setModulelementId(modulelementId);
				}				

			} catch (Exception e) {
				invalidField.addErrorMessage(LangLoader
						.getTranslation("noteFalscheZeichen"));
				invalidField.setModulelementId(modulelementId);
			}
	
		} 

	if (invalidField.hasErrorMessages()) {
		zeugnisValidationException.addInvalidField(invalidField);
	}
		
	}



}
