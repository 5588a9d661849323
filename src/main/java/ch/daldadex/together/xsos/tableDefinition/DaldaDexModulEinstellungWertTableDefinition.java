/*
 * Names the xelhamoduleinstellungwert table and its seven columns, and joins all of them in
 * declaration order into one comma-separated select list qualified by the table name.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface DaldaDexModulEinstellungWertTableDefinition extends AbstractXSOSTableDefinition {
    String TABLE_NAME = "xelhamoduleinstellungwert";

    String COLUMN_XELHAMODULEINSTELLUNGWERT_ID = TABLE_NAME.concat("id");
    /**
     * Its value equals TABLE_NAME, so its qualified list entry reads
     * "xelhamoduleinstellungwert.xelhamoduleinstellungwert". It is a different column from
     * COLUMN_XELHAMODULEINSTELLUNGWERT_ID, whose value ends in "id".
     */
    String COLUMN_XELHAMODULEINSTELLUNGWERT = "xelhamoduleinstellungwert";
    String COLUMN_ID_XELHAMODULEINSTELLUNG = "idxelhamoduleinstellung";
    String COLUMN_IDPERSON = "idperson";
    String COLUMN_IDGRUPPE = "idgruppe";
    String COLUMN_LASTCHANGE = "lastchange";
    String COLUMN_DELETED = "deleted";

    String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME.concat(".").concat(COLUMN_XELHAMODULEINSTELLUNGWERT_ID)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_XELHAMODULEINSTELLUNGWERT)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_ID_XELHAMODULEINSTELLUNG)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_IDPERSON)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_IDGRUPPE)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_LASTCHANGE)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_DELETED);
}
