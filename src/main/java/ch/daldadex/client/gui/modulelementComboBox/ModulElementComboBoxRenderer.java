package ch.daldadex.client.gui.modulelementComboBox;

import ch.daldadex.together.gui.searchBox.XSOSComboRenderer;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;
import ch.daldadex.together.xsos.system.XSOS;

/**
 * Shows Modulelement entries as "[Abkuerzung] Modulname".
 */
public class ModulElementComboBoxRenderer extends XSOSComboRenderer{

	/**
	 * Liefert den Anzeigetext. Nur Objekte der Klasse Modulelement mit einer ID ungleich "-1" werden beruecksichtigt.
	 */
	@Override
	public String getString(XSOS<?> xsos) {
		// Other objects, null, and an element with ID "-1" render as empty text.
		if(xsos instanceof Modulelement && !xsos.getID().equals("-1")){
			Modulelement modulElement = (Modulelement) xsos;
			return "[" + modulElement.getAbkuerzung() + "] " + modulElement.getModulname();
		}
		return "";
	}

	@Override
	public String[] getSearchKeys() {
		return null;
	}
	
	
	
}
