package ch.daldadex.client.panel.diverses.modulbaukasten;

import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModul;

import java.util.Comparator;

public class SorterLevel implements Comparator<ICHModul>{

	
	/**
	 * a comparator class used to be able to sort the vector with ICHModuls.
	 * the returning values determine with which module is to sort.
	 * this function compares the levels of the modules, and the module
	 * numbers if the levels are equal.
	 * @param moduleOne the first module.
	 * @param moduleTwo the second module.
	 * @return a negative value, zero or a positive value if the first module
	 * comes before, together with or after the second.
	 */
	public int compare( ICHModul moduleOne, ICHModul moduleTwo ){

		// The module type decides first. Within one type the numbers are compared as integers, so
		// "99" precedes "100", and a non-numeric number throws NumberFormatException.
		if( moduleOne.getModulType() < moduleTwo.getModulType() ){
			return -1;
		}else if( moduleOne.getModulType() == moduleTwo.getModulType() ){
			return Integer.compare( Integer.parseInt( moduleOne.getModulNumber() ), Integer.parseInt( moduleTwo.getModulNumber() ) );
		}else{
			return 1;
		}
	}
}
