/*
 * Names the pruefung table and its columns and joins all thirteen, table-qualified and in
 * declaration order, into one comma-separated list for SELECT clauses.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface PruefungTableDefinition extends AbstractXSOSTableDefinition {

	final static public String TABLE_NAME = "pruefung";
	final static public String COLUMN_PRUEFUNG_ID = "pruefungid";
	final static public String COLUMN_PRUEFUNGS_NAME = "pruefungsname";
	final static public String COLUMN_BEMERKUNG = "bemerkung";
	final static public String COLUMN_PRUEFUNGSDATUM = "pruefungsdatum";
	/**
	 * The note and gewichtung columns are stored side by side. These constants only name them, and
	 * no computation combining them happens here.
	 */
	final static public String COLUMN_NOTE = "note";
	final static public String COLUMN_GEWICHTUNG = "gewichtung";
	final static public String COLUMN_SEMESTER = "semester";
	final static public String COLUMN_ISWIEDERHOLUNG = "iswiederholung";
	final static public String COLUMN_ISSEMESTERPROBE = "issemesterprobe";
	/**
	 * The idmodulelement and idapprentice columns are the last data columns before lastchange and
	 * deleted, at positions 10 and 11 of the list.
	 */
	final static public String COLUMN_ID_MODULELEMENT = "idmodulelement";
	final static public String COLUMN_ID_APPRENTICE = "idapprentice";
	final static public String COLUMN_LASTCHANGE = "lastchange";
	final static public String COLUMN_DELETED = "deleted";
	
	/**
	 * Qualifying each name with pruefung keeps columns such as semester and bemerkung unambiguous
	 * in joins with tables like semester or praesentation, which use the same column names.
	 */
	final static public String ALL_COLUMNS_WITH_COMMAND_SEPARATION = 
		TABLE_NAME + "." + COLUMN_PRUEFUNG_ID + ", " +
		TABLE_NAME + "." + COLUMN_PRUEFUNGS_NAME + ", " +
		TABLE_NAME + "." + COLUMN_BEMERKUNG + ", " +
		TABLE_NAME + "." + COLUMN_PRUEFUNGSDATUM + ", " +
		TABLE_NAME + "." + COLUMN_NOTE + ", " +
		TABLE_NAME + "." + COLUMN_GEWICHTUNG + ", " +
		TABLE_NAME + "." + COLUMN_SEMESTER + ", " +
		TABLE_NAME + "." + COLUMN_ISWIEDERHOLUNG + ", " +
		TABLE_NAME + "." + COLUMN_ISSEMESTERPROBE + ", " +
		TABLE_NAME + "." + COLUMN_ID_MODULELEMENT + ", " +
		TABLE_NAME + "." + COLUMN_ID_APPRENTICE + ", " +
		TABLE_NAME + "." + COLUMN_LASTCHANGE + ", " +
		TABLE_NAME + "." + COLUMN_DELETED;
}
