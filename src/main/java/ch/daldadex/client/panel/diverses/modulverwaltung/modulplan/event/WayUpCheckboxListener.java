/*
 * Forwards each state change of a checkbox to the top panel's toggleWayup, passing true when the
 * box becomes selected and false when it is deselected.
 */
package ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.event;

import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.view.ModulplanTopPanel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class WayUpCheckboxListener implements ItemListener {
	private ModulplanTopPanel topPanel;

	public WayUpCheckboxListener(ModulplanTopPanel topPanel) {
		this.topPanel = topPanel;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		topPanel.toggleWayup(e.getStateChange() == ItemEvent.SELECTED);
	}
}
