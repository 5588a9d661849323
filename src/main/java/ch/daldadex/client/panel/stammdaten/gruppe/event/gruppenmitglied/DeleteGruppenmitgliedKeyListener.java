/*
 * Lets the Delete key remove the selected group member, running the same confirm-and-delete as the
 * delete button.
 */
package ch.daldadex.client.panel.stammdaten.gruppe.event.gruppenmitglied;

import ch.daldadex.client.panel.stammdaten.gruppe.view.GruppeMainPanel;
import ch.daldadex.client.panel.stammdaten.gruppe.view.gruppenmitglied.GruppenmitgliedTablePanel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class DeleteGruppenmitgliedKeyListener extends KeyAdapter {

	private GruppeMainPanel gruppeMainPanel;
	private GruppenmitgliedTablePanel mitgliedTablePanel;

	public DeleteGruppenmitgliedKeyListener(GruppeMainPanel gruppeMainPanel, GruppenmitgliedTablePanel mitgliedTablePanel) {
		this.gruppeMainPanel = gruppeMainPanel;
		this.mitgliedTablePanel = mitgliedTablePanel;
	}

	@Override
	public void keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_DELETE && this.mitgliedTablePanel.getSelectedGruppenmitglied() != null) {
			// A fresh delete listener per key press, which becomes the Observer of its own delete
			// request. The selection check above keeps the dialog from appearing when no row is
			// selected.
			DeleteGruppenmitgliedActionListener deleteMitgliedActionListener = new DeleteGruppenmitgliedActionListener(this.gruppeMainPanel, this.mitgliedTablePanel);
			deleteMitgliedActionListener.deleteGruppenmitglied();
		}
	}
}
