package ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.observer;

import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.ModulelementManager;
import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.view.ModulEditNewPanel;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;

import java.util.Observable;
import java.util.Observer;

/*********************************************
 * LoadModulDetailsObserver
 *
 * Dieser Observer wird verwendet um die Response des ModulelementManagers
 * auszuwerten. In diesem Fall wird ein Response erwartet, welches die
 * Daten eines ausgewählten Moduls enthält.
 ********************************************/
public class LoadModulDetailsObserver implements Observer {

	/**
	 * modulEditNewPanel
	 * 
	 * Das Paneel in welchem die neuen Daten eingefüllt werden sollen
	 */
	private ModulEditNewPanel modulEditNewPanel;
	
	/**
	 * The panel that receives the data of the one module being edited.
	 */
	public LoadModulDetailsObserver(ModulEditNewPanel modulEditNewPanel) {
		this.modulEditNewPanel = modulEditNewPanel;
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
		if (moduleFromServer instanceof Modulelement && observable instanceof ModulelementManager) {
			// AC - Module aus Response-Objekt holen
			Modulelement modul = (Modulelement)moduleFromServer;
			
			// AC - Daten ins Paneel eintragen
			modulEditNewPanel.setModuleElementData(modul);
			
			// AC - Observer Pattern
			final ModulelementManager manager = (ModulelementManager)observable;
			// The observer removes itself only after a Modulelement has arrived, so other
			// notifications leave it waiting. Unlike the list observers, the panel is filled on
			// the notifying thread, not through invokeLater.
			manager.deleteObserver(this);
		}
	}
	
}
