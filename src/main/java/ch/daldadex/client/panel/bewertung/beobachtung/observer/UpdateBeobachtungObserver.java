package ch.daldadex.client.panel.bewertung.beobachtung.observer;

import ch.daldadex.client.panel.bewertung.beobachtung.BeobachtungManager;
import ch.daldadex.client.panel.bewertung.beobachtung.view.manage.ManageBeobachtungPanel;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtung;

import java.util.Observable;
import java.util.Observer;

/**
 * Der UpdateBeobachtungObserver beobachtet das updaten einer Beobachtung. Nach
 * der erfolgreichen Ausführung dieser, wird die Liste der Beobachtungen neu
 * geladen.
 * 
 */
public class UpdateBeobachtungObserver implements Observer {
	private ManageBeobachtungPanel panel;

	/**
	 * Konstruktor
	 * 
	 * @param panel
	 *            das ManageBeobachtung Panel
	 */
	public UpdateBeobachtungObserver(ManageBeobachtungPanel panel) {
		this.panel = panel;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
	 */
	public void update(Observable observable, Object object) {
		// wurde eine Beobachtung uebergeben und kommt diese auch vom
		// BeobachtungManager?
		if (object instanceof Beobachtung && observable instanceof BeobachtungManager) {
			// The list is reloaded and the observer deregisters before the packet check. The
			// reload therefore also runs when the transfer was aborted, and the error dialog
			// follows it.
			BeobachtungManager beobachtungManager = (BeobachtungManager) observable;

			// die aktuelle liste neu laden
			panel.loadBeobachtungenFromServer();

			// Für die Garbage Collection
			beobachtungManager.deleteObserver(this);

			Beobachtung beobachtung = (Beobachtung) object;

			// Die übertragung des Packets wurde abgebrochen, da das übertragene
			// Packet zu gross war.
			if (beobachtung.getPacketTooBig()) {
				MLJOptionPane.showMessageDialog(null, "errorPackageTooBig", "error", MLJOptionPane.ERROR_MESSAGE);
			}
		}
	}

}
