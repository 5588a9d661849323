/*
 * Names the rekrutierung table and its thirty columns as string constants and joins most of them,
 * table-qualified, into one comma-separated list for SELECT clauses. The list leaves out three
 * declared columns and does not follow the declaration order everywhere. Code that reads results
 * by position therefore has to follow the list text.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface RekrutierungTableDefinition extends AbstractXSOSTableDefinition {

	final static public String TABLE_NAME = "rekrutierung";
	final static public String COLUMN_REKRUTIERUNGID = "rekrutierungid";
	/**
	 * The idperson, idort, idlehrberuf, idfachrichtung and idschnupperlehrbericht columns are ids.
	 * Of these, only idlehrberuf is missing from the combined list.
	 */
	final static public String COLUMN_ID_PERSON = "idperson";
	final static public String COLUMN_ID_ORT = "idort";
	final static public String COLUMN_ID_LEHRBERUF = "idlehrberuf";
	final static public String COLUMN_ID_FACHRICHTUNG = "idfachrichtung";
	final static public String COLUMN_ID_SCHNUPPERLEHRBERICHT = "idschnupperlehrbericht";
	final static public String COLUMN_AKTION = "aktion";
	/**
	 * The statusadmin column is declared but not selected through
	 * ALL_COLUMNS_WITH_COMMAND_SEPARATION. A query that needs it must add rekrutierung.statusadmin
	 * itself.
	 */
	final static public String COLUMN_STATUSADMIN = "statusadmin";
	final static public String COLUMN_ABSAGEGRUND = "absagegrund";
	final static public String COLUMN_EINGANGSART = "eingangsart";
	final static public String COLUMN_BESTAETIGUNG = "bestaetigung";
	final static public String COLUMN_INTERVIEW = "interview";
	final static public String COLUMN_PRAKTIKUMSTART = "praktikumstart";
	final static public String COLUMN_PRAKTIKUMENDE = "praktikumende";
	final static public String COLUMN_ABSAGEDATUM = "absagedatum";
	final static public String COLUMN_DOSSIERVOLLSTAENDIG = "dossiervollstaendig";
	final static public String COLUMN_EINDRUCKDOSSIER = "eindruckdossier";
	final static public String COLUMN_SCHULNIVEAU = "schulniveau";
	final static public String COLUMN_ABSENZENANZAHL = "absenzenanzahl";
	final static public String COLUMN_ABSENZENZEITEINHEIT = "absenzenzeiteinheit";
	final static public String COLUMN_ABSENZENBEGRUENDUNG = "absenzenbegruendung";
	final static public String COLUMN_ABSENZENEINSCHAETZUNG = "absenzeneinschaetzung";
	final static public String COLUMN_VERHALTEN = "verhalten";
	final static public String COLUMN_MOECHTEBMSMACHEN = "moechtebmsmachen";
	final static public String COLUMN_BEWERBUNGSBEMERKUNG = "bewerbungsbemerkung";
	/**
	 * In the combined list, fusionsstatus comes after eingangsdatum, the reverse of the
	 * declaration order here.
	 */
	final static public String COLUMN_FUSIONSSTATUS = "fusionsstatus";
	final static public String COLUMN_EINGANGSDATUM = "eingangsdatum";
	/**
	 * The vouchercode column is also left out of the combined list, so only queries that name it
	 * explicitly return it.
	 */
	final static public String COLUMN_VOUCHERCODE = "vouchercode";
	final static public String COLUMN_LASTCHANGE = "lastchange";
	final static public String COLUMN_DELETED = "deleted";
	
	/**
	 * The list has 27 entries: rekrutierungid at position 1, eingangsdatum at 24, fusionsstatus at
	 * 25, and lastchange and deleted at 26 and 27. The idlehrberuf, statusadmin and vouchercode
	 * columns do not appear in it.
	 */
	final static public String ALL_COLUMNS_WITH_COMMAND_SEPARATION = 
		TABLE_NAME + "." + COLUMN_REKRUTIERUNGID + ", " + 
		TABLE_NAME + "." + COLUMN_ID_PERSON + ", " + 
		TABLE_NAME + "." + COLUMN_ID_ORT + ", " + 
		TABLE_NAME + "." + COLUMN_ID_FACHRICHTUNG + ", " +
		TABLE_NAME + "." + COLUMN_ID_SCHNUPPERLEHRBERICHT + ", " +
		TABLE_NAME + "." + COLUMN_AKTION + ", " +		
		TABLE_NAME + "." + COLUMN_ABSAGEGRUND + ", " +
		TABLE_NAME + "." + COLUMN_EINGANGSART + ", " +
		TABLE_NAME + "." + COLUMN_BESTAETIGUNG + ", " +
		TABLE_NAME + "." + COLUMN_INTERVIEW + ", " +
		TABLE_NAME + "." + COLUMN_PRAKTIKUMSTART + ", " +
		TABLE_NAME + "." + COLUMN_PRAKTIKUMENDE + ", " +
		TABLE_NAME + "." + COLUMN_ABSAGEDATUM + ", " +
		TABLE_NAME + "." + COLUMN_DOSSIERVOLLSTAENDIG + ", " +
		TABLE_NAME + "." + COLUMN_EINDRUCKDOSSIER + ", " + 
		TABLE_NAME + "." + COLUMN_SCHULNIVEAU + ", " +
		TABLE_NAME + "." + COLUMN_ABSENZENANZAHL + ", " +
		TABLE_NAME + "." + COLUMN_ABSENZENZEITEINHEIT + ", " +
		TABLE_NAME + "." + COLUMN_ABSENZENBEGRUENDUNG + ", " +
		TABLE_NAME + "." + COLUMN_ABSENZENEINSCHAETZUNG + ", " +
		TABLE_NAME + "." + COLUMN_VERHALTEN + ", " +
		TABLE_NAME + "." + COLUMN_MOECHTEBMSMACHEN + ", " +
		TABLE_NAME + "." + COLUMN_BEWERBUNGSBEMERKUNG + ", " +
		TABLE_NAME + "." + COLUMN_EINGANGSDATUM + ", " +
		TABLE_NAME + "." + COLUMN_FUSIONSSTATUS + ", " +
		TABLE_NAME + "." + COLUMN_LASTCHANGE + ", " + 
		TABLE_NAME + "." + COLUMN_DELETED;
}
