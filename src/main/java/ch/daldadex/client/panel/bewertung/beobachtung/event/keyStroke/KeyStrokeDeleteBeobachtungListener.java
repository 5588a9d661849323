package ch.daldadex.client.panel.bewertung.beobachtung.event.keyStroke;

import ch.daldadex.client.panel.bewertung.beobachtung.event.ManageBeobachtungListener;
import ch.daldadex.client.panel.bewertung.beobachtung.view.manage.BeobachtungTable;
import ch.daldadex.client.panel.bewertung.beobachtung.view.manage.ManageBeobachtungPanel;

import java.awt.event.ActionEvent;

/**
 * Der KeyStrokeDeleteBeobachtungListener wird benutzt, um auf das Drücken einer
 * Taste zu horchen und gegebenenfalls eine Methode auszuführen, um einen
 * Delete-Vorgang zu starten.
 * 
 */
public class KeyStrokeDeleteBeobachtungListener extends ManageBeobachtungListener {

	/**
	 * Konstruktor
	 * 
	 * @param manageBeobachtungPanel
	 *            das Hauptelement
	 */
	public KeyStrokeDeleteBeobachtungListener(ManageBeobachtungPanel manageBeobachtungPanel) {
		super(manageBeobachtungPanel);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.ActionListener
	 * #actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		// Only a BeobachtungTable as event source starts a delete; from any other source the key
		// does nothing. Which rows get deleted is decided by the panel.
		if (e.getSource() instanceof BeobachtungTable) {
			manageBeobachtungPanel.deleteBeobachtungen();
		}
	}

}
