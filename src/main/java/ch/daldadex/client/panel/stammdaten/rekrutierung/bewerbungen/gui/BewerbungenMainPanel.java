package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.BewerbungenManager;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event.actionlistener.MulticheckVoucherTabChangeEvent;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.BewerbungenUebersichtPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.multicheckvoucher.MulticheckVoucherPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.defaultButton.AddChangeDeleteCloseButtonsPanel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLJTabbedPane;
import ch.daldadex.together.print.Printable;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.xsos.manipulateXSOS.Multicheckvoucher;

import info.clearthought.layout.TableLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JPanel;

import org.apache.log4j.Priority;

/**
 * Haupt-Panel der Bewerbungen. Hält Panels: Tabelle Bewerbungen: Profile der Bewerbungen/Kandidaten
 * 
 */
public class BewerbungenMainPanel extends DaldaDexPanel implements MainFunction, ConnectionReturn, ActionListener, Observer, Printable {

	/**
	 * Index 1 exists only when the admin-only second tab was added.
	 */
	public static final int ADD_BERICHT_TABINDEX = 1;

	public static final int OVERVIEW_TABINDEX = 0;

	// Sprachschlüssel
	public static final String ML_TAB_MULTICHECKVOUCHER = "bewerbungenTabMulticheckVoucher";

	/**
	 * TabPane der Panels
	 */
	private MLJTabbedPane tabManagerPane;

	/**
	 * Layout
	 */
	private TableLayout layout;

	/**
	 * Filter-Panel
	 */
	private JPanel panelFilter;

	/*
	 * Buttonleiste UebersichtPanel
	 */
	private AddChangeDeleteCloseButtonsPanel buttonPanel;

	/**
	 * <p>
	 * Übersicht aller Bewerbungen
	 * </p>
	 */
	private BewerbungenUebersichtPanel uebersichtPanel;

	/**
	 * <p>
	 * Maincontroller der Bewerbungen
	 * </p>
	 */
	private BewerbungenManager bewerbungenManager;

	/**
	 * <p>
	 * Tab-Reiter Multicheckvoucher
	 * </p>
	 */
	private MulticheckVoucherPanel multicheckVoucherPanel;

	/**
	 * <p>
	 * Change Tab Event
	 * </p>
	 */
	private MulticheckVoucherTabChangeEvent multicheckVoucherChangeTabEvent;

	/**
	 * Bestimmt, welche Voucher geladen werden
	 * <p>
	 * 1: zugewiesene Voucher
	 * <p>
	 * 2: nicht zugewiesene Voucher
	 * <p>
	 * 3 und alles andere: Voucher mit Person
	 */
	private int voucherTableStatus;

	/**
	 * Voucher, der in der Tabelle vorausgewählt wird
	 */
	private Multicheckvoucher mcVoucherToPreselect;

	/**
	 * Konstruktor
	 * 
	 * @param motherFrame
	 *            Referenz auf das Applikations-Hauptfenster
	 */
	public BewerbungenMainPanel(MainFrame motherFrame) {
		super(motherFrame);

		setSize(1280, 920);

		// layout:
		double[][] size = { { 4, TableLayout.FILL, 6, 100, 6, 100, 6, 100, 6, 4 }, { 4, 22, 6, TableLayout.FILL, 6, 46 } };

		layout = new TableLayout(size);

		setLayout(layout);

		// Schalter
		buttonPanel = new AddChangeDeleteCloseButtonsPanel(null, null, null, null);

		// create Panels
		panelFilter = new JPanel();
		panelFilter.setOpaque(true);
		panelFilter.setBackground(PANEL_BACKGROUND);
		multicheckVoucherChangeTabEvent = new MulticheckVoucherTabChangeEvent(this);
		tabManagerPane = new MLJTabbedPane();
		tabManagerPane.addChangeListener(multicheckVoucherChangeTabEvent);

		// create Manager
		bewerbungenManager = new BewerbungenManager(this.motherFrame);

		// Panels:

		uebersichtPanel = new BewerbungenUebersichtPanel(this, motherFrame);

		tabManagerPane.addTab("overview", uebersichtPanel);

		// The voucher tab is added only with a connection and admin rights for this module's ID.
		// Otherwise multicheckVoucherPanel stays null and its getter returns null.
		if (motherFrame.getConnection() != null && motherFrame.getConnection().isAdminFor(getID())) {
			multicheckVoucherPanel = new MulticheckVoucherPanel(this, motherFrame);
			tabManagerPane.addTab("multicheckvoucher", multicheckVoucherPanel);
		}

		buttonPanel.getAddButton().setEnabled(true);
		buttonPanel.getChangeButton().setEnabled(false);
		buttonPanel.getDeleteButton().setEnabled(false);

		// add Panels:
		this.add(panelFilter, "1,1, 8,1");
		this.add(tabManagerPane, "1,3, 8,3");
		// Rows 4 to 5 give the buttons the 6 px gap plus the 46 px row, 52 px in total.
		this.add(buttonPanel, "1,4, 8,5");

		this.repaint();
		new EscapeAndF1Event(this);
	}

	/**
	 * Erlaubt/unterbindet das Anzeigen der Tabs
	 * 
	 * @param enabled
	 *            true für erlauben, false für unterbinden
	 */
	public void enableTabs(boolean enabled) {

		// The bound is getTabCount() - 1, so the last tab is never toggled. With two tabs only
		// index 0 changes; with only the overview tab nothing changes.
		for (int i = 0; i < tabManagerPane.getTabCount() - 1; i++) {
			tabManagerPane.setEnabledAt(i, enabled);
		}

	}

	/**
	 * Setzt die Auswahl in der Tabelle auf den letzten Eintrag
	 */
	public void setSelectedRow() {

		// This requires at least one row. With an empty table the index would be -1.
		int rows = uebersichtPanel.getTableBewerbungen().getRowCount() - 1;
		uebersichtPanel.getTableBewerbungen().setRowSelectionInterval(rows, rows);
	}

	/**
	 * Liefert die einzigartige Identifizierungs-Nummer des Moduls wieder.
	 * 
	 * @return Die einzigartige Identifizierungs-Nummer des Moduls.
	 */
	@Override
	public String getID() {
		return "002-009-002";
	}

	/**
	 * Liefert den Namen des Moduls wieder.
	 * 
	 * @return Der Modulname.
	 */
	@Override
	public String getModuleName() {
		return "Bewerbungen";
	}

	/**
	 * Liefert eine erklärende Beschreibung des Moduls wieder.
	 * 
	 * @return Die Beschreibung des Moduls.
	 */
	@Override
	public String getDescription() {
		return "Hier können Sie die Bewerbungen verwalten";
	}

	/**
	 * Liefert ein Panel mit Tabelle aller Bewerbungen
	 * 
	 * @return BewerbungenUebersichtPanel
	 */
	public BewerbungenUebersichtPanel getUebersichtPanel() {
		return uebersichtPanel;
	}

	/**
	 * Getter für tabManagerPane
	 * 
	 * @return MLJTabbedPane
	 */
	public MLJTabbedPane getTabManagerPane() {
		return tabManagerPane;
	}

	/**
	 * Setter für tabManagerPane
	 * 
	 * @param tabManagerPane
	 */
	public void setTabManagerPane(MLJTabbedPane tabManagerPane) {
		this.tabManagerPane = tabManagerPane;
	}

	/**
	 * Setz ein Multicheckvoucher für ein Preselect der Table im MulticheckvoucherPanel
	 * 
	 * @param mcVoucherToPreselect
	 */
	public void setMcVoucherToPreselect(Multicheckvoucher mcVoucherToPreselect) {
		this.mcVoucherToPreselect = mcVoucherToPreselect;
	}

	@Override
	public void setData(Object data) {
		// No data for startup

	}

	@Override
	public void load() {
		this.uebersichtPanel.load();

	}

	/**
	 * Lädt die Multicheckvoucher gemäss voucherTableStatus und merkt sich den vorauszuwählenden Voucher
	 * 
	 * @param mcVoucherToPreselect
	 *            vorauszuwählender Voucher
	 */
	public void loadMcVoucherWithPreselected(Multicheckvoucher mcVoucherToPreselect) {

		// This is stored before the request because update() reads it when the result arrives.
		this.mcVoucherToPreselect = mcVoucherToPreselect;

		try {

			// voucherTableStatus starts at 0 until it is set, so the default branch loads vouchers
			// with person.
			switch (this.voucherTableStatus) {

				case 1:
					this.bewerbungenManager.getMulticheckVoucherAssigned(this);
					break;

				case 2:
					this.bewerbungenManager.getMulticheckVoucherNotAssigned(this);
					break;

				case 3:
					this.bewerbungenManager.getMulticheckVoucherAndPerson(this);
					break;

				default:
					this.bewerbungenManager.getMulticheckVoucherAndPerson(this);
			}

		}
		catch (Exception ex) {
			// Failures are only logged, not rethrown, so the caller gets no signal.
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), ex.getMessage(), ex);
		}

	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Every action event sent here closes the parent, whatever its source.
		this.parentElement.dispose();
	}

	@Override
	public boolean isPrintable(int printType) {
		return false;
	}

	@Override
	public Printer getPrinter(int printType) {
		return null;
	}

	/**
	 * Setter für uebersichtPanel
	 * 
	 * @param uebersichtPanel
	 */
	public void setUebersichtPanel(BewerbungenUebersichtPanel uebersichtPanel) {
		this.uebersichtPanel = uebersichtPanel;
	}

	/**
	 * Getter für the MulticheckVoucherPanel panel
	 * 
	 * @return MulticheckVoucherPanel
	 */
	public MulticheckVoucherPanel getMulticheckVoucherPanel() {
		return multicheckVoucherPanel;
	}

	/**
	 * Getter für the BewerbungenManager manager
	 * 
	 * @return BewerbungenManager bewerbungenManager
	 */
	public BewerbungenManager getBewerbungenManager() {
		return bewerbungenManager;
	}

	/**
	 * Getter für the AddChangeDeleteCloseButtonsPanel
	 * 
	 * @return AddChangeDeleteCloseButtonsPanel
	 */
	public AddChangeDeleteCloseButtonsPanel getButtonPanel() {
		return buttonPanel;
	}

	/**
	 * Setter the AddChangeDeleteCloseButtonsPanel
	 * 
	 * @param buttonPanel
	 */
	public void setButtonPanel(AddChangeDeleteCloseButtonsPanel buttonPanel) {
		this.buttonPanel = buttonPanel;
	}

	/**
	 * Getter für voucherTableStatus
	 * 
	 * @return int voucherTableStatus
	 */
	public int getVoucherTableStatus() {
		return voucherTableStatus;
	}

	/**
	 * Setter für voucherTableStatus
	 * 
	 * @param voucherTableStatus
	 */
	public void setVoucherTableStatus(int voucherTableStatus) {
		this.voucherTableStatus = voucherTableStatus;
	}

	@Override
	public void update(Observable o, Object objFromServer) {

		// Füllt das Multicheckvoucher-Panel mit den vom Server geladenen Vouchern
		if ((this.multicheckVoucherPanel != null) && (objFromServer instanceof Vector<?>) && (o instanceof BewerbungenManager)) {
			// Only the Vector type is checked. Its elements are assumed to be Multicheckvoucher.
			@SuppressWarnings("unchecked")
			Vector<Multicheckvoucher> multicheckvouchers = (Vector<Multicheckvoucher>) objFromServer;
			this.multicheckVoucherPanel.fillMulticheckVoucherTable(multicheckvouchers, this.mcVoucherToPreselect);
		}

		// The panel deregisters after every notification, even an ignored one. Later notifications
		// from the same Observable reach it only if it is registered again.
		o.deleteObserver(this);

	}

}
