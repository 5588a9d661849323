package ch.daldadex.together.xsos.tableDefinition;

/**
 * Tabelle: arivainformieren.
 *
 */
public interface ArivaInformierenTableDefinition extends AbstractXSOSTableDefinition {
	/**
	 * Tablename Arivainformieren.
	 */
	public static final String TABLE_NAME = "arivainformieren";

	/**
	 * Spaltenname arivainformierenid.
	 */
	public static final String COLUMN_ARIVA_INFORMIEREN_ID = "arivainformierenid";

	/**
	 * Spaltenname arivainformierentitel.
	 */
	public static final String COLUMN_ARIVA_INFORMIEREN_TITEL = "arivainformierentitel";

	/**
	 * Spaltenname arivainformierenbeschreibung.
	 */
	public static final String COLUMN_ARIVA_INFORMIEREN_BESCHREIBUNG = "arivainformierenbeschreibung";

	/**
	 * Spaltenname arivainformierenzeitmin.
	 */
	public static final String COLUMN_ARIVA_INFORMIEREN_ZEIT_MIN = "arivainformierenzeitmin";

	/**
	 * Spaltenname arivainformierenzeitmax.
	 */
	public static final String COLUMN_ARIVA_INFORMIEREN_ZEIT_MAX = "arivainformierenzeitmax";
	
}
