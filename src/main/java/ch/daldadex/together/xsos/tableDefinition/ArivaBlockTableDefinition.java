package ch.daldadex.together.xsos.tableDefinition;

/**
 * Tabelle: arivablock.
 *
 */
public interface ArivaBlockTableDefinition extends AbstractXSOSTableDefinition {
	/**
	 * Tablename Arivablock.
	 */
	public static final String TABLE_NAME = "arivablock";

	/**
	 * Spaltenname arivablockid.
	 */
	public static final String COLUMN_ARIVA_BLOCK_ID = "arivablockid";

	/**
	 * Spaltenname arivablocktitel.
	 */
	public static final String COLUMN_ARIVA_BLOCK_TITEL = "arivablocktitel";

	/**
	 * Spaltenname arivablockbeschreibung.
	 */
	public static final String COLUMN_ARIVA_BLOCK_BESCHREIBUNG = "arivablockbeschreibung";

	/**
	 * Spaltenname arivablockzeitmin.
	 */
	public static final String COLUMN_ARIVA_BLOCK_ZEIT_MIN = "arivablockzeitmin";

	/**
	 * Spaltenname arivablockzeitmax.
	 */
	public static final String COLUMN_ARIVABLOCK_ZEIT_MAX = "arivablockzeitmax";

	/**
	 * Spaltenname idperson.
	 */
	public static final String COLUMN_ID_PERSON = "idperson";

	/**
	 * Spaltenname idarivaausrichten.
	 */
	public static final String COLUMN_ID_ARIVA_AUSRICHTEN = "idarivaausrichten";

	/**
	 * Spaltenname idarivainformieren.
	 */
	public static final String COLUMN_ID_ARIVA_INFORMIEREN = "idarivainformieren";

	/**
	 * Spaltenname idarivaverarbeiten.
	 */
	public static final String COLUMN_ID_ARIVA_VERARBEITEN = "idarivaverarbeiten";

	/**
	 * Spaltenname idarivaauswerten.
	 */
	public static final String COLUMN_ID_ARIVA_AUSWERTEN = "idarivaauswerten";

}
