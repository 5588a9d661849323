package ch.daldadex.together.xsos.tableDefinition;

/**
 * Tabelle: account.
 *
 */
public interface AccountTableDefinition extends AbstractXSOSTableDefinition {

	/**
	 * Tablename Account.
	 */
	public static final String TABLE_NAME = "account";

	/**
	 * Spaltenname accountid.
	 */
	public static final String COLUMN_ACCOUNT_ID = "accountid";

	/**
	 * Spaltenname accountname.
	 */
	public static final String COLUMN_ACCOUNTNAME = "accountname";

	/**
	 * Spaltenname passwort.
	 */
	public static final String COLUMN_PASSWORT = "passwort";

	/**
	 * Spaltenname idperson.
	 */
	public static final String COLUMN_ID_PERSON = "idperson";

	/**
	 * Spaltenname idbenutzerkonto.
	 */
	public static final String COLUMN_ID_BENUTZERKONTO = "idbenutzerkonto";
	
	/**
	 * Spaltenname createdonwebservice.
	 */
	public static final String COLUMN_CREATED_ON_WEBSERVICE = "createdonwebservice";
	
	/**
	 * Alle Spalten der Werte auf {column}, {column}, {column}, ... Diese Spaltennamen mit dem Command-Seperator-String getrennt, um
	 * bei der Erstellung eines Statement im StringBuffer auch mit dem Spaltennamen zu arbeiten.
	   */
	public static final String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME + ".accountid" + ", "
	+ TABLE_NAME + ".accountname" + ", "
	+ TABLE_NAME + ".passwort" + ", "
	+ TABLE_NAME + ".idperson" + ", "
	+ TABLE_NAME + "." + COLUMN_ID_BENUTZERKONTO;
}
