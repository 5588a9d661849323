/*
 * Validation exception for a Leistungsziel that adds nothing to XSOSValidationException; it is
 * nested inside LehrlingleistungszielValidationException.
 */
package ch.daldadex.client.panel.bewertung.goal.exception;

import ch.daldadex.together.net.exception.XSOSValidationException;

public class LeistungszielValidationException extends XSOSValidationException {
    public LeistungszielValidationException() {
        super();
    }

    public LeistungszielValidationException(String message) {
        super(message);
    }
}
