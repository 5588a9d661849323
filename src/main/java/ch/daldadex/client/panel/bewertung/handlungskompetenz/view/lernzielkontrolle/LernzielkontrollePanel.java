package ch.daldadex.client.panel.bewertung.handlungskompetenz.view.lernzielkontrolle;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.event.LernzielkontrolleTableMouseListener;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.model.LernzielkontrolleTableModel;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.model.TotalTableModel;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.renderer.LernzielkontrolleTableRenderer;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.view.HandlungskompetenzenMainPanel;
import ch.daldadex.together.gui.defaultJTable.DefaultJTable;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.manipulateXSOS.Handlungskompetenzlernzielkontrolle;
import ch.daldadex.together.xsos.manipulateXSOS.Handlungskompetenzstatus;
import ch.daldadex.together.xsos.manipulateXSOS.Handlungskompetenzziel;

import info.clearthought.layout.TableLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Panel contains JScrollpane with a Table (lernzielkontrollTable), which
 * displays the handlungsziele with informations of a Lernziekontrolle
 *
 */
public class LernzielkontrollePanel extends DaldaDexPanel {

	private HandlungskompetenzenMainPanel handlungskompetenzenMainPanel;

	private DefaultJTable lernzielkontrolleTable;

	/**
	 * Footer Table to display Handlungskompetenzziel, which have been achieved with total
	 * Lernzielkontrollen
	 */
	private TotalTable totalFooterTable;

	private JLabel fortschrittLernzielkontrolleValue;

	/**
	 * @param handlungskompetenzenMainPanel the main handlungskompetenz panel
	 */
	public LernzielkontrollePanel(
			HandlungskompetenzenMainPanel handlungskompetenzenMainPanel) {

		super(handlungskompetenzenMainPanel.getMainFrame());

		this.handlungskompetenzenMainPanel = handlungskompetenzenMainPanel;

		initPanel();

	}

	private void initPanel() {
		// First row contains a JScrollPane with the table, a later row the
		// progress label and value
		double[][] size = { { 4, 70, 70, 6, TableLayout.FILL, 6, 100, 4 },

		{ 4, TableLayout.FILL, 12, 22, 8 } };

		this.setLayout(new TableLayout(size));

		initLernzielkontrolleTable();

		JScrollPane scrollableLernzielkontrolleTable = new JScrollPane(
				lernzielkontrolleTable);
		scrollableLernzielkontrolleTable.getViewport().setBackground(
				Color.WHITE);

		// totalFooterTable as Footer for statistics in
		// scrollableLernzielkontrollePanel
		totalFooterTable = new TotalTable();

		JPanel lernzielkontrolleTablePanel = new JPanel();
		lernzielkontrolleTablePanel.setLayout(new BorderLayout());

		// Create FooterTable

		JPanel footerPanel = new JPanel();

		// Put footer in center with which represents the same size as the table
		// in which you have scrollbars.
		// In fact, it should be like this. Otherwise integers aren't in the
		// corresponding column
		double footSize[][] = { { TableLayout.FILL, 18 }, { 15 } };
		// The single 15 px row fixes the footer height to one line of totals.
		footerPanel.setLayout(new TableLayout(footSize));
		footerPanel.add(totalFooterTable, "0, 0");

		lernzielkontrolleTablePanel.add(scrollableLernzielkontrolleTable,
				BorderLayout.CENTER);
		lernzielkontrolleTablePanel.add(footerPanel, BorderLayout.SOUTH);

		MLJLabel progressLernzielkontrolleLabel = new MLJLabel(
				"handlungskompetenzProgress");
		fortschrittLernzielkontrolleValue = new JLabel("0%");

		this.add(lernzielkontrolleTablePanel, "1, 1, 6, 1");
		this.add(progressLernzielkontrolleLabel, "1, 3");
		this.add(fortschrittLernzielkontrolleValue, "2, 3");

	}

	private void initLernzielkontrolleTable() {
		LernzielkontrolleTableModel lernzielkontrolleTableModel = new LernzielkontrolleTableModel();
		lernzielkontrolleTable = new DefaultJTable(lernzielkontrolleTableModel);

		// lernzielkontrolleTable configuration
		lernzielkontrolleTable.setBackground(Color.WHITE);
		// With reordering off, view column indices equal model indices. getSelectedStatus relies
		// on this when it passes the selected view column to the renderer.
		lernzielkontrolleTable.getTableHeader().setReorderingAllowed(false);
		// Cell selection lets a single cell be picked, giving both a Handlungsziel row and a
		// status column.
		lernzielkontrolleTable.setCellSelectionEnabled(true);
		lernzielkontrolleTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		lernzielkontrolleTable.addMouseListener(new LernzielkontrolleTableMouseListener(
				handlungskompetenzenMainPanel, this));

	}

	/**
	 * Loads the Handlungsziele into the table (no Lernzielkontrolle)
	 * @param handlungszielToDisplay all Handlungsziel, which should be loaded into the lernzielontrolleTable
	 */
	public void refreshHandlungszieleTable(
			Vector<Handlungskompetenzziel> handlungszielToDisplay) {

		LernzielkontrolleTableModel lernzielkontrolleTableModel = (LernzielkontrolleTableModel) lernzielkontrolleTable
				.getModel();

		lernzielkontrolleTableModel.addData(handlungszielToDisplay);

	}

	/**
	 * Update the table display and the progress with the given Lernzielkontrollen
	 * @param lernzielkontrolleToDisplay all Lernzielkontrolle, wich should be
	 *                                   displayed in the lernzielontrolleTable
	 */
	public void refreshLernzielkontrolleTable(
			Vector<Handlungskompetenzlernzielkontrolle> lernzielkontrolleToDisplay) {

		LernzielkontrolleTableModel lernzielkontrolleTableModel = (LernzielkontrolleTableModel) lernzielkontrolleTable
				.getModel();

		lernzielkontrolleTableModel
				.refreshLernzielkontrollen(lernzielkontrolleToDisplay);

		// The footer totals are refreshed from the same list, so they match the table.
		TotalTableModel totalTableModel = (TotalTableModel) totalFooterTable
				.getModel();
		totalTableModel.refreshLernzielkontrollen(lernzielkontrolleToDisplay);

		// Floats are used so the quotient is not cut by integer division.
		float lernzielkontrolleCount = lernzielkontrolleToDisplay.size();
		float handlungszieleCount = lernzielkontrolleTableModel.getDataVector()
				.size();
		// The first three model columns are not status columns. Only the rest count as possible
		// checks per Handlungsziel.
		float statusCount = lernzielkontrolleTableModel.getColumnCount() - 3;

		int fortschritt = 0;

		if (handlungszieleCount != 0) {
			// The progress is checks done divided by all possible checks. For example, 6
			// Lernzielkontrollen over 4 Handlungsziele and 3 status columns give 6 / 12 * 100,
			// shown as "50%".
			fortschritt = Math
					.round((lernzielkontrolleCount / (handlungszieleCount * statusCount)) * 100);

			setFortschrittValue(String.valueOf(fortschritt) + "%");
		} else {
			setFortschrittValue("0%");
		}

	}

	/**
	 * Add status to the table.
	 * The Lernzielkontrollen (ItemStateChanges) are cleared at this moment!
	 * @param statis all status, which should be loaded into the lernzielontrolleTable
	 */
	public void setLernzielkontrolleTableModelAndRenderer(
			Vector<Handlungskompetenzstatus> statis) {

		String[] columnNames = LernzielkontrolleTableModel
				.createColumnNamesWithStatis(statis);

		LernzielkontrolleTableModel lernzielkontrolleTableModel = new LernzielkontrolleTableModel(
				columnNames);
		// A new model replaces the old one, so all rows and Lernzielkontrollen are dropped.
		// Callers must reload the Handlungsziele afterwards.
		lernzielkontrolleTable.setModel(lernzielkontrolleTableModel);
		LernzielkontrolleTableRenderer lernzielkontrolleTableRenderer = new LernzielkontrolleTableRenderer(
				statis);
		lernzielkontrolleTable.setDefaultRenderer(Object.class,
				lernzielkontrolleTableRenderer);

		lernzielkontrolleTable.setRowHeight(80);

		// Each status column from index 3 on gets its own centered renderer. The guard skips
		// indices the column model does not have.
		for (int i = 3; i <= columnNames.length; i++) {
			// CenterAlignment of Status
			LernzielkontrolleTableRenderer centerAlignmentRenderer = new LernzielkontrolleTableRenderer(
					statis);
			centerAlignmentRenderer.setHorizontalAlignment(true);
			if (lernzielkontrolleTable.getColumnModel().getColumnCount() > i)
				lernzielkontrolleTable.getColumnModel().getColumn(i)
						.setCellRenderer(centerAlignmentRenderer);
		}

		TotalTableModel totalTableModel = new TotalTableModel(statis);
		totalFooterTable.setModel(totalTableModel);

		// Width of columns
		lernzielkontrolleTable.getColumnModel().getColumn(0).setMaxWidth(60);
		// Setting min and max to the same value fixes columns 0 and 1 at 60 px. This needs at
		// least two columns in the model.
		lernzielkontrolleTable.getColumnModel().getColumn(0).setMinWidth(60);

		// Second column with Lernzielkontrolle
		lernzielkontrolleTable.getColumnModel().getColumn(1).setMaxWidth(60);
		lernzielkontrolleTable.getColumnModel().getColumn(1).setMinWidth(60);

		if (columnNames.length > 0) {
			// Last columns with status
			for (int column = columnNames.length; column >= 3; column--) {
				lernzielkontrolleTable.getColumnModel().getColumn(column)
						.setMaxWidth(75);
				lernzielkontrolleTable.getColumnModel().getColumn(column)
						.setMinWidth(75);
			}
		}

	}

	/**
	 * @return the current selected Handlungsziel in the DefaultJTable lernzielkontrolltable
	 */
	public Handlungskompetenzziel getSelectedHandlungskompetenzziel() {

		Handlungskompetenzziel selectedHandlungsziel = new Handlungskompetenzziel();

		try {
			// Any exception in the lookup, for example with no row selected, returns null. The
			// empty instance created above is never returned.
			selectedHandlungsziel = (Handlungskompetenzziel) lernzielkontrolleTable
					.getModel().getValueAt(
							lernzielkontrolleTable
									.convertRowIndexToModel(lernzielkontrolleTable
											.getSelectedRow()), 0);
		} catch (Exception exception) {
			return null;
		}

		return selectedHandlungsziel;

	}

	/**
	 * @return the current selected status in the DefaultJTabe
	 * lernzielkontrolleTable
	 */
	public ArrayList<Object> getSelectedStatus() {
		// With no cell selected, the column index passed is -1.
		return LernzielkontrolleTableRenderer
				.getStatusByColumnIndex(lernzielkontrolleTable
						.getSelectedColumn());
	}

	/**
	 * Set the FortschrittValue in percent in the fortschrittLernzielkontrolleValue
	 * @param fortschrittValue some Integer represented as String e.g. "100%"
	 */
	public void setFortschrittValue(String fortschrittValue) {
		fortschrittLernzielkontrolleValue.setText(fortschrittValue);
	}

	/**
	 * The FortschrittValue displayed below the lernzielkontrolleTable
	 * @return a (Integer) percentage represented as String
	 */
	public String getFortschrittValue() {
		return fortschrittLernzielkontrolleValue.getText();
	}

	/**
	 * Searching all Handlungziele with Lernzielkontrolle, which were displayed
	 * in the lernzielkontrolleTable
	 * @return a Vector of displayed Handlungsziele with Lernzielkontrolle
	 */
	public Vector<Handlungskompetenzziel> getTableDisplayedHandlungszieleWithLernzielkontrolle() {

		Vector<Handlungskompetenzziel> displayedHandlungszieleWithLernzielkontrolle = new Vector<Handlungskompetenzziel>();

		LernzielkontrolleTableModel lernzielkontrolleTableModel = (LernzielkontrolleTableModel) lernzielkontrolleTable
				.getModel();
		for (int i = 0; i < lernzielkontrolleTableModel.getRowCount(); i++) {

			// Index i is a view position, so the result follows the displayed sort order.
			int displayedRow = lernzielkontrolleTable.convertRowIndexToModel(i);

			displayedHandlungszieleWithLernzielkontrolle
					.add((Handlungskompetenzziel) lernzielkontrolleTableModel
							.getValueAt(displayedRow, 0));

		}
		return displayedHandlungszieleWithLernzielkontrolle;

	}
}
