package ch.daldadex.client.panel.bewertung.beobachtung.observer;

import ch.daldadex.client.panel.bewertung.beobachtung.BeobachtungManager;
import ch.daldadex.client.panel.bewertung.beobachtung.view.field.BeobachtungEdit;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtung;

import java.util.Observable;
import java.util.Observer;

/**
 * Der LoadBeobachtungsDetailObserver wird benutzt um die Description einer
 * Beobachtung nachzuladen
 */
public class LoadBeobachtungsDetailObserver implements Observer {
	/**
	 * Used once: it fills in the text of the Beobachtung that is in this edit panel when the reply
	 * arrives.
	 */
	private BeobachtungEdit beobachtungEdit;

	/**
	 * Konstruktor
	 * 
	 * @param beobachtungEdit
	 *            das Beobachtungdetail-Panel
	 */
	public LoadBeobachtungsDetailObserver(BeobachtungEdit beobachtungEdit) {
		this.beobachtungEdit = beobachtungEdit;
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
			// Only the Beobachtungstext is taken from the reply.
			BeobachtungManager beobachtungManager = (BeobachtungManager) observable;

			// das Beobachtungobjekt aus der Antwort übernehmen
			Beobachtung beobachtungFromServer = (Beobachtung) object;

			// die eigentliche Beschreibung aus dem Beobachtng Objekt
			// beziehen
			String beobachtungstext = beobachtungFromServer.getBeobachtungstext();

			// Das Beobachtung Objekt aus dem Beobachtungsfeld beziehen und
			// die
			// Description hinzufügen
			Beobachtung beobachtungFromEdit = beobachtungEdit.getBeobachtung();
			// The text is copied into the object already held by the edit panel, so that object's
			// other fields stay as they are. The panel is then filled from that object.
			beobachtungFromEdit.setBeobachtungstext(beobachtungstext);

			// Für die Garbage Collection
			beobachtungManager.deleteObserver(this);

			// Jetzt das Beobachtungstextfeld ausfüllen
			beobachtungEdit.setBeobachtungBeschreibung(beobachtungFromEdit);
		}
	}
}
