package ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.view;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.personComboBox.LernendeSearchComboBox;
import ch.daldadex.client.gui.termSpinner.TermSpinner;
import ch.daldadex.client.gui.termSpinner.TermSpinnerModel;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.ZeugnisManager;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.event.ApprenticeZeugnisListener;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.event.SemesterAuswahlChangeListener;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.event.ZeugnisuebersichtTableEvents;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.model.ZeugnisuebersichtTableModel;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.renderer.ZeugnisuebersichtTableRenderer;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.sorter.ZeugnisuebersichtTableRowFilter;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.sorter.ZeugnisuebersichtTableRowSorter;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.AddChangeDeleteCloseButtonsPanel;
import ch.daldadex.together.gui.defaultJTable.DefaultJTable;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.manipulateXSOS.Zeugnis;

import info.clearthought.layout.TableLayout;

import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;

/**
 * This class represents the main panel of the grade overview. It shows the
 * filter options and the jtable with a list of all the grades
 *
 */
public class ZeugnisContentUebersicht extends DaldaDexPanel
		implements
			TableLayoutBorderSize {

	/**
	 * The layout
	 */
	private TableLayout layout;

	/**
	 * The button panel containing the buttons
	 */
	private AddChangeDeleteCloseButtonsPanel buttonPanel;

	/**
	 * All the zeugnis
	 */
	private Vector<Zeugnis> allZeugnis;

	/**
	 * The scroll pane
	 */
	private JScrollPane scrollPane;

	/**
	 * The table
	 */
	private DefaultJTable tableZeugnisuebersicht;

	/**
	 * The table model
	 */
	private ZeugnisuebersichtTableModel zeugnisuebersichtTableModel;

	/**
	 * The table renderer
	 */
	private ZeugnisuebersichtTableRenderer zeugnisuebersichtTableRenderer;

	/**
	 * Text for the apprentice combo box
	 */
	private MLJLabel lehrlingsgruppeText;

	/**
	 * The 'lehrling' combo box
	 */
	private LernendeSearchComboBox apprenticeComboBox;

	/**
	 * The 'semester' text
	 */
	private MLJLabel semesterText;

	/**
	 * The 'semester' spinner
	 */
	private TermSpinner semesterAuswahl;

	/**
	 * For the enter key
	 */
	private KeyStroke enterKeyStroke;

	/**
	 * For the delete key
	 */
	private KeyStroke deleteKeyStroke;

	/**
	 * Reference to the main panel
	 */
	private ZeugnisuebersichtMainPanel zeugnisuebersichtMainPanel;

	/**
	 * Constructor
	 */
	public ZeugnisContentUebersicht(final MainFrame mainFrame,
			final ZeugnisuebersichtMainPanel zeugnisuebersichtMainPanel,
			final ZeugnisManager zeugnisManager) {
		super((mainFrame));

		this.zeugnisuebersichtMainPanel = zeugnisuebersichtMainPanel;
		// Event handler
		final ZeugnisuebersichtTableEvents zeugnisuebersichtTableEvents = new ZeugnisuebersichtTableEvents(
				this, mainFrame, zeugnisManager);
		// Button panel
		this.buttonPanel = new AddChangeDeleteCloseButtonsPanel(
				zeugnisuebersichtTableEvents, zeugnisuebersichtTableEvents,
				zeugnisuebersichtTableEvents, null);

		// All the zeugnis
		this.allZeugnis = new Vector<Zeugnis>();

		// Höhe der FilterPanels
		final int FILTER_HEIGHT = 34;

		// Parameters for the layout
		final double size[][] = {{4.0, TableLayout.FILL, 4.0}, {
				4.0,
				FILTER_HEIGHT,
				6.0,
				TableLayout.FILL,
				46.0}};

		// Label at column 1 (100 px), combo box at 3 (200 px), semester label at 6 and spinner at
		// 8. The two fill columns share the leftover width.
		final double sizeFilterPanel[][] = {{
				4.0,
				100.0,
				6.0,
				200.0,
				TableLayout.FILL,
				6.0,
				100.0,
				6.0,
				200.0,
				TableLayout.FILL,
				4.0}, {4.0, 22.0, 8.0}};

		// Define the layout
		this.layout = new TableLayout(size);
		// The rows are 4 px margin, the 34 px filter panel, a 6 px gap, the table filling the rest
		// and the 46 px button row, which gives the "1, 1", "1, 3" and "1, 4" positions.
		this.setLayout(this.layout);

		final TableLayout filterPanelLayout = new TableLayout(sizeFilterPanel);

		// Define the panels
		final JPanel filterPanel = new JPanel();
		filterPanel.setBackground(PANEL_BACKGROUND);
		filterPanel.setLayout(filterPanelLayout);

		// Create the table model and -renderer
		this.zeugnisuebersichtTableModel = new ZeugnisuebersichtTableModel();
		this.zeugnisuebersichtTableRenderer = new ZeugnisuebersichtTableRenderer();

		this.tableZeugnisuebersicht = new DefaultJTable(
				this.zeugnisuebersichtTableModel);
		this.tableZeugnisuebersicht.setBackground(PANEL_BACKGROUND);

		// Registered for Object, so it renders every column whose class resolves to Object.
		this.tableZeugnisuebersicht.setDefaultRenderer(Object.class,
				this.zeugnisuebersichtTableRenderer);

		// Reordering is disabled so view column indices stay equal to model indices, which the
		// renderer's column constants depend on.
		this.tableZeugnisuebersicht.setRowSelectionAllowed(true);

		// Don't move the columns
		this.tableZeugnisuebersicht.getTableHeader().setReorderingAllowed(
				false);

		// Only one row can be selected at one time
		this.tableZeugnisuebersicht
				.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// Set the mouselistener
		this.tableZeugnisuebersicht
				.addMouseListener(zeugnisuebersichtTableEvents);

		// Der RowSorter
		final ZeugnisuebersichtTableRowSorter sorter = new ZeugnisuebersichtTableRowSorter(
				this.tableZeugnisuebersicht.getModel());
		// The sorter must be set before the filter below is attached to it.
		this.tableZeugnisuebersicht.setRowSorter(sorter);
		sorter.sort();

		// Enter key triggers the table events
		this.enterKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
		// The keystroke itself is the action key that links the input map to the action map, so
		// both puts must use the same object.
		this.tableZeugnisuebersicht
				.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
						this.enterKeyStroke, this.enterKeyStroke);
		this.tableZeugnisuebersicht.getActionMap().put(this.enterKeyStroke,
				zeugnisuebersichtTableEvents);

		this.scrollPane = new JScrollPane(this.tableZeugnisuebersicht);
		this.scrollPane.getViewport().setBackground(
				PANEL_BACKGROUND);

		// Apprentice combo box

		this.lehrlingsgruppeText = new MLJLabel("apprentice");

		this.apprenticeComboBox = new LernendeSearchComboBox(mainFrame, true);

		// Add listener to update the table
		final ZeugnisuebersichtTableRowFilter filter = new ZeugnisuebersichtTableRowFilter();

		// One filter instance is shared by the apprentice listener and the semester listener, so a
		// row must pass both criteria.
		this.apprenticeComboBox.addItemListener(new ApprenticeZeugnisListener(
				this.apprenticeComboBox, filter, this.tableZeugnisuebersicht));

		sorter.setRowFilter(filter);
		// Applies the newly attached filter to the rows already in the model.
		sorter.allRowsChanged();

		// 'semester' spinner

		this.semesterText = new MLJLabel("semester");

		// Spinner to choose the semester
		this.semesterAuswahl = new TermSpinner();

		this.semesterAuswahl
				.addChangeListener(new SemesterAuswahlChangeListener(
						this.tableZeugnisuebersicht,
						this.semesterAuswahl, filter));

		// Disable the button
		this.buttonPanel.getChangeButton().setEnabled(false);
		// Change and delete start disabled because no row is selected yet.
		this.buttonPanel.getDeleteButton().setEnabled(false);

		// Add the panels to the MainPanel
		this.add(filterPanel, "1, 1");
		this.add(this.scrollPane, "1, 3");
		this.add(this.buttonPanel, "1, 4");

		filterPanel.add(this.lehrlingsgruppeText, "1, 1");
		filterPanel.add(this.apprenticeComboBox, "3, 1");
		filterPanel.add(this.semesterText, "6, 1");
		filterPanel.add(this.semesterAuswahl, "8, 1");
	}

	public void prepareToLoadZeugnisse(ZeugnisManager zeugnisManager) {
	}

	/**
	 * Returns the spinnerterm
	 */
	public int getSpinnerTerm() {

		// Assumes the spinner's model is a TermSpinnerModel; any other model throws a
		// ClassCastException.
		final TermSpinnerModel spinnerModel = (TermSpinnerModel) this.semesterAuswahl
				.getModel();

		final Integer spinnerTermValue = spinnerModel.getNumber();

		return spinnerTermValue.intValue();
	}

	/**
	 * Fills the table with all zeugnisse that have an ID
	 */
	public void setTableValues(final Vector<Zeugnis> allZeugnis) {

		// Cleared first so repeated calls replace the rows instead of appending to them.
		this.zeugnisuebersichtTableModel.clear();

		for (int i = 0; i < allZeugnis.size(); i++) {
			// Zeugnisse without an ID are left out of the table. The stored list is not changed
			// here; setZeugnisList does that.
			if (allZeugnis.get(i).getID() != null) {
				((Vector) this.zeugnisuebersichtTableModel.getDataVector()).add(
						allZeugnis.get(i));
			}
		}

		// Rows were added straight to the data vector without model events, so this notification
		// is what makes the table, sorter and filter pick them up.
		this.zeugnisuebersichtTableModel.fireTableDataChanged();

	}

	/**
	 * Returns the reference to the main panel
	 */
	public ZeugnisuebersichtMainPanel getZeugnisuebersichtMainPanel() {
		return this.zeugnisuebersichtMainPanel;
	}

	/**
	 * Sets the reference to the main panel
	 */
	public void setZeugnisuebersichtMainPanel(
			final ZeugnisuebersichtMainPanel zeugnisuebersichtMainPanel) {
		this.zeugnisuebersichtMainPanel = zeugnisuebersichtMainPanel;
	}

	/**
	 * Returns the button panel
	 */
	public AddChangeDeleteCloseButtonsPanel getButtonPanel() {
		return this.buttonPanel;
	}

	/**
	 * Sets the button panel
	 */
	public void setButtonPanel(
			final AddChangeDeleteCloseButtonsPanel buttonPanel) {
		this.buttonPanel = buttonPanel;
	}

	/**
	 * Sets the list of all zeugnisse
	 */
	public void setZeugnisList(final Vector<Zeugnis> allZeugnis) {
		// Stores the given reference as it is, with no copy.
		this.allZeugnis = allZeugnis;
	}

	/**
	 * Returns the list of all zeugnisse
	 */
	public Vector<Zeugnis> getZeugnisList() {
		return this.allZeugnis;
	}

	/**
	 * Returns the enter key stroke
	 */
	public KeyStroke getEnterKeyStroke() {
		return this.enterKeyStroke;
	}

	/**
	 * Sets the enter key stroke
	 */
	public void setEnterKeyStroke(final KeyStroke enterKeyStroke) {
		this.enterKeyStroke = enterKeyStroke;
	}

	/**
	 * Returns the delete key stroke
	 */
	public KeyStroke getDeleteKeyStroke() {
		return this.deleteKeyStroke;
	}

	/**
	 * Sets the delete key stroke
	 */
	public void setDeleteKeyStroke(final KeyStroke deleteKeyStroke) {
		this.deleteKeyStroke = deleteKeyStroke;
	}

	/**
	 * Returns the table
	 */
	public JTable getTableZeugnis() {
		return this.tableZeugnisuebersicht;
	}

	/**
	 * Sets the table
	 */
	public void setTableZeugnis(final DefaultJTable tableZeugnisuebersicht) {
		this.tableZeugnisuebersicht = tableZeugnisuebersicht;
	}

	/**
	 * Returns the table
	 */
	public JTable getZeugnisTable() {
		// Returns the same table as getTableZeugnis.
		return this.tableZeugnisuebersicht;
	}

	/**
	 * Returns the table model
	 */
	public ZeugnisuebersichtTableModel getZeugnisuebersichtTableModel() {
		return this.zeugnisuebersichtTableModel;
	}

	/**
	 * Returns the apprentice combo box
	 */
	public LernendeSearchComboBox getApprenticeComboBox() {
		return this.apprenticeComboBox;
	}

	/**
	 * Returns the text of the apprentice combo box
	 */
	public MLJLabel getLehrlingsgruppeText() {
		return this.lehrlingsgruppeText;
	}
}
