/*
 * Supplies the lernort table name, its four column names and a select list built from all of them.
 */
package ch.daldadex.together.xsos.tableDefinition;

/**
 * Interface for database table for "Lernort"
 *
 */
public interface LernortTableDefinition extends AbstractXSOSTableDefinition {
    public static final String TABLE_NAME = "lernort";
    public static final String COLUMN_LERNORT_ID = "lernortid";
    public static final String COLUMN_LERNORTSNAME = "lernortsname";
    public static final String COLUMN_LAST_CHANGE = "lastchange";
    public static final String COLUMN_DELETED = "deleted";
    
    /**
     * Resolves to "lernort.lernortid, lernort.lernortsname, lernort.lastchange, lernort.deleted",
     * using the local lastchange and deleted constants.
     */
    public static final String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME + "." + COLUMN_LERNORT_ID + ", " +
            TABLE_NAME + "." + COLUMN_LERNORTSNAME + ", " +
            TABLE_NAME + "." + COLUMN_LAST_CHANGE + ", " +
            TABLE_NAME + "." + COLUMN_DELETED;
}
