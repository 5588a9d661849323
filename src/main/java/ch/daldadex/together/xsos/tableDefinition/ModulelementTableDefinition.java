/*
 * Lists the modulelement table's columns as constants, among them name, price, abbreviation,
 * release year, version, remark, idmodulart and idlernort. It also builds one table-qualified
 * select list from them.
 */
package ch.daldadex.together.xsos.tableDefinition;

/**
 * Interface for database table for "Modulelement"
 *
 */
public interface ModulelementTableDefinition extends AbstractXSOSTableDefinition {
    public static final String TABLE_NAME = "modulelement";
    public static final String COLUMN_MODULELEMENT_ID = "modulelementid";
    public static final String COLUMN_MODULNAME = "modulname";
    public static final String COLUMN_PREIS = "preis";
    public static final String COLUMN_ABKUERZUNG = "abkuerzung";
    public static final String COLUMN_RELEASEJAHR = "releasejahr";
    public static final String COLUMN_VERSION = "version";
    public static final String COLUMN_BEMERKUNG = "bemerkung";
    public static final String COLUMN_ID_MODULART = "idmodulart";
    public static final String COLUMN_ID_LERNORT = "idlernort";
    
    /**
     * Has eleven entries in declaration order. The last two are the inherited lastchange and
     * deleted constants, because this interface does not redeclare them. Each entry is written as
     * modulelement.<column>, so idmodulart and idlernort, which modulzuteilung also has, cannot
     * clash in a join.
     */
    public static final String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME + "." + COLUMN_MODULELEMENT_ID + ", " +
            TABLE_NAME + "." + COLUMN_MODULNAME + ", " +
            TABLE_NAME + "." + COLUMN_PREIS + ", " +
            TABLE_NAME + "." + COLUMN_ABKUERZUNG + ", " +
            TABLE_NAME + "." + COLUMN_RELEASEJAHR + ", " +
            TABLE_NAME + "." + COLUMN_VERSION + ", " +
            TABLE_NAME + "." + COLUMN_BEMERKUNG + ", " +
            TABLE_NAME + "." + COLUMN_ID_MODULART + ", " +
            TABLE_NAME + "." + COLUMN_ID_LERNORT + ", " +
            TABLE_NAME + "." + COLUMN_LAST_CHANGE + ", " +
            TABLE_NAME + "." + COLUMN_DELETED;
}
