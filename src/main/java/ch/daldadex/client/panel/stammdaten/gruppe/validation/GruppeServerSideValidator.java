package ch.daldadex.client.panel.stammdaten.gruppe.validation;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;

/**
 * Die GruppeServerSideValidator-Klasse übernimmt die Serverseitige Validierung der Gruppe.
 * 
 */
public class GruppeServerSideValidator {

	/**
	 * Füllt einen Gruppe-Request mit den Daten der zu überprüfenden Gruppe.
	 * 
	 * @param gruppeToCreateUpdate
	 *            Gruppe, welche auf dem Server validiert werden soll.
	 * @return entsprechender Gruppe-Request zum Senden an den Server.
	 */
	public Gruppe getGruppeRequestToSendToServer(final Gruppe gruppeToCreateUpdate) {

		// Only ID and group name go into the request; the description and any other values of the
		// input are not sent.
		final Gruppe gruppeToProof = new Gruppe();
		gruppeToProof.setID(gruppeToCreateUpdate.getID());
		gruppeToProof.setGruppenname(gruppeToCreateUpdate.getGruppenname());

		// Flag 'D' marks the request as a name check; checkResultFromServerSideValidation inspects
		// only answers that carry the same flag.
		gruppeToProof.setFlag('D');

		return gruppeToProof;
	}

	/**
	 * Überprüft das Ergebnis des Server-zu-Client-Objektes auf Gueltigkeit der Werte in der Datenbank.
	 * 
	 * @param dataFromServer
	 *            Ergebnisobjekt der Gruppe mit allen zu überprüfenden Werten.
	 * @return GruppeValidationException sofern auf dem Server ein Fehler bei der Gruppe erkannt wurde oder <code>null</code> wenn keine weiteren Probleme mehr gefunden wurden.
	 * @throws IllegalArgumentException
	 *             Wenn es null oder überhaupt kein Gruppe-Objekt war, welches vom Server zurückkam.
	 */
	public GruppeValidationException checkResultFromServerSideValidation(final Object dataFromServer) throws IllegalArgumentException {

		if (dataFromServer != null) {

			if (dataFromServer instanceof Gruppe) {
				final Gruppe gruppeFromServer = (Gruppe) dataFromServer;

				// Any other flag falls through and yields null, meaning no error.
				switch (gruppeFromServer.getFlag()) {
				// Wenn die Gruppe schon auf dem Server existiert wurde die ID gesetzt
				case 'D':
					// A non-null ID in the answer means a group with this name already exists.
					if (gruppeFromServer.getID() != null) {
						// Hinzufügen des Fehlers, dass die Gruppe schon existiert
						InvalidField invalidField = new InvalidField("gruppenname", GruppeValidator.GROUPNAME_LANGUAGE_KEY);
						invalidField.addErrorMessage(LangLoader.getTranslation("groupAlreadyExists"));

						GruppeValidationException gruppeValidationException = new GruppeValidationException();
						gruppeValidationException.addInvalidField(invalidField);

						// The exception is returned, not thrown; the caller decides whether to
						// throw it.
						return gruppeValidationException;
					}
					break;
				}
			} else {
				throw new IllegalArgumentException("Die \u00fcbergebenen Daten (dataFromServer) waren kein Gruppe-Objekt.");
			}
		} else {
			throw new IllegalArgumentException("Die \u00fcbergebenen Daten (dataFromServer) waren null.");
		}

		return null;
	}

}
