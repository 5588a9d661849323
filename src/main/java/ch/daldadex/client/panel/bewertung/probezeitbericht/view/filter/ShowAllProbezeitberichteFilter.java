package ch.daldadex.client.panel.bewertung.probezeitbericht.view.filter;

import javax.swing.RowFilter;
import javax.swing.table.TableModel;

/**
 * Dieser Filter nimmt alle Zeilen an und bearbeitet sie nicht weiter.
 */
public class ShowAllProbezeitberichteFilter extends RowFilter<TableModel, Object> {

	/** 
	 * Liefert true zurück, weil alle Zeilen akzeptiert werden,
	 * egal über welche Einträge/Column sie als Entry verfügen.
	 */
	@Override
	public boolean include(Entry<? extends TableModel, ? extends Object> entry) {
		// No column value is read, so rows with empty or null cells are shown as well.
		return true;
	}
	
}
