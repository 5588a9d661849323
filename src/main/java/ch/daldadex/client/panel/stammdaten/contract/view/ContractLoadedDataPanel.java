/*
 * Builds a dialog that shows an apprentice's loaded person data read-only, arranged as a two-line
 * header and four titled sections on a TableLayout grid. The constructor stores the apprentice and
 * its person, then initializePanel creates the four section panels and derives street, postal code
 * and place into fields. It then calls one builder per section, and those builders read the same
 * fields, so the three values must be set before any builder runs. Afterwards the constructor
 * shows, packs, fixes the size, centres the dialog and registers the Escape/F1 handling.
 */
package ch.daldadex.client.panel.stammdaten.contract.view;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLTitledBorder;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Language;
import ch.daldadex.together.xsos.manipulateXSOS.Ort;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Phone;
import ch.daldadex.together.interfaces.CodeTable;

import info.clearthought.layout.TableLayout;

import java.awt.Toolkit;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Dialog showing the loaded contract data of an apprentice
 */
public class ContractLoadedDataPanel extends MLJDialog implements TableLayoutBorderSize, DaldaDexColor {

	/**
	 * Only the Lehrberuf section reads the apprentice directly, for its Fachrichtung; every other
	 * value comes from person.
	 */
	private Apprentice appr;
	
	/**
	 * Read once in the constructor before initializePanel, so every builder sees a non-null
	 * person.
	 */
	private Person person;
	
	/**
	 * Created empty in initializePanel; each createAbschnitt method then sets its layout, border
	 * and content.
	 */
	private JPanel panelStammdaten;
	private JPanel panelLehrberuf;
	private JPanel panelGesetzlicherVertreter;
	private JPanel panelGesetzlicheVertreterin;

	/**
	 * Placed in the last grid row of the dialog, below all sections.
	 */
	private CloseButton btnClose;
	
	// ML-constants
	private final static String ML_VORNAME = "firstname";
	private final static String ML_NACHNAME = "surname";
	private final static String ML_STRASSE = "street";
	private final static String ML_PLZ = "postalCode";
	private final static String ML_WOHNORT = "domicile";
	private final static String ML_GESCHLECHT = "gender";
	private final static String ML_TELEFONNUMMER = "phoneNumber";
	
	/**
	 * Derived once in initializePanel and shared by the learner section and both representative
	 * sections, so all three show the same address.
	 */
	private String strasse;
	private String plz;
	private String ort;
	
	/**
	 * overPanel is passed only to EscapeAndF1Event.
	 */
	public ContractLoadedDataPanel(MainFrame motherFrame, Apprentice appr, DaldaDexPanel overPanel) {
		super(motherFrame, "loadedData");
		
		this.appr = appr;
		// A null apprentice throws a NullPointerException here, before any component exists.
		this.person = appr.getPerson();
		
		// pack runs after the components are added, so the window size comes from the grid and the
		// sections; setResizable(false) then keeps that size.
		initializePanel();
		setVisible(true);
		pack();
		setResizable(false);
		this.setIconImage(Toolkit.getDefaultToolkit().createImage(MainFrame.class.getResource("images/ClientLogo.gif")));
		// Centring runs after pack, so it uses the final dialog size.
		Utils.setCenterFromFrame(motherFrame, this);
		new EscapeAndF1Event(overPanel, this);
	}

	private void initializePanel() {
		
		// Ten columns: 1 and 5 are 100px label columns, 3 and 7 are 200px value columns, 4 is a
		// 60px gap and 8 takes the remaining width. Rows 1 and 3 are the 22px header lines; rows
		// 5, 7, 9 and 11 are MINIMUM so each section panel and the button get their own minimum
		// height.
		double[][] layoutMain={
				{8, 100, 6, 200, 60, 100, 6, 200, TableLayout.FILL, 4},
				{4, 22, 6, 22, 6, TableLayout.MINIMUM, 6, TableLayout.MINIMUM, 6, TableLayout.MINIMUM, 6, TableLayout.MINIMUM, 6, 8}};

		// On a JDialog, setLayout and add are forwarded to the content pane, so all later this.add
		// calls land in this grid.
		setLayout(new TableLayout(layoutMain));
		getContentPane().setBackground(PANEL_BACKGROUND);

		// ---------------------- Panel Stammdaten ---------------------------

		panelStammdaten = new JPanel();
		// All four panels must exist before the builders below run, because each builder calls
		// setLayout on its panel.
		panelLehrberuf = new JPanel();
		panelGesetzlicherVertreter = new JPanel();
		panelGesetzlicheVertreterin = new JPanel();
		
		btnClose = new CloseButton();
		btnClose.enableShortcut();
		
		// Basisdaten
		// die jeweiligen Namen der Lehrbetriebe angeben
		MLJLabel labelApprentice = new MLJLabel("apprentice");
		// String concatenation turns a missing name part into the text "null", e.g. first name
		// "Anna" with no surname shows "Anna null".
		JLabel valueApprentice = new JLabel(person.getVorname() + " " + person.getNachname());
		MLJLabel labelFirma = new MLJLabel("companyLabel2");
		// A company and a branch must be present on the person; their names are shown as plain
		// text.
		JLabel valueFirma = new JLabel(person.getCompany().getCompanyname());
		MLJLabel labelFiliale = new MLJLabel("filialeLabel");
		JLabel valueFiliale = new JLabel(person.getFiliale().getFilialenname());
		
		// get the street
		strasse = person.getStreet();
		
		// get the PLZ
		plz = person.getOrte().get(0).getPlz() + "";
		
		// get the Ort
		ort = person.getOrte().get(0).getOrtsname();
		
		// Stammdaten erstellen
		createAbschnittStammdatenLernender();
		
		// Lehrberuf erstellen
		createAbschnittLehrberuf();
		
		// gesetzlicher Vertreter erstellen
		createAbschnittGesetzlicherVertreter();
		
		// gestzliche Vertreterin erstellen
		createAbschnittGesetzlicheVertreterin();
		
		// Constraints read "column, row": labels go in columns 1 and 5 and values in 3 and 7.
		this.add(labelApprentice, "1, 1");
		this.add(valueApprentice, "3, 1");
		this.add(labelFirma, "5, 1");
		this.add(valueFirma, "7, 1");
		this.add(labelFiliale, "5, 3");
		this.add(valueFiliale, "7, 3");
		
		// "1, 5, 8, 5" spans columns 1 to 8 in row 5. The two representative panels share row 9,
		// with columns 1–4 and 5–8 splitting the width.
		this.add(panelStammdaten, "1, 5, 8, 5");
		this.add(panelLehrberuf, "1, 7, 8, 7");
		this.add(panelGesetzlicherVertreter, "1, 9, 4, 9");
		this.add(panelGesetzlicheVertreterin, "5, 9, 8, 9");
		// Column 8 is the FILL column, so the button sits at the right edge.
		this.add(btnClose, "8, 11");
		

	}
	
	/**
	 * Requires at least two places (index 0 for the residence, index 1 for the native place and
	 * canton), at least two phone numbers (0 phone, 1 mobile) and at least one language. Shorter
	 * lists make the List.get calls throw an index-out-of-bounds exception.
	 */
	private void createAbschnittStammdatenLernender() {
		
		// Six field rows (1, 3, … 11) of 22px each, with two label/value pairs per row.
		double[][] layoutStammdaten = {{4, 100, 6, 200, 50, TableLayout.PREFERRED, 6, TableLayout.FILL, 4},
				{4, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22, 8}};
		panelStammdaten.setLayout(new TableLayout(layoutStammdaten));
		MLTitledBorder titledBorderLehrbetrieb = new MLTitledBorder("linkElStammdaten");
		panelStammdaten.setBackground(PANEL_BACKGROUND);
		panelStammdaten.setBorder(titledBorderLehrbetrieb);
		
		// Geburtsdatum
		MLJLabel labelGeburtsdatum = new MLJLabel("dateOfBirth");
		JLabel valueGeburtsdatum = new JLabel(Utils.formatDateString(person.getGeburtsdatum()));
		// Strassenname
		MLJLabel labelStrasse = new MLJLabel(ML_STRASSE);
		// Shows the shared learner street held in strasse.
		JLabel valueStrasseVater = new JLabel(strasse);
		// Postleitzahl
		MLJLabel labelPLZ = new MLJLabel(ML_PLZ);
		JLabel valuePLZ = new JLabel(plz);
		// Ortsname
		MLJLabel labelOrt = new MLJLabel(ML_WOHNORT);
		JLabel valueOrt = new JLabel(ort);
		// Muttersprache
		MLJLabel labelMuttersprache = new MLJLabel("motherlanguage");
		String muttersprache = person.getLanguages().get(0).getLanguagename();
		// The language name is turned into a message key, so the MLJLabel shows the translated
		// language rather than the stored name.
		String mutterspracheKey = Utils.getLanguageKeyByLanguagename(muttersprache);
		MLJLabel valueMuttersprache = new MLJLabel(mutterspracheKey);
		// Geschlecht
		MLJLabel labelGeschlecht = new MLJLabel(ML_GESCHLECHT);
		String gender;
		int intGender = person.getGender();
		// for the MLJLabel the gender is simply the key to access properties-file and be draw in the GUI
		if (intGender == 1) {
			gender = "male";
		} else {
			gender = "female";				
		}
		MLJLabel valueGeschlecht = new MLJLabel(gender);
		// Telefonnummer
		MLJLabel labelTelefonnummer = new MLJLabel(ML_TELEFONNUMMER);
		// Index 0 is shown as the phone number and index 1 as the mobile number, so the list order
		// decides which is which.
		JLabel valueTelefonnummer = new JLabel(person.getPhoneNumbers().get(0).getPhonenumber());
		// Mobilnummer
		MLJLabel labelMobile = new MLJLabel("1011mobile");
		JLabel valueMobile = new JLabel(person.getPhoneNumbers().get(1).getPhonenumber());
		// Heimatort
		MLJLabel labelHeimatort = new MLJLabel("nativeCity");
		// The second place entry supplies both the native place name and its canton.
		JLabel valueHeimatort = new JLabel(person.getOrte().get(1).getOrtsname());
		// Kanton
		MLJLabel labelKanton = new MLJLabel("canton");
		JLabel valueKanton = new JLabel(person.getOrte().get(1).getKanton());
		// AHV-Nummer
		MLJLabel labelAHVNummer = new MLJLabel("ahvNumber");
		JLabel valueAHVNummer = new JLabel(person.getAhvnummer());
		// Niederlassung / andere Ausweise
		MLJLabel labelNiederlassungAndere = new MLJLabel("auslaenderausweisNiederlassung");
		
		panelStammdaten.add(labelGeburtsdatum, "1, 1");
		panelStammdaten.add(valueGeburtsdatum, "3, 1");
		panelStammdaten.add(labelStrasse, "5, 1");
		panelStammdaten.add(valueStrasseVater, "7, 1");
		panelStammdaten.add(labelPLZ, "1, 3");
		panelStammdaten.add(valuePLZ, "3, 3");
		panelStammdaten.add(labelOrt, "5, 3");
		panelStammdaten.add(valueOrt, "7, 3");
		panelStammdaten.add(labelMuttersprache, "1, 5");
		panelStammdaten.add(valueMuttersprache, "3, 5");
		panelStammdaten.add(labelGeschlecht, "5, 5");
		panelStammdaten.add(valueGeschlecht, "7, 5");
		panelStammdaten.add(labelTelefonnummer, "1, 7");
		panelStammdaten.add(valueTelefonnummer, "3, 7");
		panelStammdaten.add(labelMobile, "5, 7");
		panelStammdaten.add(valueMobile, "7, 7");
		panelStammdaten.add(labelHeimatort, "1, 9");
		panelStammdaten.add(valueHeimatort, "3, 9");
		panelStammdaten.add(labelKanton, "5, 9");
		panelStammdaten.add(valueKanton, "7, 9");
		panelStammdaten.add(labelAHVNummer, "1, 11");
		panelStammdaten.add(valueAHVNummer, "3, 11");
		panelStammdaten.add(labelNiederlassungAndere, "5, 11");

	}

	
	/**
	 * Needs person.getLehrberuf() and appr.getFachrichtung() to be non-null; only the Fachrichtung
	 * name may be null or empty.
	 */
	private void createAbschnittLehrberuf() {

		double[][] layoutLehrberuf = {{4, 100, 6, TableLayout.FILL},
				{4, 22, 6, 22, 8}};
		panelLehrberuf.setLayout(new TableLayout(layoutLehrberuf));
		MLTitledBorder titledBorderLehrberuf = new MLTitledBorder("lehrberuf");
		panelLehrberuf.setBackground(PANEL_BACKGROUND);
		panelLehrberuf.setBorder(titledBorderLehrberuf);
		
		// Lehrberuf mit tw. dazugehoeriger Fachrichtung
		MLJLabel labelLehrberufName = new MLJLabel("name");
		JLabel valueLehrberufName = new JLabel(person.getLehrberuf().getName());
		String fachrichtung = appr.getFachrichtung().getName();
		// A null or empty Fachrichtung name leaves the plain occupation name. Otherwise it is
		// appended, e.g. "Koch" with "Diät" becomes "Koch, Diät".
		if (fachrichtung != null) {
			if (!fachrichtung.isEmpty()) {
				valueLehrberufName.setText(valueLehrberufName.getText() + ", " + fachrichtung);				
			}
		}
		// Typ des Lehrberufs
		MLJLabel labelLehrberufTyp = new MLJLabel("type");
		int lehrberuftypct = person.getLehrberuf().getLehrberuftypct();
		// this MLJLabel is simply the key to access properties-file to draw the right label
		MLJLabel valueLehrberufTyp = new MLJLabel("");
		
		// Each branch builds one key by concatenation, e.g. "6600" + "lehrberuftypEFZ" gives
		// "6600lehrberuftypEFZ". A code matching none of the four constants leaves the key the
		// label was created with.
		if (lehrberuftypct == CodeTable.LEHRBERUF_TYP_EFZ) {
			valueLehrberufTyp.setKey("6600" + "lehrberuftypEFZ");
		} else if (lehrberuftypct == CodeTable.LEHRBERUF_TYP_EBA) {
			valueLehrberufTyp.setKey("6601" + "lehrberuftypEBA");
		} else if (lehrberuftypct == CodeTable.LEHRBERUF_TYP_VERKUERZTE_BERUFLICHE_GRUNDBILDUNG) {
			valueLehrberufTyp.setKey("6602" + "lehrberuftypVerkuerzt");
		} else if (lehrberuftypct == CodeTable.LEHRBERUF_TYP_ANDERE) {
			valueLehrberufTyp.setKey("6603" + "lehrberuftypAndere");
		}
		panelLehrberuf.add(labelLehrberufName, "1, 1");
		panelLehrberuf.add(valueLehrberufName, "3, 1");
		panelLehrberuf.add(labelLehrberufTyp, "1, 3");
		panelLehrberuf.add(valueLehrberufTyp, "3, 3");
	}
	
	/**
	 * Shows the first and last name and phone of the male representative. Street, postal code and
	 * place are the shared learner values, not separate representative data.
	 */
	private void createAbschnittGesetzlicherVertreter() {

		// Seven field rows of 22px, one label/value pair per row in columns 1 and 3.
		double[][] layoutGesetzlicherVertreter = {{4, 100, 6, TableLayout.FILL},
				{4, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22, 8}};
		panelGesetzlicherVertreter.setLayout(new TableLayout(layoutGesetzlicherVertreter));
		MLTitledBorder titledBorderGesetzlicherVertreter = new MLTitledBorder("gesetzlicherVertreter");
		panelGesetzlicherVertreter.setBackground(PANEL_BACKGROUND);
		panelGesetzlicherVertreter.setBorder(titledBorderGesetzlicherVertreter);

		// Vorname des Vaters
		MLJLabel labelVornameVater = new MLJLabel(ML_VORNAME);
		JLabel valueVornameVater = new JLabel(person.getNamegesvertreter());
		// Nachname des Vaters
		MLJLabel labelNachnameVater = new MLJLabel(ML_NACHNAME);
		JLabel valueNachnameVater = new JLabel(person.getNachnamegesvertreter());
		// Strasse des Vaters
		MLJLabel labelStrasseVater = new MLJLabel(ML_STRASSE);
		JLabel valueStrasse = new JLabel(strasse);
		// PLZ des Vaters
		MLJLabel labelPLZVater = new MLJLabel(ML_PLZ);
		JLabel valuePLZ = new JLabel(plz);
		// Ort des Vaters
		MLJLabel labelOrtVater = new MLJLabel(ML_WOHNORT);
		JLabel valueOrt = new JLabel(ort);
		// Geschlecht des Vaters
		MLJLabel labelGeschlechtVater = new MLJLabel(ML_GESCHLECHT);
		// The gender is the fixed key "male" and is not read from the person.
		MLJLabel valueGeschlechtVater = new MLJLabel("male");
		// TElefon des Vaters
		MLJLabel labelTelefonnummerVater = new MLJLabel(ML_TELEFONNUMMER);
		JLabel valueTelefonnummerVater = new JLabel(person.getTelefongesvertreter());
		
		panelGesetzlicherVertreter.add(labelVornameVater, "1, 1");
		panelGesetzlicherVertreter.add(valueVornameVater, "3, 1");
		panelGesetzlicherVertreter.add(labelNachnameVater, "1, 3");
		panelGesetzlicherVertreter.add(valueNachnameVater, "3, 3");
		panelGesetzlicherVertreter.add(labelStrasseVater, "1, 5");	
		panelGesetzlicherVertreter.add(valueStrasse, "3, 5");
		panelGesetzlicherVertreter.add(labelPLZVater, "1, 7");
		panelGesetzlicherVertreter.add(valuePLZ, "3, 7");
		panelGesetzlicherVertreter.add(labelOrtVater, "1, 9");
		panelGesetzlicherVertreter.add(valueOrt, "3, 9");
		panelGesetzlicherVertreter.add(labelGeschlechtVater, "1, 11");
		panelGesetzlicherVertreter.add(valueGeschlechtVater, "3, 11");
		panelGesetzlicherVertreter.add(labelTelefonnummerVater, "1, 13");
		panelGesetzlicherVertreter.add(valueTelefonnummerVater, "3, 13");
	}
	
	/**
	 * Mirrors createAbschnittGesetzlicherVertreter with the female representative's getters and
	 * the fixed gender key "female".
	 */
	private void createAbschnittGesetzlicheVertreterin() {

		double[][] layoutGesetzlicheVertreterin = {{4, 100, 6, TableLayout.FILL},
				{4, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22, 8}};
		panelGesetzlicheVertreterin.setLayout(new TableLayout(layoutGesetzlicheVertreterin));
		MLTitledBorder titledBorderGesetzlicheVertreterin = new MLTitledBorder("gesetzlicheVertreterin");
		panelGesetzlicheVertreterin.setBackground(PANEL_BACKGROUND);
		panelGesetzlicheVertreterin.setBorder(titledBorderGesetzlicheVertreterin);

		
		// Vorname der Mutter
		MLJLabel labelVornameMutter = new MLJLabel(ML_VORNAME);
		JLabel valueVornameMutter = new JLabel(person.getNamegesvertreterin());
		// Nachname der Mutter
		MLJLabel labelNachnameMutter = new MLJLabel(ML_NACHNAME);
		JLabel valueNachnameMutter = new JLabel(person.getNachnamegesvertreterin());
		// Strasse der Mutter
		MLJLabel labelStrasseMutter = new MLJLabel(ML_STRASSE);
		JLabel valueStrasse = new JLabel(strasse);
		// PLZ der Mutter
		MLJLabel labelPLZMutter = new MLJLabel(ML_PLZ);
		JLabel valuePLZ = new JLabel(plz);
		// Ort der Mutter
		MLJLabel labelOrtMutter = new MLJLabel(ML_WOHNORT);
		JLabel valueOrt = new JLabel(ort);
		// Geschlecht der Mutter
		MLJLabel labelGeschlechtMutter = new MLJLabel(ML_GESCHLECHT);
		MLJLabel valueGeschlechtMutter = new MLJLabel("female");
		// TElefon der Mutter
		MLJLabel labelTelefonnummerMutter = new MLJLabel(ML_TELEFONNUMMER);
		// The phone comes from the female representative field; as in the male section, the
		// address rows reuse strasse, plz and ort.
		JLabel valueTelefonnummerMutter = new JLabel(person.getTelefongesvertreterin());
		
		panelGesetzlicheVertreterin.add(labelVornameMutter, "1, 1");
		panelGesetzlicheVertreterin.add(valueVornameMutter, "3, 1");
		panelGesetzlicheVertreterin.add(labelNachnameMutter, "1, 3");
		panelGesetzlicheVertreterin.add(valueNachnameMutter, "3, 3");
		panelGesetzlicheVertreterin.add(labelStrasseMutter, "1, 5");	
		panelGesetzlicheVertreterin.add(valueStrasse, "3, 5");
		panelGesetzlicheVertreterin.add(labelPLZMutter, "1, 7");
		panelGesetzlicheVertreterin.add(valuePLZ, "3, 7");
		panelGesetzlicheVertreterin.add(labelOrtMutter, "1, 9");
		panelGesetzlicheVertreterin.add(valueOrt, "3, 9");
		panelGesetzlicheVertreterin.add(labelGeschlechtMutter, "1, 11");
		panelGesetzlicheVertreterin.add(valueGeschlechtMutter, "3, 11");
		panelGesetzlicheVertreterin.add(labelTelefonnummerMutter, "1, 13");
		panelGesetzlicheVertreterin.add(valueTelefonnummerMutter, "3, 13");

	}

	}
