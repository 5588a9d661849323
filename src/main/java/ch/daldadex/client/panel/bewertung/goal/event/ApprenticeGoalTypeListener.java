/*
 * Keeps the goal-capture form's target controls in line with the chosen radio button: each action
 * reads the three radio buttons, the apprentice combo box and the group combo box fresh from the
 * GoalCapture, then enables the control that fits the target and resets the others. Choosing
 * individual enables and loads the apprentice box, choosing group enables the group box, and
 * choosing all disables both. A separate helper reports whether an apprentice counts as a real
 * selection.
 */
package ch.daldadex.client.panel.bewertung.goal.event;

import ch.daldadex.client.gui.gruppeComboBox.model.GruppeComboBoxModelFirstEmpty;
import ch.daldadex.client.gui.personComboBox.LernendeSearchComboBox;
import ch.daldadex.client.panel.bewertung.goal.view.field.GoalCapture;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.personComboBox.model.LernendeSearchComboBoxModel;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JRadioButton;

import org.apache.log4j.Priority;

/**
 * Listener to decide, if you create a goal for individual, all or
 * group.
 * 
 *
 */
public class ApprenticeGoalTypeListener implements ActionListener {

	private GoalCapture goalCapture;

	public ApprenticeGoalTypeListener(GoalCapture gui) {

		// A null GoalCapture is logged and rethrown here, so actionPerformed can rely on the field
		// being set.
		if (gui == null) {

			NullPointerException exc = new NullPointerException(
					"Das GoalCapture welches übergeben wurde, war null.");

			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(),
					exc.getMessage(), exc);

			throw exc;
		}

		this.goalCapture = gui;
	}
	
	@Override
	public void actionPerformed(ActionEvent actEvt) {

		JRadioButton radioButtonIndividual = goalCapture
				.getIndividualRadioButton();
		JRadioButton radioButtonAll = goalCapture
				.getAllRadioButton();
		JRadioButton radioButtonGroup = goalCapture
				.getGroupRadioButton();

		LernendeSearchComboBox apprentices = goalCapture
				.getApprenticeComboBox();
		JComboBox<Gruppe> groups = goalCapture
				.getGroupComboBox();

		// Both casts require the combo boxes to carry these model types; any other model makes
		// every event throw ClassCastException.
		LernendeSearchComboBoxModel model = (LernendeSearchComboBoxModel) apprentices
				.getModel();
		GruppeComboBoxModelFirstEmpty groupmodel = (GruppeComboBoxModelFirstEmpty) groups
				.getModel();

		if (actEvt.getSource() == radioButtonIndividual) {
			// Index 0 replaces any earlier group choice before the group box is disabled.
			groupmodel.setSelectedIndex(0);

			goalCapture.getGroupComboBox().setEnabled(false);

			goalCapture.getApprenticeComboBox().setEnabled(true);
			goalCapture.getApprenticeComboBox().setEditable(true);

			goalCapture.getApprenticeComboBox().load();

		} else if (actEvt.getSource() == radioButtonAll) {

			// A fresh Apprentice replaces the selection, clearing any apprentice chosen before.
			model.setSelectedItem(new Apprentice());

			goalCapture.getApprenticeComboBox().setEnabled(false);
			goalCapture.getApprenticeComboBox().setEditable(false);

			goalCapture.getGroupComboBox().setEnabled(false);

		} else if (actEvt.getSource() == radioButtonGroup) {
			groupmodel.setSelectedIndex(0);
			model.setSelectedItem(new Apprentice());

			goalCapture.getApprenticeComboBox().setEnabled(false);
			goalCapture.getApprenticeComboBox().setEditable(false);

			goalCapture.getGroupComboBox().setEnabled(true);
		}

	}

	/**
	 * Method checks, if you set a target type and shows this as true or false.
	 * 
	 * Returns the boolean if you set a target type.
	 * 
	 * @param apprentice
	 *            the selected apprentice
	 * @return boolean
	 */
	public boolean setTargetType(Apprentice apprentice) {

		// Only the ID "-1" yields false and every other ID yields true; a null ID throws
		// NullPointerException here.
		if (apprentice.getID().equals("-1")) {
			return false;
		} else {
			return true;
		}

	}
}
