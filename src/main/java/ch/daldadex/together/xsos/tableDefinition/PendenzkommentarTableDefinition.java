/*
 * Names the pendenzkommentar table and its columns as string constants, and joins them into one
 * table-qualified, comma-separated column list for SELECT clauses. Every value is a compile-time
 * constant, so the compiler inlines it into the classes that use it.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface PendenzkommentarTableDefinition extends AbstractXSOSTableDefinition {

	final static public String TABLE_NAME = "pendenzkommentar";
	final static public String COLUMN_PENDENZKOMMENTAR_ID = "pendenzkommentarid";
	final static public String COLUMN_ID_PENDENZ = "idpendenz";
	final static public String COLUMN_ID_ERFASSER = "iderfasser";
	final static public String COLUMN_KOMMENTAR = "kommentar";
	final static public String COLUMN_ERSTELLDATUM = "erstelldatum";

	/**
	 * The lastchange and deleted columns are written as literals, with no constants of their own.
	 * This name uses the spelling SEPERATION, unlike the SEPARATION used by the other definitions.
	 */
	final static public String ALL_COLUMNS_WITH_COMMAND_SEPERATION = 
		TABLE_NAME + "." + COLUMN_PENDENZKOMMENTAR_ID + ", " + 
		TABLE_NAME + "." + COLUMN_ID_PENDENZ + ", " + 
		TABLE_NAME + "." + COLUMN_ID_ERFASSER + ", " + 
		TABLE_NAME + "." + COLUMN_KOMMENTAR + ", " + 
		TABLE_NAME + "." + COLUMN_ERSTELLDATUM + ", " + 
		TABLE_NAME + ".lastchange, " + 
		TABLE_NAME + ".deleted";
}
