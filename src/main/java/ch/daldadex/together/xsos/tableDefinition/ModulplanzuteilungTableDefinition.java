/*
 * Names the modulplanzuteilung table, whose rows hold an idgruppe and an idmodulplan, and builds a
 * table-qualified select list of its five columns.
 */
package ch.daldadex.together.xsos.tableDefinition;

/**
 * Interface for database table for "Modulplanzuteilung"
 *
 */
public interface ModulplanzuteilungTableDefinition extends AbstractXSOSTableDefinition {
    public static final String TABLE_NAME = "modulplanzuteilung";
    public static final String COLUMN_MODULPLANZUTEILUNG_ID = "modulplanzuteilungid";
    public static final String COLUMN_ID_GRUPPE = "idgruppe";
    public static final String COLUMN_ID_MODULPLAN = "idmodulplan";
    /**
     * Redeclared here with the values "lastchange" and "deleted", hiding the inherited constants
     * of the same names; the select list below uses these local values.
     */
    public static final String COLUMN_LAST_CHANGE = "lastchange";
    public static final String COLUMN_DELETED = "deleted";
    
    public static final String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME + "." + COLUMN_MODULPLANZUTEILUNG_ID + ", " +
            TABLE_NAME + "." + COLUMN_ID_GRUPPE + ", " +
            TABLE_NAME + "." + COLUMN_ID_MODULPLAN + ", " +
            TABLE_NAME + "." + COLUMN_LAST_CHANGE + ", " +
            TABLE_NAME + "." + COLUMN_DELETED;
}
