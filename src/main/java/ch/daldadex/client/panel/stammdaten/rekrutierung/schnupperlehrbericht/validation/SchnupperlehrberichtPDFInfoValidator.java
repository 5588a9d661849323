/*
 * Checks the report text of a SchnupperlehrberichtPDFInfo during construction. The private check
 * records problems as an InvalidField in a per-instance exception, and the constructor throws that
 * exception only if it collected a field. Creating the validator is therefore the whole call, and
 * a construction that returns normally means the text passed.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.validation;

import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.exception.SchnupperlehrberichtPDFInfoValidationException;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.manipulateXSOS.SchnupperlehrberichtPDFInfo;

/**
 * Validiert den Text der SchnupperlehrberichtPDFInfos.
 * 
 */

public class SchnupperlehrberichtPDFInfoValidator {

    /**
     * A new exception is built with each validator, so errors from one validation never carry over
     * into another.
     */
    private SchnupperlehrberichtPDFInfoValidationException schnupperlehrberichtPDFInfoValidationException = new SchnupperlehrberichtPDFInfoValidationException();

    /**
     * Konstruktor. Validiert <code>schnupperlehrberichtPDFInfo</code>.
     * 
     * @param schnupperlehrberichtPDFInfo
     * <code>SchnupperlehrberichtPDFInfo</code>, der validiert werden soll.
     * @throws SchnupperlehrberichtPDFInfoValidationException Wenn Fehler vorliegen.
     */
    public SchnupperlehrberichtPDFInfoValidator(SchnupperlehrberichtPDFInfo schnupperlehrberichtPDFInfo)
            throws SchnupperlehrberichtPDFInfoValidationException {
        validateSchnupperlehrberichtPDFInfoText(schnupperlehrberichtPDFInfo);

        if (schnupperlehrberichtPDFInfoValidationException.hasInvalidFields()) {
            throw schnupperlehrberichtPDFInfoValidationException;
        }
    }

    /**
     * Validiert <code>schnupperlehrberichtPDFInfo</code>.
     * 
     * @param schnupperlehrberichtPDFInfo
     * <code>SchnupperlehrberichtPDFInfo</code>, der validiert wird.
     */
    private void validateSchnupperlehrberichtPDFInfoText(SchnupperlehrberichtPDFInfo schnupperlehrberichtPDFInfo) {
        final InvalidField invalidField = new InvalidField("text", "schnupperlehrberichtText");

        // A null or empty text gets only the 'must be filled out' message, and the length check
        // runs only for non-empty text. The argument itself must not be null, since its getter is
        // called first.
        if (!(schnupperlehrberichtPDFInfo.getSchnupperlehrberichttext() == null) && 
                !schnupperlehrberichtPDFInfo.getSchnupperlehrberichttext().equals("")) {

            // The limit is inclusive: with a size of N, a text of N characters passes and one of
            // N+1 is flagged as too big.
            if (schnupperlehrberichtPDFInfo.getSchnupperlehrberichttext().length() > 
            SchnupperlehrberichtPDFInfo.getTextAttributeSize()) {
                invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig"));
            }

        } else {
            invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
        }

        if (invalidField.hasErrorMessages() == true) {
            this.schnupperlehrberichtPDFInfoValidationException.addInvalidField(invalidField);
        }
    }
} // ######### END CLASS ########
