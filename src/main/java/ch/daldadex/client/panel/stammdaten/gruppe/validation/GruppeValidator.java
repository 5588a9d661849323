package ch.daldadex.client.panel.stammdaten.gruppe.validation;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;

/**
 * Validiert die Benutzereingaben einer Gruppe.
 * 
 */
public class GruppeValidator {

	/**
	 * Sprachschlüssel des Textes, welcher im Fehlerfall beim Gruppennamen angezeigt wird.
	 */
	public static final String GROUPNAME_LANGUAGE_KEY = "groupname";

	/**
	 * Speichert die Fehler zwischen bis die Validierung abgeschlossen ist.
	 */
	private GruppeValidationException gruppeValidationException;

	/**
	 * Erzeugt ein Gruppe-Validator-Objekt und überprüft in der Instanz gleich alle Werte.
	 * 
	 * @param addOrUpdateGruppeReqeust
	 *            Gruppe welche validiert werden soll.
	 * @throws GruppeValidationException
	 *             Sofern irgendwelche Validierungsfehler gefunden wurden.
	 */
	public GruppeValidator(final Gruppe addOrUpdateGruppeReqeust) throws GruppeValidationException {
		// One exception collects the errors of every field check, so all problems are reported
		// together instead of stopping at the first.
		this.gruppeValidationException = new GruppeValidationException();

		// Prüfen der einzelnen Objektwerte auf korrektes Format, etc.
		this.validateGruppenname(addOrUpdateGruppeReqeust);
		this.validateGruppenbeschreibung(addOrUpdateGruppeReqeust);

		// Thrown only if at least one field got an error; a valid group leaves the constructor
		// normally.
		if (this.gruppeValidationException.hasInvalidFields()) {
			throw this.gruppeValidationException;
		}
	}

	/**
	 * Überprüft den Gruppennamen auf Richtigkeit.
	 */
	private void validateGruppenname(final Gruppe addOrUpdateGruppeReqeust) {
		InvalidField invalidField = new InvalidField("gruppenname", GROUPNAME_LANGUAGE_KEY);

		// Pflichtfeld leer?
		if (addOrUpdateGruppeReqeust.getGruppenname() == null || addOrUpdateGruppeReqeust.getGruppenname().equals("")) {
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}

		// Die Eingabe des Gruppennamens darf nicht länger als erlaubt sein
		if ((addOrUpdateGruppeReqeust.getGruppenname() != null) && (addOrUpdateGruppeReqeust.getGruppenname().length() > Gruppe.getGruppennameAttributeSize())) {
			invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig"));
		}

		if (invalidField.hasErrorMessages()) {
			this.gruppeValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Überprüft die Gruppenbeschreibung auf Richtigkeit.
	 */
	private void validateGruppenbeschreibung(final Gruppe addOrUpdateGruppeReqeust) {
		InvalidField invalidField = new InvalidField("gruppenbeschreibung", "description");

		// The description is optional: null and empty pass, only the length is limited.
		final String gruppenBeschreibung = addOrUpdateGruppeReqeust.getGruppenbeschreibung();

		// Die Eingabe der Gruppenbeschreibung darf nicht länger als erlaubt sein
		if ((gruppenBeschreibung != null) && (gruppenBeschreibung.length() > Gruppe.getGruppenbeschreibungAttributeSize())) {
			invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig"));
		}

		if (invalidField.hasErrorMessages()) {
			this.gruppeValidationException.addInvalidField(invalidField);
		}
	}

}
