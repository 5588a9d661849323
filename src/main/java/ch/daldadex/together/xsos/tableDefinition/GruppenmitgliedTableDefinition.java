/*
 * Holds the gruppenmitglied table name, its column names and a select list for that table.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface GruppenmitgliedTableDefinition extends AbstractXSOSTableDefinition {

	public final static String TABLE_NAME = "gruppenmitglied";
    public final static String COLUMN_GRUPPENMITGLIED_ID = "gruppenmitgliedid";
    public final static String COLUMN_ROLLENNAME = "rollenname";
    public final static String COLUMN_GRUPPENADMIN = "gruppenadmin";
    public final static String COLUMN_ID_GRUPPE = "idgruppe";
    public final static String COLUMN_ID_PERSON = "idperson";
    
    /**
     * Seven gruppenmitglied-qualified names: the five declared above in order, then lastchange and
     * deleted. Result column positions follow this order.
     */
    public final static String ALL_COLUMNS_WITH_COMMAND_SEPARATION = "gruppenmitglied.gruppenmitgliedid, "
    		+ "gruppenmitglied.rollenname, "
    		+ "gruppenmitglied.gruppenadmin, "
    		+ "gruppenmitglied.idgruppe, "
    		+ "gruppenmitglied.idperson, "
    		+ "gruppenmitglied.lastchange, "
    		+ "gruppenmitglied.deleted";
}
