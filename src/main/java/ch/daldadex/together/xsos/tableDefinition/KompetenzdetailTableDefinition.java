/*
 * Holds the kompetenzdetail table name, its three column names and a select list built from them.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface KompetenzdetailTableDefinition extends AbstractXSOSTableDefinition {
	public final static String TABLE_NAME = "kompetenzdetail";
	public final static String COLUMN_KOMPETENZDETAIL_ID = "kompetenzdetailid";
	public final static String COLUMN_KOMPETENZDETAIL_NAME = "kompetenzdetailname";
	public final static String COLUMN_ID_UNTERKOMPETENZ = "idunterkompetenz";
	
	/**
	 * Three kompetenzdetail-qualified names in declaration order, without lastchange or deleted.
	 */
	public final static String ALL_COLUMNS_WITH_COMMAND_SEPARATION = ""
			+ TABLE_NAME + "." + COLUMN_KOMPETENZDETAIL_ID + ", "
			+ TABLE_NAME + "." + COLUMN_KOMPETENZDETAIL_NAME + ", "
			+ TABLE_NAME + "." + COLUMN_ID_UNTERKOMPETENZ;
}
