/*
 * Holds the handlungskompetenzbereich table name, its column names and a select list written as
 * literal text.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface HandlungskompetenzBereichTableDefinition extends AbstractXSOSTableDefinition {

	public final static String TABLE_NAME = "handlungskompetenzbereich";
    public final static String COLUMN_HANDLUNGSKOMPETENZ_BEREICH_ID = "handlungskompetenzbereichid";
    public final static String COLUMN_BIVOIDENTIFIKATION = "bivoidentifikation";
    public final static String COLUMN_BESCHREIBUNG = "beschreibung";
    public final static String COLUMN_ID_LEHRBERUF = "idlehrberuf";
    public final static String COLUMN_ID_FACHRICHTUNG = "idfachrichtung";
    
    /**
     * Seven handlungskompetenzbereich-qualified names: the five declared columns in declaration
     * order, then lastchange and deleted. The text does not use the constants, so renaming a
     * column value requires editing this string as well.
     */
    public final static String ALL_COLUMNS_WITH_COMMAND_SEPARATION = "handlungskompetenzbereich.handlungskompetenzbereichid, "
    		+ "handlungskompetenzbereich.bivoidentifikation, "
    		+ "handlungskompetenzbereich.beschreibung, "
    		+ "handlungskompetenzbereich.idlehrberuf, "
    		+ "handlungskompetenzbereich.idfachrichtung, "
    		+ "handlungskompetenzbereich.lastchange, "
    		+ "handlungskompetenzbereich.deleted";
}
