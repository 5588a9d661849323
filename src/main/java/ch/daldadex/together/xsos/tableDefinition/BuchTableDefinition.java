/*
 * Holds the buch table name, its column names and one ready-made select list. Queries can
 * reference the table through these constants instead of repeating literals.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface BuchTableDefinition extends AbstractXSOSTableDefinition {
	public final static String TABLE_NAME = "buch";
    public final static String COLUMN_BUCH_ID  = "buchid";
    public final static String COLUMN_NAME = "name";
    public final static String COLUMN_AUTHOR = "author";
    public final static String COLUMN_ID_BESITZER = "idbesitzer";
    public final static String COLUMN_PREIS = "preis";
    public final static String COLUMN_ISBN_10 = "isbn10";
    public final static String COLUMN_ISBN_13 = "isbn13";
    public final static String COLUMN_PRODUKTART_CT = "produktartct";
    public final static String COLUMN_BESCHREIBUNG = "beschreibung";
    public final static String COLUMN_LAGERPOSITION = "lagerposition";
    public final static String COLUMN_BILD = "bild";
    public final static String COLUMN_ID_JURBESITZER = "idjurbesitzer";
    /**
     * Twelve buch-qualified names joined by ", " with no trailing comma, in the same order as the
     * constants above. Because the list is written as literal text rather than built from those
     * constants, renaming a column means editing both places.
     */
    public final static String ALL_COLUMNS_WITH_COMMAND_SEPARATION = "buch.buchid, "
    		+ "buch.name, "
    		+ "buch.author, "
    		+ "buch.idbesitzer, "
    		+ "buch.preis, "
    		+ "buch.isbn10, "
    		+ "buch.isbn13, "
    		+ "buch.produktartct, "
    		+ "buch.beschreibung, "
    		+ "buch.lagerposition, "
    		+ "buch.bild, "
    		+ "buch.idjurbesitzer";
    

}
