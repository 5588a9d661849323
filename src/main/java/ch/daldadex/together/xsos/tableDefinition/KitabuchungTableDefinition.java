package ch.daldadex.together.xsos.tableDefinition;

/**
 * This is a stand-alone interface. It declares deleted but has no lastchange column and no
 * ready-made select list.
 */
public interface KitabuchungTableDefinition{
	public final static String TABLE_NAME = "kitabuchung";
    public final static String COLUMN_KITABUCHUNG_ID = "kitabuchungid";
    public final static String COLUMN_ZEIT = "zeit";
    public final static String COLUMN_BEMERKUNGEN= "bemerkungen";
    public final static String COLUMN_ID_KITAKIND = "idkitakind";
    public final static String COLUMN_EINBUCHUNG = "einbuchung";
    public final static String COLUMN_DELETED = "deleted";
    
}
