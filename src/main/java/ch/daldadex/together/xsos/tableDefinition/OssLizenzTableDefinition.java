/*
 * Names the osslizenz table and its columns, and builds a table-qualified select list that
 * includes the inherited lastchange and deleted.
 */
package ch.daldadex.together.xsos.tableDefinition;

/**
 * Interface for database table for osslizenz
 *
 */
public interface OssLizenzTableDefinition extends AbstractXSOSTableDefinition {

    public static final String TABLE_NAME = "osslizenz";

    public static final String COLUMN_OSSLIZENZ_ID = "osslizenzid";
    /**
     * The constant is named NAME, but the column it holds is "osslizenzmodel", so the select list
     * below reads osslizenz.osslizenzmodel.
     */
    public static final String COLUMN_OSSLIZENZ_NAME = "osslizenzmodel";

    public static final String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME + "." + COLUMN_OSSLIZENZ_ID + ", " +
            TABLE_NAME + "." + COLUMN_OSSLIZENZ_NAME + ", " +
            TABLE_NAME + "." + COLUMN_LAST_CHANGE + ", " +
            TABLE_NAME + "." + COLUMN_DELETED;
}
