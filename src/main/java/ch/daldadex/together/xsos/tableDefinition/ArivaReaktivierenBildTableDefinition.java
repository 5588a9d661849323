package ch.daldadex.together.xsos.tableDefinition;

/**
 * Tabelle: arivareaktivierenbild.
 *
 */
public interface ArivaReaktivierenBildTableDefinition extends AbstractXSOSTableDefinition {
	/**
	 * Tablename Arivareaktivierenbild.
	 */
	public static final String TABLE_NAME = "arivareaktivierenbild";

	/**
	 * Spaltenname arivareaktivierenbildid.
	 */
	public static final String COLUMN_ARIVA_REAKTIVIEREN_BILD_ID = "arivareaktivierenbildid";

	/**
	 * Spaltenname bild.
	 */
	public static final String COLUMN_BILD = "bild";

	/**
	 * Spaltenname filename.
	 */
	public static final String COLUMN_FILENAME = "filename";

	/**
	 * Spaltenname idarivareaktivieren.
	 */
	public static final String COLUMN_ID_ARIVA_REAKTIVIEREN = "idarivareaktivieren";

}
