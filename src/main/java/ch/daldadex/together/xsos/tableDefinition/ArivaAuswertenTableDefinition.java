package ch.daldadex.together.xsos.tableDefinition;

/**
 * Tabelle: arivaauswerten.
 *
 */
public interface ArivaAuswertenTableDefinition extends AbstractXSOSTableDefinition {
	/**
	 * Tablename Arivaauswerten.
	 */
	public static final String TABLE_NAME = "arivaauswerten";

	/**
	 * Spaltenname arivaauswertenid.
	 */
	public static final String COLUMN_ARIVA_AUSWERTEN_ID = "arivaauswertenid";

	/**
	 * Spaltenname arivaauswertentitel.
	 */
	public static final String COLUMN_ARIVA_AUSWERTEN_TITEL = "arivaauswertentitel";

	/**
	 * Spaltenname arivaauswertenbeschreibung.
	 */
	public static final String COLUMN_ARIVA_AUSWERTEN_BESCHREIBUNG = "arivaauswertenbeschreibung";

	/**
	 * Spaltenname arivaauswertenzeitmin.
	 */
	public static final String COLUMN_ARIVA_AUSWERTEN_ZEIT_MIN = "arivaauswertenzeitmin";

	/**
	 * Spaltenname arivaauswertenzeitmax.
	 */
	public static final String COLUMN_ARIVA_AUSWERTEN_ZEIT_MAX = "arivaauswertenzeitmax";

}
