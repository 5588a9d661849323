package ch.daldadex.together.xsos.tableDefinition;

/**
 * Tabelle: Ausleihe.
 *
 */
public interface AusleiheTableDefinition {
	/**
	 * Tablename Ausleihe.
	 */
	public static final String TABLE_NAME = "ausleihe";

	/**
	 * Spaltenname ausleiheid.
	 */
	public static final String COLUMN_AUSLEIHE_ID = "ausleiheid";

	/**
	 * Spaltenname idbuch.
	 */
	public static final String COLUMN_ID_BUCH = "idbuch";

	/**
	 * Spaltenname idperson.
	 */
	public static final String COLUMN_ID_PERSON = "idperson";

	/**
	 * Spaltenname ausleihdatum.
	 */
	public static final String COLUMN_AUSLEIHDATUM = "ausleihdatum";

	/**
	 * Spaltenname rueckgabedatum.
	 */
	public static final String COLUMN_RUECKGABEDATUM = "rueckgabedatum";

	/**
	 * Spaltenname bemerkungen.
	 */
	public static final String COLUMN_BEMERKUNGEN = "bemerkungen";

	/**
	 * Spaltenname qualitätsstatusct.
	 */
	public static final String COLUMN_QUALITÄTSSTATUSCT = "qualitätsstatusct";
	
	/**
	 * Alle Spalten der Werte auf {column}, {column}, {column}, ... Diese Spaltennamen mit dem Command-Seperator-String getrennt, um
	 * bei der Erstellung eines Statement im StringBuffer auch mit dem Spaltennamen zu arbeiten.
	 */
	public static final String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME + ".ausleiheid" + ", "
	+ TABLE_NAME + ".idbuch" + ", "
	+ TABLE_NAME + ".idperson" + ", "
	+ TABLE_NAME + ".ausleihdatum" + ", "
	+ TABLE_NAME + ".rueckgabedatum" + ", "
	+ TABLE_NAME + ".bemerkungen" + ", "
	+ TABLE_NAME + "." + COLUMN_QUALITÄTSSTATUSCT;

}
