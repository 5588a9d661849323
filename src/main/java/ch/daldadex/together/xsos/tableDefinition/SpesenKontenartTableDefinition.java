/*
 * Names the spesenkontenart table with its id, kontonummer and kontoart columns and joins them
 * into a table-qualified list for SELECT clauses.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface SpesenKontenartTableDefinition extends AbstractXSOSTableDefinition {

	final static public String TABLE_NAME = "spesenkontenart";
	final static public String COLUMN_SPESENKONTENART_ID = "spesenkontenartid";
	final static public String COLUMN_KONTO_NUMMER = "kontonummer";
	final static public String COLUMN_KONTO_ART = "kontoart";
	
	/**
	 * The lastchange and deleted columns are written as literals, with no constants of their own.
	 */
	final static public String ALL_COLUMNS_WITH_COMMAND_SEPARATION = 
		TABLE_NAME + "." + COLUMN_SPESENKONTENART_ID + ", " +
		TABLE_NAME + "." + COLUMN_KONTO_NUMMER + ", " + 
		TABLE_NAME + "." + COLUMN_KONTO_ART + ", " +
		TABLE_NAME + ".lastchange, " +
		TABLE_NAME + ".deleted";
}
