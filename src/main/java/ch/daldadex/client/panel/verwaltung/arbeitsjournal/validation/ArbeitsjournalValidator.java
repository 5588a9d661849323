/*
 * Validates a weekly journal entry in its constructor and throws one collected exception when
 * anything fails. When an attached file list is passed in, only the files are checked, through
 * file validators, and a file failure is stored inside the journal exception. Otherwise the three
 * text fields of the entry are checked, and each one adds an invalid field with a translated
 * message when it is empty. The caller learns the result only from whether the constructor throws.
 */
package ch.daldadex.client.panel.verwaltung.arbeitsjournal.validation;

import ch.daldadex.client.panel.verwaltung.arbeitsjournal.exception.ArbeitsjournalValidationException;
import ch.daldadex.client.panel.verwaltung.arbeitsjournal.exception.ArbeitsjournalfileValidationException;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.manipulateXSOS.Arbeitsjournal;
import ch.daldadex.together.xsos.manipulateXSOS.Arbeitsjournalfile;
import ch.daldadex.together.xsos.tableDefinition.ArbeitsjournalTableDefinition;

import java.util.ArrayList;

public class ArbeitsjournalValidator implements ArbeitsjournalTableDefinition {

    /**
     * Collects invalid fields and nested file exceptions for this one validation run; it is thrown
     * as a whole at the end of the constructor.
     */
    private ArbeitsjournalValidationException arbeitsjournalValidationException = new ArbeitsjournalValidationException();

    public ArbeitsjournalValidator(final Arbeitsjournal weekly, final ArrayList<Arbeitsjournalfile> listAJFiles)
            throws ArbeitsjournalValidationException {
        if (listAJFiles != null && !listAJFiles.isEmpty()) {
            ArbeitsjournalfileValidator ajfv = null;
            try {
                // Each file's name is checked in turn. The first file that fails throws out of the
                // loop, so later files are not checked and the size check is skipped.
                for (int i = 0; i < listAJFiles.size(); i++) {
                    ajfv = new ArbeitsjournalfileValidator(listAJFiles.get(i));
                }

                // The size check runs on the validator of the last file but sums over the whole
                // list, so one call covers all the files.
                ajfv.validateArbeitsjournalfile(listAJFiles);
            } catch (final ArbeitsjournalfileValidationException arbeitsjournalfileException) {
                this.arbeitsjournalValidationException.getArbeitsjournalExceptions().add(arbeitsjournalfileException);
            }
        } else {
            this.validateTextWesentlicheArbeiten(weekly);
            this.validateTextFaehigkeitenUndErfahrungen(weekly);
            this.validateTextGedankenUndEmotionen(weekly);
        }
        
        if (this.arbeitsjournalValidationException.hasInvalidFields()) {
            throw this.arbeitsjournalValidationException;
        }
    }

    private void validateTextGedankenUndEmotionen(final Arbeitsjournal weekly) {
        final InvalidField invalidField = new InvalidField("gedankenundemotionen", "thingsAndEmotions");
        // A field fails only if all three conditions hold: its text is null or empty, the
        // no-journal marker is not 1, and the entry itself carries no files. For example, empty
        // text with the marker at 1 passes.
        if ((weekly.getGedankenUndEmotionen() == null || weekly.getGedankenUndEmotionen().equals(""))
                && weekly.getKeinArbeitsjournalCt() != 1 && weekly.getArbeitsjournalFiles().size() <= 0) {
            invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
        }
        if (invalidField.hasErrorMessages()) {
            this.arbeitsjournalValidationException.addInvalidField(invalidField);
        }
    }

    private void validateTextFaehigkeitenUndErfahrungen(final Arbeitsjournal weekly) {
        final InvalidField invalidField = new InvalidField("faehigkeitenunderfahrungen", "skillsAndExperiences");
        if ((weekly.getFaehigkeitenUndErfahrungen() == null || weekly.getFaehigkeitenUndErfahrungen().equals(""))
                && weekly.getKeinArbeitsjournalCt() != 1 && weekly.getArbeitsjournalFiles().size() <= 0) {
            invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
        }
        if (invalidField.hasErrorMessages()) {
            this.arbeitsjournalValidationException.addInvalidField(invalidField);
        }
    }

    private void validateTextWesentlicheArbeiten(final Arbeitsjournal weekly) {
        final InvalidField invalidField = new InvalidField("wesentlichearbeiten", "basicWorks");
        if ((weekly.getWesentlicheArbeiten() == null || weekly.getWesentlicheArbeiten().equals(""))
                && weekly.getKeinArbeitsjournalCt() != 1 && weekly.getArbeitsjournalFiles().size() <= 0) {
            invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
        }
        if (invalidField.hasErrorMessages()) {
            this.arbeitsjournalValidationException.addInvalidField(invalidField);
        }
    }

}
