/*
 * Names the multicheck table and its columns, and assembles them into one comma-separated,
 * table-qualified select list. The interface declares its own COLUMN_LASTCHANGE and
 * COLUMN_DELETED, so the list uses these local values.
 */
package ch.daldadex.together.xsos.tableDefinition;

/**
 * Interface for database table for "Multicheck"
 *
 */
public interface MulticheckTableDefinition extends AbstractXSOSTableDefinition {
    public static final String TABLE_NAME = "multicheck";
    public static final String COLUMN_MULTICHECK_ID = "multicheckid";
    public static final String COLUMN_GUID = "guid";
    public static final String COLUMN_GESAMTPUNKTZAHL = "gesamtpunktzahl";
    public static final String COLUMN_ID_PERSON = "idperson";
    public static final String COLUMN_ID_PERSONSCHUELER = "idpersonschueler";
    public static final String COLUMN_ID_LEHRBERUF = "idlehrberuf";
    public static final String COLUMN_ID_FACHRICHTUNG = "idfachrichtung";
    public static final String COLUMN_VERSUCH = "versuch";
    public static final String COLUMN_ERFASSUNGSDATUM = "erfassungsdatum";
    public static final String COLUMN_ID_MULTICHECKTEST = "idmultichecktest";
    /**
     * Written without the underscore of COLUMN_LAST_CHANGE, which remains visible here through
     * AbstractXSOSTableDefinition; the select list below refers to this local name.
     */
    public static final String COLUMN_LASTCHANGE = "lastchange";
    public static final String COLUMN_DURCHFUEHRUNGSDATUM = "durchfuehrungsdatum";
    public static final String COLUMN_DELETED = "deleted";
    
    /**
     * The order differs from the declarations: "multicheck.multicheckid, multicheck.guid,
     * multicheck.idmultichecktest, multicheck.gesamtpunktzahl, ...", ending with
     * multicheck.lastchange, multicheck.deleted. The order here becomes the column order of the
     * query result.
     */
    public static final String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME + "." + COLUMN_MULTICHECK_ID + ", " +
            TABLE_NAME + "." + COLUMN_GUID + ", " +
            TABLE_NAME + "." + COLUMN_ID_MULTICHECKTEST + ", " +
            TABLE_NAME + "." + COLUMN_GESAMTPUNKTZAHL + ", " +
            TABLE_NAME + "." + COLUMN_ID_PERSON + ", " +
            TABLE_NAME + "." + COLUMN_ID_PERSONSCHUELER + ", " +
            TABLE_NAME + "." + COLUMN_ID_LEHRBERUF + ", " +
            TABLE_NAME + "." + COLUMN_ID_FACHRICHTUNG + ", " +
            TABLE_NAME + "." + COLUMN_MULTICHECK_ID + ", " +
            TABLE_NAME + "." + COLUMN_DURCHFUEHRUNGSDATUM + ", " +
            TABLE_NAME + "." + COLUMN_VERSUCH + ", " +
            TABLE_NAME + "." + COLUMN_ERFASSUNGSDATUM + ", " +
            TABLE_NAME + "." + COLUMN_LASTCHANGE + ", " +
            TABLE_NAME + "." + COLUMN_DELETED;
}
