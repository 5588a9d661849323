/*
 * Orders modules by ascending domain ID; both arguments are cast to ICHModul, so any other object
 * type throws ClassCastException.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten.comparator;

import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModul;

import java.util.Comparator;

public class SorterDomain implements Comparator<Object> {

	@Override
	public int compare(Object o1, Object o2) {
		ICHModul moduleOne = (ICHModul) o1;
		ICHModul moduleTwo = (ICHModul) o2;
		return moduleOne.getIDDomain() > moduleTwo.getIDDomain() ? 1
				: moduleOne.getIDDomain() < moduleTwo.getIDDomain() ? -1 : 0;
	}

}
