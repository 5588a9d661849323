/*
 * A task that groups child tasks, here a single weekly admin process added in the constructor. It
 * runs each child in turn, on the calling thread, when it runs itself.
 */
package ch.daldadex.server.gui.panel.tev.main;

import ch.daldadex.server.gui.panel.tev.main.weekly.TEVWeeklyAdminProcess;

/**
 * 
 * @Description: Wöchentlicher Prozess für TEV
 */

public class WeeklyMainTimer extends DaldaDexAbstractTEVTask{

	public WeeklyMainTimer() {
		TEVWeeklyAdminProcess tevwepro=new TEVWeeklyAdminProcess();
		addChildTask(tevwepro);
	}

	@Override
	public void run() {
		// An unchecked exception from one child leaves the later children unrun.
		for (int i=0;i<getChildCount();i++) {
			getAbstractChildAt(i).run();
		}	
	}

	@Override
	public boolean shouldRun() {
		return true;
	}

	@Override
	public String getRulenName() {
		return "All Arbeitsjournal Processes";
	}

	@Override
	public long getMaxRunTime() {
		return 0;
	}

	@Override
	public long totalProgressTime() {
		return 0;
	}
}
