/*
 * Names the lehrlingleistungsziel table and its columns, including idleistungsziel and
 * idapprentice, as constants, and builds a table-qualified select list from them.
 */
package ch.daldadex.together.xsos.tableDefinition;

/**
 * Interface for database table for "Lehrling Leistungsziel"
 *
 */
public interface LehrlingleistungszielTableDefinition extends AbstractXSOSTableDefinition {
    public static final String TABLE_NAME = "lehrlingleistungsziel";
    public static final String COLUMN_LEHRLINGLEISTUNGSZIEL_ID = "lehrlingleistungszielid";
    public static final String COLUMN_ID_LEISTUNGSZIEL = "idleistungsziel";
    public static final String COLUMN_ID_APPRENTICE = "idapprentice";
    public static final String COLUMN_ZIELAKZEPTIERT = "zielakzeptiert";
    public static final String COLUMN_ZIELBEWERTUNG = "zielbewertung";
    public static final String COLUMN_BEWERTUNGSDATUM = "bewertungsdatum";
    public static final String COLUMN_ERSTELLUNGSDATUM = "erstellungsdatum";

    /**
     * Each entry is prefixed with "lehrlingleistungsziel." so it stays unambiguous when joined
     * with tables sharing column names. COLUMN_LAST_CHANGE and COLUMN_DELETED are not declared
     * here and resolve through AbstractXSOSTableDefinition.
     */
    public static final String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME + "." + COLUMN_LEHRLINGLEISTUNGSZIEL_ID + ", " +
            TABLE_NAME + "." + COLUMN_ID_LEISTUNGSZIEL + ", " +
            TABLE_NAME + "." + COLUMN_ID_APPRENTICE + ", " +
            TABLE_NAME + "." + COLUMN_ZIELAKZEPTIERT + ", " +
            TABLE_NAME + "." + COLUMN_ZIELBEWERTUNG + ", " +
            TABLE_NAME + "." + COLUMN_BEWERTUNGSDATUM + ", " +
            TABLE_NAME + "." + COLUMN_ERSTELLUNGSDATUM + ", " +
            TABLE_NAME + "." + COLUMN_LAST_CHANGE + ", " +
            TABLE_NAME + "." + COLUMN_DELETED;
}
