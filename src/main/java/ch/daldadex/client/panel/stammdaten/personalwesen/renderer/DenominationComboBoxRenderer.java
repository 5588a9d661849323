/*
 * Supplies a combo box renderer that returns null as the display text and null as the search keys
 * for every object.
 */
package ch.daldadex.client.panel.stammdaten.personalwesen.renderer;

import ch.daldadex.together.gui.searchBox.XSOSComboRenderer;
import ch.daldadex.together.xsos.system.XSOS;

public class DenominationComboBoxRenderer extends XSOSComboRenderer {

	@Override
	public String getString(XSOS<?> xsos) {
		return null;
	}

	@Override
	public String[] getSearchKeys() {
		return null;
	}

}
