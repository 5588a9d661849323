/*
 * Holds the handlungskompetenzlernzielkontrolle table name, its column names and a select list
 * built from those constants.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface HandlungskompetenzLernzielkontrolleTableDefinition extends AbstractXSOSTableDefinition {

    public final static String TABLE_NAME = "handlungskompetenzlernzielkontrolle";
    public final static String COLUMN_HANDLUNGSKOMPETENZ_LERNZIELKONTROLLE_ID = "handlungskompetenzlernzielkontrolleid";
    public final static String COLUMN_ID_HANDLUNGSKOMPETENZ_ZIEL = "idhandlungskompetenzziel";
    public final static String COLUMN_ID_HANDLUNGSKOMPETENZ_STATUS = "idhandlungskompetenzstatus";
    public final static String COLUMN_ID_APPRENTICE = "idapprentice";
    
    /**
     * Six entries, each TABLE_NAME + "." + column: the four declared columns in order, then the
     * inherited lastchange and deleted. Since every part is a constant, the concatenation is
     * folded at compile time and inlined where it is used.
     */
    public final static String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME + "." + COLUMN_HANDLUNGSKOMPETENZ_LERNZIELKONTROLLE_ID + ", "
    		+ TABLE_NAME + "." + COLUMN_ID_HANDLUNGSKOMPETENZ_ZIEL + ", "
    		+ TABLE_NAME + "." + COLUMN_ID_HANDLUNGSKOMPETENZ_STATUS + ", "
    		+ TABLE_NAME + "." + COLUMN_ID_APPRENTICE + ", "
    		+ TABLE_NAME + "." + COLUMN_LASTCHANGE + ", "
    		+ TABLE_NAME + "." + COLUMN_DELETED;
}
