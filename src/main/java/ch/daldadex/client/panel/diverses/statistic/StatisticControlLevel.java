/*
 * A navigation level for statistics that holds one link element, which opens an
 * ApprenticeStatisticsOverview for the main frame.
 */
package ch.daldadex.client.panel.diverses.statistic;

import ch.daldadex.client.element.ClientControlLevel;
import ch.daldadex.client.element.LeftImageLastLinkList;
import ch.daldadex.client.element.MLLinkElement;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.DaldaDexLevelPanel;
import ch.daldadex.client.panel.diverses.statistic.apprentice.view.ApprenticeStatisticsOverview;

public class StatisticControlLevel extends ClientControlLevel {


	private MLLinkElement elementApprenticeStatistics;

	public StatisticControlLevel(MainFrame motherFrame, LeftImageLastLinkList leftList, DaldaDexLevelPanel daldadexPanel) {
		super(motherFrame, leftList, daldadexPanel);

		// The ApprenticeStatisticsOverview is built here, once, when the level itself is
		// constructed, not when the link is used.
		this.elementApprenticeStatistics = new MLLinkElement(motherFrame,
				"linkElStatisticsApprentice",
				"linkElDescStatisticsApprentice",
				"LehrlingeStat.png",
				this, null, new ApprenticeStatisticsOverview(motherFrame), "");

		this.addElement(elementApprenticeStatistics);
	}

}
