package ch.daldadex.together.xsos.tableDefinition;

/**
 * Tabelle: arivaausrichten.
 *
 */
public interface ArivaAusrichtenTableDefinition extends AbstractXSOSTableDefinition {
	/**
	 * Tablename Arivaausrichten.
	 */
	public static final String TABLE_NAME = "arivaausrichten";

	/**
	 * Spaltenname arivaausrichtenid.
	 */
	public static final String COLUMN_ARIVAAUSRICHTEN_ID = "arivaausrichtenid";

	/**
	 * Spaltenname arivaausrichtentitel.
	 */
	public static final String COLUMN_ARIVAAUSRICHTEN_TITEL = "arivaausrichtentitel";

	/**
	 * Spaltenname arivaausrichtenbeschreibung.
	 */
	public static final String COLUMN_ARIVAAUSRICHTEN_BESCHREIBUNG = "arivaausrichtenbeschreibung";

	/**
	 * Spaltenname arivaausrichtenzeitmin.
	 */
	public static final String COLUMN_ARIVAAUSRICHTEN_ZEITMIN = "arivaausrichtenzeitmin";

	/**
	 * Spaltenname arivaausrichtenzeitmax.
	 */
	public static final String COLUMN_ARIVAAUSRICHTEN_ZEITMAX = "arivaausrichtenzeitmax";
	
	/**
	 * Alle Spalten der Werte auf {column}, {column}, {column}, ... Diese Spaltennamen mit dem Command-Seperator-String getrennt, um
	 * bei der Erstellung eines Statement im StringBuffer auch mit dem Spaltennamen zu arbeiten.
	   */
	public static final String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME + ".arivaausrichtenid" + ", "
	+ TABLE_NAME + ".arivaausrichtentitel" + ", "
	+ TABLE_NAME + ".arivaausrichtenbeschreibung" + ", "
	+ TABLE_NAME + ".arivaausrichtenzeitmin" + ", "
	+ TABLE_NAME + "." + COLUMN_ARIVAAUSRICHTEN_ZEITMAX;

}
