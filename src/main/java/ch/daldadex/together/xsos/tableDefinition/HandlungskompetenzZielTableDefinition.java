/*
 * Holds the handlungskompetenzziel table name, its column names and a select list built from those
 * constants.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface HandlungskompetenzZielTableDefinition extends AbstractXSOSTableDefinition {
    public final static String TABLE_NAME = "handlungskompetenzziel";
    public final static String COLUMN_HANDLUNGSKOMPETENZZIEL_ID = "handlungskompetenzzielid";
    public final static String COLUMN_BIVOIDENTIFIKATION = "bivoidentifikation";
    public final static String COLUMN_BESCHREIBUNG = "beschreibung";
    public final static String COLUMN_ID_HANDLUNGSKOMPETENZ = "idhandlungskompetenz";
    
    /**
     * Six entries: the four declared columns in order, then the inherited lastchange and deleted,
     * each prefixed with TABLE_NAME and a dot and separated by ", ".
     */
    public final static String ALL_COLUMNS_WITH_COMMAND_SEPARATION = TABLE_NAME + "." + COLUMN_HANDLUNGSKOMPETENZZIEL_ID + ", "
    		+ TABLE_NAME + "." + COLUMN_BIVOIDENTIFIKATION + ", "
    		+ TABLE_NAME + "." + COLUMN_BESCHREIBUNG + ", "
    		+ TABLE_NAME + "." + COLUMN_ID_HANDLUNGSKOMPETENZ + ", "
    		+ TABLE_NAME + "." + COLUMN_LASTCHANGE + ", "
    		+ TABLE_NAME + "." + COLUMN_DELETED;
    
    
}
