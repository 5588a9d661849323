/*
 * Validates journal file attachments in two steps. The constructor checks one file's name and
 * throws if it is blank, and a separate call checks the combined byte size of a whole list. Both
 * steps record invalid fields in the same held exception, so a validator whose constructor
 * succeeded starts the size check with no recorded fields.
 */
package ch.daldadex.client.panel.verwaltung.arbeitsjournal.validation;

import ch.daldadex.client.panel.verwaltung.arbeitsjournal.exception.ArbeitsjournalfileValidationException;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Arbeitsjournalfile;

import java.util.ArrayList;

/**
 * Validation for an object of type Arbeitsjournalfile
 */

public class ArbeitsjournalfileValidator {

    private ArbeitsjournalfileValidationException arbeitsjournalfileValidationException = new ArbeitsjournalfileValidationException();

    public ArbeitsjournalfileValidator(Arbeitsjournalfile file)
            throws ArbeitsjournalfileValidationException {
        this.validateFileName(file);

        if (this.arbeitsjournalfileValidationException.hasInvalidFields()) {
            throw this.arbeitsjournalfileValidationException;
        }
    }

    public void validateArbeitsjournalfile(ArrayList<Arbeitsjournalfile> listAJFiles) 
            throws ArbeitsjournalfileValidationException {
        InvalidField invalidField = new InvalidField("arbeitsjournalfile", "file");
        int totalFilesSize = 0;
        
        for (final Arbeitsjournalfile arbeitsjournalfile : listAJFiles) {
            // Adds up the byte array lengths; for example, files of 4 MB and 7 MB give 11 MB,
            // which is handed to the size check as one total.
            totalFilesSize += arbeitsjournalfile.getArbeitsjournalfile().length;
        }
        
        boolean areFilesTooBig = Utils.isFilesSizeTooBig(totalFilesSize);
        
        if (areFilesTooBig) {
            // The message states the limit as a fixed 10 MB in its text.
            invalidField.addErrorMessage(
                    LangLoader.getTranslation("filesTooBig") + " (Max. " + 10 + "MB)");
        }

        if (invalidField.hasErrorMessages()) {
            this.arbeitsjournalfileValidationException.addInvalidField(invalidField);
            throw arbeitsjournalfileValidationException;
        }
    }

    private void validateFileName(Arbeitsjournalfile file) {
        final InvalidField invalidField = new InvalidField("filename", "fileName");
        // Unlike the comment check, the name is trimmed, so a name made only of spaces also fails.
        if (file.getFilename() == null || file.getFilename().trim().equals("")) {
            invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
        }
        if (invalidField.hasErrorMessages()) {
            this.arbeitsjournalfileValidationException.addInvalidField(invalidField);
        }
    }

}
