/*
 * Renders Nation objects in a searchable combo box by their name, with "name" as the only search
 * key.
 */
package ch.daldadex.client.panel.stammdaten.personalwesen.renderer;

import ch.daldadex.together.gui.searchBox.XSOSComboRenderer;
import ch.daldadex.together.xsos.manipulateXSOS.Nation;
import ch.daldadex.together.xsos.system.XSOS;

public class NationComboBoxRenderer extends XSOSComboRenderer {
	private final String[] SORTERS = {"name"};
	@Override
	public String getString(XSOS<?> xsos) {
		if ( xsos instanceof Nation) {
			Nation nation = (Nation) xsos;
			return nation.getName();
		}
		// Any other object logs its class name to standard output and is shown by its toString
		// text.
		System.out.println(xsos.getClass().getName());
		return xsos.toString();
	}

	@Override
	public String[] getSearchKeys() {
		return SORTERS;
	}

}
