package ch.daldadex.together.xsos.tableDefinition;

/**
 * Tabelle: arivaverarbeiten.
 *
 */
public interface ArivaVerarbeitenTableDefinition extends AbstractXSOSTableDefinition {
	/**
	 * Tablename Arivaverarbeiten.
	 */
	public static final String TABLE_NAME = "arivaverarbeiten";

	/**
	 * Spaltenname arivaverarbeitenid.
	 */
	public static final String COLUMN_ARIVA_VERARBEITEN_ID = "arivaverarbeitenid";

	/**
	 * Spaltenname arivaverarbeitentitel.
	 */
	public static final String COLUMN_ARIVA_VERARBEITEN_TITEL = "arivaverarbeitentitel";

	/**
	 * Spaltenname arivaverarbeitenbeschreibung.
	 */
	public static final String COLUMN_ARIVA_VERARBEITEN_BESCHREIBUNG = "arivaverarbeitenbeschreibung";

	/**
	 * Spaltenname arivaverarbeitenzeitmin.
	 */
	public static final String COLUMN_ARIVA_VERARBEITEN_ZEITMIN = "arivaverarbeitenzeitmin";

	/**
	 * Spaltenname arivaverarbeitenzeitmax.
	 */
	public static final String COLUMN_ARIVA_VERARBEITEN_ZEITMAX = "arivaverarbeitenzeitmax";
	
}
