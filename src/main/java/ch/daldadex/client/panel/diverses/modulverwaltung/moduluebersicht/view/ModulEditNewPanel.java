package ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.view;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.lernortComboBox.view.LernortComboBox;
import ch.daldadex.client.gui.modulartComboBox.view.ModulartComboBox;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.renderer.LehrberufeJListRenderer;
import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.ModulelementManager;
import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.comparator.LehrberufComparator;
import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.event.LehrberufModulSelectListener;
import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.event.ModulelementSaveListener;
import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.exception.ModulelementValidationException;
import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.model.LehrberufListModel;
import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.observer.LoadAllModulForListObserver;
import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.observer.LoadModulDetailsObserver;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.gui.defaultButton.SaveButton;
import ch.daldadex.together.gui.dndDoubleJList.DnDDoubleJList;
import ch.daldadex.together.gui.dndDoubleJList.model.DnDDoubleJListModel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.ml.component.MLJTabbedPane;
import ch.daldadex.together.ml.component.MLJTextArea;
import ch.daldadex.together.ml.component.MLJTextField;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.generatedXSOS.Lernort;
import ch.daldadex.together.xsos.generatedXSOS.Modulart;
import ch.daldadex.together.xsos.manipulateXSOS.BasisData;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrberuf;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Window;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.apache.log4j.Priority;

/**
 * Klasse beschreibt das Panel zur Bearbeitung oder Neuerfassung von Modulen.<br>
 * 
 */
@SuppressWarnings("serial")
public class ModulEditNewPanel extends MLJDialog implements TableLayoutBorderSize, ConnectionReturn {

	// ACTION_COMMANDS
	public static final String ACTION_COMMAND_SAVE = "SAVE";
	/**
	 * This is set on the save button when the loaded module has an ID other than "-1".
	 */
	public static final String ACTION_COMMAND_UPDATE = "UPDATE";

	// Groesse des Panel
	private static final int FRAME_WIDTH = 1100;
	private static final int FRAME_HEIGHT = 600;

	// Referenzen
	private MainFrame mainFrame;
	private MLJTextField fieldPrimaryKey;
	private MLJTextField fieldModulname;
	private MLJTextField fieldModulnummer;
	private MLJTextField fieldPreis;
	private MLJTextField fieldRelease;
	private MLJTextField fieldVersion;
	private MLJTextArea areaBemerkung;
	private LernortComboBox lernortComboBox;
	private ModulartComboBox modulartComboBox;
	private SaveButton saveButton;
	private CloseButton closeButton;

	// Untermodulpanel fuer Abhaenigkeiten
	private ModulEditNewUntermodulPanel untermodulPanel;

	// Selektiertes Modulelement in der List
	private Modulelement selectedModulelement;

	// DnDList zum Hinzufuegen und Entfernen von Lehrberufen
	private DnDDoubleJList<Lehrberuf> lehrberufeDndList;

	/**
	 * Hinzuzufuegendes/Zu aenderndes Modulelement (muss dem Server gesendet werden
	 * um Aenderungen zu speichern)
	 */
	private Modulelement modulelement;

	/**
	 * Instanz des Ueberischtspanels, oeffnet als Dialog aus Uebersichtspanel
	 */
	private ModuluebersichtPanel overviewPanel;

	/**
	 * Comparator für Lehrberufe
	 */
	private LehrberufComparator lehrberufComparator;

	/**
	 * Konstruktor, der Dialog wird erstellt zum hinzufuegen und aendern von
	 * Modulelementen, als Liste werden die Lehrberufe angezeigt
	 * 
	 * @param mainFrame     MainFrame
	 * @param overviewPanel ModuluebersichtPanel, oeffnet als Modaldialog
	 * @param modulelement  das zu aendernde Modulelement, ist dieses null, wird
	 *                      ein neues Modulelement erstellt
	 * @throws IllegalArgumentException
	 */
	public ModulEditNewPanel(MainFrame mainFrame, ModuluebersichtPanel overviewPanel, Modulelement modulelement)
			throws IllegalArgumentException {
		// The title is left empty here and set later through setKey in loadData.
		super(mainFrame, "");

		// mainFrame and overviewPanel are required; modulelement may be null, which means a new
		// module is created.
		if (mainFrame != null && overviewPanel != null) {
			this.mainFrame = mainFrame;
			this.modulelement = modulelement;
			this.overviewPanel = overviewPanel;
			this.lehrberufComparator = new LehrberufComparator();
		} else {
			throw new IllegalArgumentException(
					"Das übergebene MainFrame oder overviewPanel war null");
		}

		setSize(FRAME_WIDTH, FRAME_HEIGHT);
		// Columns are border, tab area, gap, save button, gap, close button, border. Rows are
		// border, tab area, gap, button row of 22, border.
		double[][] size = { { 4, TableLayout.FILL, 6, 100, 6, 100, 4 }, { 4, TableLayout.FILL, 6, 22, 8 } };
		TableLayout layout = new TableLayout(size);

		this.setLayout(layout);

		// Generellen Tab erstellen
		DaldaDexPanel generalPanel = prepareGeneralTabPanel();

		// Untermodul Tab
		untermodulPanel = new ModulEditNewUntermodulPanel();

		// Setup Tabs
		MLJTabbedPane tabbedPane = new MLJTabbedPane();
		tabbedPane.addTab("general", generalPanel);
		tabbedPane.addTab("subModule", untermodulPanel);

		// TabbedPane hinzufuegen
		this.add(tabbedPane, "1,1, 5,1");

		// Buttons in der Dialog
		// Actionlistener
		ModulelementSaveListener saveListener = new ModulelementSaveListener(this);
		saveButton = new SaveButton(saveListener);

		closeButton = new CloseButton();
		// Every dialog starts in save mode; setModuleElementData switches to update once loaded
		// data has a real ID.
		saveButton.setActionCommand(ACTION_COMMAND_SAVE);
		saveButton.enableShortcut();
		closeButton.enableShortcut();

		this.add(saveButton, "3, 3");
		this.add(closeButton, "5, 3");

		// Adde ESC und F1 Event
		EscapeAndF1Event escapeEvent = new EscapeAndF1Event(overviewPanel, this);

		this.setResizable(true);
		this.setModal(true);

		this.getContentPane().setBackground(DaldaDexColor.PANEL_BACKGROUND);
		this.setLocationRelativeTo(overviewPanel);

		// Bereits vorhandene Informationen laden falls es sich um das aendern eines
		// vorhandenen Modulelementes handelt
		loadData();

		this.setVisible(true);

	}

	/**
	 * Laedt die Daten. Insbesondere wird der Server nach Daten gefragt; der
	 * Displayname des Dialogs richtet sich danach, ob ein Modulelement vorher
	 * gesetzt ist oder nicht.
	 * 
	 */
	private void loadData() {
		// Daten bereits vorhanden, dies bedeutet es wird ein bereits erfasstes Element
		// abgefragt
		if (modulelement != null) {
			// Langkey fuer Dialog setzen
			setKey("moduleEdit");

			// If the detail request throws, the Lehrberuf request is not sent. Either failure
			// shows the same message.
			try {
				// Modulelement abfragen

				loadModuleDetails();
				// Lehrberufe vom Modulelement abfragen
				loadSelectedLehrberufe();
			} catch (Exception e) {
				MLJOptionPane.showMessageDialog(this, "unableToLoadData", "errorCantLoadData",
						JOptionPane.ERROR_MESSAGE);
			}
		} else {
			// Langkey fuer Dialog setzen
			setKey("moduleCapture");
			try {
				// For a new module the right list is still empty here, so the request is sent with
				// an empty selection.
				loadModulabhaenigkeitenForSelectedLehrberufe(false);
			} catch (Exception e) {
				// Fehlermeldung lokalisieren und ausgeben
				MLJOptionPane.showMessageDialog(this, "unableToLoadSubModules", "errorCantLoadData",
						JOptionPane.ERROR_MESSAGE);
			}

		}
	}

	private DaldaDexPanel prepareGeneralTabPanel() {
		// Panel erzeugen
		DaldaDexPanel generalPanel = new DaldaDexPanel(mainFrame);
		generalPanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);

		// Groessen- || Layoutmanager erstellen
		double[][] sizeGeneralPanel = { { 4, 100, 6, 100, TableLayout.FILL, 36, 100, 6, 100, TableLayout.FILL, 4 }, // x
				{ 4, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22, TableLayout.FILL, 8 } }; // y

		// LayoutManager bei der Dialog setzen
		TableLayout layoutGeneralPanel = new TableLayout(sizeGeneralPanel);
		generalPanel.setLayout(layoutGeneralPanel);

		// Labels & Textfields erstellen
		MLJLabel labelPrimaryKey = new MLJLabel("primaryKey");
		fieldPrimaryKey = new MLJTextField();
		// The primary key is shown only and cannot be edited.
		fieldPrimaryKey.setEnabled(false);
		MLJLabel labelModulname = new MLJLabel("moduleName");
		fieldModulname = new MLJTextField();
		generalPanel.addFieldControl(fieldModulname, Modulelement.getModulnameAttributeSize(), true);
		MLJLabel labelModulnummer = new MLJLabel("moduleNumber");
		fieldModulnummer = new MLJTextField();
		generalPanel.addFieldControl(fieldModulnummer, Modulelement.getAbkuerzungAttributeSize(), true);
		MLJLabel labelBeruf = new MLJLabel("professions");
		MLJLabel labelLernort = new MLJLabel("lernort");
		lernortComboBox = new LernortComboBox();
		MLJLabel labelModulart = new MLJLabel("modulArt");
		modulartComboBox = new ModulartComboBox();
		MLJLabel labelPreis = new MLJLabel("price");
		fieldPreis = new MLJTextField();
		generalPanel.addFieldControl(fieldPreis, Modulelement.getPreisAttributeSize(), false);
		MLJLabel labelRelease = new MLJLabel("release");
		fieldRelease = new MLJTextField();
		generalPanel.addFieldControl(fieldRelease, Modulelement.getReleasejahrAttributeSize(), false);
		MLJLabel labelVersion = new MLJLabel("version");
		fieldVersion = new MLJTextField();
		generalPanel.addFieldControl(fieldVersion, Modulelement.getVersionAttributeSize(), false);
		MLJLabel labelBemerkung = new MLJLabel("remarks");
		areaBemerkung = new MLJTextArea();
		areaBemerkung.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
		areaBemerkung.setFont(DaldaDexPanel.COMPANY_FONT);
		areaBemerkung.setLineWrap(true);
		areaBemerkung.setWrapStyleWord(true);
		generalPanel.addFieldControl(areaBemerkung, Modulelement.getBemerkungAttributeSize(), false);

		// Lehrberufe in DnD List laden
		LehrberufListModel listAllLehrberufeModel = new LehrberufListModel();
		try {
			// Abrufen der Lehrberufe aus den Basisdaten
			Lehrberuf lehrberufeFromBasisData = (Lehrberuf) BasisData.getInstance().getBasisData("LEHRBERUF");
			Vector<Lehrberuf> alleLehrberufe = new Vector<Lehrberuf>();
			// wenn mehrere Lehrberufe in den Basisdaten gespeichert sind
			if (lehrberufeFromBasisData.getObjects().size() > 0) {
				alleLehrberufe = lehrberufeFromBasisData.getObjects();
			}
			// ansonsten wird nur 1 Lehrberuf geladen
			else {
				alleLehrberufe.add(lehrberufeFromBasisData);
			}

			// Lehrberufe dem Model hinzufuegen
			listAllLehrberufeModel.addData(alleLehrberufe, lehrberufComparator);

		} catch (Exception e) {
			// On failure the left list stays empty, and the dialog still opens.
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(),
					"Die Lehrberufe konnten nicht geladen werden", e);
		}

		// Bei Neuerfassungen vorbelegen
		if (modulelement == null) {
			// New modules start with version "1.0.0"; edits take the stored version.
			fieldVersion.setText("1.0.0");
		}

		// DnD List erstellen
		LehrberufModulSelectListener lehrberufSelectListener = new LehrberufModulSelectListener(this);
		LehrberufeJListRenderer rendererLehrberufe = new LehrberufeJListRenderer();
		// At first all Lehrberufe are on the left and the selection on the right is empty.
		lehrberufeDndList = new DnDDoubleJList<Lehrberuf>("available", "selected", rendererLehrberufe,
				listAllLehrberufeModel, new LehrberufListModel(), 0,
				lehrberufSelectListener, lehrberufComparator);

		// List der Elemente im Select Listener setzen
		lehrberufSelectListener.setDnDDoubleJList(this.lehrberufeDndList);

		// Label & Textfields zum Layout hinzufuegen
		generalPanel.add(labelPrimaryKey, "1,1");
		generalPanel.add(labelModulname, "1,3");
		generalPanel.add(labelModulnummer, "1,5");
		generalPanel.add(labelLernort, "1,7");
		generalPanel.add(labelModulart, "1,9");
		generalPanel.add(labelRelease, "1,11");
		generalPanel.add(labelVersion, "1,13");
		generalPanel.add(labelPreis, "1,15");

		generalPanel.add(fieldPrimaryKey, "3,1,4,1");
		generalPanel.add(fieldModulname, "3,3,4,3");
		generalPanel.add(fieldModulnummer, "3,5,4,5");
		generalPanel.add(lernortComboBox, "3,7,4,7");
		generalPanel.add(modulartComboBox, "3,9,4,9");
		generalPanel.add(fieldRelease, "3,11,4,11");
		generalPanel.add(fieldVersion, "3,13,4,13");
		generalPanel.add(fieldPreis, "3,15,4,15");

		generalPanel.add(labelBeruf, "6,1");
		generalPanel.add(lehrberufeDndList, "8,1,9,15");

		generalPanel.add(labelBemerkung, "1,17,9,17");
		generalPanel.add(areaBemerkung, "3,17,9,18");

		return generalPanel;
	}

	/**
	 * Erzeugt aus den im Panel angegebenen Daten ein neues {@link Modulelement} das
	 * angegebene Modulelement kann anschliessend dem Server uebergeben werden.<br>
	 * <br>
	 * Ist bereits ein Modulelement gesetzt (!= null), so wird dessen ID in das neu
	 * erzeugte {@link Modulelement} uebernommen, ansonsten erhaelt es die ID -1
	 * 
	 * @return {@link Modulelement} das erzeugte Modulelement
	 */
	public Modulelement getModulelementData() {
		// Aufrufen der einzelnen Daten des Forms
		// ID muss erhalten bleiben
		String modulelementid = "-1";
		// The ID must survive the rebuild. An existing module keeps its ID, while a new one gets
		// "-1", which setModuleElementData reads as save rather than update.
		if (modulelement != null) {
			modulelementid = modulelement.getID();
		}
		// This replaces the field itself. After the first call, modulelement is never null, so
		// later dependency loads take the edit-mode path with the kept ID, which may be "-1".
		modulelement = new Modulelement();
		modulelement.setID(modulelementid);

		String modulname = fieldModulname.getText().trim();
		String modulnummer = fieldModulnummer.getText().trim();
		String release = fieldRelease.getText().trim();
		String preis = fieldPreis.getText().trim();
		if (release == null) {
			release = "";
		}
		String version = fieldVersion.getText().trim();
		// A Lernort and a Modulart must be selected and carry numeric IDs. Otherwise getID() fails
		// on null, or parseInt throws NumberFormatException.
		int lernort = Integer.parseInt(((Lernort) lernortComboBox.getSelectedItem()).getID());
		int modulart = Integer.parseInt(((Modulart) modulartComboBox.getSelectedItem()).getID());
		String bemerkung = areaBemerkung.getText().trim();

		// Modulelement füllen wenn selektiert bei ändern
		if (selectedModulelement != null) {
			modulelement.setID(selectedModulelement.getID());
		}

		// Modulelement mit Werten füllen
		// Abhaenigkeiten werden nicht gesetzt, diese werden direkt verwaltet
		modulelement.setModulname(modulname);
		modulelement.setAbkuerzung(modulnummer);
		modulelement.setReleasejahr(release);
		modulelement.setVersion(version);
		modulelement.setPreis(preis);
		modulelement.setIdlernort(lernort);
		modulelement.setIdmodulart(modulart);
		modulelement.setBemerkung(bemerkung);

		// das Modulelement ist fertig bearbeitet und zurückgeben
		return this.modulelement;
	}

	/**
	 * prueft ein Textfeld auf Leereintrag
	 * 
	 * @param comp JTextComponent
	 * @return true wenn fehlende Eingabe bei Pflichteintrag, false wenn ok
	 */
	public boolean isFieldEmpty(JTextComponent comp) {
		// Text made only of whitespace counts as empty.
		if (comp.getText().trim().length() <= 0) {
			return true;
		}

		return false;
	}

	/**
	 * Zeigt die Fehlernachricht an
	 * 
	 * @param message     Text der Fehlernachricht (langkey)
	 * @param title       Titel der Fehlernachricht (langkey)
	 * @param messageType Fehlertyp (OK, ?, !)
	 */
	public void showMessageDialog(String message, String title, int messageType) {
		// If a key has no translation, the key itself is shown.
		String tMessage = LangLoader.getTranslation(message);
		String tTitle = LangLoader.getTranslation(title);

		// Uebersetzen fehlgeschlagen
		if (tMessage == null || tMessage.trim().equals("")) {
			tMessage = message;
		}

		if (tTitle == null || tTitle.trim().equals("")) {
			tTitle = title;
		}

		JOptionPane.showMessageDialog(this, tMessage, tTitle, messageType);
	}

	/**
	 * Daten in Felder setzen
	 * 
	 * @param modulelement
	 */
	public void setModuleElementData(Modulelement modulelement) {

		fieldPrimaryKey.setText(modulelement.getID());
		fieldModulname.setText(modulelement.getModulname());
		fieldModulnummer.setText(modulelement.getAbkuerzung());
		String modulelementPreis = modulelement.getPreis();
		// A price of zero is shown as an empty field. For example, "0.00" becomes "", while
		// "12.50" is shown as is. A price that is not a number throws NumberFormatException here.
		if (modulelementPreis == null || modulelementPreis.isEmpty() || (Double.parseDouble(modulelementPreis) == 0)) {
			fieldPreis.setText("");
		} else {
			fieldPreis.setText(String.valueOf(modulelement.getPreis()));
		}
		if (modulelement.getReleasejahr() == null || modulelement.getReleasejahr().isEmpty()) {
			fieldRelease.setText("");
		} else {
			fieldRelease.setText(String.valueOf(modulelement.getReleasejahr()));
		}

		fieldVersion.setText(modulelement.getVersion());
		// Combo index is ID minus one, so this assumes the entries are ordered by ID starting at
		// 1. For example, idlernort 3 selects index 2.
		lernortComboBox.setSelectedIndex(modulelement.getIdlernort() - 1);
		modulartComboBox.setSelectedIndex(modulelement.getIdmodulart() - 1);
		areaBemerkung.setText(modulelement.getBemerkung());

		// Panel auf Aenderungsmodus setzen
		if (modulelement.getID().equals("-1")) {
			saveButton.setActionCommand(ACTION_COMMAND_SAVE);
		} else if (!modulelement.getID().equals("-1")) {
			saveButton.setActionCommand(ACTION_COMMAND_UPDATE);
		}
	}

	/**
	 * Setzt die Daten, welche vom Server nach einem zuvor an den Server gesendeten
	 * Request gesendet werden
	 *
	 * @param data vom Server erhaltene Daten
	 */
	@Override
	public void setData(Object data) {

		if (data != null && data instanceof Lehrberuf) {
			// casten
			Lehrberuf berufFromServer = (Lehrberuf) data;
			Vector<Lehrberuf> lehrberufe = new Vector<Lehrberuf>();

			// More than one sub-object means a list. An ID that is null or "-1" means no
			// assignment, and the list stays empty. Any other case is taken as a single Lehrberuf
			// carried by the object itself.
			if (berufFromServer.getObjects().size() > 1) {
				lehrberufe = berufFromServer.getObjects();
			} else if (berufFromServer.getID() == null || berufFromServer.getID().equals("-1")) {
				// leerer Lehrberuf
			} else {
				// 1 Lehrberuf ohne Vector
				lehrberufe.add(berufFromServer);
			}

			final Vector<Lehrberuf> modulesFinal = lehrberufe;

			// Prüfen ob Lehrberufezuweisungen resp. Modulabhänigkeiten geladen werden
			// sollen
			if (berufFromServer.getFlag() == Lehrberuf.GET_LEHRBERUF_LIST_FROM_MODUL) {
				// Lehrberufe/Modulabhängigkeiten laden
				// Laden im EDT ausführen

				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						// Selektierte Lehrberufe dem Formular hinzufügen
						setSelectedLehrberufe(modulesFinal);

						try {
							// In edit mode, true asks for the already assigned dependencies as
							// well.
							loadModulabhaenigkeitenForSelectedLehrberufe(true);
						} catch (Exception e) {
							MLJOptionPane.showMessageDialog(ModulEditNewPanel.this, "unableToLoadSubModules",
									"errorCantLoadData", JOptionPane.ERROR_MESSAGE);
						}
					}

				});
			}

		}
	}

	/**
	 * Modulabhänigkeiten für die nun zugewiesenen Lehrberufe abrufen und anzeigen.
	 * 
	 * @param shouldLoadSelectedModules Flag, welches bestimmt ob bereit selktierte
	 *                                  Module geladen werden sollen
	 * @throws Exception Wenn während verbinden/senden des objektes fehler auftreten
	 */
	@SuppressWarnings("unchecked")
	public void loadModulabhaenigkeitenForSelectedLehrberufe(boolean shouldLoadSelectedModules) throws Exception {
		// selektierte Lehrberufe aus dem Model lesen
		DnDDoubleJListModel<Lehrberuf> rightListModel = (DnDDoubleJListModel<Lehrberuf>) (lehrberufeDndList
				.getRightList().getModel());
		List<Lehrberuf> selectedLehrberufe = rightListModel.getElements();

		// wenn man Modul bearbeiten will, wird das bearbeitete Modul ausgenommen

		if (modulelement != null) {
			// When editing, the module under edit is left out of its own dependency candidates.
			loadModulesExceptEditSelectedLehrberufe(selectedLehrberufe, shouldLoadSelectedModules);
		} else {
			// alle Modulabhängigkeiten laden
			loadModulesForSelectedLehrberufe(selectedLehrberufe);
		}

	}

	/**
	 * Module für die mitgegebene Lehrberufliste laden
	 * 
	 * @param selectedLehrberufe List<Lehrberuf> mit den selektierten Lehrberufen
	 * @throws Exception wenn während verbinden/senden des Objektes fehler auftreten
	 */
	private void loadModulesForSelectedLehrberufe(List<Lehrberuf> selectedLehrberufe) throws Exception {

		try {

			// Modulemanager erstellen
			ModulelementManager modulelementManager = new ModulelementManager(mainFrame);

			// Ladevorgang anstossen
			Vector<Lehrberuf> selectedLehrberufeAsVector = new Vector<Lehrberuf>(selectedLehrberufe);
			// The manager takes a Vector, so the list is copied.
			modulelementManager.loadModulelementeForSelectionList(selectedLehrberufeAsVector,
					new LoadAllModulForListObserver(untermodulPanel, modulelement, false));

		} catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(),
					"Beim Ermitteln der Modulelemente für die Darstellung in der Liste der Modulabhängigkeiten im Hinzufügen-Modus ist ein Fehler aufgetreten."
							+ "Die Verbindung zum Server ist fehlgeschlagen",
					e);

			// The error is logged here and rethrown, so the caller can show the message dialog.
			throw e;
		}

	}

	/**
	 * Module für die mitgegebene Lehrberufliste laden (das zu bearbeitende Modul
	 * wird heraus gefiltert)
	 * 
	 * @param selectedLehrberufe        List<Lehrberuf> mit den selektierten
	 *                                  Lehrberufen
	 * @param shouldLoadSelectedModules Flag, welches bestimmt ob bereit selktierte
	 *                                  Module geladen werden sollen
	 * @throws Exception wenn während verbinden/senden des objektes fehler auftreten
	 */
	private void loadModulesExceptEditSelectedLehrberufe(List<Lehrberuf> selectedLehrberufe,
			boolean shouldLoadSelectedModules) throws Exception {

		try {

			// Modulemanager erstellen
			ModulelementManager modulelementManager = new ModulelementManager(mainFrame);

			Vector<Lehrberuf> selectedLehrberufeAsVector = new Vector<Lehrberuf>(selectedLehrberufe);

			modulelementManager.loadModulelementeExceptEditForSelectionList(modulelement.getID(),
					selectedLehrberufeAsVector,
					new LoadAllModulForListObserver(untermodulPanel, modulelement, shouldLoadSelectedModules));
		} catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(),
					"Beim Ermitteln der Modulelemente für die Darstellung in der Liste der Modulabhängigkeiten im Ändern-Modus ist ein Fehler aufgetreten."
							+ "Die Verbindung zum Server ist fehlgeschlagen",
					e);

			throw e;
		}
	}

	/**
	 * Besitzen wir ein Modulelement auf welches analysiert werden soll, so wird die
	 * Detailinfomation abgerufen. Hierzu wird die ID des vorhandenen Modulelementes
	 * ueber den {@link ModulelementManager} zum Laden angefragt
	 * 
	 * @throws Exception wenn während verbinden/senden der daten ein fehler auftritt
	 */
	private void loadModuleDetails() throws Exception {
		String moduleIDToLoadDetails = modulelement.getID();

		try {
			// Modulemanager erstellen
			ModulelementManager modulelementManager = new ModulelementManager(mainFrame);

			// Ladevorgang anstossen
			modulelementManager.loadModulelement(moduleIDToLoadDetails, new LoadModulDetailsObserver(this));
		} catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(),
					"Beim Ermitteln der Detailinformationen des zu bearbeitenden Moduls ist ein Fehler aufgetreten."
							+ "Die Verbindung zum Server ist fehlgeschlagen",
					e);

			throw e;
		}

	}

	/**
	 * Fuegt bereits zugewiesene Lehrberufe der DnD List hinzu. Hierzu werden die
	 * Lehrberufe vom Server abgerufen
	 * 
	 * @throws Exception wenn während verbinden/senden der daten ein fehler auftritt
	 */
	private void loadSelectedLehrberufe() throws Exception {

		try {
			// Lehrberufeobjekt mit der Modul ID erzeugen
			Lehrberuf beruf = new Lehrberuf();

			// gesetzte ID fuer Flag
			String idmodulelement = modulelement.getID();
			beruf.setID(idmodulelement);
			// The same flag lets setData recognize the answer to this request.
			beruf.setFlag(Lehrberuf.GET_LEHRBERUF_LIST_FROM_MODUL);

			// Request senden
			this.mainFrame.getConnection().sendObject(beruf, this);

		} catch (NullPointerException e) {
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Es wurde ein Null Wert zurückgegeben", e);
			throw e;
		} catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(),
					"Die Verbindung zum Server ist fehlgeschlagen", e);
			throw e;
		}

	}

	/**
	 * Diese Methode macht alle falschen Eingaben im Formular rot
	 * 
	 * @param validationException
	 */
	public void markInvalidFields(ModulelementValidationException validationException) {
		// Zuerst alle Felder demarkieren
		unmarkAllFields();

		// So dann alle falsch eingegebenen Felder rot färben
		List<InvalidField> invalidFields = validationException.getInvalidFields();
		for (InvalidField invalidField : invalidFields) {
			String invalidFieldName = invalidField.getInvalidField();
			// The cases are attribute names reported by validation. Unknown names are ignored, and
			// a null name would throw NullPointerException in the switch.
			switch (invalidFieldName) {
			case "modulname":
				this.fieldModulname.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
				break;
			case "abkuerzung":
				this.fieldModulnummer.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
				break;
			case "preis":
				this.fieldPreis.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
				break;
			case "version":
				this.fieldVersion.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
				break;
			case "releasejahr":
				this.fieldRelease.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
				break;
			case "lehrberufzuweisung":
				this.lehrberufeDndList.getRightList().setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Diese methode macht alle Felder wieder normal
	 */
	public void unmarkAllFields() {
		this.fieldModulname.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		this.fieldModulnummer.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		this.fieldPreis.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		this.fieldRelease.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		this.fieldVersion.setBackground(DaldaDexColor.PANEL_BACKGROUND);
	}

	/**
	 * @return the mainFrame
	 */
	public MainFrame getMainFrame() {
		return mainFrame;
	}

	/**
	 * @return the overviewPanel
	 */
	public ModuluebersichtPanel getOverviewPanel() {
		return overviewPanel;
	}

	/**
	 * @return the untermodulPanel
	 */
	public ModulEditNewUntermodulPanel getUntermodulPanel() {
		return untermodulPanel;
	}

	/**
	 * @return the lehrberufListPanel
	 */
	public DnDDoubleJList<Lehrberuf> getLehrberufListPanel() {
		return lehrberufeDndList;
	}

	/**
	 * Setzt mitgegebene selektierte Lehrberufe dem Formular hinzu. Ausgewählte
	 * Lehrberufe werden rechts, alle anderen links angezeigt.
	 * 
	 * @param selectedLehrberufe
	 */
	private void setSelectedLehrberufe(Vector<Lehrberuf> selectedLehrberufe) {

		// selektierte Lehrberufe dem Formular hinzufügen
		LehrberufListModel selectedLehrberufeModel = (LehrberufListModel) (this.lehrberufeDndList.getRightList()
				.getModel());
		LehrberufListModel allLehrberufModel = (LehrberufListModel) (this.lehrberufeDndList.getLeftList().getModel());

		// erst löschen bevor neue hinzugefügt werden, ansonsten werden Daten doppelt
		// erscheinen
		selectedLehrberufeModel.clear();

		if (selectedLehrberufe != null) {
			selectedLehrberufeModel.addData(selectedLehrberufe, this.lehrberufComparator);
			allLehrberufModel.removeData(selectedLehrberufe, lehrberufComparator);
		}

		// The models were changed directly, so both lists are redrawn.
		this.lehrberufeDndList.getRightList().updateUI();
		this.lehrberufeDndList.getLeftList().updateUI();
	}

	/**
	 * These ConnectionReturn methods are not used by this dialog.
	 */
	@Override
	public void setDialog(Window overElement) {
	}

	@Override
	public void load() {
	}
}
