/*
 * Names the personfusion table and its columns and joins them, table-qualified and in declaration
 * order, into one comma-separated list for SELECT clauses.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface PersonfusionTableDefinition extends AbstractXSOSTableDefinition {

	final static public String TABLE_NAME = "personfusion";
	final static public String COLUMN_PERSONFUSION_ID = "personfusionid";
	final static public String COLUMN_ID_PERSON = "idperson";
	final static public String COLUMN_ID_PERSON_ZU_FUSIONIEREN = "idpersonzufusionieren";
	final static public String COLUMN_UEBEREINSTIMMUNG = "uebereinstimmung";
	final static public String COLUMN_WURDE_FUSIONIERT = "wurdefusioniert";
	final static public String COLUMN_LASTCHANGE = "lastchange";
	final static public String COLUMN_DELETED = "deleted";
	
	/**
	 * The list has seven entries and ends with lastchange and deleted, which in this definition
	 * have their own constants rather than being written as literals.
	 */
	final static public String ALL_COLUMNS_WITH_COMMAND_SEPARATION = 
		TABLE_NAME + "." + COLUMN_PERSONFUSION_ID + ", " +
		TABLE_NAME + "." + COLUMN_ID_PERSON + ", " +
		TABLE_NAME + "." + COLUMN_ID_PERSON_ZU_FUSIONIEREN + ", " +
		TABLE_NAME + "." + COLUMN_UEBEREINSTIMMUNG + ", " +
		TABLE_NAME + "." + COLUMN_WURDE_FUSIONIERT + ", " +
		TABLE_NAME + "." + COLUMN_LASTCHANGE + ", " +
		TABLE_NAME + "." + COLUMN_DELETED;
}
