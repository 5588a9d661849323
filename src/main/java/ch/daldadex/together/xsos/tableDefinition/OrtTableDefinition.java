/*
 * Names the ort table and its four columns and builds a select list of them.
 */
package ch.daldadex.together.xsos.tableDefinition;

/**
 * Interface for database table for "Ort"
 *
 */
public interface OrtTableDefinition extends AbstractXSOSTableDefinition {
    public static final String TABLE_NAME = "ort";
    public static final String COLUMN_ORTID = "ortid";
    public static final String COLUMN_PLZ = "plz";
    public static final String COLUMN_ORTSNAME = "ortsname";
    public static final String COLUMN_KANTON = "kanton";

    /**
     * Resolves to "ort.ortid, ort.plz, ort.ortsname, ort.kanton"; the inherited lastchange and
     * deleted columns are not selected.
     */
    public static final String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME + "." + COLUMN_ORTID + ", " +
            TABLE_NAME + "." + COLUMN_PLZ + ", " +
            TABLE_NAME + "." + COLUMN_ORTSNAME + ", " +
            TABLE_NAME + "." + COLUMN_KANTON;
}
