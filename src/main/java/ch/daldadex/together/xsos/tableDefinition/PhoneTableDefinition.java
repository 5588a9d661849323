/*
 * Names the phone table and its columns and joins them into a comma-separated list for SELECT
 * clauses.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface PhoneTableDefinition extends AbstractXSOSTableDefinition {

	final static public String TABLE_NAME = "phone";
	final static public String COLUMN_PHONE_ID = "phoneid";
	final static public String COLUMN_PHONE_NUMBER = "phonenumber";
	final static public String COLUMN_PHONE_TYPE = "phonetype";
	final static public String COLUMN_ID_PERSON = "idperson";
	final static public String COLUMN_DELETED = "deleted";
	final static public String COLUMN_LASTCHANGE = "lastchange";
	
	/**
	 * Unlike the other lists, these names are not prefixed with phone. In a join with a table that
	 * also has idperson, deleted or lastchange, the database reports those columns as ambiguous.
	 */
	final static public String ALL_COLUMNS_WITH_COMMAND_SEPARATION = 
		COLUMN_PHONE_ID + ", " +
		COLUMN_PHONE_NUMBER + ", " +
		COLUMN_PHONE_TYPE + ", " +
		COLUMN_ID_PERSON + ", " +
		COLUMN_DELETED + ", " +
		COLUMN_LASTCHANGE;
}
