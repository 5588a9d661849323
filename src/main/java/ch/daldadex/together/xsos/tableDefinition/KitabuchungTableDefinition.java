/*
 * Holds the kitabuchung table name, its column names and matching aliases. It does not extend
 * AbstractXSOSTableDefinition, declares its own deleted column and has no combined select list.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface KitabuchungTableDefinition{
	public final static String TABLE_NAME = "kitabuchung";
    public final static String COLUMN_KITABUCHUNG_ID = "kitabuchungid";
    public final static String COLUMN_ZEIT = "zeit";
    public final static String COLUMN_BEMERKUNGEN= "bemerkungen";
    public final static String COLUMN_ID_KITAKIND = "idkitakind";
    public final static String COLUMN_EINBUCHUNG = "einbuchung";
    public final static String COLUMN_DELETED = "deleted";
    

    /**
     * The same names as Kitabuchung uses them.
     */
    public final static String KITABUCHUNGID = COLUMN_KITABUCHUNG_ID;
    /**
     * Each alias is assigned from its COLUMN_ counterpart, so both names always carry the same
     * string; the aliases start with KITABUCHUNGID just above.
     */
    public final static String ZEIT = COLUMN_ZEIT;
    public final static String BEMERKUNGEN = COLUMN_BEMERKUNGEN;
    public final static String IDKITAKIND = COLUMN_ID_KITAKIND;
    public final static String EINBUCHUNG = COLUMN_EINBUCHUNG;
    public final static String DELETED = COLUMN_DELETED;
}
