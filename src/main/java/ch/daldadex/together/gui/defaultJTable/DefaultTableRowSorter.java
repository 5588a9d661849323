/*
 * Makes column 0, which holds XSOS objects, sort by numeric DB ID instead of the default ordering.
 */
package ch.daldadex.together.gui.defaultJTable;

import ch.daldadex.together.xsos.system.XSOS;

import java.util.Comparator;

import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class DefaultTableRowSorter extends TableRowSorter<TableModel> {
	public DefaultTableRowSorter(TableModel tableModel){
		super(tableModel);

		// XSOS or subclasses are now sorted by their DB-ID
		setComparator(DefaultTableCellRenderer.COLUMN_DB_ID, new Comparator<XSOS>(){
			@Override
			public int compare(XSOS xsos1, XSOS xsos2) {
				// Parsing to int puts "9" before "10", and a non-numeric ID throws
				// NumberFormatException while sorting.
				Integer id1 = Integer.parseInt(xsos1.getID());
				Integer id2 = Integer.parseInt(xsos2.getID());
				return id1.compareTo(id2);
			}
		});
	}
}
