package ch.daldadex.client.gui.xelhamodulComboBox.renderer;

import ch.daldadex.together.gui.searchBox.XSOSComboRenderer;
import ch.daldadex.together.xsos.manipulateXSOS.DaldaDexModul;
import ch.daldadex.together.xsos.system.XSOS;

/**
 * Renderer für die ComboBox, welche alle {@link DaldaDexModul} anzeigt.
 * 
 */
public class DaldaDexModulComboBoxRenderer extends XSOSComboRenderer{

	/**
	 * Gibt den anzuzeigenden Text zurück: bei einem {@link DaldaDexModul} dessen Namen, sonst
	 * {@link Object#toString()}.
	 * 
	 * @param xsos Objekt, welches angezeigt werden soll
	 */
	public String getString(XSOS<?> xsos) {
		if (xsos instanceof DaldaDexModul) {
			DaldaDexModul xelhamodul = (DaldaDexModul) xsos;
			return xelhamodul.getName();

		}
		// A null argument reaches toString and throws a NullPointerException.
		return xsos.toString();
	}

	public String[] getSearchKeys() {
		// Module entries offer no search keys. Null is returned, not an empty array.
		return null; // Hier keine
	}
}
