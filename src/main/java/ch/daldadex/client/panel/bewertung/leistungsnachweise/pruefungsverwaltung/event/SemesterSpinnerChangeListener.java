/*
 * Reloads the exam administration view whenever the semester spinner changes. It then returns
 * keyboard focus to the spinner and, after a short pause, disables the change and delete buttons
 * if the tree has no selected node.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.event;

import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.view.PruefungsverwaltungMainPanel;
import ch.daldadex.together.config.DaldaDexLogger;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.log4j.Priority;

public class SemesterSpinnerChangeListener implements ChangeListener {

	PruefungsverwaltungMainPanel mainPanel;

	public SemesterSpinnerChangeListener(
			final PruefungsverwaltungMainPanel mainPanel) {
		this.mainPanel = mainPanel;
	}

	/**
	 * Nachfolgende Methode wird ausgeführt, wenn der Wert des Spinners
	 * verändert wurde.
	 */
	@Override
	public void stateChanged(ChangeEvent arg0) {
		// load runs first so the selection check below sees the tree as rebuilt for the new
		// semester.
		mainPanel.load();
		mainPanel.getModulPruefungenPanel().getSpinnerSemester().requestFocus();

		/*
		 * Kurz warten, danach die Ändern/Löschen-Buttons ausgrauen, falls
		 * in der Baumansicht nichts selektiert ist.
		 */
		try {
			// This blocks the calling thread for 60 ms before checking; if interrupted, the check
			// is skipped, the buttons stay as they are and the interruption is logged at INFO.
			Thread.sleep(60);
			if (mainPanel.getModulPruefungenPanel().getTreeModulPruefungen()
					.getSelectionCount() == 0) {
				mainPanel.getButtonPanel().getChangeButton().setEnabled(false);
				mainPanel.getButtonPanel().getDeleteButton().setEnabled(false);
			}
		} catch (InterruptedException e) {
			DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(),
					"Thread.sleep() wurde abgebrochen.", e);
		}
	}
}
