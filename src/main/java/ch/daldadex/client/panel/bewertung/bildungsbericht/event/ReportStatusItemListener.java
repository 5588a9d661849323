package ch.daldadex.client.panel.bewertung.bildungsbericht.event;

import ch.daldadex.client.panel.bewertung.bildungsbericht.view.rowSorter.ReportTableRowFilter;
import ch.daldadex.together.ml.component.MLJComboBox;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.RowSorter;

/**
 * ItemListener der Status ComboBox im Report.
 *
 */
public class ReportStatusItemListener implements ItemListener {

	/** Referenz auf den Rowfilter der Table. */
	private ReportTableRowFilter filter;
	/** Referenz auf den TableSorter des Reports. */
	private RowSorter<?> sorter;
	/** Referenz auf die ComboBox. */
	private MLJComboBox comboBox;
	
	/**
	 * Konstruktor.
	 *
	 * @param filter Referenz auf den Rowfilter der Table
	 * @param sorter Referenz auf den TableSorter der Table
	 * @param comboBox Referenz auf die ComboBox, die den Status der Leistungszielen enthält
	 */
	public ReportStatusItemListener(ReportTableRowFilter filter, RowSorter<?> sorter, MLJComboBox comboBox) {
		this.filter = filter;
		this.sorter = sorter;
		this.comboBox = comboBox;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// Also reacts when nothing is selected. getSelectedIndex then returns -1, and that value
		// is passed to the filter. allRowsChanged makes the sorter re-run the filter on every row.
		if (e.getStateChange() == ItemEvent.SELECTED || comboBox.getSelectedItem() == null) {
			// Status in der Filter setzen
			filter.setSelectedStatus(comboBox.getSelectedIndex());
			// Filter aktualisieren
			sorter.allRowsChanged();
		}
	}

}
