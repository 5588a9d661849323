/*
 * Exception type that the report view's validators throw or return, and that
 * ZeugnisAnsichtValidator fills with the invalid fields it finds.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.validation;

import ch.daldadex.together.net.exception.XSOSValidationException;

/**
 * Beschreibt, welche Felder ungültig sind.
 * 
 *
 */
public class ZeugnisValidationException extends XSOSValidationException {

	public ZeugnisValidationException() {

	}

	public ZeugnisValidationException(String message) {
		super(message);
	}

}
