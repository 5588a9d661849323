package ch.daldadex.client.panel.bewertung.beobachtung.event;

import ch.daldadex.client.panel.bewertung.beobachtung.view.field.BeobachtungEdit;
import ch.daldadex.client.panel.bewertung.beobachtung.view.filter.BeobachtungFilter;
import ch.daldadex.client.panel.bewertung.beobachtung.view.filter.FilteringPanel;
import ch.daldadex.client.panel.bewertung.beobachtung.view.manage.BeobachtungTable;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * Listener der Events des Filter Panels empfaengt
 */
public class FilterListener implements ChangeListener, ActionListener {

	private TableRowSorter<TableModel> tableSorter;
	private BeobachtungFilter beobachtungFilter;
	private BeobachtungEdit beobachtungEdit;
	private BeobachtungTable beobachtungTable;
	
	/**
	 * Zum Filtern einer Tabelle mit Beobachtungen
	 *
	 * @param tableSorter der Tablemodel mit TableRowSorter
	 * @param filteringPanel filterpanel das Events sendet
	 * @param beobachtungEditPanel beobachtungEditPanel
	 * @param beobachtungTable beobachtungTable
	 */
	public FilterListener(TableRowSorter<TableModel> tableSorter, FilteringPanel filteringPanel, BeobachtungEdit beobachtungEditPanel, BeobachtungTable beobachtungTable){
		this.tableSorter = tableSorter;
		// The filter reads its criteria from the filtering panel, so one instance is created here
		// and reused for every event.
		this.beobachtungFilter = new BeobachtungFilter(filteringPanel);
		this.beobachtungEdit = beobachtungEditPanel;
		this.beobachtungTable = beobachtungTable;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		// Setting the filter again makes the sorter re-evaluate all rows against the panel's
		// current values.
		tableSorter.setRowFilter(beobachtungFilter);
		// Refiltering can hide the selected row, so the edit panel is brought in line with the
		// selection afterwards.
		clearIfEmpty();
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		tableSorter.setRowFilter(beobachtungFilter);
		clearIfEmpty();
	}
	
	// Wenn keine Zeile mehr gewählt ist, dann leere content,
	// sonst zeige die gewählte Beobachtung an
	private void clearIfEmpty(){
		if(beobachtungTable.getSelectedRow() == -1){		
			beobachtungEdit.clearContent();
		} else {			
			// The selected index is a view index and must be converted to the model index because
			// filtered rows are hidden; column 0 holds the Beobachtung itself.
			Beobachtung beobachtung = (Beobachtung)beobachtungTable.getBeobachtungModel().getValueAt(beobachtungTable.convertRowIndexToModel(beobachtungTable.getSelectedRow()),0);
			beobachtungEdit.setContent(beobachtung);
		}
	}

}
