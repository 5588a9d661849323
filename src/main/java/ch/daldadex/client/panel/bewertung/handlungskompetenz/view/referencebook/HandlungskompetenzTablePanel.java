/*
 * Shows Handlungskompetenz objects in a single-selection table and returns the one currently
 * selected. The table uses its own model and renderer. Selection changes go to a listener built
 * with the owning ReferenceBookPanel. setTableData always clears the model before refilling it, so
 * each call replaces the previous rows.
 */
package ch.daldadex.client.panel.bewertung.handlungskompetenz.view.referencebook;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.event.HandlungskompetenzTableSelectionListener;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.model.HandlungskompetenzTableModel;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.renderer.HandlungskompetenzTableRenderer;
import ch.daldadex.together.gui.defaultJTable.DefaultJTable;
import ch.daldadex.together.xsos.manipulateXSOS.Handlungskompetenz;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Class which displays a table with all known
 * Handlungskompetenz for an apprentice. A
 * handlungskompetenzspezifische Information can be seen
 * if you select one of the Handlungskompetenzen.
 * 
 */
public class HandlungskompetenzTablePanel extends DaldaDexPanel {

	/**
	 * Owner passed to the selection listener; its main frame goes to the superclass.
	 */
	private ReferenceBookPanel referenceBookPanel;

	// ############## APPLICATION COMPONENTS ##################

	private DefaultJTable handlungskompetenzTable;

	// #############################################################
	// ###################### CONSTRUCTOR #########################
	// #############################################################

	public HandlungskompetenzTablePanel(ReferenceBookPanel referenceBookPanel) {
		super(referenceBookPanel.getMainFrame());

		this.referenceBookPanel = referenceBookPanel;

		initPanel();
	}

	// #############################################################
	// ###################### INIT #########################
	// #############################################################

	private void initPanel() {

		// Define panel dimension
		double[][] size = {
				{ 4, TableLayout.FILL, 4 },
				{ 4, 88, TableLayout.FILL, 16 }
		};
		// Columns are 4 px, fill, 4 px; rows are 4 px, 88 px, fill, 16 px.
		TableLayout layout = new TableLayout(size);
		setLayout(layout);

		// Start methods to initialize, layout and use
		// the Handlungskompetenz Table instance.
		initHandlungskompetenzTable();

		// Define Scollpane
		JScrollPane scrollableTable = new JScrollPane(handlungskompetenzTable);
		// Paints the viewport area below the last row white to match the table background.
		scrollableTable.getViewport().setBackground(Color.WHITE);

		// The table occupies column 1 across the 88 px row and the filling row.
		add(scrollableTable, "1, 1, 1, 2");
	}

	/**
	 * Must run before the scroll pane is built in initPanel, because it creates the table that the
	 * scroll pane wraps.
	 */
	private void initHandlungskompetenzTable() {

		// Define Model
		HandlungskompetenzTableModel kompetenzTableModel = new HandlungskompetenzTableModel();

		// Define Table
		handlungskompetenzTable = new DefaultJTable(kompetenzTableModel);
		handlungskompetenzTable.setBackground(Color.WHITE);

		// Define Renderer
		handlungskompetenzTable.setDefaultRenderer(Object.class, new HandlungskompetenzTableRenderer());

		// Define Settings for Table
		handlungskompetenzTable.getTableHeader().setReorderingAllowed(false);
		handlungskompetenzTable.setRowSelectionAllowed(true);
		// Single selection means getSelectedRow identifies exactly one Handlungskompetenz for
		// getSelectedHandlungskompetenz.
		handlungskompetenzTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// Define Column width
		handlungskompetenzTable.getColumnModel().getColumn(1).setMaxWidth(60);
		// Setting both max and min width to 60 pins column 1 at exactly 60 px, and the remaining
		// width goes to the other columns.
		handlungskompetenzTable.getColumnModel().getColumn(1).setMinWidth(60);

		// Define listener
		handlungskompetenzTable.getSelectionModel().addListSelectionListener(
				new HandlungskompetenzTableSelectionListener(referenceBookPanel));

	}

	// #############################################################
	// ###################### REPAINT TABLE #########################
	// #############################################################

	public void setTableData(Vector<Handlungskompetenz> handlungskompetenz) {

		HandlungskompetenzTableModel handlungskompetenzTableModel = (HandlungskompetenzTableModel) handlungskompetenzTable
				.getModel();

		// Because the model is cleared first, a null argument leaves the table empty;
		// ReferenceBookPanel passes null to reset it.
		handlungskompetenzTableModel.clear();

		if (handlungskompetenz != null) {
			handlungskompetenzTableModel.addData(handlungskompetenz);
		}
	}

	// ##############################################################################
	// ###################### GET DATA FROM GUI ##################
	// ##############################################################################

	public Handlungskompetenz getSelectedHandlungskompetenz() {

		Handlungskompetenz selectedHandlungskompetenz = null;

		try {
			// The selected view row is converted to a model index so the right object is read even
			// if the view is sorted. Column 0 of the model must hold the Handlungskompetenz object
			// itself for the cast to work.
			selectedHandlungskompetenz = (Handlungskompetenz)
					handlungskompetenzTable.getModel().getValueAt(
							handlungskompetenzTable.convertRowIndexToModel(handlungskompetenzTable.getSelectedRow()), 0);
		} catch (Exception e) {
			// Any exception while reading the selection, for example a ClassCastException from
			// column 0, makes the method return null instead of throwing.
			selectedHandlungskompetenz = null;
		}

		return selectedHandlungskompetenz;
	}

}
