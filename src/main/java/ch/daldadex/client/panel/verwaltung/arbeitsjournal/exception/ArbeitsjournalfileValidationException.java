/*
 * Validation exception for a single work journal file, of the kind gathered in
 * ArbeitsjournalValidationException's list.
 */
package ch.daldadex.client.panel.verwaltung.arbeitsjournal.exception;

import ch.daldadex.together.net.exception.XSOSValidationException;

public class ArbeitsjournalfileValidationException extends XSOSValidationException{

    public ArbeitsjournalfileValidationException() {
    }

    public ArbeitsjournalfileValidationException(String message) {
        super(message);
    }
}
