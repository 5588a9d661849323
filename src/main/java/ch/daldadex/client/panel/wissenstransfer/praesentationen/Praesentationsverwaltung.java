/*
 * Builds the presentation management screen, a tabbed pane with an overview tab and an upload tab
 * placed in a single filling layout cell, and shares one server connection taken from the main
 * frame. load passes loading on to both tab panels, and reloadData refreshes only the overview.
 * Printing is limited to page 0 and to users with admin rights for this module's ID. In that case,
 * getPrinter collects the Praesentation rows currently visible in the overview table and passes
 * them, with the overview's author, semester and Fachgebiet selections and the user's account, to
 * a PDF generator; every failure path returns null after a dialog or log entry.
 */
package ch.daldadex.client.panel.wissenstransfer.praesentationen;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.net.ServerConnection;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.models.PraesentationTableModel;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.panels.PraesentationOverviewPanel;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.panels.PraesentationUploadPanel;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.pdf.PraesentationsuebersichtGenerator;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.ml.component.MLJTabbedPane;
import ch.daldadex.together.print.Printable;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.xsos.manipulateXSOS.Account;
import ch.daldadex.together.xsos.manipulateXSOS.Fachgebiet;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Praesentation;

import info.clearthought.layout.TableLayout;

import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.apache.log4j.Priority;

/**
 * This class creates and handles the presentationmanagement with connection to the server.
 */
public class Praesentationsverwaltung extends DaldaDexPanel implements MainFunction, ConnectionReturn, Printable
{
	/**
	 * Tab indices used as insertion positions in the constructor, so overview comes first and
	 * upload second.
	 */
	public static final int OVERVIEW_TAB_INDEX = 0;
	public static final int UPLOAD_TAB_INDEX = 1;

	/**
	 * Module ID returned by getID and used for the admin checks in isAdminView and getPrinter.
	 */
	private static final String MODUL_ID = "002-018-001";

	private MLJTabbedPane praesentationverwaltungTabPane;
	private PraesentationOverviewPanel praesentationOverviewPanel;
	private PraesentationUploadPanel praesentationUploadPanel;
	private ServerConnection serverConnection;

	/**
	 * Creates the panel with its overview and upload tabs
	 */
	public Praesentationsverwaltung(MainFrame motherFrame)
	{
		super(motherFrame);
		this.motherFrame = motherFrame;
		// Handle connection from the mainframe
		serverConnection = motherFrame.getConnection();
		// Set size and layout
		this.setSize(800, 600);
		// Columns and rows are 4px margin, fill, then 4px or 8px margin, so cell "1,1" is the only
		// stretching cell and holds the tab pane.
		double[][] layoutSizes =
		 { { 4, TableLayout.FILL, 4 }, { 4, TableLayout.FILL, 8 } };
		TableLayout layout = new TableLayout(layoutSizes);
		// Create TabbedPane
		praesentationverwaltungTabPane = new MLJTabbedPane();
		// Create panels
		praesentationOverviewPanel = new PraesentationOverviewPanel(this, motherFrame);
		praesentationUploadPanel = new PraesentationUploadPanel(this);
		// Load the curtain for all Panels
		praesentationOverviewPanel.setDialog(parentElement);
		praesentationUploadPanel.setDialog(parentElement);
		// add Panels to the TabbedPane
		praesentationverwaltungTabPane.add(praesentationOverviewPanel, "overview", OVERVIEW_TAB_INDEX);
		praesentationverwaltungTabPane.add(praesentationUploadPanel, "upload", UPLOAD_TAB_INDEX);
		// set layout
		this.setLayout(layout);
		this.add(praesentationverwaltungTabPane, "1,1");
		new EscapeAndF1Event(this);
		// The start is logged only with a live connection, because the user name and full name
		// come from that connection.
		if ((serverConnection != null) && serverConnection.isConnectedToServer())
		{
			DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(),
			 "Präsentationsverwaltung gestartet von " + serverConnection.getUserIDName() + " " + serverConnection.getUserVorNachname(), null);
		}
	}

	/**
	 * Method to check, if the current user has administrator rights.
	 *
	 * @return true if user has administrator rights
	 */
	public boolean isAdminView()
	{
		// Without a connection nobody counts as admin; otherwise the connection decides rights for
		// this module's ID.
		if (serverConnection == null)
		{
			// No connection, no administrator rights
			return false;
		}
		else
		{
			return serverConnection.isAdminFor(getID());
		}
	}

	@Override
	public String getID()
	{
		return MODUL_ID;
	}

	@Override
	public String getModuleName()
	{
		return "Präsentationen";
	}

	@Override
	public String getDescription()
	{
		return "Verwaltung von Präsentationen, sowie Up- und Download";
	}

	@Override
	public void load()
	{
		praesentationOverviewPanel.load();
		praesentationUploadPanel.load();
	}

	/**
	 * Left empty, so any data passed to this panel is discarded.
	 */
	@Override
	public void setData(Object data)
	{

	}

	@Override
	public boolean isPrintable(int page) {
		// The overview is printed as one page, so only index 0 reports true.
		if (page == 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
	public Printer getPrinter(int mode) {
		// Check authorization
		if (this.isAdminFor(MODUL_ID))
		{
			// Get Information for generating PDF
			if(praesentationOverviewPanel != null)
			{
				JTable praesentationTable = praesentationOverviewPanel.getPraesentationTable();
				PraesentationTableModel model = (PraesentationTableModel) praesentationTable.getModel();
				// JTable.getRowCount counts view rows, so rows hidden by a filter are not printed.
				int visibleRows = praesentationTable.getRowCount();
				Vector<Praesentation> printablePraesentationen = new Vector<>();
				for (int i = 0; i < visibleRows; i++)
				{
					// Maps the view row to the model row so sorting does not mix up entries.
					// Example: if the table is sorted so model row 3 is shown first, i = 0 yields
					// index 3.
					int index = praesentationTable.convertRowIndexToModel(i);
					// Column 0 of the model is read as the Praesentation object itself.
					Praesentation visiblePraesentation = (Praesentation) model.getValueAt(index, 0);
					printablePraesentationen.add(visiblePraesentation);
				}
				// Preparing data for pdf
				if (visibleRows != 0)
				{
					Person selectedAutor = praesentationOverviewPanel.getSelectedAutor();
					int selectedSemester = praesentationOverviewPanel.getSelectedSemester();
					Fachgebiet selectedFachgebiet = praesentationOverviewPanel.getSelectedFachgebiet();
					Account user = serverConnection.getAccount();
					PraesentationsuebersichtGenerator printer = new PraesentationsuebersichtGenerator(printablePraesentationen, selectedAutor, selectedFachgebiet, selectedSemester,
					 user);
					return printer;
				}
				else
				{
					// Table is empty, there is nothing to print
					MLJOptionPane.showMessageDialog(praesentationOverviewPanel, "cantPrintPraesentationPDF", "failPDFTitle",
					 JOptionPane.WARNING_MESSAGE);
					return null;
				}
			}
			else
			{
				// A null overview panel is logged with the user's role and name, and null is
				// returned so nothing is printed.
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "GUI-Komponente (PraesentationOverviewPanel) ist null. "
				 + "Benutzerrolle:" + serverConnection.getUserIDName() + " Benutzername:" + serverConnection.getUserVorNachname(), null);
				return null;
			}
		}
		else
		{
			MLJOptionPane.showMessageDialog(this, "noPrinterRights", "noPrinterRightsTitle", JOptionPane.ERROR_MESSAGE);
			// The denial is logged only when a connection exists, since the user details come from
			// it.
			if (serverConnection != null)
			{
				DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Nicht für die Druckfunktion berechtigt: "
				 + serverConnection.getUserIDName() + serverConnection.getUserVorNachname(), null);
			}
			return null;
		}
	}

	/**
	 * Reload all Data
	 */
	public void reloadData()
	{
		// Only the overview tab reloads its presentations; the upload tab is left untouched.
		praesentationOverviewPanel.reloadPraesentations();
	}

	public PraesentationOverviewPanel getPraesentationOverviewPanel()
	{
		return praesentationOverviewPanel;
	}

	public PraesentationUploadPanel getPraesentationUploadPanel()
	{
		return praesentationUploadPanel;
	}

	public MLJTabbedPane getPraesentationverwaltungTabPane() {
		return praesentationverwaltungTabPane;
	}
}
