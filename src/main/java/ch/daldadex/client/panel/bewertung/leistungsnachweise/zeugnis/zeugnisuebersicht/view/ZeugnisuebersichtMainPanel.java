package ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.view;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.NotenerfassenMainPanel;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.ZeugnisManager;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.model.ZeugnisuebersichtTableModel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.ml.component.MLJTabbedPane;
import ch.daldadex.together.print.Printable;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.xsos.manipulateXSOS.Zeugnis;

import info.clearthought.layout.TableLayout;

import java.util.Vector;

import javax.swing.JOptionPane;

import org.apache.log4j.Priority;

/**
 * Modul Zeugnis. Dies ist der Hauptpanel für die Zeugnisansicht oder
 * Zeugniserfassung.
 * 
 */
public class ZeugnisuebersichtMainPanel extends DaldaDexPanel implements
		MainFunction, Printable, TableLayoutBorderSize, ConnectionReturn {

	/**
	 * Frame handed in by the caller; also passed on to the ZeugnisManager and the overview panel.
	 */
	private MainFrame mainFrame;

	private ZeugnisContentUebersicht zeugnisContentUebersicht;

	protected NotenerfassenMainPanel NotenErfassenManager;

	private TableLayout mainLayout;

	private MLJTabbedPane tabbedPane;
	
	// stores all the zeugnis-objects
	private Vector<Zeugnis> allZeugnis;

	// erstellt den Uebersicht des Lehrlings: durchschnittNotenLehrling,
	// e-mail, Lehrbetrieb
	private int uebersichtLehrlingsId = 0;

	// Zeugniss von den ganzen Semester anzeigen
	private int zeugnisUebersichtSemester = 0;

	@SuppressWarnings("unused")
	private Printable printable;
	
	private ZeugnisManager zeugnisManager;

	/**
	 * Konstruktor, passt Grösse des Panels an, erzeugt Layout, legt die
	 * Instanzen der Panels kurz fest, und fügt sie dem Panel (über einen
	 * TabbedPanel) hinzu
	 */
	public ZeugnisuebersichtMainPanel(MainFrame mainFrame) {
		super(mainFrame);

		// Globale Klassen definieren
		this.mainFrame = mainFrame;
		
		// Setzt grösse
		this.setSize(1200, 900);

		allZeugnis = new Vector<Zeugnis>();

		// The manager is created first because the overview panel needs it in its constructor; the
		// manager gets the panel back right after, so the two always reference each other.
		zeugnisManager = new ZeugnisManager(mainFrame);
		zeugnisContentUebersicht = new ZeugnisContentUebersicht(mainFrame, this, zeugnisManager);
		zeugnisManager.setZeugnisContentUebersicht(zeugnisContentUebersicht);
		this.tabbedPane = new MLJTabbedPane();

		// erzeugt Layout. Ausschnitte definieren
		double[][] mainSize = new double[][] { { 4,
				TableLayout.FILL, 4 },
				{ 4, TableLayout.FILL, 8 } };
		// Column and row sizes in pixels: a 4 pixel margin left, right and top, 8 at the bottom,
		// and cell "1, 1" takes all remaining space.
		this.mainLayout = new TableLayout(mainSize);
		this.setLayout(this.mainLayout);
		this.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		add(this.tabbedPane, "1, 1");

		add(this.zeugnisContentUebersicht, "1, 1");
		this.tabbedPane.addTab("certificate", this.zeugnisContentUebersicht);

		// Diese Klasse lauscht auf Escape
		new EscapeAndF1Event(this);
	}

	@Override
	public boolean isPrintable(int format) {
		// Only format 0 counts as printable; getPrinter likewise reacts only to format 0.
		if (format == 0) {
			return true;
		}

		return false;
	}

	/**
	 * Diese Methode wird beim Klick auf Drucken im MainFrame aufgerufen. Der
	 * Druck ist noch nicht umgesetzt, daher wird nur eine Meldung angezeigt.
	 * 
	 * @return Printer <br>
	 *         Immer null, da kein Printer zur Verfügung steht.
	 * 
	 */
	public Printer getPrinter(int format) {
		Printer returnwert = null;
		if ((format == 0)) {
			try {
				MLJOptionPane.showMessageDialog(this, "notImplemented",
						"failPDFTitle", JOptionPane.WARNING_MESSAGE);
				return null;
			} catch (Exception e) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
						"Fehler beim erstellen des PDFs", e);

				MLJOptionPane.showMessageDialog(this, "cantPrintZeugnisPDF",
						"failPDFTitle", JOptionPane.WARNING_MESSAGE);

				return returnwert;
			}
		}

		return returnwert;
	}

	/**
	 * von der Schnittstelle MainFunction
	 */
	public String getID() {
		// This ID is also what load() passes to isAdminFor, so it decides between the admin view
		// and the personal view.
		return "002-002-040";
	}

	/**
	 * von der Schnittstelle MainFunction
	 */
	public String getModuleName() {
		return "Zeugnisübersicht";
	}

	/**
	 * von der Schnittstelle MainFunction
	 */
	public String getDescription() {
		return "Hier kann man Zeugnisse erfassen oder auch anschauen.";
	}

	// ------- allZeugnis -------

	/**
	 * gibt allZeugnis zurück
	 * 
	 * @return allZeugnis
	 */
	public Vector<Zeugnis> getAllZeugnis() {
		return this.allZeugnis;
	}

	// ------- uebersichtLehrlingsId -------

	/**
	 * gibt uebersichtLehrlingsId zurück
	 * 
	 * @return uebersichtLehrlingsId
	 */
	public int getUebersichtLehrlingsId() {
		return uebersichtLehrlingsId;
	}

	/**
	 * setzt uebersichtLehrlingsId
	 * 
	 * @param i
	 *            uebersichtLehrlingsId
	 */
	public void setUebersichtLehrlingsId(int i) {
		uebersichtLehrlingsId = i;
	}

	// ------- zeugnisUebersichtSemester -------

	/**
	 * gibt zeugnisUebersichtSemester zurück
	 * 
	 * @return zeugnisUebersichtSemester
	 */
	public int getZeugnisUebersichtSemester() {
		return zeugnisUebersichtSemester;
	}

	/**
	 * setzt zeugnisUebersichtSemester
	 * 
	 * @param i
	 *            zeugnisUebersichtSemester
	 */
	public void setZeugnisUebersichtSemester(int i) {
		zeugnisUebersichtSemester = i;
	}

	/**
	 * Füge einen neuen Tab mit neuem panel hinzu. Falls bereits ein Tab
	 * existiert, darf kein zweites Tab angelegt werden
	 * 
	 * @param key
	 *            der Tabtext
	 * @param panelToAdd
	 *            der Panel des jeweiligen Tabs
	 */
	public void showTab(String key, DaldaDexPanel panelToAdd) {
		// A count of at most 1 means only the overview tab is open, so at most one extra tab (one
		// Zeugnis) can be edited at a time.
		if (this.tabbedPane.getTabCount() <= 1) {
			this.tabbedPane.add(key, panelToAdd);
			this.tabbedPane.setSelectedComponent(panelToAdd);
		} else {
			MLJOptionPane.showMessageDialog(this, "canEditOnlyOneZeugnis",
					"canEditOnlyOneZeugnisTitle", JOptionPane.WARNING_MESSAGE);
		}
	}

	/**
	 * Lösche einen bestehenden Tab
	 * 
	 * @param indexToSelect
	 *            Index des Tabs, welches ausgewählt wird
	 * @param panelToRemove
	 *            Panel, welcher entfernt wird
	 */
	public void removeTab(int indexToSelect, DaldaDexPanel panelToRemove) {
		// The target tab is selected before the panel is removed, so the selection does not fall
		// on an arbitrary neighbour.
		this.tabbedPane.setSelectedIndex(indexToSelect);
		this.tabbedPane.remove(panelToRemove);
		
		// The cast requires the overview table to use a ZeugnisuebersichtTableModel; the refresh
		// shows changes made in the closed tab.
		ZeugnisuebersichtTableModel zeugnisuebersichtTableModel = (ZeugnisuebersichtTableModel) zeugnisContentUebersicht.getTableZeugnis().getModel();
		zeugnisuebersichtTableModel.fireTableDataChanged();
	}

	/**
	 * Prüft, ob der übergebene Panel der aktuell ausgewählte Tab ist.
	 * 
	 * @param panelToRemove
	 *            der zu prüfende Panel
	 * @return true, wenn der Panel ausgewählt ist
	 */
	public boolean tabExists(DaldaDexPanel panelToRemove) {
		// Only the selected tab is compared; a panel that sits in an unselected tab yields false.
		if (tabbedPane.getSelectedComponent().equals(panelToRemove)) {
			return true;
		}
		return false;
	}

	public void setData(Object data) {

	}

	@Override
	public void load() {
		// Admins get the apprentice selection and load with -1; everyone else has the selection
		// hidden and loads only their own data.
		if (motherFrame.getConnection().isAdminFor(getID())) {
			zeugnisContentUebersicht.getApprenticeComboBox().load();
			DaldaDexLogger.getInstance().log(Priority.DEBUG,this.getClass(), "Zeugnisse load started as admin", null);
			zeugnisManager.loadZeugnisse(-1);
		} else {
			zeugnisContentUebersicht.getApprenticeComboBox().setVisible(false);
			zeugnisContentUebersicht.getLehrlingsgruppeText().setVisible(false);
			String accId = motherFrame.getConnection().getUserIDAccounts();
			DaldaDexLogger.getInstance().log(Priority.DEBUG,this.getClass(), "Zeugnisse load started as user mit der ID: "+accId, null);
			// Two different IDs are used: the person ID for the Zeugnisse and the account ID for
			// the apprentice. Both must be numeric strings, otherwise parseInt throws
			// NumberFormatException.
			String personId = motherFrame.getConnection().getUserAccount().getID();
			zeugnisManager.loadZeugnisse(Integer.parseInt(personId));
			zeugnisManager.loadApprentice(Integer.parseInt(accId));
		}
	}
}
