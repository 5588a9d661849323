package ch.daldadex.client.panel.stammdaten.gruppe.validation;

import ch.daldadex.together.xsos.manipulateXSOS.DaldaDexModulEinstellungWert;

/**
 * Der DaldaDexModulEinstellungServerSideValidator validiert das Server-seitige Ergebnis fuer eine DaldaDexModuleinstellung.
 * 
 */
public class DaldaDexModulEinstellungServerSideValidator {

	/**
	 * Ueberprueft das Ergebnis des Server-zu-Client-Objektes auf Gueltigkeit der Werte in der Datenbank.
	 * 
	 * @param dataFromServer
	 *            Ergebnisobjekt der DaldaDexModulEinstellung mit allen zu ueberpruefenden Werten.
	 * @return <code>null</code>, sofern kein Fehler erkannt wurde.
	 * @throws IllegalArgumentException
	 *             Wenn es null oder ueberhaupt kein DaldaDexModulEinstellungWert Objekt war, welches vom Server zurueckkam.
	 * @throws DaldaDexModulEinstellungValidationException
	 *             Sofern auf dem Server ein Fehler bei der DaldaDexModulEinstellung erkannt wurde.
	 */
	public DaldaDexModulEinstellungValidationException checkResultFromServerSideValidation(final Object dataFromServer) throws IllegalArgumentException, DaldaDexModulEinstellungValidationException {

		if (dataFromServer != null) {

			if (dataFromServer instanceof DaldaDexModulEinstellungWert) {
				final DaldaDexModulEinstellungWert moduleinstellungWertFromServer = (DaldaDexModulEinstellungWert) dataFromServer;

				// Only flag 'G' is inspected. Any other flag, or 'G' with an empty list and no ID,
				// returns null.
				switch (moduleinstellungWertFromServer.getFlag()) {
				// Prueft Modulwerte.
				case 'G':
					// A non-empty list takes precedence over the ID; werte is set and wert stays
					// null. getObjects() must not be null here.
					if (moduleinstellungWertFromServer.getObjects().size() > 0) {
						final DaldaDexModulEinstellungValidationException moduleinstellungValidationException = new DaldaDexModulEinstellungValidationException();
						moduleinstellungValidationException.werte = moduleinstellungWertFromServer.getObjects();

						// Errors are thrown rather than returned, so this method never returns
						// anything but null.
						throw moduleinstellungValidationException;
					} else if (moduleinstellungWertFromServer.getID() != null) {
						// Reached only with an empty list and a set ID; the answer itself goes
						// into wert and werte stays null.
						final DaldaDexModulEinstellungValidationException moduleinstellungValidationException = new DaldaDexModulEinstellungValidationException();
						moduleinstellungValidationException.wert = moduleinstellungWertFromServer;

						throw moduleinstellungValidationException;
					}
					break;
				}
			} else {
				throw new IllegalArgumentException("Die \u00fcbergebenen Daten (dataFromServer) waren kein DaldaDexModulEinstellungWert-Objekt.");
			}
		} else {
			throw new IllegalArgumentException("Die \u00fcbergebenen Daten (dataFromServer) waren null.");
		}

		return null;

	}

}
