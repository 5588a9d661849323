package ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.model;

import ch.daldadex.together.gui.defaultJTable.DefaultTableModel;
import ch.daldadex.together.xsos.manipulateXSOS.Modulplan;

/**
 * Model für die Tabellen der Modulpläne
 * 
 */
public class ModulplanUebersichtTableModel extends DefaultTableModel {


	public static final String[] COLUMN_NAMES = { "moduleplanName", "creator" };

	/**
	 * Erstellt ein neues Tabellen-Model für die Modulpläne
	 */
	public ModulplanUebersichtTableModel() {
		super(COLUMN_NAMES);
	}

	/**
	 * Fires a full data-changed event so the overview table redraws after the removal.
	 */
	public void removeObject(Modulplan modulplan) {
		super.dataVector.remove(modulplan);
		fireTableDataChanged();
	}

}
