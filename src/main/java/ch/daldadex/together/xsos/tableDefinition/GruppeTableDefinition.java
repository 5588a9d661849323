/*
 * Holds the gruppe table name, its column names and a select list that also covers lastchange and
 * deleted.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface GruppeTableDefinition extends AbstractXSOSTableDefinition {
	public final static String TABLE_NAME = "gruppe";
    public final static String COLUMN_GRUPPE_ID = "gruppeid";
    public final static String COLUMN_GRUPPENNAME = "gruppenname";
    public final static String COLUMN_GRUPPENBESCHREIBUNG= "gruppenbeschreibung";
    
    /**
     * Five gruppe-qualified names in declaration order, followed by lastchange and deleted, with
     * no trailing comma.
     */
    public final static String ALL_COLUMNS_WITH_COMMAND_SEPARATION = "gruppe.gruppeid, "
    		+ "gruppe.gruppenname, "
    		+ "gruppe.gruppenbeschreibung, "
    		+ "gruppe.lastchange, "
    		+ "gruppe.deleted";

}
