package ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.filterAndSorter;

import ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.models.PraesentationTableModel;

import java.util.Comparator;

import javax.swing.table.TableRowSorter;

/**
 * Der <code>PraesentationTableRowSorter</code> sortiert die zutreffenden Präsentationen in der Tabelle
 * 
 */
public class PraesentationTableRowSorter extends TableRowSorter<PraesentationTableModel> {
	
	/**
	 * Konstruktor des <code>PraesentationTableRowSorter</code>
	 * 
	 * @param model Das Datenmodell der Präsentationstabelle
	 */
	public PraesentationTableRowSorter(PraesentationTableModel model) {

		super(model);
	}

	/**
	 * Returns the comparator set for the column, so after setAllComparator every column uses a
	 * PraesentationComparator.
	 */
	@Override
	public Comparator<?> getComparator(int column) {

		return super.getComparator(column);
	}

	/**
	 * Jede Spalte erhält einen Komparator für ihre Spalte
	 */
	public void setAllComparator() {
		
		PraesentationTableModel model = this.getModel();
		// One comparator per model column, with the same numbering as PraesentationComparator.
		// Each column's values must therefore be Praesentation objects.
		int columns = model.getColumnCount();
		
		for (int i = 0; i < columns; i++) {
			
			PraesentationComparator praesentationComparator = new PraesentationComparator(i);
			this.setComparator(i, praesentationComparator);
		}
		
	}
}
