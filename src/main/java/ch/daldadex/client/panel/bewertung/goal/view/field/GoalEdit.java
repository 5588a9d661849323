/*
 * Swing form for editing an existing apprentice goal, built on GoalFields. The target apprentice
 * and group are shown as read-only labels rather than selectors, and the notes pane is placed
 * again under a different layout constraint. The close button's handling is replaced by
 * GoalEditCancelListener, and a save button is bound to GoalChangeListener. setContent stores the
 * goal being edited as a baseline; getLehrlingleistungszielData, getLehrlingleistungszielForEdit
 * and wasIndividualBefore read that baseline, so setContent must run before any of them.
 * getLehrlingleistungszielData combines the baseline's IDs and apprentice with the values
 * currently in the controls.
 */
package ch.daldadex.client.panel.bewertung.goal.view.field;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.targetEducationComboBox.TargetEducationListModel;
import ch.daldadex.client.gui.termSpinner.TermSpinnerModel;
import ch.daldadex.client.gui.zielkompetenzComboBox.ZielKompetenzListModel;
import ch.daldadex.client.panel.bewertung.goal.event.GoalChangeListener;
import ch.daldadex.client.panel.bewertung.goal.event.GoalEditCancelListener;
import ch.daldadex.client.panel.bewertung.goal.view.GoalMainPanel;
import ch.daldadex.together.gui.defaultButton.SaveButton;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrlingleistungsziel;
import ch.daldadex.together.xsos.manipulateXSOS.Leistungsziel;
import ch.daldadex.together.xsos.manipulateXSOS.Targeteducation;
import ch.daldadex.together.xsos.manipulateXSOS.Zielkompetenz;

import javax.swing.JLabel;

/**
 * Klasse für das Bearbeiten von bestehenden Lernzielen
 */
public class GoalEdit extends GoalFields {
	
	/**
	 * Labels instead of combos mean the apprentice and the group cannot be changed while editing.
	 */
	private JLabel labelApprentice, labelGroup;
	private SaveButton saveButton;
	private GoalMainPanel goalMainPanel;
	/**
	 * Set by setContent and null before that, so the methods that read it throw
	 * NullPointerException if called earlier.
	 */
	private Lehrlingleistungsziel lehrlingleistungszielForEdit;


	/**
	 * Konstruktor
	 * 
	 * @param goalMainPanel Referenz auf Hauptpanel
	 */	
	public GoalEdit(GoalMainPanel goalMainPanel, MainFrame motherFrame) {
		super(motherFrame);
		
		this.goalMainPanel = goalMainPanel;

		saveButton = new SaveButton(new GoalChangeListener(this));
		
		
		labelApprentice = new JLabel();
		labelGroup = new JLabel();

		add(labelApprentice, "3, 3, 4, 3");
		add(labelGroup, "10, 3, 11, 3");
		// The notes pane is removed and added again so that it takes this panel's constraint
		// instead of the one set by the superclass.
		remove(getScrollPaneNotes());		
		add(getScrollPaneNotes(), "3, 9, 12, 13"); 
		new EscapeAndF1Event(this);
		// Detaches closeButton as its own action listener, so only the cancel listener reacts to
		// it.
		closeButton.removeActionListener(closeButton);
		closeButton.addActionListener(new GoalEditCancelListener(this));
		
		buttonPanel.add(saveButton, "1, 0");
	}
	
	/**
	 * Diese Methode setzt den Inhalt der GUI
	 * 
	 * @param lehrlingLeistungsziel
	 * 			Lehrlingleistungsziel
	 */
	public void setContent(Lehrlingleistungsziel lehrlingLeistungsziel){		
		// A new object built from the argument becomes the baseline that the save path and
		// wasIndividualBefore read.
		lehrlingleistungszielForEdit = new Lehrlingleistungsziel(lehrlingLeistungsziel);		
		Leistungsziel leistungsziel = lehrlingleistungszielForEdit.getLeistungsZiel();
		Apprentice apprentice = new Apprentice();
		Gruppe group = new Gruppe();
		// All three radio buttons are re-enabled first because an earlier call may have disabled
		// some of them; each branch then disables only what it needs. For example, loading a group
		// goal and then an individual goal.
		super.getRadioButtonTargetAll().setEnabled(true);
		super.getRadioButtonTargetIndividual().setEnabled(true);
		super.getRadioButtonTargetGroup().setEnabled(true);
		
		if (leistungsziel.getIstindividuellesziel()) {
			super.getRadioButtonTargetIndividual().setSelected(true);
			// The apprentice is read from the argument, not from the stored baseline.
			apprentice = lehrlingLeistungsziel.getApprentice();			
			labelApprentice.setText(apprentice.getPerson().getNames());
			// "-" marks the target that does not apply to this goal type.
			labelGroup.setText("-");
		} else if (leistungsziel.getIstgruppenziel()) {
			super.getRadioButtonTargetGroup().setSelected(true);
			super.getRadioButtonTargetAll().setEnabled(false);
			super.getRadioButtonTargetIndividual().setEnabled(false);
			labelApprentice.setText("-");
			group = lehrlingLeistungsziel.getLeistungsZiel().getGroup();			
			labelGroup.setText(group.getGruppenname());
		} else {
			labelApprentice.setText("");
			super.getRadioButtonTargetAll().setSelected(true);
			super.getRadioButtonTargetAll().setEnabled(false);
			super.getRadioButtonTargetIndividual().setEnabled(false);
			super.getRadioButtonTargetGroup().setEnabled(false);
		}
		
		Integer term = leistungsziel.getSemester();
		

		TermSpinnerModel termModel = (TermSpinnerModel) super.getTermSpinner().getModel();
		// 0 means no semester and is shown as a blank, the same rule as in GoalCapture.
		if (term != 0) {
			termModel.setValue(term.toString());                    
		} else {
			termModel.setValue(" ");                    
		}
		
		Targeteducation targetEducation = leistungsziel.getZielAusbildung();
		super.getComboBoxTargetEducation().getModel().setSelectedItem(targetEducation);
		
		Zielkompetenz zielkompetenz = leistungsziel.getZielKompetenz();
		super.getComboBoxZielKompetenz().getModel().setSelectedItem(zielkompetenz);

		String goalTitle = leistungsziel.getLeistungszieltitel();
		super.getTextFieldGoalTitle().setText(goalTitle);

		String goalNotes = leistungsziel.getLeistungszielbemerkung();
		super.getTextAreaGoalNotes().setText(goalNotes);
		
		super.setCurrentLeistungsziel(leistungsziel);
	}
	
	/**
	 * Returns data stored in GUI for creating a lehrlingLeistungsziel
	 * 
	 * @return lehrlingLeistungsziel data object
	 */
	public Lehrlingleistungsziel getLehrlingleistungszielData() {
		// Identity data (ID, apprentice and apprentice ID) comes from the baseline, and the goal
		// content comes from the controls.
		Lehrlingleistungsziel lehrlingleistungsziel = new Lehrlingleistungsziel();

		lehrlingleistungsziel.setApprentice(lehrlingleistungszielForEdit.getApprentice());
		// The apprentice's string ID is converted to an Integer, which throws
		// NumberFormatException if it is not numeric.
		lehrlingleistungsziel.setIdapprentice(Integer.valueOf(lehrlingleistungszielForEdit.getApprentice().getID()));
		
		lehrlingleistungsziel.setID(lehrlingleistungszielForEdit.getID());

		Leistungsziel leistungsziel = new Leistungsziel(lehrlingleistungszielForEdit.getLeistungsZiel());
	
		// The goal ID is set explicitly from the baseline, so the saved goal keeps its original
		// identity.
		leistungsziel.setID(lehrlingleistungszielForEdit.getLeistungsZiel().getID());

		// Targeteducation
		TargetEducationListModel model = (TargetEducationListModel) getComboBoxTargetEducation().getModel();
		int idZielausbildung = model.getSelectedTypeID();
		leistungsziel.setIdzielausbildung(idZielausbildung);

		// Zielkompetenz
		ZielKompetenzListModel zielKompetenzListModel = (ZielKompetenzListModel) getComboBoxZielKompetenz().getModel();
		int idZielkompetenz = zielKompetenzListModel.getSelectedTypeID();
		leistungsziel.setIdzielkompetenz(idZielkompetenz);

		// Radio button: true if "individuelles Ziel" is selected
		leistungsziel.setIstindividuellesziel(getRadioButtonTargetIndividual().isSelected());

		// Goalnotes
		leistungsziel.setLeistungszielbemerkung(getTextAreaGoalNotes().getText());

		// GoalTitle
		leistungsziel.setLeistungszieltitel(getTextFieldGoalTitle().getText());

		// Term
		TermSpinnerModel spinnerModel = (TermSpinnerModel) getSpinnerTerm().getModel();
		// The semester comes from the spinner model as a number, the reverse of the string written
		// in setContent.
		leistungsziel.setSemester(spinnerModel.getNumber());

		lehrlingleistungsziel.setLeistungsZiel(leistungsziel);
		
		// Links the apprentice goal to the goal through the goal's string ID converted to an
		// Integer.
		lehrlingleistungsziel.setIdleistungsziel(Integer.valueOf(leistungsziel.getID()));
		return lehrlingleistungsziel;
	}
	
	public GoalMainPanel getGoalMainPanel(){
		return goalMainPanel;
	}

	/**
	 * Getter zum holen der Lernzieldaten, welche zum Editieren verwendet wurden.
	 * @return lernziel
	 */
	public Lehrlingleistungsziel getLehrlingleistungszielForEdit() {
		return lehrlingleistungszielForEdit;
	}
	
	/**
	 * If the goal being edited is an individual goal, this method returns true
	 * @return true if the goal is an individual goal
	 */
	public boolean wasIndividualBefore() {
		// Reads the baseline rather than the radio buttons, so it reports the type at load time
		// even after the user changes the selection.
		return lehrlingleistungszielForEdit.getLeistungsZiel().getIstindividuellesziel();
	}
}
