/*
 * Handles saving a new goal from the capture form. After clearing earlier error marks it refuses
 * titles that already exist, and otherwise picks one of three GoalManager calls from the goal's
 * flags: an individual goal is wrapped with the selected apprentice, a group goal gets the
 * selected group's ID, and every other goal is created for all. Success is shown both in a dialog
 * and on the status panel; validation errors mark fields, other errors are logged and reported,
 * and the form reloads in every case.
 */
package ch.daldadex.client.panel.bewertung.goal.event;

import ch.daldadex.client.panel.bewertung.goal.GoalManager;
import ch.daldadex.client.panel.bewertung.goal.exception.LehrlingleistungszielValidationException;
import ch.daldadex.client.panel.bewertung.goal.exception.LeistungszielValidationException;
import ch.daldadex.client.panel.bewertung.goal.view.field.GoalCapture;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrlingleistungsziel;
import ch.daldadex.together.xsos.manipulateXSOS.Leistungsziel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.apache.log4j.Priority;

/**
 * Klasse um das SpeichernButton Event für die erstellen von einem
 * Lehrlingleistungsziel. Die Klasse validiert das übergebene
 * Lehrlingleistungsziel, wenn wir das GoalCapture richtig gesetzt haben.
 * 
 */
public class GoalCreateListener implements ActionListener {

	private GoalCapture lehrlingLeistungszielCapture;

	/**
	 * Konstruktor. Wir setzten die erhaltene lehrlingLeistungszielCapture als Bezug,
	 * damit wir die Gruppe, Lernende und das Leistungsziel auslesen können.
	 * 
	 * @param goalCapture
	 *            GoalCapture, welches das SpeichernButton betrifft
	 */
	public GoalCreateListener(GoalCapture goalCapture) {

		// Null is logged and rethrown so the field is always set once construction succeeds.
		if (goalCapture == null) {

			NullPointerException exc = new NullPointerException(
					"Das übergebene lehrlingleistungszielCapture war null.");
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(),
					"Das übergebene lehrlingleistungszielCapture war null.",
					exc);
			throw exc;

		}

		this.lehrlingLeistungszielCapture = goalCapture;

	}
	
	@Override
	public void actionPerformed(ActionEvent actEvt) {

		lehrlingLeistungszielCapture.unmarkAllFields();

		// Created per click; the create calls below do not depend on any state it keeps.
		GoalManager goalManager = new GoalManager(
				lehrlingLeistungszielCapture.getMainFrame());

		if (!lehrlingLeistungszielCapture
				.hasIdenticalNames(lehrlingLeistungszielCapture.getLeistungszielData())) {

			try {

				// The individual flag is checked first, so a goal flagged both individual and
				// group is created as individual.
				if (lehrlingLeistungszielCapture.getLeistungszielData()
						.getIstindividuellesziel() == true) {

					lehrlingLeistungszielCapture.getLeistungszielData();
					// Validation of this wrapper can throw
					// LehrlingleistungszielValidationException, which is caught separately below.
					Lehrlingleistungsziel llz = new Lehrlingleistungsziel(
							lehrlingLeistungszielCapture.getLeistungszielData(),
							lehrlingLeistungszielCapture.getApprentice());
					goalManager
							.createIndividualGoal(llz);

				} else if (lehrlingLeistungszielCapture
						.getLeistungszielData().getIstgruppenziel() == true) {
					Leistungsziel lz = lehrlingLeistungszielCapture
							.getLeistungszielData();
					// If getGroup() returns null, the resulting NullPointerException falls into
					// the general catch and shows goalNotSaved.
					lz.setIdgruppe(lehrlingLeistungszielCapture.getGroup()
							.getID());
					goalManager.createGoalForGroup(lz);
				}

				else {

					goalManager.createGoalForAll(lehrlingLeistungszielCapture
							.getLeistungszielData());

				}

				// Reached only when the chosen GoalManager call returned without throwing.
				MLJOptionPane.showMessageDialog(lehrlingLeistungszielCapture,
						"goalSavedSuccessfull", "",
						MLJOptionPane.INFORMATION_MESSAGE);

				lehrlingLeistungszielCapture.getMainFrame().getStatusPanel()
						.setMessage("goalSavedSuccessfull");

			} catch (LehrlingleistungszielValidationException exc) {

				// Show error messages
				lehrlingLeistungszielCapture.markInvalidFields(exc);
				lehrlingLeistungszielCapture.showErrorMessage(exc);

			} catch (LeistungszielValidationException exc) {

				// Show error messages
				lehrlingLeistungszielCapture.markInvalidFields(exc);
				lehrlingLeistungszielCapture.showErrorMessage(exc);

			} catch (Exception exc) {

				DaldaDexLogger.getInstance().log(Priority.WARN, getClass(),
						exc.getMessage(), exc);

				MLJOptionPane.showMessageDialog(lehrlingLeistungszielCapture,
						"goalNotSaved", "",
						MLJOptionPane.ERROR_MESSAGE);
			}

		} else {
			MLJOptionPane.showMessageDialog(lehrlingLeistungszielCapture,
					"titleAlreadyExists",
					"validationError",
					MLJOptionPane.WARNING_MESSAGE);
		}

		// Runs after the duplicate-title warning as well as after saving or failing.
		lehrlingLeistungszielCapture.load();
	}
}
