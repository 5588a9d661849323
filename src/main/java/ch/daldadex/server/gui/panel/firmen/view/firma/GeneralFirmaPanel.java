/*
 * Shows one company's attributes as Swing input fields and converts between those fields and a
 * Company object. The constructor builds every component and also queries the database for the
 * parent-company and relationship-type choices and loads the person search box. setFirma copies a
 * Company into the fields, and getFirma reads them back into a new Company. A validation failure
 * goes to markInvalidFields, which colours the fields the server rejected, and to
 * showValidationErrorMessage for a dialog. clearData returns the form to its defaults and removes
 * those colour marks.
 */
package ch.daldadex.server.gui.panel.firmen.view.firma;

import ch.daldadex.server.gui.panel.firmen.database.FirmaDBHelper;
import ch.daldadex.server.gui.panel.firmen.database.RelationshiptypeDBHelper;
import ch.daldadex.server.gui.panel.firmen.model.FirmaComboBoxModel;
import ch.daldadex.server.gui.panel.firmen.model.RelationshiptypeComboBoxModel;
import ch.daldadex.server.gui.panel.firmen.renderer.FirmaComboBoxRenderer;
import ch.daldadex.server.gui.panel.firmen.renderer.RelationshiptypeComboBoxRenderer;
import ch.daldadex.server.gui.panel.firmen.view.CityFieldWithEmptyElementForServer;
import ch.daldadex.server.gui.panel.firmen.view.FirmenFilialenMainPanel;
import ch.daldadex.server.gui.panel.firmen.view.PhotoField;
import ch.daldadex.server.gui.personComboBox.AngestellteSearchComboBox;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.searchComboBox.model.XSOSSearchComboBoxModel;
import ch.daldadex.together.gui.time.DateField;
import ch.daldadex.together.gui.time.DateFieldPanel;
import ch.daldadex.together.gui.upgradedFields.ibanField.IbanField;
import ch.daldadex.together.interfaces.GesellschaftsformCT;
import ch.daldadex.together.interfaces.RechtsfaehigkeitCT;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJComboBox;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.net.exception.XSOSValidationException;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.renderer.MSTwebRenderer;
import ch.daldadex.together.utils.FixedSizeDocument;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.utils.ValidationUtils;
import ch.daldadex.together.xsos.manipulateXSOS.Company;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Relationshiptype;
import ch.daldadex.together.interfaces.CodeTable;

import info.clearthought.layout.TableLayout;

import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

/**
 * Panel mit den Attributen einer Firma.
 * 
 */
public class GeneralFirmaPanel extends JPanel implements TableLayoutBorderSize, DaldaDexColor{

	/* ===============================================================
	 * KONSTANTEN
	 * =============================================================== */
	
	protected final String	ML_LABEL_FIRMENNAME					= "companyname";
	/**
	 * These strings are language keys handed to MLJLabel, which looks up the shown text.
	 * markInvalidFields compares against server field names directly and does not use these
	 * constants.
	 */
	protected final String	ML_LABEL_UEBERGEORDNETE_FIRMA		= "uebergeordneteFirma";
	protected final String	ML_LABEL_STRASSE					= "roomStreet";
	protected final String	ML_LABEL_PLZ_STADT					= "city";
	protected final String	ML_LABEL_POSTFACH					= "mailbox";
	protected final String	ML_LABEL_TELEFONNUMMER				= "phoneNumber";
	protected final String	ML_LABEL_EMAIL						= "email";
	protected final String	ML_LABEL_UID						= "uid";
	protected final String	ML_LABEL_RELATIONSHIP_TYPE  		= "relationshiptype";
	protected final String	ML_LABEL_GESELLSCHAFTSFORM			= "gesellschaftsform";
	protected final String	ML_LABEL_RECHTSFAEHIGKEIT			= "rechtsfaehigkeit";
	protected final String	ML_LABEL_FIRMENBESCHREIBUNG			= "firmenbeschreibung";
	protected final String	ML_LABEL_FIRMENLOGO					= "firmenlogo";
	protected final String	ML_LABEL_FIRMEN_IBAN				= "firmenIBAN";
	protected final String	ML_LABEL_ANZAHL_FERIENTAGE			= "anzahlFerientage";
	protected final String	ML_LABEL_GRUENDUNGSDATUM			= "foundingdate";
	protected final String	ML_LABEL_CEO						= "ceo";
	protected final String	ML_LABEL_MBA_FIRMEN_ID				= "mbaFirmenId";
	protected final String	ML_BUTTON_SPEICHERN					= "save";
	protected final String	ML_LABEL_BEMERKUNGEN				= "remarks";
	
	/* ===============================================================
	 * INSTANZVARIABLEN
	 * =============================================================== */
	
	protected FirmenFilialenMainPanel mainPanel;
	
	protected TableLayout	layout;
	
	protected MLJLabel		labelFirmenname;
	protected JTextField	textfieldFirmenname;
	
	protected MLJLabel						labelUebergeordneteFirma;
	protected JComboBox<Company>           comboboxFirma;

	protected MLJLabel						labelStrasse;
	protected JTextField					textfieldStrasse;
	protected MLJLabel						labelPLZStadt;
	protected CityFieldWithEmptyElementForServer			cityfieldPLZStadt;
	protected MLJLabel						labelPostfach;
	protected JTextField					textfieldPostfach;
	protected MLJLabel						labelTelefonnummer;
	protected JTextField					textfieldTelefonnummer;
	protected MLJLabel						labelEmail;
	protected JTextField					textfieldEmail;
	protected MLJLabel						labelUID;
	protected JTextField					textfieldUID;
	
	protected MLJLabel						labelRelationshipType;
	protected JComboBox<Relationshiptype>  	comboboxRelationshipType;
	
	protected MLJLabel						labelGesellschaftsform;
	protected MLJComboBox				    comboboxGesellschaftsform;
	protected MLJLabel						labelRechtsfaehigkeit;
	protected MLJComboBox				    comboboxRechtsfaehigkeit;
	protected MLJLabel						labelFirmenbeschreibung;
	protected JTextArea			    		textareaFirmenbeschreibung;
	protected JScrollPane					scrollPaneFirmenbeschreibung;

	protected MLJLabel						labelFirmenlogo;
	protected PhotoField					photofieldFirmenlogo;

	protected MLJLabel						labelFirmenIBAN;
	protected IbanField						ibanfieldFirmenIBAN;
	
	protected MLJLabel						labelAnzFerientage;
	protected JSpinner				    	spinnerAnzFerientage;

	protected MLJLabel				    	labelGruendungsdatum;
	protected DateFieldPanel				datefieldGruendungsdatumPanel;

	protected MLJLabel						labelCEO;
	protected AngestellteSearchComboBox		comboboxPerson;
	
	protected MLJLabel						labelMbaFirmenId;
	protected JTextField					textfieldMbaFirmenId;
	
	protected MLJLabel						labelBemerkungen;
	protected JTextArea						textAreaBemerkungen;
	protected JScrollPane					scrollPaneBemerkungen;
	

	/* ===============================================================
	 * KONSTRUKTOREN 
	 * =============================================================== */
	
	public GeneralFirmaPanel(FirmenFilialenMainPanel mainPanel) {
		
		// This must be assigned before the city field is built, because that constructor call
		// reads getMainFrame() from mainPanel.
		this.mainPanel = mainPanel;
		
		labelFirmenname = new MLJLabel(ML_LABEL_FIRMENNAME);
		textfieldFirmenname = new JTextField();
		// FixedSizeDocument caps the text at the length Company allows for the name, so typed
		// input cannot exceed the stored attribute size.
		textfieldFirmenname.setDocument(new FixedSizeDocument(Company.getCompanynameAttributeSize()));
		
		labelUebergeordneteFirma = new MLJLabel(ML_LABEL_UEBERGEORDNETE_FIRMA);
		// The database is queried at construction time, so every new panel loads the full company
		// list again.
		comboboxFirma =  createFirmenComboBox();
		
		labelStrasse = new MLJLabel(ML_LABEL_STRASSE);
		textfieldStrasse = new JTextField();
		textfieldStrasse.setDocument(new FixedSizeDocument(Company.getAddressAttributeSize()));
		labelPLZStadt = new MLJLabel(ML_LABEL_PLZ_STADT);
		cityfieldPLZStadt = new CityFieldWithEmptyElementForServer(this.mainPanel.getMainFrame());
		labelPostfach = new MLJLabel(ML_LABEL_POSTFACH);
		textfieldPostfach = new JTextField();
		textfieldPostfach.setDocument(new FixedSizeDocument(Company.getPostfachAttributeSize()));
		labelTelefonnummer = new MLJLabel(ML_LABEL_TELEFONNUMMER);
		textfieldTelefonnummer = new JTextField();
		labelEmail = new MLJLabel(ML_LABEL_EMAIL);
		textfieldEmail = new JTextField();
		textfieldEmail.setDocument(new FixedSizeDocument(Company.getEmailAttributeSize()));
		labelUID = new MLJLabel(ML_LABEL_UID);
		textfieldUID = new JTextField();
		textfieldUID.setDocument(new FixedSizeDocument(Company.getUidAttributeSize()));
		
		labelRelationshipType = new MLJLabel(ML_LABEL_RELATIONSHIP_TYPE);
		// Like the company box, this one is filled from a database query during construction.
		comboboxRelationshipType = this.createRelationshiptypeComboBox();
		
		labelGesellschaftsform = new MLJLabel(ML_LABEL_GESELLSCHAFTSFORM);
		MSTwebRenderer rendererGesellschaftsform = new MSTwebRenderer();  
		// The combo box is built from the code-table array, and setGesellschaftsform relies on its
		// item positions following that array's order.
		comboboxGesellschaftsform = new MLJComboBox(GesellschaftsformCT.ALL_GESELLSCHAFTSFORMEN);
		comboboxGesellschaftsform.setRenderer(rendererGesellschaftsform);
		
		labelRechtsfaehigkeit = new MLJLabel(ML_LABEL_RECHTSFAEHIGKEIT);
		MSTwebRenderer rendererRechtsfaehigkeit = new MSTwebRenderer();  
		// The same array-to-index rule applies here for setRechtsfaehigkeit.
		comboboxRechtsfaehigkeit = new MLJComboBox(RechtsfaehigkeitCT.ALL_RECHTSFAEHIGKEITEN);
		comboboxRechtsfaehigkeit.setRenderer(rendererRechtsfaehigkeit);

		labelFirmenbeschreibung = new MLJLabel(ML_LABEL_FIRMENBESCHREIBUNG);
		textareaFirmenbeschreibung = new JTextArea();
		textareaFirmenbeschreibung.setDocument(new FixedSizeDocument(Company.getFirmenbeschreibungAttributeSize()));
		textareaFirmenbeschreibung.setLineWrap(true);
		textareaFirmenbeschreibung.setWrapStyleWord(true);
		scrollPaneFirmenbeschreibung = new JScrollPane(textareaFirmenbeschreibung);
		scrollPaneFirmenbeschreibung.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		
		labelFirmenlogo = new MLJLabel(ML_LABEL_FIRMENLOGO);
		photofieldFirmenlogo = new PhotoField();

		labelFirmenIBAN = new MLJLabel(ML_LABEL_FIRMEN_IBAN);
		ibanfieldFirmenIBAN = new IbanField();
		
		labelAnzFerientage = new MLJLabel(ML_LABEL_ANZAHL_FERIENTAGE);
		// Initial value 20, minimum 20, maximum 365, step 1. The bounds only limit the arrow
		// steps, because SpinnerNumberModel.setValue does not clamp values set in code.
		SpinnerNumberModel spinnermodelAnzFerientage = new SpinnerNumberModel(20, 20, 365, 1);
		spinnerAnzFerientage = new JSpinner(spinnermodelAnzFerientage);
		
		labelGruendungsdatum = new MLJLabel(ML_LABEL_GRUENDUNGSDATUM);
		datefieldGruendungsdatumPanel = new DateFieldPanel();
		// Only the text field inside the date panel gets the length cap of the founding-date
		// attribute.
		datefieldGruendungsdatumPanel.getDateField().setDocument(new FixedSizeDocument(Company.getFoundingdateAttributeSize()));
		
		labelMbaFirmenId = new MLJLabel(ML_LABEL_MBA_FIRMEN_ID);
		textfieldMbaFirmenId = new JTextField();
		textfieldMbaFirmenId.setDocument(new FixedSizeDocument(Company.getMbafirmenIdAttributeSize()));
		
		labelCEO = new MLJLabel(ML_LABEL_CEO);	
		comboboxPerson = new AngestellteSearchComboBox(null, true);
		// The employee list is loaded once here, before setFirma or setCeoPerson can select a CEO
		// from it.
		comboboxPerson.load();

		labelBemerkungen = new MLJLabel(ML_LABEL_BEMERKUNGEN);
		textAreaBemerkungen = new JTextArea();
		// The remarks area is capped at the company description's attribute size, not at a
		// remarks-specific size.
		textAreaBemerkungen.setDocument(new FixedSizeDocument(Company.getFirmenbeschreibungAttributeSize()));
		textAreaBemerkungen.setLineWrap(true);
		textAreaBemerkungen.setWrapStyleWord(true);
		scrollPaneBemerkungen = new JScrollPane(textAreaBemerkungen);
		scrollPaneBemerkungen.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);		
		
	}

	/* ===============================================================
	 * ===============================================================
	 * 
	 * Methoden des GeneralFirmaPanels
	 * 
	 * ===============================================================
	 * =============================================================== */
	
	public void clearData(){
		
		// Each field is reset through its own setter, so any conversion a setter does also applies
		// when clearing.
		setFirmenname(null);
		setUebergeordneteFirma(null);
		setStrasse(null);
		setPLZStadt(null);
		setPostfach(null);
		setTelefonnummer(null);
		setEmail(null);
		setUID(null);
		setRelationshiptype(null);
		// The code-table fields take an int, so KEINE_ANGABE is passed instead of null.
		// setGesellschaftsform then selects the matching entry, or keeps the current one if none
		// matches.
		setGesellschaftsform(CodeTable.KEINE_ANGABE);
		setRechtsfaehigkeit(CodeTable.KEINE_ANGABE);
		setFirmenbeschreibung(null);
		setEmptyFirmenlogo();
		setFirmenIBAN(null);
		setMbafirmenId(null);
		// 20 matches both the spinner model's initial value and its minimum.
		setAnzFerientage(20); /* Standard */
		setGruendungsdatum(null);
		setCeoPerson(null);
		setBemerkungen(null);
		
		// Red marks from an earlier validation would otherwise stay visible on the blank form.
		this.unmarkAllInvalidFields();
	}
	
	public JComboBox<Company> createFirmenComboBox(){
		//Server Methode, liefert alle Firmen
		FirmaDBHelper dbHelper = new FirmaDBHelper();
		// The result of getAlleFirmen is cast to List<Company> unchecked. A list holding other
		// types only fails later, when an item is cast back to Company.
		List<Company> firmenToDisplay = (List<Company>) dbHelper.getAlleFirmen();
		
		FirmaComboBoxModel firmaComboBoxModel = new FirmaComboBoxModel(firmenToDisplay, null);
		
		// Each call builds a separate model and combo box. Callers of this public method do not
		// share a selection with comboboxFirma.
		JComboBox<Company> firmaComboBox = new JComboBox<Company>(firmaComboBoxModel);
		FirmaComboBoxRenderer firmaComboBoxRenderer = new FirmaComboBoxRenderer();
		
		firmaComboBox.setRenderer(firmaComboBoxRenderer);
		
		return firmaComboBox;
	}
	
	public JComboBox<Relationshiptype> createRelationshiptypeComboBox(){
		RelationshiptypeDBHelper dbHelper = new RelationshiptypeDBHelper();
		// Same pattern as createFirmenComboBox: one query, an unchecked cast, and a new model, box
		// and renderer on every call.
		List<Relationshiptype> relationshiptypesToDisplay = (List<Relationshiptype>)dbHelper.getAlleRelationshiptypesForUnterfirmen();
		
		RelationshiptypeComboBoxModel relationshiptypeComboBoxModel = new RelationshiptypeComboBoxModel(
				relationshiptypesToDisplay, null);
		
		JComboBox<Relationshiptype> relationshiptypeComboBox = new JComboBox<Relationshiptype>(relationshiptypeComboBoxModel);
		RelationshiptypeComboBoxRenderer relationshiptypeComboBoxRenderer = new RelationshiptypeComboBoxRenderer();
		
		relationshiptypeComboBox.setRenderer(relationshiptypeComboBoxRenderer);
		
		return relationshiptypeComboBox;
	}
	
	public String getFirmenname() {
		return textfieldFirmenname.getText();
	}

	public void setFirmenname(String firmenname) {
		textfieldFirmenname.setText(firmenname);
	}
	
	public Company getUebergeordneteFirma() {
		// Returns null when nothing is selected. getFirma dereferences this value.
		return (Company) comboboxFirma.getSelectedItem();
	}

	public void setUebergeordneteFirma(Company uebergeordneteFirma) {
		comboboxFirma.setSelectedItem(uebergeordneteFirma);
	}
	
	public String getStrasse() {
		return textfieldStrasse.getText();
	}

	public void setStrasse(String strasse) {
		textfieldStrasse.setText(strasse);
	}

	public String getPLZStadt() {
		// Returns the selected city's ID, not its displayed text. getFirma stores that ID as the
		// company's idort.
		return cityfieldPLZStadt.getSelectedCityId();
	}

	public void setPLZStadt(String cityID) {
		cityfieldPLZStadt.setSelectedCity(cityID);
	}

	public String getPostfach() {
		return textfieldPostfach.getText();
	}

	public void setPostfach(String postfach) {
		textfieldPostfach.setText(postfach);
	}

	public String getTelefonnummer() {
		return textfieldTelefonnummer.getText();
	}

	public void setTelefonnummer(String telefonnummer) {
		textfieldTelefonnummer.setText(telefonnummer);
	}

	public String getEmail() {
		return textfieldEmail.getText();
	}

	public void setEmail(String email) {
		textfieldEmail.setText(email);
	}

	public String getUID() {
		return textfieldUID.getText();
	}

	public void setUID(String uid) {
		textfieldUID.setText(uid);
	}
	
	public Relationshiptype getRelationshiptype(){
		return (Relationshiptype) comboboxRelationshipType.getSelectedItem();
	}
	
	public void setRelationshiptype(Relationshiptype relationshiptype){
		comboboxRelationshipType.setSelectedItem(relationshiptype);
	}
	
	public int getGesellschaftsform() {
		for(GesellschaftsformCT gesellschaftsform : GesellschaftsformCT.ALL_GESELLSCHAFTSFORMEN){
			// The selected item is compared to each entry's translation. For example, if the third
			// entry's translation equals the selection, that entry's ctValue is returned. When
			// nothing matches, including when nothing is selected, the result is 0.
			if(gesellschaftsform.getTranslation().equals(comboboxGesellschaftsform.getSelectedItem())){
				return gesellschaftsform.getCtValue();
			}
		}
		return 0;
	}

	public void setGesellschaftsform(int gesellschaftsformCtValue) {
		// This index counts array positions and is used as the combo box index. For example, a
		// ctValue held by the second array entry selects index 1. An unknown value leaves the
		// selection unchanged.
		int comboboxElementIndex = 0;
		for(GesellschaftsformCT gesellschaftsform : GesellschaftsformCT.ALL_GESELLSCHAFTSFORMEN){
			if(gesellschaftsform.getCtValue() == gesellschaftsformCtValue){
				comboboxGesellschaftsform.setSelectedIndex(comboboxElementIndex);
				return;
			}
			comboboxElementIndex++;
		}
	}

	public int getRechtsfaehigkeit() {
		for(RechtsfaehigkeitCT rechtsfaehigkeit : RechtsfaehigkeitCT.ALL_RECHTSFAEHIGKEITEN){
			// Same translation lookup as getGesellschaftsform, with 0 returned when nothing
			// matches.
			if(rechtsfaehigkeit.getTranslation().equals(comboboxRechtsfaehigkeit.getSelectedItem())){
				return rechtsfaehigkeit.getCtValue();
			}
		}
		return 0;
	}

	public void setRechtsfaehigkeit(int rechtsfaehigkeitCtValue) {
		// Same position-based selection as setGesellschaftsform. An unknown ctValue keeps the
		// current choice.
		int comboboxElementIndex = 0;
		for(RechtsfaehigkeitCT rechtsfaehigkeit : RechtsfaehigkeitCT.ALL_RECHTSFAEHIGKEITEN){
			if(rechtsfaehigkeit.getCtValue() == rechtsfaehigkeitCtValue){
				comboboxRechtsfaehigkeit.setSelectedIndex(comboboxElementIndex);
				return;
			}
			comboboxElementIndex++;
		}
	}

	public String getFirmenbeschreibung() {
		return textareaFirmenbeschreibung.getText();
	}

	public void setFirmenbeschreibung(String firmenbeschreibung) {
		textareaFirmenbeschreibung.setText(firmenbeschreibung);
	}
	
	public byte[] getFirmenlogo() {
		// Returns the bytes held by the photo field, which getFirma passes on unchanged as the
		// logo.
		return photofieldFirmenlogo.getImageBytes();
	}

	public void setFirmenlogo(byte[] imageBytes) {
		this.photofieldFirmenlogo.setPhoto(imageBytes);
	}
	
	/**
	 * Leert das Firmenlogo: Icon und gespeicherte Bytes
	 */
	public void setEmptyFirmenlogo(){
		// Passing null both clears the image and the stored bytes. The tooltip is reset separately
		// on the next line.
		photofieldFirmenlogo.setPhoto(null);
		photofieldFirmenlogo.setToolTipText(null);
	}
	
	public String getFirmenIBAN(){
		return ibanfieldFirmenIBAN.getIbanNumber();
	}
	
	/**
	 * Null or an empty string clears the field, and that includes the null passed by clearData.
	 */
	public void setFirmenIBAN(String iban){
		if(iban != null && !iban.equals("")){
			ibanfieldFirmenIBAN.setText(iban);
		} else {
			ibanfieldFirmenIBAN.setText("");
		}
	}
	
	public String getMbafirmenId(){
		return textfieldMbaFirmenId.getText();
	}

	public void setMbafirmenId(String mbafirmenId){
		textfieldMbaFirmenId.setText(mbafirmenId);
	}
	
	public int getAnzFerientage(){
		// The cast holds because the model was created with int arguments and setAnzFerientage
		// autoboxes an int.
		return (Integer) spinnerAnzFerientage.getValue();
	}
	
	public void setAnzFerientage(int numofdays){
		// An out-of-range number such as 10 is stored and shown as is, since setValue does not
		// check the model's bounds.
		spinnerAnzFerientage.setValue(numofdays);
	}
	
	public String getGruendungsdatum(){
		DateField dateField = datefieldGruendungsdatumPanel.getDateField();
		// Returns the date in SQL string form, while setGruendungsdatum takes display text.
		// setFirma therefore formats the stored date before showing it.
		return dateField.getSqlDateString();
	}
	
	public void setGruendungsdatum(String date){
		DateField dateField = datefieldGruendungsdatumPanel.getDateField();
		// The text goes straight into the field with no conversion. Null empties it, as clearData
		// relies on.
		dateField.setText(date);
	}
	
	public Person getCeoPerson(){
		// The selected item is cast to Person. It is null when no person is chosen, which getFirma
		// checks before reading the ID.
		return (Person) comboboxPerson.getSelectedItem();
	}
	
	public void setCeoPerson(Person ceoPerson){	
		comboboxPerson.setSelectedItem(ceoPerson);
	}
	
	public void setBemerkungen(String bemerkungen){
		textAreaBemerkungen.setText(bemerkungen);
	}
	
	public String getBemerkungen(){
		return textAreaBemerkungen.getText();
	}

	public JComboBox<Company> getComboboxFirma(){
		// The live combo box is returned, so selection changes made by a caller show in this panel
		// and reach getFirma.
		return comboboxFirma;
	}
	/* ===============================================================
	 * Getter/Setter mit Firmenbeans
	 * =============================================================== */
	
	/**
	 * Befuellt das Panel mit allen Attributen der Company 
	 * 
	 * @param firma
	 */
	public void setFirma(Company firma){
		// Expects a non-null firma. Every field is overwritten.
		setFirmenname(firma.getCompanyname());
		// The parent company and relationship type are selected by passing the objects themselves
		// to setSelectedItem.
		setUebergeordneteFirma(firma.getUebergeordneteFirma());
		setRelationshiptype(firma.getRelationshiptype());
		setStrasse(firma.getAddress());
		// The city ID is converted to a String because the city field selects by string ID.
		setPLZStadt(String.valueOf(firma.getIdort()));
		setPostfach(firma.getPostfach());
		setTelefonnummer(firma.getPhone());
		setEmail(firma.getEmail());
		setUID(firma.getUid());
		// Stored code values are mapped to combo indices by setGesellschaftsform. A value not in
		// the code table keeps whatever was selected before.
		setGesellschaftsform(firma.getCompanylawct());
		setRechtsfaehigkeit(firma.getRechtsfaehigkeitct());
		setFirmenbeschreibung(firma.getFirmenbeschreibung());
		setFirmenlogo(firma.getFirmenlogoByteArray());
		setFirmenIBAN(firma.getFirmeniban());
		setMbafirmenId(firma.getMbafirmenid());
		// The stored vacation days go through setAnzFerientage, so a value outside 20 to 365 is
		// shown without clamping.
		setAnzFerientage(firma.getVacationdays());
		// The stored founding date is converted with Utils.formatDateString before it reaches the
		// text field. getGruendungsdatum later returns the SQL form again.
		String gruendungsdatum = Utils.formatDateString(firma.getFoundingdate());
		setGruendungsdatum(gruendungsdatum);
		// The CEO is selected when the company has one with a non-empty ID; otherwise the person
		// combo box is emptied as when a search text is cleared, since its model ignores null.
		if(firma.getCeoPerson() != null && firma.getCeoPerson().getID() != null && !firma.getCeoPerson().getID().equals("")){
			setCeoPerson(firma.getCeoPerson());
		} else {
			((XSOSSearchComboBoxModel) comboboxPerson.getModel()).filterDisplayedItems("");
			comboboxPerson.getEditor().setItem("");
		}
		// Remarks are set last, after the CEO branch, and like the other text setters they replace
		// any earlier text.
		setBemerkungen(firma.getRemarks());
		
	}
	
	/**
	 * Capsuliert alle Attribute der Firma in einem Firmenbean
	 */
	public Company getFirma(){
		// A fresh Company is built on each call. Any attribute of the Company given to setFirma
		// that is not shown on this panel is absent from the result.
		Company firma = new Company();
		
		/* Setzt alle Eingaben in die Firma hinein */
		firma.setCompanyname(this.getFirmenname());
		// The parent company is stored both as an object and, on the next line, as its ID in
		// idcompany.
		firma.setUebergeordneteFirma(this.getUebergeordneteFirma());
		// getUebergeordneteFirma() is dereferenced here, as is the relationship type below, so
		// getFirma needs both to be selected; an empty selection ends in a NullPointerException.
		// The CEO may be empty.
		firma.setIdcompany(this.getUebergeordneteFirma().getID());
		firma.setRelationshiptype(this.getRelationshiptype());
		// The relationship type's ID string is parsed to an int. A non-numeric ID throws
		// NumberFormatException.
		firma.setIdrelationshiptype(Integer.parseInt(this.getRelationshiptype().getID()));
		firma.setAddress(this.getStrasse());
		// The city ID string from the city field is stored directly as idort.
		firma.setIdort(this.getPLZStadt());
		firma.setPostfach(this.getPostfach());
		firma.setPhone(this.getTelefonnummer());
		firma.setEmail(this.getEmail());
		firma.setUid(this.getUID());
		// Gesellschaftsform and Rechtsfaehigkeit both arrive as ctValues, or 0 when no translation
		// matched the selection.
		firma.setCompanylawct(this.getGesellschaftsform());
		firma.setRechtsfaehigkeitct(this.getRechtsfaehigkeit());
		firma.setFirmenbeschreibung(this.getFirmenbeschreibung());
		firma.setFirmenlogoByteArray(this.getFirmenlogo());
		firma.setFirmeniban(this.getFirmenIBAN());
		firma.setMbafirmenid(this.getMbafirmenId());
		firma.setVacationdays(this.getAnzFerientage());
		// The founding date is taken in SQL string form from the date field.
		firma.setFoundingdate(this.getGruendungsdatum());
		firma.setCeoPerson(this.getCeoPerson());
		// idceo is set only when a person is selected. Without one it keeps the new Company's
		// default.
		if(this.getCeoPerson() != null){
			firma.setIdceo(this.getCeoPerson().getID());
		}
		firma.setRemarks(this.getBemerkungen());
		
		return firma;
	}
	
	/**
	 * Setzen der Hintergrundfarben der ungueltigen Felder zurueck
	 */
	public void unmarkAllInvalidFields() {
		// Only these two fields are reset, matching the only two fields markInvalidFields can
		// colour.
		textfieldFirmenname.setBackground(PANEL_BACKGROUND);
		textfieldStrasse.setBackground(PANEL_BACKGROUND);
	}
	
	/**
	 * Markiere Felder als ungueltig.
	 * 
	 * @param exception
	 */
	public void markInvalidFields(XSOSValidationException exception) {

		// Old marks are removed first, so only the fields in this exception stay coloured.
		unmarkAllInvalidFields();
		
		// Markiere alle ungueltigen Felder
		for(InvalidField invalidField : exception.getInvalidFields()) {
			// The names are server-side attribute names. Only "companyname" and "address" are
			// recognised, and any other name is skipped without a mark.
			String invalidFieldName = invalidField.getInvalidField();
			
			if(invalidFieldName.equals("companyname")) {
				// Several invalid entries may colour both fields. A repeated name sets the same
				// colour again.
				this.textfieldFirmenname.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			}
			
			/* Markiert das Feld 'address' der Firma als ungueltig */
			else if(invalidFieldName.equals("address")) {
				this.textfieldStrasse.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			}
		}
	}
	
	/**
	 * Zeige die Fehlermeldungen der Validation.
	 */
	public void showValidationErrorMessage(XSOSValidationException exception) {
		// The message text is built from the exception's contents by ValidationUtils.
		String errorMessage = ValidationUtils.prepareErrorDialogMessage(exception);
		// The dialog is modal and centred on this panel. Its title is looked up through LangLoader
		// with the key "validationError".
		JOptionPane.showMessageDialog(this, errorMessage, LangLoader.getTranslation("validationError"), JOptionPane.WARNING_MESSAGE);
	}

	
}
