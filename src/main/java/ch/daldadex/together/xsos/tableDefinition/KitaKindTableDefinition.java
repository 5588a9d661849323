/*
 * Holds the kitakind table name, its column names and a select list. This interface does not
 * extend AbstractXSOSTableDefinition, so it declares lastchange and deleted itself. Code that
 * treats table definitions through that common interface does not see this one.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface KitaKindTableDefinition{
	public final static String TABLE_NAME = "kitakind";
    public final static String COLUMN_KITAKIND_ID = "kitakindid";
    public final static String COLUMN_VORNAME = "vorname";
    public final static String COLUMN_MIDDLENAME= "middlename";
    public final static String COLUMN_NAME = "name";
    public final static String COLUMN_GEBURTSDATUM = "geburtsdatum";
    public final static String COLUMN_ID_ORTE = "idorte";
    public final static String COLUMN_STRASSE = "strasse";
    public final static String COLUMN_FOTO = "foto";
    public final static String COLUMN_GENDER = "gender";
    /**
     * Declared locally because nothing is inherited here; the same applies to COLUMN_DELETED
     * below.
     */
    public final static String COLUMN_LASTCHANGE = "lastchange";
    public final static String COLUMN_ANWESEND = "anwesend";
    public final static String COLUMN_DELETED = "deleted";
    
    /**
     * Twelve kitakind-qualified names in exactly the declaration order above, with lastchange
     * between gender and anwesend rather than at the end.
     */
    public final static String ALL_COLUMNS_WITH_COMMAND_SEPARATION = "kitakind.kitakindid, "
    		+ "kitakind.vorname, "
    		+ "kitakind.middlename, "
    		+ "kitakind.name, "
    		+ "kitakind.geburtsdatum, "
    		+ "kitakind.idorte, "
    		+ "kitakind.strasse, "
    		+ "kitakind.foto, "
    		+ "kitakind.gender, "
    		+ "kitakind.lastchange, "
    		+ "kitakind.anwesend, "
    		+ "kitakind.deleted";
}
