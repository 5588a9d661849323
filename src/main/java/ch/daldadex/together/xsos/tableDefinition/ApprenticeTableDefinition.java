package ch.daldadex.together.xsos.tableDefinition;

/**
 * Tabelle: apprentice.
 *
 */
public interface ApprenticeTableDefinition extends AbstractXSOSTableDefinition {

	/**
	 * Tablename Apprentice.
	 */
	public static final String TABLE_NAME = "apprentice";

	/**
	 * Spaltenname apprenticeid.
	 */
	public static final String COLUMN_APPRENTICE_ID = "apprenticeid";

	/**
	 * Spaltenname idperson.
	 */
	public static final String COLUMN_ID_PERSON = "idperson";

	/**
	 * Spaltenname vertragsstart.
	 */
	public static final String COLUMN_VERTRAGSSTART = "vertragsstart";

	/**
	 * Spaltenname vertragsende.
	 */
	public static final String COLUMN_VERTRAGSENDE = "vertragsende";

	/**
	 * Spaltenname ausbildungsct.
	 */
	public static final String COLUMN_AUSBILDUNGSCT = "ausbildungsct";

	/**
	 * Spaltenname idfachrichtung.
	 */
	public static final String COLUMN_ID_FACHRICHTUNG = "idfachrichtung";
	
	/**
	 * Alle Spalten der Werte auf {column}, {column}, {column}, ... Diese Spaltennamen mit dem Command-Seperator-String getrennt, um
	 * bei der Erstellung eines Statement im StringBuffer auch mit dem Spaltennamen zu arbeiten.
	  */
	public static final String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME + ".apprenticeid" + ", "
	+ TABLE_NAME + ".idperson" + ", "
	+ TABLE_NAME + ".vertragsstart" + ", "
	+ TABLE_NAME + ".vertragsende" + ", "
	+ TABLE_NAME + "." + COLUMN_ID_FACHRICHTUNG;
}
