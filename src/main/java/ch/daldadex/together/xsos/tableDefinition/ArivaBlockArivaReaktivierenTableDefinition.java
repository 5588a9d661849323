package ch.daldadex.together.xsos.tableDefinition;

/**
 * Tabelle: arivablockarivareaktivieren.
 *
 */
public interface ArivaBlockArivaReaktivierenTableDefinition extends AbstractXSOSTableDefinition {
	/**
	 * Tablename arivablockarivareaktivieren.
	 */
	public static final String TABLE_NAME = "arivablockarivareaktivieren";

	/**
	 * Spaltenname arivablockarivareaktivierenid.
	 */
	public static final String COLUMN_ARIVA_BLOCK_ARIVA_REAKTIVIEREN_ID = "arivablockarivareaktivierenid";

	/**
	 * Spaltenname idarivablock.
	 */
	public static final String COLUMN_ID_ARIVA_BLOCK = "idarivablock";

	/**
	 * Spaltenname idarivareaktivieren.
	 */
	public static final String COLUMN_ID_ARIVA_REAKTIVIEREN = "idarivareaktivieren";

}
