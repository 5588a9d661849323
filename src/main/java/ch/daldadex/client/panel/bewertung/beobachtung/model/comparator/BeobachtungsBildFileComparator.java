/*
 * Orders Beobachtungsbild objects by filename in case-sensitive String order, so "B.png" sorts
 * before "a.png"; a null filename throws a NullPointerException.
 */
package ch.daldadex.client.panel.bewertung.beobachtung.model.comparator;

import ch.daldadex.together.xsos.manipulateXSOS.Beobachtungsbild;

import java.util.Comparator;

/**
 * Der BeobachtungsBildFileComparator wird benutzt, um Beobachtungsbilder zu
 * vergleichen.
 * 
 */
public class BeobachtungsBildFileComparator implements Comparator<Beobachtungsbild> {

	public int compare(Beobachtungsbild o1, Beobachtungsbild o2) {
		return o1.getFilename().compareTo(o2.getFilename());
	}
}
