package ch.daldadex.client.panel.stammdaten.gruppe.validation;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppenmitglied;

/**
 * Die GruppenmitgliedServerSideValidator-Klasse übernimmt die Serverseitige Validierung des Gruppenmitgliedes.
 * 
 */
public class GruppenmitgliedServerSideValidator {

	/**
	 * Die Bezeichnung der Spalte des Mitgliedes.
	 */
	public static final String GRUPPE_AND_PERSON_COLUMN = "idgruppe-idperson";

	/**
	 * Überprüft das Ergebnis des Server-zu-Client-Objektes auf Gueltigkeit der Werte in der Datenbank.
	 * 
	 * @param dataFromServer
	 *            Ergebnisobjekt des Gruppenmitgliedes mit allen zu überprüfenden Werten.
	 * @return GruppenmitgliedValidationException sofern auf dem Server ein Fehler bei dem Gruppenmitglied erkannt wurde oder <code>null</code> wenn keine weiteren Probleme mehr gefunden
	 *         wurden.
	 * @throws IllegalArgumentException
	 *             Wenn es null oder überhaupt kein Gruppenmitglied Objekt war, welches vom Server zurückkam.
	 */
	public GruppenmitgliedValidationException checkResultFromServerSideValidation(final Object dataFromServer) throws IllegalArgumentException {

		if (dataFromServer != null) {

			if (dataFromServer instanceof Gruppenmitglied) {
				final Gruppenmitglied gruppenMitgliedFromServer = (Gruppenmitglied) dataFromServer;

				// Only flag 'E' is inspected; any other flag yields null, meaning no error.
				switch (gruppenMitgliedFromServer.getFlag()) {
				// Wenn das Gruppenmitglied schon auf dem Server existiert wurde die ID gesetzt
				case 'E':
					// A non-null ID in the answer means this group and person are already linked.
					if (gruppenMitgliedFromServer.getID() != null) {
						// Hinzufügen des Fehlers, dass der Mitgliedeintrag schon besteht
						InvalidField invalidField = new InvalidField(GRUPPE_AND_PERSON_COLUMN, "groupAndPerson");
						invalidField.addErrorMessage(LangLoader.getTranslation("groupmemberAlreadyExists"));

						GruppenmitgliedValidationException gruppeValidationException = new GruppenmitgliedValidationException();
						gruppeValidationException.addInvalidField(invalidField);

						// The exception is returned, not thrown; the caller decides whether to
						// throw it.
						return gruppeValidationException;
					}
					break;
				}
			} else {
				throw new IllegalArgumentException("Die \u00fcbergebenen Daten (dataFromServer) waren kein Gruppenmitglied-Objekt.");
			}
		} else {
			throw new IllegalArgumentException("Die \u00fcbergebenen Daten (dataFromServer) waren null.");
		}

		return null;
	}
}
