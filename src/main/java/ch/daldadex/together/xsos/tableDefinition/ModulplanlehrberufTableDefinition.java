/*
 * Names the modulplanlehrberuf table, whose rows hold an idmodulplan and an idlehrberuf, and
 * builds a select list of its columns.
 */
package ch.daldadex.together.xsos.tableDefinition;

/**
 * Interface for database table for "Modulplanlehrberuf"
 *
 */
public interface ModulplanlehrberufTableDefinition extends AbstractXSOSTableDefinition {
    public static final String TABLE_NAME = "modulplanlehrberuf";
    public static final String COLUMN_MODULPLANLEHRBERUF_ID = "modulplanlehrberufid";
    public static final String COLUMN_ID_MODULPLAN = "idmodulplan";
    public static final String COLUMN_ID_LEHRBERUF = "idlehrberuf";
    
    /**
     * Has five entries: the three local columns, then the inherited lastchange and deleted, each
     * written as modulplanlehrberuf.<column>.
     */
    public static final String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME + "." + COLUMN_MODULPLANLEHRBERUF_ID + ", " +
            TABLE_NAME + "." + COLUMN_ID_MODULPLAN + ", " +
            TABLE_NAME + "." + COLUMN_ID_LEHRBERUF + ", " +
            TABLE_NAME + "." + COLUMN_LAST_CHANGE + ", " +
            TABLE_NAME + "." + COLUMN_DELETED;
}
