package ch.daldadex.client.panel.verwaltung.arbeitsjournal.exception;

import ch.daldadex.together.net.exception.XSOSValidationException;

/**
 *
 * Exception der ArbeitsjournalKommentar-Panels
 *
 */

public class ArbeitsjournalKommentarValidationException extends XSOSValidationException {

}
