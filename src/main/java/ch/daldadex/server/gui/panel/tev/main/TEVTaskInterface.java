package ch.daldadex.server.gui.panel.tev.main;

/**
 * Interface für rules which can be run by the TEVTimer 
 *
 */

public interface TEVTaskInterface {
	
	/**
	 * checks if Rule should run
	 * @return true if should run
	 */
	public boolean shouldRun();
	
	/**
	 * returns the name of the rule
	 * @return name
	 */
	public String getRulenName();
	
	/**
	 * Every implementation shown returns 0 here and from totalProgressTime.
	 */
	public long getMaxRunTime();
	
	public long totalProgressTime();
	
}
