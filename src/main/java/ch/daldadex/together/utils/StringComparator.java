package ch.daldadex.together.utils;

import java.util.Comparator;

public class StringComparator implements Comparator<String> {

	private boolean ascending;
	
	/**
	 * Creates an ascending comparator.
	 */
	public StringComparator() {
		this.ascending = true;
	}
	
	/**
	 * Defines whether the comparator should compare ascending or descending.
	 * @param asc defines whether the comparison should be ascending (true) or descending (false)
	 */
	public StringComparator( boolean asc ){
		this.ascending = asc;
	}

	@Override
	public int compare(String stringA,String stringB) {
		if( ascending )
			return stringA.compareToIgnoreCase( stringB );
		else
			return stringB.compareToIgnoreCase( stringA );
	}
}
