package ch.daldadex.together.xsos.tableDefinition;

/**
 * The column constants are unqualified. ALL_COLUMNS_WITH_COMMAND_SEPARATION prefixes each one with
 * the table, giving "abkuerzung.abkuerzungid, abkuerzung.idaccount, …, abkuerzung.validatect". The
 * id column comes first, in line with the inherited COLUMN_INDEX_ID of 1.
 */
public interface AbkuerzungTableDefinition extends AbstractXSOSTableDefinition {

	/**
	 * TABELLENNAME Abkuerzung.
	 */
	public static final String TABLE_NAME = "abkuerzung";

	/**
	 * Spaltenname abkuerzungid.
	 */
	public static final String COLUMN_ABKUERZUNG_ID = "abkuerzungid";

	/**
	 * Spaltenname idaccount.
	 */
	public static final String COLUMN_ID_ACCOUNT = "idaccount";

	/**
	 * Spaltenname abkuerzung.
	 */
	public static final String COLUMN_ABKUERZUNG = "abkuerzung";

	/**
	 * Spaltenname bedeutung.
	 */
	public static final String COLUMN_BEDEUTUNG = "bedeutung";

	/**
	 * Spaltenname beschreibung.
	 */
	public static final String COLUMN_BESCHREIBUNG = "beschreibung";

	/**
	 * Spaltenname validatect.
	 */
	public static final String COLUMN_VALIDATE_CT = "validatect";
	
	/**
	 * Alle Spalten der Werte auf {column}, {column}, {column}, ... Diese Spaltennamen mit dem Command-Seperator-String getrennt, um
	 * bei der Erstellung eines Statement im StringBuffer auch mit dem Spaltennamen zu arbeiten.
	 */
	public static final String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME + ".abkuerzungid" + ", "
	+ TABLE_NAME + ".idaccount" + ", "
	+ TABLE_NAME + ".abkuerzung" + ", "
	+ TABLE_NAME + ".bedeutung" + ", "
	+ TABLE_NAME + ".beschreibung" + ", "
	+ TABLE_NAME + "." + COLUMN_VALIDATE_CT;
}
