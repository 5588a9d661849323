package ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.model;

import ch.daldadex.together.gui.defaultJTable.DefaultTableModel;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;

/*********************************************
 * ModuluebersichtTableModel
 *
 * TableModel für JTable auf der Modulübersicht.
 ********************************************/
public class ModuluebersichtTableModel extends DefaultTableModel {

	/**
	 * The superclass receives these five names in this order, so the column order follows this
	 * array.
	 */
	public static final String[] COLUM_NAMES = {"moduleName",
											     "moduleNumber",
											     "version",
											     "lernort",
											     "modulArt" };

	public ModuluebersichtTableModel() {
		super(COLUM_NAMES);
	}

	/**
	 * removeElement()
	 *
	 * Diese Methode entfernt das übergebene Modulelement aus dem
	 * Daten-Vector und aktualisiert die Tabelle.
	 *
	 * @param modulelement Modulelement welches aus der Tabelle entfernt werden soll
	 */
	public void removeElement(Modulelement modulelement) {
		// Vector.remove(Object) removes the first element equal to the argument. If there is none,
		// nothing is removed, but the table is still refreshed.
		this.dataVector.remove(modulelement);
		this.fireTableDataChanged();
	}
	
}
