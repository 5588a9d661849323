package ch.daldadex.client.panel.stammdaten.gruppe.view.gruppenmitglied;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.gruppeComboBox.view.GruppeComboBoxFirstEmpty;
import ch.daldadex.client.panel.stammdaten.gruppe.GruppenmitgliedManager;
import ch.daldadex.client.panel.stammdaten.gruppe.event.GruppeComboBoxActionListener;
import ch.daldadex.client.panel.stammdaten.gruppe.event.gruppenmitglied.DeleteGruppenmitgliedKeyListener;
import ch.daldadex.client.panel.stammdaten.gruppe.event.gruppenmitglied.GruppenmitgliedTableSelectionListener;
import ch.daldadex.client.panel.stammdaten.gruppe.model.GruppenmitgliedTableModel;
import ch.daldadex.client.panel.stammdaten.gruppe.renderer.GruppenmitgliedTableRenderer;
import ch.daldadex.client.panel.stammdaten.gruppe.view.GruppeMainPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.defaultJTable.DefaultJTable;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppenmitglied;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SwingUtilities;

import org.apache.log4j.Priority;

/**
 * <p>
 * Shows a table of all {@link Gruppenmitglied}'s for the selected {@link Gruppe} inside
 * {@link GruppeComboBoxFirstEmpty}.
 * 
 * <p>
 * If no {@link Gruppe} is selected, an admin sees all {@link Gruppenmitglied}'s;
 * otherwise the {@link Gruppenmitglied}'s of all {@link Gruppe}'s inside
 * {@link GruppeComboBoxFirstEmpty} are shown.
 * 
 */
public class GruppenmitgliedTablePanel extends DaldaDexPanel implements Observer {

	private final String ML_LABEL_GRUPPE = "group";
	
	/**
	 * The enclosing {@link GruppeMainPanel}
	 */
	private GruppeMainPanel gruppeMainPanel;
	
	/**
	 * The enclosing {@link GruppenmitgliedPanel}
	 */
	private GruppenmitgliedPanel gruppenmitgliedPanel;

	/**
	 * Table to display the {@link Gruppenmitglied}'s
	 */
	private DefaultJTable gruppenmitgliedTable;

	/**
	 * Combo box to select a {@link Gruppe}: The {@link Gruppenmitglied}'s
	 * are listed inside {@link #gruppenmitgliedTable} for this
	 * selected {@link Gruppe}.
	 */
	private GruppeComboBoxFirstEmpty gruppeComboBox;
	
	/**
	 * The {@link GruppenmitgliedTableSelectionListener} for clicking on
	 * row inside {@link #gruppenmitgliedTable}
	 */
	private GruppenmitgliedTableSelectionListener tableSelectionListener;

	/**
	 * Creates this panel with an {@link #gruppeComboBox} and a
	 * {@link #gruppenmitgliedTable}.
	 * 
	 * @param gruppeMainPanel - the panel enclosing this table panel
	 * @param gruppenmitgliedPanel - the {@link GruppenmitgliedPanel} enclosing this table panel
	 * 
	 */
	public GruppenmitgliedTablePanel(GruppeMainPanel gruppeMainPanel, GruppenmitgliedPanel gruppenmitgliedPanel) {
		super(gruppeMainPanel.getMainFrame());

		this.gruppeMainPanel = gruppeMainPanel;
		this.gruppenmitgliedPanel = gruppenmitgliedPanel;
		
		// Columns: 4 px margin, 100 px label, 6 px gap, 200 px combo box, filler, 4 px margin.
		// Rows: 4 px, a 22 px combo row, 6 px, the filling table, 16 px.
		double[][] sizesTablePane = {
				// Spalten
				{
						4,
						100,
						6,
						200,
						TableLayout.FILL, 4
				},
				// Reihen
				{
						4,
						22,
						6,
						TableLayout.FILL, 16
				}
		};
		
		TableLayout layout = new TableLayout(sizesTablePane);
		setLayout(layout);

		gruppeComboBox = new GruppeComboBoxFirstEmpty(motherFrame);
		// The combo box uses the main panel's model, so it lists the same groups as the main
		// panel.
		gruppeComboBox.setModel(gruppeMainPanel.getGruppeComboBoxModel());
		gruppeComboBox.addActionListener(new GruppeComboBoxActionListener(gruppenmitgliedPanel));
		add(new MLJLabel(ML_LABEL_GRUPPE), "1, 1");
		add(gruppeComboBox, "3, 1, 3, 1");

		gruppenmitgliedTable = createGruppenmitgliedTable();
		JScrollPane scrollableMitgliedTable = new JScrollPane(gruppenmitgliedTable);
		// A white viewport keeps the empty area below the last row in the table's colour.
		scrollableMitgliedTable.getViewport().setBackground(Color.WHITE);
		add(scrollableMitgliedTable, "1, 3, 4, 1");
		
	}
	
	/**
	 * Inits {@link #gruppenmitgliedTable}.
	 * 
	 * @return {@link #gruppenmitgliedTable}
	 */
	private DefaultJTable createGruppenmitgliedTable() {
		GruppenmitgliedTableModel mitgliedTableModel = new GruppenmitgliedTableModel();
		DefaultJTable gruppenmitgliedTable = new DefaultJTable(mitgliedTableModel);
		gruppenmitgliedTable.addKeyListener(new DeleteGruppenmitgliedKeyListener(gruppeMainPanel,
				this));
		gruppenmitgliedTable.setBackground(Color.WHITE);
		gruppenmitgliedTable.setDefaultRenderer(Object.class, new GruppenmitgliedTableRenderer());
		gruppenmitgliedTable.getTableHeader().setReorderingAllowed(false);
		gruppenmitgliedTable.setRowSelectionAllowed(true);
		// Single selection, so getSelectedRow names the one member the edit panel shows.
		gruppenmitgliedTable.setSelectionMode(
				ListSelectionModel.SINGLE_SELECTION);
		
		// opens the selected Gruppenmitglied for editing
		tableSelectionListener = 
			new GruppenmitgliedTableSelectionListener(gruppenmitgliedPanel);
		// Kept in a field so update can detach and re-attach this exact listener.
		gruppenmitgliedTable.getSelectionModel().addListSelectionListener(
				tableSelectionListener);
		return gruppenmitgliedTable;
	}

	/**
	 * Updates {@link #gruppenmitgliedTable} with the
	 * {@link Gruppenmitglied}'s received from the server,
	 * keeping the last sort keys and selection.
	 */
	public void update(Observable observable, Object data) {
		// Model and sorter changes are queued onto the Swing event dispatch thread, whichever
		// thread notifies this observer.
		SwingUtilities.invokeLater(new Runnable() {
			
			public void run() {
				
				// Detached so that clearing and refilling the model does not reach the selection
				// listener and swap the bottom panel.
				gruppenmitgliedTable.getSelectionModel().removeListSelectionListener(
						tableSelectionListener);
				
				// Sort keys and selection are read before the sorter is dropped, because the
				// selected row is resolved through the current sorter.
				List<? extends RowSorter.SortKey> lastSortKeys = null;
				if (gruppenmitgliedTable.getRowSorter() != null)
					lastSortKeys = gruppenmitgliedTable.getRowSorter().getSortKeys();
				Gruppenmitglied lastSelectedMitglied = getSelectedGruppenmitglied();

				gruppenmitgliedTable.setRowSorter(null);
				
				// data must be a Vector of Gruppenmitglied. Any other object fails with a
				// ClassCastException inside this Runnable.
				@SuppressWarnings("unchecked")
				Vector<Gruppenmitglied> mitgliederFromServer = (Vector<Gruppenmitglied>) data;
				
				GruppenmitgliedTableModel mitgliedTableModel = 
					(GruppenmitgliedTableModel) gruppenmitgliedTable.getModel();
				mitgliedTableModel.clear();
				mitgliedTableModel.addData(mitgliederFromServer);
				
				GruppenmitgliedTableRowSorter mitgliedTableRowSorter = 
					new GruppenmitgliedTableRowSorter(mitgliedTableModel);
				if (lastSortKeys != null)
					mitgliedTableRowSorter.setSortKeys(lastSortKeys);
				else {
					List<RowSorter.SortKey> sortKeyList = new ArrayList<RowSorter.SortKey>();
					// Default order when nothing was sorted before: column 3 ascending, which is
					// group name, then admin.
					sortKeyList.add(new RowSorter.SortKey(3, SortOrder.ASCENDING));
					mitgliedTableRowSorter.setSortKeys(sortKeyList);
				}
				gruppenmitgliedTable.setRowSorter(mitgliedTableRowSorter);
				mitgliedTableRowSorter.sort();
				
				// Re-attached before restoring the selection, so the restored selection does reach
				// the listener.
				gruppenmitgliedTable.getSelectionModel().addListSelectionListener(
						tableSelectionListener);
				// Restored only if the member is still in the new data.
				if (lastSelectedMitglied != null)
					setSelectedGruppenmitglied(lastSelectedMitglied);
				
			}
		});
	}
	
	/**
	 * Connects to the DaldaDex-Server and search for all
	 * {@link Gruppenmitglied}'s from the selected {@link Gruppe}
	 * contained in {@link #gruppeComboBox}.
	 * 
	 * <p>
	 * If no {@link Gruppe} is selected, an admin gets all
	 * {@link Gruppenmitglied}'s, otherwise those of all {@link Gruppe}'s
	 * inside {@link #gruppeComboBox}.
	 */
	public void loadGruppenmitgliederFromServer() {
		// load all data from the selected Gruppe
		Gruppe selectedComboBoxGruppe = gruppeComboBox.getSelectedGruppe();
		// 0 means no group. The empty entry has id "-1", which parses to -1; neither value passes
		// "> 0" below.
		int gruppenId = 0;
		if (selectedComboBoxGruppe != null)
			gruppenId = Integer.parseInt(selectedComboBoxGruppe.getID());
		
		GruppenmitgliedManager gruppenmitgliedManager = new GruppenmitgliedManager(motherFrame);
		try {
			// Branch order: a selected group wins, then admin rights, then the groups listed in
			// the combo box.
			if (gruppenId > 0)
				// load all from the gruppe of the specified id
				gruppenmitgliedManager.getAllGruppenmitgliederByGruppeId(gruppenId, this);
			else if (super.getMainFrame().getConnection().isAdminFor(gruppeMainPanel.getID()))
				// the logged in user is admin: load all
				gruppenmitgliedManager.getAllGruppenmitglieder(this);
			else {
				// load the Gruppenmitglieder of the Gruppe's inside the
				// combo box, skipping its first (empty) entry
				int[] gruppenIds = new int[gruppeComboBox.getItemCount()-1];
				// Example: the empty entry plus three groups gives an item count of 4, so the
				// array has 3 ids taken from items 1 to 3.
				for (int i = 0; i < gruppenIds.length; i++) {
					gruppenIds[i] = Integer.parseInt(gruppeComboBox.getItemAt(i+1).getID());
				}
				gruppenmitgliedManager.getGruppenmigliederOfUser(gruppenIds, this);
			}
		} catch (Exception exception) {
			// Any failure in the requests above, including a non-numeric id in the loop, is logged
			// as a warning and reported in an error dialog over the main panel.
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(),
					"Beim Laden der Gruppenmitglieder beim DaldaDex-Server ist ein Fehler aufgetreten.",
					exception);
			MLJOptionPane.showMessageDialog(
					gruppeMainPanel,
					"unableToLoadData", "errorCantLoadData",
					JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Returns the selected {@link Gruppe} inside
	 * {@link #gruppeComboBox}, or null if nothing or the empty
	 * entry is selected.
	 * 
	 * @return the selected {@link Gruppe} inside
	 * {@link #gruppeComboBox}
	 */
	public Gruppe getSelectedGruppe() {
		Gruppe selectedGruppe = 
			gruppeComboBox
			.getSelectedGruppe();
		// The "-1" entry is the empty choice; it is reported as null so callers treat it as no
		// selection.
		if (selectedGruppe != null
				&& selectedGruppe.getID().equals("-1"))
			return null;
		return gruppeComboBox.getSelectedGruppe();
	}

	/**
	 * Returns the selected {@link Gruppenmitglied} inside {@link #gruppenmitgliedTable}
	 * or null if the {@link #gruppenmitgliedTable} has no selected entry.
	 * 
	 * 
	 * @return the selected {@link Gruppenmitglied} inside
	 * {@link #gruppenmitgliedTable}
	 */
	public Gruppenmitglied getSelectedGruppenmitglied() {
		Gruppenmitglied selectedGruppenmitglied = null;
		// With nothing selected getSelectedRow is -1. That and any other failure while resolving
		// the row yields null instead of an exception.
		try {
			// The view row goes through the sorter to the model row; column 0 holds the member
			// object.
			selectedGruppenmitglied = (Gruppenmitglied) gruppenmitgliedTable
					.getModel().getValueAt(
							gruppenmitgliedTable
									.convertRowIndexToModel(gruppenmitgliedTable
											.getSelectedRow()), 0);
			return selectedGruppenmitglied;
		} catch (Exception exception) {
			return null;
		}
	}

	/**
	 * Selects the {@link Gruppenmitglied} inside {@link #gruppenmitgliedTable};
	 * {@link Gruppenmitglied}'s which are not contained in the
	 * {@link GruppenmitgliedTableModel} cannot be selected
	 * 
	 * @param gruppenmitgliedToSelect -
	 *            the {@link Gruppenmitglied} which might be in the table
	 * 
	 * 
	 */
	private void setSelectedGruppenmitglied(Gruppenmitglied gruppenmitgliedToSelect) {
		int lastSelectedModelRow = ((GruppenmitgliedTableModel)
				gruppenmitgliedTable.getModel()).getRowFromXSOS(gruppenmitgliedToSelect);
		// -1 means the member is not in the current model, so nothing is selected.
		if (lastSelectedModelRow > -1) {
			// The model row has to be mapped back to the view because the sorter may reorder rows.
			int lastSelectedViewRow = gruppenmitgliedTable.convertRowIndexToView(lastSelectedModelRow);
			gruppenmitgliedTable.addRowSelectionInterval(lastSelectedViewRow, lastSelectedViewRow);
		}
	}

	/**
	 * The table presenting all selected {@link Gruppenmitglied}'s.
	 * 
	 * @return the table of {@link Gruppenmitglied}'s
	 */
	public DefaultJTable getGruppenmitgliedTable() {
		return gruppenmitgliedTable;
	}

	/**
	 * Sets the table of {@link Gruppenmitglied}'s
	 * 
	 * @param gruppenmitgliedTable
	 *            the table of {@link Gruppenmitglied}'s
	 */
	public void setGruppenmitgliedTable(DefaultJTable gruppenmitgliedTable) {
		// Only the field is replaced. The scroll pane built in the constructor keeps its original
		// table and listeners.
		this.gruppenmitgliedTable = gruppenmitgliedTable;
	}

}
