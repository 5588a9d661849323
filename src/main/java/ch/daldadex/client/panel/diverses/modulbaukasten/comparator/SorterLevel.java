/*
 * Orders modules by modul type, then by module number parsed as an int, so type 2 number 300 comes
 * before type 3 number 100; a non-numeric number throws NumberFormatException.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten.comparator;

import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModul;

import java.util.Comparator;

public class SorterLevel implements Comparator<ICHModul> {
	
	public int compare(ICHModul moduleOne, ICHModul moduleTwo) {
		if(moduleOne.getModulType() < moduleTwo.getModulType()) return -1;
		else if(moduleOne.getModulType() == moduleTwo.getModulType()) return Integer.compare(Integer.parseInt(moduleOne.getModulNumber()), Integer.parseInt(moduleTwo.getModulNumber()));
		else return 1;
	}
}
