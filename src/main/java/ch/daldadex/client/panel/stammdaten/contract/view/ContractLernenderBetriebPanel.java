/*
 * Builds the form for the apprentice and training-company part of a new contract: an apprentice
 * search box and an initially disabled additional-information button on top, a titled section of
 * company contact fields, and a titled section of trainer, profession, experts, birth date,
 * percentage, trial, training place and yes/no fields. The constructor loads the apprentice box,
 * hands this panel to the shared VertragsdatenModel and attaches listeners that receive this
 * panel. loadBerufsbildner must run before loadStammdaten or loadVertragsdatenBySelectedPerson can
 * reach a ContractManager. Getters and setters give other classes direct access to the field
 * components.
 */
package ch.daldadex.client.panel.stammdaten.contract.view;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.personComboBox.BetreuerSearchComboBox;
import ch.daldadex.client.gui.personComboBox.LernendeSearchComboBox;
import ch.daldadex.client.panel.stammdaten.contract.ContractManager;
import ch.daldadex.client.panel.stammdaten.contract.ContractNewPanel;
import ch.daldadex.client.panel.stammdaten.contract.event.ContractApprenticeComboBoxListener;
import ch.daldadex.client.panel.stammdaten.contract.event.ContractBerufsbildnerComboBoxListener;
import ch.daldadex.client.panel.stammdaten.contract.event.ContractZusatzinformationenActionListener;
import ch.daldadex.client.panel.stammdaten.contract.model.VertragsdatenModel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.plzOrt.CityField;
import ch.daldadex.together.gui.time.DateFieldPanel;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJRadioButton;
import ch.daldadex.together.ml.component.MLTitledBorder;
import ch.daldadex.together.utils.FixedSizeDocument;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Vertrag;
import ch.daldadex.together.xsos.manipulateXSOS.Vertragsdaten;

import info.clearthought.layout.TableLayout;

import java.text.NumberFormat;
import java.util.Observer;

import javax.swing.ButtonGroup;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import org.apache.log4j.Priority;

/**
 * ContractLernenderBetriebPanel loads all firm-informations from person, filial, company, etc.
 * 
 */
public class ContractLernenderBetriebPanel extends DaldaDexPanel implements DaldaDexColor {

	/**
	 * Owning panel; it supplies the main frame in the constructor and receives the unmarkAllFields
	 * calls.
	 */
	private ContractNewPanel mainClass;
	/**
	 * Null until loadBerufsbildner stores it; loadStammdaten tests for null and does nothing
	 * before then.
	 */
	private ContractManager contractManager;
	/**
	 * Main frame of mainClass: parent for the search boxes and the CityField, and source of the
	 * connection used for the admin check and the logged-in account.
	 */
	private MainFrame motherFrame;

	private LernendeSearchComboBox apprenticeComboBox;
	
	/** Button to open the Zusatzinformationen-Formular */
	private MLJButton btnZusatzinformationen;
	
	/**
	 * Starts as an empty string and changes only through setGeburtsdatum; it is separate from the
	 * text of fieldDateOfBirth.
	 */
	private String geburtsdatum="";

	/**  Label for the apprentice */
	private MLJLabel labelApprentice;
	
	/**
	 * Titled section filled by createAbschnittLehrbetrieb; both section panels must exist before
	 * their create methods run.
	 */
	private JPanel panelLehrbetrieb;
	private JPanel panelAngabenZuLehrbetrieb;

	private JTextField fieldFirma;
	private JTextField fieldStrasse;
	/** Combobox to select City */
	private CityField fieldCity;
	private JTextField fieldTelefonnummer;
	private JTextField fieldEmail;
	private BetreuerSearchComboBox comboboxBerufsbildner;
	private JTextField fieldBeruf;
	/**
	 * Numeric formatted field whose document is replaced by a FixedSizeDocument; its getter
	 * exposes it only as a JTextField.
	 */
	private JFormattedTextField fieldAnzahlfachleute;
	private DateFieldPanel fieldDateOfBirth;
	private JSpinner fieldStellenProzent;
	private JSpinner fieldProbezeit;
	private JTextField fieldAusbildungsort;

	/**
	 * Both buttons are kept in buttongroupVerbund, so at most one is selected; Nein starts
	 * selected.
	 */
	private MLJRadioButton radioButtonVerbundJa;
	private MLJRadioButton radioButtonVerbundNein;

	private ButtonGroup buttongroupVerbund;

	public ContractLernenderBetriebPanel(ContractNewPanel mainClass) {
		super(mainClass.getMainFrame());

		this.mainClass = mainClass;
		this.motherFrame = mainClass.getMainFrame();

		// TableLayout sizes list the columns first, then the rows. Values of 1 or more are pixels,
		// -1 fills the space left and -3 uses the component's minimum size. Row 1 is 22 px for the
		// label, apprentice box and button. Cell "1, 3, 6, 3" spans columns 1 to 6 of row 3, so
		// each section runs from the label column to the last fill column.
		double[][] layoutT = { { 8, 100, 6, 425, 6, -3, -1, 4 }, { 4, 22, 6, -3, 6, -3, 8 } };
		
		this.setLayout(new TableLayout(layoutT));
		this.setBackground(PANEL_BACKGROUND);

		panelLehrbetrieb = new JPanel();
		panelAngabenZuLehrbetrieb = new JPanel();

		labelApprentice = new MLJLabel("apprentice");
		apprenticeComboBox = new LernendeSearchComboBox(motherFrame, true);
		// neuer Vertrag: Lernenden auslesen
		apprenticeComboBox.load();
		apprenticeComboBox.addActionListener(new ContractApprenticeComboBoxListener(this));
		
		// Daten-Model holen
		VertragsdatenModel vertragsdatenModel= null;
		// Any exception from getInstance is logged at WARN level.
		try {
			vertragsdatenModel = VertragsdatenModel.getInstance();
		} catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Fehler mit VertragsdatenModel.getInstance()", e);
		}
		// Registers this panel with the shared model; the same model instance is then handed to
		// the additional-information listener.
		vertragsdatenModel.setContractLernenderBetriebPanel(this);
		
		// The button starts disabled and is switched only through setEnabledZusatzinfoButton.
		btnZusatzinformationen = new MLJButton("additionalInformation", 90);
		btnZusatzinformationen.addActionListener(new ContractZusatzinformationenActionListener(this,vertragsdatenModel));
		btnZusatzinformationen.setEnabled(false);

		// Both section panels were created above; these calls give them layout, border and fields
		// before they are placed at rows 3 and 5.
		this.createAbschnittLehrbetrieb();
		this.createAbschnittAngabenZuLehrbetrieb();

		this.add(labelApprentice, "1, 1");
		this.add(apprenticeComboBox, "3, 1");
		this.add(btnZusatzinformationen, "5, 1");
		this.add(panelLehrbetrieb, "1, 3, 6, 3");
		this.add(panelAngabenZuLehrbetrieb, "1, 5, 6, 5");

	}

	private void createAbschnittLehrbetrieb() {

		// Each row holds two label/field pairs: labels are 100 px, fields are 300 px on the left
		// and 200 px on the right, with a 12 px gap between the pairs; rows 1, 3 and 5 are 22 px.
		// The left pair holds company, street and city, the right pair phone and email, so cells
		// 5,5 and 7,5 stay empty.
		double[][] layoutLehrbetrieb = { { 4, 100, 6, 300, 12, 100, 6, 200, -1 }, { 4, 22, 6, 22, 6, 22, 8 } };
		panelLehrbetrieb.setLayout(new TableLayout(layoutLehrbetrieb));

		MLTitledBorder titledBorderLehrbetrieb = new MLTitledBorder("apprenticeCompany");
		panelLehrbetrieb.setBorder(titledBorderLehrbetrieb);
		panelLehrbetrieb.setBackground(PANEL_BACKGROUND);

		MLJLabel labelFirma = new MLJLabel("companyLabel");
		fieldFirma = new JTextField();
		// Each text field gets a FixedSizeDocument built from the size Vertrag reports for the
		// matching attribute, tying that field's input to the attribute.
		fieldFirma.setDocument(new FixedSizeDocument(Vertrag.getFirmennameAttributeSize()));
		MLJLabel labelStrasse = new MLJLabel("street");
		fieldStrasse = new JTextField();
		fieldStrasse.setDocument(new FixedSizeDocument(Vertrag.getFirmenstrasseAttributeSize()));
		MLJLabel labelCity = new MLJLabel("city");
		// CityField takes the main frame instead of a size-bound document.
		fieldCity = new CityField(this.motherFrame);
		MLJLabel labelTelefonnummer = new MLJLabel("phoneNumber");
		fieldTelefonnummer = new JTextField();
		fieldTelefonnummer.setDocument(new FixedSizeDocument(Vertrag.getFirmentelefonnrAttributeSize()));
		MLJLabel labelEmail = new MLJLabel("email");
		fieldEmail = new JTextField();
		fieldEmail.setDocument(new FixedSizeDocument(Vertrag.getFirmenmailAttributeSize()));

		panelLehrbetrieb.add(labelFirma, "1,1");
		panelLehrbetrieb.add(fieldFirma, "3,1");

		panelLehrbetrieb.add(labelStrasse, "1,3");
		panelLehrbetrieb.add(fieldStrasse, "3,3");

		panelLehrbetrieb.add(labelCity, "1,5");
		panelLehrbetrieb.add(fieldCity, "3,5");

		panelLehrbetrieb.add(labelTelefonnummer, "5,1");
		panelLehrbetrieb.add(fieldTelefonnummer, "7,1");

		panelLehrbetrieb.add(labelEmail, "5,3");
		panelLehrbetrieb.add(fieldEmail, "7,3");

	}

	private void createAbschnittAngabenZuLehrbetrieb() {
		// Columns 3 and 4 (100 and 200 px) touch without a gap, so "3, 3, 4, 3" gives profession
		// and training place 300 px. The trainer box spans columns 3 to 6 and gets 100+200+12+100
		// = 412 px. The 18 px row 6 separates the first three rows from the last three, and the
		// last row (-3) takes the minimum size.
		double[][] layoutAngabenZuLehrbetrieb = { { 4, 100, 6, 100, 200, 12, 100, 6, 100, 100, -1 }, { 4, 22, 6, 22, 6, 22, 18, 22, 6, 22, 6, 22, -3 } };
		panelAngabenZuLehrbetrieb.setLayout(new TableLayout(layoutAngabenZuLehrbetrieb));

		MLTitledBorder titledBorderAngabenZuLehrbetrieb = new MLTitledBorder("apprenticeCompanyDeclaration");
		panelAngabenZuLehrbetrieb.setBorder(titledBorderAngabenZuLehrbetrieb);
		panelAngabenZuLehrbetrieb.setBackground(PANEL_BACKGROUND);

		MLJLabel labelBerufsbildner = new MLJLabel("apprenticeTrainer");
		comboboxBerufsbildner = new BetreuerSearchComboBox(motherFrame, true);
		MLJLabel labelBeruf = new MLJLabel("profession");
		fieldBeruf = new JTextField();
		fieldBeruf.setDocument(new FixedSizeDocument(Vertrag.getBerufsbildnerberufAttributeSize()));
		MLJLabel labelAnzahlFachleute = new MLJLabel("numberOfExperts");
		fieldAnzahlfachleute = new JFormattedTextField(NumberFormat.getNumberInstance());
		fieldAnzahlfachleute.setDocument(new FixedSizeDocument(Vertrag.getAnzahlfachleuteAttributeSize()));
		
		MLJLabel labelGeburtsdatum = new MLJLabel("dateOfBirth");
		fieldDateOfBirth = new DateFieldPanel();
		
		MLJLabel labelStellenProzent = new MLJLabel("stellenProzent");
		// The step 0.1 is a double, so the double constructor is used and the spinner holds
		// Doubles: start 5, range 1 to 999999999. The "#%" pattern multiplies by 100 for display,
		// so 5 shows as 500% and the minimum 1 as 100%. One step up gives 5.1, shown as 510%.
		SpinnerNumberModel spinnerModel = new SpinnerNumberModel(5, 1, 999999999, 0.1);
		fieldStellenProzent = new JSpinner(spinnerModel);
		JSpinner.NumberEditor stellenProzentEditor = new JSpinner.NumberEditor(fieldStellenProzent, "#%");
		fieldStellenProzent.setEditor(stellenProzentEditor);
		
		MLJLabel labelProbezeit = new MLJLabel("trial");
		// Whole numbers from 1 to 3 in steps of 1, starting at the maximum 3, so at first only the
		// down arrow changes the value.
		SpinnerNumberModel spinnerModelProbezeit = new SpinnerNumberModel(3,1,3,1);
		fieldProbezeit = new JSpinner(spinnerModelProbezeit);
		MLJLabel ausbildungsOrtInformation=new MLJLabel("ausbildungsortInformation");
		
		// The "*" and "**" marks sit in rows 9 and 11, the same rows as the
		// ausbildungsOrtInformation and verbundInformation labels placed in columns 6 to 9.
		MLJLabel labelAusbildungsort = new MLJLabel("ausbildungsort","*");
		fieldAusbildungsort = new JTextField();
		fieldAusbildungsort.setDocument(new FixedSizeDocument(Vertragsdaten.getAusbildungsortAttributeSize()));
		
		MLJLabel labelVerbund = new MLJLabel("verbund","**");
		MLJLabel verbundInformation=new MLJLabel("verbundInformation");
		radioButtonVerbundJa=new MLJRadioButton("yes");
		radioButtonVerbundNein=new MLJRadioButton("no");
		
		buttongroupVerbund=new ButtonGroup();
		buttongroupVerbund.add(radioButtonVerbundJa);
		buttongroupVerbund.add(radioButtonVerbundNein);
		// Preselecting Nein means the group never starts with nothing chosen.
		radioButtonVerbundNein.setSelected(true);

		panelAngabenZuLehrbetrieb.add(labelBerufsbildner, "1,1");
		panelAngabenZuLehrbetrieb.add(comboboxBerufsbildner, "3,1,6,1");

		panelAngabenZuLehrbetrieb.add(labelBeruf, "1, 3");
		panelAngabenZuLehrbetrieb.add(fieldBeruf, "3, 3, 4, 3");

		panelAngabenZuLehrbetrieb.add(labelAnzahlFachleute, "1, 5");
		panelAngabenZuLehrbetrieb.add(fieldAnzahlfachleute, "3, 5");
		
		panelAngabenZuLehrbetrieb.add(labelProbezeit,"1,7");
		panelAngabenZuLehrbetrieb.add(fieldProbezeit,"3,7");
		
		panelAngabenZuLehrbetrieb.add(labelAusbildungsort, "1,9");
		panelAngabenZuLehrbetrieb.add(fieldAusbildungsort,"3,9,4,9");
		
		panelAngabenZuLehrbetrieb.add(labelVerbund,"1,11");
		panelAngabenZuLehrbetrieb.add(radioButtonVerbundJa,"3,11");
		panelAngabenZuLehrbetrieb.add(radioButtonVerbundNein,"4,11");

		// The right-hand pairs use columns 6 and 8 and start at row 3, because row 1 there is
		// covered by the trainer box, which spans to column 6.
		panelAngabenZuLehrbetrieb.add(labelGeburtsdatum, "6 ,3");
		panelAngabenZuLehrbetrieb.add(fieldDateOfBirth, "8, 3, 9, 3");
		
		panelAngabenZuLehrbetrieb.add(labelStellenProzent,"6, 5");
		panelAngabenZuLehrbetrieb.add(fieldStellenProzent,"8,5");

		panelAngabenZuLehrbetrieb.add(ausbildungsOrtInformation,"6,9,9,9");
		panelAngabenZuLehrbetrieb.add(verbundInformation,"6,11,9,11");
	}

	/**
	 * Lade Berufsbildner nur wenn der angemeldete Benutzer Admin fuer die ID
	 * des ContractMainPanel ist
	 * 
	 * @param contractManager
	 * @param contractMainPanel
	 */
	public void loadBerufsbildner(ContractManager contractManager, ContractMainPanel contractMainPanel) {
		// The manager is stored before the admin check, so loadStammdaten and
		// loadVertragsdatenBySelectedPerson can use it even when the user is not admin for this
		// ID.
		this.contractManager = contractManager;

		// The trainer box is loaded, with the logged-in account preselected, only for an admin of
		// the panel's ID. Otherwise it stays unloaded here and gets no listener. The listener is
		// attached after the preselect and the birth-date preload.
		if (motherFrame.getConnection().isAdminFor(contractMainPanel.getID())) {
			Person personToPreselect = motherFrame.getConnection().getUserAccount();
			comboboxBerufsbildner.loadWithPreselect(personToPreselect);
			// A failure to preload the admin's birth date is logged at WARN and does not stop the
			// listener from being attached.
			try {
				// preload Geburtsdatum des Admins
				contractManager.getGeburtsdatumFromAdmin(motherFrame.getConnection().getUserAccount());
			} catch (Exception e) {
				DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Fehler beim holen des Geburtsdatum des eingeloggten Admins", e);
			}
			comboboxBerufsbildner.addActionListener(new ContractBerufsbildnerComboBoxListener(this, contractManager));
		}
	}

	/**
	 * @param cityField the CityField to set
	 */
	public void setCityField(CityField cityField) {
		// Replaces only the reference: the CityField already placed in panelLehrbetrieb stays in
		// the layout, while later getter calls return the new object. The other setters below
		// behave the same way.
		this.fieldCity = cityField;
	}

	/**
	 * @return the cityField
	 */
	public CityField getCityField() {
		return fieldCity;
	}

	/**
	 * @param firmaTextField the firmaTextField to set
	 */
	public void setFirmaTextField(JTextField firmaTextField) {
		this.fieldFirma = firmaTextField;
	}

	/**
	 * @return the firmaTextField
	 */
	public JTextField getFirmaTextField() {
		// Returns the same field as getFieldFirma.
		return fieldFirma;
	}

	/**
	 * @param strasseTextField the strasseTextField to set
	 */
	public void setStrasseTextField(JTextField strasseTextField) {
		this.fieldStrasse = strasseTextField;
	}

	/**
	 * @return the strasseTextField
	 */
	public JTextField getStrasseTextField() {
		// Returns the same field as getFieldStrasse.
		return fieldStrasse;
	}

	/**
	 * @param telefonnummerTextField the telefonnummerTextField to set
	 */
	public void setTelefonnummerTextField(JTextField telefonnummerTextField) {
		this.fieldTelefonnummer = telefonnummerTextField;
	}

	/**
	 * @return the telefonnummerTextField
	 */
	public JTextField getTelefonnummerTextField() {
		// Returns the same field as getFieldTelefonnummer.
		return fieldTelefonnummer;
	}

	/**
	 * @param emailTextField the emailTextField to set
	 */
	public void setEmailTextField(JTextField emailTextField) {
		this.fieldEmail = emailTextField;
	}

	/**
	 * @return the emailTextField
	 */
	public JTextField getEmailTextField() {
		// Returns the same field as getFieldEmail.
		return this.fieldEmail;
	}

	/**
	 * @return the apprenticeComboBox
	 */
	public LernendeSearchComboBox getApprenticeComboBox() {
		return apprenticeComboBox;
	}

	/**
	 * bestimmte Daten werden mit der selektierten Person geladen
	 * 
	 * @param person
	 */
	public void loadVertragsdatenBySelectedPerson(Person person) {
		// Any exception is logged at ERROR without the exception object, and the method returns
		// normally. This includes an exception raised when no ContractManager has been set yet.
		try {
			this.contractManager.getIdcompanyAndIdfilialeFromSelectedPerson(person);
		} catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
					"Fehler beim laden der Daten mit der selektierten person.", null);
		}
	}

	/**
	 * Loads the Stammdaten through the ContractManager, if one is set.
	 * @param openDialog - passed on to the ContractManager
	 * @param observer - Observer passed on to the ContractManager
	 */
	public void loadStammdaten(boolean openDialog, Observer observer) {
		// Before loadBerufsbildner has stored a manager, this method is a silent no-op. openDialog
		// is set before loading, so the manager already holds the flag when loadStammdaten runs.
		if (contractManager != null) {
			contractManager.setOpenDialog(openDialog);
			contractManager.loadStammdaten(observer);
		}
	}
	
	/**
	 * remove alle marks of fields which are not fullfilled
	 */
	public void unmarkAllFields() {
		// Delegates to the owning ContractNewPanel.
		this.mainClass.unmarkAllFields();
	}
	
	public void setEnabledZusatzinfoButton(boolean isEnabled) {
			// The button is disabled at construction; this is the only place in this class that
			// turns it on again.
			this.btnZusatzinformationen.setEnabled(isEnabled);
	}

	/**
	 * @return the fieldAnzahlfachleute
	 */
	public JTextField getFieldAnzahlfachleute() {
		// Returns the JFormattedTextField typed as JTextField; its setter requires a
		// JFormattedTextField.
		return fieldAnzahlfachleute;
	}

	/**
	 * @param fieldAnzahlfachleute the fieldAnzahlfachleute to set
	 */
	public void setFieldAnzahlfachleute(JFormattedTextField fieldAnzahlfachleute) {
		this.fieldAnzahlfachleute = fieldAnzahlfachleute;
	}

	/**
	 * @return the fieldStellenProzent
	 */
	public JSpinner getFieldStellenProzent() {
		// The spinner's value is a Double fraction, where 1.0 is shown as 100%.
		return fieldStellenProzent;
	}

	/**
	 * @param fieldStellenProzent the fieldStellenProzent to set
	 */
	public void setFieldStellenProzent(JSpinner fieldStellenProzent) {
		this.fieldStellenProzent = fieldStellenProzent;
	}

	/**
	 * @return the fieldProbezeit
	 */
	public JSpinner getFieldProbezeit() {
		// The value is an Integer from 1 to 3.
		return fieldProbezeit;
	}

	/**
	 * @param fieldProbezeit the fieldProbezeit to set
	 */
	public void setFieldProbezeit(JSpinner fieldProbezeit) {
		this.fieldProbezeit = fieldProbezeit;
	}

	/**
	 * @return the fieldAusbildungsort
	 */
	public JTextField getFieldAusbildungsort() {
		return fieldAusbildungsort;
	}

	/**
	 * @param fieldAusbildungsort the fieldAusbildungsort to set
	 */
	public void setFieldAusbildungsort(JTextField fieldAusbildungsort) {
		this.fieldAusbildungsort = fieldAusbildungsort;
	}

	/**
	 * @return the radioButtonVerbundJa
	 */
	public MLJRadioButton getRadioButtonVerbundJa() {
		// Selection is exclusive with radioButtonVerbundNein through buttongroupVerbund; a
		// replacement set through the setter is not added to that group.
		return radioButtonVerbundJa;
	}

	/**
	 * @param radioButtonVerbundJa the radioButtonVerbundJa to set
	 */
	public void setRadioButtonVerbundJa(MLJRadioButton radioButtonVerbundJa) {
		this.radioButtonVerbundJa = radioButtonVerbundJa;
	}

	/**
	 * @return the radioButtonVerbundNein
	 */
	public MLJRadioButton getRadioButtonVerbundNein() {
		return radioButtonVerbundNein;
	}

	/**
	 * @param radioButtonVerbundNein the radioButtonVerbundNein to set
	 */
	public void setRadioButtonVerbundNein(MLJRadioButton radioButtonVerbundNein) {
		this.radioButtonVerbundNein = radioButtonVerbundNein;
	}

	/**
	 * Returns the same DateFieldPanel as getFieldDateOfBirth.
	 */
	public DateFieldPanel getFieldJahrgang() {
		return this.fieldDateOfBirth;
	}

	/**
	 * @return the fieldFirma
	 */
	public JTextField getFieldFirma() {
		return fieldFirma;
	}

	/**
	 * @return the fieldStrasse
	 */
	public JTextField getFieldStrasse() {
		return fieldStrasse;
	}

	/**
	 * @return the fieldTelefonnummer
	 */
	public JTextField getFieldTelefonnummer() {
		return fieldTelefonnummer;
	}

	/**
	 * @return the fieldEmail
	 */
	public JTextField getFieldEmail() {
		return fieldEmail;
	}

	/**
	 * @return the comboboxBerufsbildner
	 */
	public BetreuerSearchComboBox getComboboxBerufsbildner() {
		// This box is loaded only by loadBerufsbildner, and only for an admin user.
		return comboboxBerufsbildner;
	}

	/**
	 * @return the fieldBeruf
	 */
	public JTextField getFieldBeruf() {
		return fieldBeruf;
	}

	/**
	 * @param geburtsdatum the geburtsdatum to set
	 */
	public void setGeburtsdatum(String geburtsdatum) {
		// Stores the birth date as a plain string; nothing here copies it into fieldDateOfBirth.
		this.geburtsdatum = geburtsdatum;
	}

	/**
	 * @return the geburtsdatum
	 */
	public String getGeburtsdatum() {
		return geburtsdatum;
	}

	/**
	 * @return the fieldDateOfBirth
	 */
	public DateFieldPanel getFieldDateOfBirth() {
		return fieldDateOfBirth;
	}
}
