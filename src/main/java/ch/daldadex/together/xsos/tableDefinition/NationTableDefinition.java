/*
 * Supplies the nation table name and its column names as constants, with locally declared
 * lastchange and deleted values, and no prebuilt select list.
 */
package ch.daldadex.together.xsos.tableDefinition;

/**
 * Interface for database table for "Nation"
 *
 */
public interface NationTableDefinition extends AbstractXSOSTableDefinition {
    public static final String TABLE_NAME = "nation";
    public static final String COLUMN_NATIONID = "nationid";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_VOLKSNAME = "volksname";
    public static final String COLUMN_LANDINDEX = "landindex";
    public static final String COLUMN_FLAGGENBILD = "flaggenbild";
    public static final String COLUMN_LASTCHANGE = "lastchange";
    public static final String COLUMN_DELETED = "deleted";
}
