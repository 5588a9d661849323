/*
 * Defines the modulzuteilung table, whose rows link an idmodulplan to an idmodulelement together
 * with a semester, a gewichtung, an idmodulart and an idlernort. It also builds one
 * table-qualified select list from these columns.
 */
package ch.daldadex.together.xsos.tableDefinition;

/**
 * Interface for database table for "Modulzuteilung"
 *
 */
public interface ModulzuteilungTableDefinition extends AbstractXSOSTableDefinition {
    public static final String TABLE_NAME = "modulzuteilung";
    public static final String COLUMN_MODULZUTEILUNG_ID = "modulzuteilungid";
    public static final String COLUMN_ID_MODULPLAN = "idmodulplan";
    public static final String COLUMN_ID_MODULELEMENT = "idmodulelement";
    public static final String COLUMN_SEMESTER = "semester";
    public static final String COLUMN_GEWICHTUNG = "gewichtung";
    public static final String COLUMN_ID_MODULART = "idmodulart";
    public static final String COLUMN_ID_LERNORT = "idlernort";
    
    /**
     * Has nine entries in declaration order, ending with the inherited lastchange and deleted.
     * idmodulart and idlernort also exist in modulelement, so the "modulzuteilung." prefix keeps
     * them distinct when both tables are joined.
     */
    public static final String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME + "." + COLUMN_MODULZUTEILUNG_ID + ", " +
            TABLE_NAME + "." + COLUMN_ID_MODULPLAN + ", " +
            TABLE_NAME + "." + COLUMN_ID_MODULELEMENT + ", " +
            TABLE_NAME + "." + COLUMN_SEMESTER + ", " +
            TABLE_NAME + "." + COLUMN_GEWICHTUNG + ", " +
            TABLE_NAME + "." + COLUMN_ID_MODULART + ", " +
            TABLE_NAME + "." + COLUMN_ID_LERNORT + ", " +
            TABLE_NAME + "." + COLUMN_LAST_CHANGE + ", " +
            TABLE_NAME + "." + COLUMN_DELETED;
}
