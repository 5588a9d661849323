/*
 * Validation exception for exam input, created empty so invalid fields can be added before
 * throwing.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.validation;

import ch.daldadex.together.net.exception.XSOSValidationException;

public class PruefungValidationException extends XSOSValidationException{

	public PruefungValidationException() {
		super();
	}
	
}
