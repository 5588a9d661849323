/*
 * Hosts the internship report module as a tabbed panel with an overview tab, and answers the
 * module's ID, name, description, print and title queries. For printing, getPrinter finds the
 * report to print. On the overview tab it uses the table selection; on any other tab it looks for
 * the report open in that creator tab, matched by ID. It then asks whether to print the whole
 * report or only the certificate, and builds a PDF generator. Before that, fillBericht may send a
 * branch or company lookup over the connection and poll until setData stores the answer. The
 * filiale, company and dataReceived fields are the state these two methods share.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui;

import ch.daldadex.client.config.ConfigXMLDomHandler;
import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.model.SchnupperlehrberichtModel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.panel.SchnupperlehrberichtCreatorPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.panel.SchnupperlehrberichtOverviewPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.pdf.SchnupperlehrberichtGenerator;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.ml.component.MLJTabbedPane;
import ch.daldadex.together.print.Printable;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.xsos.manipulateXSOS.Company;
import ch.daldadex.together.xsos.manipulateXSOS.Filiale;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.SchnupperlehrBericht;

import info.clearthought.layout.TableLayout;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.apache.log4j.Priority;

public class SchnupperlehrberichtMainPanel extends DaldaDexPanel implements MainFunction, ConnectionReturn, Printable {
	
	public static final int ADD_BERICHT_TABINDEX = 1;
	/**
	 * Index of the overview tab. getPrinter uses it to choose between the table selection and the
	 * open creator tab.
	 */
	public static final int OVERVIEW_TABINDEX = 0;
	private JTable tableBerichte;
	private MLJTabbedPane tabManagerPane;
	private SchnupperlehrberichtOverviewPanel overviewPanel;
	/**
	 * Reset at the start of each getPrinter call. It becomes true on any creator tab, or when the
	 * overview table has a selected row.
	 */
	private boolean anyBerichtToUse;
	/**
	 * Volatile so the polling loop in fillBericht sees the write made in setData. fillBericht sets
	 * it back to false after each answer.
	 */
	private volatile boolean dataReceived = false;
	/**
	 * Used as the lookup request in fillBericht, then replaced by the answer in setData.
	 */
	private Filiale filiale = new Filiale();
	private Company company = new Company();

	public SchnupperlehrberichtMainPanel(MainFrame motherFrame) {
		super(motherFrame);
		setSize(1000, 800);

		// layout
		double[][] sizes = { { 4, TableLayout.FILL, 8 }, { 4, TableLayout.FILL, 4 } };
		TableLayout layout = new TableLayout(sizes);
		this.setLayout(layout);

		tabManagerPane = new MLJTabbedPane();
		overviewPanel = new SchnupperlehrberichtOverviewPanel(this, motherFrame);
		tabManagerPane.addTab("overview", overviewPanel);

		add(tabManagerPane, "1,1");

		new EscapeAndF1Event(this);
		setVisible(true);
	}

	/**
	 * Enables or disables all tabs except for the last one.
	 * 
	 * @param enabled Whether or not the tabs should be enabled
	 */
	public void enableTabs(boolean enabled) {
		// The bound getTabCount() - 1 leaves the last tab untouched. With 3 tabs only indices 0
		// and 1 change; with only the overview tab the loop does not run.
		for (int i = 0; i < tabManagerPane.getTabCount() - 1; i++) {
			tabManagerPane.setEnabledAt(i, enabled);
		}
	}

	/**
	 * definition of ID
	 * 
	 * @return ID
	 */
	public String getID() {
		return "002-009-001";
	}

	/**
	 * definition of module name
	 * 
	 * @return Module Name
	 */
	public String getModuleName() {
		return "Schnupperlehrberichte";
	}

	/**
	 * definition of module description
	 * 
	 * @return Module Description
	 */
	public String getDescription() {
		return "Hier können Sie Schnupperlehrberichte verwalten.";
	}

	@Override
	public boolean isPrintable(int type) {
		// Only print type 0 is supported; getPrinter also returns null for every other type.
		if (type == 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public Printer getPrinter(int type) {
		if (type == 0) {
			tableBerichte = overviewPanel.getTableSchnupperlehrberichte();
			SchnupperlehrberichtModel model = overviewPanel.getSchnupperlehrBerichtModel();
			int selectedRow = -1;
			anyBerichtToUse = false;
			// Any tab other than index 0 is cast to SchnupperlehrberichtCreatorPanel, so only
			// creator panels may be added there.
			if (tabManagerPane.getSelectedIndex() != OVERVIEW_TABINDEX) {
				anyBerichtToUse = true;
				SchnupperlehrberichtCreatorPanel creatorPanelBericht = (SchnupperlehrberichtCreatorPanel) tabManagerPane
						.getSelectedComponent();
				String selectedRowStr = creatorPanelBericht.getCurrentBerichtData().getID();
				// Scans the view rows for the open report's ID. The match is converted to a model
				// index because the report is read from the model, not the view. For example, view
				// row 2 of a sorted table might be model row 5.
				for (int i = 0; i < tableBerichte.getRowCount(); i++) {
					SchnupperlehrBericht schnupperlehrBericht = (SchnupperlehrBericht) tableBerichte.getValueAt(i, 0);
					String columnId = schnupperlehrBericht.getID();
					if (columnId.equals(selectedRowStr)) {
						selectedRow = tableBerichte.convertRowIndexToModel(i);
						break;
					}
				}
			} else {
				if (tableBerichte.getSelectedRowCount() != 0) {
					// getSelectedRow gives the first selected view row, which is converted to a
					// model row for the same reason.
					selectedRow = tableBerichte.convertRowIndexToModel(tableBerichte.getSelectedRow());
					anyBerichtToUse = true;
				}
			}
			if (anyBerichtToUse) {
				try {
					SchnupperlehrBericht printBericht = (SchnupperlehrBericht) model.getValueAt(selectedRow, 0);
					SchnupperlehrberichtGenerator printer = null;

					// Stays true if the chosen text matches neither translated option.
					boolean entireReport = true;
					String[] pdfOptions = { LangLoader.getTranslation("entireInternshipReport"),
							LangLoader.getTranslation("onlyInternshipCert") };
					// Returns null when the dialog is cancelled; printer then stays null and null
					// is returned.
					String optionSelection = (String) JOptionPane.showInputDialog(this,
							LangLoader.getTranslation("pdfWhichInfo"), LangLoader.getTranslation("pdfPrintOptions"),
							JOptionPane.QUESTION_MESSAGE, null, pdfOptions, pdfOptions[0]);
					if (optionSelection != null) {
						if (optionSelection.equals(LangLoader.getTranslation("entireInternshipReport"))) {
							entireReport = true;
						} else if (optionSelection.equals(LangLoader.getTranslation("onlyInternshipCert"))) {
							entireReport = false;
						}
						// An ID of 0 means the report has no linked branch or company, so no
						// lookup is sent.
						if (printBericht.getIdFiliale() != 0 || printBericht.getIdCompany() != 0) {
							printBericht = fillBericht(printBericht);
						}
						printer = new SchnupperlehrberichtGenerator(printBericht,
								ConfigXMLDomHandler.getInstance().getDefaultPath(), entireReport);
					}
					return printer;
				} catch (Exception exc) {
					exc.printStackTrace();
					DaldaDexLogger.getInstance().log(Priority.ERROR, SchnupperlehrberichtGenerator.class, exc.getMessage(),
							exc);
					MLJOptionPane.showMessageDialog(this, LangLoader.getTranslation("failPDF") + exc.getMessage(),
							LangLoader.getTranslation("failPDFTitle"), JOptionPane.ERROR_MESSAGE);
					return null;
				}
			} else {
				// With nothing selected, only a warning is logged and null is returned.
				DaldaDexLogger.getInstance().log(Priority.WARN, SchnupperlehrberichtGenerator.class,
						"Es wurde kein Schnupperlehrbericht ausgewählt/markiert", null);
			}
		}
		return null;
	}

	public MLJTabbedPane getTabManagerPane() {
		return tabManagerPane;
	}

	public SchnupperlehrberichtOverviewPanel getOverviewPanel() {
		return overviewPanel;
	}

	public void setTabManagerPane(MLJTabbedPane tabManagerPane) {
		this.tabManagerPane = tabManagerPane;
	}

	@Override
	public void load() {
		overviewPanel.load();
	}

	@Override
	public String getContentInformations() {
		// Returns a generic title on the overview tab, or the candidate's name on a creator tab.
		// Otherwise, or with no candidate chosen, it returns null.
		if (tabManagerPane.getSelectedComponent().equals(overviewPanel)) { // Overview Tab is selected.
			return LangLoader.getTranslation("SchnupperlehrBericht") + " " + LangLoader.getTranslation("overview");

		} else if (tabManagerPane.getSelectedComponent() instanceof SchnupperlehrberichtCreatorPanel) {
			Person kandidat = ((SchnupperlehrberichtCreatorPanel) tabManagerPane.getSelectedComponent())
					.getPanelAdministration().getSelectedKandidat();
			if (kandidat != null) {
				return LangLoader.getTranslation("SchnupperlehrberichtOf") + " " + kandidat.getVorname() + " "
						+ kandidat.getNachname();
			}
		}
		return null;
	}
	/**
	 * this method fill bericht with filiale and company
	 * @param bericht
	 * @return Bericht with filiale and company 
	 */
	private SchnupperlehrBericht fillBericht(SchnupperlehrBericht bericht) {
		// A branch ID takes precedence over a company ID. In that case the company is later taken
		// from the branch's parent company in setData.
		if (bericht.getIdFiliale() != 0) {
			filiale.setIdFiliale(bericht.getIdFiliale());
			filiale.setFlag(Filiale.GET_PDF_FILIALE_BY_ID);
			try {
				motherFrame.getConnection().sendObject(filiale, this);
			} catch (Exception exc) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), exc.getMessage(), exc);
				throw new IllegalStateException(exc.getMessage(), exc);
			}
		} else {
			// The integer company ID is sent as a string.
			company.setIdcompany(Integer.toString(bericht.getIdCompany()));
			company.setFlag(Company.GET_PDF_COMPANY_BY_ID);
			try {
				motherFrame.getConnection().sendObject(company, this);
			} catch (Exception exc) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), exc.getMessage(), exc);
				throw new IllegalStateException(exc.getMessage(), exc);
			}
		}
		// wait until setData has received the answer
		while (!dataReceived) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException exception) {
				// ignore
			}
		}
		// In the company case, filiale is the empty Filiale created by setData.
		bericht.setFiliale(filiale);
		bericht.setCompany(company);
		// Reset so the next call waits for its own answer rather than returning at once.
		dataReceived = false;
		return bericht;
	}

	@Override
	public void setData(Object data) {
		// A Filiale answer also supplies the company; any other answer is cast to Company.
		if (data instanceof Filiale) {
			filiale = (Filiale) data;
			company = filiale.getUebergordneteFirma();
		} else {
			filiale = new Filiale();
			company = (Company) data;
		}
		dataReceived = true;
	}
}
