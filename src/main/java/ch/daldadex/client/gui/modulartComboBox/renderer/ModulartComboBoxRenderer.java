package ch.daldadex.client.gui.modulartComboBox.renderer;

import ch.daldadex.together.gui.searchBox.XSOSComboRenderer;
import ch.daldadex.together.xsos.generatedXSOS.Modulart;
import ch.daldadex.together.xsos.system.XSOS;

/**
 * Dieser Renderer wird im Modulelement-Assistenten dazu verwendet, sich um die
 * Darstellung der Modularten in der ComboBox zu kuemmern.
 * 
 * 
 */
public class ModulartComboBoxRenderer extends XSOSComboRenderer {
	
	@Override
	public String getString(XSOS<?> xsos) {
		if (xsos instanceof Modulart) {
			Modulart modulart = (Modulart) xsos;
			return modulart.getModulartname();
		}
		// Anything that is not a Modulart, including null, is shown as a single blank.
		return " ";
	}
	
	@Override
	public String[] getSearchKeys() {
		String[] sorters = {"name"};
		return sorters;
	}
}
