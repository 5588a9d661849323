/*
 * Orders Fachrichtung objects alphabetically by their name, ignoring letter case.
 */
package ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.comparator;

import ch.daldadex.together.xsos.manipulateXSOS.Fachrichtung;

import java.util.Comparator;

public class FachrichtungComparator implements Comparator<Fachrichtung> {

	@Override
	public int compare(Fachrichtung fachrichtung1, Fachrichtung fachrichtung2) {
		// Names that differ only in case, such as "Bau" and "BAU", count as equal and give 0.
		return fachrichtung1.getName().compareToIgnoreCase(fachrichtung2.getName());
	}
}
