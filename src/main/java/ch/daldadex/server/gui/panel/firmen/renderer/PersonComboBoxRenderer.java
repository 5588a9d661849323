/*
 * Turns an XSOS value into combo box text. A Person shows as Vorname and Nachname joined by one
 * space, and any other value falls back to its toString.
 */
package ch.daldadex.server.gui.panel.firmen.renderer;

import ch.daldadex.together.gui.searchBox.XSOSComboRenderer;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.system.XSOS;

public class PersonComboBoxRenderer extends XSOSComboRenderer {

	@Override
	public String getString(XSOS<?> xsos) {
		if (xsos instanceof Person) {
			return ((Person) xsos).getVorname() + " " + ((Person) xsos).getNachname();
		} else {
			return xsos.toString();
		}
	}

	@Override
	public String[] getSearchKeys() {
		return null;
	}
}
