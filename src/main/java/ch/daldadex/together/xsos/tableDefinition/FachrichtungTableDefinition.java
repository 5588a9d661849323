/*
 * Holds the fachrichtung table name, its column names and a select list built from those
 * constants. Because the list is concatenated from constants, it is a compile-time constant and
 * stays in step with any renamed column value.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface FachrichtungTableDefinition extends AbstractXSOSTableDefinition {
	public final static String TABLE_NAME = "fachrichtung";
    public final static String COLUMN_FACHRICHTUNG_ID = "fachrichtungid";
    public final static String COLUMN_NAME = "name";
    public final static String COLUMN_ANZAHLLEHRJAHRE = "anzahllehrjahre";
    public final static String COLUMN_ACTIVE = "active";
    public final static String COLUMN_BMS = "bms";
    public final static String COLUMN_EFZ = "efz";
    public final static String COLUMN_COMMENT = "comment";
    public final static String COLUMN_ID_LEHRBERUF = "idlehrberuf";
    public final static String COLUMN_MULTICHECKXMLKEY = "multicheckxmlkey";
    public final static String COLUMN_MULTICHECKUNITID = "multicheckunitid";

    /**
     * Twelve entries, each formed as TABLE_NAME + "." + column, for example
     * "fachrichtung.fachrichtungid". The two multicheck columns come third and fourth, ahead of
     * anzahllehrjahre, so the result column order differs from the declaration order. lastchange
     * and deleted come from the inherited constants and close the list.
     */
    public final static String ALL_COLUMNS_WITH_COMMAND_SEPARATION = ""+
            TABLE_NAME + "." + COLUMN_FACHRICHTUNG_ID + ", " +
            TABLE_NAME + "." + COLUMN_NAME + ", " +
            TABLE_NAME + "." + COLUMN_MULTICHECKXMLKEY + ", " +
            TABLE_NAME + "." + COLUMN_MULTICHECKUNITID + ", " +
            TABLE_NAME + "." + COLUMN_ANZAHLLEHRJAHRE + ", " +
            TABLE_NAME + "." + COLUMN_ACTIVE + ", " +
            TABLE_NAME + "." + COLUMN_BMS + ", " +
            TABLE_NAME + "." + COLUMN_EFZ + ", " +
            TABLE_NAME + "." + COLUMN_COMMENT + ", " +
            TABLE_NAME + "." + COLUMN_ID_LEHRBERUF + ", " +
            TABLE_NAME + "." + COLUMN_LASTCHANGE + ", " +
            TABLE_NAME + "." + COLUMN_DELETED;
}
