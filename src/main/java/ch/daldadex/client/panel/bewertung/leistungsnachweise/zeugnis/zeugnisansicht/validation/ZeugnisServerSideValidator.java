/*
 * Builds a lookup request for the server and reads its reply to learn whether a report is stored
 * for an apprentice and semester. getZeugnisToSendToServer copies only the apprentice and semester
 * into a new Zeugnis, with ID "-1" and the lookup flag. checkResultFromServerSideValidation takes
 * the reply and signals a match by returning an exception object, and no match by returning null.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.validation;

import ch.daldadex.together.xsos.manipulateXSOS.Zeugnis;

/**
 * Hat keine Member-Felder. Ergo ist stateless.
 * 
 *
 */
public class ZeugnisServerSideValidator {

	public Zeugnis getZeugnisToSendToServer(Zeugnis zeugnis){
			Zeugnis zeugnisToCheck = new Zeugnis();
			zeugnisToCheck.setID("-1");
			zeugnisToCheck.setIdapprentice(zeugnis.getIdapprentice());
			zeugnisToCheck.setZeugnissemester(zeugnis.getZeugnissemester());
			zeugnisToCheck.setFlag(Zeugnis.GET_ZEUGNIS_BY_APPRENTICE_AND_SEMESTER);
		
		return zeugnisToCheck;
	}

	public ZeugnisValidationException checkResultFromServerSideValidation(
			Object dataFromServer) throws IllegalArgumentException{
		
		if (dataFromServer != null) {

			if (dataFromServer instanceof Zeugnis) {
				Zeugnis zeugnisFromServer = (Zeugnis) dataFromServer;

				// A missing id is set to "-1" so the equals call below never sees null and counts
				// the reply as no match.
				if (zeugnisFromServer.getID() == null) {
					zeugnisFromServer.setID("-1");
				}
				switch (zeugnisFromServer.getFlag()) {
				case Zeugnis.GET_ZEUGNIS_BY_APPRENTICE_AND_SEMESTER:
					// Any other id means the server returned a stored report, and the caller gets
					// an exception object with no invalid fields instead of null.
					if (!zeugnisFromServer.getID().equals("-1")  ) {
						return new ZeugnisValidationException();
					}
					break;

				default:
					// Replies carrying any other flag are not judged and yield null, the same as a
					// lookup that found nothing.
					return null;
				}
			} else {
				throw new IllegalArgumentException(
						"Die übergebenen Daten waren kein Zeugnis-Objekt.");
			}
		} else {
			throw new IllegalArgumentException(
					"Die übergebenen Daten waren null.");
		}
		return null;
	}
	
}
