package ch.daldadex.client.panel.stammdaten.gruppe.event;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.stammdaten.gruppe.view.GruppeMainPanel;
import ch.daldadex.client.panel.stammdaten.gruppe.view.gruppe.GruppePanel;
import ch.daldadex.client.panel.stammdaten.gruppe.view.gruppenmitglied.GruppenmitgliedPanel;
import ch.daldadex.client.panel.stammdaten.gruppe.view.modulplanzuteilung.ModulplanzuteilungPanel;
import ch.daldadex.client.panel.stammdaten.gruppe.view.xelhamoduleinstellungen.GruppeSettingsPanel;
import ch.daldadex.together.ml.component.MLJTabbedPane;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Listener, welcher beim Wechseln der Reiter das jeweils neu ausgewählte
 * Panel beauftragt, seine Daten neuzuladen.
 * 
 */
public class GruppeTabPaneChangeEvent extends ChangeEvent implements ChangeListener {

    private GruppeMainPanel gruppeMainPanel;

    /**
     * Erstellt ein neues ChangeEvent Objekt für das mitgegebene
     * {@link GruppeMainPanel}
     * 
     * @param gruppeMainPanel
     *            Hauptpanel des Gruppen-Tabs
     */
    public GruppeTabPaneChangeEvent(GruppeMainPanel gruppeMainPanel) {

	// EventObject rejects a null source with IllegalArgumentException, so gruppeMainPanel must not
	// be null.
	super(gruppeMainPanel);
	this.gruppeMainPanel = gruppeMainPanel;
    }

    @Override
    public void stateChanged(ChangeEvent event) {

	// This assumes the listener sits only on an MLJTabbedPane whose tabs are all DaldaDexPanels;
	// anything else throws ClassCastException. With no tab selected, getSelectedComponent gives
	// null and no branch runs.
	MLJTabbedPane gruppeTabPane = (MLJTabbedPane) event.getSource();
	DaldaDexPanel newSelectedPanel = (DaldaDexPanel) gruppeTabPane.getSelectedComponent();

	if (newSelectedPanel instanceof GruppePanel) {
	    // For the group tab, the whole main panel reloads, not the tab itself.
	    gruppeMainPanel.load();
	} else if (newSelectedPanel instanceof GruppenmitgliedPanel) {
	    ((GruppenmitgliedPanel) newSelectedPanel).load();
	} else if (newSelectedPanel instanceof ModulplanzuteilungPanel) {
	    ((ModulplanzuteilungPanel) newSelectedPanel).loadAllModulplaeneFromServer();
	} else if (newSelectedPanel instanceof GruppeSettingsPanel) {
	    ((GruppeSettingsPanel) newSelectedPanel).loadDaldaDexModulEinstellungen();
	}
    }

}
