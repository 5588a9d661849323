/*
 * Orders Crm records for a table column. Two nulls compare equal, and a null first argument sorts
 * after the other record. For column "company", records sort by company name in descending order,
 * because o2 is compared to o1.
 */
package ch.daldadex.client.panel.kommunikation.crm;

import ch.daldadex.together.xsos.manipulateXSOS.Crm;

import java.util.Comparator;

public class CrmComparator implements Comparator<Crm> {
	
	private String column;
	private boolean isSorted;
	private Crm firstCrm;
	private Crm secondCrm;
	
	private static enum HEADERNAMES {company, city, ansprechsperson};
	
	public CrmComparator(String column, boolean isSorted) {
		this.column = column;
		this.isSorted = isSorted;
	}

	@Override
	public int compare(Crm o1, Crm o2) {
		if (o1 == null && o2 == null) {
			return 0;
		}
		
		if (o1 == null) {
			return 1;
		}
		
		// column must match an enum name exactly, or valueOf throws IllegalArgumentException.
		// "city" and "ansprechsperson" fall through and return 0, so such pairs count as equal.
		switch (HEADERNAMES.valueOf(column)) {
			case company : return o2.getCrmfirmenname().compareTo(o1.getCrmfirmenname());
		}
			
		return 0;
	}

}
