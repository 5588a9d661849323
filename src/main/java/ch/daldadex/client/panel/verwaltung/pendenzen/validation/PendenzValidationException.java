package ch.daldadex.client.panel.verwaltung.pendenzen.validation;

import ch.daldadex.together.net.exception.XSOSValidationException;

/**
 * Exception type that collects the invalid fields found by the Pendenz validator.
 */
public class PendenzValidationException extends XSOSValidationException {
}
