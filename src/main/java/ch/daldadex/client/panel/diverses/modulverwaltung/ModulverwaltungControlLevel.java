/*
 * A control level offering two links. The link to the module construction kit is always added. The
 * link to the module and module plan panel is added only when the connection reports admin rights
 * for that panel's ID.
 */
package ch.daldadex.client.panel.diverses.modulverwaltung;

import ch.daldadex.client.element.ClientControlLevel;
import ch.daldadex.client.element.LeftImageLastLinkList;
import ch.daldadex.client.element.MLLinkElement;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.DaldaDexLevelPanel;
import ch.daldadex.client.panel.diverses.modulbaukasten.ICHMainClass;

/**
 * Controllevel für die Modulbaukastenelemente
 */
public class ModulverwaltungControlLevel extends ClientControlLevel {
    
    //Links
    private MLLinkElement elementModulbaukasten;
    private MLLinkElement elementModuleModulplaene;
    
    public ModulverwaltungControlLevel(MainFrame motherFrame, LeftImageLastLinkList leftList, DaldaDexLevelPanel daldadexPanel) {
        super(motherFrame, leftList, daldadexPanel);
        
        // A new ICHMainClass is built right away, when this control level is constructed.
        elementModulbaukasten = new MLLinkElement(motherFrame, "linkElModulbaukasten", "linkElDescModulbaukasten",
            "ModulErfassen.png", this, null, new ICHMainClass(motherFrame), "");
        addElement(elementModulbaukasten);
        
        //Moduluebersicht-Main-Panel laden
        ModulModulplaeneMainPanel moduluebersichtMainPanel = new ModulModulplaeneMainPanel(motherFrame);
        elementModuleModulplaene = new MLLinkElement(motherFrame, "linkElModuleAdministration",
                "linkElDescModuleAdministration", "Modulbaukasten.png", this, null, moduluebersichtMainPanel, "");
      
        if (motherFrame.getConnection().isAdminFor(moduluebersichtMainPanel.getID())) {
            addElement(elementModuleModulplaene);
        }
    }
    
}
