/*
 * Orders modules by module number compared as integers, so "99" sorts before "100"; a number that
 * does not parse throws NumberFormatException.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten.comparator;

import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModul;

import java.util.Comparator;

public class SorterModuleNumber implements Comparator<ICHModul> {
	
	public int compare(ICHModul moduleOne, ICHModul moduleTwo) {
		String sModuleOne = moduleOne.getModulNumber();
		String sModuleTwo = moduleTwo.getModulNumber();
		return Integer.compare(Integer.parseInt(sModuleOne), Integer.parseInt(sModuleTwo));
	}
}
