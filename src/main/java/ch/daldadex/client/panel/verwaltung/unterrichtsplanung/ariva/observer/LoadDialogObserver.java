package ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.observer;

import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.ArivaManager;
import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.view.load.ArivaLoadDialog;
import ch.daldadex.together.xsos.manipulateXSOS.ArivaBlock;

import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * Observer fuer ArivaLoadDialog. Ruft implementierte Methode in ArivaLoadDialog auf, wenn neue ArivaBloecke geladen werden.
 *
 */
public class LoadDialogObserver implements Observer {

	/**
	 * Referenz auf Dialog, fuer welchen der Observer benutzt wird.
	 */
	private ArivaLoadDialog loadDialog;
	
	/**
	 * Konstruktor des LoadDialogObservers. Setzt den zu verwendenden {@link ArivaLoadDialog}.
	 * 
	 * @param loadDialog
	 * 		Der Dialog auf welchem die ArivaBloecke angezeigt werden sollen.
	 */
	public LoadDialogObserver(ArivaLoadDialog loadDialog) {
		this.loadDialog = loadDialog;
	}
	
	
	@Override
	/**
	 * Fuegt die erhaltenen ArivaBloecke dem Dialog hinzu und meldet sich danach beim ArivaManager ab.
	 * 
	 * @param o Das Dataupdate-Event (ArivaManager)
	 * @param obj ArivaBlock-Vector zum laden.
	 */
	public void update(Observable o, Object obj) {
		// Notifications from other Observables or with another payload are ignored, and the
		// observer stays registered.
		if(obj instanceof Vector<?> && o instanceof ArivaManager) {
			ArivaManager arivaManager = (ArivaManager) o;
			Vector<?> vector = (Vector<?>) obj;

			// Elements that are not ArivaBlocks are skipped one by one, so a mixed Vector still
			// loads its blocks.
			for (Object vecObj : vector) {
				if (vecObj instanceof ArivaBlock) {
					this.loadDialog.addArivaBlock((ArivaBlock) vecObj);
				}
			}

			// This is a one-shot load. The observer unregisters after the first matching
			// notification, even when the Vector held no ArivaBlock.
			arivaManager.deleteObserver(this);
		}
	}

}
