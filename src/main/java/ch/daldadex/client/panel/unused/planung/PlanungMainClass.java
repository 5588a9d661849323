package ch.daldadex.client.panel.unused.planung;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.interfaces.ModuleIsNotAvailable;

public class PlanungMainClass extends DaldaDexPanel implements ConnectionReturn,MainFunction,ModuleIsNotAvailable {

    public PlanungMainClass(MainFrame motherFrame) {
        // Describes a module panel that only reports fixed identity strings: an ID, the module
        // name "Planung" and a German description. setData ignores its argument and load does
        // nothing, so no calls change the panel after construction.
        super(motherFrame);
    }

    public String getID() {
        return "002-002-001";
    }

    public String getModuleName() {
        return "Planung";
    }

    public String getDescription() {
        return "Hier wird die Planung für jegliche Lehrlinge gemacht.";
    }

    public void setData(Object aData) {

    }

    public void load() {

    }
}
