/*
 * Describes a module named "Supporttickets" by ID, name and description only; the constructor just
 * hands the frame to DaldaDexPanel, and both data hooks are empty.
 */
package ch.daldadex.client.panel.unused.supportticket;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.interfaces.ModuleIsNotAvailable;

public class SupportTicketMainClass extends DaldaDexPanel implements MainFunction, ConnectionReturn, ModuleIsNotAvailable  {

	public SupportTicketMainClass (MainFrame motherFrame){
		super(motherFrame);
	}
	
    /**
     * Any input, null included, is ignored because the body is empty.
     */
    public void setData(Object data) {
	}

	public void load() {}

	public String getID() { return "002-024-001"; }

	public String getModuleName() { return "Supporttickets"; }
	
	public String getDescription() { return "Supporttickets erfassen und aufgeben"; }
	
}
