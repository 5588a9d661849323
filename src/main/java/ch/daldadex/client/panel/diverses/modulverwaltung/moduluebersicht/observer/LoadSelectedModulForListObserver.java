package ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.observer;

import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.ModulelementManager;
import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.view.ModulEditNewUntermodulPanel;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;

import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.SwingUtilities;

/*********************************************
 * LoadSelectedModulForListObserver
 *
 * Dieser Observer wird zur überprüfung und weiterverarbeitung des Request
 * verwendet, welcher ausgewählte/gebuchte Untermodule für die Listen herunterlädt.
 ********************************************/
public class LoadSelectedModulForListObserver implements Observer {

	/**
	 * untermodulPanel
	 * 
	 * Das Paneel in welchen die Module angezeigt werden sollen
	 */
	private ModulEditNewUntermodulPanel untermodulPanel;
	
	/**
	 * Konstruktor
	 * 
	 * @param untermodulPanel
	 */
	public LoadSelectedModulForListObserver(ModulEditNewUntermodulPanel untermodulPanel) {
		// The panel whose list of selected sub-modules is filled.
		this.untermodulPanel = untermodulPanel;
	}
	
	/*
	 * !ÜBERSCHRIEBENE METHODE!
	 * 
	 * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
	 */
	@Override
	public void update(Observable observable, Object moduleFromServer) {
		// AC - Sicherstellen, dass auch der richtige Observable und das richtige
		// 		 Daten-Objekt vorhanden sind
		if (moduleFromServer instanceof Vector<?> && observable instanceof ModulelementManager) {
			Vector<?> itemsFromServer = (Vector<?>)moduleFromServer;
			observable.deleteObserver(this);
			
			// An empty vector, or one whose first item is not a Modulelement, leaves the selected
			// list unchanged. Only the first item's type is checked.
			if (itemsFromServer != null && itemsFromServer.size() > 0 && itemsFromServer.get(0) instanceof Modulelement) {
				// AC - Module aus Response-Objekt holen
				@SuppressWarnings("unchecked")
				final Vector<Modulelement> selectedModules = (Vector<Modulelement>)moduleFromServer;
				// AC - Setzen der Elemente im Thread der JList
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						// This runs later on the Swing event thread. This observer calls
						// deleteObserver, so it detaches from the manager after the response.
						untermodulPanel.setSelectedListElements(selectedModules);
					}
				});
			}
		}
	}
	
}
