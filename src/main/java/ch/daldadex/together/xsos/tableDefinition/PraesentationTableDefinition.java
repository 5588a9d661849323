/*
 * Names the praesentation table and its columns and joins all twelve, table-qualified and in
 * declaration order, into one comma-separated list for SELECT clauses.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface PraesentationTableDefinition extends AbstractXSOSTableDefinition {

	final static public String TABLE_NAME = "praesentation";
	final static public String COLUMN_PRAESENTATION_ID = "praesentationid";
	final static public String COLUMN_PRAESENTATIONSNAME = "praesentationsname";
	/**
	 * The idautor and idfachgebiet values are ids. Only the ids are returned through this list,
	 * not any columns of the rows they point to.
	 */
	final static public String COLUMN_ID_AUTOR = "idautor";
	final static public String COLUMN_ID_FACHGEBIET = "idfachgebiet";
	final static public String COLUMN_SEMESTER = "semester";
	final static public String COLUMN_DATUM = "datum";
	final static public String COLUMN_BEMERKUNG = "bemerkung";
	final static public String COLUMN_BEWERTUNG = "bewertung";
	/**
	 * The file column and its type column are both part of the list, so any query built from it
	 * also returns praesentationsdatei for every row.
	 */
	final static public String COLUMN_PRAESENTATIONSDATEI = "praesentationsdatei";
	final static public String COLUMN_PRAESENTATIONSDATEITYP = "praesentationsdateityp";
	final static public String COLUMN_LASTCHANGE = "lastchange";
	final static public String COLUMN_DELETED = "deleted";
	
	/**
	 * The list ends with lastchange and deleted at positions 11 and 12.
	 */
	final static public String ALL_COLUMNS_WITH_COMMAND_SEPARATION = 
		TABLE_NAME + "." + COLUMN_PRAESENTATION_ID + ", " +
		TABLE_NAME + "." + COLUMN_PRAESENTATIONSNAME + ", " +
		TABLE_NAME + "." + COLUMN_ID_AUTOR + ", " +
		TABLE_NAME + "." + COLUMN_ID_FACHGEBIET + ", " +
		TABLE_NAME + "." + COLUMN_SEMESTER + ", " +
		TABLE_NAME + "." + COLUMN_DATUM + ", " +
		TABLE_NAME + "." + COLUMN_BEMERKUNG + ", " +
		TABLE_NAME + "." + COLUMN_BEWERTUNG + ", " +
		TABLE_NAME + "." + COLUMN_PRAESENTATIONSDATEI + ", " +
		TABLE_NAME + "." + COLUMN_PRAESENTATIONSDATEITYP + ", " +
		TABLE_NAME + "." + COLUMN_LASTCHANGE + ", " +
		TABLE_NAME + "." + COLUMN_DELETED;
}
