/*
 * Swing form for entering new goals, built on GoalFields. It adds a searchable apprentice combo
 * and a group combo, both starting disabled. One ApprenticeGoalTypeListener is attached to both
 * combos and to the three target radio buttons, so changing the target type or selection goes to
 * that one handler. The add button passes this panel to GoalCreateListener. After a failed
 * validation, markInvalidFields clears old marks and highlights the named controls, and
 * showErrorMessage lists every field's messages in one warning dialog; setLeistungsZiel fills the
 * form from an existing apprentice goal.
 */
package ch.daldadex.client.panel.bewertung.goal.view.field;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.gruppeComboBox.model.GruppeComboBoxModelFirstEmpty;
import ch.daldadex.client.gui.gruppeComboBox.view.GruppeComboBoxFirstEmpty;
import ch.daldadex.client.gui.personComboBox.LernendeSearchComboBox;
import ch.daldadex.client.gui.termSpinner.TermSpinnerModel;
import ch.daldadex.client.gui.zielkompetenzComboBox.ZielKompetenzRenderer;
import ch.daldadex.client.panel.bewertung.goal.event.ApprenticeGoalTypeListener;
import ch.daldadex.client.panel.bewertung.goal.event.GoalCreateListener;
import ch.daldadex.client.panel.bewertung.goal.exception.LehrlingleistungszielValidationException;
import ch.daldadex.client.panel.bewertung.goal.exception.LeistungszielValidationException;
import ch.daldadex.together.gui.defaultButton.AddButton;
import ch.daldadex.together.gui.personComboBox.model.LernendeSearchComboBoxModel;
import ch.daldadex.together.gui.searchBox.XSOSComboRenderer;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrlingleistungsziel;
import ch.daldadex.together.xsos.manipulateXSOS.Leistungsziel;
import ch.daldadex.together.xsos.manipulateXSOS.Targeteducation;
import ch.daldadex.together.xsos.manipulateXSOS.Zielkompetenz;

import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

/**
 * Klasse für die Eingabe von neuen Lernzielen
 */
public class GoalCapture extends GoalFields {
	
	/**
	 * Apprentice selector; getApprentice casts whatever its model has selected.
	 */
	private LernendeSearchComboBox comboApprentice;
	private GruppeComboBoxFirstEmpty comboGroup;

	/**
	 * Konstruktor
	 * Erzeugt das Panel 
	 */
	public GoalCapture(MainFrame motherFrame) {
		super(motherFrame);
		// The create listener gets this panel so it can read the apprentice, group and base fields
		// through the getters below.
		AddButton addButton = new AddButton(new GoalCreateListener(this));
		
		// A single listener instance is shared by the two combos and the three radio buttons
		// registered below.
		ApprenticeGoalTypeListener apprenticeGoalTypeListener = new ApprenticeGoalTypeListener(this);
		
		comboApprentice = new LernendeSearchComboBox(motherFrame, true);
		comboGroup = new GruppeComboBoxFirstEmpty(motherFrame);
		
		comboGroup.addActionListener(apprenticeGoalTypeListener);
		comboApprentice.addActionListener(apprenticeGoalTypeListener);
		
		// Both selectors start disabled, and the apprentice combo is not editable, so no free text
		// can be typed into it.
		comboGroup.setEnabled(false);
		comboApprentice.setEditable(false);
		comboApprentice.setEnabled(false);
		// Loading runs after the listener is attached, so any action event fired while loading
		// already reaches it.
		comboGroup.load();

		getIndividualRadioButton().addActionListener(apprenticeGoalTypeListener);
		getAllRadioButton().addActionListener(apprenticeGoalTypeListener);
		getGroupRadioButton().addActionListener(apprenticeGoalTypeListener);
		
		add(comboApprentice, "3, 3, 6, 3");
		add(comboGroup, "10, 3, 13, 3");
		
		// buttonPanel comes from GoalFields; the add button takes its first cell.
		buttonPanel.add(addButton, "1, 0");
	}

	/**
	 * Bringt den im Comboboxlernenden ausgewählten Lernenden zurück
	 * @return Lernender 
	 */
	public Apprentice getApprentice() {
		// Returns null when the model has no selection.
		return (Apprentice) comboApprentice.getModel().getSelectedItem();
	}
	
	/**
	 * Gibt die ComboBox zum Auswählen eines Lernenden zurück
	 * @return comboBox
	 */
	public LernendeSearchComboBox getApprenticeComboBox() {
		return comboApprentice;
	}

	/**
	 * Bringt die in der Comboboxgruppe ausgewählte Gruppe zurück
	 * @return Gruppe
	 */
	public Gruppe getGroup() {
		// Same cast pattern as getApprentice, applied to the group model's selection.
		return (Gruppe) comboGroup.getModel().getSelectedItem();
	}
	
	/**
	 * Gibt die ComboBox zum Auswählen einer Gruppe zurück
	 * @return comboBox
	 */
	public JComboBox<Gruppe> getGroupComboBox() {
		return comboGroup;
	}
	
	@Override
	public void markInvalidFields(LeistungszielValidationException validationException) {
		// The base fields are marked by the superclass first; here only the first reported field
		// is checked, and an empty list makes get(0) throw.
		super.markInvalidFields(validationException);
		
		String invalidFieldName = validationException.getInvalidFields().get(0).getInvalidField();

		// The renderer flag makes the group combo draw itself as invalid; unmarkAllFields resets
		// it to false.
		if (invalidFieldName.equals("idgruppe")) {
			((XSOSComboRenderer) comboGroup.getRenderer()).setIsInvalidField(true);
		}
	}
	
	/**
	 * Markiert die aufgrund einer bestimmten Leistungszielvalidation-Exception invaliden Felder
	 * 
	 * @param validationException
	 */
	public void markInvalidFields(LehrlingleistungszielValidationException validationException) {
		// Old marks are cleared first, so after a second failed submit only the current errors
		// stay highlighted.
		unmarkAllFields();
		
		// Apprentice-level fields; only the name idapprentice maps to a control, and other names
		// are ignored.
		for (InvalidField invalidField : validationException.getInvalidFields()) {
			String invalidFieldName = invalidField.getInvalidField();

			if (invalidFieldName.equals("idapprentice")) {
				comboApprentice.markAsInvalidField();
			}
		}
		
		LeistungszielValidationException leistungszielValidationExc = validationException.getLeistungszielValidationException();
		// The nested goal-level exception may be null, in which case only the apprentice-level
		// marks apply.
		if (leistungszielValidationExc != null) {
			for (InvalidField invalidField : leistungszielValidationExc.getInvalidFields()) {
				String invalidFieldName = invalidField.getInvalidField();

				// Field names map to controls: title and notes get the empty-field background,
				// idzielkompetenz sets the renderer flag, and any other name is skipped.
				if (invalidFieldName.equals("leistungszieltitel")) {
					getTextFieldGoalTitle().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
				} else if (invalidFieldName.equals("leistungszielbemerkung")) {
					getTextAreaGoalNotes().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
				} else if (invalidFieldName.equals("idzielkompetenz")) {
					((ZielKompetenzRenderer) getComboBoxZielKompetenz().getRenderer()).setIsInvalidField(true);
				}
			}
		}
	}
	
	@Override
	public void unmarkAllFields() {
		// The superclass resets the base fields; this override adds the two selectors, so
		// markInvalidFields can rely on a full reset.
		super.unmarkAllFields();
		
		comboApprentice.unmarkAsInvalidField();
		
		((XSOSComboRenderer) comboGroup.getRenderer()).setIsInvalidField(false);
	}
	
	public void setLeistungsZiel(Lehrlingleistungsziel llz){
		Leistungsziel ziel = llz.getLeistungsZiel();
		Apprentice appi = new Apprentice();
		
		// The individual flag is tested first, so a goal with both flags set is treated as
		// individual.
		if (ziel.getIstindividuellesziel()) {
			comboApprentice.setEnabled(true);
			comboGroup.setEnabled(false);
			super.getRadioButtonTargetAll().setEnabled(true);
			super.getRadioButtonTargetIndividual().setEnabled(true);
			
			// The flag is always true inside this branch, so the individual button ends up
			// selected.
			super.getRadioButtonTargetIndividual().setSelected(ziel.getIstindividuellesziel());
			LernendeSearchComboBoxModel model = (LernendeSearchComboBoxModel) comboApprentice.getModel();
			GruppeComboBoxModelFirstEmpty groupmodel = (GruppeComboBoxModelFirstEmpty) comboGroup.getModel();
				
			appi = llz.getApprentice();
			// The apprentice is selected by its numeric ID parsed from the string ID, which throws
			// NumberFormatException if it is not numeric; the group combo goes back to index 0.
			model.setSelectedID(Integer.parseInt(appi.getID()));
			groupmodel.setSelectedIndex(0);
		} else if (ziel.getIstgruppenziel()) {
			comboApprentice.setEnabled(false);
			comboGroup.setEnabled(true);
			super.getRadioButtonTargetGroup().setSelected(true);
			// The group combo shows the goal's group.
			comboGroup.setSelectedItem(ziel.getGroup());
			
			// Only the group button stays enabled, so a group goal cannot be switched to the all
			// or individual type.
			super.getRadioButtonTargetAll().setEnabled(false);
			super.getRadioButtonTargetIndividual().setEnabled(false);
		} else {
			comboApprentice.setEnabled(false);
			comboGroup.setEnabled(false);
			// The individual flag is false in this branch, so this always selects the all button.
			super.getRadioButtonTargetAll().setSelected(!ziel.getIstindividuellesziel());
			super.getRadioButtonTargetAll().setEnabled(false);
			super.getRadioButtonTargetIndividual().setEnabled(false);
		}
		
		Integer term = ziel.getSemester();
		
		TermSpinnerModel termModel = (TermSpinnerModel) super.getTermSpinner().getModel();
		// A semester of 0 counts as unset and shows a blank; for example, semester 3 is shown as
		// "3".
		if (term != 0) {
			termModel.setValue(term.toString());                    
		} else {
			termModel.setValue(" ");                    
		}
		
		Targeteducation targetEducation = ziel.getZielAusbildung();
		super.getComboBoxTargetEducation().setSelectedItem(targetEducation);
		
		Zielkompetenz zielkompetenz = ziel.getZielKompetenz();
		super.getComboBoxZielKompetenz().setSelectedItem(zielkompetenz);

		String goalTitle = ziel.getLeistungszieltitel();
		super.getTextFieldGoalTitle().setText(goalTitle);

		String goalNotes = ziel.getLeistungszielbemerkung();
		super.getTextAreaGoalNotes().setText(goalNotes);
		
		// The superclass keeps the goal as the current one after all controls are filled.
		super.setCurrentLeistungsziel(ziel);
	}
	
	
	/**
	 * Converts LehrlingLeistungszielValidationException into a String and fill in a MessageDialog
	 * 
	 * @param lehrlingLeistungszielValidationException
	 * 
	 */
	public void showErrorMessage(LehrlingleistungszielValidationException lehrlingLeistungszielValidationException) {
		List<InvalidField> invalidFields = lehrlingLeistungszielValidationException.getInvalidFields();
		// For each field, the message gets its translated name with a colon, then one line per
		// message indented by four spaces and a dash. For example, a field "Titel" with two
		// messages adds "Titel:\n    -a\n    -b\n".
		String errorMessage = "";
		for (InvalidField invalidField : invalidFields) {
			List<String> errorMessages = invalidField.getErrorMessages();
			errorMessage += invalidField.getTranslatedInvalidField() + ":\n";
			for (String fieldErrorMessage : errorMessages) {
				errorMessage += "    -" + fieldErrorMessage + "\n";
			}
		}
		
		// Goal-level fields are added after the apprentice-level ones, in the same format, when
		// the nested exception is present.
		LeistungszielValidationException leistungszielValidationExc = lehrlingLeistungszielValidationException.getLeistungszielValidationException();
		
		if (leistungszielValidationExc != null) {
			for (InvalidField invalidField : leistungszielValidationExc.getInvalidFields()) {
				List<String> errorMessages = invalidField.getErrorMessages();
				errorMessage += invalidField.getTranslatedInvalidField() + ":\n";
				for (String fieldErrorMessage : errorMessages) {
					errorMessage += "    -" + fieldErrorMessage + "\n";
				}
			}
		}
		
		// The dialog is centred on this panel; its title is the translation of the key
		// validationError.
		JOptionPane.showMessageDialog(this, errorMessage, LangLoader.getTranslation("validationError"), JOptionPane.WARNING_MESSAGE);
	}
}
