package ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.model;

import ch.daldadex.together.gui.defaultJTable.DefaultTableModelNoId;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;

/**
 * Model für die Tabelle, in der die verfügbaren Module angezeigt werden
 * 
 * @param <T> Typ der Zeilenobjekte
 */
public class ModuleListTableModel<T> extends DefaultTableModelNoId<T> {

	private static final long serialVersionUID = 2795263644088114499L;

	/**
	 * The order must match the column constants in ModuleListTableRenderer: name 0, number 1,
	 * release 2.
	 */
	public static final String[] COLUM_NAMES = { "moduleName", "moduleNumber",
			"release" };

	/**
	 * Erstellt ein Tabellenmodel für den ModuleList-Tables
	 */
	public ModuleListTableModel() {
		super(COLUM_NAMES);
	}

	/**
	 * Fires a full data-changed event so the table redraws after the removal.
	 */
	public void removeElement(Modulelement modulelement) {
		super.dataVector.remove(modulelement);
		fireTableDataChanged();
	}
}
