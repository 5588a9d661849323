/*
 * Names the xelhamoduleinstellung table and its thirteen columns, and joins all of them into a
 * single comma-separated string for use as a select list, each entry prefixed with
 * "xelhamoduleinstellung.". The string is built from the constants. Renaming a column constant
 * therefore updates the list, but declaring a new constant does not add it, so the concat chain
 * has to be extended by hand.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface DaldaDexModulEinstellungTableDefinition extends AbstractXSOSTableDefinition {
    /**
     * Also serves as the qualifier written before every entry of the column list.
     */
    String TABLE_NAME = "xelhamoduleinstellung";

    /**
     * Derived by appending "id" to the table name, which gives "xelhamoduleinstellungid".
     */
    String COLUMN_XELHAMODULEINSTELLUNG_ID = TABLE_NAME.concat("id");
    String COLUMN_EINSTELLUNGSNAME = "einstellungsname";
    String COLUMN_SPRACHSCHLUESSEL = "sprachschluessel";
    String COLUMN_ISTGRUPPENBEZOGEN = "istgruppenbezogen";
    String COLUMN_ISTPERSONENBEZOGEN = "istpersonenbezogen";
    String COLUMN_GUIELEMENTTYP = "guielementtyp";
    String COLUMN_REGEX = "regex";
    String COLUMN_ISTPFLICHTFELD = "istpflichtfeld";
    String COLUMN_MINLAENGE = "minlaenge";
    String COLUMN_MAXLAENGE = "maxlaenge";
    /**
     * Holds the same value, "idxelhamodul", as COLUMN_ID_DALDADEX_MODUL in
     * DaldaDexModulBenutzerkontoTableDefinition.
     */
    String COLUMN_ID_XELHAMODUL = "idxelhamodul";
    String COLUMN_LASTCHANGE = "lastchange";
    String COLUMN_DELETED = "deleted";

    /**
     * The list starts with xelhamoduleinstellungid, followed by einstellungsname. The other names
     * follow in declaration order, ending with lastchange and deleted.
     */
    String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME.concat(".").concat(COLUMN_XELHAMODULEINSTELLUNG_ID)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_EINSTELLUNGSNAME)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_SPRACHSCHLUESSEL)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_ISTGRUPPENBEZOGEN)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_ISTPERSONENBEZOGEN)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_GUIELEMENTTYP)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_REGEX)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_ISTPFLICHTFELD)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_MINLAENGE)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_MAXLAENGE)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_ID_XELHAMODUL)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_LASTCHANGE)
            .concat(", ").concat(TABLE_NAME).concat(".").concat(COLUMN_DELETED);
}
