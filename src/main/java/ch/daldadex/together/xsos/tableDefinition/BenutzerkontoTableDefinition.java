package ch.daldadex.together.xsos.tableDefinition;

/**
 * Tabelle: benutzerkonto.
 *
 */
public interface BenutzerkontoTableDefinition extends AbstractXSOSTableDefinition {
	
	/**
	 * Tablename Benutzerkonto.
	 */
	public static final String TABLE_NAME = "benutzerkonto";

	/**
	 * Spaltenname benutzerkontoid.
	 */
	public static final String COLUMN_BENUTZERKONTO_ID = "benutzerkontoid";

	/**
	 * Spaltenname benutzerkontoname.
	 */
	public static final String COLUMN_BENUTZERKONTO_NAME = "benutzerkontoname";
	
	/**
	 * Alle Spalten der Werte auf {column}, {column}, {column}, ... Diese Spaltennamen mit dem Command-Seperator-String getrennt, um
	 * bei der Erstellung eines Statement im StringBuffer auch mit dem Spaltennamen zu arbeiten.
	   */
	public static final String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME + ".benutzerkontoid" + ", "
	+ TABLE_NAME + "." + COLUMN_BENUTZERKONTO_NAME; 


}
