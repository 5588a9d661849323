/*
 * Names the schnupperlehrberichtpdfinfo table and its columns and joins all seven,
 * table-qualified, into one comma-separated list for SELECT clauses.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface SchnupperlehrberichtPDFInfoTableDefinition extends AbstractXSOSTableDefinition {

	final static public String TABLE_NAME = "schnupperlehrberichtpdfinfo";
	final static public String COLUMN_SCHNUPPERLEHRBERICHTPDFINFO_ID = "schnupperlehrberichtpdfinfoid";
	final static public String COLUMN_TEXT = "text";
	/**
	 * Each of the three numbered signature values is a separate column, so adding a fourth would
	 * need both a new column and a new constant.
	 */
	final static public String COLUMN_SIGNATUR1 = "signatur1";
	final static public String COLUMN_SIGNATUR2 = "signatur2";
	final static public String COLUMN_SIGNATUR3 = "signatur3";
	final static public String COLUMN_LASTCHANGE = "lastchange";
	final static public String COLUMN_DELETED = "deleted";
	
	/**
	 * The list follows the declaration order and ends with lastchange and deleted.
	 */
	final static public String ALL_COLUMNS_WITH_COMMAND_SEPARATION = 
		TABLE_NAME + "." + COLUMN_SCHNUPPERLEHRBERICHTPDFINFO_ID + ", " +
		TABLE_NAME + "." + COLUMN_TEXT + ", " +
		TABLE_NAME + "." + COLUMN_SIGNATUR1 + ", " +
		TABLE_NAME + "." + COLUMN_SIGNATUR2 + ", " +
		TABLE_NAME + "." + COLUMN_SIGNATUR3 + ", " +
		TABLE_NAME + "." + COLUMN_LASTCHANGE + ", " +
		TABLE_NAME + "." + COLUMN_DELETED;
}
