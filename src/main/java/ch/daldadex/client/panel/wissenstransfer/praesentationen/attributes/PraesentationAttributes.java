package ch.daldadex.client.panel.wissenstransfer.praesentationen.attributes;

/**
 * Dieses Interface enthält Konstanten, welche die Dateitypen der Präsentationen
 * angeben. Des Weiteren gibt es reguläre Ausdrücke an, mit denen für eine
 * Präsentation der Name, der Dateiname und die Präsentationsbemerkungen auf
 * korrekte Muster überprüft werden können.
 * 
 * 
 */
public interface PraesentationAttributes
{
	
	/**
	 * Dateitypen der Präsentationen.
	 */
	public static final String PDF="pdf";
	/**
	 * Each constant is a file extension in lower case only.
	 */
	public static final String ZIP="zip";
	public static final String PPT="ppt";
	public static final String PPTX="pptx";	
	
	/**
	 * A semester value of -1 means all semesters and is shown as "-". A missing rating is shown
	 * with the same dash.
	 */
	public static final String ALL_SEMESTER_TEXT="-";
	public static final int ALL_SEMESTER_VALUE=-1;
	public static final String NO_RATING_TEXT="-";
	
	
	/**
	 * hier werden reguläre Ausdrücke zur Bezeichnung der Präsentationsmuster verwendet
	 */
	public static final String PRAESENTATIONNAME_REGEX="[\\w-_ÄÖÜäöüÀÈÉàéè ]{1,}";
	public static final String FILENAME_REGEX="[\\w-_.ÄÖÜäöüÀÈÉàéè ]{3,}";
	public static final String PDF_REGEX="[\\w-_ÄÖÜäöüÀÈÉàéè ]{3,}+\\.(pdf|PDF)";
	public static final String PRAESENTATION_BEMERKUNGEN_REGEX="[\\w-_.,!?()/ÄÖÜäöüÀÈÉàéè ]{1,}";
	public static final String RATING_REGEX="[1-6]{1,1}+.[0-9]{1,1}";
	
	/**
	 * -1 marks a missing rating. It is exactly representable, so comparing it with a float rating
	 * by == gives an exact result.
	 */
	public static final double NO_RATING_VALUE=-1;
	/**
	 * Ratings run from 1.0 to 6.0 in steps of 0.1, which gives 51 values. 4.0 is the default.
	 */
	public static final double DEFAULT_RATING=4.0;
	public static final double MINIMUM_RATING=1.0;
	public static final double MAXIMUM_RATING=6.0;
	public static final double STEP_RATING=0.1;
}
