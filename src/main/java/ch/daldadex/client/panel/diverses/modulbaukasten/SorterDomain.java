package ch.daldadex.client.panel.diverses.modulbaukasten;

import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModul;

import java.util.Comparator;

public class SorterDomain implements Comparator<ICHModul>{

	
	/**
	 * is used as a comparator to sort the ICHModul vector. the sort is made
	 * with the domain.
	 * @param moduleOne the first module.
	 * @param moduleTwo the second module.
	 * @return if the domain of module One is bigger, 1 is returned.
	 * if both domains are equal, 0 is returned. otherwise, a -1 is returned.     
	 */
	public int compare( ICHModul moduleOne, ICHModul moduleTwo ){
		// Orders by the numeric domain id from Domains, so modules follow the order of those
		// constants.
		return moduleOne.getIDDomain() > moduleTwo.getIDDomain() ?  1
				: ( moduleOne.getIDDomain() < moduleTwo.getIDDomain() ? -1 : 0 );
	}
}
