package ch.daldadex.client.panel.stammdaten.gruppe.event.gruppe;

import ch.daldadex.client.panel.stammdaten.gruppe.view.GruppeMainPanel;
import ch.daldadex.client.panel.stammdaten.gruppe.view.gruppe.GruppeTablePanel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * KeyListener, welcher beim Loslassen der Delete-Taste das Löschen der
 * ausgewählten Gruppe auslöst.
 * 
 */
public class DeleteGruppeKeyListener extends KeyAdapter {

    private GruppeMainPanel gruppeMainPanel;
    private GruppeTablePanel gruppeTablePanel;

    public DeleteGruppeKeyListener(GruppeMainPanel gruppeMainPanel, GruppeTablePanel gruppeTablePanel) {

	this.gruppeMainPanel = gruppeMainPanel;
	this.gruppeTablePanel = gruppeTablePanel;
    }

    /**
     * Öffnet einen Bestätigungsdialog und lässt bei Zustimmung durch den
     * Benutzer eine Gruppe löschen.
     * 
     */
    @Override
    public void keyReleased(KeyEvent e) {

	// Deletion is triggered on release, not on press, of the Delete key.
	if (e.getKeyCode() == KeyEvent.VK_DELETE) {

	    // With no selected group, no confirmation dialog is shown.
	    if (this.gruppeTablePanel.getSelectedGruppe() != null) {
		// A new listener is built for each key press; it registers itself as Observer for its own
		// delete request.
		DeleteGruppeActionListener deleteGruppeActionListener = new DeleteGruppeActionListener(this.gruppeMainPanel, this.gruppeTablePanel);
		deleteGruppeActionListener.deleteGruppe();
	    }
	}
    }

}
