/*
 * Holds the lehrberuf table name and column names as compile-time string constants, plus two
 * table-qualified column lists for SELECT clauses. Every value is a constant expression, so the
 * concatenated lists are fixed when compiled and can be spliced into SQL built elsewhere.
 */
package ch.daldadex.together.xsos.tableDefinition;

/**
 * Interface for database table for "Lehrberuf"
 *
 */
public interface LehrberufTableDefiniton extends AbstractXSOSTableDefinition {
    public static final String TABLE_NAME = "lehrberuf";
    public static final String COLUMN_LEHRBERUF_ID = "lehrberufid";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_DURATIONYEARS = "durationyears";
    public static final String COLUMN_LEHRBERUFTYP_CT = "lehrberuftypct";
    public static final String COLUMN_WAYUP = "wayup";
    public static final String COLUMN_MULTICHECKXMLKEY = "multicheckxmlkey";
    public static final String COLUMN_MULTICHECKUNITID = "multicheckunitid";
    public static final String COLUMN_COMMENT = "comment";
    public static final String COLUMN_ID_MULTICHECKTEST = "idmultichecktest";
    
    /**
     * Joins each column as table.column with comma and space, giving "lehrberuf.lehrberufid,
     * lehrberuf.name, ..."; idmultichecktest comes before comment here, unlike the declaration
     * order, and lastchange and deleted are not selected.
     */
    public static final String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME + "." + COLUMN_LEHRBERUF_ID + ", " +
            TABLE_NAME + "." + COLUMN_NAME + ", " +
            TABLE_NAME + "." + COLUMN_DURATIONYEARS + ", " +
            TABLE_NAME + "." + COLUMN_LEHRBERUFTYP_CT + ", " +
            TABLE_NAME + "." + COLUMN_WAYUP + ", " +
            TABLE_NAME + "." + COLUMN_MULTICHECKXMLKEY + ", " +
            TABLE_NAME + "." + COLUMN_MULTICHECKUNITID + ", " +
            TABLE_NAME + "." + COLUMN_ID_MULTICHECKTEST + ", " +
            TABLE_NAME + "." + COLUMN_COMMENT;
    
    /**
     * Same list, except that name gets an alias made by plain concatenation of table and column,
     * giving "lehrberuf.name AS lehrberufname". This keeps it apart from another table's name
     * column in the same result.
     */
    public static final String ALL_COLUMNS_WITH_COMMAND_SEPARATION_WITH_COLUMN_NAME_ALIAS = TABLE_NAME + "." + COLUMN_LEHRBERUF_ID + ", " +
            TABLE_NAME + "." + COLUMN_NAME + " AS " + TABLE_NAME + COLUMN_NAME + ", " +
            TABLE_NAME + "." + COLUMN_DURATIONYEARS + ", " +
            TABLE_NAME + "." + COLUMN_LEHRBERUFTYP_CT + ", " +
            TABLE_NAME + "." + COLUMN_WAYUP + ", " +
            TABLE_NAME + "." + COLUMN_MULTICHECKXMLKEY + ", " +
            TABLE_NAME + "." + COLUMN_MULTICHECKUNITID + ", " +
            TABLE_NAME + "." + COLUMN_ID_MULTICHECKTEST + ", " +
            TABLE_NAME + "." + COLUMN_COMMENT;
}
