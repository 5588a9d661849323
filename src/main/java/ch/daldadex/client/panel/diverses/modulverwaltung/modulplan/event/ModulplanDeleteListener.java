package ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.event;

import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.view.ModulplanEditNewPanel;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.view.ModulplanuebersichtPanel;
import ch.daldadex.together.xsos.manipulateXSOS.Modulplan;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The action listener for the button to delete an Modulplan.
 *
 */
public class ModulplanDeleteListener implements ActionListener {
	private Modulplan modulplan;

	private ModulplanuebersichtPanel modulplanUebersicht;

	private ModulplanEditNewPanel modulplanMainPanel;

	/**
	 * Der ActionListener für den Button, um den Modulplan zu löschen.
	 * @param modulplan der Modulplan, der bei einer Aktion verwendet wird
	 */
	public ModulplanDeleteListener(Modulplan modulplan, ModulplanuebersichtPanel modulplanUebersicht, ModulplanEditNewPanel modulplanMainPanel) {
		this.modulplan = modulplan;
		this.modulplanUebersicht = modulplanUebersicht;
		this.modulplanMainPanel = modulplanMainPanel;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		// Deletes the Modulplan given at construction through the overview, and only afterwards
		// closes the edit window.
		modulplanUebersicht.deleteModulplan(modulplan);
		modulplanMainPanel.dispose();
	}
}
