package ch.daldadex.together.gui.defaultJTable;

import ch.daldadex.together.ml.component.MLDefaultTableModel;

import javax.swing.JTable;

/**
 * This is a default JTable. The difference to {@link JTable} is,
 * that there is always a DB-ID-Column at the beginning of the table with a fixed
 * width.
 */
public class DefaultJTable extends JTable{
/*******************************************************************************
 * constants
 ******************************************************************************/
	public static final int WIDTH_COLUMN_ID = 60;

/*******************************************************************************
 * constructor
 ******************************************************************************/
	public DefaultJTable(MLDefaultTableModel tableModel) {
		// The ID column is always model column 0, so its width is pinned right after the model is
		// attached.
		super(tableModel);
		setIDColumnWidth();
	}

	public DefaultJTable(){
		super();
		if (getColumnCount() > 0) {
			setIDColumnWidth();
		}
	}

	private void setIDColumnWidth(){
		// Equal max and min widths fix column 0 at 60 pixels, so neither the user nor auto-resize
		// can change it. The table must already have at least one column here.
		getColumnModel().getColumn(0).setMaxWidth(WIDTH_COLUMN_ID);
		getColumnModel().getColumn(0).setMinWidth(WIDTH_COLUMN_ID);
	}

	/**
	 * Sets the preferredSize of <code>column</code> to <code>columnWidthPercentage</code> of the overall <code>tableWidth</code>
	 * 
	 * @param tableWidth the overall table width
	 * @param column the column to set the with for
	 * @param columnWidthPercentage the percentage (float value, means 1f would be 100%) of the overall table width
	 */
	public void setTableColumnPreferredSize(int tableWidth, int column, float columnWidthPercentage){
		// For example, 500 * 0.25f gives 125, and 333 * 0.5f gives 166.5, which Math.round turns
		// into 167. Only the preferred width is set, so the layout may still stretch or shrink the
		// column.
		getColumnModel().getColumn(column).setPreferredWidth(Math.round(tableWidth * columnWidthPercentage));
	}

}
