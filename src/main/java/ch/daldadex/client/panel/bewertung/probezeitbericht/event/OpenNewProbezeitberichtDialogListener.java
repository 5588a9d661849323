/*
 * Opens a ProbezeitberichtDialog on each action event. The dialog receives both the main frame
 * taken from the stored overview and the overview itself.
 */
package ch.daldadex.client.panel.bewertung.probezeitbericht.event;

import ch.daldadex.client.panel.bewertung.probezeitbericht.view.ProbezeitberichtDialog;
import ch.daldadex.client.panel.bewertung.probezeitbericht.view.ProbezeitberichtOverview;
import ch.daldadex.together.interfaces.ModuleIsNotAvailable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener, welcher das Öffnen vom ProbezeitberichtDialog übernimmt.
 * 
 *
 */
public class OpenNewProbezeitberichtDialogListener implements ActionListener,
		ModuleIsNotAvailable {

	/**
	 * This overview supplies both arguments of every dialog this listener creates.
	 */
	private ProbezeitberichtOverview trialPeriodReportOverview;

	/**
	 * Hauptkonstruktor der Klasse.
	 * @param trialPeriodReportOverview Die Übersicht, aus welcher der Dialog geöffnet wird
	 */
	public OpenNewProbezeitberichtDialogListener(
			ProbezeitberichtOverview trialPeriodReportOverview) {
		this.trialPeriodReportOverview = trialPeriodReportOverview;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// No reference to the new dialog is kept. Each click builds a fresh instance using the
		// overview's current main frame.
		new ProbezeitberichtDialog(this.trialPeriodReportOverview.getMainFrame(),
				this.trialPeriodReportOverview);

	}

}
