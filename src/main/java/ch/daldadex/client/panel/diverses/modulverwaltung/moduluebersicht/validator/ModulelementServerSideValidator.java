/*
 * Prepares a reduced Modulelement for a server-side duplicate check and turns the server's reply
 * into a ModulelementValidationException. getModulelementToSendToServer copies only the ID,
 * abbreviation, release year and professions and sets the request flag. The reply is then passed
 * to checkResultFromServerSideValidation, which dispatches on that same flag. The exception is
 * returned rather than thrown, and null means no conflict was reported.
 */
package ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.validator;

import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.exception.ModulelementValidationException;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;

public class ModulelementServerSideValidator {
    /**
     * Field name under which the profession error is reported.
     */
    public static final String LEHRBERUF_ZUWEISUNG = "lehrberufzuweisung";

    public Modulelement getModulelementToSendToServer(Modulelement modulelement) {
        // A fresh object keeps every other attribute at its default, so only these four values and
        // the flag travel to the server.
        Modulelement modulelementToCheck = new Modulelement();
        modulelementToCheck.setID(modulelement.getID());
        modulelementToCheck.setAbkuerzung(modulelement.getAbkuerzung());
        modulelementToCheck.setReleasejahr(modulelement.getReleasejahr());
        modulelementToCheck.setLehrberufe(modulelement.getLehrberufe());
        // flag requesting the server side validation
        modulelementToCheck.setFlag(Modulelement.GET_MODULELEMENT_WITH_SAME_ABBREVIATION_LEHRBERUF);
        return modulelementToCheck;
    }

    /**
     * Rejects a null or non-Modulelement reply with IllegalArgumentException. A reply carrying any
     * flag other than the duplicate-check flag yields null.
     */
    public ModulelementValidationException checkResultFromServerSideValidation(Object dataFromServer) throws IllegalArgumentException {
        if (dataFromServer != null) {
            if (dataFromServer instanceof Modulelement) {
                Modulelement modulelementFromServer = (Modulelement) dataFromServer;
                // A missing ID is set to "-1" so checkServerSideValidation can compare it without
                // a null check; "-1" counts as no match.
                if (modulelementFromServer.getID() == null) modulelementFromServer.setID("-1");
                switch (modulelementFromServer.getFlag()) {
                    case Modulelement.GET_MODULELEMENT_WITH_SAME_ABBREVIATION_LEHRBERUF:
                        return checkServerSideValidation(modulelementFromServer);
                    default:
                        break;
                }
                return null;
            } else {
                throw new IllegalArgumentException("Die übergebenen Daten waren kein Modulelement-Objekt.");
            }
        } else {
            throw new IllegalArgumentException("Die übergebenen Daten waren null.");
        }
    }

    private ModulelementValidationException checkServerSideValidation(Modulelement modulelementFromServer) {
        // Any other ID is taken as an existing element with the same values, so abbreviation,
        // release year and profession all get the same moduleAlreadyExists message. For example, a
        // reply with ID "42" yields three invalid fields, while "-1" yields null.
        if (!modulelementFromServer.getID().equals("-1")) {
            InvalidField invalidFieldAbk = new InvalidField("abkuerzung", ModulelementValidator.LANGUAGE_KEY_ABKUERZUNG);
            invalidFieldAbk.addErrorMessage(LangLoader.getTranslation("moduleAlreadyExists"));

            InvalidField invalidFieldRelease = new InvalidField("releasejahr", ModulelementValidator.LANGUAGE_KEY_BIVO_RELEASE);
            invalidFieldRelease.addErrorMessage(LangLoader.getTranslation("moduleAlreadyExists"));

            InvalidField invalidFieldLehrberuf = new InvalidField(LEHRBERUF_ZUWEISUNG, "profession");
            invalidFieldLehrberuf.addErrorMessage(LangLoader.getTranslation("moduleAlreadyExists"));

            ModulelementValidationException validationException = new ModulelementValidationException();
            validationException.addInvalidField(invalidFieldAbk);
            validationException.addInvalidField(invalidFieldRelease);
            validationException.addInvalidField(invalidFieldLehrberuf);

            return validationException;
        }
        return null;
    }
}
