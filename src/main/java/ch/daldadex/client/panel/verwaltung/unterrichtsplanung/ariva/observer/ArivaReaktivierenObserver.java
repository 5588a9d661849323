package ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.observer;

import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.ArivaManager;
import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.view.capture.panel.ArivaReaktivierenPanel;
import ch.daldadex.together.xsos.manipulateXSOS.ArivaReaktivieren;

import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * Fuer das JList gedacht, um die Daten aus dem ArivaManager zu erhalten
 */

public class ArivaReaktivierenObserver implements Observer {
	/**
	 * Das Panel, in dem die ArivaReaktivieren in einem JList angezeigt werden.
	 */
	private ArivaReaktivierenPanel panelArivaReaktivieren;
	
	/**
	 * Konstruktor des ArivaReaktivierenObservers. Setzt das angegebene {@link ArivaReaktivierenPanel} als Anzeigepanel.
	 * 
	 * @param panelReaktivieren Das ArivaReaktivierenPanel, auf welchem die ArivaReaktivieren angezeigt werden sollen.
	 * 
	 */
	public ArivaReaktivierenObserver(ArivaReaktivierenPanel panelReaktivieren) {
		// The panel is stored as given. A null panel fails only at the first matching update.
		this.panelArivaReaktivieren = panelReaktivieren;
		
	}
	
	/**
	 * Wird benachrichtigt, nachdem der Zustand im ArivaManager geändert hat und aktualisiert das Panel.
	 * 
	 * @param o Der ArivaManager, welcher die Benachrichtigung auslöst.
	 * @param object Das Vector, mit den neuen Daten für das ArivaReaktivierenPanel.
	 */
	@Override
	public void update(Observable o, Object object) {
		// Ist es das richtige Manager und das richtige Objekt?
		if (object instanceof Vector<?> && o instanceof ArivaManager) {
			
			// Ist es wirklich ein Vector mit Objekten vom Typ ArivaReaktivieren?
			for (Object reaktivieren : ((Vector<?>) object)) {
				// One element of another type cancels the whole update. The panel stays unchanged
				// and the observer stays registered for the next notification. An empty Vector
				// passes the check, clears the list and unregisters the observer.
				if (!(reaktivieren instanceof ArivaReaktivieren)) {
					return;
				}
			}
			
			// Die Objekte anhängen
			this.panelArivaReaktivieren.setAllListElements((List<ArivaReaktivieren>)object);
			
			// Auf Aktualisierungen verzichten
			((ArivaManager) o).deleteObserver(this);
		}
	}
}
