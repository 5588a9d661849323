/*
 * Defines the leistungsziel table name and its columns, covering title, remark, semester, two flag
 * columns and three id columns. It also builds a comma-separated, table-qualified select list from
 * them at compile time.
 */
package ch.daldadex.together.xsos.tableDefinition;

/**
 * Interface for database table for "Leistungsziel"
 *
 */
public interface LeistungszielTableDefinition extends AbstractXSOSTableDefinition {
    public static final String TABLE_NAME = "leistungsziel";
    public static final String COLUMN_LEISTUNGSZIEL_ID = "leistungszielid";
    public static final String COLUMN_LEISTUNGSZIELTITEL = "leistungszieltitel";
    public static final String COLUMN_LEISTUNGSZIELBEMERKUNG = "leistungszielbemerkung";
    public static final String COLUMN_SEMESTER = "semester";
    public static final String COLUMN_ISTINDIVIDUELLESZIEL = "istindividuellesziel";
    public static final String COLUMN_ISTGRUPPENZIEL = "istgruppenziel";
    public static final String COLUMN_ID_GRUPPE = "idgruppe";
    public static final String COLUMN_ID_ZIELKOMPETENZ = "idzielkompetenz";
    public static final String COLUMN_ID_ZIELAUSBILDUNG = "idzielausbildung";
    /**
     * These share their names with the members inherited from AbstractXSOSTableDefinition and hide
     * them. Code using LeistungszielTableDefinition.COLUMN_LAST_CHANGE therefore gets the local
     * value "lastchange".
     */
    public static final String COLUMN_LAST_CHANGE = "lastchange";
    public static final String COLUMN_DELETED = "deleted";

    /**
     * Gives "leistungsziel.leistungszielid, leistungsziel.leistungszieltitel, ..." and ends in
     * leistungsziel.lastchange, leistungsziel.deleted. The order here becomes the column order of
     * any query that uses the string.
     */
    public static final String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME + "." + COLUMN_LEISTUNGSZIEL_ID + ", " +
            TABLE_NAME + "." + COLUMN_LEISTUNGSZIELTITEL + ", " +
            TABLE_NAME + "." + COLUMN_LEISTUNGSZIELBEMERKUNG + ", " +
            TABLE_NAME + "." + COLUMN_SEMESTER + ", " +
            TABLE_NAME + "." + COLUMN_ISTINDIVIDUELLESZIEL + ", " +
            TABLE_NAME + "." + COLUMN_ISTGRUPPENZIEL + ", " +
            TABLE_NAME + "." + COLUMN_ID_GRUPPE + ", " +
            TABLE_NAME + "." + COLUMN_LEISTUNGSZIEL_ID + ", " +
            TABLE_NAME + "." + COLUMN_ID_ZIELKOMPETENZ + ", " +
            TABLE_NAME + "." + COLUMN_ID_ZIELAUSBILDUNG + ", " +
            TABLE_NAME + "." + COLUMN_LAST_CHANGE + ", " +
            TABLE_NAME + "." + COLUMN_DELETED;
}
