/*
 * Keeps the overview filter in step with the term spinner. Each spinner change reads the model's
 * current number, stores it as the filter's semester and has the table's row sorter re-run the
 * filter over all rows.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.event;

import ch.daldadex.client.gui.termSpinner.TermSpinner;
import ch.daldadex.client.gui.termSpinner.TermSpinnerModel;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.sorter.ZeugnisuebersichtTableRowFilter;
import ch.daldadex.together.gui.defaultJTable.DefaultJTable;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Übergibt das im Spinner gewählte Semester dem Filter und wendet den Filter an.
 */
public class SemesterAuswahlChangeListener implements ChangeListener {

	private DefaultJTable table;
	private TermSpinner termSpinner;
	private ZeugnisuebersichtTableRowFilter rowFilter;

	public SemesterAuswahlChangeListener(DefaultJTable table,
			TermSpinner termSpinner, ZeugnisuebersichtTableRowFilter rowFilter) {
		this.table = table;
		this.termSpinner = termSpinner;
		this.rowFilter = rowFilter;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		TermSpinnerModel model = (TermSpinnerModel) termSpinner.getModel();
		int value = model.getNumber();
		
		rowFilter.setSemester(value);
		// Without this call the new semester sits in the filter, but the visible rows stay as they
		// were until the sorter next refilters.
		table.getRowSorter().allRowsChanged();

	}
}
