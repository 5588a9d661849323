/*
 * Shows Handlungskompetenzbereich entries in a single-selection table and returns the selected
 * one. It is built like HandlungskompetenzTablePanel: its own model and renderer, a fixed 60 px
 * column 1, and a selection listener given the owning ReferenceBookPanel. setTableData replaces
 * all rows with the given list.
 */
package ch.daldadex.client.panel.bewertung.handlungskompetenz.view.referencebook;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.event.KompetenzBereichTableSelectionListener;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.model.KompetenzBereichTableModel;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.renderer.KompetenzBereichTableRenderer;
import ch.daldadex.together.gui.defaultJTable.DefaultJTable;
import ch.daldadex.together.xsos.manipulateXSOS.Handlungskompetenzbereich;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Class which prints out a table with all
 * Kompetenzbereiche in it.
 * 
 */
public class KompetenzBereichTablePanel extends DaldaDexPanel {

	/**
	 * Owner passed to the selection listener; its main frame goes to the superclass.
	 */
	private ReferenceBookPanel referenceBookPanel;

	// ############## APPLICATION COMPONENTS ###############

	private DefaultJTable kompetenzBereichTable;

	// ############## CONSTRUCTOR ###############

	public KompetenzBereichTablePanel(ReferenceBookPanel referenceBookPanel) {
		super(referenceBookPanel.getMainFrame());

		this.referenceBookPanel = referenceBookPanel;

		initPanel();
	}

	// ############## INIT ###############

	private void initPanel() {

		// Define panel dimension
		double[][] size = {
				{ 4, TableLayout.FILL, 4 },
				{ 4, 88, TableLayout.FILL, 8 }
		};
		// Columns are 4 px, fill, 4 px; rows are 4 px, 88 px, fill, 8 px, with an 8 px bottom
		// margin instead of the 16 px used in the Handlungskompetenz table.
		TableLayout layout = new TableLayout(size);
		setLayout(layout);

		// Start methods to initialize, layout and use
		// the Kompetenzbereich Table instance.
		initKompetenzBereichTable();

		// Define Scollpane
		JScrollPane scrollableTable = new JScrollPane(kompetenzBereichTable);
		// Keeps the viewport area below the rows white like the table.
		scrollableTable.getViewport().setBackground(Color.WHITE);

		// The table spans column 1 over the 88 px row and the filling row.
		add(scrollableTable, "1, 1, 1, 2");
	}

	/**
	 * Creates the table that the scroll pane in initPanel wraps, so it has to run first.
	 */
	private void initKompetenzBereichTable() {

		// Define Model
		KompetenzBereichTableModel bereichTableModel = new KompetenzBereichTableModel();

		// Define Table
		kompetenzBereichTable = new DefaultJTable(bereichTableModel);
		kompetenzBereichTable.setBackground(Color.WHITE);

		// Define Renderer
		kompetenzBereichTable.setDefaultRenderer(Object.class, new KompetenzBereichTableRenderer());

		// Define Settings for Table
		kompetenzBereichTable.getTableHeader().setReorderingAllowed(false);
		kompetenzBereichTable.setRowSelectionAllowed(true);
		// Only one Kompetenzbereich can be selected at a time, which getSelectedKompetenzBereich
		// relies on.
		kompetenzBereichTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// Define Column width
		kompetenzBereichTable.getColumnModel().getColumn(1).setMaxWidth(60);
		// Equal max and min widths of 60 fix column 1 at 60 px.
		kompetenzBereichTable.getColumnModel().getColumn(1).setMinWidth(60);

		// Define listener
		kompetenzBereichTable.getSelectionModel().addListSelectionListener(
				new KompetenzBereichTableSelectionListener(referenceBookPanel));

	}

	// ##############################################################################
	// ###################### UPDATE GUI ##################
	// ##############################################################################

	public void setTableData(Vector<Handlungskompetenzbereich> handlungskompetenzBereiche) {

		KompetenzBereichTableModel kompetenzBereichTableModel = (KompetenzBereichTableModel) kompetenzBereichTable
				.getModel();

		// Clearing before adding drops the rows from the previous load. The list is handed to
		// addData as received, with no null check like the one in the Handlungskompetenz table.
		kompetenzBereichTableModel.clear();
		kompetenzBereichTableModel.addData(handlungskompetenzBereiche);
	}

	// ##############################################################################
	// ###################### GET DATA FROM GUI ##################
	// ##############################################################################

	public Handlungskompetenzbereich getSelectedKompetenzBereich() {

		Handlungskompetenzbereich selectedKompetenzBereich = null;

		try {
			// Reads model column 0 of the selected row after converting the view index, so sorting
			// in the view does not change which object is returned.
			selectedKompetenzBereich = (Handlungskompetenzbereich)
					kompetenzBereichTable.getModel().getValueAt(
							kompetenzBereichTable.convertRowIndexToModel(kompetenzBereichTable.getSelectedRow()), 0);
		} catch (Exception e) {
			// Any exception while reading, for example a ClassCastException from column 0, results
			// in null.
			selectedKompetenzBereich = null;
		}

		return selectedKompetenzBereich;
	}

}
