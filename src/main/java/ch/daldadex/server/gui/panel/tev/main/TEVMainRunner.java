/*
 * Builds a timer that, when the runner task allows it, first starts that task at the next 13:15
 * and then repeats it every five minutes.
 */
package ch.daldadex.server.gui.panel.tev.main;

import ch.daldadex.together.config.DaldaDexLogger;

import java.util.Timer;

import org.apache.log4j.Priority;

/**
 * @Description:Timer
 */

public class TEVMainRunner extends Timer {

	public TEVMainRunner() {
		TEVRunner taski=new TEVRunner();
		TEVDelayCalculator ts=new TEVDelayCalculator();
		
		if(taski.shouldRun()){
			// The period is 5*60*1000 = 300000 ms.
			schedule(taski,ts.getDelay(),5*60*1000L);
		}else{			
			DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "TEV Run = false", null);
		}	
	}
}
