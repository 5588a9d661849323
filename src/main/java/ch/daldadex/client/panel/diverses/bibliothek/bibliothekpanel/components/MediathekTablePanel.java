/*
 * Shows a single-selection book table in a scroll pane and keeps its rows in sync with a list of
 * Buch objects. The constructor builds the table with its model, renderer, key, mouse and
 * selection listeners, and sets column widths as shares of the frame width. refreshMediathekTable
 * refills the model and installs a fresh MediathekTableRowSorter. That sorter keeps the previous
 * sort keys or falls back to column 1 ascending, and the method can then reselect a given book.
 * getSelectedBuch, setSelectedBuch and getAllBooksSortet convert between view and model rows,
 * reading the Buch from model column 0.
 */
package ch.daldadex.client.panel.diverses.bibliothek.bibliothekpanel.components;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.diverses.bibliothek.bibliothekpanel.MediathekMainPanel;
import ch.daldadex.client.panel.diverses.bibliothek.bibliothekpanel.MediathekPanel;
import ch.daldadex.client.panel.diverses.bibliothek.events.DeleteBuchKeyListener;
import ch.daldadex.client.panel.diverses.bibliothek.events.MediathekTabelMouseListener;
import ch.daldadex.client.panel.diverses.bibliothek.events.MediathekTableSelectionListener;
import ch.daldadex.client.panel.diverses.bibliothek.model.MediathekTableModel;
import ch.daldadex.client.panel.diverses.bibliothek.renderer.MediathekTableRenderer;
import ch.daldadex.together.gui.defaultJTable.DefaultJTable;
import ch.daldadex.together.xsos.manipulateXSOS.Buch;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.SortOrder;

public class MediathekTablePanel extends DaldaDexPanel {

	private MediathekPanel mediathekPanel;
	private MediathekMainPanel mediathekMainPanel;
	private DefaultJTable mediathekTable;
	private MediathekTabelMouseListener mediathekTabelMouseListener;

	public MediathekTablePanel(MediathekMainPanel mediathekMainPanel, MediathekPanel mediathekPanel) {

		super(mediathekPanel.getMainFrame());
		this.mediathekMainPanel = mediathekMainPanel;
		this.mediathekPanel = mediathekPanel;

		// TablePanelLayout initialisieren
		double[][] sizesTablePane = { { 4, -1, 4 }, { 4, -1, 16 } };
		TableLayout layout = new TableLayout(sizesTablePane);
		setLayout(layout);

		// Tabelle des MediathekenPanel anzeigen
		mediathekTable = createMediathekTable();
		JScrollPane scrollableMediathekTable = new JScrollPane(mediathekTable);
		scrollableMediathekTable.getViewport().setBackground(Color.WHITE);
		add(scrollableMediathekTable, "1, 1");
	}

	/**
	 * Erstellt die Tabelle des MediathekPanels
	 *
	 * @return die erstellte Tabelle
	 */
	private DefaultJTable createMediathekTable() {

		mediathekTabelMouseListener = new MediathekTabelMouseListener(mediathekMainPanel, mediathekPanel, this);

		// Erstellung der Tabelle
		MediathekTableModel mediathekTableModel = new MediathekTableModel();
		DefaultJTable mediathekTable = new DefaultJTable(mediathekTableModel);
		mediathekTable.addKeyListener(new DeleteBuchKeyListener(mediathekMainPanel, this));
		mediathekTable.addMouseListener(mediathekTabelMouseListener);
		mediathekTable.setBackground(Color.WHITE);
		mediathekTable.setDefaultRenderer(Object.class, new MediathekTableRenderer());
		mediathekTable.getTableHeader().setReorderingAllowed(false);
		mediathekTable.setRowSelectionAllowed(true);
		// With single selection, getSelectedBuch only ever has to read one row.
		mediathekTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		mediathekTable.getSelectionModel().addListSelectionListener(new MediathekTableSelectionListener(mediathekPanel));

		// Breite der Tabelle
		int motherFrameSize = motherFrame.getWidth();
		// Subtracts 60 and the two 4 px layout border columns from the frame width.
		int tableSizeRest = motherFrameSize - 60 - 4 - 4; // TODO
															// +verticleScrollBar
		mediathekTable.setTableColumnPreferredSize(tableSizeRest, 1, 0.2f);
		mediathekTable.setTableColumnPreferredSize(tableSizeRest, 2, 0.17f);
		mediathekTable.setTableColumnPreferredSize(tableSizeRest, 3, 0.08f);
		mediathekTable.setTableColumnPreferredSize(tableSizeRest, 4, 0.13f);
		mediathekTable.setTableColumnPreferredSize(tableSizeRest, 5, 0.15f);
		mediathekTable.setTableColumnPreferredSize(tableSizeRest, 6, 0.1f);
		mediathekTable.setTableColumnPreferredSize(tableSizeRest, 7, 0.17f);

		return mediathekTable;
	}

	/**
	 * Aktualisiert die Daten der Tabelle des MediathekPanels
	 */
	public void refreshMediathekTable(Vector<Buch> buecherToDisplay, Buch buchToSelect) {

		// hole die zuletzt ausgewählten Sort Keys
		List<? extends RowSorter.SortKey> lastSortKeys = null;
		// The sort keys are saved before the sorter is dropped, so the user's chosen column order
		// survives the refresh.
		if(mediathekTable.getRowSorter() != null)
			lastSortKeys = mediathekTable.getRowSorter().getSortKeys();

		// remove rowSorter from table to avoid exceptions
		mediathekTable.setRowSorter(null);

		// aktualisiere daten des table models
		MediathekTableModel mediathekTableModel = (MediathekTableModel)mediathekTable.getModel();
		mediathekTableModel.clear();
		mediathekTableModel.addData(buecherToDisplay);
		// A new sorter is built over the refilled model instead of reusing the old one, which was
		// built for the previous rows.
		MediathekTableRowSorter mediathekTableRowSorter = new MediathekTableRowSorter(mediathekTableModel);
		if(lastSortKeys != null)
			mediathekTableRowSorter.setSortKeys(lastSortKeys);
		else {
			// die Liste mit Objekten nach Name aufsteigend sortieren (wird als
			// defaultSorting verwendet)
			List<RowSorter.SortKey> sortKeyList = new ArrayList<>();
			// Column 1 is the one MediathekTableRowSorter compares case-insensitively by getName.
			sortKeyList.add(new RowSorter.SortKey(1, SortOrder.ASCENDING));
			mediathekTableRowSorter.setSortKeys(sortKeyList);
		}
		mediathekTable.setRowSorter(mediathekTableRowSorter);
		// Sorting explicitly here makes the view order final before setSelectedBuch converts model
		// rows to view rows.
		mediathekTableRowSorter.sort();

		// Selection must come after sorting, because the view row of a book depends on the sort
		// order.
		if(buchToSelect != null)
			setSelectedBuch(buchToSelect);
	}

	public Buch getSelectedBuch() {
		Buch selectedBuch = null;
		try {
			// With nothing selected, getSelectedRow is -1. Any exception from converting or
			// reading that row is caught below, so the method returns null.
			selectedBuch = (Buch)mediathekTable.getModel().getValueAt(mediathekTable.convertRowIndexToModel(mediathekTable.getSelectedRow()), 0);
		}
		catch(Exception exception) {
			// do nothing, if no row is selected
			selectedBuch = null;
		}
		return selectedBuch;
	}

	public void setSelectedBuch(Buch buchToSelect) {
		// A book that is not in the model yields -1 and leaves the selection unchanged. Otherwise
		// the model row is mapped to its current view row before being selected.
		int lastSelectedModelRow = ((MediathekTableModel)mediathekTable.getModel()).getRowFromXSOS(buchToSelect);
		if(lastSelectedModelRow > -1) {
			int lastSelectedViewRow = mediathekTable.convertRowIndexToView(lastSelectedModelRow);
			mediathekTable.addRowSelectionInterval(lastSelectedViewRow, lastSelectedViewRow);
		}
	}

	public ArrayList<Buch> getAllBooksSortet() {
		ArrayList<Buch> allBooks = new ArrayList<Buch>();
		// Each index i is treated as a view row and converted to a model row, so the list follows
		// the order currently displayed.
		for(int i = 0; i < mediathekTable.getModel().getRowCount(); i++) {
			int index = mediathekTable.convertRowIndexToModel(i);
			allBooks.add((Buch)mediathekTable.getModel().getValueAt(index, 0));
		}
		return allBooks;
	}
}
