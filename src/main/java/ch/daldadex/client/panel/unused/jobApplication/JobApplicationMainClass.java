/*
 * Describes a module panel that only reports fixed identity strings: an ID, the module name
 * "JobApplication" and a German description. setData ignores its argument and load does nothing,
 * so no calls change the panel after construction.
 */
package ch.daldadex.client.panel.unused.jobApplication;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.interfaces.ModuleIsNotAvailable;

public class JobApplicationMainClass extends DaldaDexPanel implements MainFunction,ConnectionReturn,ModuleIsNotAvailable {

    public JobApplicationMainClass(MainFrame motherFrame) {
        super(motherFrame);
    }

    public void setData(Object aData) {

    }

    public void load() {
    }

    public String getID() {
        return "002-006-002";
    }

    public String getModuleName() {
        return "JobApplication";
    }

    public String getDescription() {
        return "Hier finden sich Bewerbungsunterlagen von Bewerbern";
    }
}
