package ch.daldadex.together.xsos.tableDefinition;

/**
 * Tabelle: beobachtungsbild.
 *
 */
public interface BeobachtungsbildTableDefinition extends AbstractXSOSTableDefinition {
	/**
	 * Tablename Beobachtungsbildtable.
	 */
	public static final String TABLE_NAME = "beobachtungsbild";

	/**
	 * Spaltenname beobachtungsbildid.
	 */
	public static final String COLUMN_BEOBACHTUNGSBILD_ID = "beobachtungsbildid";

	/**
	 * Spaltenname bild.
	 */
	public static final String COLUMN_BILD = "bild";

	/**
	 * Spaltenname filename.
	 */
	public static final String COLUMN_FILENAME = "filename";
	
	/**
	 * Spaltenname idbeobachtung.
	 */
	public static final String COLUMN_ID_BEOBACHTUNG = "idbeobachtung";
	
	/**
	 * Alle Spalten der Werte auf {column}, {column}, {column}, ... Diese Spaltennamen mit dem Command-Seperator-String getrennt, um
	 * bei der Erstellung eines Statement im StringBuffer auch mit dem Spaltennamen zu arbeiten.
	 */
	public static final String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME + ".beobachtungsbildid" + ", "
	+ TABLE_NAME + ".bild" + ", "
	+ TABLE_NAME + ".filename" + ", "	
	+ TABLE_NAME + "." + COLUMN_ID_BEOBACHTUNG;
	

}
