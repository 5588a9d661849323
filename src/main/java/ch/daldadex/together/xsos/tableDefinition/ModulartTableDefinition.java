/*
 * Supplies the modulart table name, its four column names and a select list built from all of
 * them.
 */
package ch.daldadex.together.xsos.tableDefinition;

/**
 * Interface for database table for "Modulart"
 *
 */
public interface ModulartTableDefinition extends AbstractXSOSTableDefinition {
    public static final String TABLE_NAME = "modulart";
    public static final String COLUMN_MODULART_ID = "modulartid";
    public static final String COLUMN_MODULARTNAME = "modulartname";
    public static final String COLUMN_LAST_CHANGE = "lastchange";
    public static final String COLUMN_DELETED = "deleted";

    /**
     * Resolves to "modulart.modulartid, modulart.modulartname, modulart.lastchange,
     * modulart.deleted", using the locally declared lastchange and deleted values.
     */
    public static final String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME + "." + COLUMN_MODULART_ID + ", " +
            TABLE_NAME + "." + COLUMN_MODULARTNAME + ", " +
            TABLE_NAME + "." + COLUMN_LAST_CHANGE + ", " +
            TABLE_NAME + "." + COLUMN_DELETED;
}
