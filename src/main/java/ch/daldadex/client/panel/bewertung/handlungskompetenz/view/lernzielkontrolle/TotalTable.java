/*
 * Footer table that shows totals from a TotalTableModel. Passing a TotalTableModel to setModel
 * disables row selection, fixes every column from 1 onward at 75 px with centered text, and
 * right-aligns column 0. The constructor calls JTable's setModel directly, so the initial empty
 * model gets none of this formatting.
 */
package ch.daldadex.client.panel.bewertung.handlungskompetenz.view.lernzielkontrolle;

import ch.daldadex.client.panel.bewertung.handlungskompetenz.model.TotalTableModel;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * FooterTable which displays total infos of all Handlungsziele and Statis in
 * one table
 *
 */
public class TotalTable extends JTable {
	public TotalTable() {
		super.setModel(new TotalTableModel());
	}

	public void setModel(TotalTableModel totalTableModel) {

		super.setModel(totalTableModel);
		setRowSelectionAllowed(false);

		// CenterAlignment of Status
		DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
		centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);

		// Center Alignment Columns
		if (totalTableModel.getColumnCount() > 0) {
			// Counts down from the last column to 1; with 4 columns, columns 3, 2 and 1 get the 75
			// px width the status columns of the lernzielkontrolleTable also use.
			for (int column = totalTableModel.getColumnCount() - 1; column >= 1; column--) {
				getColumnModel().getColumn(column).setMaxWidth(75);
				getColumnModel().getColumn(column).setMinWidth(75);
				getColumnModel().getColumn(column)
						.setCellRenderer(centerRenderer);
			}
		}
		// Right Alignment Column one
		DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
		rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);

		// A model with no columns has no column 0, so the check avoids requesting it.
		if (getColumnModel().getColumnCount() > 0)
			getColumnModel().getColumn(0).setCellRenderer(rightRenderer);

	}

}
