package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event;

import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.BewerbungenUebersichtPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * Es wird zum ComboBox Filtern benutzt. Es steuert den RowFilter (Der Where-Clause). Insbesondere das Setzen des Rowfilters mit Hilfe eines Objektes.<br><br>
 * 
 * @see ActionListener
 * @see ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.BewerbungenUebersichtPanel
 * 
 */
public class BewerbungenComboBoxListener implements ActionListener {

	// Tablesorter
	private TableRowSorter<TableModel> tableSorter;
	// Filter
	private BewerbungFilter bewerbungFilter;

	// Panelobjekt
	private BewerbungenUebersichtPanel uebersichtPanel;

	
	
	/**
	 * Im Konstruktor wird das Objekt BewerbungFilter instanziert und mit dem UebersichtPanel verbunden. Diese Informationen werden in der Global Variable gespeichert.
	 * @param tableSorter
	 * 		Übergebung des Tablesorters, damit der Filter gesetzt werden kann.
	 * @param uebersichtPanel
	 * 		Referenz auf das UebersichtPanel, das der Filter zum Filtern verwendet.
	 */
	public BewerbungenComboBoxListener(TableRowSorter<TableModel> tableSorter,
			BewerbungenUebersichtPanel uebersichtPanel) {
		// setzte Sorter
		this.tableSorter = tableSorter;

		// Setzte Panelobjekt
		this.uebersichtPanel = uebersichtPanel;
		
		// Konstruktoraufruf
		this.bewerbungFilter = new BewerbungFilter(this.uebersichtPanel);
	}

	/**
	 * Dies wird aufgerufen nachdem ein ComboBoxWert ausgewählt wurde. Es setzt in der Tabelle den Rowfilter, indem der Filter
	 * dem Tablesorter übergeben wird.
	 * @param e 
	 * 		Event, das diesen Aufruf auslöst.
	 */
	public void actionPerformed(ActionEvent e) {
		// setzten des Filters
		tableSorter.setRowFilter(bewerbungFilter);
	}
}
