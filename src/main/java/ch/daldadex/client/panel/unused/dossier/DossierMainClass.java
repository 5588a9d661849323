package ch.daldadex.client.panel.unused.dossier;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.interfaces.ModuleIsNotAvailable;

/**
 * Ein Dossier ist eine Akte die Leuten zu ihrer Person anlegen können.
 * Diese Klasse ist der Einstiegspunkte für dieses Modul.
 *
 */
public class DossierMainClass extends DaldaDexPanel implements MainFunction, ConnectionReturn, ModuleIsNotAvailable {

    /**
     * Initialisiert den DossierMainClass.
     * @param motherFrame MainFrame
     */
    public DossierMainClass(MainFrame motherFrame) {
        super(motherFrame);

    }

    /**
     * setData and load have empty bodies, so the panel keeps no data and both calls do nothing.
     */
    @Override
    public void setData(Object data) {
    }

    @Override
    public void load() {
    }

    @Override
    public String getID() {
        // A fixed identifier, the same on every call.
        return "002-012-001";
    }

    @Override
    public String getModuleName() {
        return "Dossier";
    }

    @Override
    public String getDescription() {
        return "Hier können Dossiers über sich selbst und andere eingesehen werden";
    }
}
