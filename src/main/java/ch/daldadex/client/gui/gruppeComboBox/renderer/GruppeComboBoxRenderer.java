package ch.daldadex.client.gui.gruppeComboBox.renderer;

import ch.daldadex.together.gui.searchBox.XSOSComboRenderer;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;
import ch.daldadex.together.xsos.system.XSOS;

/**
 * Der Standard-Renderer fuer eine GruppeComboBox
 */
public class GruppeComboBoxRenderer extends XSOSComboRenderer {

	/**
	 * Liefert den Namen der Gruppe, falls es sich bei dem uebergebenem
	 * Objekt um eine Gruppe handelt
	 */
	@Override
	public String getString(XSOS<?> data) {
		// Gruppe objects show their group name. Any other XSOS value falls back to toString().
		if (data instanceof Gruppe) {
			return ((Gruppe) data).getGruppenname();
		}

		return data.toString();
	}

	@Override
	public String[] getSearchKeys() {
		// This box offers no search keys.
		return null;
	}
}
