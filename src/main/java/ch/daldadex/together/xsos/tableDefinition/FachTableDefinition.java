/*
 * Holds the fach table name, its column names and a select list that queries on fach can paste
 * after SELECT.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface FachTableDefinition extends AbstractXSOSTableDefinition {

	public final static String TABLE_NAME = "fach";
    public final static String COLUMN_FACH_ID = "fachid";
    public final static String COLUMN_ID_SCHULMODUL = "idschulmodul";
    public final static String COLUMN_IDAPPRENTICE = "idapprentice";
    public final static String COLUMN_SEMESTER = "semester";
    public final static String COLUMN_MODULTYPCT = "modultypct";
    public final static String COLUMN_NOTE = "note";
    public final static String COLUMN_BEMERKUNG = "bemerkung";
    
    /**
     * Seven fach-qualified names, written as literal text in the same order as the constants
     * above; lastchange and deleted are not part of it.
     */
    public final static String ALL_COLUMNS_WITH_COMMAND_SEPARATION = "fach.fachid, "
    		+ "fach.idschulmodul, "
    		+ "fach.idapprentice, "
    		+ "fach.semester, "
    		+ "fach.modultypct, "
    		+ "fach.note, "
    		+ "fach.bemerkung";
}
