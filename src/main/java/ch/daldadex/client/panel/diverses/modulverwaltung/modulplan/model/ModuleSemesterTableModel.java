/*
 * Table model with four column keys for the modules of one semester. getAllElements reads column 0
 * of every row into a new list, and addElement appends a row object directly and fires a data
 * change so attached tables redraw.
 */
package ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.model;

import ch.daldadex.together.gui.defaultJTable.DefaultTableModelNoId;

import java.util.ArrayList;
import java.util.List;

/**
 * Model für Tabellen, in denen Module nach Semester unterteilt auftreten
 * 
 * @param <T> Typ der Zeilenobjekte
 */
public class ModuleSemesterTableModel<T> extends DefaultTableModelNoId<T> {

	public static final String[] COLUM_NAMES = { "moduleName", "moduleNumber",
			"release", "gewichtung" };

	public ModuleSemesterTableModel() {
		super(COLUM_NAMES);
	}

	public List<T> getAllElements() {
		List<T> allModulelementsInModel = new ArrayList<T>();

		for (int i = 0; i < this.getRowCount(); i++) {

			// Column 0 is taken to hold the row object itself; the cast is unchecked, so another
			// object there fails only where the element is later used.
			T modulelementOnSpecificRow = (T) getValueAt(i, 0);
			allModulelementsInModel.add(modulelementOnSpecificRow);
		}
		return allModulelementsInModel;
	}

	public void addElement(T modulelement) {
		((java.util.Vector) super.dataVector).add(modulelement);
        fireTableDataChanged();
	}

}
