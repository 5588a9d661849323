package ch.daldadex.client.panel.stammdaten.gruppe.validation;

import ch.daldadex.together.net.exception.XSOSValidationException;
import ch.daldadex.together.xsos.manipulateXSOS.DaldaDexModulEinstellungWert;

import java.util.Vector;

/**
 * Die DaldaDexModulEinstellungValidationException-Klasse leitet sich von XSOSValidationException ab und dient zum DaldaDexModulEinstellung spezifischen Werfen einer Exception bei einer
 * fehlschlagenden Validierung.
 * Sie traegt zusaetzlich die vom Server gemeldeten Modulwerte, damit in den DaldaDexModulEinstellung-spezifischen
 * Exception-Catch-Bloecken die entsprechenden DaldaDexModulEinstellung-Validierungskorrekturen durchgefuehrt werden koennen.
 * 
 */
public class DaldaDexModulEinstellungValidationException extends XSOSValidationException {

	/**
	 * Liste der Modulwerte.
	 */
	public Vector<DaldaDexModulEinstellungWert> werte;

	/**
	 * Modulwert.
	 */
	public DaldaDexModulEinstellungWert wert;

}
