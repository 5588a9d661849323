package ch.daldadex.together.interfaces;

/**
 * This class is used to set a standard and basis for all data which has a modulelementgewichtung
 **/
public class ModulelementGewichtungCT {

	public static final double VALUE_ZERO = 0;
	public static final double VALUE_ZEROPOINTFIVE = 0.5;
	public static final double VALUE_DEFAULT = 1; // STANDARD
	public static final double VALUE_TWO = 2;
	/**
	 * Every selectable weighting in ascending order, from 0 to 2; VALUE_DEFAULT (1) is the
	 * standard one.
	 */
	public static final double[] ALL_GEWICHTUNGEN = {VALUE_ZERO, VALUE_ZEROPOINTFIVE, VALUE_DEFAULT, VALUE_TWO};
}
