/*
 * Holds the handlungskompetenzstatus table name, its column names and a select list concatenated
 * from those constants.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface HandlungskompetenzStatusTableDefinition extends AbstractXSOSTableDefinition {

    public final static String TABLE_NAME = "handlungskompetenzstatus";
    public final static String COLUMN_HANDLUNGSKOMPETENZ_STATUS_ID = "handlungskompetenzstatusid";
    /**
     * The string value, not the shorter constant name, is what reaches SQL.
     */
    public final static String COLUMN_STATUS_NAME = "handlungskompetenzstatusname";
    public final static String COLUMN_ID_LEHRBERUF = "idlehrberuf";
    public final static String COLUMN_ID_FACHRICHTUNG = "idfachrichtung";
    
	/**
	 * Six entries: the four declared columns in declaration order, then the inherited lastchange
	 * and deleted, each qualified by TABLE_NAME.
	 */
	public final static String ALL_COLUMNS_WITH_COMMAND_SEPARATION = ""
			+ TABLE_NAME + "." + COLUMN_HANDLUNGSKOMPETENZ_STATUS_ID + ", "
			+ TABLE_NAME + "." + COLUMN_STATUS_NAME + ", "
			+ TABLE_NAME + "." + COLUMN_ID_LEHRBERUF + ", "
			+ TABLE_NAME + "." + COLUMN_ID_FACHRICHTUNG + ", "
			+ TABLE_NAME + "." + COLUMN_LASTCHANGE + ", "
			+ TABLE_NAME + "." + COLUMN_DELETED;
}
