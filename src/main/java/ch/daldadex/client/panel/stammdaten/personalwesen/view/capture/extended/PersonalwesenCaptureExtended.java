/*
 * A Swing form panel for the extended personal data of an apprentice's person. The constructor
 * builds every widget and places it on one TableLayout grid, with labels in columns 1 and 6 and
 * inputs to their right. setSelectedExtendedFields copies a Person (and the apprentice and person
 * IDs) into those widgets, and callers read the values back through the getters. markField and
 * unmarkField recolour single widgets chosen by the INPUT_ constants, and unmarkAllFields resets
 * the whole group, so the highlighting state lives only in component backgrounds.
 */
package ch.daldadex.client.panel.stammdaten.personalwesen.view.capture.extended;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.languageComboBox.model.LanguageComboBoxModel;
import ch.daldadex.client.gui.languageComboBox.view.LanguageComboBoxFirstEmpty;
import ch.daldadex.client.panel.stammdaten.personalwesen.renderer.DenominationComboBoxRenderer;
import ch.daldadex.client.panel.stammdaten.personalwesen.renderer.NationComboBoxRenderer;
import ch.daldadex.client.panel.stammdaten.personalwesen.view.capture.PersonalwesenCapture;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.plzOrt.CityField;
import ch.daldadex.together.gui.upgradedFields.ahvField.AhvField;
import ch.daldadex.together.gui.upgradedFields.ibanField.IbanField;
import ch.daldadex.together.interfaces.KleidergroesseCT;
import ch.daldadex.together.interfaces.NiederlassungCT;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJComboBox;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJRadioButton;
import ch.daldadex.together.ml.component.MLJTextField;
import ch.daldadex.together.ml.component.MLTitledBorder;
import ch.daldadex.together.utils.FixedSizeDocument;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Language;
import ch.daldadex.together.xsos.manipulateXSOS.Nation;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import info.clearthought.layout.TableLayout;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import org.apache.log4j.Priority;

public class PersonalwesenCaptureExtended extends DaldaDexPanel {
	/**
	 * Keys for markField and unmarkField, numbered 0 to 20, with one switch case per value; any
	 * other int falls to the default branch and only logs a warning.
	 */
	public static final int	INPUT_NATIVE_CITY = 0;
	public static final int INPUT_KONFESSION = 1;
	public static final int INPUT_BANK_NAME = 2;
	public static final int INPUT_IBAN = 3;
	public static final int INPUT_COMMENT = 4;
	public static final int INPUT_AHV_NUMBER = 5;
	public static final int INPUT_MELDENUMMER = 6;
	public static final int INPUT_PENSUM = 7;
	public static final int INPUT_BMS = 8;
	public static final int INPUT_ID_MUTTERSPRACHE = 9;
	public static final int INPUT_VORNAME_GES_VERTRETER = 10;
	public static final int INPUT_NACHNAME_GES_VERTRETER = 11;
	public static final int INPUT_TELEFON_GES_VERTRETER = 12;
	public static final int INPUT_EMAIL_GES_VERTRETER = 13;
	public static final int INPUT_ANREDE_GES_VERTRETER = 14;
	public static final int INPUT_VORNAME_GES_VERTRETERIN = 15;
	public static final int INPUT_NACHNAME_GES_VERTRETERIN = 16;
	public static final int INPUT_TELEFON_GES_VERTRETERIN = 17;
	public static final int INPUT_EMAIL_GES_VERTRETERIN = 18;
	public static final int INPUT_ANREDE_GES_VERTRETERIN = 19;
	public static final int INPUT_KLEIDERGROESSE = 20;

	/**
	 * Kept as a field only for the constructor; cell constraints given to add() are strings of
	 * "column, row" or "column1, row1, column2, row2" indices into its size arrays.
	 */
	private TableLayout layout;

	private MLJLabel labelNativeCountry;
	private JComboBox<Nation> comboBoxNativeCountry;
	private MLJLabel labelNativeCity;
	private CityField fieldNativeCity;
	private MLJLabel labelNiederlassung;
	private MLJComboBox comboBoxNiederlassung;

	private MLJLabel labelDenomination;
	private JComboBox<String> comboBoxDenomination;

	private MLJLabel labelBankname;
	private JTextField fieldBankname;

	private MLJLabel labelIBAN;
	private IbanField fieldIBAN;

	private MLJLabel labelComment;
	private JTextArea areaComment;
	private JScrollPane scrollerComment;

	private MLJLabel labelAHVNumber;
	private AhvField fieldAHVNumber;

	private MLJLabel labelKleidergroesse;
	private MLJComboBox comboBoxKleidergroesse;
	/**
	 * Created and filled by setSelectedExtendedFields and exposed by a getter, but it is never
	 * added to this panel's layout.
	 */
	private MLJTextField textFieldKleidergroesse;

	private MLJLabel labelMessageNumberOfAccidentalInsurance;
	private JTextField fieldMessageNumberOfAccidentalInsurance;

	private MLJLabel labelPensum;
	private JSpinner spinnerPensum;

	private MLJLabel labelBMS;
	private ButtonGroup buttonGroupBMS;
	private MLJRadioButton buttonBMSYes;
	private MLJRadioButton buttonBMSNo;
	
	private MLJLabel labelMotherlanguage;
	private LanguageComboBoxFirstEmpty comboBoxMotherlanguage;
	
	/**
	 * Two instances of the same panel type, one for the male and one for the female legal
	 * representative; they sit side by side in a wrapper panel and are filled and marked
	 * separately.
	 */
	private GesetzlicherVertreterPanel gesVertreterPanel;
	private GesetzlicherVertreterPanel gesVertreterinPanel;

	private MLJLabel labelPersonelId;
	/**
	 * Read-only display, disabled at construction; only setPersonnelNumber writes it, from the
	 * person and apprentice IDs.
	 */
	private JTextField fieldPersonnelNumber;
	
	/**
	 * Translated once when the class loads, so a language switch later does not change these
	 * texts; the array order matters because setSelectedExtendedFields selects an entry by the
	 * person's konfession value used as an index.
	 */
	public static final String[] RELIGIONS = { 
		LangLoader.getTranslation("noReligion"),
		LangLoader.getTranslation("reformedChristianReligion"),
		LangLoader.getTranslation("catholicChristianReligion"),
		LangLoader.getTranslation("jewishRelgion"),
		LangLoader.getTranslation("orthodoxReligion"),
		LangLoader.getTranslation("islamReligion"),
		LangLoader.getTranslation("hinduismReligion"),
		LangLoader.getTranslation("buddhismReligion")
	};
	
	public PersonalwesenCaptureExtended(PersonalwesenCapture mainPanel) {
		super(mainPanel.getMainFrame());
		getMainFrame().getStartPanel();

		// Column indices 1 and 6 hold labels and 3, 8 and 11 hold inputs, with FILL columns 4 and
		// 9 absorbing extra width; rows at odd indices 1 to 15 are 22 pixels high, row 16 is the
		// single vertical FILL, and rows 18 and 20 follow it.
		double[][] size = new double[][]{
				{4, 100, 6, 200, TableLayout.FILL, 30, 100, 6, 100, TableLayout.FILL, 6, 100, 4}, // Columns
				// Rows: Space, 1. Reihe, Space, 2. Reihe, Space,
				{4 , 22 ,6, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22, TableLayout.FILL, 6, 22, 6, 22, 8} // Rows
		};

		layout = new TableLayout(size);
		this.setLayout(layout);

		labelNativeCountry = new MLJLabel("nativeCountry");
		comboBoxNativeCountry = new JComboBox<Nation>(new DefaultComboBoxModel<Nation>());
		comboBoxNativeCountry.setRenderer(new NationComboBoxRenderer());

		labelNativeCity = new MLJLabel("nativeCityAndPostalCode");
		// A JLabel paints its background only when opaque, so this is needed for markField to show
		// a colour on the label; the denomination and mother-language labels get the same
		// treatment for the same reason.
		labelNativeCity.setOpaque(true);
		labelNativeCity.setBackground(PANEL_BACKGROUND);
		fieldNativeCity = new CityField(motherFrame);
		
		labelNiederlassung  = new MLJLabel("auslaenderausweisNiederlassung");
		comboBoxNiederlassung = new MLJComboBox(NiederlassungCT.ALL_NIEDERLASSUNGEN);
		
		labelDenomination = new MLJLabel("denomination");
		labelDenomination.setOpaque(true);
		labelDenomination.setBackground(PANEL_BACKGROUND);
		// Built from RELIGIONS, so index i in the combo is RELIGIONS[i].
		comboBoxDenomination = new JComboBox<String>(RELIGIONS);
		comboBoxDenomination.setRenderer(new DenominationComboBoxRenderer());

		labelBankname = new MLJLabel("bankName");
		fieldBankname = new JTextField();
		fieldBankname.setDocument(new FixedSizeDocument(50));

		labelIBAN = new MLJLabel("IBAN");
		fieldIBAN = new IbanField();

		labelComment = new MLJLabel("comment");
		areaComment = new JTextArea();
		areaComment.setTabSize(2);
		areaComment.setWrapStyleWord(true);
		areaComment.setLineWrap(true);
		// The area wraps at word boundaries, so only vertical scrolling is expected; the scroller
		// is later given rows 15 to 18, which includes the FILL row, letting the comment box grow
		// with the panel.
		scrollerComment = new JScrollPane(areaComment);
		
		labelKleidergroesse = new MLJLabel("dressSize");
		comboBoxKleidergroesse = new MLJComboBox(KleidergroesseCT.ALL_KLEIDERGROESSEN_WITH_EMPTY);
		textFieldKleidergroesse = new MLJTextField();
		
		//rechte Seite	
		labelAHVNumber = new MLJLabel("ahvNumber");
		fieldAHVNumber = new AhvField();
		
		labelMessageNumberOfAccidentalInsurance = new MLJLabel("messageNumber");
		labelMessageNumberOfAccidentalInsurance.setToolTipTextKey("messageNumberOfAccidentalInsurance");
		fieldMessageNumberOfAccidentalInsurance = new JTextField();
		fieldMessageNumberOfAccidentalInsurance.setDocument(new FixedSizeDocument(20));

		labelPensum = new MLJLabel("pensum");
		// Pensum defaults to 100 and the spinner model is bounded 0 to 100 in steps of 1.
		int value = 100;
		int minimum = 0;
		int maximum = 100;		
		int stepSize = 1;
		SpinnerNumberModel spinnerNumberModel = new SpinnerNumberModel(value, minimum, maximum, stepSize);
		spinnerPensum = new JSpinner(spinnerNumberModel);
		
		labelBMS = new MLJLabel("bms");
		buttonBMSNo = new MLJRadioButton("no");
		buttonBMSYes = new MLJRadioButton("yes");

		// Grouping makes the two radio buttons mutually exclusive, so selecting one clears the
		// other.
		buttonGroupBMS = new ButtonGroup();
		buttonGroupBMS.add(buttonBMSNo);
		buttonGroupBMS.add(buttonBMSYes);

		labelMotherlanguage = new MLJLabel("motherlanguage");
		labelMotherlanguage.setOpaque(true);
		labelMotherlanguage.setBackground(PANEL_BACKGROUND);
		comboBoxMotherlanguage = new LanguageComboBoxFirstEmpty();
		
		// Two equal FILL columns with a 6-pixel gap and one FILL row; the male representative goes
		// into column 0 and the female into column 2, and the wrapper spans columns 6 to 11 and
		// rows 11 to 16 of this panel.
		JPanel gesVertreterWrapperPanel = new JPanel();
		double[][] wrapperPanelSizes = {
			{TableLayout.FILL, 6, TableLayout.FILL},
			{TableLayout.FILL}
		};
		gesVertreterWrapperPanel.setLayout(new TableLayout(wrapperPanelSizes));
		gesVertreterWrapperPanel.setBackground(PANEL_BACKGROUND);
		gesVertreterPanel = new GesetzlicherVertreterPanel();
		gesVertreterinPanel = new GesetzlicherVertreterPanel();
		MLTitledBorder titledBorderGesVertreter = new MLTitledBorder("gesetzlicherVertreter");
		MLTitledBorder titledBorderGesVertreterin = new MLTitledBorder("gesetzlicheVertreterin");
		gesVertreterPanel.setBorder(titledBorderGesVertreter);
		gesVertreterinPanel.setBorder(titledBorderGesVertreterin);
		gesVertreterWrapperPanel.add(gesVertreterPanel, "0,0");
		gesVertreterWrapperPanel.add(gesVertreterinPanel, "2,0");
		
		this.labelPersonelId = new MLJLabel("personnelNumber");
		this.fieldPersonnelNumber = new JTextField();
		fieldPersonnelNumber.setEnabled(false);
		
		add(labelNativeCountry, "1, 1");
		add(labelNativeCity, "1, 3");
		add(labelNiederlassung, "1, 5");
		add(labelDenomination, "1, 7");
		add(labelBankname, "1, 9");
		add(labelIBAN, "1, 11");
		add(labelKleidergroesse, "1, 13");
		add(labelComment, "1, 15");
		
		// Each input spans column 3 and the FILL column 4 so it stretches with the panel width.
		add(comboBoxNativeCountry, "3, 1, 4, 1");
		add(fieldNativeCity, "3, 3, 4, 3");
		add(comboBoxNiederlassung, "3, 5, 4, 5");
		add(comboBoxDenomination, "3, 7, 4, 7");
		add(fieldBankname, "3, 9, 4, 9");
		add(fieldIBAN, "3, 11, 4, 11");
		add(comboBoxKleidergroesse, "3, 13, 4, 13");
		// An editable JComboBox accepts setSelectedItem with a value that is not in its list and
		// shows it in the editor, so sizes outside KleidergroesseCT's list can still be displayed.
		comboBoxKleidergroesse.setEditable(true);
		add(scrollerComment, "3, 15, 4, 18");
		
		add(labelAHVNumber, "6, 1");
		add(labelMessageNumberOfAccidentalInsurance, "6, 3");
		add(labelPensum, "6, 5");
		add(labelBMS, "6, 7");
		add(labelMotherlanguage, "6, 9");

		add(labelPersonelId, "6, 18");
		
		// Right-side inputs span columns 8 to 11; the BMS radio buttons instead take columns 8 and
		// 11 alone.
		add(fieldAHVNumber, "8, 1, 11, 1");		
		add(fieldMessageNumberOfAccidentalInsurance, "8, 3, 11, 3");
		add(spinnerPensum, "8, 5, 11, 5");
		add(buttonBMSYes, "8, 7");
		add(buttonBMSNo, "11, 7");
		add(comboBoxMotherlanguage, "8, 9, 11, 9");
		
		add(fieldPersonnelNumber,"8, 18, 11, 18");
		
		add(gesVertreterWrapperPanel, "6, 11, 11, 16");
	}
	
	public JComboBox<Nation> getComboBoxNativeCountry() {
		return comboBoxNativeCountry;
	}

	public CityField getFieldNativeCity() {
		return fieldNativeCity;
	}
	
	public JComboBox<String> getComboBoxDenomination() {
		return comboBoxDenomination;
	}
	
	public JTextField getFieldBankname() {
		return fieldBankname;
	}
	  
	public JTextArea getFieldComment() {
		return areaComment;
	}
		
	public AhvField getFieldAHVNumber() {
		return fieldAHVNumber;
	}

	public JTextField getFieldMessageNumberOfAccidentalInsurance() {
		return fieldMessageNumberOfAccidentalInsurance;
	}

	public JSpinner getSpinnerPensum() {
		return spinnerPensum;
	}
	
	public MLJRadioButton getButtonBMSYes() {
		return buttonBMSYes;
	}

	public IbanField getFieldIBAN() {
		return fieldIBAN;
	}

	/**
	 * Replacing the field changes only what getters and the mark methods use; the component added
	 * to the layout in the constructor stays on screen.
	 */
	public void setFieldIBAN(IbanField fieldIBAN) {
		this.fieldIBAN = fieldIBAN;
	}
	
	public MLJRadioButton getButtonBMSNo() {
		return buttonBMSNo;
	}

	/**
	 * Returns the selected Language's ID as an int, or -1 when the selection is anything else,
	 * including null; a non-numeric ID would make Integer.valueOf throw NumberFormatException.
	 */
	public int getIdMotherlanguage() {
		Object selectedMotherlanguage = comboBoxMotherlanguage.getSelectedItem();
		if (selectedMotherlanguage instanceof Language) {
			return Integer.valueOf(((Language) selectedMotherlanguage).getID());
		}
		return -1;
	}
	
	/**
	 * Selects by ID through the model, passing the int as a decimal string, e.g. 3 becomes "3";
	 * the cast throws ClassCastException if the combo's model is not a LanguageComboBoxModel.
	 */
	public void setIdMotherlanguage(int idMotherlanguage) {
		LanguageComboBoxModel model = (LanguageComboBoxModel) comboBoxMotherlanguage.getModel();
		model.setSelectedID(String.valueOf(idMotherlanguage));
	}

	public GesetzlicherVertreterPanel getGesVertreterPanel() {
		return gesVertreterPanel;
	}

	public GesetzlicherVertreterPanel getGesVertreterinPanel() {
		return gesVertreterinPanel;
	}
	
	public void setPersonnelNumber(String personnelNumber) {
		this.fieldPersonnelNumber.setText(personnelNumber);
	}
	
	/**
	 * Fills every widget from the apprentice's person; it only writes widgets and the person's
	 * heimatland, and reads nothing back from user input, so callers invoke it when a record is
	 * loaded.
	 */
	public void setSelectedExtendedFields(Apprentice apprentice) {
		Person person = apprentice.getPerson();
		// The city is selected by its numeric ID rendered as a decimal string, e.g. 8000 becomes
		// "8000".
		this.getFieldNativeCity().setSelectedCity(Integer.valueOf(person.getIdheimatort()).toString());
		// Select Heimatland
		Nation selectedNation = new Nation(); 
		// A probe Nation carrying only the ID; for a non-editable combo, setSelectedItem selects
		// the list element that equals the probe, so this depends on Nation.equals matching by ID,
		// and when nothing matches the previous selection stays.
		selectedNation.setID(String.valueOf(person.getIdheimatland()));
		this.getComboBoxNativeCountry().setSelectedItem(selectedNation);
		// stores the selected heimatland in the person
		person.setHeimatland((Nation) this.getComboBoxNativeCountry().getSelectedItem());
		// Konfession is used directly as an index into RELIGIONS; -1 clears the selection and any
		// value outside -1 to 7 makes setSelectedIndex throw IllegalArgumentException.
		this.getComboBoxDenomination().setSelectedIndex(person.getKonfession());
		int niederlassungCT = person.getNiederlassungCT(); 
		// The stored CT code is translated to a position in ALL_NIEDERLASSUNGEN because the combo
		// is index-based; the same setSelectedIndex range rule applies to the result.
		int niederlassungCTIndex = NiederlassungCT.getIndexByCT(niederlassungCT);
		this.getComboBoxNiederlassung().setSelectedIndex(niederlassungCTIndex);
		this.getFieldBankname().setText(person.getBankname());
		String iban = person.getIban();
		this.getFieldIBAN().setText(iban);
		String kleidergroesse = person.getKleidergroesse();
		// Also set again below, together with the blank case that overrides this selection.
		this.getTextComboBoxKleidergroesse().setSelectedItem(person.getKleidergroesse());
		this.getTextFieldKleidergroesse().setText(person.getKleidergroesse());
		this.getFieldComment().setText(person.getComment());
		String ahvNumber = person.getAhvnummer();
		this.getFieldAHVNumber().setText(ahvNumber);
		this.getFieldMessageNumberOfAccidentalInsurance().setText(person.getMeldenummerunfallversicherung());
		this.getSpinnerPensum().setValue(person.getPensum());
		
		// Select Radiobuttons
		if (person.getBms() == 0) {
			this.getButtonBMSNo().setSelected(true);
		} else if (person.getBms() == 1)	{
			this.getButtonBMSYes().setSelected(true);
		} else {
			this.getButtonBMSYes().setSelected(false);
			this.getButtonBMSNo().setSelected(false);
		}
		// A null or whitespace-only size selects the first entry of the KleidergroesseCT list
		// given at construction; otherwise the stored text is selected, which the editable combo
		// shows even when it is not a list entry.
		if (kleidergroesse==null || kleidergroesse.trim().equals(""))
		{
			this.comboBoxKleidergroesse.setEditable(true);
			this.comboBoxKleidergroesse.setSelectedIndex(0);
		}
		else
		{
			this.comboBoxKleidergroesse.setSelectedItem(kleidergroesse);
		}

		// Goes through the model by ID, so a stored ID without a matching language leaves the
		// outcome to LanguageComboBoxModel.setSelectedID.
		this.setIdMotherlanguage(person.getIdMotherlanguage());
		this.getGesVertreterPanel().setVorname(person.getNamegesvertreter());
		this.getGesVertreterPanel().setNachname(person.getNachnamegesvertreter());
		this.getGesVertreterPanel().setTelefon(person.getTelefongesvertreter());
		this.getGesVertreterPanel().setEmail(person.getEmailgesvertreter());
		this.getGesVertreterPanel().setAnredeform(person.getAnredeformgesvertreter());
		this.getGesVertreterinPanel().setVorname(person.getNamegesvertreterin());
		this.getGesVertreterinPanel().setNachname(person.getNachnamegesvertreterin());
		this.getGesVertreterinPanel().setTelefon(person.getTelefongesvertreterin());
		this.getGesVertreterinPanel().setEmail(person.getEmailgesvertreterin());
		this.getGesVertreterinPanel().setAnredeform(person.getAnredeformgesvertreterin());
		
		// An ID of "-1" marks a record without a database identity; both IDs must be non-null
		// here, since equals is called on them.
		String apprenticeId = apprentice.getID();
		String personId = person.getID();
		
		// Builds "personId-apprenticeId", e.g. person 42 and apprentice 7 give "42-7", and
		// apprentice "-1" gives "42-0"; for person "-1" nothing is written, so the field keeps its
		// previous text.
		if (!personId.equals("-1")) {
			String personnelNumber = personId + "-";
			if (!apprenticeId.equals("-1")) { 
				personnelNumber = personnelNumber + apprenticeId;
			} else {
				personnelNumber = personnelNumber + "0";
			}
			this.setPersonnelNumber(personnelNumber);
		}
	}

	/**
	 * Colours one input, or a pair of them for BMS and the two Anrede keys, with
	 * JTEXTCOMPONENT_EMPTY_BACKGROUND; for native city, konfession and mother language the label
	 * is coloured instead of the input, which is why those labels were made opaque.
	 */
	public void markField(int fieldKey) {
		switch(fieldKey){
			case INPUT_NATIVE_CITY:
				labelNativeCity.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
				break;
			case INPUT_KONFESSION:
				labelDenomination.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
				break;
			case INPUT_BANK_NAME:
				fieldBankname.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
				break;
			case INPUT_IBAN:
				fieldIBAN.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
				break;
			case INPUT_COMMENT:
				areaComment.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
				break;
			case INPUT_AHV_NUMBER:
				fieldAHVNumber.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
				break;
			case INPUT_MELDENUMMER:
				fieldMessageNumberOfAccidentalInsurance.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
				break;
			case INPUT_PENSUM:
				// A JSpinner's own background is hidden behind its editor, so the editor's text
				// field is coloured; with a custom editor that is not a DefaultEditor, nothing
				// changes.
				if (spinnerPensum.getEditor() instanceof JSpinner.DefaultEditor){
					JSpinner.DefaultEditor editor = (JSpinner.DefaultEditor)spinnerPensum.getEditor();
					editor.getTextField().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
				}
				break;
			case INPUT_BMS:
				buttonBMSYes.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
				buttonBMSNo.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
				break;
			case INPUT_ID_MUTTERSPRACHE:
				labelMotherlanguage.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
				break;
			case INPUT_VORNAME_GES_VERTRETER:
				gesVertreterPanel.getFeldVorname().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
				break;
			case INPUT_NACHNAME_GES_VERTRETER:
				gesVertreterPanel.getFeldNachname().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
				break;
			case INPUT_TELEFON_GES_VERTRETER:
				gesVertreterPanel.getFeldTelefon().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
				break;
			case INPUT_EMAIL_GES_VERTRETER:
				gesVertreterPanel.getFeldEmail().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
				break;
			case INPUT_ANREDE_GES_VERTRETER:
				gesVertreterPanel.getButtonDu().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
				gesVertreterPanel.getButtonSie().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
				break;
			case INPUT_VORNAME_GES_VERTRETERIN:
				gesVertreterinPanel.getFeldVorname().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
				break;
			case INPUT_NACHNAME_GES_VERTRETERIN:
				gesVertreterinPanel.getFeldNachname().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
				break;
			case INPUT_TELEFON_GES_VERTRETERIN:
				gesVertreterinPanel.getFeldTelefon().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
				break;
			case INPUT_EMAIL_GES_VERTRETERIN:
				gesVertreterinPanel.getFeldEmail().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
				break;	
			case INPUT_ANREDE_GES_VERTRETERIN:
				gesVertreterinPanel.getButtonDu().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
				gesVertreterinPanel.getButtonSie().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
				break;
			case INPUT_KLEIDERGROESSE:
				comboBoxKleidergroesse.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
				break;
			default:
				DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Ungültiger Wert für fieldKey", null);
				break;
		}
	}
	
	/**
	 * Mirror of markField that sets the same component or components to PANEL_BACKGROUND, not to
	 * each component's initial background.
	 */
	public void unmarkField(int fieldKey) {
		switch(fieldKey){
		case INPUT_NATIVE_CITY:
			labelNativeCity.setBackground(PANEL_BACKGROUND);
			break;
		case INPUT_KONFESSION:
			labelDenomination.setBackground(PANEL_BACKGROUND);
			break;
		case INPUT_BANK_NAME:
			fieldBankname.setBackground(PANEL_BACKGROUND);
			break;
		case INPUT_IBAN:
			fieldIBAN.setBackground(PANEL_BACKGROUND);
			break;
		case INPUT_COMMENT:
			areaComment.setBackground(PANEL_BACKGROUND);
			break;
		case INPUT_AHV_NUMBER:
			fieldAHVNumber.setBackground(PANEL_BACKGROUND);
			break;
		case INPUT_MELDENUMMER:
			fieldMessageNumberOfAccidentalInsurance.setBackground(PANEL_BACKGROUND);
			break;
		case INPUT_PENSUM:
			if (spinnerPensum.getEditor() instanceof JSpinner.DefaultEditor){
				JSpinner.DefaultEditor editor = (JSpinner.DefaultEditor)spinnerPensum.getEditor();
				editor.getTextField().setBackground(PANEL_BACKGROUND);
			}
			break;
		case INPUT_BMS:
			buttonBMSYes.setBackground(PANEL_BACKGROUND);
			buttonBMSNo.setBackground(PANEL_BACKGROUND);
			break;
		case INPUT_ID_MUTTERSPRACHE:
			labelMotherlanguage.setBackground(PANEL_BACKGROUND);
			break;
		case INPUT_VORNAME_GES_VERTRETER:
			gesVertreterPanel.getFeldVorname().setBackground(PANEL_BACKGROUND);
			break;
		case INPUT_NACHNAME_GES_VERTRETER:
			gesVertreterPanel.getFeldNachname().setBackground(PANEL_BACKGROUND);
			break;
		case INPUT_TELEFON_GES_VERTRETER:
			gesVertreterPanel.getFeldTelefon().setBackground(PANEL_BACKGROUND);
			break;
		case INPUT_EMAIL_GES_VERTRETER:
			gesVertreterPanel.getFeldEmail().setBackground(PANEL_BACKGROUND);
			break;
		case INPUT_ANREDE_GES_VERTRETER:
			gesVertreterPanel.getButtonDu().setBackground(PANEL_BACKGROUND);
			gesVertreterPanel.getButtonSie().setBackground(PANEL_BACKGROUND);
			break;
		case INPUT_VORNAME_GES_VERTRETERIN:
			gesVertreterinPanel.getFeldVorname().setBackground(PANEL_BACKGROUND);
			break;
		case INPUT_NACHNAME_GES_VERTRETERIN:
			gesVertreterinPanel.getFeldNachname().setBackground(PANEL_BACKGROUND);
			break;
		case INPUT_TELEFON_GES_VERTRETERIN:
			gesVertreterinPanel.getFeldTelefon().setBackground(PANEL_BACKGROUND);
			break;
		case INPUT_EMAIL_GES_VERTRETERIN:
			gesVertreterinPanel.getFeldEmail().setBackground(PANEL_BACKGROUND);
			break;
		case INPUT_ANREDE_GES_VERTRETERIN:
			gesVertreterinPanel.getButtonDu().setBackground(PANEL_BACKGROUND);
			gesVertreterinPanel.getButtonSie().setBackground(PANEL_BACKGROUND);
			break;
		case INPUT_KLEIDERGROESSE:
			comboBoxKleidergroesse.setBackground(PANEL_BACKGROUND);
			break;
		default:
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Ungültiger Wert für fieldKey", null);
			break;
		}
	}

	/**
	 * Resets the widgets the two single-field methods touch, and also the city field and
	 * denomination combo, which markField never colours; the pensum editor is handled as in
	 * markField.
	 */
	public void unmarkAllFields() {	
		fieldNativeCity.setBackground(PANEL_BACKGROUND);
		labelNativeCity.setBackground(PANEL_BACKGROUND);
		comboBoxDenomination.setBackground(PANEL_BACKGROUND);
		labelDenomination.setBackground(PANEL_BACKGROUND);
		fieldBankname.setBackground(PANEL_BACKGROUND);
		fieldIBAN.setBackground(PANEL_BACKGROUND);
		comboBoxKleidergroesse.setBackground(PANEL_BACKGROUND);
		areaComment.setBackground(PANEL_BACKGROUND);
		fieldAHVNumber.setBackground(PANEL_BACKGROUND);
		fieldMessageNumberOfAccidentalInsurance.setBackground(PANEL_BACKGROUND);
		if (spinnerPensum.getEditor() instanceof JSpinner.DefaultEditor){
			JSpinner.DefaultEditor editor = (JSpinner.DefaultEditor)spinnerPensum.getEditor();
			editor.getTextField().setBackground(PANEL_BACKGROUND);
		}
		buttonBMSYes.setBackground(PANEL_BACKGROUND);
		buttonBMSNo.setBackground(PANEL_BACKGROUND);
		labelMotherlanguage.setBackground(PANEL_BACKGROUND);
		gesVertreterPanel.getFeldVorname().setBackground(PANEL_BACKGROUND);
		gesVertreterPanel.getFeldNachname().setBackground(PANEL_BACKGROUND);
		gesVertreterPanel.getFeldTelefon().setBackground(PANEL_BACKGROUND);
		gesVertreterPanel.getFeldEmail().setBackground(PANEL_BACKGROUND);
		gesVertreterPanel.getButtonDu().setBackground(PANEL_BACKGROUND);
		gesVertreterPanel.getButtonSie().setBackground(PANEL_BACKGROUND);
		gesVertreterinPanel.getFeldVorname().setBackground(PANEL_BACKGROUND);
		gesVertreterinPanel.getFeldNachname().setBackground(PANEL_BACKGROUND);
		gesVertreterinPanel.getFeldTelefon().setBackground(PANEL_BACKGROUND);
		gesVertreterinPanel.getFeldEmail().setBackground(PANEL_BACKGROUND);
		gesVertreterinPanel.getButtonDu().setBackground(PANEL_BACKGROUND);
		gesVertreterinPanel.getButtonSie().setBackground(PANEL_BACKGROUND);
	}
	
	/**
	 * Despite its name, it returns the combo box and not the text field.
	 */
	public MLJComboBox getTextComboBoxKleidergroesse() {
		return comboBoxKleidergroesse;
	}
	public JTextField getTextFieldKleidergroesse() {
		return textFieldKleidergroesse;
	}
	public MLJComboBox getComboBoxNiederlassung() {
		return comboBoxNiederlassung;
	}
	/**
	 * As with setFieldIBAN, only the reference used by getters and setSelectedExtendedFields
	 * changes; the combo placed in the layout stays on screen.
	 */
	public void setComboBoxNiederlassung(MLJComboBox comboBoxNiederlassung) {
		this.comboBoxNiederlassung = comboBoxNiederlassung;
	}	
}
