package ch.daldadex.client.panel.bewertung.beobachtung.model;

import ch.daldadex.together.utils.Utils;

/**
 * The ratings of an observation: 0 (A, best) to 3 (D, worst), shown as their letters.
 */
public class BewertungCT {

	private static final int BEST_VALUE = 0;
	private static final int WORST_VALUE = 3;

	public static int getBestValue() {
		return BEST_VALUE;
	}

	public static int getWorstValue() {
		return WORST_VALUE;
	}

	/**
	 * The letter of a rating, "" for a value outside 0 to 3.
	 */
	public static String getDislpayValue(int bewertung) {
		return Utils.bewertungToString(bewertung);
	}
}
