package ch.daldadex.together.gui.defaultJTable;

import ch.daldadex.together.ml.component.MLDefaultTableModel;
import ch.daldadex.together.xsos.system.XSOS;

import java.util.Vector;

/**
 * This is the default TableModel for XSOS objects.
 * The other columns are defined with columnNames.
 * In contrast to {@link DefaultTableModel} no ID column is added
 * in front of the passed column names.
 * 
 * Which value is used for each of these columns, has to be defined
 * in each subclass.
 *
 */
public class DefaultTableModelNoId<T> extends MLDefaultTableModel{
	/*******************************************************************************
	 * constants
	 ******************************************************************************/
	private static final long serialVersionUID = 2029358427082181355L;

	/*******************************************************************************
	 * constructor
	 ******************************************************************************/
	public DefaultTableModelNoId(String[] moreColumnNames) {
		// The names are used as given, so column 0 is the caller's first name and not an ID
		// column.
		super(moreColumnNames,0);
	}

/*******************************************************************************
 * methods
 ******************************************************************************/
	/**
	 * Gets the item at row which is located in dataVector.
	 * @param row the row to get the XSOS for (in the table, could be sorted)
	 */
	@Override
	public Object getValueAt(int row, int column){
		// The same XSOS is returned for every column of the row. A row outside 0..size-1 returns
		// null.
		if(row >= 0 && dataVector.size() > row) return dataVector.get(row);
		else return null;
	}

	public int getRowFromXSOS(XSOS<T> xsos){
		int i = 0;
		if(xsos != null){
			// Every dataVector element must be an XSOS, or a ClassCastException is thrown. The
			// first row whose getID() equals the argument's is returned.
			for(XSOS<T> xsosToCheck : (Vector<XSOS<T>>) (Vector) dataVector){
				if(xsosToCheck.getID().equals(xsos.getID())) return i;
				i++;
			}
		}
		return -1;
	}

	@Override
	public boolean isCellEditable(int row, int column){
		// The model is read-only.
		return false;
	}
}
