/*
 * Names the unterkompetenz table and its columns, and joins all five of them into one
 * comma-separated select list qualified by the table name.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface UnterkompetenzTableDefinition extends AbstractXSOSTableDefinition {
    String TABLE_NAME = "unterkompetenz";

    String COLUMN_UNTERKOMPETENZ_ID = TABLE_NAME.concat("id");
    /**
     * Derived like the id, so it gives "unterkompetenzname" rather than a plain "name".
     */
    String COLUMN_UNTERKOMPETENZ_NAME = TABLE_NAME.concat("name");
    String COLUMN_ID_KOMPETENZ = "idkompetenz";
    String COLUMN_ID_BILDUNGSBERICHTPDFMAP = "bildungsberichtpdfmap";
    String COLUMN_ID_BILDUNGSBERICHTNUMMER = "bildungsberichtnummer";

    /**
     * The last two entries are bildungsberichtnummer and then bildungsberichtpdfmap, the reverse
     * of their declaration order, so code that reads results by position must follow this list.
     */
    String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME.concat(".").concat(COLUMN_UNTERKOMPETENZ_ID).concat(", ")
            .concat(TABLE_NAME).concat(".").concat(COLUMN_UNTERKOMPETENZ_NAME)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_ID_KOMPETENZ)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_ID_BILDUNGSBERICHTNUMMER)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_ID_BILDUNGSBERICHTPDFMAP);
}
