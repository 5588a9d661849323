package ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.model.comparator;

import ch.daldadex.together.xsos.manipulateXSOS.ArivaReaktivieren;

import java.util.Comparator;

/**
 * Mittels diesem Comparator können die ArivaReaktivieren nach ihrem Titel sortiert werden.
 *
 */
public class ArivaReaktivierenComparator implements Comparator<ArivaReaktivieren>{

	/**
	 * Vergleicht die zwei übergebenen Objekte und gibt einen integer zurück, der folgendermaßen zu interpretieren ist:<br>
	 * <ul>
	 *  <li>Grösser0: o1>o2</li>
	 *  <li>Kleiner0: o1<o2</li>
	 *  <li>Gleich0: o1=o2</li>
	 * </ul>
	 * 
	 * @param o1 Objekt 1.
	 * @param o2 Objekt 2.
	 * 
	 * @return Ob o1>o2, o1<o2 oder o1=o2.
	 */
	@Override
	public int compare(ArivaReaktivieren o1, ArivaReaktivieren o2) {
		// Titles are compared with their own compareTo, so the sort follows the title type's
		// natural order. A null title on o1 throws a NullPointerException.
		return o1.getArivaReaktivierenTitel().compareTo(o2.getArivaReaktivierenTitel());
	}

}
