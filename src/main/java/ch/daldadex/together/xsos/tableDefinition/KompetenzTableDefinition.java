/*
 * Holds the kompetenz table name, its column names and a select list built from those constants.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface KompetenzTableDefinition extends AbstractXSOSTableDefinition {
	public final static String TABLE_NAME = "kompetenz";
	public final static String COLUMN_KOMPETENZ_ID = "kompetenzid";
	public final static String COLUMN_KOMPETENZ_NAME = "kompetenzname";
	public final static String COLUMN_KOMPETENZ_PDFMAP = "bildungsberichtpdfmap";
	public final static String COLUMN_KOMPETENZ_BILDUNGSBERICHTNUMMER = "bildungsberichtnummer";
	
	/**
	 * Four entries, with bildungsberichtnummer placed before the pdfmap column, the reverse of the
	 * declaration order. lastchange and deleted are not included.
	 */
	public final static String ALL_COLUMNS_WITH_COMMAND_SEPARATION = ""
			+ TABLE_NAME + "." + COLUMN_KOMPETENZ_ID + ", "
			+ TABLE_NAME + "." + COLUMN_KOMPETENZ_NAME + ", "
			+ TABLE_NAME + "." + COLUMN_KOMPETENZ_BILDUNGSBERICHTNUMMER + ", "
			+ TABLE_NAME + "." + COLUMN_KOMPETENZ_PDFMAP;
}
