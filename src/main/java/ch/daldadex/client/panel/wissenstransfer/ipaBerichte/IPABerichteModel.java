/*
 * Table model with four named columns whose rows are IpaBericht objects. addElement appends one
 * report to the data vector and fires a full data-changed event, so the table and its sorter
 * redraw.
 */
package ch.daldadex.client.panel.wissenstransfer.ipaBerichte;

import ch.daldadex.together.gui.defaultJTable.DefaultTableModel;
import ch.daldadex.together.xsos.manipulateXSOS.IpaBericht;

public class IPABerichteModel extends DefaultTableModel {
	
	private static final String[] COLUMN_NAMES = {"candidate",
												  "date",
												  "reachedPoints",
												  "grade"};

	public IPABerichteModel() {
		super(COLUMN_NAMES);
	}
	
	/**
	 * add an entry to the underlying model
	 */
    public void addElement(IpaBericht ipabericht){
    	((java.util.Vector) dataVector).add(ipabericht);
    	this.fireTableDataChanged();
    }

}
