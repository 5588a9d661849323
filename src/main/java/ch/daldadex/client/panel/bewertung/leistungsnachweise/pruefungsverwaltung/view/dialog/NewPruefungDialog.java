/*
 * Runs a modal Swing dialog for creating a new exam record (Pruefung) or editing an existing one.
 * The constructor prepares the layouts and the module element combo box. loadModulelementComboBox
 * then passes the combo box an Observer. When that Observer's update runs, it preselects a module
 * element from the tree selection and either shows a warning or builds the form, fills it from the
 * exam being edited and shows the dialog. getPruefungToCreate, markInvalidFields and
 * unmarkInvalidFields read or recolour widgets that only exist after buildGUI, so they must not be
 * called before the dialog has been shown.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.view.dialog;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.modulelementComboBox.ModulElementComboBox;
import ch.daldadex.client.gui.modulelementComboBox.ModulElementComboBoxModel;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.event.CancelPruefungActionListener;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.event.CreatePruefungActionListener;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.utils.ModulPruefungenTreeNode;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.view.PruefungsverwaltungMainPanel;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.CancelButton;
import ch.daldadex.together.gui.defaultButton.SaveButton;
import ch.daldadex.together.gui.time.DateFieldPanel;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJCheckBox;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.net.exception.XSOSValidationException;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.utils.FixedSizeDocument;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.utils.ValidationUtils;
import ch.daldadex.together.xsos.manipulateXSOS.Pruefung;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;

public class NewPruefungDialog extends MLJDialog implements TableLayoutBorderSize {

	private JPanel formPanel, buttonPanel;

	private TableLayout pruefungErfassenDialogTableLayout, formPanelTableLayout, buttonPanelLayout;

	private MLJLabel labelModul;
	private ModulElementComboBox comboBoxModulelement;
	
	private MLJLabel labelPruefungsname;
	private JTextField textFieldPruefungsname;
	
	private MLJLabel labelNote;
	private JSpinner spinnerNote;
	
	private MLJLabel labelDatum;
	private DateFieldPanel dateFieldPanel;
	
	private MLJLabel labelGewichtung;
	private JSpinner spinnerGewichtung;
	private MLJCheckBox checkBoxWiederholungspruefung;
	private MLJCheckBox checkBoxabschlusspruefung;
	
	private MLJLabel labelBemerkungen;
	private JTextArea textAreaBemerkungen;
	private JScrollPane scrollPaneBemerkungen;
	
	private SaveButton buttonSave;
	private CancelButton buttonCancel;

	private CreatePruefungActionListener createPruefungActionListener;
	private CancelPruefungActionListener cancelPruefungActionListener;

	private SpinnerNumberModel noteSpinnerModel;
	private SpinnerNumberModel gewichtungSpinnerModel;

	private PruefungsverwaltungMainPanel mainPanel;
	private ModulPruefungenTreeNode selectedNode;
	private Pruefung pruefungToUpdate;
	
	private MainFrame motherFrame;

	/**
	 * Der Dialog zum Erstellen bzw. zum Updateen einer Pruefung
	 * 
	 * @param motherFrame Das MainFrame der Applikation
	 * @param mainPanel Das Hauptpanel der Pruefungsverwaltung
	 * @param title Der Titel des Dialogs.
	 * @param pruefungToUpdate Die Pruefung, welche uebergeben wurde bei einem Update.
	 */
	public NewPruefungDialog(MainFrame motherFrame, PruefungsverwaltungMainPanel mainPanel, String title, Pruefung pruefungToUpdate) {
		super(motherFrame, title);
		
		this.mainPanel = mainPanel;
		this.motherFrame = motherFrame;
		
		// When null is passed, the field keeps its default null, and every later check reads that
		// as create mode rather than edit mode.
		if(pruefungToUpdate != null) {
			this.pruefungToUpdate = pruefungToUpdate;
		}
		
		// In TableLayout a value of -1 is FILL and positive values are pixels. The dialog has one
		// filling column between 4px borders, a filling row for the form and a 22px row for the
		// buttons.
		double[][] pruefungErfassenDialogSize =	{{4L, -1L, 4L}, {4L, -1L, 6L, 22L, 8L}};
		// Columns 1, 3, 9 and 11 hold labels and fields, and column 5 fills the remaining width.
		// Odd rows 1 to 15 and row 19 are 22px high, while row 17 fills, so the remarks area can
		// take the leftover height.
		double[][] formPanelSize = 				{{4L, 100L, 6L, 140L, 6L, -1L, 6L, 0L, 6L, 100L, 6L, 100L, 4L}, {4L, 22L, 6L, 22L, 6L, 22L, 6L, 22L, 6L, 22L, 6L, 22L, 6L, 22L, 6L, 22L, 6L, -1L, 6L, 22L, 8L}};
		// The filling column 1 pushes the two 100px buttons in columns 3 and 5 to the right edge.
		double[][] buttonPanelSize = 			{{4L, -1L, 6L, 100L, 6L, 100L, 4L}, {0L, 22L, 8L}};

		pruefungErfassenDialogTableLayout = new TableLayout(pruefungErfassenDialogSize);
		formPanelTableLayout = new TableLayout(formPanelSize);
		buttonPanelLayout = new TableLayout(buttonPanelSize); 

		formPanel = new JPanel();
		buttonPanel = new JPanel();

		// Only the module label and combo box are created here, because the combo box must exist
		// for loadModulelementComboBox before buildGUI creates the other widgets.
		labelModul = new MLJLabel("moduleLabel");
		comboBoxModulelement = new ModulElementComboBox(motherFrame);
	}
	
	/**
	 * Laedt alle notwendigen Daten, um die Panels darstellen zu koennen
	 */
	public void loadModulelementComboBox() {
		// Loads the module elements for the logged-in user's account ID and the semester shown in
		// the semester spinner. That spinner value is cast to String, so the spinner must hold
		// strings.
		comboBoxModulelement.load(motherFrame.getConnection().getUserAccount().getID(), false, (String) mainPanel.getModulPruefungenPanel().getSpinnerSemester().getValue(),
		new Observer() {
			
			@Override
			public void update(Observable arg0, Object arg1) {
				// Preselection runs before the count check, so it works on whatever items the load
				// produced.
				preselectModulelement();
				
				// The warning only applies in create mode, which is detected by comparing the
				// title with the translated "updateExam" text. In that case the GUI is never built
				// and the dialog is never shown. In edit mode an empty list still continues, and
				// setPruefungToUpdate then adds the exam's own module element.
				if(comboBoxModulelement.getItemCount() <= 0 && !getTitle().equals(LangLoader.getTranslation("updateExam"))) {
					
					JOptionPane.showMessageDialog(NewPruefungDialog.this, 
							LangLoader.getTranslation("errorNoModule"),
							LangLoader.getTranslation("createNewExam"), 
							JOptionPane.WARNING_MESSAGE);
					
				} else {
					buildGUI();
					
					if(pruefungToUpdate != null) {
						// This must follow buildGUI, because setPruefungToUpdate writes into
						// widgets that buildGUI creates.
						setPruefungToUpdate(pruefungToUpdate);
					}
					
					// Because buildGUI made the dialog modal, this call blocks until the dialog is
					// closed.
					setVisible(true);
				}
			}
		});
	}
	
	/**
	 * Restores the normal background on the only two fields that markInvalidFields can highlight.
	 */
	public void unmarkInvalidFields() {
		textFieldPruefungsname.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		dateFieldPanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);
	}

	public void markInvalidFields(XSOSValidationException validationException) {
		// Clears highlights left over from an earlier failed attempt, so only the fields named in
		// this exception stay coloured.
		unmarkInvalidFields();

		// Only the names "pruefungsname" and "pruefungsdatum" are mapped to widgets; any other
		// invalid field gets no highlight.
		for(InvalidField invalidField : validationException.getInvalidFields()) {

			String invalidFieldName = invalidField.getInvalidField();

			if(invalidFieldName.equals("pruefungsname")) {
				textFieldPruefungsname.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
			} else if(invalidFieldName.equals("pruefungsdatum")) {
				dateFieldPanel.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
			}
		}
	}

	public void showValidationErrorMessage(XSOSValidationException validationException) {
		String errorMessage = ValidationUtils.prepareErrorDialogMessage(validationException);
		JOptionPane.showMessageDialog(this, errorMessage, LangLoader.getTranslation("validationError"), JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * Die vom User gemachten Angaben in eine Pruefung-Instanz umwandeln, um
	 * dieses dann Erstellen bzw. Updaten zu koennen
	 * 
	 * @return Die zu erstellende bzw. updatende Pruefung
	 */
	public Pruefung getPruefungToCreate() {
		Pruefung newPruefung = new Pruefung();

		/*
		 * Wenn es sich um eine zu aktualisierende Pruefung handelt, diese weiterverwenden
		 * Falls nicht, das im Spinner ausgewaehlte Semester uebernehmen
		 */
		if(pruefungToUpdate != null) {
			// In edit mode the passed-in instance is modified in place and returned, so the
			// caller's object changes even if saving later fails. The semester is not touched, so
			// an edited exam keeps its original semester.
			newPruefung = pruefungToUpdate;
		} else {
			newPruefung.setSemester(Integer.parseInt((String) mainPanel.getModulPruefungenPanel().getSpinnerSemester().getValue()));
		}
		
		if(comboBoxModulelement.getSelectedModulelement() != null) {
			newPruefung.setIdmodulelement(comboBoxModulelement.getSelectedModulelement().getID());
		} else {
			// With no selected module element, the ID is set to an empty string rather than left
			// unset.
			newPruefung.setIdmodulelement("");
		}

		newPruefung.setPruefungsname(textFieldPruefungsname.getText());
		// These casts hold because buildGUI gives both spinners SpinnerNumberModels built from
		// double values, so getValue returns a Double.
		newPruefung.setNote((Double) spinnerNote.getValue());
		// The date is stored as an SQL date string, and setPruefungToUpdate converts it back for
		// display with Utils.formatDateString.
		newPruefung.setPruefungsdatum(dateFieldPanel.getDateField().getSqlDateString());
		newPruefung.setGewichtung((Double) spinnerGewichtung.getValue());

		// Both flags are written from the checkboxes in every case, so unchecking a box clears a
		// flag that an edited exam had before.
		if(checkBoxWiederholungspruefung.isSelected()) {
			newPruefung.setIswiederholung(true);
		} else {
			newPruefung.setIswiederholung(false);
		}

		if(checkBoxabschlusspruefung.isSelected()) {
			newPruefung.setIssemesterprobe(true);
		} else {
			newPruefung.setIssemesterprobe(false);
		} 

		newPruefung.setBemerkung(textAreaBemerkungen.getText());

		return newPruefung;
	}

	/**
	 * Setzt eine Pruefung auf sich, um sie dann Updaten zu koennen.
	 * Dann wird sie gleich in der Textbox angezeigt, wie sie bis anhin war
	 * 
	 * @param pruefungToUpdate Die zu aktualisierende Pruefung
	 */
	public void setPruefungToUpdate(Pruefung pruefungToUpdate) {
		this.pruefungToUpdate = pruefungToUpdate;
		
		// Wenn die Liste der Dropdowns nicht leer ist, diese auswaehlen, welches bis anhin ausgewaehlt war
		if(comboBoxModulelement.getItemCount() > 0) {
			// A non-empty list stays selectable, and the exam's current module element is selected
			// by its ID.
			comboBoxModulelement.setEnabled(true);
			((ModulElementComboBoxModel) comboBoxModulelement.getModel()).setSelectedID(this.pruefungToUpdate.getIdmodulelement());
		} else {
			/*
			 * Falls die Liste leer ist, wird das Modulelement der Pruefung
			 * hinzugefuegt und die Auswahl deaktiviert
			 */
			comboBoxModulelement.setEnabled(false);
			((ModulElementComboBoxModel) comboBoxModulelement.getModel()).addElement(this.pruefungToUpdate.getModulelement());
		}

		textFieldPruefungsname.setText(this.pruefungToUpdate.getPruefungsname());
		spinnerNote.setValue(this.pruefungToUpdate.getNote());
		dateFieldPanel.getDateField().setText(Utils.formatDateString(this.pruefungToUpdate.getPruefungsdatum()));
		spinnerGewichtung.setValue(this.pruefungToUpdate.getGewichtung());

		// The flags are only ever set to true here. This is enough because buildGUI has just
		// created the checkboxes, and they start unchecked.
		if(this.pruefungToUpdate.getIswiederholung()) {
			checkBoxWiederholungspruefung.setSelected(true);
		}
		if(this.pruefungToUpdate.getIssemesterprobe()) {
			checkBoxabschlusspruefung.setSelected(true);
		}

		textAreaBemerkungen.setText(this.pruefungToUpdate.getBemerkung());
	}
	
	/**
	 * Anhand des vom User selektierten Knotens wird nun probiert, das Modulelement zu selektieren, welches im TreeNode
	 * angegeben ist.
	 */
	private void preselectModulelement() {
		// Uses the node last selected in the exams tree. When nothing is selected, the combo box
		// keeps its default selection.
		selectedNode = (ModulPruefungenTreeNode) mainPanel.getModulPruefungenPanel().getTreeModulPruefungen().getLastSelectedPathComponent();
		
		if (selectedNode != null) {
			// A node without its own module element falls back to its parent's module element.
			// This cast and call assume that the parent is a ModulPruefungenTreeNode that has one.
			if(selectedNode.getModulelement() != null) {
				((ModulElementComboBoxModel) comboBoxModulelement.getModel()).setSelectedID(selectedNode.getModulelement().getID());
			} else {
				((ModulElementComboBoxModel) comboBoxModulelement.getModel()).setSelectedID(((ModulPruefungenTreeNode) selectedNode.getParent()).getModulelement().getID());
			}
		}
	}

	private void buildGUI() {
		labelPruefungsname = new MLJLabel("pruefungsname");
		textFieldPruefungsname = new JTextField();
		// The text field's document is sized from the exam name attribute size that Pruefung
		// declares; the remarks area below is set up the same way.
		textFieldPruefungsname.setDocument(new FixedSizeDocument(Pruefung.getPruefungsnameAttributeSize()));

		labelNote = new MLJLabel("note");
		spinnerNote = new JSpinner();

		labelDatum = new MLJLabel("datum");
		dateFieldPanel = new DateFieldPanel();

		labelGewichtung = new MLJLabel("weighting");
		spinnerGewichtung = new JSpinner();
		checkBoxWiederholungspruefung = new MLJCheckBox("wiederholungspruefung");
		checkBoxabschlusspruefung = new MLJCheckBox("abschlusspr\u00fcfung");

		labelBemerkungen = new MLJLabel("remarks");
		textAreaBemerkungen = new JTextArea();
		textAreaBemerkungen.setDocument(new FixedSizeDocument(Pruefung.getBemerkungAttributeSize()));
		scrollPaneBemerkungen = new JScrollPane(textAreaBemerkungen);

		// Both listeners receive this dialog, and the save listener also receives the main panel.
		createPruefungActionListener = new CreatePruefungActionListener(mainPanel, this);
		cancelPruefungActionListener = new CancelPruefungActionListener(this);
		// Grade spinner: starts at 4.0, ranges from 1.0 to 6.0 and moves in steps of 0.1, so one
		// click up from 4.0 gives 4.1. Weighting spinner: starts at 100, ranges from 1 to 100 and
		// also moves in steps of 0.1.
		noteSpinnerModel = new SpinnerNumberModel(4d, 1d, 6d, 0.1d);
		gewichtungSpinnerModel = new SpinnerNumberModel(100d, 1d, 100d, 0.1d);

		buttonSave = new SaveButton(createPruefungActionListener);
		buttonCancel = new CancelButton(cancelPruefungActionListener);

		dateFieldPanel.setOpaque(false);
		spinnerNote.setModel(noteSpinnerModel);
		spinnerGewichtung.setModel(gewichtungSpinnerModel);
		checkBoxWiederholungspruefung.setOpaque(false);
		checkBoxabschlusspruefung.setOpaque(false);
		labelNote.setHorizontalAlignment(SwingConstants.RIGHT);
		textAreaBemerkungen.setLineWrap(true);
		textAreaBemerkungen.setWrapStyleWord(true);

		this.formPanel.setLayout(formPanelTableLayout);
		this.formPanel.setOpaque(false);
		// Constraints read as "column,row" or "column1,row1,column2,row2". The combo box spans
		// columns 3 to 5, which means the 140px column plus the filling column.
		this.formPanel.add(labelModul, "1,1");
		this.formPanel.add(comboBoxModulelement, "3,1,5,1");
		this.formPanel.add(labelPruefungsname, "1,5");
		this.formPanel.add(textFieldPruefungsname, "3,5,5,3");
		this.formPanel.add(labelNote, "9,5");
		this.formPanel.add(spinnerNote, "11,5");
		this.formPanel.add(labelDatum, "1,7");
		this.formPanel.add(dateFieldPanel, "3,7");
		this.formPanel.add(labelGewichtung, "1,9");
		this.formPanel.add(spinnerGewichtung, "3,9");
		this.formPanel.add(checkBoxWiederholungspruefung, "3,11,5,11");
		this.formPanel.add(checkBoxabschlusspruefung, "3,13,5,13");
		this.formPanel.add(labelBemerkungen, "1,15");
		// The remarks pane spans rows 15 to 17, and row 17 is the filling row, so the pane gets
		// all the vertical space left over.
		this.formPanel.add(scrollPaneBemerkungen, "3,15,5,17");
		

		this.buttonPanel.setLayout(buttonPanelLayout);
		this.buttonPanel.setOpaque(false);
		this.buttonPanel.add(buttonSave, "3,1");
		this.buttonPanel.add(buttonCancel, "5,1");

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setLayout(pruefungErfassenDialogTableLayout);
		this.add(formPanel ,"1,1");
		this.add(buttonPanel,"1,3");
		// The size is fixed and cannot be changed, so the filling rows and columns share out
		// exactly what remains of 600 by 400 pixels.
		setSize(600, 400);
		setResizable(false);
		// Modality is set here, before the load callback calls setVisible, so showing the dialog
		// blocks the caller.
		setModal(true);
		getContentPane().setBackground(Color.WHITE);
		setLocationRelativeTo(mainPanel);
	}
}
