package ch.daldadex.client.panel.bewertung.beobachtung.observer;

import ch.daldadex.client.panel.bewertung.beobachtung.BeobachtungManager;
import ch.daldadex.client.panel.bewertung.beobachtung.view.BeobachtungMainPanel;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtung;

import java.util.Observable;
import java.util.Observer;

/**
 * Der AddBeobachtungObserver beobachtet das hinzufügen einer neuen
 * Beobachtung. Nach der erfolgreichen Ausführung dieser, werden die
 * Beobachtungen neu vom Server geladen.
 * 
 */
public class AddBeobachtungObserver implements Observer {
	/**
	 * Handles one add only: after the first Beobachtung from a BeobachtungManager it deregisters
	 * itself.
	 */
	private Apprentice selectedApprentice;
	private BeobachtungMainPanel beobachtungMainPanel;

	/**
	 * Konstruktor
	 * 
	 * @param selectedApprentice
	 *            der selektierte Schüler
	 * @param beobachtungMainPanel
	 *            das BeobachtungMainPanel
	 * @throws NullPointerException
	 *             Wird geworfen, wenn das übergebene BeobachtungMainPanel null
	 *             ist.
	 */
	public AddBeobachtungObserver(Apprentice selectedApprentice, BeobachtungMainPanel beobachtungMainPanel)
			throws NullPointerException {
		// Only the panel is required. selectedApprentice may be null and is passed on as it is.
		if (beobachtungMainPanel == null) {
			throw new NullPointerException("Das BeobachtungMainPanel darf nicht null sein.");
		}

		this.selectedApprentice = selectedApprentice;
		this.beobachtungMainPanel = beobachtungMainPanel;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
	 */
	public void update(Observable observable, Object object) {
		// Wurde ein Beobachtung Objekt übergeben und stammt es vom
		// BeobachtungManager?
		if (object instanceof Beobachtung && observable instanceof BeobachtungManager) {

			// wählt den selektierten Praktikanten neu aus
			beobachtungMainPanel.getAddBeobachtungPanel().setSelectedApprentice(selectedApprentice);

			// Die Beobachtungen neu vom Server laden
			beobachtungMainPanel.getManageBeobachtung().loadBeobachtungenFromServer();

			// The apprentice is reselected and the reload is started before the packet check, so
			// both also happen when the transfer was aborted.
			BeobachtungManager beobachtungManager = (BeobachtungManager) observable;

			// Für die Garbage Collection
			beobachtungManager.deleteObserver(this);

			Beobachtung beobachtung = (Beobachtung) object;

			// Die übertragung des Packets wurde abgebrochen, da das übertragene
			// Packet zu gross war.
			if (beobachtung.getPacketTooBig()) {
				// The dialog only reports the aborted transfer; the reload has already been
				// triggered above.
				MLJOptionPane.showMessageDialog(null, "errorPackageTooBig", "error", MLJOptionPane.ERROR_MESSAGE);
			}

		}

	}
}
