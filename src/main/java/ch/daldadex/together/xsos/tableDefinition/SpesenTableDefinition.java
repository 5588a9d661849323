/*
 * Names the spesen table and its columns and joins them, table-qualified and in declaration order,
 * into one fifteen-entry list for SELECT clauses, with lastchange and deleted appended as
 * literals.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface SpesenTableDefinition extends AbstractXSOSTableDefinition {

	final static public String TABLE_NAME = "spesen";
	final static public String COLUMN_SPESEN_ID = "spesenid";
	final static public String COLUMN_ART = "art";
	final static public String COLUMN_BELEG_NUMMER = "belegnummer";
	/**
	 * The betrag, anzahlkm and betragkm columns are stored separately, and nothing here derives
	 * one from the others.
	 */
	final static public String COLUMN_BETRAG = "betrag";
	final static public String COLUMN_ANZAHL_KM = "anzahlkm";
	final static public String COLUMN_BETRAG_KM = "betragkm";
	/**
	 * The three date columns (spesenpositiondatum, eingereichtdatum and bewilligtdatum) are
	 * selected at positions 7 to 9.
	 */
	final static public String COLUMN_SPESENPOSITION_DATUM = "spesenpositiondatum";
	final static public String COLUMN_EINGEREICHT_DATUM = "eingereichtdatum";
	final static public String COLUMN_BEWILLIGT_DATUM = "bewilligtdatum";
	final static public String COLUMN_KOMMENTAR = "kommentar";
	final static public String COLUMN_STATUS_CT = "statusct";
	/**
	 * This is an id, and only the id is selected here, not kontonummer or kontoart from the
	 * spesenkontenart table.
	 */
	final static public String COLUMN_ID_SPESENKONTENART = "idspesenkontenart";
	final static public String COLUMN_ID_PERSON = "idperson";
	
	/**
	 * The list has 15 entries: the thirteen constants above, followed by lastchange and deleted.
	 */
	final static public String ALL_COLUMNS_WITH_COMMAND_SEPARATION = 
		TABLE_NAME + "." + COLUMN_SPESEN_ID + ", " + 
		TABLE_NAME + "." + COLUMN_ART + ", " +
		TABLE_NAME + "." + COLUMN_BELEG_NUMMER + ", " +
		TABLE_NAME + "." + COLUMN_BETRAG + ", " +
		TABLE_NAME + "." + COLUMN_ANZAHL_KM + ", " +
		TABLE_NAME + "." + COLUMN_BETRAG_KM + ", " +
		TABLE_NAME + "." + COLUMN_SPESENPOSITION_DATUM + ", " +
		TABLE_NAME + "." + COLUMN_EINGEREICHT_DATUM + ", " +
		TABLE_NAME + "." + COLUMN_BEWILLIGT_DATUM + ", " +
		TABLE_NAME + "." + COLUMN_KOMMENTAR + ", " +
		TABLE_NAME + "." + COLUMN_STATUS_CT + ", " +
		TABLE_NAME + "." + COLUMN_ID_SPESENKONTENART + ", " +
		TABLE_NAME + "." + COLUMN_ID_PERSON + ", " +
		TABLE_NAME + ".lastchange, " +
		TABLE_NAME + ".deleted";
}
