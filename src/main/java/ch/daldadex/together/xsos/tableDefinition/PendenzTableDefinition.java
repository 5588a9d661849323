/*
 * Names the pendenz table and its columns, which cover creator and recipient ids, a module id,
 * title, description, status, urgency, due, done and creation dates, and a generiert column. It
 * also builds one table-qualified select list. The list constant is spelled
 * ALL_COLUMNS_WITH_COMMAND_SEPERATION, and code must refer to it by that name.
 */
package ch.daldadex.together.xsos.tableDefinition;

/**
 *
 * Interface for database table for notes
 *
 */

public interface PendenzTableDefinition extends AbstractXSOSTableDefinition {
    public static final String TABLE_NAME = "pendenz";
    public static final String COLUMN_PENDENZ_ID = "pendenzid";
    public static final String COLUMN_ID_ERFASSER = "iderfasser";
    public static final String COLUMN_ID_EMPFAENGER = "idempfaenger";
    public static final String COLUMN_ID_XELHAMODUL = "idxelhamodul";
    public static final String COLUMN_TITEL = "titel";
    public static final String COLUMN_BESCHREIBUNG = "beschreibung";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_DRINGLICHKEIT = "dringlichkeit";
    public static final String COLUMN_ZU_ERLEDIGEN_BIS = "zuerledigenbis";
    public static final String COLUMN_ERLEDIGTDATUM = "erledigtdatum";
    public static final String COLUMN_GENERIERT = "generiert";
    public static final String COLUMN_ERSTELLDATUM = "erstelldatum";

    /**
     * Has fourteen entries: the twelve local columns in declaration order, then the inherited
     * lastchange and deleted, e.g. "pendenz.pendenzid, pendenz.iderfasser, pendenz.idempfaenger,
     * ...". The order here fixes the column order of the query result.
     */
    public static final String ALL_COLUMNS_WITH_COMMAND_SEPERATION = TABLE_NAME + "." + COLUMN_PENDENZ_ID + ", " +
            TABLE_NAME + "." + COLUMN_ID_ERFASSER + ", " +
            TABLE_NAME + "." + COLUMN_ID_EMPFAENGER + ", " +
            TABLE_NAME + "." + COLUMN_ID_XELHAMODUL + ", " +
            TABLE_NAME + "." + COLUMN_TITEL + ", " +
            TABLE_NAME + "." + COLUMN_BESCHREIBUNG + ", " +
            TABLE_NAME + "." + COLUMN_STATUS + ", " +
            TABLE_NAME + "." + COLUMN_DRINGLICHKEIT + ", " +
            TABLE_NAME + "." + COLUMN_ZU_ERLEDIGEN_BIS + ", " +
            TABLE_NAME + "." + COLUMN_ERLEDIGTDATUM + ", " +
            TABLE_NAME + "." + COLUMN_GENERIERT + ", " +
            TABLE_NAME + "." + COLUMN_ERSTELLDATUM + ", " +
            TABLE_NAME + "." + COLUMN_LAST_CHANGE + ", " +
            TABLE_NAME + "." + COLUMN_DELETED;
}
