package ch.daldadex.client.gui.lernortComboBox.renderer;

import ch.daldadex.together.gui.searchBox.XSOSComboRenderer;
import ch.daldadex.together.xsos.generatedXSOS.Lernort;
import ch.daldadex.together.xsos.system.XSOS;

/**
 * Dieser Renderer wird im Modulelement-Assistenten dazu verwendet, sich um die
 * Darstellung der Lernorte in der ComboBox zu kuemmern.
 * 
 * 
 */
public class LernortComboBoxRenderer extends XSOSComboRenderer {
	
	@Override
	public String getString(XSOS<?> xsos) {
		if (xsos instanceof Lernort) {
			Lernort lernort = (Lernort) xsos;
			return lernort.getLernortsname();
		}
		// Anything that is not a Lernort, including null, is shown as a single blank.
		return " ";
	}
	
	@Override
	public String[] getSearchKeys() {
		String[] sorters = {"name"};
		return sorters;
	}
}
