/*
 * Shows a list of persons in a sortable, single-selection table inside a scroll pane. The
 * constructor builds the layout and the table. fillAuswertungTable replaces every row of the
 * table's model. getTableDisplayedPerson reads the persons back in the order the row sorter
 * currently shows them. The table starts sorted ascending on column 3, which
 * AuswertungTableRowSorter compares by last-change timestamp.
 */
package ch.daldadex.client.panel.bewertung.handlungskompetenz.view.auswertung;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.model.AuswertungTableModel;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.renderer.AuswertungTableRenderer;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.view.HandlungskompetenzenMainPanel;
import ch.daldadex.together.gui.defaultJTable.DefaultJTable;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import info.clearthought.layout.TableLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.SortOrder;

/**
 * Main container of the auswertungTable
 *
 */
public class AuswertungPanel extends DaldaDexPanel {

	/**
	 * Both public methods cast this table's model to AuswertungTableModel, so the table must keep
	 * that model type.
	 */
	private DefaultJTable auswertungTable;

	/**
	 * Constructor of an AuswertungPanel
	 * @param handlungskompetenzenMainPanel the main handlungskompetenz panel
	 */
	public AuswertungPanel(HandlungskompetenzenMainPanel handlungskompetenzenMainPanel) {

		super(handlungskompetenzenMainPanel.getMainFrame());
		initPanel();

	}

	/**
	 * There are three FILL columns, so the 100 px column 1 keeps its width and the remaining width
	 * is split evenly among the fill columns.
	 */
	private void initPanel() {
		// Column Contains a JScrollPane with the auswertungTable
		double[][] size = { { 4, 100, 6, TableLayout.FILL, 6,
				TableLayout.FILL, 6, TableLayout.FILL, 4 },

		{ 4, TableLayout.FILL, 8 } };

		this.setLayout(new TableLayout(size));

		auswertungTable = initAuswertungTable();

		JScrollPane scrollableAuswertungTable = new JScrollPane(
				auswertungTable);
		scrollableAuswertungTable.getViewport().setBackground(Color.WHITE);

		JPanel auswertungTablePanel = new JPanel(new BorderLayout());

		auswertungTablePanel
				.add(scrollableAuswertungTable, BorderLayout.CENTER);

		// The table panel spans columns 1 to 7 of row 1, which leaves only the outer 4 px margins
		// and the 8 px bottom row empty.
		this.add(auswertungTablePanel, "1, 1, 7, 1");
	}

	/**
	 * Assigns the field itself as well as returning it, so the assignment in initPanel stores the
	 * same instance again.
	 */
	private DefaultJTable initAuswertungTable() {
		AuswertungTableModel auswertungTableModel = new AuswertungTableModel();
		auswertungTable = new DefaultJTable(auswertungTableModel);

		// The sorter is built on the same model instance the table uses, so its column comparators
		// receive that model's cell values.
		AuswertungTableRowSorter rowSorter = new AuswertungTableRowSorter(
				auswertungTableModel);

		// auswertungTable configuration
		auswertungTable.setBackground(Color.WHITE);
		auswertungTable.getTableHeader().setReorderingAllowed(false);
		auswertungTable.setDefaultRenderer(Object.class,
				new AuswertungTableRenderer());
		auswertungTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// Sort table by the last change column
		List<RowSorter.SortKey> sortKeyList = new ArrayList<RowSorter.SortKey>();
		// The column 3 comparator returns -1 for a person without a parsed date against one with a
		// date, so ascending order lists undated persons first.
		sortKeyList.add(new RowSorter.SortKey(3, SortOrder.ASCENDING));
		rowSorter.setSortKeys(sortKeyList);
		auswertungTable.setRowSorter(rowSorter);
		// Applies the sort keys at once instead of waiting for the next model change.
		rowSorter.sort();

		return auswertungTable;
	}

	/**
	 * Filling the auswertungTable with the given data
	 * @param personen a Vector of Persons (Lernende), which will be displayed in the auswertungTable
	 */
	public void fillAuswertungTable(Vector<Person> personen) {

		AuswertungTableModel auswertungTableModel = (AuswertungTableModel) auswertungTable
				.getModel();

		// Clearing first makes the call replace the rows rather than append to them.
		auswertungTableModel.clear();
		auswertungTableModel.addData(personen);

	}

	/**
	 * Searches all Lernende, which were displayed in the auswertungTable
	 * @return a Vector of displayed Persons (Lernende)
	 */
	public Vector<Person> getTableDisplayedPerson() {

		Vector<Person> displayedPerson = new Vector<Person>();

		AuswertungTableModel auswertungTableM = (AuswertungTableModel) auswertungTable
				.getModel();
		for (int i = 0; i < auswertungTableM.getRowCount(); i++) {

			// i is a view index. Converting it gives the model row, so the result follows the
			// on-screen order: if sorted view row 0 is model row 2, the first element is model row
			// 2's person.
			int displayedRow = auswertungTable.convertRowIndexToModel(i);

			// Column 0 holds the Person object itself, not a text value.
			Person person = (Person) auswertungTableM
					.getValueAt(displayedRow, 0);
			displayedPerson.add(person);

		}

		return displayedPerson;

	}

}
