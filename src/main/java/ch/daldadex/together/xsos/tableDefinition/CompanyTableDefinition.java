/*
 * Holds the company table name, its column names and two select lists: one for a single company
 * row and one for a query that reads two company rows side by side under the aliases c1 and c2.
 * The single list is literal text, while the two-company list is concatenated from the constants
 * and the lastchange and deleted names inherited from AbstractXSOSTableDefinition. A column change
 * therefore has to be made in the constant and in the literal list to keep the two lists in step.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface CompanyTableDefinition extends AbstractXSOSTableDefinition {
	public final static String TABLE_NAME = "company";
    public final static String COLUMN_COMPANY_ID = "companyid";
    public final static String COLUMN_UID = "uid";
    public final static String COLUMN_UIDADDITION = "uidaddition";
    public final static String COLUMN_COMPANYNAME = "companyname";
    public final static String COLUMN_ADDRESS = "address";
    public final static String COLUMN_CHRISTMASBONUS = "christmasbonus";
    public final static String COLUMN_BONUS = "bonus";
    public final static String COLUMN_VACATIONDAYS = "vacationdays";
    public final static String COLUMN_COMPANYLAWCT = "companylawct";
    public final static String COLUMN_RECHTSFAEHIGKEITCT = "rechtsfaehigkeitct";
    public final static String COLUMN_EMAIL = "email";
    public final static String COLUMN_FOUNDINGDATE = "foundingdate";
    /**
     * This column sits alongside companyid and is a separate column; both appear in the select
     * lists below.
     */
    public final static String COLUMN_ID_COMPANY = "idcompany";
    public final static String COLUMN_REFERENCENUMBER = "referencenumber";
    public final static String COLUMN_MBA_FIRMENID = "mbafirmenid";
    public final static String COLUMN_MWSTNUMMER = "mwstnummer";
    public final static String COLUMN_FIRMEN_IBAN = "firmeniban";
    public final static String COLUMN_FIRMEN_BESCHREIBUNG = "firmenbeschreibung";
    public final static String COLUMN_POSTFACH = "postfach";
    public final static String COLUMN_FIRMEN_LOGO = "firmenlogo";
    public final static String COLUMN_REMARKS = "remarks";
    public final static String COLUMN_ID_RELATIONSHIP_TYPE = "idrelationshiptype";
    public final static String COLUMN_ID_ORT = "idort";
    public final static String COLUMN_PHONE = "phone";
    public final static String COLUMN_ID_CEO = "idceo";
    
    /**
     * Twenty-seven company-qualified names: the 25 declared above, in declaration order, followed
     * by lastchange and deleted. The order of these names is the order of the result columns, so a
     * reader that fetches by position depends on it. Because the text is literal, renaming a
     * constant above does not change this list.
     */
    public final static String ALL_COLUMNS_WITH_COMMAND_SEPARATION = "company.companyid, "
    		+ "company.uid, "
    		+ "company.uidaddition, "
    		+ "company.companyname, "
    		+ "company.address, "
    		+ "company.christmasbonus, "
    		+ "company.bonus, "
    		+ "company.vacationdays, "
    		+ "company.companylawct, "
    		+ "company.rechtsfaehigkeitct, "
    		+ "company.email, "
    		+ "company.foundingdate, "
    		+ "company.idcompany, "
    		+ "company.referencenumber, "
    		+ "company.mbafirmenid, "
    		+ "company.mwstnummer, "
    		+ "company.firmeniban, "
    		+ "company.firmenbeschreibung, "
    		+ "company.postfach, "
    		+ "company.firmenlogo, "
    		+ "company.remarks, "
    		+ "company.idrelationshiptype, "
    		+ "company.idort, "
    		+ "company.phone, "
    		+ "company.idceo, "
    		+ "company.lastchange, "
    		+ "company.deleted";
    
    /**
     * Each column in the two-company list is qualified with one of these alias names. The query's
     * FROM clause has to declare the company table under exactly these aliases, for example
     * "company c1" and "company c2", otherwise the qualified names do not resolve.
     */
    public static final String TABLE_NAME_FOR_COMPANY_ONE = "c1";
    public static final String TABLE_NAME_FOR_COMPANY_TWO = "c2";
	/**
	 * Fifty-four entries: the 27 columns for c1, then the same 27 for c2, in the same order as the
	 * single-company list, running from "c1.companyid, c1.uid, …" to "c2.deleted". Both halves
	 * share the same bare column names, so a result row contains each name twice. Reading by
	 * position is unambiguous, with positions 1 to 27 belonging to c1 and 28 to 54 to c2. Each
	 * entry is built from the constants, so the whole string is a compile-time constant that Java
	 * inlines into the code using it.
	 */
	public final static String ALL_COLUMNS_WITH_COMMAND_SEPARATION_FOR_2_COMPANIES = 
			TABLE_NAME_FOR_COMPANY_ONE + "." + COLUMN_COMPANY_ID + ", " 
			+ TABLE_NAME_FOR_COMPANY_ONE + "." + COLUMN_UID + ", " 
			+ TABLE_NAME_FOR_COMPANY_ONE + "." + COLUMN_UIDADDITION + ", " 
			+ TABLE_NAME_FOR_COMPANY_ONE + "." + COLUMN_COMPANYNAME + ", " 
			+ TABLE_NAME_FOR_COMPANY_ONE + "." + COLUMN_ADDRESS + ", " 
			+ TABLE_NAME_FOR_COMPANY_ONE + "." + COLUMN_CHRISTMASBONUS + ", " 
			+ TABLE_NAME_FOR_COMPANY_ONE + "." + COLUMN_BONUS + ", " 
			+ TABLE_NAME_FOR_COMPANY_ONE + "." + COLUMN_VACATIONDAYS + ", " 
			+ TABLE_NAME_FOR_COMPANY_ONE + "." + COLUMN_COMPANYLAWCT + ", " 
			+ TABLE_NAME_FOR_COMPANY_ONE + "." + COLUMN_RECHTSFAEHIGKEITCT + ", " 
			+ TABLE_NAME_FOR_COMPANY_ONE + "." + COLUMN_EMAIL + ", " 
			+ TABLE_NAME_FOR_COMPANY_ONE + "." + COLUMN_FOUNDINGDATE + ", " 
			+ TABLE_NAME_FOR_COMPANY_ONE + "." + COLUMN_ID_COMPANY + ", " 
			+ TABLE_NAME_FOR_COMPANY_ONE + "." + COLUMN_REFERENCENUMBER + ", " 
			+ TABLE_NAME_FOR_COMPANY_ONE + "." + COLUMN_MBA_FIRMENID + ", " 
			+ TABLE_NAME_FOR_COMPANY_ONE + "." + COLUMN_MWSTNUMMER + ", " 
			+ TABLE_NAME_FOR_COMPANY_ONE + "." + COLUMN_FIRMEN_IBAN + ", " 
			+ TABLE_NAME_FOR_COMPANY_ONE + "." + COLUMN_FIRMEN_BESCHREIBUNG + ", " 
			+ TABLE_NAME_FOR_COMPANY_ONE + "." + COLUMN_POSTFACH + ", " 
			+ TABLE_NAME_FOR_COMPANY_ONE + "." + COLUMN_FIRMEN_LOGO + ", " 
			+ TABLE_NAME_FOR_COMPANY_ONE + "." + COLUMN_REMARKS + ", " 
			+ TABLE_NAME_FOR_COMPANY_ONE + "." + COLUMN_ID_RELATIONSHIP_TYPE + ", " 
			+ TABLE_NAME_FOR_COMPANY_ONE + "." + COLUMN_ID_ORT + ", " 
			+ TABLE_NAME_FOR_COMPANY_ONE + "." + COLUMN_PHONE + ", " 
			+ TABLE_NAME_FOR_COMPANY_ONE + "." + COLUMN_ID_CEO + ", " 
			+ TABLE_NAME_FOR_COMPANY_ONE + "." + AbstractXSOSTableDefinition.COLUMN_LASTCHANGE + ", " 
			+ TABLE_NAME_FOR_COMPANY_ONE + "." + AbstractXSOSTableDefinition.COLUMN_DELETED + ", " 
			+ TABLE_NAME_FOR_COMPANY_TWO + "." + COLUMN_COMPANY_ID + ", " 
			+ TABLE_NAME_FOR_COMPANY_TWO + "." + COLUMN_UID + ", " 
			+ TABLE_NAME_FOR_COMPANY_TWO + "." + COLUMN_UIDADDITION + ", " 
			+ TABLE_NAME_FOR_COMPANY_TWO + "." + COLUMN_COMPANYNAME + ", " 
			+ TABLE_NAME_FOR_COMPANY_TWO + "." + COLUMN_ADDRESS + ", " 
			+ TABLE_NAME_FOR_COMPANY_TWO + "." + COLUMN_CHRISTMASBONUS + ", " 
			+ TABLE_NAME_FOR_COMPANY_TWO + "." + COLUMN_BONUS + ", " 
			+ TABLE_NAME_FOR_COMPANY_TWO + "." + COLUMN_VACATIONDAYS + ", " 
			+ TABLE_NAME_FOR_COMPANY_TWO + "." + COLUMN_COMPANYLAWCT + ", " 
			+ TABLE_NAME_FOR_COMPANY_TWO + "." + COLUMN_RECHTSFAEHIGKEITCT + ", " 
			+ TABLE_NAME_FOR_COMPANY_TWO + "." + COLUMN_EMAIL + ", " 
			+ TABLE_NAME_FOR_COMPANY_TWO + "." + COLUMN_FOUNDINGDATE + ", " 
			+ TABLE_NAME_FOR_COMPANY_TWO + "." + COLUMN_ID_COMPANY + ", " 
			+ TABLE_NAME_FOR_COMPANY_TWO + "." + COLUMN_REFERENCENUMBER + ", " 
			+ TABLE_NAME_FOR_COMPANY_TWO + "." + COLUMN_MBA_FIRMENID + ", " 
			+ TABLE_NAME_FOR_COMPANY_TWO + "." + COLUMN_MWSTNUMMER + ", " 
			+ TABLE_NAME_FOR_COMPANY_TWO + "." + COLUMN_FIRMEN_IBAN + ", " 
			+ TABLE_NAME_FOR_COMPANY_TWO + "." + COLUMN_FIRMEN_BESCHREIBUNG + ", " 
			+ TABLE_NAME_FOR_COMPANY_TWO + "." + COLUMN_POSTFACH + ", " 
			+ TABLE_NAME_FOR_COMPANY_TWO + "." + COLUMN_FIRMEN_LOGO + ", " 
			+ TABLE_NAME_FOR_COMPANY_TWO + "." + COLUMN_REMARKS + ", " 
			+ TABLE_NAME_FOR_COMPANY_TWO + "." + COLUMN_ID_RELATIONSHIP_TYPE + ", " 
			+ TABLE_NAME_FOR_COMPANY_TWO + "." + COLUMN_ID_ORT + ", " 
			+ TABLE_NAME_FOR_COMPANY_TWO + "." + COLUMN_PHONE + ", " 
			+ TABLE_NAME_FOR_COMPANY_TWO + "." + COLUMN_ID_CEO + ", " 
			+ TABLE_NAME_FOR_COMPANY_TWO + "." + AbstractXSOSTableDefinition.COLUMN_LASTCHANGE + ", " 
			+ TABLE_NAME_FOR_COMPANY_TWO + "." + AbstractXSOSTableDefinition.COLUMN_DELETED;
}
