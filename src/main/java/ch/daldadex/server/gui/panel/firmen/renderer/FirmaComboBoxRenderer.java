/*
 * Turns an XSOS value into the text a combo box shows. A Company is shown by its company name, and
 * any other value falls back to its toString.
 */
package ch.daldadex.server.gui.panel.firmen.renderer;

import ch.daldadex.together.gui.searchBox.XSOSComboRenderer;
import ch.daldadex.together.xsos.manipulateXSOS.Company;
import ch.daldadex.together.xsos.system.XSOS;

public class FirmaComboBoxRenderer extends XSOSComboRenderer {

	@Override
	public String getString(XSOS<?> xsos) {
		if (xsos instanceof Company) {
			return ((Company) xsos).getCompanyname();
		} else {
			return xsos.toString();
		}
	}

	@Override
	public String[] getSearchKeys() {
		return null;
	}
}
