/*
 * Names the targeteducation table and its four columns, and joins them into one comma-separated
 * select list qualified by the table name.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface TargetEducationTableDefinition extends AbstractXSOSTableDefinition {
    String TABLE_NAME = "targeteducation";

    String COLUMN_TARGETEDUCATION_ID = TABLE_NAME.concat("id");
    /**
     * A bare "name" column, so a join with another table that has a name column needs the table
     * qualifier the list adds.
     */
    String COLUMN_NAME = "name";
    String COLUMN_LASTCHANGE = "lastchange";
    String COLUMN_DELETED = "deleted";

    /**
     * Yields "targeteducation.targeteducationid, targeteducation.name, targeteducation.lastchange,
     * targeteducation.deleted".
     */
    String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME.concat(".").concat(COLUMN_TARGETEDUCATION_ID)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_NAME)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_LASTCHANGE)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_DELETED);

}
