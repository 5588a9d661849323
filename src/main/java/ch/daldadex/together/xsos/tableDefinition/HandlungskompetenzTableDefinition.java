/*
 * Holds the handlungskompetenz table name, its column names and a select list assembled from them.
 * Because the list is built from the constants, changing a column value here changes the list
 * automatically, and code compiled against the old constant keeps the old text until it is
 * recompiled.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface HandlungskompetenzTableDefinition extends AbstractXSOSTableDefinition {
    public final static String TABLE_NAME = "handlungskompetenz";
    public final static String COLUMN_HANDLUNGSKOMPETENZ_ID = "handlungskompetenzid";
    public final static String COLUMN_BIVOIDENTIFIKATION = "bivoidentifikation";
    public final static String COLUMN_BESCHREIBUNG = "beschreibung";
    public final static String COLUMN_HANDLUNGSSITUATION = "handlungssituation";
    public final static String COLUMN_METHODEN_KOMPETENZ = "methodenkompetenz";
    public final static String COLUMN_SOZIAL_KOMPETENZ = "sozialkompetenz";
    public final static String COLUMN_SELBST_KOMPETENZ = "selbstkompetenz";
    public final static String COLUMN_ID_HANDLUNGSKOMPETENZ_BEREICH = "idhandlungskompetenzbereich";
    
	/**
	 * Ten entries of the form "handlungskompetenz.<column>": the eight declared columns in
	 * declaration order, followed by the inherited lastchange and deleted. For example, the list
	 * starts with "handlungskompetenz.handlungskompetenzid,
	 * handlungskompetenz.bivoidentifikation".
	 */
	public final static String ALL_COLUMNS_WITH_COMMAND_SEPARATION = ""
			+ TABLE_NAME + "." + COLUMN_HANDLUNGSKOMPETENZ_ID + ", "
			+ TABLE_NAME + "." + COLUMN_BIVOIDENTIFIKATION + ", "
			+ TABLE_NAME + "." + COLUMN_BESCHREIBUNG + ", "
			+ TABLE_NAME + "." + COLUMN_HANDLUNGSSITUATION + ", "
			+ TABLE_NAME + "." + COLUMN_METHODEN_KOMPETENZ + ", "
			+ TABLE_NAME + "." + COLUMN_SOZIAL_KOMPETENZ + ", "
			+ TABLE_NAME + "." + COLUMN_SELBST_KOMPETENZ + ", "
			+ TABLE_NAME + "." + COLUMN_ID_HANDLUNGSKOMPETENZ_BEREICH + ", "
			+ TABLE_NAME + "." + COLUMN_LASTCHANGE + ", "
			+ TABLE_NAME + "." + COLUMN_DELETED;
}
