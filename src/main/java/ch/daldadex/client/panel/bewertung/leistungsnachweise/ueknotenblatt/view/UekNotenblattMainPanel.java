/*
 * Builds the Swing form for one üK grade sheet and turns what the user entered, plus data pushed
 * from the server, into a validated PDF printer. Once load() has run, choosing an apprentice goes
 * to LoadModuleOfLernenderItemListener, and choosing a module goes to
 * LoadPruefungenOfModulItemListener, which is wired to a UekNotenblattManager. Server results come
 * back through update() as Vectors, and the type of the first element decides which shared field
 * gets set: allPruefung, allPerson, allCompany, allFiliale or fachrichtung. getPrinter(0) copies
 * those fields and the current inputs into a Notenblatt, validates it, and either highlights the
 * bad fields or returns the printer.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.ueknotenblatt.view;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.modulelementComboBox.ModulElementComboBox;
import ch.daldadex.client.gui.personComboBox.LernendeSearchComboBox;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.ueknotenblatt.UekNotenblattManager;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.ueknotenblatt.etc.Notenblatt;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.ueknotenblatt.etc.UekNotenblattUtils;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.ueknotenblatt.event.GenerateNotenblattActionListener;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.ueknotenblatt.event.LoadModuleOfLernenderItemListener;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.ueknotenblatt.event.LoadPruefungenOfModulItemListener;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.ueknotenblatt.pdf.UekNotenblattPDFPrinter;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.ueknotenblatt.validation.UekNotenblattValidationException;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.ueknotenblatt.validation.UekNotenblattValidator;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJCheckBox;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.net.exception.XSOSValidationException;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.print.Printable;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.utils.FixedSizeDocument;
import ch.daldadex.together.utils.ValidationUtils;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Company;
import ch.daldadex.together.xsos.manipulateXSOS.Fachrichtung;
import ch.daldadex.together.xsos.manipulateXSOS.Filiale;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Pruefung;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

import org.apache.log4j.Priority;

/**
 * Hauptpanel um ein &uuml;K-Notenblatt zu drucken.
 * Dieses Panel ist die Hauptansicht des Notenblatt-Moduls.
 */
public class UekNotenblattMainPanel extends DaldaDexPanel implements MainFunction, ConnectionReturn, Observer, Printable {
	/**
	 * Kept so the combo boxes and the manager created in the constructor can be given the same
	 * frame.
	 */
	private MainFrame motherFrame;
	
    private TableLayout mainPanelLayout;
	
	private MLJLabel labelLernender;
	private LernendeSearchComboBox comboBoxLernender;
	private LoadModuleOfLernenderItemListener itemListenerLoadModule;
	
	private MLJLabel labelModul;
	private ModulElementComboBox comboBoxModul;
	private LoadPruefungenOfModulItemListener itemListenerLoadPruefungen;
	/**
	 * Das Label zeigt die momentane Modulnote an.
	 */
	private JLabel labelModulnote;
	private Font fontModulnote;
	private Border borderModulnote;
	private Border paddingModulnote;
	
	private MLJLabel labelLBVBeurteilung;
	private JTextField textFieldLBVBeurteilung;
	
	private MLJLabel labelKursdaten;
	private JTextField textFieldKursdaten;
	
	private MLJLabel labelKurstleiterin;
	private JTextField textFieldKurstleiterin;
	
	private GesamteindruckPanel panelGesamteindruck;
	
	private MLJLabel labelBemerkung;
	private JTextArea textAreaBemerkung;
	private JScrollPane scrollPaneBemerkung;
	
	private JPanel buttonPanel;
	private TableLayout buttonPanelLayout;
	private MLJCheckBox checkBoxAutoClear;
	private MLJButton buttonNotenblattGenerieren;
	private GenerateNotenblattActionListener actionListenerGenerateNotenblatt;
	private CloseButton buttonClose;
	
	// Hilfsobjekte
	private Notenblatt notenblatt;
	private Vector<Pruefung> allPruefung;
	private Vector<Person> allPerson;
	private Vector<Company> allCompany;
	private Vector<Filiale> allFiliale;
	private Fachrichtung fachrichtung;
	
	/**
	 * Konstruktor
	 * 
	 * @param motherFrame aufrufendes Fenster
	 */
	public UekNotenblattMainPanel(MainFrame motherFrame) {
		super(motherFrame);
		this.motherFrame = motherFrame;
		this.setSize(500, 600);
		// Columns are an 8 px margin, a 120 px label column (index 1), a 6 px gap, the fill column
		// for inputs (index 3) and an 8 px margin. Odd row indices hold components and even ones
		// are 6 px gaps. Row 13 uses a special negative TableLayout size for the Gesamteindruck
		// panel, and row 17 is the fill row that lets the remark area grow.
		double [][]mainPanelSize = {{8,120,6,-1,8},
				{8, 22, 6, 22, 6, 44, 6, 22, 6, 22, 6, 22, 6, -3, 6, 22, 6, -1, 6, 22 ,8}};
		// The fill spacer in column 1 pushes the 140 px generate button (column 3) and the 100 px
		// close button (column 5) to the right edge.
		double [][]buttonPanelSize = {{0,-1,6,140,6,100,0},
				{0,22,0}};
		this.mainPanelLayout = new TableLayout(mainPanelSize);
		this.buttonPanelLayout = new TableLayout(buttonPanelSize);
		
		this.labelLernender = new MLJLabel("apprentice");
		this.comboBoxLernender = new LernendeSearchComboBox(motherFrame, true);
		
		this.labelModul = new MLJLabel("moduleTitle");
		this.comboBoxModul = new ModulElementComboBox(motherFrame);
		// The listener gets its own UekNotenblattManager instance. update() below only accepts
		// notifications whose source is a UekNotenblattManager.
		this.itemListenerLoadPruefungen = new LoadPruefungenOfModulItemListener(this, new UekNotenblattManager(motherFrame));
		
		// Shows "-" until update() receives a non-empty exam list.
		this.labelModulnote = new JLabel(LangLoader.getTranslation("modulnote") + ": -");
		this.fontModulnote = new Font("Arial", Font.BOLD, 18);
		this.borderModulnote = new LineBorder(Color.LIGHT_GRAY);
		this.paddingModulnote = new EmptyBorder(0, 12, 0, 0);
		
		this.labelLBVBeurteilung = new MLJLabel("lbvBeurteilung");
		this.textFieldLBVBeurteilung = new JTextField();
		this.labelLBVBeurteilung.setEnabled(false);
		this.textFieldLBVBeurteilung.setEnabled(false);
		
		this.labelKursdaten = new MLJLabel("kursdaten");
		this.textFieldKursdaten = new JTextField();
		
		this.labelKurstleiterin = new MLJLabel("kursleiterin");
		this.textFieldKurstleiterin = new JTextField();
		
		this.panelGesamteindruck = new GesamteindruckPanel();
		
		this.labelBemerkung = new MLJLabel("kursleiterinBemerkung");
		this.textAreaBemerkung = new JTextArea();
		this.scrollPaneBemerkung = new JScrollPane(textAreaBemerkung);
		
		this.buttonPanel = new JPanel();
		// Selected by default; this class never reads the box itself and only exposes it through
		// getCheckBoxAutoClear().
		this.checkBoxAutoClear = new MLJCheckBox("autoClearFields");
		this.checkBoxAutoClear.setOpaque(false);
		this.checkBoxAutoClear.setSelected(true);
		this.buttonNotenblattGenerieren = new MLJButton("notenblattGenerieren", KeyEvent.VK_G);
		this.actionListenerGenerateNotenblatt = new GenerateNotenblattActionListener(this);
		this.buttonNotenblattGenerieren.addActionListener(actionListenerGenerateNotenblatt);
		this.buttonClose = new CloseButton();
		
		this.comboBoxModul.setName("comboBoxModul");
		this.comboBoxModul.addItemListener(itemListenerLoadPruefungen);
		
		// The outer light gray line frames the grade, and the inner empty border adds 12 px on the
		// left so the text does not touch the line.
		this.labelModulnote.setBorder(new CompoundBorder(borderModulnote, paddingModulnote));
		this.labelModulnote.setFont(fontModulnote);
		
		// Each field's default document is replaced by a FixedSizeDocument, sized 100 for the
		// single-line fields and 500 for the remark area.
		this.textFieldLBVBeurteilung.setDocument(new FixedSizeDocument(100));
		this.textFieldKursdaten.setDocument(new FixedSizeDocument(100));
		this.textFieldKurstleiterin.setDocument(new FixedSizeDocument(100));
		this.textAreaBemerkung.setDocument(new FixedSizeDocument(500));
		// Wrapping at word boundaries keeps long remarks inside the width of the scroll pane.
		this.textAreaBemerkung.setLineWrap(true);
		this.textAreaBemerkung.setWrapStyleWord(true);
		
		this.buttonPanel.setLayout(buttonPanelLayout);
		this.buttonPanel.setOpaque(false);
		this.buttonPanel.add(buttonNotenblattGenerieren, "3,1");
		this.buttonPanel.add(buttonClose, "5,1");
		
		this.setLayout(mainPanelLayout);
		// TableLayout constraints read "column,row", so labels go into column 1 and inputs into
		// column 3.
		this.add(labelLernender, "1,1");
		this.add(comboBoxLernender, "3,1");
		
		this.add(labelModul, "1,3");
		this.add(comboBoxModul, "3,3");
		this.add(labelModulnote, "3,5");
		
		this.add(labelLBVBeurteilung, "1,7");
		this.add(textFieldLBVBeurteilung, "3,7");
		
		this.add(labelKursdaten, "1,9");
		this.add(textFieldKursdaten, "3,9");
		
		this.add(labelKurstleiterin, "1,11");
		this.add(textFieldKurstleiterin, "3,11");
		
		// "1,13,3,13" spans columns 1 to 3, so the panel covers the label and input columns
		// together.
		this.add(panelGesamteindruck, "1,13,3,13");
		
		this.add(labelBemerkung, "1,15");
		// Spans rows 15 to 17, so the remark area also takes the height of fill row 17.
		this.add(scrollPaneBemerkung, "3,15,3,17");
		
		// Button-Panel
		this.add(buttonPanel, "1,19,3,19");
		
		// The instance is not stored; only its construction with this panel matters here.
		new EscapeAndF1Event(this);
		
		// Created up front because update() calls setCompanies, setFilialen and setFachrichtung on
		// this object before any sheet has been built, and would otherwise fail on null.
		this.notenblatt = new Notenblatt();
		// Input fields start disabled. This class never passes true to enableFields, so enabling
		// is up to outside callers.
		this.enableFields(false);
		
		DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), "UekNotenblattMainPanel wurde geladen.", null);
	}
	
	/**
	 * Aktiviert oder deaktiviert die Eingabefelder.
	 * 
	 * @param activate true, um die Felder zu aktivieren, false um die Felder zu deaktivieren
	 */
	public void enableFields(boolean activate) {
		// The labels and inputs follow the flag together. Only the remark area is explicitly
		// painted gray (240,240,240) when disabling; the text fields keep whatever background they
		// had.
		this.labelLBVBeurteilung.setEnabled(activate);
		this.textFieldLBVBeurteilung.setEnabled(activate);
		
		this.labelKursdaten.setEnabled(activate);
		this.textFieldKursdaten.setEnabled(activate);
		
		this.labelKurstleiterin.setEnabled(activate);
		this.textFieldKurstleiterin.setEnabled(activate);
		
		this.panelGesamteindruck.setEnabled(activate);
		
		this.labelBemerkung.setEnabled(activate);
		this.textAreaBemerkung.setEnabled(activate);
		this.scrollPaneBemerkung.setEnabled(activate);
		
		// When enabling, all four inputs get the panel background, which also clears any earlier
		// invalid-field highlight.
		if (activate) {
			this.textFieldLBVBeurteilung.setBackground(DaldaDexColor.PANEL_BACKGROUND);
			this.textFieldKursdaten.setBackground(DaldaDexColor.PANEL_BACKGROUND);
			this.textFieldKurstleiterin.setBackground(DaldaDexColor.PANEL_BACKGROUND);
			this.textAreaBemerkung.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		}
		else {
			this.textAreaBemerkung.setBackground(new Color(240, 240, 240));
		}
	}
	
	/**
	 * Leert die Eingabefelder und setzt den Gesamteindruck zur&uuml;ck.
	 */
	public void clearFields() {
		// Leaves the two combo boxes, the module grade label and the stored server lists
		// untouched, so the next sheet can reuse the same selection.
		this.textFieldLBVBeurteilung.setText("");
		this.textFieldKursdaten.setText("");
		this.textFieldKurstleiterin.setText("");
		this.textAreaBemerkung.setText("");
		// Resets all three Gesamteindruck slider values to 1.
		this.panelGesamteindruck.setSliderValues(1, 1, 1);
	}
	
	/**
	 * Setzt wieder die normale Hintergrundfarbe bei den Feldern.
	 */
	public void unmarkInvalidFields() {
		// The restored background depends on the enabled state: enabled fields get the panel
		// background and disabled ones gray (240,240,240). The remark area is not handled because
		// markInvalidFields never colours it.
		if (this.textFieldLBVBeurteilung.isEnabled()) {
			this.textFieldLBVBeurteilung.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		}
		else {
			this.textFieldLBVBeurteilung.setBackground(new Color(240, 240, 240));
		}
		
		if (this.textFieldKursdaten.isEnabled()) {
			this.textFieldKursdaten.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		}
		else {
			this.textFieldKursdaten.setBackground(new Color(240, 240, 240));
		}
		
		if (this.textFieldKurstleiterin.isEnabled()) {
			this.textFieldKurstleiterin.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		}
		else {
			this.textFieldKurstleiterin.setBackground(new Color(240, 240, 240));
		}
	}
	
	/**
	 * Markiert die Felder, die unzul&auml;ssige Daten enthalten.
	 * 
	 * @param exception Exception f&uuml;r invalide Felder
	 */
	public void markInvalidFields(XSOSValidationException exception) {
		// Clears old highlights first, so a field that was corrected since the last attempt does
		// not stay marked.
		this.unmarkInvalidFields();
		
		// Matches invalid field names against "lbvBeurteilung", "kursdaten" and "kursleiterin";
		// any other name leaves the form unchanged.
		for (InvalidField actualInvalidField : exception.getInvalidFields()) {
			String invalidFieldName = actualInvalidField.getInvalidField();
			if (invalidFieldName.equals("lbvBeurteilung")) {
				this.textFieldLBVBeurteilung.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
			}
			else if (invalidFieldName.equals("kursdaten")) {
				this.textFieldKursdaten.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
			}
			else if (invalidFieldName.equals("kursleiterin")) {
				this.textFieldKurstleiterin.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
			}
		}
	}
	
	public void showValidationErrorMessage(XSOSValidationException exception) {
		// ValidationUtils builds the message text from the exception, and it is shown as a modal
		// warning with a translated title.
		String errorMessage = ValidationUtils.prepareErrorDialogMessage(exception);
		JOptionPane.showMessageDialog(this, errorMessage, LangLoader.getTranslation("validationError"), JOptionPane.WARNING_MESSAGE);
	}
	
	/**
	 * Erzeugt ein Notenblatt aus den aktuellen Eingaben und den vom Server erhaltenen Daten.
	 */
	public Notenblatt getNotenblattData() {
		// Builds a fresh sheet on each call. The selected items are cast to Apprentice and
		// Modulelement, and an empty selection yields null. Server lists are passed as the stored
		// references and stay null until update() has received them. allPerson is not included;
		// the course leader comes from the text field.
		Notenblatt notenblattToGenerate = new Notenblatt();
		notenblattToGenerate.setApprentice((Apprentice) this.comboBoxLernender.getSelectedItem());
		notenblattToGenerate.setCompanies(this.allCompany);
		notenblattToGenerate.setFilialen(this.allFiliale);
		notenblattToGenerate.setModulelement((Modulelement) this.comboBoxModul.getSelectedItem());
		notenblattToGenerate.setFachrichtung(fachrichtung);
		
		notenblattToGenerate.setBeurteilungLBV(this.textFieldLBVBeurteilung.getText());
		notenblattToGenerate.setKursdaten(this.textFieldKursdaten.getText());
		notenblattToGenerate.setPruefungen(this.allPruefung);
		notenblattToGenerate.setKursleiter(this.textFieldKurstleiterin.getText());
		// The overall impression is taken from the slider values as they are at this moment.
		notenblattToGenerate.setGesamteindruck(this.panelGesamteindruck.getSliderValues());
		notenblattToGenerate.setBemerkung(this.textAreaBemerkung.getText());
		return notenblattToGenerate;
	}

	/*
	 * Getters/Setters
	 */
	public LernendeSearchComboBox getComboBoxLernender() {
		return comboBoxLernender;
	}

	/**
	 * Only the field is replaced; the panel's layout and any listener keep referring to the
	 * component created in the constructor.
	 */
	public void setComboBoxLernender(LernendeSearchComboBox comboBoxLernender) {
		this.comboBoxLernender = comboBoxLernender;
	}

	public ModulElementComboBox getComboBoxModul() {
		return comboBoxModul;
	}

	/**
	 * As with the apprentice box, the box added to the layout and given itemListenerLoadPruefungen
	 * stays the constructor's instance.
	 */
	public void setComboBoxModul(ModulElementComboBox comboBoxModul) {
		this.comboBoxModul = comboBoxModul;
	}

	public JLabel getLabelModulnote() {
		return labelModulnote;
	}

	public void setLabelModulnote(JLabel labelModulnote) {
		this.labelModulnote = labelModulnote;
	}

	public JTextField getTextFieldLBVBeurteilung() {
		return textFieldLBVBeurteilung;
	}

	public void setTextFieldLBVBeurteilung(JTextField textFieldLBVBeurteilung) {
		this.textFieldLBVBeurteilung = textFieldLBVBeurteilung;
	}

	public JTextField getTextFieldKursdaten() {
		return textFieldKursdaten;
	}

	public void setTextFieldKursdaten(JTextField textFieldKursdaten) {
		this.textFieldKursdaten = textFieldKursdaten;
	}

	public JTextField getTextFieldKurstleiterin() {
		return textFieldKurstleiterin;
	}

	public void setTextFieldKurstleiterin(JTextField textFieldKurstleiterin) {
		this.textFieldKurstleiterin = textFieldKurstleiterin;
	}

	public JTextArea getTextAreaBemerkung() {
		return textAreaBemerkung;
	}

	public void setTextAreaBemerkung(JTextArea textAreaBemerkung) {
		this.textAreaBemerkung = textAreaBemerkung;
	}

	public MLJCheckBox getCheckBoxAutoClear() {
		return checkBoxAutoClear;
	}

	public void setCheckBoxAutoClear(MLJCheckBox checkBoxAutoClear) {
		this.checkBoxAutoClear = checkBoxAutoClear;
	}
	
	public Vector<Pruefung> getAllPruefung() {
		return allPruefung;
	}

	/**
	 * Unlike the exam branch in update(), this does not recompute the module grade label.
	 */
	public void setAllPruefung(Vector<Pruefung> allPruefung) {
		this.allPruefung = allPruefung;
	}

	public Vector<Person> getAllPerson() {
		return allPerson;
	}

	public void setAllPerson(Vector<Person> allPerson) {
		this.allPerson = allPerson;
	}

	@Override
	public void setData(Object dataFromServer) {
		// Keine Funktion, die Daten kommen einzeln über die Observer-Methode update()
	}

	/**
	 * Nimmt Objekte entgegen und setzt dann anhand der Objektart die zugehörigen Attribut-Variablen.
	 */
	@Override
	public void update(Observable observableObject, Object objectFromServer) {
		// Only Vectors sent by a UekNotenblattManager are handled; anything else is ignored. The
		// calling thread waits 60 ms first, and if interrupted it logs at INFO and carries on.
		if (objectFromServer instanceof Vector && observableObject instanceof UekNotenblattManager) {
			try {
				Thread.sleep(60);
			} catch (InterruptedException e) {
				DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "Thread.sleep() wurde abbgebrochen.", e);
			}
			
			// Raw cast: the type is decided by the first element only, and the remaining elements
			// are not checked.
			Vector<Object> objectFromServerList = (Vector) objectFromServer;
			if (! objectFromServerList.isEmpty()) {
				if (objectFromServerList.get(0) instanceof Pruefung) {
					this.allPruefung = (Vector<Pruefung>) objectFromServer;
					// The grade comes from UekNotenblattUtils.getModulnote and is shown via
					// Double.toString, so a grade of 5 appears as "5.0".
					this.labelModulnote.setText(LangLoader.getTranslation("modulnote") + ": " + Double.toString(UekNotenblattUtils.getModulnote(this.allPruefung)));
				}
				else if (objectFromServerList.get(0) instanceof Person) {
					this.allPerson = (Vector<Person>) objectFromServer;
					// The first person's names overwrite whatever was typed into the course leader
					// field; the others stay only in allPerson.
					this.textFieldKurstleiterin.setText(this.allPerson.get(0).getNames());
				}
				else if (objectFromServerList.get(0) instanceof Company) {
					this.allCompany = (Vector<Company>) objectFromServer;
					this.notenblatt.setCompanies(allCompany);
				}
				else if (objectFromServerList.get(0) instanceof Filiale) {
					this.allFiliale = (Vector<Filiale>) objectFromServer;
					this.notenblatt.setFilialen(this.allFiliale);
				}
				else if (objectFromServerList.get(0) instanceof Fachrichtung) {
					// Only the first Fachrichtung of the list is kept.
					this.fachrichtung = ((Vector<Fachrichtung>) objectFromServer).get(0);
					this.notenblatt.setFachrichtung(this.fachrichtung);
				}
				
				// Runs after every non-empty Vector, even when the first element matched no
				// branch. The sheet then reflects the current inputs and selections, which makes
				// the setter calls on the old notenblatt above short-lived.
				this.notenblatt = getNotenblattData();
			}
			else {
				// Leere Liste: keine Modulnote vorhanden
				this.labelModulnote.setText(LangLoader.getTranslation("modulnote") + ": -");
			}
		}
	}

	@Override
	public String getID() {
        return "002-041-001";
	}

	@Override
	public String getModuleName() {
        return "\u00fcK Notenblatt";
	}

	@Override
	public String getDescription() {
        return "Hier k\u00f6nnen \u00fcK Notenbl\u00e4tter f\u00fcr Lernende generiert werden.";
	}

	@Override
	public boolean isPrintable(int printTyp) {
		// Only print type 0 is supported.
		if (printTyp == 0) {
			return true;
		}
		else {
			return false;
		}
	}

	@Override
	public Printer getPrinter(int printTyp) {
		if (printTyp == 0) {
			try {
				// The sheet is rebuilt from the current inputs, so edits made after the last
				// update() are included.
				this.notenblatt = this.getNotenblattData();
				// The validator checks the sheet in its constructor and throws
				// UekNotenblattValidationException on bad data; the object itself is never used.
				@SuppressWarnings("unused")
				UekNotenblattValidator validator = new UekNotenblattValidator(notenblatt);
				// Wird nur erreicht, wenn die Validierung keinen Fehler geworfen hat
				this.unmarkInvalidFields();
				return new UekNotenblattPDFPrinter(notenblatt);
			} catch (UekNotenblattValidationException e) {
				this.markInvalidFields(e);
				this.showValidationErrorMessage(e);
			} catch (Exception e) {
				// Any other failure is logged at ERROR and, like a validation error, ends with
				// null, so callers must handle a null printer.
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), e.getMessage(), e);
			}
		}
		return null;
	}
	
	@Override
	public void load() {
		// The listener is attached only after load() returns, so item events fired synchronously
		// while the list fills do not reach it. Each call to load() adds one more listener
		// instance.
		this.comboBoxLernender.load();
		this.itemListenerLoadModule = new LoadModuleOfLernenderItemListener(this);
		this.comboBoxLernender.addItemListener(itemListenerLoadModule);
	}
}
