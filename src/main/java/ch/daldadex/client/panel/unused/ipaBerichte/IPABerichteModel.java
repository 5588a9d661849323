/*
 * Table model whose rows are whole IpaBericht objects under four column headings; the renderer
 * reads the field for each column.
 */
package ch.daldadex.client.panel.unused.ipaBerichte;

import ch.daldadex.together.ml.component.MLDefaultTableModel;
import ch.daldadex.together.xsos.manipulateXSOS.IpaBericht;

public class IPABerichteModel extends MLDefaultTableModel {

	private static final String[] COLUMN_NAMES = new String[]{"candidate", "date", "rating", "grade"};
	
	public IPABerichteModel(){
		super(COLUMN_NAMES, 0);
	}
	
	public void addElement(IpaBericht ipabericht){
		((java.util.Vector) dataVector).add(ipabericht);
	    fireTableDataChanged();
	}
	
	public Object getValueAt(int row, int column) {
	    // Ignores the column and returns the row's report, so every cell of a row holds the same
	    // object.
	    return dataVector.get(row);
	}

	public boolean isCellEditable(int row, int column) {
		return false;
	}

	public void clear() {
		dataVector.clear();
		fireTableDataChanged();
	}
	
}
