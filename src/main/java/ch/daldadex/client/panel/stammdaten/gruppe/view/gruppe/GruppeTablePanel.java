package ch.daldadex.client.panel.stammdaten.gruppe.view.gruppe;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.stammdaten.gruppe.event.gruppe.DeleteGruppeKeyListener;
import ch.daldadex.client.panel.stammdaten.gruppe.event.gruppe.GruppeTableSelectionListener;
import ch.daldadex.client.panel.stammdaten.gruppe.model.GruppeTableModel;
import ch.daldadex.client.panel.stammdaten.gruppe.renderer.GruppeTableRenderer;
import ch.daldadex.client.panel.stammdaten.gruppe.view.GruppeMainPanel;
import ch.daldadex.together.gui.defaultJTable.DefaultJTable;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.SortOrder;

/**
 * Shows the groups in a scrollable single-selection table. A refresh keeps the user's sort order
 * and selection where it can.
 */
public class GruppeTablePanel extends DaldaDexPanel
{

	private GruppePanel gruppePanel;
	private GruppeMainPanel gruppeMainPanel;
	private DefaultJTable gruppeTable;

	public GruppeTablePanel(GruppeMainPanel gruppeMainPanel,
			GruppePanel gruppePanel) {

		super(gruppePanel.getMainFrame());
		this.gruppePanel = gruppePanel;
		this.gruppeMainPanel = gruppeMainPanel;

		// Initializing the panel and tables:
		double panelLayoutConstraints[][] =
		{
		{4, TableLayout.FILL, 4},
		{4, TableLayout.FILL, 16} };
		TableLayout layout = new TableLayout(panelLayoutConstraints);
		setLayout(layout);

		// Must run after both panel fields are set, because the listeners created there receive
		// gruppeMainPanel and gruppePanel.
		gruppeTable = createGruppeTable();
		JScrollPane scrollableGruppeTable = new JScrollPane(gruppeTable);
		scrollableGruppeTable.getViewport().setBackground(Color.WHITE);

		add(scrollableGruppeTable, "1, 1");
	}

	private DefaultJTable createGruppeTable() {

		// create model for table
		GruppeTableModel gruppeTableModel = new GruppeTableModel();
		gruppeTable = new DefaultJTable(gruppeTableModel);

		// add table properties
		gruppeTable.addKeyListener(new DeleteGruppeKeyListener(gruppeMainPanel, this));
		gruppeTable.setBackground(Color.WHITE);
		gruppeTable.setDefaultRenderer(Object.class, new GruppeTableRenderer());
		gruppeTable.getTableHeader().setReorderingAllowed(false);
		gruppeTable.setRowSelectionAllowed(true);
		gruppeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		gruppeTable.getSelectionModel().addListSelectionListener(new GruppeTableSelectionListener(gruppePanel));

		// Modify the size of the columns for the table
		int motherFrameSize = motherFrame.getWidth();
		// Width left for columns 1 and 2 is the frame width minus 60 and the two 4-pixel layout
		// borders. For example, 800 gives 732, split 40/60 into about 293 and 439.
		int tableSizeRest = motherFrameSize - 60 - 4 - 4;
		gruppeTable.setTableColumnPreferredSize(tableSizeRest, 1, (float) 0.4);
		gruppeTable.setTableColumnPreferredSize(tableSizeRest, 2, (float) 0.6);

		return gruppeTable;
	}

	/**
	 * Refresh the Gruppe table.
	 * @param gruppenToDisplay the groups to display.
	 * @param gruppeToSelect the group to select after refresh. If null, try last selected group or (if not possible) do not set a selection.
	 */
	public void refreshGruppeTable(Vector<Gruppe> gruppenToDisplay, Gruppe gruppeToSelect)
	{
		//save current sorting
		List<? extends RowSorter.SortKey> lastSortKeys = null;

		if (gruppeTable.getRowSorter() != null)
		{
			lastSortKeys = gruppeTable.getRowSorter().getSortKeys();
		}

		//save current selection
		Gruppe lastSelectedGroup = getSelectedGruppe();

		// Sort keys and selection are read before this point. Once the model is cleared the old
		// selection is gone, and the detached sorter is replaced by one built on the refilled
		// model.
		gruppeTable.setRowSorter(null);
		GruppeTableModel gruppeTableModel = (GruppeTableModel) gruppeTable.getModel();
		gruppeTableModel.clear();
		gruppeTableModel.addData(gruppenToDisplay);
		GruppeTableRowSorter gruppeTableRowSorter = new GruppeTableRowSorter(gruppeTableModel);

		//set sorting
		if (lastSortKeys != null)
		{
			gruppeTableRowSorter.setSortKeys(lastSortKeys);
		}
		else
		{
			List<RowSorter.SortKey> sortKeys = new ArrayList<RowSorter.SortKey>();
			sortKeys.add(new RowSorter.SortKey(1, SortOrder.ASCENDING));
			gruppeTableRowSorter.setSortKeys(sortKeys);
		}

		gruppeTable.setRowSorter(gruppeTableRowSorter);
		// Sorting happens before reselecting so that convertRowIndexToView maps into the sorted
		// order.
		gruppeTableRowSorter.sort();

		//set selection
		if (gruppeToSelect != null)
		{
			// An explicit group wins over the previous selection. If neither is in the new data,
			// no row is selected.
			setSelectedGruppe(gruppeToSelect);
		}
		else if (lastSelectedGroup != null)
		{
			setSelectedGruppe(lastSelectedGroup);
		}
	}

	/**
	 * @return Returns the current selected gruppe from the model.
	 * Returns null, if no gruppe is selected.
	 */
	public Gruppe getSelectedGruppe()
	{
		Gruppe selectedGruppe = null;

		try
		{
			// Column 0 holds the Gruppe object itself. With no selection getSelectedRow is -1, the
			// conversion throws, and null is returned.
			selectedGruppe = (Gruppe) gruppeTable.getModel().getValueAt(
					gruppeTable.convertRowIndexToModel(gruppeTable.getSelectedRow()), 0);
		}
		catch (Exception exception)
		{
			// no selection can lead to exceptions
			return null;
		}

		return selectedGruppe;
	}

	/**
	 * Select the given gruppe in the table.
	 * @param gruppeToSelect The gruppe to select.
	 */
	private void setSelectedGruppe(Gruppe gruppeToSelect)
	{
		// set selection in the view
		int lastSelectedModelRow = ((GruppeTableModel) gruppeTable.getModel()).getRowFromXSOS(gruppeToSelect);

		// A negative row means the group is not in the model, and the selection is left unchanged.
		if (lastSelectedModelRow > -1)
		{
			int lastSelectedViewRow = gruppeTable.convertRowIndexToView(lastSelectedModelRow);
			gruppeTable.addRowSelectionInterval(lastSelectedViewRow, lastSelectedViewRow);
		}
	}

	public DefaultJTable getGruppeTable() {

		return gruppeTable;
	}

	public void setGruppeTable(DefaultJTable gruppeTable) {

		this.gruppeTable = gruppeTable;
	}

}
