/*
 * Checks an observation field by field. The constructor runs five checks; each adds an
 * InvalidField with its error messages to one shared exception, and the constructor throws that
 * exception only when at least one check failed. Creating an instance is therefore the validation,
 * and an instance that exists passed every check. The field names used here are the ones
 * BeobachtungMainPanel maps to input fields.
 */
package ch.daldadex.client.panel.bewertung.beobachtung.validation;

import ch.daldadex.client.panel.bewertung.beobachtung.exception.BeobachtungValidationException;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtung;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtungsbild;

import java.util.Vector;

public class BeobachtungValidator {

    /**
     * Collects failures from all checks so the caller gets every problem at once, not just the
     * first.
     */
    private BeobachtungValidationException beobachtungValidationException = new BeobachtungValidationException();

    /**
     * Also appended to the too-many-files message, so the limit shown matches the one checked.
     */
    public static final int MAX_FILE_COUNT = 10;

    /**
     * All five checks run even after one fails; a null beobachtung fails at the first check with a
     * NullPointerException.
     */
    public BeobachtungValidator(Beobachtung beobachtung) throws BeobachtungValidationException {
        this.validateBeobachtungKompetenz(beobachtung);
        this.validateBeobachtungApprentice(beobachtung);
        this.validateBeobachtungBeschreibung(beobachtung);
        this.validateBeobachtungBewertung(beobachtung);
        this.validateBeobachtungBild(beobachtung);

        if (this.beobachtungValidationException.hasInvalidFields()) {
            throw this.beobachtungValidationException;
        }
    }


    private void validateBeobachtungBeschreibung(Beobachtung beobachtung) {
        InvalidField invalidField = new InvalidField("beobachtungstext", "description");

        String beobachtungBeschreibung = beobachtung.getBeobachtungstext();
        // Whitespace-only text counts as empty; the length limit is checked only for non-empty
        // text, so at most one message is added here.
        if (beobachtungBeschreibung == null || beobachtungBeschreibung.trim().isEmpty()) {
            invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
        } else if (beobachtungBeschreibung.length() > Beobachtung.getBeobachtungstextAttributeSize()) {
            invalidField.addErrorMessage(LangLoader.getTranslation("cantBeBiggerThan2000Chars"));
        }

        if (invalidField.hasErrorMessages()) {
            this.beobachtungValidationException.addInvalidField(invalidField);
        }
    }

    private void validateBeobachtungKompetenz(Beobachtung beobachtung) {
        InvalidField invalidField = new InvalidField("idkompetenzdetail", "competences");

        Integer beobachtungKompetenzdetail = beobachtung.getIdkompetenzdetail();
        Integer beobachtungUnterkompetenz = beobachtung.getIdunterkompetenz();

        // Fails only when both the detail and the sub-competence are unset, with null, -1 and 0
        // all meaning unset; either one alone is enough. Null is tested first, so the comparisons
        // never unbox a null.
        if ((beobachtungKompetenzdetail == null || beobachtungKompetenzdetail == -1 || beobachtungKompetenzdetail == 0)
                && (beobachtungUnterkompetenz == null || beobachtungUnterkompetenz == -1 || beobachtungUnterkompetenz == 0)) {

            invalidField.addErrorMessage(LangLoader.getTranslation("mustBeSelected"));
        }

        if (invalidField.hasErrorMessages()) {
            this.beobachtungValidationException.addInvalidField(invalidField);
        }
    }

    private void validateBeobachtungBewertung(Beobachtung beobachtung) {
        InvalidField invalidField = new InvalidField("bewertungct", "rating");

        Integer beobachtungBewertung = beobachtung.getBewertungct();
        // Accepts 0 to 3 inclusive; for example 3 passes, while 4 or -1 fails.
        if (beobachtungBewertung == null || beobachtungBewertung < 0 || beobachtungBewertung > 3) {
            invalidField.addErrorMessage(LangLoader.getTranslation("mustBeSelected"));
        }

        if (invalidField.hasErrorMessages()) {
            this.beobachtungValidationException.addInvalidField(invalidField);
        }
    }

    private void validateBeobachtungBild(Beobachtung beobachtung) {
        InvalidField invalidField = new InvalidField("bild", "images");

        Vector<Beobachtungsbild> allbeobachtungsbilder = beobachtung.getAllBeobachtungsbilder();
        // Exactly 10 images pass; 11 add one message.
        if (allbeobachtungsbilder.size() > BeobachtungValidator.MAX_FILE_COUNT) {
            invalidField.addErrorMessage(LangLoader.getTranslation("toManyFiles") + BeobachtungValidator.MAX_FILE_COUNT);
        }
        if (!allbeobachtungsbilder.isEmpty()) {
            // Each image above 1000000 bytes adds its own message with the file name, so one field
            // can carry several messages.
            for (Beobachtungsbild beobachtungsbild : allbeobachtungsbilder) {
                if (beobachtungsbild.getBildBytes().length > 1000000) {
                    invalidField.addErrorMessage(beobachtungsbild.getFilename() + ": " + LangLoader.getTranslation("fileToBig"));
                }
            }
        }

        if (invalidField.hasErrorMessages()) {
            this.beobachtungValidationException.addInvalidField(invalidField);
        }
    }

    private void validateBeobachtungApprentice(Beobachtung beobachtung) {
        InvalidField invalidField = new InvalidField("idapprentice", "apprentice");

        int beobachtungApprentice = beobachtung.getIdapprentice();
        // Both -1 and 0 count as no apprentice selected.
        if (beobachtungApprentice == Integer.parseInt("-1") || beobachtungApprentice == 0) {
            invalidField.addErrorMessage(LangLoader.getTranslation("mustBeSelected"));
        }

        if (invalidField.hasErrorMessages()) {
            this.beobachtungValidationException.addInvalidField(invalidField);
        }
    }

}
