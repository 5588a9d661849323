package ch.daldadex.client.panel.bewertung.beobachtung.observer;

import ch.daldadex.client.panel.bewertung.beobachtung.BeobachtungManager;
import ch.daldadex.client.panel.bewertung.beobachtung.view.BeobachtungMainPanel;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtung;
import ch.daldadex.together.xsos.manipulateXSOS.Company;
import ch.daldadex.together.xsos.manipulateXSOS.Filiale;

import java.util.Observable;
import java.util.Observer;

/**
 * Der LogoObserver wird benutzt um Informationen zur Company um das Logo
 * Dynamisch beim Beobachtungdetail nachzuladen.
 * 
 */
public class LogoObserver implements Observer {
	/**
	 * Used once: it fills the given Beobachtung from the server reply and then adds it to the
	 * panel.
	 */
	private BeobachtungMainPanel beobachtungMainPanel;
	private Beobachtung beobachtung;

	/**
	 * Konstruktor
	 * 
	 * @param beobachtungMainPanel
	 *            das BeobachtungMainPanel
	 * @param beobachtung
	 *            Die benötigte Beobachtung
	 */
	public LogoObserver(BeobachtungMainPanel beobachtungMainPanel, Beobachtung beobachtung) {
		this.beobachtungMainPanel = beobachtungMainPanel;
		this.beobachtung = beobachtung;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
	 */
	public void update(Observable observable, Object object) {
		// Wurde ein Beobachtung Objekt uebergeben und stammt es vom
		// BeobachtungManager?
		if (observable instanceof BeobachtungManager && object instanceof Beobachtung) {

			// zuerst die Beobachtung aus der Antwort holen
			Beobachtung beobachtungFromServer = (Beobachtung) object;

			// Das Logo beziehen
			Company company = beobachtungFromServer.getCompany();
			// Company, Filiale and text are copied onto the held Beobachtung rather than adding
			// the reply object, so the panel keeps the caller's instance.
			Filiale filiale = beobachtungFromServer.getFiliale();
			String beobachtungstext = beobachtungFromServer.getBeobachtungstext();

			// Jetzt die Bild Daten in die anfangliche Beobachtung speichern
			beobachtung.setCompany(company);
			beobachtung.setFiliale(filiale);
			beobachtung.setBeobachtungstext(beobachtungstext);

			// The Beobachtung is added to the list before the logo flag is set, so code that sees
			// the flag also finds it in the list.
			this.beobachtungMainPanel.getBeobachtungen().add(beobachtung);

			// Da nun das Logo geladen wurde muss dies gesetzt werden
			this.beobachtungMainPanel.setIsLogoLoaded(true);

			// Für die Garbage Collection
			observable.deleteObserver(this);
		}
	}
}
