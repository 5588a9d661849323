/*
 * Narrows the Zeugnis overview table to one apprentice. When a new apprentice is chosen in the
 * search combo box, the Apprentice is stored in the shared row filter, and the table's row sorter
 * is told to re-check every row. The filter given here must therefore be the one the table's
 * sorter uses.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.event;

import ch.daldadex.client.gui.personComboBox.LernendeSearchComboBox;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.sorter.ZeugnisuebersichtTableRowFilter;
import ch.daldadex.together.gui.defaultJTable.DefaultJTable;
import ch.daldadex.together.gui.personComboBox.model.LernendeSearchComboBoxModel;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Verhilft dem Filter, nach Lernende zu suchen.
 * Der ausgewählte Lernende wird dem Filter übergeben, dann wird der Filter angewandt.
 */
public class ApprenticeZeugnisListener implements ItemListener {

	private LernendeSearchComboBox comboBox;
	private ZeugnisuebersichtTableRowFilter filter;
	private DefaultJTable table;

	public ApprenticeZeugnisListener(LernendeSearchComboBox comboBox,
			ZeugnisuebersichtTableRowFilter filter, DefaultJTable table) {
		this.comboBox = comboBox;
		this.filter = filter;
		this.table = table;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// Only SELECTED is handled because a selection change also fires DESELECTED for the
		// previous item, which would otherwise filter twice.
		if (e.getStateChange() == ItemEvent.SELECTED) {
			LernendeSearchComboBoxModel model = (LernendeSearchComboBoxModel) comboBox
					.getModel();
			if (e.getSource().equals(comboBox)) {
				// Assumes the combo box model holds Apprentice items; any other item type throws
				// ClassCastException here.
				Apprentice apprentice = (Apprentice) model.getSelectedItem();
				filter.setApprentice(apprentice);
				table.getRowSorter().allRowsChanged();
			}
		}

	}

}
