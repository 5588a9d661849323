package ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.event;

import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.view.ModulplanEditNewPanel;
import ch.daldadex.together.xsos.manipulateXSOS.Modulplan;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener for the button to save an Modulplan.
 *
 */
public class ModulplanSaveListener implements ActionListener {

	private ModulplanEditNewPanel modulplanEditNewPanel;

	/**
	 * Der ActionListener fuer den Button, um einen Modulplan zu speichern.
	 *
	 * @param modulplanEditNewPanel das Panel, dessen Modulplan gespeichert wird
	 */
	public ModulplanSaveListener(ModulplanEditNewPanel modulplanEditNewPanel) {
		this.modulplanEditNewPanel = modulplanEditNewPanel;
	}

	/**
	 * Laedt die Daten aus dem Panel in ein Modulplan-Objekt, validiert und speichert es.
	 */
	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		// Reads the panel's fields at click time, so each click saves the current entries;
		// validation and saving are both left to the panel.
		Modulplan modulplan = modulplanEditNewPanel.getModulplanData();
		modulplanEditNewPanel.validateAndSaveModulplan(modulplan);
	}
}
