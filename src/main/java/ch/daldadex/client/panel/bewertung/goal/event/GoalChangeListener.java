/*
 * Handles saving an edited goal: it clears earlier error marks, rejects a changed title that
 * clashes with an existing one, then sends the change through a new GoalManager. Goals still
 * marked individual go through updateIndividualGoal; goals that were individual before but no
 * longer are need a confirmation first; all other goals go through updateGoal. A successful send
 * closes the editing tab and sets a status message, validation failures mark the offending fields,
 * and other failures are logged and reported.
 */
package ch.daldadex.client.panel.bewertung.goal.event;

import ch.daldadex.client.panel.bewertung.goal.GoalManager;
import ch.daldadex.client.panel.bewertung.goal.exception.LeistungszielValidationException;
import ch.daldadex.client.panel.bewertung.goal.view.field.GoalEdit;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrlingleistungsziel;
import ch.daldadex.together.xsos.manipulateXSOS.Leistungsziel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.apache.log4j.Priority;

/**
 * Klasse zum Abhandeln des SpeichernButtons für das Bearbeiten von einem
 * Leistungsziel. Die Klasse validiert das übergebene Leistungsziel und wenn
 * dieses Okay ist, so wird das NetIO beauftragt dieses zum Server weiter zu
 * leiten.
 * 
 */
public class GoalChangeListener implements ActionListener {

	private GoalEdit goalEdit;

	/**
	 * Konstruktor, um das GoalEdit zu setzen, welches die Daten enthält.
	 * 
	 * @param goalEdit
	 *            GoalEdit das die Daten enthält
	 */
	public GoalChangeListener(GoalEdit goalEdit) {

		// The editor is checked once here so every later event can dereference it.
		if (goalEdit == null) {
			NullPointerException exc = new NullPointerException(
					"Das übergebene GoalEdit war null.");
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(),
					"Das übergebene GoalEdit war null.", exc);
			throw exc;
		}

		this.goalEdit = goalEdit;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {

		goalEdit.unmarkAllFields();

		Lehrlingleistungsziel llz = goalEdit.getLehrlingleistungszielData();
		Leistungsziel lz = goalEdit.getLehrlingleistungszielData()
				.getLeistungsZiel();
		String newGoalTitle = goalEdit.getLehrlingleistungszielData()
				.getLeistungsZiel().getLeistungszieltitel();
		String alterTitel = goalEdit.getLehrlingleistungszielForEdit()
				.getLeistungsZiel().getLeistungszieltitel();

		// The clash check runs only when the title really changed, compared without case: renaming
		// "Java" to "java" skips it, so a goal never clashes with its own stored title.
		if ((!newGoalTitle.equalsIgnoreCase(alterTitel))
				&& goalEdit.hasIdenticalNames(lz)) {
			MLJOptionPane.showMessageDialog(goalEdit,
					"titleAlreadyExists", "error",
					MLJOptionPane.WARNING_MESSAGE);
		} else {

			try {
				GoalManager goalManager = new GoalManager(
						goalEdit.getMainFrame());

				// Only the apprentice goal is passed on; updateIndividualGoal reads its
				// Leistungsziel, validates it and sends it with
				// Leistungsziel.UPDATE_AND_DECLINE_ALL.
				if (lz.getIstindividuellesziel()) {
					goalManager
							.updateIndividualGoal(llz);
					goalEdit.getGoalMainPanel().getTabGoals()
							.remove(goalEdit);
					goalEdit.getMainFrame().getStatusPanel()
							.setMessage("goalChangedSuccessfull");
				} else if (goalEdit.wasIndividualBefore()) {
					int returnValue = MLJOptionPane.showConfirmDialog(goalEdit,
							"setToForAllActualGoalWillBeDeleted",
							"setToForAllActualGoalWillBeDeletedTitle",
							MLJOptionPane.OK_CANCEL_OPTION);

					// Any other answer leaves the goal and the tab untouched.
					if (returnValue == MLJOptionPane.YES_OPTION) {
						goalManager.updateGoal(lz);
						goalEdit.getGoalMainPanel().getTabGoals()
								.remove(goalEdit);
						goalEdit.getMainFrame().getStatusPanel()
								.setMessage("goalChangedSuccessfull");
					}
				} else {
					goalManager.updateGoal(lz);
					goalEdit.getGoalMainPanel().getTabGoals()
							.remove(goalEdit);
					goalEdit.getMainFrame().getStatusPanel()
							.setMessage("goalChangedSuccessfull");
				}

			} catch (LeistungszielValidationException exc) {

				// The tab stays open on validation errors so the marked fields can be corrected.
				goalEdit.markInvalidFields(exc);
				goalEdit.showErrorMessage(exc);

			} catch (Exception exc) {

				DaldaDexLogger.getInstance().log(Priority.WARN, getClass(),
						exc.getMessage(), exc);
				MLJOptionPane.showMessageDialog(goalEdit,
						"goalNotSaved", "",
						MLJOptionPane.ERROR_MESSAGE);

			}

			// Runs after success and failure alike, but not when the title clash stopped the save.
			goalEdit.load();
		}
	}
}
