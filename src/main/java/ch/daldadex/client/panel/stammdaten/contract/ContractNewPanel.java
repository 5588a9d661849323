package ch.daldadex.client.panel.stammdaten.contract;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.stammdaten.contract.event.ContractPDFPrintListener;
import ch.daldadex.client.panel.stammdaten.contract.event.ContractSaveContractListener;
import ch.daldadex.client.panel.stammdaten.contract.event.ContractVorschlagsdatenMerkenActionListener;
import ch.daldadex.client.panel.stammdaten.contract.exception.VertragValidationException;
import ch.daldadex.client.panel.stammdaten.contract.exception.VertragsdatenValidationException;
import ch.daldadex.client.panel.stammdaten.contract.model.VertragModel;
import ch.daldadex.client.panel.stammdaten.contract.model.VertragsdatenModel;
import ch.daldadex.client.panel.stammdaten.contract.observer.ContractDetailObserver;
import ch.daldadex.client.panel.stammdaten.contract.pdf.ContractPDFPrinter;
import ch.daldadex.client.panel.stammdaten.contract.validation.VertragValidator;
import ch.daldadex.client.panel.stammdaten.contract.validation.VertragsdatenValidator;
import ch.daldadex.client.panel.stammdaten.contract.view.ContractLernenderBetriebPanel;
import ch.daldadex.client.panel.stammdaten.contract.view.ContractMainPanel;
import ch.daldadex.client.panel.stammdaten.contract.view.ContractSchulischeBildungPanel;
import ch.daldadex.client.panel.stammdaten.contract.view.ContractVertragsdetailPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.gui.imageComboBox.view.ImageComboBoxEditorComponent;
import ch.daldadex.together.gui.personComboBox.model.LernendeSearchComboBoxModel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJCheckBox;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.ml.component.MLJTabbedPane;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.print.Printable;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.print.PrinterException;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Vertrag;
import ch.daldadex.together.xsos.manipulateXSOS.Vertragsdaten;
import ch.daldadex.together.xsos.tableDefinition.VertragTableDefinition;

import info.clearthought.layout.TableLayout;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.apache.log4j.Priority;

/**
 * Die Klasse <code>ContractNewPanel</code> ist das Hauptpanel fuer das
 * erstellen oder bearbeiten eines Vertrages. Die Vertragsdaten koennen ohne
 * ausgewaehltem Lernenden gespeichert werden.
 *
 */
@SuppressWarnings("serial")
public class ContractNewPanel extends DaldaDexPanel implements ConnectionReturn, Printable, VertragTableDefinition {

	/**
	 * Language Labels
	 */
	private static final String ML_TAB_LERNENDER_BETRIEB = "apprenticeAndCompany";

	private static final String ML_TAB_SCHULISCHE_BILDUNG = "schooling";

	private static final String ML_TAB_VERTRAGSDETAIL = "contractDetail";

	/**
	 * TabbedPane mit den Reitern des Vertrages
	 */
	private MLJTabbedPane contractTabPane;
	/**
	 * Layout für das Butten Panel
	 */
	private TableLayout buttonPanelLayout;

	/**
	 * Panel das alle Buttons beinhaltet
	 */
	private JPanel buttonPanel;

	/**
	 * Button zum speichern der Vorschlagsdaten
	 */
	private MLJButton btnSaveVorschlagsdaten;
	/**
	 * Button um das PDF des Vertrages erstellen
	 */
	private MLJButton btnCreatePDF;

	/**
	 * Schliessbutton
	 */
	private CloseButton closeButton;

	/**
	 * Button um speichern aufzurufen
	 */
	private MLJButton saveButton;

	/**
	 * Checkbox für die Auswahl ob eine Mehrfacherfassung vorgenommen werden soll
	 */
	private MLJCheckBox multipleContractsCheckbox;

	/**
	 * Das Main Panel
	 */
	private ContractMainPanel mainPanel;

	/**
	 * Manager um Daten die zu einem Vertrag gehören zu bündeln
	 */
	private ContractManager contractManager;

	/**
	 * Panel für die Vertragsdaten des Ausbildners und des Lernenden
	 */
	private ContractLernenderBetriebPanel contractLernenderBetriebPanel;

	/**
	 * Panel für die Angaben zur schulischen Bildung
	 */
	private ContractSchulischeBildungPanel contractSchulischeBildungPanel;

	/**
	 * Panel für alle in einem Vertrag zu erfassenden Vertragsdaten
	 */
	private ContractVertragsdetailPanel contractVertragsdetailPanel;

	private VertragsdatenModel vertragsdatenModel;

	private VertragModel vertragModel;
	/**
	 * Textfeld für Betriebs KTG Prozent
	 */
	Component cBetriebKTG;

	/**
	 * Textfeld für Lernender KTG Prozent
	 */
	Component cLernenderKTG;

	/**
	 * Textfeld für Betriebs NBU Prozent
	 */
	Component cBetriebNBU;

	/**
	 * Textfeld für Lernender NBU Prozent
	 */
	Component cLernenderNBU;

	/**
	 * Textfeld für die Probezeit
	 */
	Component cProbezeit;

	/**
	 * Textfeld für Stellenprozent
	 */
	Component cStellenprozent;

	/**
	 * Der Lernende von dem die Daten angezeigt werden sollen
	 */
	private Apprentice apprenticeToDisplayInPdf;

	/**
	 * Der Lernende von dem die Stammdaten geladen werden
	 */
	private volatile Apprentice apprenticeForPDF;

	/**
	 * Gibt an ob bei der Validierung Fehler aufgetreten sind
	 */
	private boolean validationError;

	/***
	 * Konstruktor
	 *
	 * @param mainPanel
	 *            Panel das das ContractNewPanel aufgerufen hat
	 */
	public ContractNewPanel(ContractMainPanel mainPanel) {
		super(mainPanel.getMainFrame());
		this.setSize(800, 560);
		this.mainPanel = mainPanel;

		try {
			// If getInstance fails, only a warning is logged and vertragsdatenModel stays null.
			// getPrinter and validateGUIInput use it without a check.
			vertragsdatenModel = VertragsdatenModel.getInstance();
		} catch(Exception e) {
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Fehler bei VertragsdatenModel.getInstance()",
					e);
		}

		// The PDF listener is attached once in the constructor, while the save listeners are
		// attached in load.
		ContractPDFPrintListener contractPDFPrintListener = new ContractPDFPrintListener(this);

		// Must run before the lines below, because it creates the three subpanels whose field
		// editors are read there.
		this.contractTabPane = initializeTabPane();

		// Only the first child of each field's editor is kept. The NBU, KTG, Probezeit and
		// Stellenprozent markings in markInvalidField and unmarkAllFields go on these components,
		// not on the fields themselves.
		this.cBetriebKTG = contractVertragsdetailPanel.getFieldAnteilBetriebKTG().getEditor().getComponent(0);
		this.cLernenderKTG = contractVertragsdetailPanel.getFieldAnteilLernenderKTG().getEditor().getComponent(0);
		this.cBetriebNBU = contractVertragsdetailPanel.getFieldAnteilBetriebNBU().getEditor().getComponent(0);
		this.cLernenderNBU = contractVertragsdetailPanel.getFieldAnteilLernenderNBU().getEditor().getComponent(0);
		this.cProbezeit = contractLernenderBetriebPanel.getFieldProbezeit().getEditor().getComponent(0);
		this.cStellenprozent = contractLernenderBetriebPanel.getFieldStellenProzent().getEditor().getComponent(0);

		// Columns 4,150,6,100,160,FILL,100,6,100,3 and rows 4,22,8. The buttons sit in row 1 at
		// columns 1 (150 px), 3 (100 px), 6 and 8 (100 px each). The FILL column pushes save and
		// close to the right edge.
		double[][] buttonPanelSize = {
				{ 4, 150, 6, 100, 160, TableLayout.FILL, 100, 6, 100, 3 },
				{ 4, 22, 8 } };
		this.buttonPanelLayout = new TableLayout(buttonPanelSize);

		this.buttonPanel = new JPanel();

		this.closeButton = new CloseButton();
		this.saveButton = new MLJButton("save", KeyEvent.VK_S);
		this.btnSaveVorschlagsdaten = new MLJButton("vorschlagsdatenMerken", KeyEvent.VK_V);
		this.btnCreatePDF = new MLJButton("generateBildungsbericht", KeyEvent.VK_P);
		btnCreatePDF.addActionListener(contractPDFPrintListener);

		buttonPanel.add(btnSaveVorschlagsdaten);
		buttonPanel.add(btnCreatePDF);
		buttonPanel.add(closeButton);
		buttonPanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		buttonPanel.setLayout(buttonPanelLayout);
		buttonPanel.add(btnSaveVorschlagsdaten, "1,1");
		buttonPanel.add(btnCreatePDF, "3,1");
		buttonPanel.add(saveButton, "6,1");
		buttonPanel.add(closeButton, "8,1");

		// The tab pane gets a fixed height of 470 px in row 1, the checkbox row 3 (50 px) and the
		// button panel row 4 (33 px).
		double[][] size = {
				{ 4, TableLayout.FILL, 4 },
				{ 4, 470, 2, 50, 33, 8 } };
		TableLayout layout = new TableLayout(size);
		this.setLayout(layout);

		this.multipleContractsCheckbox = new MLJCheckBox("mehrfacherfassung");
		multipleContractsCheckbox.setBackground(DaldaDexColor.PANEL_BACKGROUND);

		this.add(contractTabPane, "1,1");
		this.add(multipleContractsCheckbox, "1,3");
		this.add(buttonPanel, "1,4");

		new EscapeAndF1Event(this);

		// Runs last because it uses the subpanel and the save and Vorschlagsdaten buttons created
		// above. Every call creates a new ContractManager and adds one more listener to each of
		// the two buttons.
		load();
	}

	/***
	 * Erstellt den TabbedPane und die dazugehoerenden Subpanels
	 *
	 * @return TabbedPane
	 */
	private MLJTabbedPane initializeTabPane() {

		MLJTabbedPane tabbedPane = new MLJTabbedPane();

		contractLernenderBetriebPanel = new ContractLernenderBetriebPanel(this);
		tabbedPane.addTab(ML_TAB_LERNENDER_BETRIEB, contractLernenderBetriebPanel);

		contractSchulischeBildungPanel = new ContractSchulischeBildungPanel(this);
		tabbedPane.addTab(ML_TAB_SCHULISCHE_BILDUNG, contractSchulischeBildungPanel);

		contractVertragsdetailPanel = new ContractVertragsdetailPanel(this);
		tabbedPane.addTab(ML_TAB_VERTRAGSDETAIL, contractVertragsdetailPanel);

		return tabbedPane;
	}

	/**
	 * Gibt true zurück wenn die Checkbox für die Mehrfacherfassung
	 * selectiert ist.
	 *
	 * @return Status der Checkbox als Boolean
	 */
	public boolean checkIfCheckBoxIsChecked() {
		if (multipleContractsCheckbox.isSelected()) {
			return true;
		} else {
			return false;
		}

	}

	@Override
	public void load() {
		contractManager = new ContractManager(motherFrame, contractLernenderBetriebPanel);
		contractLernenderBetriebPanel.loadBerufsbildner(contractManager, mainPanel);

		// Eigentlicher Listener mit dem der Manager Vorschlagsdaten speichern kann
		ContractVorschlagsdatenMerkenActionListener actionListenerVorschlagsdatenMerken = new ContractVorschlagsdatenMerkenActionListener(
				contractManager, this);
		btnSaveVorschlagsdaten.addActionListener(actionListenerVorschlagsdatenMerken);

		// Listener der die zum speichern noetigen Daten sammelt und validiert
		ContractSaveContractListener contractSaveContractListener = new ContractSaveContractListener(this);
		saveButton.addActionListener(contractSaveContractListener);
	}

	/**
	 * The argument is ignored; this panel takes no data this way.
	 */
	@Override
	public void setData(Object data) {
		// empty
	}

	/**
	 * Prüft ob das übergebene Printables ein bestimmten Type unterstützt
	 *
	 * @param type
	 *            zu druckendes Printable
	 * @return true, wenn Printable unterstützt wird, ansonsten false
	 */
	@Override
	public boolean isPrintable(int type) {
		// Only type 0 is supported. This must stay in line with getPrinter, which builds a printer
		// only for type 0.
		if (type == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Gibt einen speziellen Type von Printer zurück. Wäre null, wenn man den
	 * Printable nicht supportet!
	 *
	 * @param type
	 *            gewünschtes Printable
	 * @return null wenn type nicht unterstützt wird, ansonste Printer
	 */
	@Override
	public Printer getPrinter(int type) {

		// Any type other than 0 skips everything and returns null.
		if (type == 0) {
			// Definiere welcher Vertrag gedruckt werden kann
			LernendeSearchComboBoxModel comboBoxModel = (LernendeSearchComboBoxModel) contractLernenderBetriebPanel
					.getApprenticeComboBox().getModel();
			Apprentice apprentice = (Apprentice) comboBoxModel.getSelectedItem();
			try {
				// An apprentice whose ID is "-1" is treated the same as no selection: a warning is
				// shown and no printer is returned.
				if (apprentice == null || apprentice.getID().equals("-1")) {
					MLJOptionPane.showMessageDialog(this, "cantPrintLehrvertragPDF", "failPDFTitle",
							JOptionPane.WARNING_MESSAGE);
					return null;
				}

				String idSelectedPerson = apprentice.getPerson().getID();
				ContractDetailObserver observer = new ContractDetailObserver(this);
				apprenticeToDisplayInPdf = new Apprentice();
				apprenticeForPDF = null;
				Utils.showWaitCursor(true, this);

				// The apprentice is reused from the model only if the model holds a person, that
				// person's ID matches the selected one and the model holds its apprentice. In every
				// other case the master data is loaded through the panel with the observer, and the
				// loop below waits for the result.
				if (vertragsdatenModel.getPerson() != null) {
					if (idSelectedPerson.equals(vertragsdatenModel.getPerson().getID()) && vertragsdatenModel.getApprForPDF() != null) {
						apprenticeForPDF = vertragsdatenModel.getApprForPDF();
					} else {
						contractLernenderBetriebPanel.loadStammdaten(false, observer);
					}
				} else {
					contractLernenderBetriebPanel.loadStammdaten(false, observer);
				}

				// Wartet bis die Stammdaten des Lernenden geladen sind oder die Verbindung zum Server endet
				while (apprenticeForPDF == null && motherFrame.getConnection().isConnectedToServer()) {
					// Blocks the calling thread, polling every 100 ms, until apprenticeForPDF is
					// non-null or the connection ends. It is set either from the model above or through
					// setApprenticeForPDF. While the loop runs the wait cursor stays on; it is
					// switched off only after the loop ends.
					Thread.sleep(100);
				}
				if (apprenticeForPDF == null) throw new IOException("Keine Verbindung zum Server");
				Utils.showWaitCursor(false, this);

				// Temporaeres Setzen des Lernenden fuer das PDF
				apprenticeToDisplayInPdf = apprenticeForPDF;

				// Das sind die Daten aus der GUI
				Vertragsdaten vertragsdaten = vertragsdatenModel.getVertragsdatenFromGUI();
				// Hier wuerde es wahrscheinlich reichen die VertragsdatenValidation Exception auf Versandwunsch
				// zu catchen und die Validation nicht komplett zu machen
				new VertragsdatenValidator(vertragsdaten, vertragsdatenModel.getEmail(), false);
				// Alle markierten Felder "entmarkieren"
				unmarkAllFields();

				// The validator is built only for its exception, with false as the last argument.
				// Reaching this line means validation passed, and all markings were cleared just
				// before.
				return new ContractPDFPrinter(apprenticeToDisplayInPdf, this, contractLernenderBetriebPanel,
						contractSchulischeBildungPanel, contractVertragsdetailPanel);

			} catch (VertragsdatenValidationException e) {
				// On a validation failure the invalid fields are marked and control falls through
				// to the final return null, so no PDF printer is produced.
				this.markInvalidField(e);
				buildErrorMessageVertragsdaten(e);
			} catch (NullPointerException e) {
				// A NullPointerException is logged and rethrown to the caller. All other
				// exceptions are handled below and end in a null return.
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "ContractMainClass darf nicht leer sein.",
						e);
				throw e;
			} catch (Exception e) {
				// Any other failure shows the same warning as an empty selection, resets the wait
				// cursor and logs the cause. The method then returns null.
				MLJOptionPane.showMessageDialog(this, "cantPrintLehrvertragPDF", "failPDFTitle",
						JOptionPane.WARNING_MESSAGE);
				Utils.showWaitCursor(false, this);
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Es ist ein Fehler aufgetreten.", e);
				try {
					throw new PrinterException(e, 0);
				} catch (PrinterException exc) {
					DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Es ist ein Fehler aufgetreten.", e);
				}
			}
		}
		return null;
	}

	/**
	 * Validiert die GUI Eingaben auf korrektheit bzw. vollstaendigkeit
	 *
	 * @param action
	 *            entweder saveVertragsdaten oder saveVertrag
	 */
	public void validateGUIInput(String action) {

		// Beide validierungsobjekte
		Vertragsdaten vertragsdaten = vertragsdatenModel.getVertragsdatenFromGUI();
		// The GUI data is read twice; only the first object is validated. Both are passed to
		// saveOrUpdateVertragsdaten.
		Vertragsdaten vertragsdatenForDatasetFiliale = vertragsdatenModel.getVertragsdatenFromGUI();

		// Reset on every call, so hasValidationError reflects only the most recent validation.
		validationError = false;
		StringBuilder errorMessage = new StringBuilder();
		// Alle markierten Felder "entmarkieren"
		unmarkAllFields();
		// Wie bei PDF Druck wird die Validierung einmal mit aktiviert
		// und einmal ohne Wunsch nach Erfassung durchgeführt
		boolean validateForVertragAdd = false;
		// "saveVertrag" also builds and validates the Vertrag and passes true to the Vertragsdaten
		// validator. Any other action validates only the Vertragsdaten. Both validations run, so
		// the errors from both end up in one message.
		if (action.equals("saveVertrag")) {
			validateForVertragAdd = true;
			try {
				vertragModel = new VertragModel(contractLernenderBetriebPanel, contractSchulischeBildungPanel,
						contractVertragsdetailPanel, mainPanel, checkIfCheckBoxIsChecked());

				Vertrag vertrag = vertragModel.getVertragFromGUI();
				new VertragValidator(vertrag);
			} catch (VertragValidationException e) {
				validationError = true;
				this.markInvalidField(e);
				errorMessage.append(buildErrorMessageVertrag(e));
			} catch (Exception e) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
						"Fehler beim Speichern der Vertragsdaten", e);
			}
		}

		try {
			new VertragsdatenValidator(vertragsdaten, vertragsdatenModel.getEmail(), validateForVertragAdd);
		} catch (VertragsdatenValidationException e) {
			validationError = true;
			this.markInvalidField(e);
			errorMessage.append(buildErrorMessageVertragsdaten(e));
		} catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehler beim Speichern der Vertragsdaten",
					e);
		}

		// Set even when validation failed. For "saveVertragsdaten" this is whatever vertragModel
		// held before, possibly null.
		contractManager.setVertragModel(vertragModel);

		if (!validationError) {

			// For "saveVertrag" with a person ID of "-1", nothing further happens here and no
			// message is shown.
			if (action.equals("saveVertrag") && !vertragModel.getLernender().getPerson().getID().equals("-1")) {

				contractManager.loadMissingDataForVertrag(vertragModel.getLernender().getPerson().getID());

			} else if (action.equals("saveVertragsdaten")) {

				contractManager.saveOrUpdateVertragsdaten(vertragsdaten, vertragsdatenForDatasetFiliale);
			}

		} else {
			JOptionPane.showMessageDialog(contractLernenderBetriebPanel, errorMessage,
					LangLoader.getTranslation("validationError"), JOptionPane.WARNING_MESSAGE);
		}

	}

	/**
	 * False until validateGUIInput has run; afterwards it holds the result of the last call.
	 */
	public boolean hasValidationError() {
		return this.validationError;
	}

	/**
	 * Erstellt die Fehlermeldung der Exception und gibt diese zurueck
	 *
	 * @param e
	 *            VertragsdatenValidationException
	 * @return Error message
	 */
	private String buildErrorMessageVertragsdaten(VertragsdatenValidationException e) {

		// Builds one block per invalid field, for example a field X with messages a and b gives
		// "X:\n    -a\n    -b\n". An empty field list gives "".
		String errorMessage = "";

		// Holt sich die invaliden felder
		List<InvalidField> invalidFields = e.getInvalidFields();

		// Gibt fuer jedes invalide feld die Error Messages in der jeweiligen Sprache zurueck
		for (InvalidField inval : invalidFields) {

			List<String> errorMessages = inval.getErrorMessages();

			errorMessage += inval.getTranslatedInvalidField() + ":" + "\n";

			for (String message : errorMessages) {
				errorMessage += "    -" + message + "\n";
			}
		}
		return errorMessage;
	}

	/**
	 * Erstellt die Fehlermeldung der Exception und gibt diese zurueck
	 *
	 * @param e
	 *            VertragValidationException
	 * @return Error message
	 */
	private String buildErrorMessageVertrag(VertragValidationException e) {

		// Same format as buildErrorMessageVertragsdaten; only the exception type differs.
		String errorMessage = "";

		// Holt sich die invaliden felder
		List<InvalidField> invalidFields = e.getInvalidFields();

		// Gibt fuer jedes invalide feld die Error Messages in der jeweiligen Sprache zurueck
		for (InvalidField inval : invalidFields) {

			List<String> errorMessages = inval.getErrorMessages();

			errorMessage += inval.getTranslatedInvalidField() + ":" + "\n";

			for (String message : errorMessages) {
				errorMessage += "    -" + message + "\n";
			}
		}
		return errorMessage;
	}

	/**
	 * Markiert die invaliden Felder farbig
	 *
	 * @param e
	 *            VertragsdatenValidationException
	 */
	private void markInvalidField(VertragsdatenValidationException e) {

		// Holt sich die invaliden felder
		List<InvalidField> invalidFields = e.getInvalidFields();
		// Fügt ausserdem die Daten der der Kindexceptions hinzu
		// Fuer die Marker werden nur die field names benoetigt
		ArrayList<VertragsdatenValidationException> kindExceptions = e.getVertragsdatenExceptions();
		// Fields of child exceptions are added to the same list, so the single loop below marks
		// them too. Only the field names are used.
		if (kindExceptions != null && kindExceptions.size() > 0) {
			for (VertragsdatenValidationException exc : kindExceptions) {
				invalidFields.addAll(exc.getInvalidFields());
			}
		}

		// Markiert jedes invalide Feld
		for (InvalidField inval : invalidFields) {
			String field = inval.getInvalidField();

			// Names are matched exactly and case-sensitively. A name not listed here is skipped
			// without any marking.
			if (field.equals("probezeitlaenge")) {
				contractLernenderBetriebPanel.getFieldProbezeit().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			} else if (field.equals("anzahlfachleute")) {
				contractLernenderBetriebPanel.getFieldAnzahlfachleute().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			} else if (field.equals("stellenprozent")) {
				contractLernenderBetriebPanel.getFieldStellenProzent().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			} else if (field.equals("vertragsexemplare")) {
				contractVertragsdetailPanel.getFieldVertragsexemplare().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			} else if (field.equals("email")) {
				contractLernenderBetriebPanel.getFieldEmail().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			} else if (field.equals("stundenprowoche")) {
				contractVertragsdetailPanel.getFieldStundenProWoche().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			} else if (field.equals("arbeitstageprowoche")) {
				contractVertragsdetailPanel.getFieldArbeitstageProWoche().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			} else if (field.equals("lohnbildungsjahreins")) {
				contractVertragsdetailPanel.getFieldBildungsjahr1().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			} else if (field.equals("lohnbildungsjahrzwei")) {
				contractVertragsdetailPanel.getFieldBildungsjahr2().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			} else if (field.equals("lohnbildungsjahrdrei")) {
				contractVertragsdetailPanel.getFieldBildungsjahr3().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			} else if (field.equals("lohnbildungsjahrvier")) {
				contractVertragsdetailPanel.getFieldBildungsjahr4().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			} else if (field.equals("anteilbetriebnbu")) {
				cBetriebNBU.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			} else if (field.equals("anteillernendernbu")) {
				cLernenderNBU.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			} else if (field.equals("anteilbetriebktg")) {
				cBetriebKTG.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			} else if (field.equals("anteillernenderktg")) {
				cLernenderKTG.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			} else if (field.equals("Praemien NBU")) {
				// "Praemien NBU" and "Praemien KTG" mark both the company and the learner share at
				// once.
				cBetriebNBU.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
				cLernenderNBU.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			} else if (field.equals("Praemien KTG")) {
				cBetriebKTG.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
				cLernenderKTG.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			} else if (field.equals("ferienimjahreins")) {
				contractVertragsdetailPanel.getFieldFerienImJahr1().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			} else if (field.equals("ferienimjahrzwei")) {
				contractVertragsdetailPanel.getFieldFerienImJahr2().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			} else if (field.equals("ferienimjahrdrei")) {
				contractVertragsdetailPanel.getFieldFerienImJahr3().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			} else if (field.equals("ferienimjahrvier")) {
				contractVertragsdetailPanel.getFieldFerienImJahr4().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			}
		}
	}

	/**
	 * Markiert die invaliden Felder farbig
	 * @param e VertragValidationException
	 */
	private void markInvalidField(VertragValidationException e){
		// Für die beiden Comboboxen muss das Class if Style geändert werden
		// also casten wir die Renderer Components
		ImageComboBoxEditorComponent apprenticeComboRenderer = (ImageComboBoxEditorComponent) contractLernenderBetriebPanel.getApprenticeComboBox().getEditor();
		// Both casts require the combo box editors to be ImageComboBoxEditorComponent; any other
		// editor type throws ClassCastException. The combo boxes are marked through these editors
		// rather than by a background color.
		ImageComboBoxEditorComponent instructorComboRenderer = (ImageComboBoxEditorComponent) contractLernenderBetriebPanel.getComboboxBerufsbildner().getEditor();

		// Holt sich die invaliden felder
		List<InvalidField> invalidFields = e.getInvalidFields();
		// Fügt ausserdem die Daten der der Kindexceptions hinzu
		// Für die Marker werden nur die field names benötigt
		ArrayList<VertragValidationException> kindExceptions = e.getVertragExceptions() ;
		if (kindExceptions != null && kindExceptions.size() > 0){
			for (VertragValidationException exc : kindExceptions) {
				invalidFields.addAll(exc.getInvalidFields());
			}
		}


		// Markiert jedes invalide Feld
		for (InvalidField inval : invalidFields) {
			String field = inval.getInvalidField();

			if (field.equals("firmenname")){
				contractLernenderBetriebPanel.getFieldFirma().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			}else if(field.equals("firmentelefonnr")){
				contractLernenderBetriebPanel.getFieldTelefonnummer().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			}else if(field.equals("firmenstrasse")){
				contractLernenderBetriebPanel.getFieldStrasse().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			}else if(field.equals("berufsbildnerberuf")){
				contractLernenderBetriebPanel.getFieldBeruf().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			}else if(field.equals("anzahlfachleute")){
				contractLernenderBetriebPanel.getFieldAnzahlfachleute().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			}else if(field.equals("berufsfachschule")){
				contractSchulischeBildungPanel.getFieldBerufsfachschule().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			}else if(field.equals("lernendervorname")){
				// Set invalid marker since we need to set the class reusable
				apprenticeComboRenderer.markAsInvalidField();
			}else if(field.equals("berufsbildnervorname")){
				// Set invalid marker since we need to set the class reusable
				instructorComboRenderer.markAsInvalidField();
			}else if(field.equals("berufsbildnergeburtstag")){
				contractLernenderBetriebPanel.getFieldDateOfBirth().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			}else if(field.equals("probezeitlaenge")) {
				cProbezeit.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			}else if(field.equals("ausbildungsort")) {
				contractLernenderBetriebPanel.getFieldAusbildungsort().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			}else if(field.equals("firmenidort")) {
				// The PLZ part of the city field is marked through emptyFieldPLZ. unmarkAllFields
				// reverses this with validFieldPLZ.
				contractLernenderBetriebPanel.getCityField().emptyFieldPLZ();
			}else if(field.equals("stellenprozent")) {
				cStellenprozent.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			}
		}
	}



	/**
	 * Entfernt die Farbe von allen invalid fields
	 */
	public void unmarkAllFields() {
		// Für die beiden Comboboxen muss das Class if Style geändert werden
		// also casten wir die Renderer Components
		ImageComboBoxEditorComponent apprenticeComboRenderer = (ImageComboBoxEditorComponent) contractLernenderBetriebPanel.getApprenticeComboBox().getEditor();
		ImageComboBoxEditorComponent instructorComboRenderer = (ImageComboBoxEditorComponent) contractLernenderBetriebPanel.getComboboxBerufsbildner().getEditor();
		// Every field that either markInvalidField can color must be reset here. Otherwise a mark
		// from an earlier run would remain after the next validation.
		instructorComboRenderer.unmarkAsInvalidField();
		apprenticeComboRenderer.unmarkAsInvalidField();

		// Lernender und Betrieb Panel
		contractLernenderBetriebPanel.getFieldFirma().setBackground(PANEL_BACKGROUND);
		contractLernenderBetriebPanel.getFieldStrasse().setBackground(PANEL_BACKGROUND);
		contractLernenderBetriebPanel.getFieldTelefonnummer().setBackground(PANEL_BACKGROUND);
		contractLernenderBetriebPanel.getCityField().validFieldPLZ();
		cProbezeit.setBackground(PANEL_BACKGROUND);
		contractLernenderBetriebPanel.getFieldAnzahlfachleute().setBackground(PANEL_BACKGROUND);
		cStellenprozent.setBackground(PANEL_BACKGROUND);
		contractLernenderBetriebPanel.getFieldBeruf().setBackground(PANEL_BACKGROUND);
		contractLernenderBetriebPanel.getFieldAusbildungsort().setBackground(PANEL_BACKGROUND);
		contractVertragsdetailPanel.getFieldVertragsexemplare().setBackground(PANEL_BACKGROUND);
		contractLernenderBetriebPanel.getFieldEmail().setBackground(PANEL_BACKGROUND);
		contractLernenderBetriebPanel.getFieldDateOfBirth().getDateField().setBackground(PANEL_BACKGROUND);


		// ContractVertragsdetailPanel
		contractVertragsdetailPanel.getFieldStundenProWoche().setBackground(PANEL_BACKGROUND);
		contractVertragsdetailPanel.getFieldArbeitstageProWoche().setBackground(PANEL_BACKGROUND);
		contractVertragsdetailPanel.getFieldBildungsjahr1().setBackground(PANEL_BACKGROUND);
		contractVertragsdetailPanel.getFieldBildungsjahr2().setBackground(PANEL_BACKGROUND);
		contractVertragsdetailPanel.getFieldBildungsjahr3().setBackground(PANEL_BACKGROUND);
		contractVertragsdetailPanel.getFieldBildungsjahr4().setBackground(PANEL_BACKGROUND);
		contractVertragsdetailPanel.getFieldFerienImJahr1().setBackground(PANEL_BACKGROUND);
		contractVertragsdetailPanel.getFieldFerienImJahr2().setBackground(PANEL_BACKGROUND);
		contractVertragsdetailPanel.getFieldFerienImJahr3().setBackground(PANEL_BACKGROUND);
		contractVertragsdetailPanel.getFieldFerienImJahr4().setBackground(PANEL_BACKGROUND);

		// ContractSchulischeBildungPanel
		contractSchulischeBildungPanel.getFieldBerufsfachschule().setBackground(PANEL_BACKGROUND);

		// Referenzen auf Textfelder
		cBetriebKTG.setBackground(PANEL_BACKGROUND);
		cLernenderKTG.setBackground(PANEL_BACKGROUND);
		cBetriebNBU.setBackground(PANEL_BACKGROUND);
		cLernenderNBU.setBackground(PANEL_BACKGROUND);
	}

	/**
	 * Löscht Lernender, Firma, Strasse, PLZ/Ort, Telefonnummer und E-Mail Felder
	 */
	public void clearLernenderTabFields() {
		// setSelectedIndex(0) throws IllegalArgumentException if the apprentice combo box has no
		// entries.
		contractLernenderBetriebPanel.getApprenticeComboBox().setSelectedIndex(0);
		contractLernenderBetriebPanel.getFirmaTextField().setText("");
		contractLernenderBetriebPanel.getStrasseTextField().setText("");
		contractLernenderBetriebPanel.getCityField().resetField();
		contractLernenderBetriebPanel.getTelefonnummerTextField().setText("");
		contractLernenderBetriebPanel.getEmailTextField().setText("");
	}

	/**
	 * Gibt das ContractLernenderBetriebPanel zurück
	 * @return ContractLernenderBetriebPanel
	 */
	public ContractLernenderBetriebPanel getContractLernenderBetriebPanel() {
		return contractLernenderBetriebPanel;
	}

	/**
	 * Gibt das ContractSchulischeBildungPanel zurück
	 * @return ContractSchulischeBildungPanel
	 */
	public ContractSchulischeBildungPanel getContractSchulischeBildungPanel() {
		return contractSchulischeBildungPanel;
	}

	/**
	 * Gibt das ContractVertragsdetailPanel zurück
	 * @return ContractVertragsdetailPanel
	 */
	public ContractVertragsdetailPanel getContractVertragsdetailPanel() {
		return contractVertragsdetailPanel;
	}

	/**
	 * Setzt den Apprentice
	 * @param apprentice im PDF dargestellte Apprentice
	 */
	public void setApprentice(Apprentice apprentice) {
		// Overwrites the apprentice that getPrinter assigns before it builds the
		// ContractPDFPrinter.
		this.apprenticeToDisplayInPdf = apprentice;

	}

	/**
	 * Setzt den Apprentice dessen Stammdaten geladen wurden
	 * @param apprentice Apprentice mit den geladenen Stammdaten
	 */
	public void setApprenticeForPDF(Apprentice apprentice) {
		// Setting a non-null apprentice here ends the wait loop in getPrinter.
		this.apprenticeForPDF = apprentice;

	}

	public VertragModel getVertragModel() {
		return vertragModel;
	}

	public void setVertragModel(VertragModel vertragModel) {
		this.vertragModel = vertragModel;
	}
}
