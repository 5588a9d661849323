package ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.model;

import ch.daldadex.together.gui.dndDoubleJList.model.DnDDoubleJListModel;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrberuf;

import java.util.Enumeration;

/*********************************************
 * LehrberufListModel
 * 
 * Dieses Model wird für eine DnDDoubleJList verwendet. Es
 * bietet eine Methode, welche ein bestimmtes Lehrberuf-Objekt
 * entfernt.
 ********************************************/
public class LehrberufListModel extends DnDDoubleJListModel<Lehrberuf> {

	/**
	 * removeLehrberuf()
	 * 
	 * Diese Methode entfernt ein bestimmtes Lehrberuf-Objekt
	 * von der JList.
	 * 
	 * @param lehrberufToRemove Lehrberuf welcher entfernt werden soll
	 */
	public void removeLehrberuf(Lehrberuf lehrberufToRemove) {
		// A null argument raises IllegalArgumentException. A Lehrberuf that is not in the list is
		// ignored without any error.
		if (lehrberufToRemove != null) {
			// AC - Ueber alle Lehrberuf-Eintraege iterieren
			Enumeration<Lehrberuf> eLehrberufe = elements();
			
			while (eLehrberufe.hasMoreElements()) {
				Lehrberuf loopLehrberuf = eLehrberufe.nextElement();
				
				// Entries are matched by ID, not by identity, so a different instance with the
				// same ID removes the list entry.
				if (loopLehrberuf.getID().equals(lehrberufToRemove.getID())) {
					// AC - Index vom Lehrberuf finden
					int indexToDelete = indexOf(loopLehrberuf);
					// AC - Lehrberuf von JList entfernen
					remove(indexToDelete);
					// Only the first entry with a matching ID is removed, and iteration stops once
					// the model has changed.
					break;
				}
			}
		} else {
			throw new IllegalArgumentException("Parameter lehrberufToRemove darf nicht null sein.");
		}
	}
	
}
