package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.hinzufuegendialog;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event.actionlistener.BewerbungenCancelEvent;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event.actionlistener.BewerbungenSaveEvent;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.BewerbungenMainPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.hinzufuegendialog.dialogelemente.DatenPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.hinzufuegendialog.dialogelemente.PersonalienPanel;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.CancelButton;
import ch.daldadex.together.gui.defaultButton.SaveButton;
import ch.daldadex.together.interfaces.RekrutierungCT;
import ch.daldadex.together.ml.component.MLJTabbedPane;
import ch.daldadex.together.xsos.manipulateXSOS.Company;
import ch.daldadex.together.xsos.manipulateXSOS.Fachrichtung;
import ch.daldadex.together.xsos.manipulateXSOS.Filiale;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrberuf;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Phone;
import ch.daldadex.together.xsos.manipulateXSOS.Rekrutierung;

import info.clearthought.layout.TableLayout;

import java.awt.Toolkit;
import java.text.ParseException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.border.Border;

/**
 * 
 * Diese Klasse ist dazu da, die Elemente zusammenzufuehren, die zum Hinzufuegen
 * einer Bewerbung benoetigt werden. Desshalb werden die Panels
 * PersonalienPanel und DatenPanel in dieser Klasse zusammengefuehrt.
 * 
 */
public class BewerbungHinzufuegenGesamt extends JDialog implements
		TableLayoutBorderSize, DaldaDexColor {

	/*----------------Felder--------------------*/
	private Rekrutierung rekrutierung;

	private MLJTabbedPane tabManagerPane = new MLJTabbedPane();

	// -------------------------------------------------------
	// Der Inhalt der einzelnen Reiter des TabbedPanes
	// -------------------------------------------------------
	private PersonalienPanel personalienPanel;
	private DatenPanel datenPanel;

	// Die Layouts
	TableLayout layout;
	TableLayout layoutButtons;

	
	
	/**
	 * Konstruktor
	 */
	public BewerbungHinzufuegenGesamt(BewerbungenMainPanel mainPanel,
			MainFrame motherframe) {
		// The main frame becomes the owner of the dialog, and getParent() below returns it.
		super(motherframe);

		// ------------------------------------
		// Eigenschaften des Frames
		// ------------------------------------		
		// Setze die Grösse des Frames
		this.setSize(600, 700);
		// This must come after setSize, because the dialog is centred on its owner using its
		// current size.
		this.setLocationRelativeTo(this.getParent());
		
		// Setze die Hintergrundfarbe des Frames
		this.getContentPane().setBackground(PANEL_BACKGROUND);
		
		// Setze den Titel dieses Dialogs
		this.setTitle("Bewerbung hinzuf\u00fcgen");
		
		// Ändere das Icon des Fensters
		this.setIconImage(Toolkit.getDefaultToolkit().createImage
				(MainFrame.class.getResource("images/ClientLogo.gif")));

		
		
		// ------------------------------------
		// Die einelen Panels Initilisieren:
		// ------------------------------------
		this.personalienPanel = new PersonalienPanel(motherframe);
				
		// ------------------------------------
		// Erstelle das TableLayout für den Frame
		// ------------------------------------
		double[][] size =
			{
				{ 4.0,TableLayout.FILL,6,100,6,100,4},
			    { 4.0,TableLayout.FILL,6,22,6,22,8}
			};
		// Columns are 4 | fill | 6 | 100 | 6 | 100 | 4 and rows are 4 | fill | 6 | 22 | 6 | 22 |
		// 8. With a content width of 600 the fill column gets 600 - 220 = 380 px. The tabs span
		// cells 1,1 to 5,3, and the two buttons sit in row 5, columns 3 and 5.
		layout = new TableLayout(size);
		this.setLayout(layout);

		// Personalienpanel laden
		JScrollPane scrollPanePersonalien = new JScrollPane(this.personalienPanel,
			  	JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			  	JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPanePersonalien.getViewport().setBackground(DaldaDexColor.PANEL_BACKGROUND);
		// One empty border is shared by both scroll panes and replaces their default frame.
		Border border = BorderFactory.createEmptyBorder(0,0,0,0);
		scrollPanePersonalien.setBorder(border);
		
		// ------------------------------------------------------------
		// DatenPanel laden
		// ------------------------------------------------------------
		this.datenPanel = new DatenPanel(motherframe,rekrutierung);
		JScrollPane scrollPaneDaten = new JScrollPane(this.datenPanel,
			  	JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			  	JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPaneDaten.getViewport().setBackground(DaldaDexColor.PANEL_BACKGROUND);
		scrollPaneDaten.setBorder(border);
				
		// ------------------------------------
		// Jetzt definieren die Schaltfläche
		// ------------------------------------
		SaveButton saveButton = new SaveButton(new BewerbungenSaveEvent(mainPanel,this));
		CancelButton cancelButton = new CancelButton(new BewerbungenCancelEvent(this));

		// Both buttons get shortcuts, so the dialog can be saved or cancelled from the keyboard as
		// well as by clicking.
		cancelButton.setVisible(true);
		saveButton.setVisible(true);

		cancelButton.enableShortcut();
		saveButton.enableShortcut();

		// ------------------------------------------------------------
		// Füge die Reiter zum TabbedPane hinzu
		// ------------------------------------------------------------
		
		// Persönliche Infos
		tabManagerPane.add("applicant", scrollPanePersonalien);
		
		// Admin-Daten
		tabManagerPane.add("administration", scrollPaneDaten);
		
		// Fügt das TabbedPane zum Layout hinzu
		this.add(tabManagerPane,"1,1, 5,3");
		
		// FÜgt die Schaltflächen zum Layout hinzu
		this.add(saveButton, "3,5");
		this.add(cancelButton, "5,5");
		

		// Abschluss druch die Herstellung der Sichtbarkeit
		this.validate();
		// The dialog shows itself at the end of the constructor, so all components must be added
		// and validated before this line.
		this.setVisible(true);
	}

// --------------------------------------------------------------------------------------------
// Die Getter und Setter-Methoden um auf die einzelenen Felder der Klasse zugreiffen zu können
// --------------------------------------------------------------------------------------------
	
	public Rekrutierung getRekrutierung() throws ParseException {
		// Builds a new Rekrutierung and its Person from the current field values. Each CT combo's
		// selected index is used directly as a position in the matching RekrutierungCT array, so
		// the combo entries must be in the same order as that array, and an index of -1 throws.
		// The method only changes the panels in the company/branch case below.
		Rekrutierung rekrutierung = new Rekrutierung();

		// Ein Vector, um alle Nummern reinzuladen
		Vector<Phone> phoneNumbers = new Vector<Phone>();
		// phoneNumbers wird mit den Nummern aus dem PhoneElementsPanel gefüllt
		phoneNumbers.addAll(getPersonalienPanel().getPhoneElementsPanel()
				.getPhonesFromPerson());

		// Erstelle den Bewerber
		Person bewerber = new Person();
		
		// Geschlecht des zu Bewerbenden auslesen (0 = weiblich, 1 = männlich)
		if (getPersonalienPanel().getButtonFemale().isSelected()) {
			// Gender is 0 for female and 1 for male. If neither button is selected, setGender is
			// not called and the Person keeps its own default.
			bewerber.setGender(0);
		}
		else if (getPersonalienPanel().getButtonMale().isSelected())
			bewerber.setGender(1);
		
		

		//-----------------
		// Füge die Felder dem Bewerber hinzu
		//-----------------
		// Namen/Strasse/Ort etc
		bewerber.setVorname(getPersonalienPanel().getTfVorname().getText());
		bewerber.setNachname(getPersonalienPanel().getTfNachname().getText());
		
		bewerber.setStreet(getPersonalienPanel().getTfStrasse().getText());
		// Ort über die ID des ausgewählten Orts setzen
        String cityId = getPersonalienPanel().getCityField().getSelectedCityId();
        // Integer.parseInt throws NumberFormatException if the selected city ID is null or not
        // numeric, so a city must be chosen before saving.
        bewerber.setCityID(Integer.parseInt(cityId));
		
		// Geburtsdatum auslesen
		bewerber.setGeburtsdatum(getPersonalienPanel().getDfGeburtsdatum().getDateField().getSqlDateString());
		
		bewerber.setEmail(getPersonalienPanel().getTfEmail().getText());
		
		// ----------------------------------------------------------
		// Hole die Id's aller Comboboxen + indices der Radio-Buttons
		// ----------------------------------------------------------		
		String lehrberufId = ((Lehrberuf) getDatenPanel().getLehrberufComboBox().getSelectedItem()).getID();
		String fachrichtungId = ((Fachrichtung) getDatenPanel().getFachrichtungComboBox().getSelectedItem()).getID();
		
		//-----------------
		// Auslesen der CT:
		//-----------------
		// Auslesen der Art der Bewerbung und Index speichern
		int eingansartIndex = getDatenPanel().getCbEingangsart().getSelectedIndex();
		// Über den Index wird der entsprechende Wert aus der CT geholt
		int eingansartId = RekrutierungCT.BEWERBUNGSFORM[eingansartIndex].getCtValue();

		int aktionsIndex = getDatenPanel().getCbAktion().getSelectedIndex();
		int aktionsId = RekrutierungCT.AKTION_FIRMA[aktionsIndex].getCtValue();

		int statusIndex = getDatenPanel().getCbStatus().getSelectedIndex();
		int statusId = RekrutierungCT.STATUS[statusIndex].getCtValue();

		int dossierVollstIndex = getDatenPanel().getCbDossierVollstaendig().getSelectedIndex();
		int dossierVollstId = RekrutierungCT.TRIFFT_ZU[dossierVollstIndex].getCtValue();

		int eindruckDossierIndex = getDatenPanel().getCbDossierEindruck().getSelectedIndex();
		int eindruckDossierId = RekrutierungCT.BEWERTUNG[eindruckDossierIndex].getCtValue();
		
		
		// -----------------------------------------------------------
		// Endliches Hinzufügen der einzelnen Elemente
		// -----------------------------------------------------------

		//-----------------
		// Hinzufügen der Daten vom DatenPanel:
		//----------------
		
		rekrutierung.setIdlehrberuf(Integer.parseInt(lehrberufId));
		// Both IDs come from the selected combo items and must parse as int. Otherwise the method
		// ends with NumberFormatException and returns no Rekrutierung.
		rekrutierung.setIdfachrichtung(Integer.parseInt(fachrichtungId));

		// All dates are passed on as SQL date strings taken from the date fields.
		rekrutierung.setEingangsdatum(getDatenPanel().getDfEingangDateFieldPanel().getDateField().getSqlDateString());
		rekrutierung.setEingangsart(eingansartId);
		rekrutierung.setAktion(aktionsId);
		rekrutierung.setStatusadmin(statusId);
		rekrutierung.setDossiervollstaendig(dossierVollstId);
		rekrutierung.setEindruckdossier(eindruckDossierId);
		rekrutierung.setBestaetigung(getDatenPanel().
				getDfBestaetigungDateFieldPanel().getDateField().getSqlDateString());
		rekrutierung.setInterview(getDatenPanel().getDfInterviewDateFieldPanel()
				.getDateField().getSqlDateString());
		rekrutierung.setPraktikumstart(getDatenPanel().getDfPraktikumstart().getSqlDateString());
		rekrutierung.setPraktikumende(getDatenPanel().getDfPraktikumende().getSqlDateString());
		rekrutierung.setAbsagedatum(getDatenPanel().getDfAbsagedatumDateFieldPanel().getDateField()
				.getSqlDateString());
		rekrutierung.setAbsagegrund(getDatenPanel().getTfAbsagegrund().getText());
		
		//------------
		// Hinzufügen der übrigen Personalien-Elemente zum Bewerbungselement
		//------------
		rekrutierung.setBewerbungsbemerkung(getPersonalienPanel().getTaBemerkungen().getText());
		
		// -----------------------
		// Firma und Filiale gleichzeitig ist nicht erlaubt!
		// -----------------------
		// Aus Variablen auslesen
		Company	company = getPersonalienPanel().getFirmenComboBox().getSelectedFirmaOrFiliale().getCompany();
		Filiale	filiale = getPersonalienPanel().getFirmenComboBox().getSelectedFirmaOrFiliale().getFiliale();

		// Exactly one of company and branch is stored on the applicant, and the other ID is set to
		// -1. For example, branch "17" gives idfiliale 17 and idcompany -1.
		if(filiale == null && company!=null){
			String companyId = company.getID();
			//Es wurde eine Company ausgewählt, deshalb wird setIdfiliale -1 gewählt
			bewerber.setIdcompany(Integer.parseInt(companyId));
			bewerber.setIdfiliale(-1);
		}
		else if((company == null) && (filiale!=null)){
			String filialeId = filiale.getID();
			// Es wurde eine Filiale ausgewählt, deshalb wird bei Comapany -1 eingetragen
			bewerber.setIdfiliale(Integer.parseInt(filialeId));
			bewerber.setIdcompany(-1);
		}
		else{
			// The selection jumps back to the first entry, and neither company nor branch ID is
			// set on the applicant.
			this.getPersonalienPanel().getFirmenComboBox().setSelectedIndex(0);
		}

		// Hinzufügen des Bewerbers zur Rekrutierung
		rekrutierung.setBewerber(bewerber);
		
		// ------------------------
		// Telefonnummern setzen
		// -------------------------
		bewerber.setPhoneNumbers(phoneNumbers);
		
		return rekrutierung;
	}
	
	public PersonalienPanel getPersonalienPanel() {
		return personalienPanel;
	}

	public DatenPanel getDatenPanel() {
		return datenPanel;
	}
}
