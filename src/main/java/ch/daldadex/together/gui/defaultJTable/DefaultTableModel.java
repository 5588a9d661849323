package ch.daldadex.together.gui.defaultJTable;

import ch.daldadex.together.ml.component.MLDefaultTableModel;
import ch.daldadex.together.xsos.system.XSOS;

import java.util.Vector;

/**
 * This is the default TableModel for XSOS objects.
 * The other columns are defined with columnNames.
 * Which value is used for each of these columns, has to be defined
 * in each subclass.
 *
 */
public class DefaultTableModel extends MLDefaultTableModel{

	/*******************************************************************************
	 * constants
	 ******************************************************************************/
	private static final String[] COLUMN_NAMES = {"databaseID"};

	/*******************************************************************************
	 * constructor
	 ******************************************************************************/
	public DefaultTableModel(String[] moreColumnNames) {
		// The model starts with zero rows. Column 0 is always "databaseID", followed by the
		// caller's names.
		super(prepareTableColumnNames(moreColumnNames),0);
	}

	private static String[] prepareTableColumnNames(String[] moreColumnNames){
		// For example, {"name","date"} becomes {"databaseID","name","date"}. A null array throws a
		// NullPointerException.
		String[] returnArray = new String[moreColumnNames.length+1];

		returnArray[0] = COLUMN_NAMES[0];

		int i = 1;
		for(String columnName: moreColumnNames){
			returnArray[i] = columnName;
			i++;
		}

		return returnArray;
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
		// Each row of dataVector is the XSOS itself, so the same object is returned for every
		// column. An out-of-range model row returns null instead of throwing.
		if(row >= 0 && dataVector.size() > row) return dataVector.get(row);
		else return null;
	}

	/**
	 * Get row from passed <code>xsos</code> object
	 * @param xsos
	 * @return row or -1 if xsos could not be found.
	 */
	public int getRowFromXSOS(XSOS xsos){
		int i = 0;
		if(xsos != null){
			// Every dataVector element must be an XSOS, or the loop fails with a
			// ClassCastException. Rows are matched by equal getID(), not identity, and the first
			// match wins.
			for(XSOS xsosToCheck : (Vector<XSOS>) (Vector) dataVector){
				if(xsosToCheck.getID().equals(xsos.getID())) return i;
				i++;
			}
		}
		return -1;
	}

	@Override
	public boolean isCellEditable(int row, int column){
		// No cell is ever editable.
		return false;
	}
}
