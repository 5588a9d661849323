package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.hinzufuegendialog;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event.actionlistener.BewerbungenSaveEventMitBestehenderPerson;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event.actionlistener.CancelEvent;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.BewerbungenMainPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.hinzufuegendialog.dialogelemente.DatenPanelMitPersonenComboBox;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.CancelButton;
import ch.daldadex.together.gui.defaultButton.SaveButton;
import ch.daldadex.together.interfaces.RekrutierungCT;
import ch.daldadex.together.ml.component.MLJTabbedPane;
import ch.daldadex.together.xsos.manipulateXSOS.Fachrichtung;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrberuf;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Rekrutierung;

import info.clearthought.layout.TableLayout;

import java.awt.Toolkit;
import java.text.ParseException;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.border.Border;

/**
 * 
 * Diese Klasse ist dazu da, die Elemente zusammenzufuehren, die zum Hinzufuegen
 * einer Bewerbung zu einer bestehenden Person benoetigt werden. Dazu wird das
 * DatenPanelMitPersonenComboBox in dieser Klasse angezeigt.
 * 
 */
public class BewerbungHinzufuegenGesamtMitBestehenderPerson extends JDialog
		implements TableLayoutBorderSize, DaldaDexColor {

	/* ----------------Felder-------------------- */
	private Rekrutierung rekrutierung; 
	private BewerbungenMainPanel mainPanel;
	private MainFrame motherframe;
	
	private MLJTabbedPane tabManagerPane;

	// -------------------------------------------------------
	// Der Inhalt der einzelnen Reiter des TabbedPanes
	// -------------------------------------------------------
	private DatenPanelMitPersonenComboBox datenPanel;


	// Id des Bewerbers
	private int idBewerber;
	
	// Die Layouts
	TableLayout layout;
	TableLayout layoutButtons;

	/**
	 * Konstruktor
	 */
	public BewerbungHinzufuegenGesamtMitBestehenderPerson(
			BewerbungenMainPanel mainPanel, MainFrame motherframe) {
		super(motherframe);
		
		this.mainPanel = mainPanel;
		this.motherframe = motherframe;
		
		//Setzen der TabbedPane durch eine neue MLJTabbedPane
		tabManagerPane = new MLJTabbedPane();

		// ------------------------------------
		// Eigenschaften des Frames
		// ------------------------------------
		// Setze die Grösse des Frames
		this.setSize(600, 700);
		// This must come after setSize, because centring on the owner uses the current size.
		this.setLocationRelativeTo(this.getParent());

		// Setze die Hintergrundfarbe des Frames
		this.getContentPane().setBackground(PANEL_BACKGROUND);

		// Setze den Titel dieses Dialogs
		this.setTitle("Bewerbung hinzuf\u00fcgen");

		// Ändere das Icon des Fensters
		this.setIconImage(Toolkit.getDefaultToolkit().createImage(
						MainFrame.class.getResource("images/ClientLogo.gif")));

		// ------------------------------------
		// Erstelle das TableLayout für den Frame
		// ------------------------------------
		double[][] size = {
				{ 4.0, TableLayout.FILL, 6, 100, 6, 100, 4 },
				{ 4.0, TableLayout.FILL, 6, 22, 6, 22, 8 } };
		// This is the same grid as in the dialog for a new applicant: a fill area for the tabs and
		// two 100 px button columns in row 5. A content width of 600 leaves 380 px for the fill
		// column.
		layout = new TableLayout(size);
		this.setLayout(layout);

		// Leerer Border für das ScrollPane
		Border border = BorderFactory.createEmptyBorder(0, 0, 0, 0);

		// ------------------------------------------------------------
		// DatenPanel laden
		// ------------------------------------------------------------
		// Das Datenpanel muss auch über Personen-ComboBox verfügen
		this.datenPanel = new DatenPanelMitPersonenComboBox(motherframe, rekrutierung);
		JScrollPane scrollPaneDaten = new JScrollPane(this.datenPanel,
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPaneDaten.getViewport().setBackground(
				DaldaDexColor.PANEL_BACKGROUND);
		// The empty border removes the default frame of the scroll pane.
		scrollPaneDaten.setBorder(border);

		// ------------------------------------
		// Jetzt definieren die Schaltfläche
		// ------------------------------------
		SaveButton saveButton = new SaveButton(
                new BewerbungenSaveEventMitBestehenderPerson(mainPanel, this));
		CancelButton cancelButton = new CancelButton(
                new CancelEvent(this));

		cancelButton.setVisible(true);
		saveButton.setVisible(true);

		cancelButton.enableShortcut();
		saveButton.enableShortcut();

		// ------------------------------------------------------------
		// Füge den Reiter zum TabbedPane hinzu
		// ------------------------------------------------------------

		tabManagerPane.add("administration", scrollPaneDaten);

		// Fügt das TabbedPane zum Layout hinzu
		this.add(tabManagerPane, "1,1, 5,3");


		// FÜgt die Schaltflächen zum Layout hinzu
		this.add(saveButton, "3,5");
		this.add(cancelButton, "5,5");
		

		// Abschluss druch die Herstellung der Sichtbarkeit
		this.validate();
		// The dialog becomes visible as soon as it is constructed, so this must stay the last
		// step.
		this.setVisible(true);
	}

	// --------------------------------------------------------------------------------------------
	// Die Getter und Setter-Methoden um auf die einzelenen Felder der Klasse
	// zugreiffen zu können
	// --------------------------------------------------------------------------------------------

	public Rekrutierung getRekrutierungMitPerson() throws ParseException {
		
		
		// Builds a new Rekrutierung for an existing person chosen in the combo box. The CT values
		// are read by index in the same way as in the dialog for a new applicant, so combo order
		// and array order must match.
		Rekrutierung rekrutierung = new Rekrutierung();

		// Setze den Id des Bewerbers vorerst auf 0;
		this.setIdBewerber(0);

		// Hole den ausgewählten Bewerber
		Person bewerber = getDatenPanel().getSelectedKandidat();
		
		// Without a selected person, idBewerber stays 0 and the Rekrutierung gets a null
		// applicant. A person with ID "42" gives idBewerber 42, and parseInt throws if that ID is
		// not numeric.
		if (bewerber != null)
			// Setze den Id auf den entspechen Person-Datensatz
			this.setIdBewerber(Integer.parseInt(bewerber.getID()));
		
		// ----------------------------------------------------------
		// Hole die Id's aller Comboboxen + indices der Radio-Buttons
		// ----------------------------------------------------------
		String lehrberufId = ((Lehrberuf) getDatenPanel()
				.getLehrberufComboBox().getSelectedItem()).getID();
		String fachrichtungId = ((Fachrichtung) getDatenPanel()
				.getFachrichtungComboBox().getSelectedItem()).getID();

		//-----------------
		// Auslesen der CT:
		//-----------------
		// Einlesen der Art der Bewerbung und Index speichern
		int eingansartIndex = getDatenPanel().getCbEingangsart()
				.getSelectedIndex();
		// Über den Index wird der entsprechende Wert aus der CT geholt
		int eingansartId = RekrutierungCT.BEWERBUNGSFORM[eingansartIndex]
				.getCtValue();

		// The action, status and dossier values follow the same rule: the selected index is the
		// position in the CT array, and -1 throws.
		int aktionsIndex = getDatenPanel().getCbAktion().getSelectedIndex();
		int aktionsId = RekrutierungCT.AKTION_FIRMA[aktionsIndex].getCtValue();

		int statusIndex = getDatenPanel().getCbStatus().getSelectedIndex();
		int statusId = RekrutierungCT.STATUS[statusIndex].getCtValue();

		int dossierVollstIndex = getDatenPanel()
				.getCbDossierVollstaendig().getSelectedIndex();
		int dossierVollstId = RekrutierungCT.TRIFFT_ZU[dossierVollstIndex]
				.getCtValue();

		int eindruckDossierIndex = getDatenPanel().getCbDossierEindruck()
				.getSelectedIndex();
		int eindruckDossierId = RekrutierungCT.BEWERTUNG[eindruckDossierIndex]
				.getCtValue();

		//-----------------
		// Hinzufügen der Daten vom DatenPanel:
		//----------------
		rekrutierung.setIdlehrberuf(Integer.parseInt(lehrberufId));
		// Both IDs must parse as int. Otherwise NumberFormatException ends the method before
		// anything is returned.
		rekrutierung.setIdfachrichtung(Integer.parseInt(fachrichtungId));

		rekrutierung.setEingangsdatum(getDatenPanel()
				.getDfEingangDateFieldPanel().getDateField()
				.getSqlDateString());
		rekrutierung.setEingangsart(eingansartId);
		rekrutierung.setAktion(aktionsId);
		rekrutierung.setStatusadmin(statusId);
		rekrutierung.setDossiervollstaendig(dossierVollstId);
		rekrutierung.setEindruckdossier(eindruckDossierId);
		rekrutierung.setBestaetigung(getDatenPanel()
				.getDfBestaetigungDateFieldPanel().getDateField()
				.getSqlDateString());
		rekrutierung.setInterview(getDatenPanel()
				.getDfInterviewDateFieldPanel().getDateField()
				.getSqlDateString());
		rekrutierung.setPraktikumstart(getDatenPanel().getDfPraktikumstart()
				.getSqlDateString());
		rekrutierung.setPraktikumende(getDatenPanel().getDfPraktikumende()
				.getSqlDateString());
		rekrutierung.setAbsagedatum(getDatenPanel()
				.getDfAbsagedatumDateFieldPanel().getDateField()
				.getSqlDateString());
		rekrutierung.setAbsagegrund(getDatenPanel().getTfAbsagegrund().getText());
		
		// Bewerber zur Rekrutierung hinzufügen
		rekrutierung.setBewerber(bewerber);

		return rekrutierung;
	}
	
	
	/**
	 * Returns only the field set through setRekrutierung. getRekrutierungMitPerson builds a
	 * separate object and does not store it here.
	 */
	public Rekrutierung getRekrutierung() {
		return rekrutierung;
	}

	public void setRekrutierung(Rekrutierung rekrutierung) {
		this.rekrutierung = rekrutierung;
	}

	public BewerbungenMainPanel getMainPanel() {
		return mainPanel;
	}

	public void setMainPanel(BewerbungenMainPanel mainPanel) {
		this.mainPanel = mainPanel;
	}

	public MainFrame getMotherframe() {
		return motherframe;
	}

	public void setMotherframe(MainFrame motherframe) {
		this.motherframe = motherframe;
	}

	public DatenPanelMitPersonenComboBox getDatenPanel() {
		return datenPanel;
	}

	public void setDatenPanel(DatenPanelMitPersonenComboBox datenPanel) {
		this.datenPanel = datenPanel;
	}

	/**
	 * This value is only meaningful after getRekrutierungMitPerson has run. It is 0 when no person
	 * was selected.
	 */
	public int getIdBewerber() {
		return idBewerber;
	}

	public void setIdBewerber(int idBewerber) {
		this.idBewerber = idBewerber;
	}

}
