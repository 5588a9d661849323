/*
 * Fills a KitaKindModel with the child list a KitaPanelManager publishes. Notifications whose
 * argument is not an ArrayList, or whose source is not a KitaPanelManager, are ignored.
 */
package ch.daldadex.client.panel.diverses.kita.observer;

import ch.daldadex.client.panel.diverses.kita.KitaPanelManager;
import ch.daldadex.client.panel.diverses.kita.model.KitaKindModel;
import ch.daldadex.together.xsos.manipulateXSOS.Kitakind;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class KitaKindObserver implements Observer {

	private KitaKindModel kitaKinderModel;
	
	public KitaKindObserver(KitaKindModel kitaKinderModel) {
	
		this.kitaKinderModel = kitaKinderModel;
	}
	
	@Override
	public void update(Observable o, Object obj) {

		
		if(obj instanceof ArrayList<?>){
			if (o instanceof KitaPanelManager) {
				final KitaPanelManager manager = (KitaPanelManager) o;
				@SuppressWarnings("unchecked")
				ArrayList<Kitakind> allKitaKinder = (ArrayList<Kitakind>)obj;
				kitaKinderModel.setDataList(allKitaKinder);

				// Unregisters after the first matching list, so later notifications no longer
				// reach this model.
				manager.deleteObserver(this);
			}
		}
	}
}
