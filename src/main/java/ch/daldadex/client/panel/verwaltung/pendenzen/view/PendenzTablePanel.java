/*
 * Shows Pendenz objects in a single-selection table inside a scroll pane and keeps the sort order
 * and selection across reloads. refreshPendenzTable saves the current sort keys and selection,
 * drops the row sorter, refills the model, installs a fresh PendenzTableRowSorter, and then
 * restores the selection. Restoring depends on the Pendenz flag and on selectedRowIndex, a
 * view-row index shared by setSelectedPendenz and getSelectedPendenzRowIndex. Selection changes
 * and key presses are passed to listeners that get the main panel.
 */
package ch.daldadex.client.panel.verwaltung.pendenzen.view;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.verwaltung.pendenzen.event.CancelPendenzKeyListener;
import ch.daldadex.client.panel.verwaltung.pendenzen.event.PendenzTableSelectionListener;
import ch.daldadex.client.panel.verwaltung.pendenzen.model.PendenzTableModel;
import ch.daldadex.client.panel.verwaltung.pendenzen.renderer.PendenzTableRenderer;
import ch.daldadex.together.gui.defaultJTable.DefaultJTable;
import ch.daldadex.together.xsos.manipulateXSOS.Pendenz;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.SortOrder;

public class PendenzTablePanel extends DaldaDexPanel {

	private DefaultJTable pendenzTable;
	private PendenzenMainPanel mainPanel;
	/**
	 * View-row index used to restore the selection. It is set by getSelectedPendenzRowIndex and by
	 * setSelectedPendenz, and read when a deleted or new Pendenz must be reselected.
	 */
	public int selectedRowIndex;

	public PendenzTablePanel(PendenzenMainPanel mainPanel) {
		super(mainPanel.getMainFrame());
		this.mainPanel = mainPanel;
		// Padding of 4 pixels on the left, right and top and 8 pixels at the bottom; the scroll
		// pane fills the centre cell 1,1.
		double size[][] = {{4, TableLayout.FILL, 4}, // Columns
			{4, TableLayout.FILL, 8}}; // Rows
		TableLayout layout = new TableLayout(size);
		setLayout(layout);
		pendenzTable = createPendenzTable();
		JScrollPane scrollablePendenzTable = new JScrollPane(pendenzTable);
		scrollablePendenzTable.getViewport().setBackground(Color.WHITE);
		add(scrollablePendenzTable, "1, 1");
	}

	private DefaultJTable createPendenzTable() {
		PendenzTableModel pendenzTableModel = new PendenzTableModel();
		pendenzTable = new DefaultJTable(pendenzTableModel);
		pendenzTable.setBackground(Color.WHITE);
		// Registered for Object so every column, whatever its class, goes through the Pendenz
		// renderer.
		pendenzTable.setDefaultRenderer(Object.class, new PendenzTableRenderer());
		// Column reordering is turned off because the renderer and the sorter address columns by
		// fixed index.
		pendenzTable.getTableHeader().setReorderingAllowed(false);
		pendenzTable.setRowSelectionAllowed(true);
		pendenzTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		pendenzTable.getSelectionModel().addListSelectionListener(new PendenzTableSelectionListener(mainPanel));
		pendenzTable.addKeyListener(new CancelPendenzKeyListener(mainPanel));
		return pendenzTable;
	}

	public void refreshPendenzTable(Vector<Pendenz> pendenzenToDisplay, Pendenz pendenzToSelect) {
		// SortedKeys holen um diese später bei der neuen RowSorterinstanz wieder setzen zu können; erst aufrufen
		// wenn der bisherige RowSorter noch nicht gereset wurde !!
		List<? extends RowSorter.SortKey> lastSortKeys = null;
		if (pendenzTable.getRowSorter() != null) {
			lastSortKeys = pendenzTable.getRowSorter().getSortKeys();
		}
		// Must be read before the sorter is removed, because the selected view row is converted to
		// a model row through it.
		Pendenz lastSelectedPendenz = getSelectedPendenz();

		// sorting wird entfernt, bevor das Model neu befüllt wird
		pendenzTable.setRowSorter(null);
		PendenzTableModel pendenzTableModel = (PendenzTableModel) pendenzTable.getModel();
		pendenzTableModel.clear();
		pendenzTableModel.addData(pendenzenToDisplay);

		PendenzTableRowSorter rowSorter = new PendenzTableRowSorter(pendenzTableModel);
		// lastSortKeys sind null wenn bisher kein RowSorter gesetzt war
		if (lastSortKeys != null) {
			rowSorter.setSortKeys(lastSortKeys);
		} else {
			// standardmäßig wird nach der Spalte Erledigen bis aufsteigend sortiert
			List<RowSorter.SortKey> sortKeyList = new ArrayList<RowSorter.SortKey>();
			// Used only on the first refresh, when no earlier sorter provided keys.
			sortKeyList.add(new RowSorter.SortKey(PendenzTableRenderer.COLUMN_ZUERLEDIGENBIS, SortOrder.ASCENDING));
			rowSorter.setSortKeys(sortKeyList);
		}
		pendenzTable.setRowSorter(rowSorter);

		rowSorter.sort();

		// immer nachdem der RowSorter gesetzt wurde; denn sonst wird u.U. 
		// auch gleich eine Pendenz selektiert
		if (pendenzToSelect != null) {
			setSelectedPendenz(pendenzToSelect);
		} else if (lastSelectedPendenz != null) {
			setSelectedPendenz(lastSelectedPendenz);
		}
	}

	/**
	 * Maps the selected view row to its model row and reads the Pendenz from column 0. Any
	 * exception, including the one from having no selection, is swallowed and null is returned.
	 */
	public Pendenz getSelectedPendenz() {
		Pendenz selectedPendenz = null;
		try {
			selectedPendenz = (Pendenz) pendenzTable.getModel().getValueAt(pendenzTable.convertRowIndexToModel(pendenzTable.getSelectedRow()), 0);
		} catch (Exception e) {
		}
		return selectedPendenz;
	}


	/**
	 * Selects the given Pendenz. WICHTIG: vorher muss die Tabelle mit einem entsprechenden RowSorter für das Sortieren der Daten ausgestattet worden sein
	 * 
	 * @param pendenzToSelect die zu selektierende Pendenz
	 */
	private void setSelectedPendenz(Pendenz pendenzToSelect) {
		// With the update flag the same Pendenz is found again by indexOf, which uses equals, and
		// its new view row is selected. With the new flag this happens only when selectedRowIndex
		// is above -1.
		if (pendenzToSelect != null) {
			// flag 24 bzw. 23: neu hinzugefügte Pendenz, flag 5: bisherige Zeile wieder selektieren
			if (pendenzToSelect.getFlag() == XSOS.PREPARE_UPDATE_FLAG || (pendenzToSelect.getFlag() == XSOS.PREPARE_NEW_FLAG && selectedRowIndex > -1)) {
				PendenzTableModel tableModel = (PendenzTableModel) pendenzTable.getModel();
				int indexInVector = tableModel.getDataVector().indexOf(pendenzToSelect);
				if (indexInVector >= 0) {
					selectedRowIndex = pendenzTable.convertRowIndexToView(indexInVector);
					pendenzTable.setRowSelectionInterval(selectedRowIndex, selectedRowIndex);
				}
			} else if (pendenzToSelect.getFlag() == XSOS.DELETE_FLAG) {
				if (selectedRowIndex > -1) {
					if (selectedRowIndex == ((PendenzTableModel) pendenzTable.getModel()).getDataVector().size()) {
						selectedRowIndex--;
					}
					if (selectedRowIndex > -1) {
						pendenzTable.setRowSelectionInterval(selectedRowIndex, selectedRowIndex);
					}
				}
			}
		}
	}

	/**
	 * Converts the Pendenz's model position to its view row and also stores that row in
	 * selectedRowIndex for later restoring.
	 */
	public int getSelectedPendenzRowIndex(Pendenz pendenz) {
		PendenzTableModel tableModel = (PendenzTableModel) pendenzTable.getModel();
		int indexInVector = tableModel.getDataVector().indexOf(pendenz);
		selectedRowIndex = pendenzTable.convertRowIndexToView(indexInVector);
		return selectedRowIndex;
	}

	public DefaultJTable getPendenzTable() {
		return pendenzTable;
	}

	public void setPendenzTable(DefaultJTable pendenzTable) {
		this.pendenzTable = pendenzTable;
	}
}
