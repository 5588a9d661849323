/*
 * Closes the new-exam dialog on cancel. Nothing is sent to the server, and no exam is created or
 * changed.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.event;

import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.view.dialog.NewPruefungDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CancelPruefungActionListener implements ActionListener {
	
	private NewPruefungDialog newPruefungDialog;
	
	public CancelPruefungActionListener(NewPruefungDialog newPruefungDialog){
		this.newPruefungDialog = newPruefungDialog;
	}

	/**
	 * Only disposes the dialog handed in at construction.
	 */
	@Override
	public void actionPerformed(ActionEvent arg0) {
		// Neue Pruefung wird nicht angelegt
		newPruefungDialog.dispose();
	}

}
