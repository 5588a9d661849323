/*
 * Toggles the row filter of a table's TableRowSorter between a filter showing only pending reports
 * and one showing all reports, based on item selection events.
 */
package ch.daldadex.client.panel.bewertung.probezeitbericht.event;

import ch.daldadex.client.panel.bewertung.probezeitbericht.view.filter.ShowAllProbezeitberichteFilter;
import ch.daldadex.client.panel.bewertung.probezeitbericht.view.filter.ShowPendingProbezeitberichteFilter;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class PendingFilterItemListener implements ItemListener{

	private TableRowSorter<TableModel> sorter;
	private ShowPendingProbezeitberichteFilter showPendingProbezeitberichteFilter;
	private ShowAllProbezeitberichteFilter showAllProbezeitberichteFilter;

	/**
	 * Hauptkonstruktor der Klasse.
	 * @param sorter Das TableRowSorter-Objekt, welcher zum sorieren der Tabelle verwendet wird.
	 */
	public PendingFilterItemListener(TableRowSorter<TableModel> sorter) {

		this.sorter = sorter;
		// Both filter instances are created once here and reused on every toggle.
		showPendingProbezeitberichteFilter = new ShowPendingProbezeitberichteFilter();
		showAllProbezeitberichteFilter = new ShowAllProbezeitberichteFilter();
	}
	
	@Override
	public void itemStateChanged(ItemEvent e) {
		// Any state other than SELECTED, that is DESELECTED, restores the show-all filter. Setting
		// a new filter on the sorter makes it filter the table rows again.
		if(e.getStateChange() == ItemEvent.SELECTED) {
			sorter.setRowFilter(showPendingProbezeitberichteFilter);
		} else {
			sorter.setRowFilter(showAllProbezeitberichteFilter);
		}
		
	}

}
