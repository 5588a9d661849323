package ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.observer;

import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.ModulelementManager;
import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.view.ModulEditNewUntermodulPanel;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;

import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/*********************************************
 * LoadAllModulForListObserver
 *
 * Dieser Observer wird zur überprüfung und weiterverarbeitung des Request
 * verwendet, welcher alle Untermodule für die Listen herstellt.
 * Was noch erwähnt werden soll ist, dass hier auch der LoadSelectedModulForListObserver
 * für der Untermodule des Moduls erstellt wird.
 ********************************************/
public class LoadAllModulForListObserver implements Observer {

	/**
	 * untermodulPanel
	 * 
	 * Das Paneel in welchen die Module angezeigt werden sollen
	 */
	private ModulEditNewUntermodulPanel untermodulPanel;
	
	/**
	 * This is null when a new module is being created; otherwise it is the module whose
	 * sub-modules are loaded afterwards.
	 */
	private Modulelement modulelementToEdit;
	private boolean shouldLoadSelectedModules; 
	
	/**
	 * Konstruktor
	 * 
	 * @param untermodulPanel
	 * @param modulelementToEdit Modulelement Wenn ein Modul bearbeitet wird ist da das Modul drin, ansonsten null
	 * @param shouldLoadSelectedModules boolean True, wenn ein Modul bearbeitet wird und nun die untermodule geladen werden sollen
	 */
	public LoadAllModulForListObserver(ModulEditNewUntermodulPanel untermodulPanel, Modulelement modulelementToEdit,
										boolean shouldLoadSelectedModules) {
		this.untermodulPanel = untermodulPanel;
		this.modulelementToEdit = modulelementToEdit;
		this.shouldLoadSelectedModules = shouldLoadSelectedModules;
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
			
			if (itemsFromServer != null) {
				// Only the first item's type is checked before the whole vector is treated as
				// Modulelement. A non-empty vector of another type is ignored and leaves this
				// observer registered.
				if (itemsFromServer.size() > 0 && itemsFromServer.get(0) instanceof Modulelement) {
					// AC - Module aus Response-Objekt holen
					@SuppressWarnings("unchecked")
					final Vector<Modulelement> module = (Vector<Modulelement>)moduleFromServer;
					// AC - Setzen der Elemente im Thread der JList
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							// This runs later on the Swing event thread, so it may run after the
							// second request below has already been started.
							untermodulPanel.setAllListElements(module);
						}
					});
					// AC - Observer Pattern
					ModulelementManager manager = (ModulelementManager)observable;
					// The observer removes itself after the first usable response, so later
					// notifications from the same manager do not fill the lists again.
					manager.deleteObserver(this);
					
					// Sub-modules are requested only when an existing module is edited and loading
					// was asked for. A new module keeps an empty selection.
					if (modulelementToEdit != null && shouldLoadSelectedModules) {
						try {
							// AC - Untermodule vom DALDADEX Server herunterladen
							// AC - Response-Observer angeben
							manager.loadSelectedUntermodule(modulelementToEdit.getID(),
									new LoadSelectedModulForListObserver(untermodulPanel));
						} catch (Exception e) {
							// If the second request cannot be started, only an error dialog is
							// shown. The list of all modules set above stays in place.
							MLJOptionPane.showMessageDialog(untermodulPanel, "unableToLoadData", "errorCantLoadData", JOptionPane.ERROR_MESSAGE);
						}
					}
				} else if(itemsFromServer.size() == 0) {
					// setze allListElements = null, wenn keine Untermodule vorhanden sind
					untermodulPanel.setAllListElements(null);
				}
			}
		}
	}
	
}
