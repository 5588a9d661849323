/*
 * Holds the filiale table name, its column names and a select list for queries on that table. The
 * list is literal text, so it has to be edited by hand whenever a column constant changes.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface FilialeTableDefinition extends AbstractXSOSTableDefinition{
    public final static String TABLE_NAME = "filiale";
    public final static String COLUMN_FILIALE_ID = "filialeid";
    public final static String COLUMN_FILIALENNAME = "filialenname";
    public final static String COLUMN_ADDRESS = "address";
    public final static String COLUMN_FILIALENBESCHREIBUNG = "filialenbeschreibung";
    public final static String COLUMN_POSTFACH = "postfach";
    public final static String COLUMN_FILIALENLOGO = "filialenlogo";
    public final static String COLUMN_REMARKS = "remarks";
    public final static String COLUMN_ID_COMPANY = "idcompany";
    public final static String COLUMN_ID_ORT = "idort";
    public final static String COLUMN_ID_FILIALLEITER = "idfilialleiter";
    
    /**
     * Twelve filiale-qualified names: the ten declared above in order, then lastchange and
     * deleted. The first segment carries two names, and the following segment starts with a space,
     * so the joined text still reads "filiale.filialenname, filiale.address".
     */
    public final static String ALL_COLUMNS_WITH_COMMAND_SEPERATION = "filiale.filialeid, filiale.filialenname,"
    		+ " filiale.address, "
    		+ "filiale.filialenbeschreibung, "
    		+ "filiale.postfach, "
    		+ "filiale.filialenlogo, "
    		+ "filiale.remarks, "
    		+ "filiale.idcompany, "
    		+ "filiale.idort, "
    		+ "filiale.idfilialleiter, "
    		+ "filiale.lastchange, "
    		+ "filiale.deleted";
}
