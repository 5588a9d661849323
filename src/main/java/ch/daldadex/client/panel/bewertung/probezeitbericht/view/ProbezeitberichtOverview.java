package ch.daldadex.client.panel.bewertung.probezeitbericht.view;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.bewertung.probezeitbericht.event.OpenNewProbezeitberichtDialogListener;
import ch.daldadex.client.panel.bewertung.probezeitbericht.event.PendingFilterItemListener;
import ch.daldadex.client.panel.bewertung.probezeitbericht.event.ProbezeitberichtTableEvents;
import ch.daldadex.client.panel.bewertung.probezeitbericht.event.keyStroke.KeyStrokeDeleteActionListener;
import ch.daldadex.client.panel.bewertung.probezeitbericht.event.keyStroke.KeyStrokeEnterActionListener;
import ch.daldadex.client.panel.bewertung.probezeitbericht.model.TrialPeriodReportTableModel;
import ch.daldadex.client.panel.bewertung.probezeitbericht.pdf.ProbezeitberichtGenerator;
import ch.daldadex.client.panel.bewertung.probezeitbericht.view.renderer.ProbezeitberichtTableRenderer;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.defaultButton.AddChangeDeleteCloseButtonsPanel;
import ch.daldadex.together.gui.defaultButton.ChangeButton;
import ch.daldadex.together.gui.defaultButton.DeleteButton;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJCheckBox;
import ch.daldadex.together.ml.component.MLJMenuItem;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.ml.component.MLJPopupMenu;
import ch.daldadex.together.print.Printable;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.xsos.manipulateXSOS.Probezeitbericht;

import info.clearthought.layout.TableLayout;

import java.awt.event.KeyEvent;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;

import org.apache.log4j.Priority;

/**
 * Panel, welches das Anzeigen, Ändern, Erstellen und Löschen von
 * Probezeitberichten ermöglicht.
 *
 * @see AddChangeDeleteCloseButtonsPanel
 * @see TableLayout
 */
public class ProbezeitberichtOverview extends DaldaDexPanel implements MainFunction, ConnectionReturn, Printable {
	//######## Variablen ########
	private Vector<Probezeitbericht> allTrialPeriodReports;
	private JTable tableTrialPeriodReports;
	private TrialPeriodReportTableModel trialPeriodReportTableModel;
	private MLJMenuItem changeMenuItem;
	private MLJMenuItem deleteMenuItem;
	private KeyStroke keyStrokeEnter;
	private KeyStroke keyStrokeDelete;
	private MLJCheckBox pendingFilter;
	private AddChangeDeleteCloseButtonsPanel buttonPanel;


	//######### Variablen für das Drucken #########
	private volatile boolean isProbezeitberichtForPrintLoaded = false;
	private Probezeitbericht probezeitBerichtToPrint;


	/**
	 * Instantiiert ein neues ProbezeitberichtOverview Objekt.
	 *
	 * @param motherFrame das MainFrame welches diese Klasse enthält.
	 */
	public ProbezeitberichtOverview(MainFrame motherFrame) {
		super(motherFrame);

		//Liste aller Probezeitberichte.
		this.allTrialPeriodReports = new Vector<Probezeitbericht>();

		//Layout des Panels.
		double[][] sizes = {{4, TableLayout.FILL, 200, 4}, {4, 22, 6, TableLayout.FILL, 46}};
		TableLayout layout = new TableLayout(sizes);
		this.setLayout(layout);

		//Tabelle initialisieren.
		this.trialPeriodReportTableModel = new TrialPeriodReportTableModel();
		ProbezeitberichtTableRenderer trialPeriodReportTableRenderer = new ProbezeitberichtTableRenderer();
		this.tableTrialPeriodReports = new JTable(this.trialPeriodReportTableModel);
		this.tableTrialPeriodReports.setDefaultRenderer(Object.class, trialPeriodReportTableRenderer);
		this.tableTrialPeriodReports.setRowSelectionAllowed(true);
		//die Spalten dürfen nicht verschoben werden
		this.tableTrialPeriodReports.getTableHeader().setReorderingAllowed(false);
		// Change, delete and print all act on getSelectedRow, so only one report may be selected
		// at a time.
		this.tableTrialPeriodReports.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		//Das Drop-Down-Menü initialisieren und Listener hinzufügen.
		MLJPopupMenu popupMenu = new MLJPopupMenu("change");
		this.changeMenuItem = new MLJMenuItem("change");
		this.deleteMenuItem = new MLJMenuItem("delete");
		ProbezeitberichtTableEvents probezeitberichtTableEvents = new ProbezeitberichtTableEvents(this);
		this.changeMenuItem.addActionListener(probezeitberichtTableEvents);
		this.deleteMenuItem.addActionListener(probezeitberichtTableEvents);
		// These start disabled because no row is selected when the panel is built.
		this.changeMenuItem.setEnabled(false);
		this.deleteMenuItem.setEnabled(false);
		popupMenu.add(this.changeMenuItem);
		popupMenu.add(this.deleteMenuItem);
		this.tableTrialPeriodReports.setComponentPopupMenu(popupMenu);

		//Tabelle: MouseListener hinzufügen.
		this.tableTrialPeriodReports.addMouseListener(probezeitberichtTableEvents);

		//KeyStroke Listeners.
		this.keyStrokeEnter = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
		// The KeyStroke itself is the key that links the input map to the action map. This map
		// makes Enter and Delete work whenever the table or a child of it has focus, and replaces
		// the table's own binding for Enter there.
		this.tableTrialPeriodReports.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(this.keyStrokeEnter, this.keyStrokeEnter);
		this.tableTrialPeriodReports.getActionMap().put(this.keyStrokeEnter, new KeyStrokeEnterActionListener(this));
		this.keyStrokeDelete = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0);
		this.tableTrialPeriodReports.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(this.keyStrokeDelete, this.keyStrokeDelete);
		this.tableTrialPeriodReports.getActionMap().put(this.keyStrokeDelete, new KeyStrokeDeleteActionListener(this));

		//In ein Scrollpane packen und dann alles dem Panel hinzufügen.
		JScrollPane scrollTable = new JScrollPane(this.tableTrialPeriodReports);
		scrollTable.getViewport().setBackground(DaldaDexColor.PANEL_BACKGROUND);

		//CheckBox, um auszuwählen, ob nur pendante angezeigt werden sollen oder alle.
		this.pendingFilter = new MLJCheckBox("showOnlyPendantTrialPeriodReports", false);
		this.pendingFilter.setBackground(this.getBackground());
		// The same sorter instance is handed to the filter listener, so toggling the checkbox
		// filters exactly the rows this table shows.
		ProbezeitberichtTableRowSorter sorter = new ProbezeitberichtTableRowSorter(this.trialPeriodReportTableModel);
		this.tableTrialPeriodReports.setRowSorter(sorter);
		this.pendingFilter.addItemListener(new PendingFilterItemListener(sorter));

		OpenNewProbezeitberichtDialogListener openNewProbezeitberichtDialogListener = new OpenNewProbezeitberichtDialogListener(this);
		//Die Buttons hinzufügen und ausgraufen, da keine Probezeitberichte vorhanden sind.
		this.buttonPanel = new AddChangeDeleteCloseButtonsPanel(openNewProbezeitberichtDialogListener, probezeitberichtTableEvents, probezeitberichtTableEvents, null);
		this.buttonPanel.getChangeButton().setEnabled(false);
		this.buttonPanel.getDeleteButton().setEnabled(false);

		// "1,4,2,4" spans columns 1 to 2 of row 4, so the buttons and the table below use the full
		// width while the checkbox only takes column 2.
		this.add(this.buttonPanel, "1,4,2,4");
		this.add(scrollTable, "1,3,2,3");
		this.add(this.pendingFilter, "2,1");

		new EscapeAndF1Event(this);

		this.setSize(700, 500);
		this.setVisible(true);
	}


	/**
	 * @see MainFunction#getID()
	 */
	public String getID() {
		return "002-013-001";
	}


	/**
	 * @see MainFunction#getModuleName()
	 */
	public String getModuleName() {
		return "Probezeitverwaltung";
	}


	/**
	 * @see MainFunction#getDescription()
	 */
	public String getDescription() {
		return "Hier können die Probezeitberichte verwaltet werden.";
	}


	/**
	 * Lädt die Probezeitberichte vom Server.
	 */
	public void load() {
		//Dummy-Probezeitbericht erstellen und als flag 50 setzen, um alle Berichte zu erhalten.
		Probezeitbericht trialPeriodReport = new Probezeitbericht();
		// Flag 50 asks for all reports. setData recognises the answer by the same flag.
		trialPeriodReport.setFlag(Probezeitbericht.GET_WITH_APPRENTICE_FLAG);

		try {
			this.motherFrame.getConnection().sendObject(trialPeriodReport, this);
		} catch (Exception exc) {
			//Fehler abfangen und loggen.
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), exc.getMessage(), exc);
		}
	}


	/**
	 * Bekommt die neuen Daten vom Server oder von anderen Panels.
	 *
	 * @param data neue Daten.
	 * @see ConnectionReturn#setData(Object)
	 */
	public void setData(Object data) {
		if (data instanceof Probezeitbericht) {
			Probezeitbericht trialPeriodReport = (Probezeitbericht) data;
			if (trialPeriodReport != null && trialPeriodReport.getFlag() == Probezeitbericht.GET_WITH_APPRENTICE_FLAG) {
				//Alte Probezeitberichte laden, wenn vom Server einer oder mehrere gesendet wurden.
				if (trialPeriodReport.getObjects().size() > 0) {
					// Replaces the list with the server's collection instead of merging, so every
					// reload shows only what the server sent.
					this.allTrialPeriodReports = trialPeriodReport.getObjects();
				} else if (trialPeriodReport.getObjects().size() == 0) {
					// A single report comes back as the reply itself; it replaces the list too.
					this.allTrialPeriodReports.clear();
					this.allTrialPeriodReports.add(trialPeriodReport);
				}

				// Clearing first keeps rows from being doubled when load is called again.
				this.trialPeriodReportTableModel.clear();
				this.trialPeriodReportTableModel.addData(this.allTrialPeriodReports);
			} else if (trialPeriodReport != null && trialPeriodReport.getFlag() == Probezeitbericht.GET_BY_ID_WITH_APPRENTICE_LEHRBERUF_FACHRICHTIGUNG_FLAG) {
				//Den Probezeitbericht für den Druck so setzen, dass er vom Printer gedruckt werden kann.
				this.probezeitBerichtToPrint = trialPeriodReport;
				this.isProbezeitberichtForPrintLoaded = true;
			}
		}
	}


	//##################### Printable-Interface-Methoden #####################

	/**
	 * @see Printable#isPrintable(int)
	 */
	public boolean isPrintable(int type) {
		// Only print type 0 is supported, matching the check in getPrinter.
		if (type == 0) return true;
		else return false;
	}


	/**
	 * @see Printable#getPrinter(int)
	 */
	public Printer getPrinter(int type) {
		// -1 means nothing is selected; in that case, or for any other type, null is returned.
		if (type == 0 && this.tableTrialPeriodReports.getSelectedRow() != -1) {
			try {
				// Reset before the request, so a report loaded by an earlier print is not taken as
				// the answer to this one.
				this.isProbezeitberichtForPrintLoaded = false;
				//Probezeitbericht für den Drucken laden.
				this.loadProbezeitberichtForPrint();
				//Warten, bis der Berichte geladen wurde oder die Verbindung zum Server endet.
				while (!this.isProbezeitberichtForPrintLoaded && this.motherFrame.getConnection().isConnectedToServer()) Thread.sleep(50);
				if (!this.isProbezeitberichtForPrintLoaded) throw new IOException("Keine Verbindung zum Server");

				//Probezeitbericht über Generator ausdrucken
				return new ProbezeitberichtGenerator(this.probezeitBerichtToPrint);
			} catch (Exception exc) {
				exc.printStackTrace();
				//Fehler ausgeben.
				DaldaDexLogger.getInstance().log(Priority.ERROR, ProbezeitberichtGenerator.class, exc.getMessage(), exc);
				// The exception text is appended to the translated message so the user sees the
				// cause.
				MLJOptionPane.showMessageDialog(this, LangLoader.getTranslation("failPDF") + exc.getMessage(), LangLoader.getTranslation("failPDFTitle"), JOptionPane.ERROR_MESSAGE);
			}
		}

		return null;
	}


	/**
	 * Lädt einen Probezeitbericht vom Server, aufgrund der Selektion in der Tabelle, um diesen
	 * dann ausdrucken zu können.
	 */
	private void loadProbezeitberichtForPrint() {
		//ausgewählten Probezeitbericht in der Tabelle auslesen.
		Probezeitbericht printBericht = (Probezeitbericht) this.trialPeriodReportTableModel.getValueAt(this.tableTrialPeriodReports.convertRowIndexToModel(this.tableTrialPeriodReports.getSelectedRow()), 0);

		// Einen Probezeitbericht für den Versand an den Server erstellen.
		Probezeitbericht trialPeriodReport = new Probezeitbericht();
		// The selected row is converted to a model index because the sorter can reorder and filter
		// rows. Column 0 holds the report object. Only its ID is sent, and flag 52 requests the
		// full report for printing.
		trialPeriodReport.setID(printBericht.getID());
		trialPeriodReport.setFlag(Probezeitbericht.GET_BY_ID_WITH_APPRENTICE_LEHRBERUF_FACHRICHTIGUNG_FLAG);

		try {
			this.motherFrame.getConnection().sendObject(trialPeriodReport, this);
		} catch (Exception exc) {
			//den Fehler Loggen.
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), exc.getMessage(), exc);
			throw new RuntimeException(exc.getMessage(), exc);
		}
	}


	//##################### Getter und Setter #####################

	public JTable getTableTrialPeriodReports() {
		return this.tableTrialPeriodReports;
	}


	public void setTableTrialPeriodReports(JTable tableTrialPeriodReports) {
		this.tableTrialPeriodReports = tableTrialPeriodReports;
	}


	public MLJMenuItem getChangeMenuItem() {
		return this.changeMenuItem;
	}


	public void setChangeMenuItem(MLJMenuItem changeMenuItem) {
		this.changeMenuItem = changeMenuItem;
	}


	public MLJMenuItem getDeleteMenuItem() {
		return this.deleteMenuItem;
	}


	public void setDeleteMenuItem(MLJMenuItem deleteMenuItem) {
		this.deleteMenuItem = deleteMenuItem;
	}


	public KeyStroke getKeyStrokeEnter() {
		return this.keyStrokeEnter;
	}


	public void setKeyStrokeEnter(KeyStroke keyStrokeEnter) {
		this.keyStrokeEnter = keyStrokeEnter;
	}


	public KeyStroke getKeyStrokeDelete() {
		return this.keyStrokeDelete;
	}


	public void setKeyStrokeDelete(KeyStroke keyStrokeDelete) {
		this.keyStrokeDelete = keyStrokeDelete;
	}


	public ChangeButton getChangeButton() {
		return this.buttonPanel.getChangeButton();
	}


	public DeleteButton getDeleteButton() {
		return this.buttonPanel.getDeleteButton();
	}
}
