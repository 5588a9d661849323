/*
 * A main-function panel with no content: it only reports its ID, name and description, and its
 * load and setData do nothing. It also implements ModuleIsNotAvailable.
 */
package ch.daldadex.client.panel.diverses.statistic;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.interfaces.ModuleIsNotAvailable;

public class TeacherOverviewMainClass extends DaldaDexPanel implements ConnectionReturn,
		MainFunction, ModuleIsNotAvailable {

	public TeacherOverviewMainClass(MainFrame motherFrame) {
		super(motherFrame);
	}

	@Override
	public String getID() {
		// Same ID form as the statistics panels.
		return "002-030-001";
	}

	@Override
	public String getModuleName() {
		return "Dozentenübersicht";
	}


	@Override
	public String getDescription() {
		return "Dozentenbewertung";
	}

	@Override
	public void setData(Object data) {}

	@Override
	public void load() {}

}
