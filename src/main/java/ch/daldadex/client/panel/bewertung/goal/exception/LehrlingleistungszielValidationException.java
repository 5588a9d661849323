/*
 * Validation exception for a Lehrlingleistungsziel that can carry a nested
 * LeistungszielValidationException, so both levels of invalid fields are reported through one
 * exception.
 */
package ch.daldadex.client.panel.bewertung.goal.exception;

import ch.daldadex.together.net.exception.XSOSValidationException;

public class LehrlingleistungszielValidationException extends XSOSValidationException {
    private LeistungszielValidationException leistungszielValidationException;
    
    public LehrlingleistungszielValidationException() {
        super();
    }

    public LehrlingleistungszielValidationException(String message) {
        super(message);
    }

    @Override
    public boolean hasInvalidFields() {
        // The own fields are checked first, and the nested exception is consulted only when none
        // are invalid. If no nested exception was set, it simply counts as having no invalid
        // fields.
        boolean hasInvalidFields = super.hasInvalidFields();
        if(!hasInvalidFields && this.leistungszielValidationException != null) {
            hasInvalidFields = this.leistungszielValidationException.hasInvalidFields();
        }
        return hasInvalidFields;
    }

    public void setLeistungszielValidationException(
                                                    LeistungszielValidationException leistungszielValidationException) {
        this.leistungszielValidationException = leistungszielValidationException;
    }

    public LeistungszielValidationException getLeistungszielValidationException() {
        return this.leistungszielValidationException;
    }
}
