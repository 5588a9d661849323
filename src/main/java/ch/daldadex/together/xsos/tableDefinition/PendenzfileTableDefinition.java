/*
 * Names the pendenzfile table, whose rows hold a filename, a pendenzfile column and an idpendenz,
 * and builds a select list that is named ALL_COLLUMNS_WITH_COMMAND_SEPERATION.
 */
package ch.daldadex.together.xsos.tableDefinition;

/**
 *
 * Interface for database table for notes files
 *
 */

public interface PendenzfileTableDefinition extends AbstractXSOSTableDefinition {
    public static final String TABLE_NAME = "pendenzfile";
    public static final String COLUMN_PENDENZFILE_ID = "pendenzfileid";
    public static final String COLUMN_FILENAME = "filename";
    public static final String COLUMN_PENDENZFILE = "pendenzfile";
    public static final String COLUMN_ID_PENDENZ = "idpendenz";

    /**
     * Gives "pendenzfile.pendenzfileid, pendenzfile.filename, pendenzfile.pendenzfile,
     * pendenzfile.idpendenz" followed by the inherited lastchange and deleted columns.
     */
    public static final String ALL_COLLUMNS_WITH_COMMAND_SEPERATION = TABLE_NAME + "." + COLUMN_PENDENZFILE_ID + ", " +
            TABLE_NAME + "." + COLUMN_FILENAME + ", " +
            TABLE_NAME + "." + COLUMN_PENDENZFILE + ", " +
            TABLE_NAME + "." + COLUMN_ID_PENDENZ + ", " +
            TABLE_NAME + "." + COLUMN_LAST_CHANGE + ", " +
            TABLE_NAME + "." + COLUMN_DELETED;
}
