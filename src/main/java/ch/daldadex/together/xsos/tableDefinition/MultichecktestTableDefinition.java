/*
 * Names the multichecktest table and its columns and builds a table-qualified select list.
 */
package ch.daldadex.together.xsos.tableDefinition;

/**
 * Interface for database table for "Multichecktest"
 *
 */
public interface MultichecktestTableDefinition extends AbstractXSOSTableDefinition {
    public static final String TABLE_NAME = "multichecktest";
    public static final String COLUMN_MULTICHECKTEST_ID = "multichecktestid";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_XMLKEY = "xmlkey";
    public static final String COLUMN_LASTCHANGE = "lastchange";
    public static final String COLUMN_DELETED = "deleted";
    public static final String COLUMN_KOSTEN = "kosten";

    /**
     * Selects only id, name, xmlkey, lastchange and deleted. kosten is declared above but is not
     * in this list, so a query built from it returns no kosten column.
     */
    public static final String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME + "." + COLUMN_MULTICHECKTEST_ID + ", " +
            TABLE_NAME + "." + COLUMN_NAME + ", " +
            TABLE_NAME + "." + COLUMN_XMLKEY + ", " +
            TABLE_NAME + "." + COLUMN_LASTCHANGE + ", " +
            TABLE_NAME + "." + COLUMN_DELETED;
}
