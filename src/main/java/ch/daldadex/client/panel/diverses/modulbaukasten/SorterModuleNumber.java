package ch.daldadex.client.panel.diverses.modulbaukasten;

import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModul;

import java.util.Comparator;

public class SorterModuleNumber implements Comparator<ICHModul>{

	
	/**
	 * this comparator class compares two modules and is used to sort
	 * all the modul. this function compares the modules with their number.
	 * @param module1 the first module.
	 * @param module2 the second module.
	 * @return a negative value, zero or a positive value if the number of the
	 * first module is smaller, equal or bigger than the second.
	 */
	public int compare( ICHModul module1, ICHModul module2 ){
		String moduleOne = module1.getModulNumber();
		String moduleTwo = module2.getModulNumber();

		// Parsing makes the order numeric, not textual, so "99" comes before "100". A number that
		// is not a plain integer throws NumberFormatException.
		return Integer.compare( Integer.parseInt( moduleOne ), Integer.parseInt( moduleTwo ) );
	}
}
