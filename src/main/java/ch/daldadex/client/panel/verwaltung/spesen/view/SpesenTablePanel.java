/*
 * Shows expense positions in a sortable table inside a scroll pane, with Enter and double-click
 * wired to the edit listener and Delete wired to the delete listener. setTableData refills the
 * model and installs a new SpesenTableRowSorter sorted by column 1. The public field
 * selectedRowIndex is shared state: getSelectedSpesenpositionRowIndex and
 * setSelectedSpesenposition write it, and after a delete setSelectedSpesenposition reuses it to
 * select a row near the removed one. Because sorting reorders rows, indices are converted between
 * view and model before the model is read.
 */
package ch.daldadex.client.panel.verwaltung.spesen.view;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.verwaltung.spesen.event.DeleteSpesenActionListener;
import ch.daldadex.client.panel.verwaltung.spesen.event.OpenChangeSpesenFormActionListener;
import ch.daldadex.client.panel.verwaltung.spesen.event.SpesenTableDeleteEvents;
import ch.daldadex.client.panel.verwaltung.spesen.event.SpesenTableEditEvents;
import ch.daldadex.client.panel.verwaltung.spesen.model.SpesenTableModel;
import ch.daldadex.client.panel.verwaltung.spesen.renderer.SpesenTableRenderer;
import ch.daldadex.together.gui.defaultJTable.DefaultJTable;
import ch.daldadex.together.xsos.manipulateXSOS.Spesen;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.RowSorter;
import javax.swing.SortOrder;

public class SpesenTablePanel extends DaldaDexPanel {
	
	// UI-Komponenten
	private DefaultJTable spesenTable;

	// Zeilen-Index der Spesenposition, welche in der Tabelle ausgewählt ist
	public int selectedRowIndex;
	
	public SpesenTablePanel(SpesenOverviewPanel spesenOverviewPanel, 
			OpenChangeSpesenFormActionListener openChangeSpesenFormActionListener, 
			DeleteSpesenActionListener deleteSpesenActionListener) {
		super(spesenOverviewPanel.getMainFrame());
		
		this.initPanel(openChangeSpesenFormActionListener, deleteSpesenActionListener);
	}
	
	private void initPanel(OpenChangeSpesenFormActionListener openChangeSpesenFormActionListener, 
			DeleteSpesenActionListener deleteSpesenActionListener) {
		// TableLayout definieren mit einer Spalte: 0->Tabelle
		// Vier Zeilen => 0->Abstand, 1 bis 2->Tabelle, 3->Abstand
		// Wir geben der Spalte -1 (FILL), damit sie die komplette Breite einnimmt
		double[][] size = {
			{  TableLayout.FILL },				// Spalten
			{  4,  100, TableLayout.FILL, 8 }	// Zeilen
		};
		
		// Das Layout dem Root-Panel übergeben
		this.setLayout(new TableLayout(size));
		
		// The table must exist here, because the next step wraps this.spesenTable in the scroll
		// pane.
		this.initTable(openChangeSpesenFormActionListener, deleteSpesenActionListener);

		// Die Tabelle als JComponent blendet den Tabellenheader aus, deswegen wird sie dem Scrollpanel übergeben.
		JScrollPane scrollableTable = new JScrollPane(this.spesenTable);
		scrollableTable.getViewport().setBackground(Color.WHITE);
		// The scroll pane spans rows 1 and 2, a fixed 100 pixels plus all remaining height,
		// between the 4-pixel top gap and the 8-pixel bottom gap.
		this.add(scrollableTable, "0, 1, 0, 2" );
	}
	
	private void initTable(OpenChangeSpesenFormActionListener openChangeSpesenFormActionListener, 
			DeleteSpesenActionListener deleteSpesenActionListener) {
		SpesenTableModel tableModel = new SpesenTableModel();
		this.spesenTable = new DefaultJTable(tableModel);
		this.spesenTable.setDefaultRenderer(Object.class, new SpesenTableRenderer());
		
		// Setzt die Breite der Datumsspalte (Index 1). 
		// minWidth = maxWidth, damit in dieser Spalte nicht mehr verändert werden kann.
		int dateColumnWidth = 80; 
		this.spesenTable.getColumnModel().getColumn(1).setMinWidth(dateColumnWidth);
		this.spesenTable.getColumnModel().getColumn(1).setMaxWidth(dateColumnWidth);
		
		// Setzt die Breite der restlichen zur Verfügung stehenden Spalten. 
		int motherFrameSize = super.motherFrame.getWidth();
		// Example: a frame 1000 pixels wide leaves 1000 - 60 - 4 - 4 - 80 = 852 pixels for the
		// remaining columns.
		int tableSizeRest = motherFrameSize - 60 - 4 - 4 - dateColumnWidth ;
		this.spesenTable.setTableColumnPreferredSize(tableSizeRest, 3, 0.3f);
		
		this.spesenTable.setBackground(Color.WHITE);
		this.spesenTable.getTableHeader().setReorderingAllowed(false); // Verhindert das verschieben der Spalten.
		
		// Öffnet Spesen-Form zur Bearbeitung durch 'Enter'.
		KeyStroke enterKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
		// The keystroke object is itself the action-map key, so the input-map and action-map
		// entries must use the same object or Enter triggers nothing.
		this.spesenTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put( enterKeyStroke, enterKeyStroke);
		SpesenTableEditEvents enterEvent = new SpesenTableEditEvents(openChangeSpesenFormActionListener);
		this.spesenTable.getActionMap().put(enterKeyStroke, enterEvent);
		// Öffnet Spesen-Form zur Bearbeitung durch 'Doppel-Klick'.
		SpesenTableEditEvents doubleClickEvent = new SpesenTableEditEvents(openChangeSpesenFormActionListener);
		// A second instance serves as the mouse listener, so key and mouse handling each have
		// their own object.
		this.spesenTable.addMouseListener(doubleClickEvent);
		
		// Löscht die Spesenposition mittels Delete Taste.
		KeyStroke deleteKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0); // KeyEvent .. Delete 127
		this.spesenTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(deleteKeyStroke, deleteKeyStroke);
		SpesenTableDeleteEvents deleteKeyEvent = new SpesenTableDeleteEvents(deleteSpesenActionListener);
		this.spesenTable.getActionMap().put(deleteKeyStroke, deleteKeyEvent);
	}

	public void setTableData(Vector<Spesen> spesenpositionen) {
		SpesenTableModel tableModel = (SpesenTableModel) this.spesenTable.getModel();
		// Clearing first makes the new vector replace the rows instead of being appended to them.
		tableModel.clear();
		tableModel.addData(spesenpositionen);
		
		// A new sorter is built on every call. Column 1 uses the date comparator in
		// SpesenTableRowSorter, so rows appear oldest first.
		SpesenTableRowSorter rowSorter = new SpesenTableRowSorter(tableModel);
		List<RowSorter.SortKey> sortKeyList = new ArrayList<RowSorter.SortKey>();
		sortKeyList.add(new RowSorter.SortKey(1, SortOrder.ASCENDING)); // Nach der Spalte 1 wird in aufsteigernder Reihenfolge sortiert.
		rowSorter.setSortKeys(sortKeyList);
		this.spesenTable.setRowSorter(rowSorter);
		rowSorter.sort();
	}

	public void setSelectedSpesenposition(Spesen spesenToPreselect) {
		if (spesenToPreselect != null) {
			// Only new or updated positions are looked up by object in the data vector, with
			// indexOf matching through equals.
			if (spesenToPreselect.getFlag() == XSOS.PREPARE_NEW_FLAG || spesenToPreselect.getFlag() == XSOS.PREPARE_UPDATE_FLAG ) {
				// Das vorzuwählende Element in der Tabelle suchen.
				SpesenTableModel tableModel = (SpesenTableModel) this.spesenTable.getModel();
				int indexInVector = tableModel.getDataVector().indexOf(spesenToPreselect);
				if (indexInVector >= 0) {
					// The sorter reorders rows, so the model index is converted. For example,
					// model index 0 may show as view row 3 after sorting by date.
					this.selectedRowIndex = this.spesenTable.convertRowIndexToView(indexInVector);
					this.spesenTable.setRowSelectionInterval(this.selectedRowIndex, this.selectedRowIndex);
				}
			} else if (spesenToPreselect.getFlag() == XSOS.DELETE_FLAG) {
				// Existiert die zuletzt ausgewählte Zeile nicht mehr, wird die vorherige Zeile ausgewählt.
				if (this.selectedRowIndex == ((SpesenTableModel) this.spesenTable.getModel()).getDataVector().size()) {
					// The remembered row equals the row count, so it points one past the end. For
					// example, with 5 rows left, index 5 becomes 4.
					this.selectedRowIndex--;
				}
				// If the index is still out of range, for instance -1 once the table is empty, the
				// exception is swallowed and no row is selected.
				try {
					this.spesenTable.setRowSelectionInterval(this.selectedRowIndex, this.selectedRowIndex);
				} catch (Exception e) {
				}
			}
		}
	}
		
	public Spesen getSelectedSpesenposition() {
		try {
			// Column 0 of the model holds the Spesen object itself. Any exception while reading
			// it, for example because no row is selected (-1), yields null.
			return (Spesen) this.spesenTable.getModel().getValueAt(this.spesenTable.convertRowIndexToModel(this.spesenTable.getSelectedRow()), 0);
		} catch (Exception e) {
			return null;
		}
	}

	public Vector<Spesen> getSelectedSpesenpositionen() {
		Vector<Spesen> selectedSpesenpositionen = new Vector<Spesen>();
		Spesen selectedSpesenpositon = null;
		// Each selected view row is mapped to its model row. An empty selection returns an empty
		// vector.
		for (int selectedRow : this.spesenTable.getSelectedRows()) {
			selectedSpesenpositon = (Spesen) this.spesenTable.getModel().getValueAt(this.spesenTable.convertRowIndexToModel(selectedRow), 0);
			selectedSpesenpositionen.add(selectedSpesenpositon);
			selectedSpesenpositon = null;
		}
		return selectedSpesenpositionen;
	}
	
	public int getSelectedSpesenpositionRowIndex(Spesen spesenposition) {
		SpesenTableModel tableModel = (SpesenTableModel) this.spesenTable.getModel();
		int indexInVector = tableModel.getDataVector().indexOf(spesenposition);
		// The view index is also kept in selectedRowIndex, so a later delete-driven call to
		// setSelectedSpesenposition can select a row near it.
		this.selectedRowIndex = this.spesenTable.convertRowIndexToView(indexInVector);
		return this.selectedRowIndex;
	}
	
}
