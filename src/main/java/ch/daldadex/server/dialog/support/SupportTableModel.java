package ch.daldadex.server.dialog.support;

import ch.daldadex.together.ml.component.MLDefaultTableModel;

/**
 * <code>SupportTableModel</code> stellt das DataModel fuer alle Support Tickets dar
 *
 */
public class SupportTableModel extends MLDefaultTableModel {

	/**
	 * Der Parameter für den Konstruktor sind die TableKopftitel
	 * @param	titles		der Kopftitel
	 */
	public SupportTableModel (String []titles) {
		// init Object
		super (titles, 0);
	}

	
	/**
     * Keine Tabellen-Zelle lässt sich editieren.
     * @param row		Reihe
     * @param column	Spalte
     */
	public boolean isCellEditable (int row, int column) {
		// Always false, so no cell of the ticket table can be edited, whatever the row or column.
		return false;
	}
}
