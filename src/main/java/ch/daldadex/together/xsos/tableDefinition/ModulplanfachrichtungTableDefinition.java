/*
 * Names the modulplanfachrichtung table, whose rows hold an idmodulplan and an idfachrichtung, and
 * builds a select list of its columns.
 */
package ch.daldadex.together.xsos.tableDefinition;

/**
 * Interface for database table for "Modulplanfachrichtung"
 *
 */
public interface ModulplanfachrichtungTableDefinition extends AbstractXSOSTableDefinition {
    public static final String TABLE_NAME = "modulplanfachrichtung";
    public static final String COLUMN_MODULPLANFACHRICHTUNG_ID = "modulplanfachrichtungid";
    public static final String COLUMN_ID_MODULPLAN = "idmodulplan";
    public static final String COLUMN_ID_FACHRICHTUNG = "idfachrichtung";
    
    /**
     * Has five entries: the three local columns first, then lastchange and deleted taken from
     * AbstractXSOSTableDefinition, each prefixed with "modulplanfachrichtung.".
     */
    public static final String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME + "." + COLUMN_MODULPLANFACHRICHTUNG_ID + ", " +
            TABLE_NAME + "." + COLUMN_ID_MODULPLAN + ", " +
            TABLE_NAME + "." + COLUMN_ID_FACHRICHTUNG + ", " +
            TABLE_NAME + "." + COLUMN_LAST_CHANGE + ", " +
            TABLE_NAME + "." + COLUMN_DELETED;
}
