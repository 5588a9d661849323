package ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.comparator;

import ch.daldadex.together.xsos.manipulateXSOS.Lehrberuf;

import java.util.Comparator;

/**
 * Orders Lehrberufe by name ignoring case, as the lists show them.
 */
public class LehrberufComparator implements Comparator<Lehrberuf> {

	@Override
	public int compare(Lehrberuf lehrberuf1, Lehrberuf lehrberuf2) {
		return lehrberuf1.getName().compareToIgnoreCase(lehrberuf2.getName());
	}
}
