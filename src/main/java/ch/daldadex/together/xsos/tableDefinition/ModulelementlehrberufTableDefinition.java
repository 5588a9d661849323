/*
 * Names the modulelementlehrberuf table, whose rows pair an idlehrberuf with an idmodulelement
 * under their own id column.
 */
package ch.daldadex.together.xsos.tableDefinition;

/**
 * Interface for database table for "ModulelementLehrberuf"
 *
 */
public interface ModulelementlehrberufTableDefinition extends AbstractXSOSTableDefinition {
    public static final String TABLE_NAME = "modulelementlehrberuf";
    public static final String COLUMN_MODULELEMENTLEHRBERUF_ID = "modulelementlehrberufid";
    public static final String COLUMN_ID_LEHRBERUF = "idlehrberuf";
    public static final String COLUMN_ID_MODULELEMENT = "idmodulelement";
    
    /**
     * Lists only the three local columns, as "modulelementlehrberuf.modulelementlehrberufid,
     * modulelementlehrberuf.idlehrberuf, modulelementlehrberuf.idmodulelement"; lastchange and
     * deleted are not selected.
     */
    public static final String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME + "." + COLUMN_MODULELEMENTLEHRBERUF_ID + ", " +
            TABLE_NAME + "." + COLUMN_ID_LEHRBERUF + ", " +
            TABLE_NAME + "." + COLUMN_ID_MODULELEMENT;
}
