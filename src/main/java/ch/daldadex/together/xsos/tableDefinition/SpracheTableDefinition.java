/*
 * Names the sprache table with its id and name columns and joins the two into a table-qualified
 * list for SELECT clauses.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface SpracheTableDefinition extends AbstractXSOSTableDefinition {

	final static public String TABLE_NAME = "sprache";
	final static public String COLUMN_SPRACHE_ID = "spracheid";
	final static public String COLUMN_SPRACHE_NAME = "sprachename";
	
	/**
	 * This list has no lastchange or deleted entry.
	 */
	final static public String ALL_COLUMNS_WITH_COMMAND_SEPARATION = 
		TABLE_NAME + "." + COLUMN_SPRACHE_ID + ", " +
		TABLE_NAME + "." + COLUMN_SPRACHE_NAME;
}
