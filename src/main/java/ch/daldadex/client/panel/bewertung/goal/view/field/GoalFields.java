/*
 * Builds a Swing form for one Leistungsziel and moves data between the form's widgets, a
 * Leistungsziel object and the server connection. The constructor lays out the widgets in a
 * TableLayout grid. getLeistungszielData reads the widgets into a fresh Leistungsziel. load and
 * loadExistingGoalsForComparison send flagged requests with this panel as the ConnectionReturn,
 * and setData stores the replies in existingLeistungsziele, which hasIdenticalNames searches.
 * currentLeistungsziel is shared state: it supplies the ID in getLeistungszielData and the
 * baseline in hasUnsavedChanges. markInvalidFields, unmarkAllFields and showErrorMessage report a
 * LeistungszielValidationException on the form.
 */
package ch.daldadex.client.panel.bewertung.goal.view.field;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.targetEducationComboBox.TargetEducationComboBox;
import ch.daldadex.client.gui.targetEducationComboBox.TargetEducationListModel;
import ch.daldadex.client.gui.termSpinner.TermSpinner;
import ch.daldadex.client.gui.termSpinner.TermSpinnerModel;
import ch.daldadex.client.gui.zielkompetenzComboBox.ZielKompetenzComboBox;
import ch.daldadex.client.gui.zielkompetenzComboBox.ZielKompetenzListModel;
import ch.daldadex.client.gui.zielkompetenzComboBox.ZielKompetenzRenderer;
import ch.daldadex.client.panel.bewertung.goal.exception.LeistungszielValidationException;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.ml.component.MLJRadioButton;
import ch.daldadex.together.ml.component.MLJTextArea;
import ch.daldadex.together.ml.component.MLJTextField;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.manipulateXSOS.Leistungsziel;
import ch.daldadex.together.xsos.manipulateXSOS.Targeteducation;
import ch.daldadex.together.xsos.manipulateXSOS.Zielkompetenz;
import ch.daldadex.together.xsos.tableDefinition.LehrlingleistungszielTableDefinition;
import ch.daldadex.together.xsos.tableDefinition.LeistungszielTableDefinition;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

import org.apache.log4j.Priority;

/**
 * Implements the two table-definition interfaces and DaldaDexColor only for their constants, such
 * as PANEL_BACKGROUND and JTEXTCOMPONENT_EMPTY_BACKGROUND used when marking fields.
 */
public class GoalFields extends DaldaDexPanel implements ConnectionReturn, DaldaDexColor,LehrlingleistungszielTableDefinition,LeistungszielTableDefinition {
	/**
	 * Grid of 15 columns and 17 rows; every add call below addresses its cells as "column, row" or
	 * "col1, row1, col2, row2".
	 */
	private TableLayout layout;
	
	//MLJLabels 
	protected MLJLabel labelApprentice;
	protected MLJLabel labelGroup;
	private MLJLabel labelGoalTarget;
	
	//Radio Buttons
	private ButtonGroup buttonGroupTarget;
	/**
	 * The three target buttons share buttonGroupTarget, so exactly one is selected at a time, and
	 * getLeistungszielData derives the two target flags from them.
	 */
	private MLJRadioButton radioButtonTargetAll;
	private MLJRadioButton radioButtonTargetIndividual;
	private MLJRadioButton radioButtonTargetGroup;
	
	private MLJLabel labelTerm;
	private TermSpinner spinnerTerm;
	
	//ComboBox Zielausbildung
	private MLJLabel labelTargetEducation;
	private TargetEducationComboBox comboBoxTargetEducation;
	
	//Combobox Zielkompetenz
	private MLJLabel labelZielKompetenz;
	private ZielKompetenzComboBox comboBoxZielKompetenz;
	
	//Textfelder für Leistungsziel Titel
	private MLJLabel labelGoalTitle;
	private MLJTextField textFieldGoalTitle;
	
	//Textbereich für ein Leistungsziel
	private MLJLabel labelGoalNotes;
	private MLJTextArea textAreaGoalNotes;
	
	//Referenz auf das Leistungsziel im Modus "Bearbeiten"
	private Leistungsziel currentLeistungsziel;
	
	// Alle Leistungsziele
	protected Vector<Leistungsziel> existingLeistungsziele;
	
	//ScrollPane für TextAreaNoten
	private JScrollPane scrollPaneNotes;
	
	/**
	 * Protected so the close button row can be reached from outside this class; it occupies grid
	 * cells 10 to 13 of row 15.
	 */
	protected DaldaDexPanel buttonPanel;	//Panel für die Schliessenbuttons von allen Fenstern
	protected CloseButton closeButton;

	/**
	 * The null check runs only after super(motherFrame) has finished, so the superclass
	 * constructor sees the null frame first; the exception is logged at WARN before it is thrown.
	 */
	public GoalFields(MainFrame motherFrame) {
		super(motherFrame);
		if (motherFrame == null) {
			NullPointerException nullPointerException = new NullPointerException("Das übergebene MainFrame war null.");
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Das übergebene MainFrame war null.", nullPointerException);
			throw nullPointerException;
		}
		// Starts empty so hasIdenticalNames can run before any server reply has arrived.
		existingLeistungsziele = new Vector<Leistungsziel>();
		
		// Columns and rows alternate fixed content and gap widths, with 4 px outer margins. Column
		// 6 and column 13 are FILL, so both halves of the form stretch horizontally. Row 11 is
		// FILL, so extra height goes to the notes area, which spans rows 9 to 13.
		double[][] sizes = {{4, 100, 6, 100,6, 100, TableLayout.FILL, 30, 100, 6, 100, 6, 100, TableLayout.FILL, 4}, 
				            {4, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, TableLayout.FILL, 6, 22, 6, 22, 8}};
		
		this.layout = new TableLayout(sizes);
		setLayout(layout);
				
		this.labelApprentice = new MLJLabel("apprentice");
		
		this.labelGroup = new MLJLabel("group");
		
		this.labelGoalTarget = new MLJLabel("targetFor");
		
		this.buttonGroupTarget = new ButtonGroup();
		this.radioButtonTargetAll = new MLJRadioButton("allApprentices");
		// Preselecting "all" means a fresh form yields a goal that is neither individual nor
		// group.
		this.radioButtonTargetAll.setSelected(true);
		this.radioButtonTargetIndividual = new MLJRadioButton("individualPerson");
		this.radioButtonTargetGroup = new MLJRadioButton("group");
		
		this.buttonGroupTarget.add(radioButtonTargetAll);
		this.buttonGroupTarget.add(radioButtonTargetIndividual);
		this.buttonGroupTarget.add(radioButtonTargetGroup);
		
		this.labelTerm = new MLJLabel("term");
		
		this.spinnerTerm = new TermSpinner();
		
		this.labelTargetEducation = new MLJLabel("targetEducation");
		
		this.comboBoxTargetEducation =  new TargetEducationComboBox(motherFrame);
		
		this.labelZielKompetenz = new MLJLabel("targetCompetence");
		
		this.comboBoxZielKompetenz = new ZielKompetenzComboBox(motherFrame);
		
		this.labelGoalTitle = new MLJLabel("TBLgoalTitle");
		this.textFieldGoalTitle = new MLJTextField();
		// Registers the title field with the inherited field control, together with the title
		// column's attribute size; valuesValid later runs that control through actionFieldControl.
		addFieldControl(textFieldGoalTitle, Leistungsziel.getLeistungszieltitelAttributeSize(), true);
		
		
		this.labelGoalNotes = new MLJLabel("goalNotes");
		this.textAreaGoalNotes = new MLJTextArea();		
		this.textAreaGoalNotes.setToolTipTextKey("smart");
		this.textAreaGoalNotes.setLineWrap(true);
		this.textAreaGoalNotes.setWrapStyleWord(true);
		addFieldControl(textAreaGoalNotes, Leistungsziel.getLeistungszielbemerkungAttributeSize(), true);
		
		// The scroll pane, not the text area, is placed in the grid, so the area scrolls once the
		// notes exceed the FILL row's height.
		this.scrollPaneNotes = new JScrollPane(textAreaGoalNotes);
				
		add(this.labelApprentice, "1, 3");
				
		add(this.labelGoalTarget,"1, 1");
		
		// The radio buttons get their own three-column grid, so their spacing is independent of
		// the main grid's columns.
		DaldaDexPanel radioPanel = new DaldaDexPanel(motherFrame);
		double[][] sizesRadioPanel = {{100,6, 100, 6, 100, TableLayout.FILL},{22}};
		radioPanel.setLayout(new TableLayout(sizesRadioPanel));
		
		radioPanel.add(this.radioButtonTargetAll, "0, 0");
		radioPanel.add(this.radioButtonTargetGroup,"2, 0");
		radioPanel.add(this.radioButtonTargetIndividual,"4, 0");
					
		// Spans main columns 3 to 12 of row 1, to the right of the "targetFor" label.
		add(radioPanel,"3, 1, 12, 1");
		
		add(this.labelTerm,"1, 5");
		add(this.spinnerTerm,"3, 5, 6, 5");
		
		add(this.labelTargetEducation,"8, 5");
		add(this.comboBoxTargetEducation,"10, 5, 13, 5");
		
		add(this.labelZielKompetenz,"8, 7");
		add(this.comboBoxZielKompetenz,"10, 7, 13, 7");
		
		add(this.labelGroup,"8, 3");
		
		add(this.labelGoalTitle,"1, 7");
		
		add(this.textFieldGoalTitle,"3, 7, 6, 7");
		
		add(this.labelGoalNotes,"1, 9");
		
		// The rectangle from cell 3,9 to cell 13,13 covers rows 9, 10, 11, 12 and 13, so the notes
		// area takes in the stretching row 11.
		add(this.scrollPaneNotes,"3, 9, 13, 13");
		
		//Panel für Schliessenbutton zusammenbauen
		this.buttonPanel = new DaldaDexPanel(motherFrame);
		// The leading FILL column pushes the 100 px button cells to the right edge. The close
		// button uses cell 3, and cell 1 stays empty.
		double[][] sizesButtonPanel = {{TableLayout.FILL,100,6,100,4},{22}};
		this.buttonPanel.setLayout(new TableLayout(sizesButtonPanel));

		this.closeButton = new CloseButton();
		this.buttonPanel.add(this.closeButton, "3, 0");
		
		add(this.buttonPanel,"10, 15, 13, 15");
	}
	
	/**
	 * Returns a new object on every call, so two calls on an unchanged form give two separate
	 * instances; hasUnsavedChanges relies on Leistungsziel.equals to compare them.
	 */
	public Leistungsziel getLeistungszielData() {
		Leistungsziel tempLeistungsziel = new Leistungsziel();


		tempLeistungsziel.setLeistungszieltitel(this.textFieldGoalTitle.getText());
		tempLeistungsziel.setLeistungszielbemerkung(this.textAreaGoalNotes.getText());

		// Assumes the spinner's model is a TermSpinnerModel; any other model type would cause a
		// ClassCastException here.
		TermSpinnerModel spinnerModel = (TermSpinnerModel) spinnerTerm.getModel();
		Integer spinnerTermValue = spinnerModel.getNumber();
		tempLeistungsziel.setSemester(spinnerTermValue);

		TargetEducationListModel model = (TargetEducationListModel) this.comboBoxTargetEducation.getModel();
		tempLeistungsziel.setIdzielausbildung(model.getSelectedTypeID());
		// The education and the competence are each stored twice, as the ID from the list model
		// and as the selected item object.
		tempLeistungsziel.setZielAusbildung((Targeteducation)model.getSelectedItem());
		
		ZielKompetenzListModel zielModel = (ZielKompetenzListModel) this.comboBoxZielKompetenz.getModel();
		int idZielKompetenz =  zielModel.getSelectedTypeID();
		tempLeistungsziel.setIdzielkompetenz(idZielKompetenz);
		tempLeistungsziel.setZielKompetenz((Zielkompetenz)zielModel.getSelectedItem());
		
		// With "all" selected, both flags end up false. With "individual", individual is true and
		// group is false.
		tempLeistungsziel.setIstindividuellesziel(radioButtonTargetIndividual.isSelected());
		tempLeistungsziel.setIstgruppenziel(radioButtonTargetGroup.isSelected());
		
		// For non-group goals idgruppe is cleared explicitly. For group goals this method sets no
		// group ID, so the field keeps whatever the new Leistungsziel starts with.
		if (!tempLeistungsziel.getIstgruppenziel()) {
			tempLeistungsziel.setIdgruppe(null);
		}
		
		// In edit mode the edited goal's ID is kept. Otherwise "-1" marks a goal that has not yet
		// been stored.
		if (currentLeistungsziel != null) {
			tempLeistungsziel.setID(currentLeistungsziel.getID());				
		} else {
			tempLeistungsziel.setID("-1");	// Neues Leistungsziel ohne gespeicherte ID
		}
		
		return tempLeistungsziel;
	}
	
	/**
	 * Result comes entirely from the inherited actionFieldControl over the fields registered with
	 * addFieldControl.
	 */
	public boolean valuesValid() {
		if (!super.actionFieldControl()) {
			return false;
		}
		return true;
	}
	
	/**
	 * Prüft ob der Titel des übergebenen Leistungsziels schon für ein Leistungsziel vergeben wurde
	 * @param ziel Leistungsziel, dessen Titel geprüft wird
	 * @return true, wenn es schon ein Leistungsziel mit diesem Titel gibt, ansonsten false.
	 */
	public boolean hasIdenticalNames(Leistungsziel ziel) {
		// Compares against every stored goal without regard to case. For example, "Löten" matches
		// an existing "löten" and returns true at the first hit. An empty list always gives false.
		String compTitle = ziel.getLeistungszieltitel();
		Iterator<Leistungsziel> iter = existingLeistungsziele.iterator();
		while(iter.hasNext()) {
			Leistungsziel leistungsziel = iter.next();
			String currTitle = leistungsziel.getLeistungszieltitel();
			
				if(currTitle.equalsIgnoreCase(compTitle)) {
					return true;
				}
		}
		return false;
	}
	
	@Override
	public void setData(Object data) {
		// Handles only Leistungsziel replies carrying one of the two request flags. Any other
		// object or flag is ignored and leaves the list untouched.
		if (data instanceof Leistungsziel) {
			Leistungsziel ziel = (Leistungsziel)data;
			if (ziel.getFlag() == XSOS.GET_FLAG) {
				// An empty getObjects() means the reply itself is a single goal, so it is appended
				// to the current list.
				if (ziel.getObjects().isEmpty()) {
					existingLeistungsziele.add(ziel);
				} else {
					// Replaces the list reference with the reply's list, dropping anything
					// appended earlier; getZiele callers holding the old Vector will not see the
					// new data.
					existingLeistungsziele=ziel.getObjects();
				}
			} else if (ziel.getFlag() == Leistungsziel.GET_FOR_COMPARISON_FLAG) {
				if (ziel.getObjects().isEmpty()) {
					existingLeistungsziele.add(ziel);
				} else {
					existingLeistungsziele=ziel.getObjects();
				}
			}
		}
	}	
	@Override
	public void load() {
		// A new Leistungsziel carrying only GET_FLAG acts as the request; passing this as the
		// ConnectionReturn sends the reply back through setData.
		Leistungsziel leistungziel = new Leistungsziel();
		leistungziel.setFlag(XSOS.GET_FLAG);
		try {
			this.motherFrame.getConnection().sendObject(leistungziel, this);			
		} catch (Exception exc) {
			// Send failures are only logged, so existingLeistungsziele keeps its previous content.
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), exc.getMessage(), exc);
		}

	}
	
	public void loadExistingGoalsForComparison() {
		Leistungsziel leistungsziel = new Leistungsziel();
		// Same request pattern as load, but with GET_FOR_COMPARISON_FLAG; setData treats that
		// reply the same way.
		leistungsziel.setFlag(Leistungsziel.GET_FOR_COMPARISON_FLAG);
		try {
			this.motherFrame.getConnection().sendObject(leistungsziel, this);			
		} catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), exc.getMessage(), exc);
		}
	}
		
	/**
	 * Gibt zurück ob die Maske ungespeicherte änderungen enthält, welche verworfen werden.
	 * Wenn laut dieser Methode verworfen werden dürfen, wird also auch ein Neues Leistungsziel verworfen!!!!
	 * @return true, wenn ungespeicherte Änderungen vorhanden sind, welche nicht verworfen werden sollen. Sonst false.
	 */
	public boolean hasUnsavedChanges() {
		// Trims both texts, so a new form whose title is "   " and whose notes are "" counts as
		// empty and returns false without a dialog.
		Leistungsziel ziel = getLeistungszielData();
		boolean hasText = !ziel.getLeistungszieltitel().trim().isEmpty() || !ziel.getLeistungszielbemerkung().trim().isEmpty();
		if (currentLeistungsziel == null && !hasText) {
			return false;
		}
		
		//Wenn die Felder dem bearbeiteten Leistungsziel entsprechen
		if (currentLeistungsziel != null && currentLeistungsziel.equals(getLeistungszielData())) {
			return false;	
		}
		
		// Only reached for a new goal with text or for a changed edited goal; YES means discard
		// and returns false, and any other answer returns true.
		int option = MLJOptionPane.showConfirmDialog(this, "unsavedchanges", "discardchanges", JOptionPane.YES_NO_OPTION);
		if (option == JOptionPane.YES_OPTION) {
			DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "Ungespeicherte Änderungne verworfen.", null);
			return false;
		}
		DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "Schliessen abgebrochen. Ungespeicherte Änderungen", null);
		return true;
	}
	
	/**
	 * Entfernt die Markierung aller Invaliden Felder
	 */
	public void unmarkAllFields() {
		// Resets the background of each widget that can be marked, and clears the competence
		// renderer's invalid flag, since that combo box is marked through its renderer rather than
		// its background.
		this.getRadioButtonTargetAll().setBackground(PANEL_BACKGROUND);
		this.getRadioButtonTargetGroup().setBackground(PANEL_BACKGROUND);
		this.getRadioButtonTargetIndividual().setBackground(PANEL_BACKGROUND);
		this.getTermSpinner().setBackground(PANEL_BACKGROUND);
		this.getComboBoxTargetEducation().setBackground(PANEL_BACKGROUND);
		((ZielKompetenzRenderer)this.comboBoxZielKompetenz.getRenderer()).setIsInvalidField(false);
		this.getTextFieldGoalTitle().setBackground(PANEL_BACKGROUND);		
		this.getTextAreaGoalNotes().setBackground(PANEL_BACKGROUND);
	}
	
	/**
	 * Zeigt einen MessageDialog mit allen falsch eingegebenen Feldern an
	 * @param leistungszielValidationException Enthält die Liste aller falsch eingegebenen Felder
	 */
	public void showErrorMessage(LeistungszielValidationException leistungszielValidationException) {
		// Builds one block per invalid field. For example, field "Titel" with messages "leer" and
		// "zu lang" gives "Titel:\n    -leer\n    -zu lang\n". An exception with no invalid fields
		// shows an empty message.
		List<InvalidField> invalidFields = leistungszielValidationException.getInvalidFields();

		String errorMessage = "";
		
		for (InvalidField invalidField : invalidFields) {
			List<String> errorMessages = invalidField.getErrorMessages();
			
			errorMessage +=  invalidField.getTranslatedInvalidField() + ":\n";
			for (String fieldErrorMessage : errorMessages) {
				errorMessage += "    -" + fieldErrorMessage + "\n";
			}
		}
		JOptionPane.showMessageDialog(this, errorMessage , LangLoader.getTranslation("validationError"), JOptionPane.WARNING_MESSAGE);
	}
	
	/**
	 * Markiert die Felder in der Maske, welche laut der LeistungszielValidationException ungültige Eingaben haben.
	 * @param leistungszielValidationException
	 */
	public void markInvalidFields(LeistungszielValidationException leistungszielValidationException) {
		// Clearing first means marks from an earlier validation do not survive when those fields
		// are now valid.
		unmarkAllFields();

		for (InvalidField invalidField  : leistungszielValidationException.getInvalidFields()){
			String invalidFieldName = invalidField.getInvalidField();
		
			// Only these three attribute names are recognised. Invalid fields with any other name
			// appear in showErrorMessage but get no mark on the form.
			if(invalidFieldName.equals("leistungszieltitel")) {
				textFieldGoalTitle.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			} else if(invalidFieldName.equals("leistungszielbemerkung")) {
				textAreaGoalNotes.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			} else if(invalidFieldName.equals("idzielkompetenz")) {
				((ZielKompetenzRenderer)this.comboBoxZielKompetenz.getRenderer()).setIsInvalidField(true);
			}		
		}
	}
	
	/**
	 * Returns the same button as getRadioButtonTargetIndividual; getAllRadioButton and
	 * getGroupRadioButton likewise duplicate their getRadioButtonTarget counterparts.
	 */
	public JRadioButton getIndividualRadioButton(){
		return radioButtonTargetIndividual;
	}
	
	public JRadioButton getAllRadioButton(){
		return radioButtonTargetAll;
	}
	
	public JRadioButton getGroupRadioButton() {
		return radioButtonTargetGroup;
	}
	
	public TermSpinner getTermSpinner() {
		return this.spinnerTerm;
	}
	
	/**
	 * Hands out the live list, so changes by the caller affect hasIdenticalNames directly.
	 */
	public Vector<Leistungsziel> getZiele() {
		return this.existingLeistungsziele;
	}
	
	/**
	 * Replaces the list used by hasIdenticalNames; the next setData reply either appends to this
	 * list or replaces it.
	 */
	public void setZiele(Vector<Leistungsziel> ziele) {
		this.existingLeistungsziele = ziele;
	}

	/**
	 * @return the radioButtonTargetAll
	 */
	public MLJRadioButton getRadioButtonTargetAll() {
		return radioButtonTargetAll;
	}

	/**
	 * @param radioButtonTargetAll the radioButtonTargetAll to set
	 */
	public void setRadioButtonTargetAll(MLJRadioButton radioButtonTargetAll) {
		// Only the field is reassigned. The button already placed in the grid and in
		// buttonGroupTarget stays on screen, while getLeistungszielData and unmarkAllFields work
		// with the new reference; the other widget setters below behave the same way.
		this.radioButtonTargetAll = radioButtonTargetAll;
	}

	/**
	 * @return the radioButtonTargetIndividual
	 */
	public MLJRadioButton getRadioButtonTargetIndividual() {
		return radioButtonTargetIndividual;
	}

	/**
	 * @param radioButtonTargetIndividual the radioButtonTargetIndividual to set
	 */
	public void setRadioButtonTargetIndividual(
			MLJRadioButton radioButtonTargetIndividual) {
		this.radioButtonTargetIndividual = radioButtonTargetIndividual;
	}

	/**
	 * @return the spinnerTerm
	 */
	public TermSpinner getSpinnerTerm() {
		return spinnerTerm;
	}

	/**
	 * @param spinnerTerm the spinnerTerm to set
	 */
	public void setSpinnerTerm(TermSpinner spinnerTerm) {
		this.spinnerTerm = spinnerTerm;
	}

	/**
	 * @return the comboBoxTargetEducation
	 */
	public TargetEducationComboBox getComboBoxTargetEducation() {
		return comboBoxTargetEducation;
	}

	/**
	 * @param comboBoxTargetEducation the comboBoxTargetEducation to set
	 */
	public void setComboBoxTargetEducation(
			TargetEducationComboBox comboBoxTargetEducation) {
		this.comboBoxTargetEducation = comboBoxTargetEducation;
	}

	/**
	 * @return the comboBoxZielKompetenz
	 */
	public ZielKompetenzComboBox getComboBoxZielKompetenz() {
		return comboBoxZielKompetenz;
	}

	/**
	 * @param comboBoxZielKompetenz the comboBoxZielKompetenz to set
	 */
	public void setComboBoxZielKompetenz(
			ZielKompetenzComboBox comboBoxZielKompetenz) {
		this.comboBoxZielKompetenz = comboBoxZielKompetenz;
	}

	/**
	 * @return the textFieldGoalTitle
	 */
	public MLJTextField getTextFieldGoalTitle() {
		return textFieldGoalTitle;
	}

	/**
	 * @param textFieldGoalTitle the textFieldGoalTitle to set
	 */
	public void setTextFieldGoalTitle(MLJTextField textFieldGoalTitle) {
		this.textFieldGoalTitle = textFieldGoalTitle;
	}

	/**
	 * @return the textAreaGoalNotes
	 */
	public MLJTextArea getTextAreaGoalNotes() {
		return textAreaGoalNotes;
	}

	/**
	 * @param textAreaGoalNotes the textAreaGoalNotes to set
	 */
	public void setTextAreaGoalNotes(MLJTextArea textAreaGoalNotes) {
		this.textAreaGoalNotes = textAreaGoalNotes;
	}

	/**
	 * @return the currentLeistungsziel
	 */
	public Leistungsziel getCurrentLeistungsziel() {
		return currentLeistungsziel;
	}

	/**
	 * @param currentLeistungsziel the currentLeistungsziel to set
	 */
	public void setCurrentLeistungsziel(Leistungsziel currentLeistungsziel) {
		// Null switches the form to new-goal mode: getLeistungszielData then returns ID "-1", and
		// hasUnsavedChanges only checks for entered text.
		this.currentLeistungsziel = currentLeistungsziel;
	}

	/**
	 * @return the scrollPaneNotes
	 */
	public JScrollPane getScrollPaneNotes() {
		return scrollPaneNotes;
	}

	/**
	 * @param scrollPaneNotes the scrollPaneNotes to set
	 */
	public void setScrollPaneNotes(JScrollPane scrollPaneNotes) {
		this.scrollPaneNotes = scrollPaneNotes;
	}

	/**
	 * @return the radioButtonTargetGroup
	 */
	public MLJRadioButton getRadioButtonTargetGroup() {
		return radioButtonTargetGroup;
	}

	/**
	 * @param radioButtonTargetGroup the radioButtonTargetGroup to set
	 */
	public void setRadioButtonTargetGroup(MLJRadioButton radioButtonTargetGroup) {
		this.radioButtonTargetGroup = radioButtonTargetGroup;
	}
}
