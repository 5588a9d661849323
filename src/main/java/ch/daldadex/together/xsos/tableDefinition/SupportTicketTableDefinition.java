/*
 * Names the supportticket table and its columns, and builds a comma-separated select list from
 * them in which each entry is qualified by the table name.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface SupportTicketTableDefinition extends AbstractXSOSTableDefinition {
    String TABLE_NAME = "supportticket";

    String COLUMN_SUPPORTTICKET_ID = TABLE_NAME.concat("id");
    String COLUMN_STATE = "state";
    String COLUMN_DATE = "date";
    String COLUMN_TIME = "time";
    String COLUMN_GUI = "gui";
    String COLUMN_ID_ACCOUNT = "idaccount";
    String COLUMN_FEHLER = "fehler";
    String COLUMN_EXCEPTION = "exception";


    /**
     * Holds the seven columns from state through exception in declaration order. The derived
     * "supportticketid" column is not among them, so the first position of a result selected
     * through this list is state.
     */
    String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME.concat(".").concat(COLUMN_STATE)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_DATE)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_TIME)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_GUI)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_ID_ACCOUNT)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_FEHLER)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_EXCEPTION);
}
