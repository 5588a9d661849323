/*
 * Names the relationshiptype table with its id and name columns and joins them into a
 * table-qualified list for SELECT clauses.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface RelationshiptypeTableDefinition extends AbstractXSOSTableDefinition {

	final static public String TABLE_NAME = "relationshiptype";
	final static public String COLUMN_RELATIONSHIPTYPE_ID = "relationshiptypeid";
	final static public String COLUMN_NAME = "name";
	
	/**
	 * The lastchange and deleted columns appear only here, written as literals.
	 */
	final static public String ALL_COLUMNS_WITH_COMMAND_SEPARATION = 
		TABLE_NAME + "." + COLUMN_RELATIONSHIPTYPE_ID + ", " +
		TABLE_NAME + "." + COLUMN_NAME + ", " +
		TABLE_NAME + ".lastchange, " +
		TABLE_NAME + ".deleted";
}
