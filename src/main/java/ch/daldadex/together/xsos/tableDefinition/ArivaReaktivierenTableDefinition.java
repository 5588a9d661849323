package ch.daldadex.together.xsos.tableDefinition;

/**
 * Tabelle: arivareaktivieren.
 *
 */
public interface ArivaReaktivierenTableDefinition extends AbstractXSOSTableDefinition {
	/**
	 * Tablename Arivareaktivieren.
	 */
	public static final String TABLE_NAME = "arivareaktivieren";

	/**
	 * Spaltenname arivareaktivierenid.
	 */
	public static final String COLUMN_ARIVA_REAKTIVIEREN_ID = "arivareaktivierenid";

	/**
	 * Spaltenname arivareaktivierentitel.
	 */
	public static final String COLUMN_ARIVA_REAKTIVIEREN_TITEL = "arivareaktivierentitel";

	/**
	 * Spaltenname arivareaktivierenbeschreibung.
	 */
	public static final String COLUMN_ARIVA_REAKTIVIEREN_BESCHREIBUNG = "arivareaktivierenbeschreibung";

	/**
	 * Spaltenname arivareaktivierenzeitmin.
	 */
	public static final String COLUMN_ARIVA_REAKTIVIEREN_ZEIT_MIN = "arivareaktivierenzeitmin";

	/**
	 * Spaltenname arivareaktivierenzeitmax.
	 */
	public static final String COLUMN_ARIVA_REAKTIVIEREN_ZEIT_MAX = "arivareaktivierenzeitmax";
	
}
