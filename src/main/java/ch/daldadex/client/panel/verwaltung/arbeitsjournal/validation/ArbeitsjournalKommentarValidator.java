/*
 * Checks a comment text while the validator is being constructed. The constructor runs the single
 * field check, which records problems in the held exception, and then throws that exception if any
 * field was recorded. A validator that is constructed without an exception therefore means the
 * comment passed.
 */
package ch.daldadex.client.panel.verwaltung.arbeitsjournal.validation;

import ch.daldadex.client.panel.verwaltung.arbeitsjournal.exception.ArbeitsjournalKommentarValidationException;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.tableDefinition.ArbeitsjournalKommentarTableDefinition;

public class ArbeitsjournalKommentarValidator implements ArbeitsjournalKommentarTableDefinition {

    private ArbeitsjournalKommentarValidationException arbeitsjournalKommentarValidationException = new ArbeitsjournalKommentarValidationException();
    
    public ArbeitsjournalKommentarValidator(String comment) throws ArbeitsjournalKommentarValidationException {
        validateComment(comment);
        
        if (this.arbeitsjournalKommentarValidationException.hasInvalidFields()) {
            throw this.arbeitsjournalKommentarValidationException;
        }
    }

    private void validateComment(String comment) {
        final InvalidField invalidField = new InvalidField("kommentar", "compassComment");
        
        // Only null and the exact empty string fail; a comment of only spaces passes because the
        // text is not trimmed.
        if (comment == null || comment.equals("")) {
            invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
        }
        if (invalidField.hasErrorMessages()) {
            this.arbeitsjournalKommentarValidationException.addInvalidField(invalidField);
        }
    }

}
