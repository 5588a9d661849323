package ch.daldadex.together.xsos.tableDefinition;

/**
 * Tabelle: arbeitsjournalfile.
 *
 */
public interface ArbeitsjournalfileTableDefinition extends AbstractXSOSTableDefinition {
	/**
	 * Tablename Arbeitsjournalfile.
	 */
	public static final String TABLE_NAME = "arbeitsjournalfile";

	/**
	 * Spaltenname arbeitsjournalfileid.
	 */
	public static final String COLUMN_ARBEITSJOURNAL_FILE_ID = "arbeitsjournalfileid";

	/**
	 * Spaltenname filename.
	 */
	public static final String COLUMN_FILENAME = "filename";

	/**
	 * Spaltenname arbeitsjournalfile.
	 */
	public static final String COLUMN_ARBEITSJOURNAL_FILE = "arbeitsjournalfile";

	/**
	 * Spaltenname idarbeitsjournal.
	 */
	public static final String COLUMN_ID_ARBEITSJOURNAL = "idarbeitsjournal";

	/**
	 * Alle Spalten der Werte auf {column}, {column}, {column}, ... Diese Spaltennamen mit dem Command-Seperator-String getrennt, um
	 * bei der Erstellung eines Statement im StringBuffer auch mit dem Spaltennamen zu arbeiten.
	 */	
	public static final String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME + ".arbeitsjournalfileid" + ", "
	+ TABLE_NAME + ".filename" + ", "
	+ TABLE_NAME + ".arbeitsjournalfile" + ", "
	+ TABLE_NAME + ".idarbeitsjournal" + ", "
	+ TABLE_NAME + ".lastchange" + ", "
	+ TABLE_NAME + "." + COLUMN_DELETED;

}
