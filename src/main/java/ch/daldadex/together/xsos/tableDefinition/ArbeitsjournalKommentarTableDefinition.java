package ch.daldadex.together.xsos.tableDefinition;

/**
 * Tabelle: arbeitsjournalkommentar.
 *
 */
public interface ArbeitsjournalKommentarTableDefinition extends AbstractXSOSTableDefinition {
	/**
	 * Tablename Arbeitsjournalkommentar.
	 */
	public static final String TABLE_NAME = "arbeitsjournalkommentar";

	/**
	 * Spaltenname arbeitsjournalkommentarid.
	 */
	public static final String COLUMN_ARBEITSJOURNAL_KOMMENTAR_ID = "arbeitsjournalkommentarid";

	/**
	 * Spaltenname idarbeitsjournal.
	 */
	public static final String COLUMN_ID_ARBEITSJOURNAL = "idarbeitsjournal";

	/**
	 * Spaltenname idaccount.
	 */
	public static final String COLUMN_ID_ACCOUNT = "idaccount";

	/**
	 * Spaltenname kommentar.
	 */
	public static final String COLUMN_KOMMENTAR = "kommentar";

	/**
	 * Spaltenname kommentardatum.
	 */
	public static final String COLUMN_KOMMENTAR_DATUM = "kommentardatum";

	/**
	 * Spaltenname kommentarzeit.
	 */
	public static final String COLUMN_KOMMENTAR_ZEIT = "kommentarzeit";

}
