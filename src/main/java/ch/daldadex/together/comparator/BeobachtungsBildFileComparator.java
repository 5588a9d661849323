/*
 * Treats two Beobachtungsbild objects as equal when their getBildBytes arrays match element by
 * element through Arrays.equals; both arguments are cast to Beobachtungsbild first.
 */
package ch.daldadex.together.comparator;

import ch.daldadex.together.xsos.classes.XSOSComparator;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtungsbild;
import ch.daldadex.together.xsos.system.XSOS;

import java.util.Arrays;

public class BeobachtungsBildFileComparator implements XSOSComparator {

	public boolean compareXSOS(XSOS<?> o1, XSOS<?> o2) {
		if (Arrays.equals(((Beobachtungsbild)o1).getBildBytes(), ((Beobachtungsbild)o2).getBildBytes())) return true;
		return false;
	}
	
}
