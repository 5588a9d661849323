/*
 * Describes a module panel that only reports fixed identity strings: an ID, the module name
 * "IPA-Workflow" and a German description. setData ignores its argument and load does nothing, so
 * no calls change the panel after construction.
 */
package ch.daldadex.client.panel.unused.ipaWorkflow;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.interfaces.ModuleIsNotAvailable;

public class IPAWorkflowMainClass extends DaldaDexPanel implements MainFunction,ConnectionReturn,ModuleIsNotAvailable {

    public IPAWorkflowMainClass(MainFrame motherFrame) {
        super(motherFrame);
    }

    public void setData(Object aData) {

    }

    public void load() {
    }

    public String getID() {
        return "002-021-001";
    }

    public String getModuleName() {
        return "IPA-Workflow";
    }

    public String getDescription() {
        return "Zeigt den Workflow einer IPA";
    }
}
