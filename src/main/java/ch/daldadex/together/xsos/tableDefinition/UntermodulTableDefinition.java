/*
 * Names the untermodul table and its three columns, and joins them in declaration order into a
 * comma-separated select list qualified by the table name.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface UntermodulTableDefinition extends AbstractXSOSTableDefinition {
    String TABLE_NAME = "untermodul";

    /**
     * Reads "untermodulid", which is a different column from the "iduntermodul" of
     * COLUMN_ID_UNTERMODUL.
     */
    String COLUMN_UNTERMODUL_ID = TABLE_NAME.concat("id");
    String COLUMN_ID_OBERMODUL = "idobermodul";
    String COLUMN_ID_UNTERMODUL = "iduntermodul";

    String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME.concat(".").concat(COLUMN_UNTERMODUL_ID).concat(", ")
            .concat(TABLE_NAME).concat(".").concat(COLUMN_ID_OBERMODUL)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_ID_UNTERMODUL);

}
