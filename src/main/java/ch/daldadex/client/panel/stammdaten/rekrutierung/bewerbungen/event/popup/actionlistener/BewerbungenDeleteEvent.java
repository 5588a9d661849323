package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event.popup.actionlistener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener für den Button Löschen; derzeit ohne Funktion
 * 
 */
public class BewerbungenDeleteEvent implements ActionListener {

	/**
	 * Erzeugt einen BewerbungenDeleteEvent
	 * 
	 */
	public BewerbungenDeleteEvent() {
	}

	/**
	 * Reagiert auf Button-Klick Delete
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
	}
}
