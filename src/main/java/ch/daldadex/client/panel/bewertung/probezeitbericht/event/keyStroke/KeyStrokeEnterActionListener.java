package ch.daldadex.client.panel.bewertung.probezeitbericht.event.keyStroke;

import ch.daldadex.client.panel.bewertung.probezeitbericht.event.ProbezeitberichtTableEvents;
import ch.daldadex.client.panel.bewertung.probezeitbericht.view.ProbezeitberichtOverview;

import java.awt.event.ActionEvent;

/**
 * Enter in the table of the probation reports opens the selected report.
 */
public class KeyStrokeEnterActionListener extends ProbezeitberichtTableEvents {

	private ProbezeitberichtOverview overviewWindow;

	public KeyStrokeEnterActionListener(ProbezeitberichtOverview overviewWindow) {
		super(overviewWindow);
		this.overviewWindow = overviewWindow;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		openEditTrialPeriodReportDialog(getSelectedTrialPeriodReport(overviewWindow.getTableTrialPeriodReports()));
	}
}
