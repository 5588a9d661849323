/*
 * Names the schnupperlehrbericht table and its columns and joins all seventeen, table-qualified
 * and in declaration order, into one comma-separated list for SELECT clauses. No lastchange or
 * deleted column is declared or selected here.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface SchnupperlehrberichtTableDefinition extends AbstractXSOSTableDefinition {

	final static public String TABLE_NAME = "schnupperlehrbericht";
	final static public String COLUMN_SCHNUPPERLEHRBERICHT_ID = "schnupperlehrberichtid";
	/**
	 * The idkandidat and idbetreuer columns are both ids, selected at positions 2 and 5 with the
	 * start and end dates between them.
	 */
	final static public String COLUMN_ID_KANDIDAT = "idkandidat";
	final static public String COLUMN_STARTDATUM = "startdatum";
	final static public String COLUMN_ENDDATUM = "enddatum";
	final static public String COLUMN_ID_BETREUER = "idbetreuer";
	final static public String COLUMN_ID_FACHRICHTUNG = "idfachrichtung";
	final static public String COLUMN_ID_LEHRBERUF = "idlehrberuf";
	/**
	 * The four code columns (arbeitsqualitaets-, persoenlichkeits-, berufseignungs- and
	 * gesamteindruckscode) follow one another and are selected in that order at positions 8 to 11.
	 */
	final static public String COLUMN_ARBEITSQUALITAETSCODE = "arbeitsqualitaetscode";
	final static public String COLUMN_PERSOENLICHKEITSCODE = "persoenlichkeitscode";
	final static public String COLUMN_BERUFSEIGNUNGSCODE = "berufseignungscode";
	final static public String COLUMN_GESAMTEINDRUCKSCODE= "gesamteindruckscode";
	final static public String COLUMN_EMPFEHLUNG = "empfehlung";
	final static public String COLUMN_BEMERKUNG = "bemerkung";
	final static public String COLUMN_BETRIEB = "betrieb";
	final static public String COLUMN_ID_COMPANY = "idcompany";
	final static public String COLUMN_ID_FILIALE = "idfiliale";
	/**
	 * This column is named after the schnupperlehrberichtpdfinfo table defined alongside. It is
	 * the 17th and last entry of the combined list.
	 */
	final static public String COLUMN_ID_SCHNUPPERLEHRBERICHTPDFINFO = "idschnupperlehrberichtpdfinfo";
	
	/**
	 * The list ends with the pdf info id, not with lastchange and deleted as most sibling lists
	 * do, so position-based reads stop at 17.
	 */
	final static public String ALL_COLUMNS_WITH_COMMAND_SEPARATION = 
		TABLE_NAME + "." + COLUMN_SCHNUPPERLEHRBERICHT_ID + ", " +
		TABLE_NAME + "." + COLUMN_ID_KANDIDAT + ", " +
		TABLE_NAME + "." + COLUMN_STARTDATUM + ", " +
		TABLE_NAME + "." + COLUMN_ENDDATUM + ", " +
		TABLE_NAME + "." + COLUMN_ID_BETREUER + ", " +
		TABLE_NAME + "." + COLUMN_ID_FACHRICHTUNG + ", " +
		TABLE_NAME + "." + COLUMN_ID_LEHRBERUF + ", " +
		TABLE_NAME + "." + COLUMN_ARBEITSQUALITAETSCODE + ", " +
		TABLE_NAME + "." + COLUMN_PERSOENLICHKEITSCODE + ", " +
		TABLE_NAME + "." + COLUMN_BERUFSEIGNUNGSCODE + ", " +
		TABLE_NAME + "." + COLUMN_GESAMTEINDRUCKSCODE + ", " +
		TABLE_NAME + "." + COLUMN_EMPFEHLUNG + ", " +
		TABLE_NAME + "." + COLUMN_BEMERKUNG + ", " + 
		TABLE_NAME + "." + COLUMN_BETRIEB + ", " +
		TABLE_NAME + "." + COLUMN_ID_COMPANY + ", " + 
		TABLE_NAME + "." + COLUMN_ID_FILIALE + ", " + 
		TABLE_NAME + "." + COLUMN_ID_SCHNUPPERLEHRBERICHTPDFINFO;
}
