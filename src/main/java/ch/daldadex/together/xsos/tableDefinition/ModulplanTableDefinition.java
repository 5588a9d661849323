/*
 * Defines the modulplan table's name and columns. Its select list appends the inherited lastchange
 * and deleted columns to the four local ones.
 */
package ch.daldadex.together.xsos.tableDefinition;

/**
 * Interface for database table for "Modulplan"
 *
 */
public interface ModulplanTableDefinition extends AbstractXSOSTableDefinition {
    public static final String TABLE_NAME = "modulplan";
    public static final String COLUMN_MODULPLAN_ID = "modulplanid";
    public static final String COLUMN_PLANNAME = "planname";
    public static final String COLUMN_ID_ACCOUNT = "idaccount";
    /**
     * Holds the same column name, wayup, as LehrberufTableDefiniton.COLUMN_WAYUP; the "modulplan."
     * prefix in the list below keeps the two apart in one query.
     */
    public static final String COLUMN_WAY_UP = "wayup";
    
    public static final String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME + "." + COLUMN_MODULPLAN_ID + ", " +
            TABLE_NAME + "." + COLUMN_PLANNAME + ", " +
            TABLE_NAME + "." + COLUMN_ID_ACCOUNT + ", " +
            TABLE_NAME + "." + COLUMN_WAY_UP + ", " +
            TABLE_NAME + "." + COLUMN_LAST_CHANGE + ", " +
            TABLE_NAME + "." + COLUMN_DELETED;
}
