/*
 * Supplies a panel module whose only content is its ID, name and description; setData and load are
 * empty, so it shows nothing of its own.
 */
package ch.daldadex.client.panel.unused.raijobs;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.interfaces.ModuleIsNotAvailable;

public class RaijobsMainClass extends DaldaDexPanel implements MainFunction, ConnectionReturn, ModuleIsNotAvailable  {

	public RaijobsMainClass (MainFrame motherFrame){
		super(motherFrame);
	}

	public void setData(Object data) {}

	public void load() {}

	public String getID() { return "002-006-004"; }

	public String getModuleName() { return "RaiJobs"; }
	
	/**
	 * The tab character at the end is part of the returned description.
	 */
	public String getDescription() { return "Interne Job-Angebote\t"; }

}
