package ch.daldadex.client.panel.bewertung.probezeitbericht.event.keyStroke;

import ch.daldadex.client.panel.bewertung.probezeitbericht.event.ProbezeitberichtTableEvents;
import ch.daldadex.client.panel.bewertung.probezeitbericht.view.ProbezeitberichtOverview;

import java.awt.event.ActionEvent;

/**
 * Delete in the table of the probation reports deletes the selected report after the question.
 */
public class KeyStrokeDeleteActionListener extends ProbezeitberichtTableEvents {

	private ProbezeitberichtOverview overviewWindow;

	public KeyStrokeDeleteActionListener(ProbezeitberichtOverview overviewWindow) {
		super(overviewWindow);
		this.overviewWindow = overviewWindow;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		deleteProbezeitberichtDialog(getSelectedTrialPeriodReport(overviewWindow.getTableTrialPeriodReports()));
	}
}
