/*
 * Module panel that only reports a fixed ID, a module name and a description. Its setData and load
 * do nothing, so it sends no requests and ignores any data handed back to it.
 */
package ch.daldadex.client.panel.unused.accounts;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.interfaces.ModuleIsNotAvailable;

public class AccountsMainClass extends DaldaDexPanel implements MainFunction, ConnectionReturn, ModuleIsNotAvailable {

	//Konstruktor
	public AccountsMainClass(MainFrame motherFrame){
		// The frame is handed to DaldaDexPanel, which the other panels read back through
		// getMainFrame().
		super(motherFrame);
	}
	
	@Override
	public void setData(Object data) {
	}

	@Override
	public void load() {
	}

	@Override
	public String getID() {
		return "002-001-004";
	}

	@Override
	public String getModuleName() {
		return "Accounts";
	}

	@Override
	public String getDescription() {
		return "Account-Administration";
	}

}
