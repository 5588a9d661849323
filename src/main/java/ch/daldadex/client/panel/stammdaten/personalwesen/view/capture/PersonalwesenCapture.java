/*
 * Shows a three-tab Swing form (general, extended, settings) for creating, changing, deleting and
 * printing one person record held as an Apprentice, with buttons and keyboard shortcuts. Loading
 * goes through PersonalwesenManager: each load call gets an Observer that receives the result and
 * feeds it back into this panel, for example through setSelectedApprentice and setPhones. Saving
 * reads the form back through getApprenticeData, which calls getPersonData, which calls
 * getPhoneNumbersData. The shared selectedApprentice field supplies the IDs that turn a save into
 * an update and that printing needs, so it must be set before setPhones runs. Validation
 * exceptions from the server side are turned into a message listing and into field markers that
 * also switch to the tab of the first bad field.
 */
package ch.daldadex.client.panel.stammdaten.personalwesen.view.capture;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.event.keyStroke.ApprenticeCaptureKeyStrokeF5Action;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.firmenComboBox.model.FirmaOrFiliale;
import ch.daldadex.client.gui.phone.PhoneElementsPanel;
import ch.daldadex.client.panel.stammdaten.personalwesen.PersonalwesenManager;
import ch.daldadex.client.panel.stammdaten.personalwesen.event.DeleteListener;
import ch.daldadex.client.panel.stammdaten.personalwesen.event.PersonalwesenSaveListener;
import ch.daldadex.client.panel.stammdaten.personalwesen.observer.PersonalwesenObserver;
import ch.daldadex.client.panel.stammdaten.personalwesen.observer.PhoneObserver;
import ch.daldadex.client.panel.stammdaten.personalwesen.observer.DaldaDexModulEinstellungWertObserver;
import ch.daldadex.client.panel.stammdaten.personalwesen.pdf.PersonalwesenPDFPrinter;
import ch.daldadex.client.panel.stammdaten.personalwesen.view.capture.extended.PersonalwesenCaptureExtended;
import ch.daldadex.client.panel.stammdaten.personalwesen.view.capture.general.PersonalwesenCaptureGeneral;
import ch.daldadex.client.panel.stammdaten.personalwesen.view.capture.general.PersonalwesenCaptureGeneralContract;
import ch.daldadex.client.panel.stammdaten.personalwesen.view.capture.general.PersonalwesenCaptureGeneralPerson;
import ch.daldadex.client.panel.stammdaten.personalwesen.view.capture.settings.PersonalwesenCaptureSettings;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.event.F5Event;
import ch.daldadex.together.gui.defaultButton.AddChangeDeleteCloseButtonsPanel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.interfaces.NiederlassungCT;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJTabbedPane;
import ch.daldadex.together.net.exception.XSOSValidationException;
import ch.daldadex.together.net.exception.person.ApprenticeValidationException;
import ch.daldadex.together.net.exception.person.PersonValidationException;
import ch.daldadex.together.net.exception.person.PhoneValidationException;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.print.Printable;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.BasisData;
import ch.daldadex.together.xsos.manipulateXSOS.Company;
import ch.daldadex.together.xsos.manipulateXSOS.Fachrichtung;
import ch.daldadex.together.xsos.manipulateXSOS.Filiale;
import ch.daldadex.together.xsos.manipulateXSOS.Nation;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Phone;
import ch.daldadex.together.xsos.manipulateXSOS.DaldaDexModulEinstellungWert;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.log4j.Priority;

/**
 * Acts as a module of the main frame: getID is the key that isAdminFor checks, getModuleName and
 * getDescription describe it, and isPrintable and getPrinter expose a PDF of the loaded person.
 */
public class PersonalwesenCapture extends DaldaDexPanel implements MainFunction, ConnectionReturn, Printable {

	/** ID der Nation, die als Standard-Heimatland verwendet wird */
	public static String DEFAULT_NATIVE_NATION = "59";
	/** Der PersonenManager für die Personen */
	protected PersonalwesenManager personalwesenManager;

	/** TabbedPane für Wahl zwischen Allgemein, Erweitert und Daldadex Einstellungen */
	private MLJTabbedPane tabManagerPane;

	/** Allgemeines Panel für die Lernenden */
	protected PersonalwesenCaptureGeneral generalPanel;
	/** Erweiterte Daten für die Lernenden */
	protected PersonalwesenCaptureExtended extendedPanel;
	/** Einstellungen für die daldadex Oberfläche */
	protected PersonalwesenCaptureSettings settingsPanel;

	/** ButtonsPanel mit den Hinzufügen - Änderungen übernehmen - Löschen Buttons */
	private AddChangeDeleteCloseButtonsPanel buttonPanel;

	/** Aktuell ausgewählte Person */
	private Apprentice selectedApprentice;

	/** Zuletzt geladene Telefonnumern der ausgewählten Person */
	private Vector<Phone> oldPhones;

	/**
	 * Erzeugt ein neues PersonenPanel mit den Tabs, den Buttons und den Tastenkürzeln
	 * 
	 * @param mainFrame
	 *            JFrame, Aufbau der GUI des Hauptfensters.
	 */
	public PersonalwesenCapture(MainFrame mainFrame) {
		// Runs first, so that motherFrame and getMainFrame, read further down and in later
		// methods, are available from the parent panel.
		super(mainFrame);

		this.setSize(800, 500);

		// TableLayout treats -1 as fill, giving columns of 4, 150, the rest and 4 pixels, and rows
		// of 4, the rest and 46. The tabs span columns 1 to 2 of row 1, the optional choose-person
		// button sits in column 1 of row 2 and the button panel in column 2.
		double sizes[][] = { { 4, 150, -1, 4 }, { 4, -1, 46 } };
		TableLayout layout = new TableLayout(sizes);
		this.setLayout(layout);

		tabManagerPane = new MLJTabbedPane();

		generalPanel = new PersonalwesenCaptureGeneral(this);
		extendedPanel = new PersonalwesenCaptureExtended(this);
		settingsPanel = new PersonalwesenCaptureSettings(this);

		tabManagerPane.addTab("general", generalPanel);
		tabManagerPane.addTab("extended", extendedPanel);
		tabManagerPane.addTab("settings", settingsPanel);

		PersonalwesenSaveListener personalwesenSaveListener = new PersonalwesenSaveListener(this);
		DeleteListener deleteListener = new DeleteListener(this);

		// One save listener serves both the add and the change action, so it has to tell the two
		// apart itself; the delete listener is separate and no close action is passed.
		buttonPanel = new AddChangeDeleteCloseButtonsPanel(personalwesenSaveListener, personalwesenSaveListener,
				deleteListener, null);

		// Delete and change stay disabled until a person is loaded; setSelectedApprentice turns
		// them back on.
		buttonPanel.getDeleteButton().setEnabled(false);
		buttonPanel.getChangeButton().setEnabled(false);

		// Only users who are admin for this module's ID get the button for picking another person;
		// it fires the same action that the F5 shortcut below is bound to.
		if (motherFrame.getConnection().isAdminFor(this.getID())) {
			JPanel personAuswaehlenPanel = new JPanel();
			// Rows of 12, fill and 12 pixels keep the button off the top and bottom edges of its
			// cell.
			double sizesPerson[][] = { { -1 }, { 12, -1, 12 } };
			personAuswaehlenPanel.setLayout(new TableLayout(sizesPerson));
			personAuswaehlenPanel.setBackground(Color.WHITE);

			MLJButton personAuswaehlen = new MLJButton("choosePerson");

			personAuswaehlenPanel.add(personAuswaehlen, "0,1");
			this.add(personAuswaehlenPanel, "1,2");
			personAuswaehlen.addActionListener(new ApprenticeCaptureKeyStrokeF5Action(this));
		}

		this.add(tabManagerPane, "1, 1, 2, 1");
		this.add(buttonPanel, "2, 2");

		// All server loads of this panel go through this manager, so it must exist before any of
		// the load methods is called.
		personalwesenManager = new PersonalwesenManager(mainFrame);

		// F5 is bound only for admins, matching the button added above, so non-admins have no way
		// to switch the person from this panel.
		if (motherFrame.getConnection().isAdminFor(this.getID())) {
			new F5Event(this, new ApprenticeCaptureKeyStrokeF5Action(this));
		}
		// Escape and F1 are registered for every user, whatever the admin rights.
		new EscapeAndF1Event(this);

		this.setVisible(true);
	} // PersonalwesenCapture

	/**
	 * Die Daten des übergebenen Lernenden werden in des Formular geladen
	 * 
	 * @param selectedApprentice
	 *            Der Lernende dessen Daten im Formular angezeigt werden sollen
	 */
	public void setSelectedApprentice(Apprentice selectedApprentice) {
		// The PhoneObserver built here is handed to loadPhoneNumbersOfPerson inside the
		// two-argument overload; afterwards the module settings are loaded as well, and that
		// second step resets selectedApprentice and the markers once more.
		this.setSelectedApprentice(selectedApprentice, new PhoneObserver(this));

		this.setSelectedDaldaDexModulEinstellungWert(selectedApprentice, new DaldaDexModulEinstellungWertObserver(settingsPanel));
	}

	/**
	 * Lädt alle Daten der übergebenen Person in das Formular um diese ändern zu können. Das Laden der Daten
	 * funktioniert wie folgt:<br>
	 * <ol>
	 * <li>
	 * Der Lernende zur Person wird über den PersonalwesenManager geladen und dabei wird ein Observer
	 * übergeben, der nach dem Laden aufgerufen wird.
	 * </li>
	 * <li>
	 * Observer führt seine update Methode aus.
	 * </li>
	 * </ol>
	 * 
	 * @param selectedPerson
	 *            Die Person im XSOS Format deren Daten zum bearbeiten ins Formular geladen werden sollen
	 */

	public void loadPersonToEdit(Person selectedPerson) {
		try {
			// The person ID string must parse as an int; a null or non-numeric ID throws before
			// any load starts, and if the first call throws, the settings load is not attempted
			// either.
			personalwesenManager.loadApprenticeByPersonId(new PersonalwesenObserver(this),
					Integer.parseInt(selectedPerson.getID()));
			personalwesenManager.loadDaldaDexModulSettings(new DaldaDexModulEinstellungWertObserver(settingsPanel),
					Integer.parseInt(selectedPerson.getID()));
		} catch (Exception exception) {
			// Any failure in either load gives the same translated error dialog and is also logged
			// with the exception.
			this.showMessageDialog("loadProblemsMessage", "loadProblemsTitle", JOptionPane.ERROR_MESSAGE);
			DaldaDexLogger.getInstance().log(Priority.ERROR, PersonalwesenCapture.class, "Fehler beim laden der Person",
					exception);
		}
	} // loadPersonToEdit

	/**
	 * Lädt die daldadex Einstellungen des übergebenen Lernenden. Das Laden der Daten funktioniert wie folgt:<br>
	 * <ol>
	 * <li>
	 * Die Einstellungen werden über den PersonalwesenManager geladen und dabei wird ein Observer
	 * übergeben, der nach dem Laden aufgerufen wird.
	 * </li>
	 * <li>
	 * Observer führt seine update Methode aus.
	 * </li>
	 * </ol>
	 * 
	 * @param selectedApprentice
	 *            Person dessen daldadex Einstellungen laden werden sollen
	 */
	public void loadDaldaDexModulSettingsToEdit(Apprentice selectedApprentice) {

		try {
			// Unlike loadPersonToEdit, a failure here only shows the dialog and is not logged.
			personalwesenManager.loadDaldaDexModulSettings(new DaldaDexModulEinstellungWertObserver(settingsPanel),
					Integer.parseInt(selectedApprentice.getPerson().getID()));
		} catch (Exception exception) {
			this.showMessageDialog("loadProblemsMessage", "loadProblemsTitle", JOptionPane.ERROR_MESSAGE);
		}
	} // loadDaldaDexModulSettingsToEdit

	/**
	 * Setzt den übergebenen Lernenden auf den zum bearbeiten ausgewählten Lernenden. Diesen Lernenden fügt es auch in
	 * die entsprechenden Formularfelder ein.
	 * 
	 * @param selectedApprentice
	 *            Lernender, dessen Daten übernommen werden sollen.
	 * @param observerForPhoneLoad
	 *            Observer, welcher die Telefonnumern anzeigen soll
	 */
	public void setSelectedApprentice(Apprentice selectedApprentice, Observer observerForPhoneLoad) {
		// Stored before the fields are filled, so later saves and printing use this record's IDs
		// even if the phone load below fails.
		this.selectedApprentice = selectedApprentice;

		// Clears markers left over from an earlier failed validation, so they do not stick to the
		// newly loaded person.
		this.unmarkAllFields();

		// Person fields, extended fields, apprentice fields and contract fields are filled one
		// after the other from the same object; a null person inside the apprentice would fail on
		// the first of these.
		generalPanel.getApprenticeCaptureGeneralPerson().setSelectedPersonFields(selectedApprentice.getPerson());
		extendedPanel.setSelectedExtendedFields(selectedApprentice);
		generalPanel.getApprenticeCaptureGeneralApprentice().setSelectedApprenticeFields(selectedApprentice);
		generalPanel.getPersonalwesenCaptureGeneralContract().setSelectedFields(selectedApprentice.getPerson());

		try {
			// Phone numbers are loaded separately; the observer passed in receives them, and only
			// after that can the phone list show them.
			personalwesenManager.loadPhoneNumbersOfPerson(observerForPhoneLoad, Integer.valueOf(selectedApprentice
					.getPerson().getID()));
		} catch (Exception exception) {
			this.showMessageDialog("loadProblemsMessage", "loadProblemsTitle", JOptionPane.ERROR_MESSAGE);
		}

		// Für Administratoren wird der Löschen-Button aktiviert, der Ändern-Button wird immer aktiviert
		if (super.getMainFrame().getConnection().isAdminFor(this.getID())) {
			this.getButtonPanel().getDeleteButton().setEnabled(true);
		}
		// The change button is enabled for every user, while delete above depends on admin rights
		// for this module ID.
		this.getButtonPanel().getChangeButton().setEnabled(true);
	} // setSelectedApprentice

	/**
	 * Setzt die übergebenen daldadex Einstellungen auf den zum bearbeiten ausgewählten Lernenden.
	 * 
	 * @param selectedApprentice
	 *            Lernender, dessen Daten übernommen werden sollen.
	 * @param observerForDaldaDexModulEinstellungWert
	 *            Observer, welcher die Einstellungen anzeigen soll
	 */
	public void setSelectedDaldaDexModulEinstellungWert(Apprentice selectedApprentice,
	        Observer observerForDaldaDexModulEinstellungWert) {
		// Also overwrites the selection, so calling only this method still leaves later saves
		// pointing at this apprentice.
		this.selectedApprentice = selectedApprentice;

		// Markers are cleared here too, because this method can be reached without going through
		// the two-argument setSelectedApprentice.
		this.unmarkAllFields();

		try {
			personalwesenManager.loadDaldaDexModulSettings(observerForDaldaDexModulEinstellungWert,
					Integer.parseInt(selectedApprentice.getPerson().getID()));
		} catch (Exception exception) {
			this.showMessageDialog("loadProblemsMessage", "loadProblemsTitle", JOptionPane.ERROR_MESSAGE);
		}
	} // setSelectedDaldaDexModulEinstellungWert

	/** {@inheritDoc} */
	@Override
	public String getID() {
		// Module key used by every isAdminFor check in this panel, so changing it changes who
		// counts as admin here.
		return ("002-001-002");
	}

	/** {@inheritDoc} */
	@Override
	public String getModuleName() {
		return ("Personalwesen");
	}

	/** {@inheritDoc} */
	@Override
	public String getDescription() {
		return ("Erstellen, Bearbeiten und Löschen von Personen.");
	}

	/** {@inheritDoc} */
	@Override
	public String getContentInformations() {
		// Returns null unless both first name and surname are non-empty, for example "A" and ""
		// give null, "A" and "B" give "A B". The texts are not trimmed, so a name of only spaces
		// counts as filled.
		String contentInformatin = null;

		String firstname = generalPanel.getApprenticeCaptureGeneralPerson().getFieldFirstname().getText();
		String surname = generalPanel.getApprenticeCaptureGeneralPerson().getFieldSurname().getText();

		if (!firstname.equals("") && !surname.equals("")) {
			contentInformatin = generalPanel.getApprenticeCaptureGeneralPerson().getFieldFirstname().getText() + " "
					+ generalPanel.getApprenticeCaptureGeneralPerson().getFieldSurname().getText();
		}

		return contentInformatin;
	}

	/** {@inheritDoc} */
	@Override
	public void load() {
		// Fills the home-country combobox from the NATION basis data; any failure, including a
		// wrong type behind that key, shows the load error dialog and is logged.
		try {
			/* Fügt die Nationen in die CombBox ein */
			this.setAllNations(((Nation) BasisData.getInstance().getBasisData("NATION")).getObjects());
		} catch (Exception exc) {
			this.showMessageDialog("loadProblemsMessage", "loadProblemsTitle", JOptionPane.ERROR_MESSAGE);
			// Logs under this.getClass(), so a subclass shows up under its own name.
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehler beim laden der Daten.", exc);
		}

	}

	/** {@inheritDoc} */
	@Override
	public void setData(Object data) {
	}

	/**
	 * Gibt alle manuell eingegebenen Daten des Formularfelder für den Lernenden in sortierter Form zurück
	 * 
	 * @return Lernender alle Informationen des Lernenden
	 */
	public Apprentice getApprenticeData() {
		// Both contract dates come from the date fields already converted to SQL date strings.
		String entryDate = generalPanel.getApprenticeCaptureGeneralApprentice().getFieldEntryDate().getSqlDateString();
		String extiDate = generalPanel.getApprenticeCaptureGeneralApprentice().getFieldExitDate().getSqlDateString();

		// Needs a Fachrichtung selected in the specialization box; its ID goes through
		// String.valueOf here and back through parseInt further down.
		String fachrichtungid = String.valueOf(((Fachrichtung) generalPanel.getApprenticeCaptureGeneralApprentice()
				.getBoxSpecialization().getSelectedItem()).getID());

		// A fresh object is built on every call, so changes to it do not touch selectedApprentice.
		Apprentice apprentice = new Apprentice();

		if (selectedApprentice != null) {
			// selectedApprentice wird nicht immer angewählt => neuer Eintag!
			apprentice.setID(selectedApprentice.getID());
			// Copying both IDs from the loaded record lets the save update that record instead of
			// creating a new one.
			apprentice.setIdperson(selectedApprentice.getIdperson());
		} else {
			// With no selection the person link is -1, which marks a new entry whose ID is not yet
			// known.
			apprentice.setIdperson(-1); // nicht bekannt
		}

		// The argument is ignored by getPersonData; the person, phone numbers included, is built
		// from the form alone.
		apprentice.setPerson(this.getPersonData(null));

		apprentice.setVertragsstart(entryDate);
		apprentice.setVertragsende(extiDate);

		apprentice.setFachrichtungid(Integer.parseInt(fachrichtungid));

		/* Hier wird bestimmt ob man eine filiale oder eine firma ausgewählt hat */
		FirmaOrFiliale selectedFirmaOrFiliale = generalPanel.getPersonalwesenCaptureGeneralContract()
				.getFirmenComboBox().getSelectedFirmaOrFiliale();

		// A branch wins over a company; if neither is set, neither ID is written and both keep
		// their defaults from the Person constructor. The selection object itself must not be null
		// here.
		Filiale selectedFiliale = selectedFirmaOrFiliale.getFiliale();

		Company selectedCompany = selectedFirmaOrFiliale.getCompany();

		/* Ist eine Filiale ausgewählt, wird diese gesetzt, sonst die Firma */
		if (selectedFiliale != null) {
			final int filialeId = Integer.parseInt(selectedFiliale.getID());
			apprentice.getPerson().setIdfiliale(filialeId);
		} else if (selectedCompany != null) {
			final int companyId = Integer.parseInt(selectedCompany.getID());
			apprentice.getPerson().setIdcompany(companyId);
		}
		return apprentice;
	} // getApprenticeData

	/**
	 * Gibt alle manuell eingegebenen Daten für eine Person in sortierter Form zurück
	 * @param person 
	 *            wird nicht verwendet
	 * 
	 * @return Person alle Informationen der Person
	 */
	public Person getPersonData(Person person) {
		// All free text fields are trimmed before they are stored.
		String firstName = generalPanel.getApprenticeCaptureGeneralPerson().getFieldFirstname().getText().trim();
		String secondName = generalPanel.getApprenticeCaptureGeneralPerson().getFieldSecondname().getText().trim();
		String surName = generalPanel.getApprenticeCaptureGeneralPerson().getFieldSurname().getText().trim();

		String strasse = generalPanel.getApprenticeCaptureGeneralPerson().getFieldStreet().getText().trim();
		// The selected city is kept as an ID string and must parse as an int, so an empty or
		// non-numeric selection throws here.
		int city = Integer.parseInt(generalPanel.getApprenticeCaptureGeneralPerson().getFieldCity().getSelectedCityId()
				.trim());
		String email = generalPanel.getApprenticeCaptureGeneralPerson().getFieldEmail().getText().trim();

		String dateOfBirth = generalPanel.getApprenticeCaptureGeneralPerson().getFieldDateOfBirth().getSqlDateString();

		byte picture[] = generalPanel.getApprenticeCaptureGeneralPerson().getImageBytes();
		byte smallPicture[] = generalPanel.getApprenticeCaptureGeneralPerson().getImageSmallBytes();

		// Three states: 0 for female, 1 for male, -1 if neither radio button is selected.
		int gender = -1;

		if (generalPanel.getApprenticeCaptureGeneralPerson().getButtonFemale().isSelected()) {
			gender = 0;
		} else if (generalPanel.getApprenticeCaptureGeneralPerson().getButtonMale().isSelected()) {
			gender = 1;
		}

        PersonalwesenCaptureGeneralContract.SelectedArbeitsvertragValue selectedArbeitsvertragValue = generalPanel
                .getPersonalwesenCaptureGeneralContract().getSelectedArbeitsvertragValue();

		int hatArbeitsvertrag = -1; // für es existiert noch keinen vertrag
		String arbeitsvertragnummer = null;
		if (selectedArbeitsvertragValue
				.equals(PersonalwesenCaptureGeneralContract.SelectedArbeitsvertragValue.HAT_ARBEITSVERTRAG)) {
			hatArbeitsvertrag = 1; // hat ArbeitsVertrag = true
		} else if (selectedArbeitsvertragValue
				.equals(PersonalwesenCaptureGeneralContract.SelectedArbeitsvertragValue.HAT_KEIN_ARBEITSVERTRAG)) {
			hatArbeitsvertrag = 0; // hat ArbeitsVertrag = false
		}

		// The contract number is read whatever the contract state is, so a number typed in while
		// "no contract" is chosen is still sent.
		arbeitsvertragnummer = generalPanel.getPersonalwesenCaptureGeneralContract().getTextfieldContractNumber();

		Object nativeNation = extendedPanel.getComboBoxNativeCountry().getSelectedItem();
		// Falls back to DEFAULT_NATIVE_NATION, which parses to 59, whenever the combobox holds
		// something other than a Nation, such as null or typed text.
		int nativeCountry = Integer.valueOf(PersonalwesenCapture.DEFAULT_NATIVE_NATION);

		if (nativeNation instanceof Nation) {
			nativeCountry = Integer.valueOf(((Nation) nativeNation).getID());
		}

		// Same rule as the home city: the selected ID string must parse as an int.
		int nativeCity = Integer.parseInt(extendedPanel.getFieldNativeCity().getSelectedCityId().trim());
		// The denomination is stored as the combobox index, so the order of its items is the
		// stored value and reordering them changes the meaning of saved data.
		int denomination = extendedPanel.getComboBoxDenomination().getSelectedIndex();

		String bankName = extendedPanel.getFieldBankname().getText().trim();
		String ibanNumber = extendedPanel.getFieldIBAN().getIbanNumber();

		String kleidergroesse = null;

		// The clothing size comes from whichever of the two inputs is currently displayable: the
		// combobox first, if it has a selection, otherwise the text field. If neither applies it
		// stays null. Only the combobox value is trimmed.
		if (extendedPanel.getTextComboBoxKleidergroesse().isDisplayable()
				&& extendedPanel.getTextComboBoxKleidergroesse().getSelectedItem() != null) {
			kleidergroesse = extendedPanel.getTextComboBoxKleidergroesse().getSelectedItem().toString().trim();
		} else if (extendedPanel.getTextFieldKleidergroesse().isDisplayable()
				&& extendedPanel.getTextFieldKleidergroesse().getText() != null) {
			kleidergroesse = extendedPanel.getTextFieldKleidergroesse().getText();
		}

		String comment = extendedPanel.getFieldComment().getText().trim();
		String ahvNumber = extendedPanel.getFieldAHVNumber().getAhvNumber();
		String messageNumberOfAccidentalInsurance = extendedPanel.getFieldMessageNumberOfAccidentalInsurance()
				.getText().trim();
		// The spinner model has to hold Integer values, otherwise this cast fails.
		int pensum = (Integer) extendedPanel.getSpinnerPensum().getValue();
		// BMS is 1 only when "yes" is selected; anything else, including no selection, is stored
		// as 0.
		int bms = 0;
		if (extendedPanel.getButtonBMSYes().isSelected()) {
			bms = 1;
		}
		int idmotherlanguage = extendedPanel.getIdMotherlanguage();
		// The two GesVertreter panels supply the same five values each: first name, surname,
		// phone, e-mail and form of address.
		String namegesvertreter = extendedPanel.getGesVertreterPanel().getVorname();
		String nachnamegesvertreter = extendedPanel.getGesVertreterPanel().getNachnname();
		String telefongesvertreter = extendedPanel.getGesVertreterPanel().getTelefon();
		String emailgesvertreter = extendedPanel.getGesVertreterPanel().getEmail();

		Integer anredeformgesvertreter = extendedPanel.getGesVertreterPanel().getAnredeform();
		String namegesvertreterin = extendedPanel.getGesVertreterinPanel().getVorname();
		String nachnamegesvertreterin = extendedPanel.getGesVertreterinPanel().getNachnname();
		String telefongesvertreterin = extendedPanel.getGesVertreterinPanel().getTelefon();
		String emailgesvertreterin = extendedPanel.getGesVertreterinPanel().getEmail();

		Integer anredeformgesvertreterin = extendedPanel.getGesVertreterinPanel().getAnredeform();
		
		// The branch type is derived from the position in the combobox, so that list's order must
		// match what NiederlassungCT.getCTByIndex expects.
		int selectedNiederlassungIndex = extendedPanel.getComboBoxNiederlassung().getSelectedIndex();
		int niederlassungCT = NiederlassungCT.getCTByIndex(selectedNiederlassungIndex);
		
		/* Neues Objekt wird erstellt und wird übergeben */
		Person apprenticePerson = new Person("-1", firstName, secondName, surName, city, strasse, email, 
				gender, nativeCity, nativeCountry, denomination, ahvNumber, dateOfBirth, kleidergroesse, 
				comment, bankName, ibanNumber, messageNumberOfAccidentalInsurance, bms, pensum, 
				idmotherlanguage, namegesvertreter, nachnamegesvertreter, telefongesvertreter, 
				emailgesvertreter, anredeformgesvertreter, namegesvertreterin, nachnamegesvertreterin, 
				telefongesvertreterin, emailgesvertreterin, anredeformgesvertreterin, picture, hatArbeitsvertrag, 
				arbeitsvertragnummer, smallPicture, niederlassungCT);
		
		// The new Person starts with ID "-1"; the loaded person's ID replaces it so that a save
		// targets the existing row.
		if(selectedApprentice != null && selectedApprentice.getPerson() != null){
			apprenticePerson.setID(selectedApprentice.getPerson().getID());
		}
		
		// The phone list is copied into a new Vector, so the Person does not share the collection
		// that getPhoneNumbersData returned.
		apprenticePerson.setPhoneNumbers(new Vector<Phone>(this.getPhoneNumbersData()));

		return apprenticePerson;
	} // getPersonData

	/**
	 * Gibt alle eingegebenen Telefonnumern in sortierter Form als ein Vector<Phone> zurück
	 * 
	 * @return Vector<Phone>
	 */
	public Vector<Phone> getPhoneNumbersData() {
		// The phone panel decides which entries count as the person's phones; this method only
		// passes them on.
		return generalPanel.getApprenticeCaptureGeneralPerson().getPhoneElementsPanel().getPhonesFromPerson();
	}

	/**
	 * Gibt alle manuell eingegebenen Daten des Formularfeldes in sortierter Form als ein Vector<DaldaDexModuleinstellung>
	 * zurück
	 * 
	 * @param apprentice
	 *            Apprentice, dessen Daten ausgelesen werden sollen
	 * @return Vector<DaldaDexModulEinstellungWert> Informationen wie die DaldaDex Oberfläche eingestellt werden soll
	 */
	public Vector<DaldaDexModulEinstellungWert> getDaldaDexModulEinstellungWertDataAsVector(Apprentice apprentice) {

		// Always returns exactly one element, even when nothing is chosen; the parameter is not
		// used.
		Vector<DaldaDexModulEinstellungWert> daldaDexModulEinstellungWerte = new Vector<DaldaDexModulEinstellungWert>();

		daldaDexModulEinstellungWerte.add(new DaldaDexModulEinstellungWert());

		String xelhamoduleinstellungwert = null;

		// Value and setting ID 1 are set only when the interval combobox has a selection;
		// otherwise the single element stays a blank object.
		if (settingsPanel.getAbgabeintervallCombobox().getSelectedItem() != null) {
			xelhamoduleinstellungwert = settingsPanel.getAbgabeintervallCombobox().getSelectedItem().toString();
			daldaDexModulEinstellungWerte.get(0).setXelhamoduleinstellungwert(xelhamoduleinstellungwert);
			daldaDexModulEinstellungWerte.get(0).setIdxelhamoduleinstellung(1);
		}

		return daldaDexModulEinstellungWerte;
	} // getDaldaDexModulEinstellungWertDataAsVector

	/**
	 * Gibt alle manuell eingegebenen Daten des Formularfeldes in sortierter Form als ein
	 * DaldaDexModuleinstellungWert zurück
	 * 
	 * @param apprentice
	 *            Apprentice, dessen Daten ausgelesen werden sollen
	 * @return DaldaDexModulEinstellungWert Informationen wie die DaldaDex Oberfläche eingestellt werden soll
	 */
	public DaldaDexModulEinstellungWert getDaldaDexModulEinstellungWertData(Apprentice apprentice) {
		// Builds the single value of setting ID 1 from the interval combobox. With no selection
		// (index -1) a blank object comes back; otherwise the ID of an already loaded value with
		// setting ID 1 is reused, so a save updates it instead of adding another.
		DaldaDexModulEinstellungWert daldaDexModulEinstellungWert = new DaldaDexModulEinstellungWert();
		String abgabeintervallWert;

		if (settingsPanel.getAbgabeintervallCombobox().getSelectedIndex() != -1) {

			abgabeintervallWert = settingsPanel.getAbgabeintervallCombobox().getSelectedItem().toString();
			daldaDexModulEinstellungWert.setXelhamoduleinstellungwert(abgabeintervallWert);

			daldaDexModulEinstellungWert.setIdxelhamoduleinstellung(1);

			// The loop stops at the first loaded value with setting ID 1; if none is found, the ID
			// stays unset, which leads to a new entry.
			for (DaldaDexModulEinstellungWert alterWert : settingsPanel.getDaldaDexModulEinstellungsWerte()) {
				if (alterWert.getIdxelhamoduleinstellung() == 1) {
					daldaDexModulEinstellungWert.setID(alterWert.getID());
					break;
				}
			}
			// Needs an apprentice whose person ID parses as an int, so this path fails for a
			// record without a numeric person ID.
			daldaDexModulEinstellungWert.setIdperson(Integer.parseInt(apprentice.getPerson().getID()));
		} else {
			// Returns the same blank object the method would also return at its end; nothing from
			// the form has been written into it.
			return daldaDexModulEinstellungWert;
		}

		return daldaDexModulEinstellungWert;
	} // getDaldaDexModulEinstellungWertData

	/**
	 * Gibt das ButtonsPanel zurück
	 * 
	 * @return AddChangeDeleteCloseButtonsPanel ButtonsPanel
	 */
	public AddChangeDeleteCloseButtonsPanel getButtonPanel() {
		return buttonPanel;
	}

	/**
	 * Gibt, wenn vorhanden, den aktuell ausgewählten Lernernden zurück
	 * 
	 * @return Apprentice selectedApprentice
	 */
	public Apprentice getSelectedApprentice() {
		// Null until a person has been loaded through setSelectedApprentice or
		// setSelectedDaldaDexModulEinstellungWert.
		return selectedApprentice;
	}

	/**
	 * Fügt die übergebenen Nationen in die ComboBox für das Heimatland ein und wählt das bisher ausgewählte oder das
	 * Standard-Heimatland aus.
	 */
	@SuppressWarnings("unchecked")
	public void setAllNations(Vector<Nation> allNations) {
		// The home-country combobox must be backed by a DefaultComboBoxModel, otherwise this
		// unchecked cast fails.
		DefaultComboBoxModel<Nation> countryModel = (DefaultComboBoxModel<Nation>) extendedPanel
				.getComboBoxNativeCountry().getModel();

		/* Merkt sich das aktuell ausgewählte Land */
		Nation selectedNation = (Nation) countryModel.getSelectedItem();

		if (allNations != null) {
			// Nations are appended to what the model already holds; the model is not cleared, and
			// a null vector adds nothing.
			for (int i = 0; i < allNations.size(); i++) {
				countryModel.addElement(allNations.get(i));
			}
		}

		// With no earlier choice, a placeholder Nation with only the default ID is selected;
		// whether this shows the matching list entry depends on how Nation compares objects.
		if (selectedNation == null) {
			selectedNation = new Nation(PersonalwesenCapture.DEFAULT_NATIVE_NATION, "", "", "", new byte[0], "", "");
		}

		extendedPanel.getComboBoxNativeCountry().setSelectedItem(selectedNation);
	} // setAllNations

	/**
	 * Befüllt das JList mit den Telefonnumern des aktuell ausgewählten Lernenden
	 * 
	 * @param phones
	 *            Telefonnumern der Person
	 */

	public void setPhones(Vector<Phone> phones) {
		// Requires selectedApprentice to be set first, since its person is dereferenced on the
		// next line. The same Vector becomes both the snapshot returned by getOldPhones and the
		// person's phone list.
		oldPhones = phones;
		selectedApprentice.getPerson().setPhoneNumbers(phones);
		// The panel is cleared first, so a null vector leaves an empty phone list instead of the
		// previous person's numbers.
		generalPanel.getApprenticeCaptureGeneralPerson().getPhoneElementsPanel().clearPhones();
		if (phones != null) {
			for (int i = 0; i < phones.size(); i++) {
				generalPanel.getApprenticeCaptureGeneralPerson().getPhoneElementsPanel().addPhone(phones.get(i));
			}
		}
	}

	/**
	 * Gibt den Vektor mit den alten Telefonnumern zurück
	 * 
	 * @return Vector<Phone> alte Telefonnumern
	 */
	public Vector<Phone> getOldPhones() {
		return oldPhones;
	}

	/**
	 * Gibt den Vektor mit den aktuellen a.k.a. neuen Telefonnumern zurück
	 * 
	 * @return Vector<Phone> neue Telefonnumern
	 */
	public Vector<Phone> getCurrentPhones() {

		// Builds a new Vector in list order from the panel's list model, so callers can change it
		// without affecting what is shown.
		DefaultListModel<Phone> phoneListModel = generalPanel.getApprenticeCaptureGeneralPerson()
				.getPhoneElementsPanel().getListPhoneModel();
		Vector<Phone> currentPhones = new Vector<Phone>();

		for (int index = 0; index < phoneListModel.getSize(); index++) {
			currentPhones.add(phoneListModel.getElementAt(index));
		}

		return currentPhones;
	}

	/**
	 * Fügt die im Eingabefeld stehende Telefonnumer formatiert der Liste hinzu, falls sie nicht leer ist und noch
	 * nicht in der Liste steht
	 */
	public void saveCurrentPhoneNumer() {
		PersonalwesenCaptureGeneralPerson personalwesenCaptureGeneralPerson = generalPanel
				.getApprenticeCaptureGeneralPerson();
		PhoneElementsPanel phoneElementsPanel = personalwesenCaptureGeneralPerson.getPhoneElementsPanel();
		JTextField phoneNumberTextField = phoneElementsPanel.getFieldPhoneNumber();
		// Blank input is ignored; anything else is formatted first, so the duplicate check
		// compares formatted numbers.
		String phoneNumberToAdd = phoneNumberTextField.getText();
		if (!Utils.isBlank(phoneNumberToAdd)) {
			String formattedPhoneNumber = Utils.formatPhoneNumber(phoneNumberToAdd);
			phoneElementsPanel.addPhoneToListIfNotAlreayExists(formattedPhoneNumber);
		}
	}

	@Override
	public boolean isPrintable(int type) {
		// Only print type 0 is supported.
		if (type == 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public Printer getPrinter(int type) {
		// A PDF printer is returned only for a loaded person whose ID is not "-1"; otherwise type
		// 0 shows a warning and returns null, and every other type returns null without a dialog.
		if (type == 0) {
			if (this.selectedApprentice != null && selectedApprentice.getPerson() != null
					&& !selectedApprentice.getPerson().getID().equals("-1")) {
				return new PersonalwesenPDFPrinter(this.selectedApprentice);
			} else {
				this.showMessageDialog("selectApprenticeBeforePrinting", "selectApprenticeBeforePrintingTitle",
						JOptionPane.WARNING_MESSAGE);
			}
		}

		return null;
	}

	/**
	 * Zeigt eine Fehlermeldung mit einer Auflistung aller aufgetretenen Fehler an <br>
	 * Erkennt automatisch ob es sich um Lernende oder Fehler in einer reinen Person handelt.
	 * 
	 * @param exception
	 *            XSOSValidationException mit den ungültigen Feldern
	 */
	public void validationErrorMessage(XSOSValidationException exception) {
		// The message lists person fields first, then one block with all phone errors, then
		// apprentice fields, each field as a translated heading with indented lines. Any other
		// exception subtype leaves all three lists empty.
		String errorMessage = "";

		List<InvalidField> invalidApprenticeFields = new ArrayList<InvalidField>();

		List<InvalidField> invalidPersonFields = new ArrayList<InvalidField>();

		List<InvalidField> invalidPhoneFields = new ArrayList<InvalidField>();

		// Checked first, so an apprentice error is read together with its nested person error and
		// that error's phone errors.
		if (exception instanceof ApprenticeValidationException) {
			ApprenticeValidationException apprenticeValidationException = (ApprenticeValidationException) exception;

			invalidApprenticeFields = apprenticeValidationException.getInvalidFields();

			invalidPersonFields = apprenticeValidationException.getPersonValidationException().getInvalidFields();

			// Phone errors from every phone are flattened into one list, since they are shown
			// under a single heading.
			for (PhoneValidationException phoneException : apprenticeValidationException
					.getPersonValidationException().getPhoneValidationExceptions()) {
				for (InvalidField invalidPhoneField : phoneException.getInvalidFields()) {
					invalidPhoneFields.add(invalidPhoneField);
				}
			}

		} else if (exception instanceof PersonValidationException) {

			PersonValidationException personValidationException = (PersonValidationException) exception;

			invalidPersonFields = personValidationException.getInvalidFields();

			for (PhoneValidationException phoneException : personValidationException.getPhoneValidationExceptions()) {
				for (InvalidField invalidPhoneField : phoneException.getInvalidFields()) {
					invalidPhoneFields.add(invalidPhoneField);
				}
			}
		}

		for (InvalidField invalidField : invalidPersonFields) {
			List<String> errorMessages = invalidField.getErrorMessages();
			errorMessage += invalidField.getTranslatedInvalidField() + ":\n";

			for (String fieldErrorMessage : errorMessages) {
				errorMessage += "    - " + fieldErrorMessage + "\n";
			}
		}

		if (invalidPhoneFields.size() > 0) {
			errorMessage += LangLoader.getTranslation("phoneNumbers") + ":\n";
			for (InvalidField invalidField : invalidPhoneFields) {
				List<String> errorMessages = invalidField.getErrorMessages();

				for (String fieldErrorMessage : errorMessages) {
					// Phone lines quote the rejected value, so the user can tell which of several
					// numbers failed.
					errorMessage += "    - '" + invalidField.getInvalidValue() + "' " + fieldErrorMessage
							+ "\n";
				}
			}
		}
		for (InvalidField invalidField : invalidApprenticeFields) {
			List<String> errorMessages = invalidField.getErrorMessages();
			errorMessage += invalidField.getTranslatedInvalidField() + ":\n";

			for (String fieldErrorMessage : errorMessages) {
				errorMessage += "    - " + fieldErrorMessage + "\n";
			}
		}

		// The built text is passed as the message key; because no translation matches it,
		// showMessageDialog falls back to the text itself.
		this.showMessageDialog(errorMessage, "validationError", JOptionPane.WARNING_MESSAGE);
	}

	public void showMessageDialog(String message, String title, int messageType) {
		// Each text is looked up as a translation key and kept unchanged when the lookup gives
		// null or only whitespace, so both keys and ready-made text work.
		String tMessage = LangLoader.getTranslation(message);
		String tTitle = LangLoader.getTranslation(title);

		if (tMessage == null || tMessage.trim().equals("")) {
			tMessage = message;
		}

		if (tTitle == null || tTitle.trim().equals("")) {
			tTitle = title;
		}

		JOptionPane.showMessageDialog(this, tMessage, tTitle, messageType);
	}

	/**
	 * Markiert alle ungültigen Felder um sie besser sichtbar zu machen
	 */
	public void markInvalidFields(XSOSValidationException exception) {
		// Clears old markers, collects the invalid fields of the exception, marks each known field
		// by its index on the general or extended panel and then switches to the tab of the first
		// field that matched.
		generalPanel.unmarkAllFields();
		extendedPanel.unmarkAllFields();

		JPanel panelToOpen = null;

		List<InvalidField> invalidFields = new ArrayList<InvalidField>();

		if (exception instanceof ApprenticeValidationException) {

			ApprenticeValidationException apprenticeValidationException = (ApprenticeValidationException) exception;

			// Apprentice fields are collected before person fields, so an invalid contract date
			// decides which tab opens ahead of a person field.
			List<InvalidField> invalidApprenticeFields = apprenticeValidationException.getInvalidFields();

			for (InvalidField invalidField : invalidApprenticeFields) {
				invalidFields.add(invalidField);
			}

			List<InvalidField> invalidPersonFields = apprenticeValidationException.getPersonValidationException()
					.getInvalidFields();

			for (InvalidField invalidField : invalidPersonFields) {
				invalidFields.add(invalidField);
			}

			List<PhoneValidationException> phoneExceptions = apprenticeValidationException
					.getPersonValidationException().getPhoneValidationExceptions();
			// Any number of phone errors collapses into one synthetic "phonenumber" field, which
			// marks the phone input once.
			if (phoneExceptions.size() > 0) {
				invalidFields.add(new InvalidField("phonenumber"));
			}

		} else if (exception instanceof PersonValidationException) {
			PersonValidationException personValidationException =
					(PersonValidationException) exception;

			List<InvalidField> invalidPersonFields = personValidationException.getInvalidFields();

			for (InvalidField invalidField : invalidPersonFields) {
				invalidFields.add(invalidField);
			}

			List<PhoneValidationException> phoneExceptions = personValidationException
					.getPhoneValidationExceptions();

			if (phoneExceptions.size() > 0) {
				invalidFields.add(new InvalidField("phonenumber"));
			}

		}

		// Field names that match none of the branches are skipped, so a new server-side field name
		// needs its own branch here before it gets marked.
		for (InvalidField invalidField : invalidFields) {

			String invalidFieldName = invalidField.getInvalidField();

			if (invalidFieldName.equals("vertragsstart")) {
				generalPanel.markApprenticeFields(0);
				// panelToOpen is set only while still null, so the first matched field in list
				// order picks the tab.
				if (panelToOpen == null) {
					panelToOpen = generalPanel;
				}
			} else if (invalidFieldName.equals("vertragsende")) {
				generalPanel.markApprenticeFields(1);
				if (panelToOpen == null) {
					panelToOpen = generalPanel;
				}
			} else if (invalidFieldName.equals("idfachrichtung")) {
				generalPanel.markApprenticeFields(2);
				if (panelToOpen == null) {
					panelToOpen = generalPanel;
				}
			} else if (invalidFieldName.equals("vorname")) {
				generalPanel.markPersonFields(0);
				if (panelToOpen == null) {
					panelToOpen = generalPanel;
				}
			} else if (invalidFieldName.equals("middlename")) {
				generalPanel.markPersonFields(1);
				if (panelToOpen == null) {
					panelToOpen = generalPanel;
				}
			} else if (invalidFieldName.equals("nachname")) {
				generalPanel.markPersonFields(2);
				if (panelToOpen == null) {
					panelToOpen = generalPanel;
				}
			} else if (invalidFieldName.equals("gender")) {
				generalPanel.markPersonFields(3);
				if (panelToOpen == null) {
					panelToOpen = generalPanel;
				}
			} else if (invalidFieldName.equals("geburtsdatum")) {
				generalPanel.markPersonFields(4);
				if (panelToOpen == null) {
					panelToOpen = generalPanel;
				}
			} else if (invalidFieldName.equals("personfoto")) {
				generalPanel.markPersonFields(5);
				if (panelToOpen == null) {
					panelToOpen = generalPanel;
				}
			} else if (invalidFieldName.equals("strasse")) {
				generalPanel.markPersonFields(6);
				if (panelToOpen == null) {
					panelToOpen = generalPanel;
				}
			} else if (invalidFieldName.equals("idort")) {
				generalPanel.markPersonFields(7);
				if (panelToOpen == null) {
					panelToOpen = generalPanel;
				}
			} else if (invalidFieldName.equals("email")) {
				generalPanel.markPersonFields(8);
				if (panelToOpen == null) {
					panelToOpen = generalPanel;
				}
			} else if (invalidFieldName.equals("phonenumber")) {
				generalPanel.markPersonFields(9);
				if (panelToOpen == null) {
					panelToOpen = generalPanel;
				}
			} else if (invalidFieldName.equals("hatarbeitsvertrag")) {
				generalPanel.markContractFields(0);
				if (panelToOpen == null) {
					panelToOpen = generalPanel;
				}

			} else if (invalidFieldName.equals("idheimatort")) {
				extendedPanel.markField(0);
				if (panelToOpen == null) {
					panelToOpen = extendedPanel;
				}
			} else if (invalidFieldName.equals("konfession")) {
				extendedPanel.markField(1);
				if (panelToOpen == null) {
					panelToOpen = extendedPanel;
				}
			} else if (invalidFieldName.equals("bankname")) {
				extendedPanel.markField(2);
				if (panelToOpen == null) {
					panelToOpen = extendedPanel;
				}
			} else if (invalidFieldName.equals("iban")) {
				extendedPanel.markField(3);
				if (panelToOpen == null) {
					panelToOpen = extendedPanel;
				}
			} else if (invalidFieldName.equals("kleidergroesse")) {
				// The clothing size is marked with index 20, out of the order of the surrounding
				// indices; markField takes the index as given.
				extendedPanel.markField(20);
				if (panelToOpen == null) {
					panelToOpen = extendedPanel;
				}
			} else if (invalidFieldName.equals("comment")) {
				extendedPanel.markField(4);
				if (panelToOpen == null) {
					panelToOpen = extendedPanel;
				}
			} else if (invalidFieldName.equals("ahvnummer")) {
				extendedPanel.markField(5);
				if (panelToOpen == null) {
					panelToOpen = extendedPanel;
				}
			} else if (invalidFieldName.equals("meldenummerunfallversicherung")) {
				extendedPanel.markField(6);
				if (panelToOpen == null) {
					panelToOpen = extendedPanel;
				}
			} else if (invalidFieldName.equals("pensum")) {
				extendedPanel.markField(7);
				if (panelToOpen == null) {
					panelToOpen = extendedPanel;
				}
			} else if (invalidFieldName.equals("bms")) {
				extendedPanel.markField(8);
				if (panelToOpen == null) {
					panelToOpen = extendedPanel;
				}
			} else if (invalidFieldName.equals("idmotherlanguage")) {
				extendedPanel.markField(9);
				if (panelToOpen == null) {
					panelToOpen = extendedPanel;
				}
			} else if (invalidFieldName.equals("namegesvertreter")) {
				extendedPanel.markField(10);
				if (panelToOpen == null) {
					panelToOpen = extendedPanel;
				}
			} else if (invalidFieldName.equals("nachnamegesvertreter")) {
				extendedPanel.markField(11);
				if (panelToOpen == null) {
					panelToOpen = extendedPanel;
				}
			} else if (invalidFieldName.equals("telefongesvertreter")) {
				extendedPanel.markField(12);
				if (panelToOpen == null) {
					panelToOpen = extendedPanel;
				}
			} else if (invalidFieldName.equals("emailgesvertreter")) {
				extendedPanel.markField(13);
				if (panelToOpen == null) {
					panelToOpen = extendedPanel;
				}
			} else if (invalidFieldName.equals("anredeformgesvertreter")) {
				extendedPanel.markField(14);
				if (panelToOpen == null) {
					panelToOpen = extendedPanel;
				}
			} else if (invalidFieldName.equals("namegesvertreterin")) {
				extendedPanel.markField(15);
				if (panelToOpen == null) {
					panelToOpen = extendedPanel;
				}
			} else if (invalidFieldName.equals("nachnamegesvertreterin")) {
				extendedPanel.markField(16);
				if (panelToOpen == null) {
					panelToOpen = extendedPanel;
				}
			} else if (invalidFieldName.equals("telefongesvertreterin")) {
				extendedPanel.markField(17);
				if (panelToOpen == null) {
					panelToOpen = extendedPanel;
				}
			} else if (invalidFieldName.equals("emailgesvertreterin")) {
				extendedPanel.markField(18);
				if (panelToOpen == null) {
					panelToOpen = extendedPanel;
				}
			} else if (invalidFieldName.equals("anredeformgesvertreterin")) {
				extendedPanel.markField(19);
				if (panelToOpen == null) {
					panelToOpen = extendedPanel;
				}
			}
		}

		// If no field matched, the current tab stays selected.
		if (panelToOpen != null) {
			this.tabManagerPane.setSelectedComponent(panelToOpen);
		}
	}

	/**
	 * Lässt alle Markierungen verschwinden
	 */
	public void unmarkAllFields() {
		// Only the general and extended panels carry markers; the settings panel is not touched.
		generalPanel.unmarkAllFields();
		extendedPanel.unmarkAllFields();
	}

	/**
	 * Gibt das Panel zurück, in welchem die eigenen Einstellungen des Moduls vorgenommen werden können
	 * 
	 * @return PersonalwesenCaptureSettings, das Settingspanel
	 */
	public PersonalwesenCaptureSettings getSettingsPanel() {
		return settingsPanel;
	}

	/**
	 * Setzt den Wert der aktuellen PersonalwesenCaptureSettings
	 * 
	 * @param settingsPanel
	 *            PersonalwesenCaptureSettings, das aktuelle Settingspanel
	 */
	public void setSettingsPanel(PersonalwesenCaptureSettings settingsPanel) {
		// Only replaces the field: the tab pane keeps showing the panel added in the constructor,
		// while the save methods and observers created later use the new one.
		this.settingsPanel = settingsPanel;
	}

} // PersonalwesenCapture
