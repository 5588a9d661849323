package ch.daldadex.client.panel.stammdaten.gruppe.validation;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppenmitglied;

/**
 * Validiert die Benutzereingaben eines Gruppenmitgliedes.
 * 
 */
public class GruppenmitgliedValidator {

	/**
	 * Speichert die Fehler zwischen bis die Validierung abgeschlossen ist.
	 */
	private GruppenmitgliedValidationException gruppenmitgliedValidationException;

	/**
	 * Erzeugt ein Gruppenmitglied-Validator-Objekt und überprüft in der Instanz gleich alle Werte.
	 * 
	 * @param gruppenmitgliedToValidate
	 *            Gruppenmitglied welches validiert werden soll.
	 * @throws GruppenmitgliedValidationException
	 *             Sofern irgendwelche Validierungsfehler gefunden wurden.
	 */
	public GruppenmitgliedValidator(final Gruppenmitglied gruppenmitgliedToValidate) throws GruppenmitgliedValidationException {
		// All four checks add to this one exception, so every invalid field is reported at once.
		this.gruppenmitgliedValidationException = new GruppenmitgliedValidationException();

		// Prüfen der einzelnen Objektwerte auf korrektes Format, etc.
		this.validateGruppe(gruppenmitgliedToValidate);
		this.validatePerson(gruppenmitgliedToValidate);
		this.validateRolle(gruppenmitgliedToValidate);
		this.validateAdmin(gruppenmitgliedToValidate);

		// Invalid fields are collected in the order group, person, role, admin. The exception is
		// thrown only if at least one was added.
		if (this.gruppenmitgliedValidationException.hasInvalidFields()) {
			throw this.gruppenmitgliedValidationException;
		}
	}

	/**
	 * Überprüft die Gruppe auf Richtigkeit.
	 */
	private void validateGruppe(final Gruppenmitglied gruppenmitgliedToValidate) {
		// An ID of 0 or below counts as no group selected.
		InvalidField invalidField = new InvalidField("idgruppe", "group");

		// Bitte eine Gruppe wählen
		if (gruppenmitgliedToValidate.getIdgruppe() <= 0) {
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeSelected"));
		}

		if (invalidField.hasErrorMessages()) {
			this.gruppenmitgliedValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Überprüft die Person auf Richtigkeit.
	 */
	private void validatePerson(final Gruppenmitglied gruppenmitgliedToValidate) {
		// Same rule as for the group: an ID of 0 or below means no person was selected.
		InvalidField invalidField = new InvalidField("idperson", "groupperson");

		// Bitte ein Mitglied wählen
		if (gruppenmitgliedToValidate.getIdperson() <= 0) {
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeSelected"));
		}

		if (invalidField.hasErrorMessages()) {
			this.gruppenmitgliedValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Überprüft die Rolle auf Richtigkeit.
	 */
	private void validateRolle(final Gruppenmitglied gruppenmitgliedToValidate) {
		InvalidField invalidField = new InvalidField("rollenname", "grouprole");
		// The role is optional; null passes and only a length above the attribute size fails.
		final String rollenname = gruppenmitgliedToValidate.getRollenname();

		// Die Eingabe des Rollennames darf nicht länger als erlaubt sein
		if (rollenname != null && rollenname.length() > Gruppenmitglied.getRollennameAttributeSize()) {
			invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig"));
		}

		if (invalidField.hasErrorMessages()) {
			this.gruppenmitgliedValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Überprüft den Admin auf Richtigkeit.
	 */
	private void validateAdmin(final Gruppenmitglied gruppenmitgliedToValidate) {
		InvalidField invalidField = new InvalidField("gruppenadmin", "groupadmin");
		// Only values that parse to 0 or 1 pass. Null, "2", "-1", non-numeric text and " 1" with a
		// space all get the same "must be selected" message.
		final String isAdmin = gruppenmitgliedToValidate.getGruppenadmin();

		// Prüfen ob ein Admin ausgewählt wurde
		if (isAdmin != null) {

			try {
				final int isAdminInt = Integer.parseInt(isAdmin);

				if ((isAdminInt < 0) || (isAdminInt > 1)) {
					invalidField.addErrorMessage(LangLoader.getTranslation("mustBeSelected"));
				}
			} catch (Exception ex) {
				// A NumberFormatException from parseInt lands here and is reported like a missing
				// selection.
				invalidField.addErrorMessage(LangLoader.getTranslation("mustBeSelected"));
			}
		} else {
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeSelected"));
		}

		if (invalidField.hasErrorMessages()) {
			this.gruppenmitgliedValidationException.addInvalidField(invalidField);
		}
	}

}
