/*
 * Names the pendenzaenderung table, whose rows record an idpendenz, an iderfasser, a change date
 * and a status. It also builds a table-qualified select list of these columns.
 */
package ch.daldadex.together.xsos.tableDefinition;

/**
 *
 * Interface for database table for notes changes
 *
 */

public interface PendenzaenderungTableDefinition extends AbstractXSOSTableDefinition {
    public static final String TABLE_NAME = "pendenzaenderung";
    public static final String COLUMN_PENDENZAENDERUNG_ID = "pendenzaenderungid";
    public static final String COLUMN_ID_PENDENZ = "idpendenz";
    public static final String COLUMN_ID_ERFASSER = "iderfasser";
    public static final String COLUMN_AENDERUNGSDATUM = "aenderungsdatum";
    public static final String COLUMN_STATUS = "status";

    /**
     * Has seven entries: the five local columns, then the inherited lastchange and deleted, each
     * prefixed with "pendenzaenderung.".
     */
    public static final String ALL_COLUMNS_WITH_COMMAND_SEPERATION = TABLE_NAME + "." + COLUMN_PENDENZAENDERUNG_ID + ", " +
            TABLE_NAME + "." + COLUMN_ID_PENDENZ + ", " +
            TABLE_NAME + "." + COLUMN_ID_ERFASSER + ", " +
            TABLE_NAME + "." + COLUMN_AENDERUNGSDATUM + ", " +
            TABLE_NAME + "." + COLUMN_STATUS + ", " +
            TABLE_NAME + "." + COLUMN_LAST_CHANGE + ", " +
            TABLE_NAME + "." + COLUMN_DELETED;
}
