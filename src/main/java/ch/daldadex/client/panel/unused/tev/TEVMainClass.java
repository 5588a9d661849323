/*
 * Declares a module named "Tagesendverarbeitung" that only reports its ID, name and description;
 * the panel is built from the frame alone and never loads or accepts data.
 */
package ch.daldadex.client.panel.unused.tev;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.interfaces.ModuleIsNotAvailable;

public class TEVMainClass extends DaldaDexPanel implements ConnectionReturn, MainFunction, ModuleIsNotAvailable {

	public TEVMainClass(MainFrame motherFrame) {
		super(motherFrame);
	}

	public String getID() { return "002-005-001"; }

	public String getModuleName() { return "Tagesendverarbeitung"; }

	public String getDescription() { return "Hier gibt es eine Übersicht über die Jobs der Tagesendverarbeitung"; }

	/**
	 * Both hooks are empty, so calling them in any order has no effect.
	 */
	public void setData(Object data) {}

	public void load() {}

}
