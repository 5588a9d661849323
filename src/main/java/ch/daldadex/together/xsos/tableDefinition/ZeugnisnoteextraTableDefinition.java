package ch.daldadex.together.xsos.tableDefinition;

/**
 * Table zeugnisnoteextra.
 */
public interface ZeugnisnoteextraTableDefinition extends AbstractXSOSTableDefinition {

    /** Table Name **/
    String TABLE_NAME = "zeugnisnoteextra";

    /** Zeugnisnoteextra ID. **/
    String COLUMN_ZEUGNISNOTE_ID = "zeugnisnoteextraid";

	/** Note. **/
	String COLUMN_NOTE = "note";

	/** Notenstatus. **/
	String COLUMN_NOTENSTATUS = "notenstatus";

	/** Modulbeschreibung. **/
	String COLUMN_MODULBESCHREIBUNG = "modulbeschreibung";

	/** Dispensationsbeschreibung. **/
	String COLUMN_DISPENSATIONSBESCHREIBUNG = "dispensationsbeschreibung";

	/** ID Zeugnis. **/
	String COLUMN_ID_ZEUGNIS = "idzeugnis";

	/** Letze Änderung (synchronisiert). **/
	String COLUMN_LASTCHANGE = "lastchange";

	/** Delete-Marker. **/
	String COLUMN_DELETED = "deleted";

	/** All columns (without Modulbeschreibung) with comma separation for use in sql commands. **/
	String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME + "." + COLUMN_ZEUGNISNOTE_ID + ", " + TABLE_NAME + "." + COLUMN_NOTE + ", " + TABLE_NAME + "." + COLUMN_NOTENSTATUS + ", " + TABLE_NAME + "." + COLUMN_DISPENSATIONSBESCHREIBUNG + ", " + TABLE_NAME + "."
	    + COLUMN_ID_ZEUGNIS + ", " + TABLE_NAME + "." + COLUMN_LASTCHANGE + ", " + TABLE_NAME + "." + COLUMN_DELETED;

}
