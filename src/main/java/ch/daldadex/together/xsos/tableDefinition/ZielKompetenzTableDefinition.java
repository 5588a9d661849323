package ch.daldadex.together.xsos.tableDefinition;

/**
 * Table zielKompetenz.
 */
public interface ZielKompetenzTableDefinition extends AbstractXSOSTableDefinition {

    /** Table Name. **/
    String TABLE_NAME = "zielkompetenz";

    /** Zielkompetenz ID. **/
    String COLUMN_ZIELKOMPETENZ_ID = "zielkompetenzid";

    /** Zielkompetenzname. **/
    String COLUMN_ZIELKOMPETENZNAME = "zielkompetenzname";

	/** Letze Änderung (synchronisiert). **/
	String COLUMN_LASTCHANGE = "lastchange";

	/** Delete-Marker. **/
	String COLUMN_DELETED = "deleted";

	/** All columns with comma separation for use in sql commands. **/
	String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME + "." + COLUMN_ZIELKOMPETENZ_ID + ", " + TABLE_NAME + "." + COLUMN_ZIELKOMPETENZNAME + ", " + TABLE_NAME + "." + COLUMN_LASTCHANGE + ", " + TABLE_NAME + "." + COLUMN_DELETED;

}
