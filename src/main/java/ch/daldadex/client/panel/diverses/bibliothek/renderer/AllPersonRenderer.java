package ch.daldadex.client.panel.diverses.bibliothek.renderer;

import ch.daldadex.together.gui.searchBox.XSOSComboRenderer;
import ch.daldadex.together.interfaces.PersonName;
import ch.daldadex.together.xsos.system.XSOS;

/**
 * Diese Klasse ist für die Darstellung eines User-Objekts innerhalb von Combo-Boxen zusammen mit der default
 * Combo-Box Suche.
 * 
 */
public class AllPersonRenderer extends XSOSComboRenderer {

	@Override
	public String getString(XSOS<?> anObject) {
		// PersonName objects show their names; every other XSOS object falls back to its toString
		// text.
		if (anObject instanceof PersonName)
			return ((PersonName) anObject).getNames();
		else{
			return anObject.toString();
		}
	}

	/**
	 * Kein Suche eingebaut
	 */
	@Override
	public String[] getSearchKeys() {
		return null;
	}
}
