package ch.daldadex.together.xsos.tableDefinition;

/**
 * Tabelle: beobachtung.
 *
 */
public interface BeobachtungTableDefinition extends AbstractXSOSTableDefinition {
	/**
	 * Tablename Beobachtungtable.
	 */
	public static final String TABLE_NAME = "beobachtung";

	/**
	 * Spaltenname beobachtungid.
	 */
	public static final String COLUMN_BEOBACHTUNG_ID = "beobachtungid";

	/**
	 * Spaltenname bewertungct.
	 */
	public static final String COLUMN_BEWERTUNG_CT = "bewertungct";

	/**
	 * Spaltenname beobachtungstext.
	 */
	public static final String COLUMN_BEOBACHTUNG_TEXT = "beobachtungstext";

	/**
	 * Spaltenname idunterkompetenz.
	 */
	public static final String COLUMN_ID_UNTERKOMPETENZ = "idunterkompetenz";
	
	/**
	 * Spaltenname idkompetenzdetail.
	 */
	public static final String COLUMN_ID_KOMPETENZDETAIL = "idkompetenzdetail";


	/**
	 * Spaltenname erfassungsdatum.
	 */
	public static final String COLUMN_ERFASSUNGS_DATUM = "erfassungsdatum";
	
	/**
	 * Spaltenname idapprentice.
	 */
	public static final String COLUMN_ID_APPRENTICE = "idapprentice";
	
	/**
	 * Spaltenname idauthor.
	 */
	public static final String COLUMN_ID_AUTHOR = "idauthor";
	
	/**
	 * Spaltenname idbildungsbericht.
	 */
	public static final String COLUMN_ID_BILDUNGSBERICHT = "idbildungsbericht";

	/**
	 * Spaltenname versteckt.
	 */
	public static final String COLUMN_VERSTECKT = "versteckt";
	
	/**
	 * Alle Spalten der Werte auf {column}, {column}, {column}, ... Diese Spaltennamen mit dem Command-Seperator-String getrennt, um
	 * bei der Erstellung eines Statement im StringBuffer auch mit dem Spaltennamen zu arbeiten.
	   */
	public static final String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME + ".beobachtungid" + ", "
	+ TABLE_NAME + ".bewertungct" + ", "
	+ TABLE_NAME + ".beobachtungstext" + ", "
	+ TABLE_NAME + ".idunterkompetenz" + ", "
	+ TABLE_NAME + ".idkompetenzdetail" + ", "
	+ TABLE_NAME + ".erfassungsdatum" + ", "
	+ TABLE_NAME + ".idapprentice" + ", "
	+ TABLE_NAME + ".idauthor" + ", "
	+ TABLE_NAME + ".idbildungsbericht" + ", "
	+ TABLE_NAME + "." + COLUMN_VERSTECKT;
}
