/*
 * Turns an XSOS value into combo box text. A Relationshiptype shows its name and any other value
 * its toString, while getSearchKeys returns null.
 */
package ch.daldadex.server.gui.panel.firmen.renderer;

import ch.daldadex.together.gui.searchBox.XSOSComboRenderer;
import ch.daldadex.together.xsos.manipulateXSOS.Relationshiptype;
import ch.daldadex.together.xsos.system.XSOS;

public class RelationshiptypeComboBoxRenderer extends XSOSComboRenderer {

	@Override
	public String getString(XSOS<?> xsos) {
		if (xsos instanceof Relationshiptype) {
			return ((Relationshiptype)xsos).getName();
		} else {
			return xsos.toString();
		}
	}

	@Override
	public String[] getSearchKeys() {
		return null;
	}
}
