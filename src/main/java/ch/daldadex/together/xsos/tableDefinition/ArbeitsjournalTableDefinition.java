package ch.daldadex.together.xsos.tableDefinition;

/**
 * Tabelle: arbeitsjournal.
 *
 */
public interface ArbeitsjournalTableDefinition extends AbstractXSOSTableDefinition {
	/**
	 * Tablename Arbeitsjournal.
	 */
	public static final String TABLE_NAME = "arbeitsjournal";

	/**
	 * Spaltenname arbeitsjournalid.
	 */
	public static final String COLUMN_ARBEITSJOURNAL_ID = "arbeitsjournalid";

	/**
	 * Spaltenname idapprentice.
	 */
	public static final String COLUMN_ID_APPRENTICE = "idapprentice";

	/**
	 * Spaltenname wesentlicheArbeiten.
	 */
	public static final String COLUMN_WESENTLICHE_ARBEITEN = "wesentlichearbeiten";
	
	/**
	 * Spaltenname faehigkeitenundErfahrungen.
	 */
	public static final String COLUMN_FAEHIGKEITEN_UND_ERFAHRUNGEN = "faehigkeitenunderfahrungen";

	/**
	 * Spaltenname gedankenundemotionen.
	 */
	public static final String COLUMN_GEDANKEN_UND_EMOTIONEN = "gedankenundemotionen";

	/**
	 * Spaltenname datum.
	 */
	public static final String COLUMN_DATUM = "datum";
	
	/**
	 * Spaltenname keinarbeitsjournalct.
	 */
	public static final String COLUMN_KEIN_WEEKLY_CT = "keinarbeitsjournalct";

	/**
	 * Spaltenname lastchange.
	 */
	public static final String COLUMN_LAST_CHANGE = "lastchange";

	/**
	 * Spaltenname deleted.
	 */
	public static final String COLUMN_DELTED = "deleted";
	
	/**
	 * Alle Spalten der Werte auf {column}, {column}, {column}, ... Diese Spaltennamen mit dem Command-Seperator-String getrennt, um
	 * bei der Erstellung eines Statement im StringBuffer auch mit dem Spaltennamen zu arbeiten.
	 */	
	public static final String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME + ".arbeitsjournalid" + ", "
	+ TABLE_NAME + ".idapprentice" + ", "
	+ TABLE_NAME + ".wesentlichearbeiten" + ", "
	+ TABLE_NAME + ".faehigkeitenunderfahrungen" + ", "
	+ TABLE_NAME + ".gedankenundemotionen" + ", "
	+ TABLE_NAME + ".datum" + ", "
	+ TABLE_NAME + ".keinarbeitsjournalct" + ", "
	+ TABLE_NAME + ".lastchange" + ", "
	+ TABLE_NAME + "." + COLUMN_DELTED;
}
