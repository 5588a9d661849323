/*
 * Table model holding one GradeAverage per row, with two columns, "average" and "grade", both read
 * from the same row object.
 */
package ch.daldadex.client.panel.unused.certificateManagement.pdf.modulbaukasten;

import ch.daldadex.client.panel.unused.certificateManagement.zeugnisPanel.GradeAverage;
import ch.daldadex.together.ml.component.MLDefaultTableModel;

public class AverageTableModel extends MLDefaultTableModel{
	private static String[] columnNames = new String[]{"average", "grade"};
	
	public AverageTableModel() {
		super(columnNames, 0);
	}
	
	/**
	 * Appends straight into the inherited data vector; no table change event is fired.
	 */
	public void addElement(GradeAverage average){
		((java.util.Vector) dataVector).add(average);
	}
	
	/**
	 * The column is ignored: the whole GradeAverage for the row is returned, and the renderer
	 * chooses which field to show by column.
	 */
	@Override
	public GradeAverage getValueAt(int row, int column){
		return (GradeAverage) ((java.util.Vector) dataVector).get(row);
	}
}
