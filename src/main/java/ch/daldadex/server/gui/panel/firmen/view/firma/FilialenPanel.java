/*
 * Provides a Swing form for one branch (Filiale), with a label column and a field column in a
 * TableLayout. setFiliale copies a branch into the fields, getFiliale builds a new branch from
 * them, and clearData empties them. Company choices are read from the database while the fields
 * are initialised, and the leader search box loads its entries in the constructor. Server
 * validation failures come in as an XSOSValidationException: markInvalidFields colours the
 * affected fields and showValidationErrorMessage shows a warning dialog.
 */
package ch.daldadex.server.gui.panel.firmen.view.firma;

import ch.daldadex.server.gui.panel.firmen.database.FirmaDBHelper;
import ch.daldadex.server.gui.panel.firmen.database.PersonDBHelper;
import ch.daldadex.server.gui.panel.firmen.model.FirmaComboBoxModel;
import ch.daldadex.server.gui.panel.firmen.model.PersonComboBoxModel;
import ch.daldadex.server.gui.panel.firmen.renderer.FirmaComboBoxRenderer;
import ch.daldadex.server.gui.panel.firmen.renderer.PersonComboBoxRenderer;
import ch.daldadex.server.gui.panel.firmen.view.CityFieldWithEmptyElementForServer;
import ch.daldadex.server.gui.panel.firmen.view.FirmenFilialenMainPanel;
import ch.daldadex.server.gui.panel.firmen.view.PhotoField;
import ch.daldadex.server.gui.personComboBox.AngestellteSearchComboBox;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.searchComboBox.model.XSOSSearchComboBoxModel;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.net.exception.XSOSValidationException;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.utils.FixedSizeDocument;
import ch.daldadex.together.utils.ValidationUtils;
import ch.daldadex.together.xsos.manipulateXSOS.Company;
import ch.daldadex.together.xsos.manipulateXSOS.Filiale;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import info.clearthought.layout.TableLayout;

import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Colour constants such as PANEL_BACKGROUND and JTEXTCOMPONENT_EMPTY_BACKGROUND are not declared
 * here, so they are inherited from the implemented interfaces.
 */
public class FilialenPanel extends JPanel implements TableLayoutBorderSize, DaldaDexColor {

	private TableLayout layout;

	private MLJLabel labelFilialenname = new MLJLabel("filialenName");
	private JTextField textfieldFilialenname = new JTextField();


	private MLJLabel labelUebergeordneteFirma = new MLJLabel("uebergeordneteFirma");
	/**
	 * Field initialisers run before the constructor body, so all companies are queried from the
	 * database as soon as the panel is created.
	 */
	private JComboBox<Company> comboboxFirma = createFirmenComboBox();

	private MLJLabel labelStrasse = new MLJLabel("roomStreet");
	private JTextField textfieldStrasse = new JTextField();

	private MLJLabel labelPLZStadt = new MLJLabel("city");
	private CityFieldWithEmptyElementForServer cityfieldPLZStadt;

	private MLJLabel labelPostfach;
	private JTextField textfieldPostfach;

	private MLJLabel labelFilialenbeschreibung;
	private JTextArea textareaFilialenbeschreibung;
	private JScrollPane scrollPaneFilialenbeschreibung;

	private MLJLabel labelFilialenlogo;
	private PhotoField photofieldFilialenlogo;

	private MLJLabel labelFilialleiter;
	private AngestellteSearchComboBox comboboxPerson;

	private MLJLabel labelBemerkungen;
	private JTextArea textAreaBemerkungen;
	private JScrollPane scrollPaneBemerkungen;


	public FilialenPanel(FirmenFilialenMainPanel mainPanel) {
		
		// The city field is built from the main panel's frame, so mainPanel must not be null.
		this.cityfieldPLZStadt = new CityFieldWithEmptyElementForServer(mainPanel.getMainFrame());
		
		this.labelPostfach = new MLJLabel("mailbox");
		this.textfieldPostfach = new JTextField();
		// FixedSizeDocument caps the typed length at the size Company reports for its Postfach
		// attribute.
		textfieldPostfach.setDocument(new FixedSizeDocument(Company.getPostfachAttributeSize()));
		
		this.labelFilialenbeschreibung = new MLJLabel("filialenBeschreibung");
		this.textareaFilialenbeschreibung = new JTextArea();
		textareaFilialenbeschreibung.setDocument(new FixedSizeDocument(Company.getFirmenbeschreibungAttributeSize()));
		textareaFilialenbeschreibung.setLineWrap(true);
		textareaFilialenbeschreibung.setWrapStyleWord(true);
		scrollPaneFilialenbeschreibung = new JScrollPane(textareaFilialenbeschreibung);
		scrollPaneFilialenbeschreibung.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		
		this.labelFilialenlogo = new MLJLabel("filialenLogo");
		this.photofieldFilialenlogo = new PhotoField();
		
		this.labelFilialleiter = new MLJLabel("filialleiter");
		// load() fills the search box with its candidate persons before the panel is laid out.
		this.comboboxPerson = new AngestellteSearchComboBox(null, true);
		comboboxPerson.load();
		
		this.labelBemerkungen = new MLJLabel("remarks");
		this.textAreaBemerkungen = new JTextArea();
		// The remarks area uses the same length cap as the description area.
		textAreaBemerkungen.setDocument(new FixedSizeDocument(Company.getFirmenbeschreibungAttributeSize()));
		textAreaBemerkungen.setLineWrap(true);
		textAreaBemerkungen.setWrapStyleWord(true);
		scrollPaneBemerkungen = new JScrollPane(textAreaBemerkungen);
		scrollPaneBemerkungen.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

		// initPanel adds every component to the layout, so it must run after all fields are
		// assigned. Adding a null component would throw NullPointerException.
		initPanel();
	}

	private void initPanel() {

		this.setBackground(PANEL_BACKGROUND);
		// Column 1 (230 px) holds labels and column 3 fills the remaining width; the outer 4 px
		// columns are borders. Odd row indices hold content and even ones are 6 px gaps.
		double[][] size = { { 4, 230, 6, TableLayout.FILL, 4 },
				{ 4, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 88, 6, 22, 6, 88, 6, 22, 6, 88, 8 } };
		layout = new TableLayout(size);
		this.setLayout(layout);

		this.add(labelFilialenname, "1,1");
		this.add(labelUebergeordneteFirma, "1,3");
		this.add(labelStrasse, "1,5");
		this.add(labelPLZStadt, "1,7");
		this.add(labelPostfach, "1,9");
		this.add(labelFilialleiter, "1,11");
		this.add(labelFilialenbeschreibung, "1,13");
		this.add(labelFilialenlogo, "1,17");
		this.add(labelBemerkungen, "1,21");

		this.add(textfieldFilialenname, "3,1");
		this.add(comboboxFirma, "3,3");
		this.add(textfieldStrasse, "3,5");
		this.add(cityfieldPLZStadt, "3,7");
		this.add(textfieldPostfach, "3,9");
		this.add(comboboxPerson, "3,11");
		// A span "3,13,3,15" covers rows 13 to 15, so the area is 22 + 6 + 88 = 116 px high while
		// its label uses only row 13.
		this.add(scrollPaneFilialenbeschreibung, "3,13,3,15");
		this.add(photofieldFilialenlogo, "3,17,3,19");
		this.add(scrollPaneBemerkungen, "3,21,3,23");

	}

	/**
	 * Passing null to setText clears a Swing text component, so each text field ends up empty.
	 */
	public void clearData() {
		setFilialenname(null);
		setUebergeordneteFirma(null);
		setStrasse(null);
		setPLZStadt(null);
		setPostfach(null);
		setFilialenbeschreibung(null);
		// Clears the logo's icon, stored bytes and tooltip.
		setEmptyFilialenlogo();
		setFilialleiterPerson(null);
		setBemerkungen(null);
		// Also removes colouring left over from an earlier failed validation.
		unmarkAllInvalidFields();
	}

	/**
	 * filiale must not be null. Each field is overwritten, so values from a previously shown
	 * branch do not carry over.
	 */
	public void setFiliale(Filiale filiale) {
		setFilialenname(filiale.getFilialenname());
		setUebergeordneteFirma(filiale.getUebergordneteFirma());
		setStrasse(filiale.getAddress());
		// The city id is handed over as text, for example 42 becomes "42"; getFiliale parses it
		// back to a number.
		setPLZStadt(String.valueOf(filiale.getIdort()));
		setPostfach(filiale.getPostfach());
		setFilialenbeschreibung(filiale.getFilialenbeschreibung());
		setFirmenlogo(filiale.getFilialenlogoByteArray());
		// With no leader (a branch read from the database then holds a person without ID), the
		// person combo box is emptied as when a search text is cleared; its model ignores null.
		if(filiale.getFilialLeiter() != null && filiale.getFilialLeiter().getID() != null)
			setFilialleiterPerson(filiale.getFilialLeiter());
		else {
			((XSOSSearchComboBoxModel) comboboxPerson.getModel()).filterDisplayedItems("");
			// Clearing the editor text as well leaves the box visibly empty instead of showing the
			// previous leader's name.
			comboboxPerson.getEditor().setItem("");
		}
		setBemerkungen(filiale.getRemarks());
	}
	
	/**
	 * Builds a new Filiale from the form on each call. A company must be selected, or the getID
	 * call throws NullPointerException. The city field must return a numeric id, or parseInt
	 * throws NumberFormatException.
	 */
	public Filiale getFiliale() {
		Filiale filiale = new Filiale();
		filiale.setFilialenname(this.getFilialenname());
		filiale.setUebergordneteFirma(this.getUebergeordneteFirma());
		// The company is stored both as an object and as a numeric id parsed from its string id,
		// for example "7" becomes 7.
		filiale.setIdcompany(Integer.parseInt(this.getUebergeordneteFirma().getID()));
		filiale.setAddress(this.getStrasse());
		filiale.setIdort(Integer.parseInt(this.getPLZStadt()));
		filiale.setPostfach(this.getPostfach());
		filiale.setFilialenbeschreibung(this.getFilialenbeschreibung());
		filiale.setFilialenlogoByteArray(this.getFirmenlogo());
		filiale.setFilialLeiter(this.getFilialleiterPerson());
		// The leader is stored both as a Person and as its id; without a leader both are null.
		filiale.setIdfilialleiter(this.getFilialleiterPerson() != null ? this.getFilialleiterPerson().getID() : null);
		filiale.setRemarks(this.getBemerkungen());
		return filiale;
	}

	public String getFilialenname() {
		return textfieldFilialenname.getText();
	}

	public void setFilialenname(String filialenname) {
		textfieldFilialenname.setText(filialenname);
	}

	public Company getUebergeordneteFirma() {
		// The box is not made editable here, so the selection is whatever setSelectedItem or the
		// user chose from the model.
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
		// Returns the id as a String; getFiliale relies on it being numeric.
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

	public void setFilialenbeschreibung(String filialenbeschreibung) {
		textareaFilialenbeschreibung.setText(filialenbeschreibung);
	}

	public String getFilialenbeschreibung() {
		return textareaFilialenbeschreibung.getText();
	}

	/**
	 * Returns the photo field's bytes, which getFiliale stores as the branch logo.
	 */
	public byte[] getFirmenlogo() {
		return photofieldFilialenlogo.getImageBytes();
	}

	public void setFirmenlogo(byte[] imageBytes) {
		photofieldFilialenlogo.setPhoto(imageBytes);
	}

	public void setEmptyFilialenlogo() {
		photofieldFilialenlogo.setPhoto(null);
		photofieldFilialenlogo.setToolTipText(null);
	}

	public Person getFilialleiterPerson() {
		// getFiliale derives both the leader Person and the leader id from this selection.
		return (Person) comboboxPerson.getSelectedItem();
	}

	public void setFilialleiterPerson(Person filialleiterPerson) {
		comboboxPerson.setSelectedItem(filialleiterPerson);
	}

	public void setBemerkungen(String bemerkungen) {
		textAreaBemerkungen.setText(bemerkungen);
	}

	public String getBemerkungen() {
		return textAreaBemerkungen.getText();
	}

	/**
	 * Each call runs a new database query and returns a new box whose entries are drawn by
	 * FirmaComboBoxRenderer.
	 */
	public JComboBox<Company> createFirmenComboBox() {

		FirmaDBHelper dbHelper = new FirmaDBHelper();
		List<Company> firmenToDisplay = dbHelper.getAlleFirmen();

		FirmaComboBoxModel relationshiptypeComboBoxModel = new FirmaComboBoxModel(firmenToDisplay, null);
		JComboBox<Company> firmaComboBox = new JComboBox<Company>(relationshiptypeComboBoxModel);

		FirmaComboBoxRenderer firmaComboBoxRenderer = new FirmaComboBoxRenderer();
		firmaComboBox.setRenderer(firmaComboBoxRenderer);

		return firmaComboBox;
	}
	
	/**
	 * Builds a separate person box filled from the PersonDBHelper query on each call. Each call
	 * returns a new instance drawn by PersonComboBoxRenderer.
	 */
	public JComboBox<Person> createPersonMitArbeitsvertragComboBox(){
		
		PersonDBHelper dbHelper = new PersonDBHelper();
		List<Person> personsToDisplay = dbHelper.getAllePersonenMitArbeitsvertrag();

		PersonComboBoxModel personComboBoxModel = new PersonComboBoxModel(personsToDisplay, null);
		JComboBox<Person> personMitArbeitsvertragComboBox = new JComboBox<Person>(personComboBoxModel);

		PersonComboBoxRenderer personComboBoxRenderer = new PersonComboBoxRenderer();
		personMitArbeitsvertragComboBox.setRenderer(personComboBoxRenderer);
		
		return personMitArbeitsvertragComboBox;
	}
	
	
	/**
	 * Resets only the name, street and city fields, which are exactly the fields markInvalidFields
	 * can mark.
	 */
	public void unmarkAllInvalidFields() {
		textfieldFilialenname.setBackground(PANEL_BACKGROUND);
		textfieldStrasse.setBackground(PANEL_BACKGROUND);
		cityfieldPLZStadt.setBackground(PANEL_BACKGROUND);
		// The city field has its own valid and empty states, so its background colour alone is not
		// enough to reset it.
		cityfieldPLZStadt.validFieldPLZ();
	}

	
	/**
	 * Server field names map to widgets: "filialenname" to the name field, "address" to the street
	 * field and "idort" to the city field. Any other name is ignored. For example, if address and
	 * idort fail, the street field turns JTEXTCOMPONENT_EMPTY_BACKGROUND and the city field is
	 * flagged, while the name field keeps its normal colour.
	 */
	public void markInvalidFields(XSOSValidationException exception) {

		// Clearing first means fields corrected since the last attempt lose their mark.
		unmarkAllInvalidFields();
		for (InvalidField invalidField : exception.getInvalidFields()) {
			String invalidFieldName = invalidField.getInvalidField();
			// Names are compared case-sensitively. A null field name would throw
			// NullPointerException at equals.
			if (invalidFieldName.equals("filialenname")) {
				textfieldFilialenname.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			} else if (invalidFieldName.equals("address")) {
				textfieldStrasse.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			} else if (invalidFieldName.equals("idort")) {
				cityfieldPLZStadt.emptyFieldPLZ();
			}
		}
	}
	
	/**
	 * Only shows the message and marks no fields, so callers that want both must also call
	 * markInvalidFields.
	 */
	public void showValidationErrorMessage(XSOSValidationException exception){
		
		String errorMessage = ValidationUtils.prepareErrorDialogMessage(exception);

		// The dialog is modal and blocks the calling thread until it is closed. Its title is the
		// translation of the "validationError" key.
		JOptionPane.showMessageDialog(this, errorMessage, LangLoader.getTranslation("validationError"), JOptionPane.WARNING_MESSAGE);
		
	}

}
