package ch.daldadex.client.panel.bewertung.beobachtung.observer;

import ch.daldadex.client.panel.bewertung.beobachtung.BeobachtungsbildManager;
import ch.daldadex.client.panel.bewertung.beobachtung.view.BeobachtungMainPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtung;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtungsbild;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * Der LoadBeobachtungsbildForPDFObserver wird benutzt um die übergebenen images
 * (Beobachtungsbilder) in eine Liste zu speichern.
 * 
 */
public class LoadBeobachtungsbildForPDFObserver implements Observer {
	private BeobachtungMainPanel panel;

	/**
	 * Konstruktor
	 * 
	 * @param panel
	 *            das BeobachtungMainPanel
	 * @throws NullPointerException
	 *             wird geworfen, wenn das BeobachtungMainPanel null ist
	 */
	public LoadBeobachtungsbildForPDFObserver(BeobachtungMainPanel panel) {
		// A null panel is logged as a warning and then thrown, so the failure also shows up in the
		// log.
		if (panel != null) {
			this.panel = panel;
		} else {
			NullPointerException nullPointerException = new NullPointerException(
					"Das \u00fcbergebene GoalMainPanel war null!"); //$NON-NLS-1$
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(),
					"Das \u00fcbergebene GoalMainPanel war null!", nullPointerException); //$NON-NLS-1$
			throw nullPointerException;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.util.Observer#update(java.util.Observable, java.lang.Object)
	 */
	public void update(Observable o, Object obj) {
		if (obj instanceof Vector && o instanceof BeobachtungsbildManager) {
			BeobachtungsbildManager manager = (BeobachtungsbildManager) o;
			// Alle Beobachtungsbilder vom Server
			@SuppressWarnings("unchecked")
			Vector<Beobachtungsbild> allBeobachtungsbilder = (Vector<Beobachtungsbild>) obj;
			// Copies the received vector, so later changes to the manager's vector do not affect
			// this pass.
			ArrayList<Beobachtungsbild> beobachtungsbilder = new ArrayList<Beobachtungsbild>(allBeobachtungsbilder);
			Vector<Beobachtung> beobachtungen = panel.getBeobachtungen();
			// Beobachtungsbilder gefunden ==> in jeweilige Beobachtungen
			// speichern
			if (beobachtungsbilder != null && beobachtungsbilder.size() != 0) {
				// Each Beobachtung's image list is rebuilt from the images whose idbeobachtung
				// equals its numeric ID. For example, ID "12" collects every image with
				// idbeobachtung 12. A non-numeric ID throws NumberFormatException. This takes
				// Beobachtungen × images comparisons.
				for (int i = 0; i < beobachtungen.size(); i++) {
					// Imagesliste loeschen, da diese nun neu abgefuellt wird
					beobachtungen.get(i).getAllBeobachtungsbilder().clear();

					// Schleife durch alle geladenen Images, um jeweilige
					// Beobachtung zuzuordnen
					for (int j = 0; j < beobachtungsbilder.size(); j++) {
						int beobachtungsid = Integer.parseInt(beobachtungen.get(i).getID());
						int beobachtungsbildbeobachtungid = beobachtungsbilder.get(j).getIdbeobachtung();

						// Das Image und die Beobachtung des Images haben die
						// gleiche ID
						if (beobachtungsid == beobachtungsbildbeobachtungid) {
							beobachtungen.get(i).getAllBeobachtungsbilder().add(beobachtungsbilder.get(j));
						}
					}
				}
			}
			// Die Bilder sind nun geladen
			panel.setAreImagesLoaded(true);

			// Für die Garbage Collection
			manager.deleteObserver(this);
		}
	}

}
