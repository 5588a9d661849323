/*
 * Names the semester table and its columns and joins them, table-qualified, into a list for SELECT
 * clauses.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface SemesterTableDefinition extends AbstractXSOSTableDefinition {

	final static public String TABLE_NAME = "semester";
	final static public String COLUMN_SEMESTER_ID = "semesterid";
	final static public String COLUMN_ID_MODULELEMENT = "idmodulelement";
	/**
	 * This has the same text as TABLE_NAME, so the qualified entry reads semester.semester.
	 */
	final static public String COLUMN_SEMESTER = "semester";
	/**
	 * This constant is spelled COLUMN_LAST_CHANGE here, while other definitions use
	 * COLUMN_LASTCHANGE for the same column name.
	 */
	final static public String COLUMN_LAST_CHANGE = "lastchange";
	final static public String COLUMN_DELETED = "deleted";
	
	final static public String ALL_COLUMNS_WITH_COMMAND_SEPARATION = 
		TABLE_NAME + "." + COLUMN_SEMESTER_ID + ", " +
		TABLE_NAME + "." + COLUMN_ID_MODULELEMENT + ", " +
		TABLE_NAME + "." + COLUMN_SEMESTER + ", " +
		TABLE_NAME + "." + COLUMN_LAST_CHANGE + ", " +
		TABLE_NAME + "." + COLUMN_DELETED;
}
