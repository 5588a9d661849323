/*
 * Builds the presentation overview screen: a filter bar for author, semester and business domain,
 * a sortable and filterable table of presentations, labels for average file size and average
 * rating, and download, upload and close buttons. load() and reloadPraesentations() send a
 * presentation request over the server connection with this panel as the receiver and switch on
 * the wait cursor. setData takes the returned Praesentation, links each entry to its business
 * domain, refills the table model, updates the averages and attaches the filter listener to the
 * three combo boxes. The getters let listeners read the current selections and the table. The
 * admin flag, read once at construction, is passed to the renderer and model and decides which
 * average panels are shown.
 */
package ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.panels;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.personComboBox.PersonSearchComboBox;
import ch.daldadex.client.net.ServerConnection;
import ch.daldadex.client.panel.unused.fachgebiet.selectComboBox.FachgebietComboBox;
import ch.daldadex.client.panel.unused.fachgebiet.tree.FachgebietTreePanel;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.Praesentationsverwaltung;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.attributes.PraesentationAttributes;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.events.closing.CloseActionListener;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.events.download.FastDownloadMouseListener;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.events.download.PraesentationDownloadActionListener;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.events.download.detail.PraesentationDetailMouseListener;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.events.filter.PraesentationFilterActionListener;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.events.tabChanges.PraesentationverwaltungTabSelectionListener;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.filterAndSorter.PraesentationTableFilter;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.filterAndSorter.PraesentationTableRowSorter;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.models.PraesentationTableModel;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.renderer.PraesentationTableCellRenderer;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLTitledBorder;
import ch.daldadex.together.ui.ScrollableComboBoxUI;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Fachgebiet;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Praesentation;

import info.clearthought.layout.TableLayout;

import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import org.apache.log4j.Priority;

/**
 * Panel that shows a table with all presentations
 */
public class PraesentationOverviewPanel extends DaldaDexPanel implements ConnectionReturn, PraesentationAttributes
{
    /**
     * Attribute to determine the mode: admin or user
     */
    private boolean isAdmin;

    /**
     * Attribute for the table model
     */
    private PraesentationTableModel praesentationTableModel;

    /**
     * Attribute for the table cell renderer
     */
    private PraesentationTableCellRenderer praesentationTableCellRenderer;

    private PersonSearchComboBox autorComboBox;
    private JComboBox<?> semesterComboBox;
    private MLJButton buttonUpload;
    private MLJButton buttonDownload;
    private MLJButton buttonClose;
    private JPanel filterPanel;
    private JTable praesentationTable;
    private FachgebietComboBox fachgebietComboBox;
    private ServerConnection serverConnection;

    /**
     * Reloaded from the tree panel instance on every setData call and used only to resolve each
     * presentation's domain ID into a Fachgebiet.
     */
    private Vector<Fachgebiet> allFachgebiete;

    /**
     * The filter is installed on the sorter in the constructor, so filtering happens inside the
     * table's row sorting.
     */
    private PraesentationTableFilter filter;
    private PraesentationTableRowSorter sorter;
    /**
     * One shared listener instance is attached to all three filter combo boxes in setData, not
     * here in the constructor.
     */
    private PraesentationFilterActionListener praesentationFilterActionListener;
    private MLJLabel labelAverageDataTitle;
    private MLJLabel labelAverageGradeTitle;
    private JLabel labelAverageData;
    private JLabel labelAverageGrade;

    /**
     * Constructor with parameter
     * 
     * @param motherFrame
     *            the mother frame
     */
    public PraesentationOverviewPanel(Praesentationsverwaltung praesentationsverwaltungMainPanel, MainFrame motherFrame)
    {
	super(motherFrame);
	// The connection may be null; load() then sends no request.
	this.serverConnection = motherFrame.getConnection();
	// Main grid: even indices are gaps, column 1 and row 3 stretch, and columns 3, 5 and 7 are 120
	// wide. Row 1 holds the filter panel, row 3 the table, row 5 the averages and row 7 the
	// buttons; constraints such as "1,1,7,1" span columns 1 to 7 of row 1.
	double[][] layoutSizes =
	    {
		{ 4, TableLayout.FILL, 6, 120, 6, 120, 6, 120, 4 },
		{ 4, 66, 6, TableLayout.FILL, 6, 22, 6, 24.200000000000003, 8 } };

	// Filter bar grid: the labels sit in minimum-width columns 1, 5 and 9, the author box fills
	// column 3, the semester box is 50 wide in column 7, and the domain box stretches over columns
	// 11 to 14.
	double[][] layoutSizesFilterPanel =
	    {
		{ 4, TableLayout.MINIMUM, 6, TableLayout.FILL, 12, TableLayout.MINIMUM, 6, 50, 12,
		    TableLayout.MINIMUM, 6, TableLayout.FILL, 6, TableLayout.MINIMUM, 4 },
		{ 4, 22, 8 } };

	TableLayout layout = new TableLayout(layoutSizes);
	TableLayout layoutFilterPanel = new TableLayout(layoutSizesFilterPanel);

	this.isAdmin = praesentationsverwaltungMainPanel.isAdminView();

	this.filterPanel = new JPanel();

	// The list includes one empty entry, which getSelectedSemester reads back as -1.
	Vector<String> semester = Utils.getSemestersWithOneEmpty();

	MLTitledBorder titleBorderFilter = new MLTitledBorder("search");
	MLTitledBorder titleBorderOverview = new MLTitledBorder("presentationOverview");

	MLJLabel labelAutor = new MLJLabel("author");
	MLJLabel labelSemester = new MLJLabel("semester");
	MLJLabel labelFachgebiet = new MLJLabel("businessDomain");

	this.autorComboBox = new PersonSearchComboBox(motherFrame, true);

	this.praesentationTableCellRenderer = new PraesentationTableCellRenderer(isAdmin);
	// model und table erstellen, rendererer setzen
	this.praesentationTableModel = new PraesentationTableModel(isAdmin);
	this.praesentationTable = new JTable(this.praesentationTableModel);
	JTableHeader praesentationTableHeader = this.praesentationTable.getTableHeader();
	TableColumnModel tableColumnModel = this.praesentationTable.getColumnModel();
	this.semesterComboBox = new JComboBox<>(semester);
	this.fachgebietComboBox = new FachgebietComboBox(motherFrame);
	ScrollableComboBoxUI scrollComboBoxUI = new ScrollableComboBoxUI();

	this.filter = new PraesentationTableFilter();
	// The sorter is bound to the model before the filter is set on it and before it is attached to
	// the table.
	this.sorter = new PraesentationTableRowSorter(this.praesentationTableModel);

	JScrollPane praesentationTableScrollPane = new JScrollPane(this.praesentationTable);
	JViewport viewportOfScrollPane = praesentationTableScrollPane.getViewport();

	this.sorter.setRowFilter(this.filter);
	this.praesentationTable.setRowSorter(this.sorter);
	this.sorter.setAllComparator();

	// The download button listener and the detail mouse listener both get the table and the main
	// panel, so they can work from the selected row.
	PraesentationDownloadActionListener detailActionListener = new PraesentationDownloadActionListener(
	    praesentationTable, praesentationsverwaltungMainPanel);
	CloseActionListener closeActionListener = new CloseActionListener(this, null);
	this.praesentationFilterActionListener = new PraesentationFilterActionListener(this);
	PraesentationverwaltungTabSelectionListener tabSelectionListener = new PraesentationverwaltungTabSelectionListener(
	    praesentationsverwaltungMainPanel);
	PraesentationDetailMouseListener detailMouseListener = new PraesentationDetailMouseListener(praesentationTable,
	    praesentationsverwaltungMainPanel);
	FastDownloadMouseListener fastDownloadMouseListener = new FastDownloadMouseListener(praesentationTable, serverConnection);

	this.buttonUpload = new MLJButton("upload", 85);
	this.buttonDownload = new MLJButton("download");
	this.buttonClose = new CloseButton(closeActionListener);

	// Registered for Object.class, so it applies to every column whose class has no more specific
	// default renderer.
	this.praesentationTable.setDefaultRenderer(Object.class, this.praesentationTableCellRenderer);

	this.filterPanel.setBorder(titleBorderFilter);
	praesentationTableScrollPane.setBorder(titleBorderOverview);
	this.filterPanel.setBackground(PANEL_BACKGROUND);
	this.praesentationTable.setBackground(PANEL_BACKGROUND);
	praesentationTableScrollPane.setBackground(PANEL_BACKGROUND);
	viewportOfScrollPane.setBackground(PANEL_BACKGROUND);
	this.setBackground(PANEL_BACKGROUND);
	this.fachgebietComboBox.setUI(scrollComboBoxUI);

	// Selecting the first domain here fires no filtering, because the filter listener is only
	// attached in setData.
	this.fachgebietComboBox.setSelectedIndex(0);
	// With reordering off, view column indices stay equal to model indices, which the fixed width
	// settings by index below depend on.
	praesentationTableHeader.setReorderingAllowed(false);
	tableColumnModel.getColumn(0).setMaxWidth(40);
	tableColumnModel.getColumn(3).setPreferredWidth(30);
	tableColumnModel.getColumn(1).setPreferredWidth(180);
	tableColumnModel.getColumn(4).setPreferredWidth(40);
	tableColumnModel.getColumn(5).setPreferredWidth(20);
	tableColumnModel.getColumn(6).setPreferredWidth(40);
	// Column 7 is narrowed again to 20 in admin mode further down.
	tableColumnModel.getColumn(7).setPreferredWidth(40);

	this.filterPanel.setLayout(layoutFilterPanel);
	this.setLayout(layout);

	this.buttonDownload.addActionListener(detailActionListener);
	// The upload button uses the tab selection listener built with the main panel, not an upload
	// action of this panel.
	this.buttonUpload.addActionListener(tabSelectionListener);
	// Both mouse listeners receive every mouse event on the table.
	this.praesentationTable.addMouseListener(detailMouseListener);
	this.praesentationTable.addMouseListener(fastDownloadMouseListener);

	this.filterPanel.add(labelAutor, "1,1");
	this.filterPanel.add(this.autorComboBox, "3,1");
	this.filterPanel.add(labelSemester, "5,1");
	this.filterPanel.add(this.semesterComboBox, "7,1");
	this.filterPanel.add(labelFachgebiet, "9,1");
	this.filterPanel.add(this.fachgebietComboBox, "11,1,14,1");

	JPanel panelAverageFiles = new JPanel();
	JPanel panelAverageGrades = new JPanel();
	panelAverageGrades.setBackground(PANEL_BACKGROUND);
	panelAverageFiles.setBackground(PANEL_BACKGROUND);
	// The title combines the translated key with a " Ø:" suffix; the value label shows the byte
	// size of 0 until setData replaces it.
	this.labelAverageDataTitle = new MLJLabel("totalAverageData", " \u00d8:");
	this.labelAverageData = new JLabel(Utils.getByteSize(0L));
	this.labelAverageGradeTitle = new MLJLabel("totalAverageGrade", " \u00d8:");
	this.labelAverageGrade = new JLabel();

	panelAverageFiles.add(labelAverageDataTitle, 0);
	panelAverageFiles.add(labelAverageData, 1);
	panelAverageGrades.add(labelAverageGradeTitle, 0);
	panelAverageGrades.add(labelAverageGrade, 1);

	this.add(this.filterPanel, "1,1,7,1");
	this.add(praesentationTableScrollPane, "1,3,7,3");

	// visibility of some gui-fields
	if (isAdmin)
	{
	    // Admins see both averages in row 5. Users get only the file size average in column 7, and
	    // the grade label is never added to the panel.
	    this.add(panelAverageFiles, "5,5");
	    this.add(panelAverageGrades, "7,5");
	    tableColumnModel.getColumn(7).setPreferredWidth(20);
	}
	else
	{
	    this.add(panelAverageFiles, "7,5");
	}

	this.add(this.buttonDownload, "3,7");
	this.add(this.buttonUpload, "5,7");
	this.add(this.buttonClose, "7,7");
    }

    /**
     * Method to set data recalculates the table data
     */
    @Override
    public void setData(final Object data)
    {
	// Any other value, including null after a failed request, skips the table update and only
	// resets the cursor.
	if (data instanceof Praesentation)
	{
	    Praesentation requestedPraesentationen = (Praesentation) data;
	    // The reply object carries the list of presentations as its own objects.
	    Vector<Praesentation> allPraesentationen = requestedPraesentationen.getObjects();

	    Vector<Double> grades = new Vector<>();
	    Vector<Double> filesizes = new Vector<>();

	    this.allFachgebiete = FachgebietTreePanel.getInstance(motherFrame).getFachgebiete();
	    // The model is cleared first, so a reload replaces the rows instead of appending to them.
	    this.praesentationTableModel.clear();
	    int size = allPraesentationen.size();
	    // An empty list whose reply object has an ID other than null or "-1" is treated as one
	    // presentation and added to its own list; for example, a reply with no objects and ID "5"
	    // yields one row.
	    if (size == 0)
	    {
		if (requestedPraesentationen.getID() != null && !requestedPraesentationen.getID().equals("-1"))
		{
		    allPraesentationen.add(requestedPraesentationen);
		}
	    }

	    Fachgebiet praesentationFachgebiet;

	    for (Praesentation currentPraesentation : allPraesentationen)
	    {
		int idFachgebiet = currentPraesentation.getIdfachgebiet();
		// IDs without a match resolve to a placeholder domain with ID "-1", so every row gets a
		// non-null Fachgebiet.
		praesentationFachgebiet = getFachgebietByID(idFachgebiet, this.allFachgebiete);

		currentPraesentation.setFachgebiet(praesentationFachgebiet);
		float rating = currentPraesentation.getBewertung();

		// A rating of -1 is left out of the grade average, while every file size is counted. For
		// example, ratings 4, -1 and 5 give grades [4.0, 5.0].
		if (rating != -1)
		{
		    grades.add((double) currentPraesentation.getBewertung());
		}

		long filesize = currentPraesentation.getPraesentationsdateigroesse();
		filesizes.add((double) filesize);
	    }

	    this.praesentationTableModel.addData(allPraesentationen);

	    double average = Utils.getRoundedAverage(grades);
	    // The average file size is cast to long before formatting, so any fractional part is
	    // dropped.
	    double averageFiles = Utils.getRoundedAverage(filesizes);
	    String files = Utils.getByteSize((long) averageFiles);
	    this.labelAverageGrade.setText(String.valueOf(average));
	    this.labelAverageData.setText(files);
	    // The filter listener is attached only after data has been loaded, so selection changes
	    // during construction and loading do not start filtering.
	    this.autorComboBox.addActionListener(praesentationFilterActionListener);
	    this.semesterComboBox.addActionListener(praesentationFilterActionListener);
	    this.fachgebietComboBox.addActionListener(praesentationFilterActionListener);
	}

	// Runs for every input and clears the wait cursor that load() and reloadPraesentations()
	// switch on.
	Utils.showWaitCursor(false, this);
    }

    /**
     * Method to load the data from the server
     */
    @Override
    public void load()
    {
	try
	{
	    // request all presentations
	    if (this.serverConnection != null)
	    {
		DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(),
		    "Daten werden vom Server angefordert von " + this.serverConnection.getUserIDName() + " "
			+ this.serverConnection.getUserVorNachname(), null);
		// The author combo box is loaded before the presentation request is sent.
		this.autorComboBox.load();

		Praesentation requestPraesentationen = new Praesentation();
		requestPraesentationen.setFlag(Praesentation.GET_FLAG_WITH_AUTHOR_WITHOUT_FILE);
		// Passes this panel as the receiver of the server reply.
		this.serverConnection.sendObject(requestPraesentationen, this);
	    }
	}
	catch (Exception exc)
	{
	    DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Daten konnten nicht geladen werden!", exc);
	    // Null fails the instanceof check in setData, so the table and averages stay unchanged.
	    setData(null);
	}

	// Switched on after the request has been sent; setData switches it off again.
	Utils.showWaitCursor(true, this);
    }

    /**
     * Method to reload all presentations from the server
     */
    public void reloadPraesentations()
    {
	try
	{
	    // request all presentations
	    Praesentation requestPraesentationen = new Praesentation();
	    // Sends the same request as load(), but does not reload the author box or write the log
	    // entry.
	    requestPraesentationen.setFlag(Praesentation.GET_FLAG_WITH_AUTHOR_WITHOUT_FILE);
	    this.serverConnection.sendObject(requestPraesentationen, this);

	}
	catch (Exception exc)
	{
	    DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Daten konnten nicht geladen werden!", exc);
	    setData(null);
	}

	Utils.showWaitCursor(true, this);
    }

    /**
     * Method to find a fachgebiet by its id
     * 
     * @param idFachgebiet
     *            the fachgebiet id
     * @param allFachgebiete
     *            all fachgebiete
     * @return the Fachgebiet object
     */
    private Fachgebiet getFachgebietByID(int idFachgebiet, Vector<Fachgebiet> allFachgebiete)
    {
	// Linear scan in which each domain's ID string is parsed to int and the first match is
	// returned. For example, ID 7 against the IDs "3" and "7" returns the second entry.
	if (allFachgebiete != null && allFachgebiete.size() > 0)
	{
	    for (Fachgebiet fachgebiet : allFachgebiete)
	    {
		String idText = fachgebiet.getID();
		int fachgebietId = Integer.parseInt(idText);

		if (idFachgebiet == fachgebietId)
		{
		    return fachgebiet;
		}
	    }
	}

	// Returned when the list is null or empty or when no ID matches.
	Fachgebiet emptyFachgebiet = new Fachgebiet();
	emptyFachgebiet.setID("-1");
	return emptyFachgebiet;
    }

    /**
     * Method to get the table
     * 
     * @return the JTable
     */
    public JTable getPraesentationTable()
    {
	return this.praesentationTable;
    }

    /**
     * Method to get the selected author
     * 
     * @return the selected Author object
     */
    public Person getSelectedAutor()
    {
	// The selected item is cast to Person.
	return (Person) this.autorComboBox.getSelectedItem();
    }

    /**
     * Method to get the selected fachgebiet
     * 
     * @return the Fachgebiet object
     */
    public Fachgebiet getSelectedFachgebiet()
    {
	return this.fachgebietComboBox.getSelectedFachgebiet();
    }

    /**
     * Method to get the selected semester
     * 
     * @return the selected semester as an int
     */
    public int getSelectedSemester()
    {
	String selectedSemesterText = (String) this.semesterComboBox.getSelectedItem();
	// A blank or whitespace-only entry returns -1; otherwise the text is parsed, so "3" gives 3.
	if (selectedSemesterText.trim().isEmpty())
	{
	    return -1;
	}
	return Integer.parseInt(selectedSemesterText);
    }

    /**
     * Method to get the author combobox
     * 
     * @return the PersonSearchComboBox object
     */
    public PersonSearchComboBox getAutorComboBox()
    {
	// The combo box getters give listeners direct access to the filter boxes.
	return this.autorComboBox;
    }

    /**
     * Method to get the semester combobox
     * 
     * @return the JComboBox
     */
    public JComboBox<?> getSemesterComboBox()
    {
	return this.semesterComboBox;
    }

    /**
     * Method to get the fachgebiet combobox
     * 
     * @return the FachgebietCombobox object
     */
    public FachgebietComboBox getFachgebietComboBox()
    {
	return this.fachgebietComboBox;
    }
}
