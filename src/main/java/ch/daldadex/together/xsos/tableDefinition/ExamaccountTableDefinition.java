/*
 * Holds the examaccount table name, its four column names and a select list over them.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface ExamaccountTableDefinition extends AbstractXSOSTableDefinition {

	public final static String TABLE_NAME = "examaccount";
    public final static String COLUMN_EXAMACCOUNT_ID = "examaccountid";
    public final static String COLUMN_ID_STUDENT = "idstudent";
    public final static String COLUMN_PASSWORT = "passwort";
    public final static String COLUMN_DATUM = "datum";
    
    /**
     * Four examaccount-qualified names in declaration order; lastchange and deleted are not
     * included.
     */
    public final static String ALL_COLUMNS_WITH_COMMAND_SEPARATION = "examaccount.examaccountid, "
    		+ "examaccount.idstudent, "
    		+ "examaccount.passwort, "
    		+ "examaccount.datum";
}
