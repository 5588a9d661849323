/*
 * Names the oss table, whose rows carry a library name, version and URL plus idosslizenz and
 * idosshersteller. It also builds a select list of these columns.
 */
package ch.daldadex.together.xsos.tableDefinition;

/**
 * Interface for database table for "Oss"
 *
 */
public interface OssTableDefinition extends AbstractXSOSTableDefinition {

    public static final String TABLE_NAME = "oss";

    public static final String COLUMN_OSS_ID = "ossid";
    public static final String COLUMN_OSS_LIBRARY = "osslibraryname";
    public static final String COLUMN_OSS_VERSION = "osslibraryversion";
    public static final String COLUMN_OSS_URL = "ossurl";
    public static final String COLUMN_ID_OSSLIZENZ = "idosslizenz";
    public static final String COLUMN_ID_OSSHERSTELLER = "idosshersteller";

    /**
     * Has eight entries in declaration order, then the inherited lastchange and deleted, e.g.
     * "oss.ossid, oss.osslibraryname, oss.osslibraryversion, ...". The id columns match the column
     * names of osslizenz and osshersteller only through their own prefixed ids.
     */
    public static final String ALL_COLUMNS_WITH_COMMAND_SEPARATION =
            TABLE_NAME + "." + COLUMN_OSS_ID + ", " +
                    TABLE_NAME + "." + COLUMN_OSS_LIBRARY + ", " +
                    TABLE_NAME + "." + COLUMN_OSS_VERSION + ", " +
                    TABLE_NAME + "." + COLUMN_OSS_URL + ", " +
                    TABLE_NAME + "." + COLUMN_ID_OSSLIZENZ + ", " +
                    TABLE_NAME + "." + COLUMN_ID_OSSHERSTELLER + ", " +
                    TABLE_NAME + "." + COLUMN_LAST_CHANGE + ", " +
                    TABLE_NAME + "." + COLUMN_DELETED;
}
