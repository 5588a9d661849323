/*
 * Names the xelhamoduleinstellungct table and its five columns, and joins all of them in
 * declaration order into one comma-separated select list, each entry prefixed with the table name.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface DaldaDexModulEinstellungCTTableDefinition extends AbstractXSOSTableDefinition {
    String TABLE_NAME = "xelhamoduleinstellungct";

    /**
     * Derived from the table name, so it reads "xelhamoduleinstellungctid"; changing TABLE_NAME
     * renames this column as well.
     */
    String COLUMN_XELHAMODULEINSTELLUNG_CT_ID = TABLE_NAME.concat("id");
    String COLUMN_SPRACHSCHLUESSELWERT = "sprachschluesselwert";
    /**
     * Holds the same value as the like-named constant in
     * DaldaDexModulEinstellungWertTableDefinition.
     */
    String COLUMN_ID_XELHAMODULEINSTELLUNG = "idxelhamoduleinstellung";
    String COLUMN_LASTCHANGE = "lastchange";
    String COLUMN_DELETED = "deleted";

    String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME.concat(".").concat(COLUMN_XELHAMODULEINSTELLUNG_CT_ID)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_SPRACHSCHLUESSELWERT)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_ID_XELHAMODULEINSTELLUNG)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_LASTCHANGE)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_DELETED);
}
