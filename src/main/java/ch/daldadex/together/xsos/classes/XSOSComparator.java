/*
 * Declares one yes-or-no comparison between two XSOS objects; what true means is left to each
 * implementation.
 */
package ch.daldadex.together.xsos.classes;

import ch.daldadex.together.xsos.system.XSOS;

public interface XSOSComparator {
	
	/**
	 * compares two XSOS objects
	 * @param xsos1 xsos object 1 which should be compared with object 2
	 * @param xsos2 xsos object 2 which should be compared with object 1
	 * @return the result of the comparison
	 */
	public boolean compareXSOS(XSOS<?> xsos1, XSOS<?> xsos2);

}
