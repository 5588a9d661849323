/*
 * Names the timerecord table and its columns, and builds a comma-separated select list from them
 * qualified by the table name.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface TimerecordTableDefinition extends AbstractXSOSTableDefinition {
    String TABLE_NAME = "timerecord";

    String COLUMN_TIMERECORD_ID = TABLE_NAME.concat("id");
    String COLUMN_ID_PERSON = "idperson";
    String COLUMN_WORKTIMESTAMP = "worktimestamp";
    String COLUMN_CLOCKEDIN = "clockedin";


    /**
     * Holds three entries: idperson, worktimestamp and clockedin. The derived "timerecordid"
     * column is not one of them.
     */
    String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME.concat(".").concat(COLUMN_ID_PERSON)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_WORKTIMESTAMP)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_CLOCKEDIN);

}
