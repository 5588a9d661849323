/*
 * Checks a Modulelement's user input on the client. The constructor runs five field checks in a
 * fixed order. Each check builds one InvalidField and adds it to a shared
 * ModulelementValidationException only if that field collected messages. After all checks the
 * exception is thrown once if any field failed, so the caller sees every faulty field together.
 */
package ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.validator;

import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.exception.ModulelementValidationException;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;
import ch.daldadex.together.xsos.tableDefinition.ModulelementTableDefinition;

import java.util.Calendar;
import java.util.regex.Pattern;

public class ModulelementValidator implements ModulelementTableDefinition {
	public static final String LANGUAGE_KEY_ABKUERZUNG = "moduleNumber";
	public static final String LANGUAGE_KEY_BIVO_RELEASE = "release";

	// respective ids in database
	private static final int LERNORT_BERUFSSCHULE_DB_ID = 1;
	private static final int LERNORT_UEK_DB_ID = 7;

	private static final int MIN_RELEASEJAHR = 1990;
	// allows releases up to ten years ahead
	private static final int MAX_RELEASEJAHR = Calendar.getInstance().get(Calendar.YEAR) + 10;

	/**
	 * Filled by all validate methods. Each instance has its own, so errors from different elements
	 * never mix.
	 */
	private ModulelementValidationException modulelementValidationException = new ModulelementValidationException();

	public ModulelementValidator(Modulelement modulelement) throws ModulelementValidationException {
		validateFachname(modulelement);
		validateAbkuerzung(modulelement);
		validatePreis(modulelement);
		validateRelease(modulelement);
		validateVersion(modulelement);

		if (modulelementValidationException.hasInvalidFields()) {
			throw modulelementValidationException;
		}
	}

	private void validateFachname(Modulelement modulelement) {
		InvalidField invalidField = new InvalidField("modulname", "moduleName");
		if (modulelement.getModulname() == null || modulelement.getModulname().equals("")) {
			invalidField.addErrorMessageKey("mustBeFilledOut");
		}
		if (modulelement.getModulname() != null && modulelement.getModulname().length() > Modulelement.getModulnameAttributeSize()) {
			invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig"));
		}

		// Letters, including the listed accented ones, spaces and the listed punctuation are
		// accepted, and digits only at the end. For example, "Mathe 2" passes and "2 Mathe" fails.
		if (!Pattern.matches("[a-zA-ZäÄöÖüÜèÈàÀéÉ\\s-_+.,]*+[0-9]*", modulelement.getModulname())) {
			invalidField.addErrorMessageKey("notAllowedModulNameFormat");
		}
		if (invalidField.hasErrorMessages()) {
			modulelementValidationException.addInvalidField(invalidField);
		}
	}

	private void validatePreis(Modulelement modulelement) {
		InvalidField invalidField = new InvalidField("preis", "price");
		String preis = modulelement.getPreis().trim();

		// An empty price is allowed. Otherwise it needs 1 to 13 integer digits with an optional
		// point and decimals, so "12.50" and "12." pass while "12,50" fails.
		if (!preis.equals("") && !Pattern.matches("[0-9]{1,13}(\\.[0-9]*)?", preis)) {
			invalidField.addErrorMessageKey("notAllowedModulPriceFormat");
		}
		if (invalidField.hasErrorMessages()) {
			modulelementValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Only Lernort ids 1 and 7 make the year mandatory; for any other id an empty year passes
	 * without a message.
	 */
	private void validateRelease(Modulelement modulelement) {
		InvalidField invalidField = new InvalidField("releasejahr", LANGUAGE_KEY_BIVO_RELEASE);
		String releasejahr = modulelement.getReleasejahr().trim();
		// the year is mandatory for these learning locations
		if ((modulelement.getIdlernort() == LERNORT_BERUFSSCHULE_DB_ID || modulelement.getIdlernort() == LERNORT_UEK_DB_ID)
				&& (releasejahr.isEmpty() || releasejahr == null)) {
			invalidField.addErrorMessageKey("mustBeFilledOutDueLernortInput");
		} else if (releasejahr != null && !releasejahr.isEmpty()) {
			// Only digits pass this step. For example, "20a0" fails here, "1985" passes but fails
			// the range check below, and "2020" passes both.
			if (!Pattern.matches("[0-9]*$", releasejahr)) {
				invalidField.addErrorMessageKey("notAllowedModulReleaseFormat");
			} else if (!(Integer.parseInt(releasejahr) >= MIN_RELEASEJAHR)
					|| !(Integer.parseInt(releasejahr) <= MAX_RELEASEJAHR)) {
				invalidField.addErrorMessageKey("impossibleYear");
			}

		}
		if (invalidField.hasErrorMessages()) {
			modulelementValidationException.addInvalidField(invalidField);
		}
	}

	private void validateVersion(Modulelement modulelement) {
		InvalidField invalidField = new InvalidField("version", "version");
		String version = modulelement.getVersion().trim();

		// A trimmed length of 15 or more is rejected, so at most 14 characters are accepted.
		if (version.length() >= 15) {
			invalidField.addErrorMessageKey("errorMessageInputTooBig");
		}
		if (invalidField.hasErrorMessages()) {
			modulelementValidationException.addInvalidField(invalidField);
		}
	}

	private void validateAbkuerzung(Modulelement modulelement) {
		InvalidField invalidField = new InvalidField("abkuerzung", LANGUAGE_KEY_ABKUERZUNG);
		String abkuerzung = modulelement.getAbkuerzung().trim();

		// The checks form an else-if chain, so only the first rule that fails adds a message. A
		// 15-character abbreviation reports only its length, even if it also holds disallowed
		// characters.
		if (abkuerzung.isEmpty() || abkuerzung == null) {
			invalidField.addErrorMessageKey("mustBeFilledOut");
		} else if (abkuerzung.length() >= 15) {
			invalidField.addErrorMessageKey("errorMessageInputTooBig");
		} else if (!Pattern.matches("[a-zA-ZäÄöÖüÜèÈàÀéÉ0-9\\s-_+.]*", abkuerzung)) {
			invalidField.addErrorMessageKey("notAllowedModulAbkuerzungFormat");
		}

		if (invalidField.hasErrorMessages()) {
			modulelementValidationException.addInvalidField(invalidField);
		}
	}

}
