/*
 * Names the osshersteller table and its columns, and builds a select list with the inherited
 * lastchange and deleted columns appended.
 */
package ch.daldadex.together.xsos.tableDefinition;

/**
 * Interface for database table for "OssHersteller"
 *
 */
public interface OssHerstellerTableDefinition extends AbstractXSOSTableDefinition {

    public static final String TABLE_NAME = "osshersteller";

    public static final String COLUMN_OSSHERSTELLER_ID = "ossherstellerid";
    public static final String COLUMN_OSSHERSTELLER_NAME = "ossherstellername";

    /**
     * Gives "osshersteller.ossherstellerid, osshersteller.ossherstellername" followed by the
     * inherited lastchange and deleted columns, each with the same table prefix.
     */
    public static final String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME + "." + COLUMN_OSSHERSTELLER_ID + ", " +
            TABLE_NAME + "." + COLUMN_OSSHERSTELLER_NAME + ", " +
            TABLE_NAME + "." + COLUMN_LAST_CHANGE + ", " +
            TABLE_NAME + "." + COLUMN_DELETED;
}
