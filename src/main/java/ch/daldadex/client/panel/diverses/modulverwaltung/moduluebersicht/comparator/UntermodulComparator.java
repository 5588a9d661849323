package ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.comparator;

import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;

import java.util.Comparator;

/**
 * Orders the sub-module lists by module number (abbreviation) ignoring case, the first column
 * the UntermodulJListRenderer shows.
 */
public class UntermodulComparator implements Comparator<Modulelement> {

	@Override
	public int compare(Modulelement modulelement1, Modulelement modulelement2) {
		return modulelement1.getAbkuerzung().compareToIgnoreCase(modulelement2.getAbkuerzung());
	}
}
