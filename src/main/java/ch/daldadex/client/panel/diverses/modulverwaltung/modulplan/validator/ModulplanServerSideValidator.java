/*
 * Turns server query results into client-side validation errors for a module plan. One check flags
 * a duplicate plan name, the other flags a plan that already has exam or certificate grades. Each
 * returns a ModulplanValidationException holding one InvalidField with a translated message, or
 * null when nothing is wrong. A null argument throws IllegalArgumentException.
 */
package ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.validator;

import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.exception.ModulplanValidationException;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.manipulateXSOS.Modulplan;

import java.util.Vector;

/**
 * Serverseitige Validierung eines Modulplannamen.
 */
public class ModulplanServerSideValidator {

	/**
	 * Wenn ein Modulplan mit diesem Namen bereits existiert, dann wird eine ModulplanValidationException zurueckgegeben. Ansonsten null.
	 *
	 * @param modulplansFromServer
	 * @return
	 */
	public ModulplanValidationException checkModulplannameDuplicate(Vector<Modulplan> modulplansFromServer) {
		if (modulplansFromServer == null) {
			throw new IllegalArgumentException("Parameter modulplansFromServer darf nicht null sein.");
		}

		// The vector's contents are not inspected: a size of 1 or more counts as an existing plan
		// with this name, and an empty vector returns null.
		if (modulplansFromServer.size() > 0) {
			// Uses the same field id "planname" and language key as the name check in
			// ModulplanValidator, so both report against the same field.
			InvalidField invalidField = new InvalidField("planname", ModulplanValidator.LANGUAGE_KEY_MODULPLANNAME);
			invalidField.addErrorMessage(LangLoader.getTranslation("moduleplanAlreadyExists"));

			ModulplanValidationException validationException = new ModulplanValidationException();
			validationException.addInvalidField(invalidField);

			return validationException;
		} else {
			return null;
		}
	}

	/**
	 * Überprüft ob noch keine Prüfungs- und Zeugnisnoten existieren.
	 *
	 * @param modulplanFromServer
	 * @return
	 */
	public ModulplanValidationException checkPruefungZeugnisnoteExist(Modulplan modulplanFromServer) {
		if (modulplanFromServer == null) {
			throw new IllegalArgumentException("Parameter modulplanFromServer darf nicht null sein.");
		}

		int numberOfPruefungsnoten = modulplanFromServer.getNumberOfPruefungsnoten();
		int numberOfZeugnisnoten = modulplanFromServer.getNumberOfZeugnisnoten();

		ModulplanValidationException validationException = new ModulplanValidationException();
		// Unlike the duplicate check, this InvalidField gets no field id or language key. It is
		// added to the exception only when one of the branches below matches.
		InvalidField invalidField = new InvalidField();

		// Exactly one message is chosen. Both counts above zero give the combined message. For
		// example, 3 exam grades and 0 certificate grades give only the exam-grade message, and 0
		// and 0 add nothing, so null is returned.
		if (numberOfPruefungsnoten > 0 && numberOfZeugnisnoten > 0) {
			invalidField.addErrorMessage(LangLoader.getTranslation("moduleplanAlreadyPruefungZeugnisnote"));
			validationException.addInvalidField(invalidField);
		} else if (numberOfPruefungsnoten > 0) {
			invalidField.addErrorMessage(LangLoader.getTranslation("moduleplanAlreadyPruefungsnote"));
			validationException.addInvalidField(invalidField);
		} else if (numberOfZeugnisnoten > 0) {
			invalidField.addErrorMessage(LangLoader.getTranslation("moduleplanAlreadyZeugnisnote"));
			validationException.addInvalidField(invalidField);
		}

		// Wenn ungültige Felder vorhanden sind, dann muss diese Exception zurückgegeben werden
		if (validationException.getInvalidFields().size() > 0) {
			return validationException;
		} else {
			return null;
		}
	}
}
