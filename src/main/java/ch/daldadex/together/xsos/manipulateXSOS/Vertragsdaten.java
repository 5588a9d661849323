/*
 * Maps rows of the vertragsdaten table onto one object per row, and builds the SQL that reads,
 * inserts, updates and soft-deletes them. A caller first sets a flag, plus a prepared-statement
 * sub flag for writes. setFlag then queues a SELECT or UPDATE text through addStatement, while
 * executePrepareStatements builds, binds and runs a parameterised INSERT or UPDATE. Read results
 * come back through setResponse, which fills a list of new objects and, when exactly one row
 * matched, copies that row into this object. The table holds company-level rows, with idfiliale
 * NULL, that carry both column groups, and filiale rows keyed by idcompany and idfiliale that
 * carry the allowance and wage group.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.VertragsdatenTableDefinition;
import ch.daldadex.together.interfaces.CodeTable;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.apache.log4j.Priority;

/**
 * Class will be used to manipulate all functions of the class 'Vertragsdaten'.
 */

public class Vertragsdaten extends AbstractXSOS<Vertragsdaten> implements VertragsdatenTableDefinition {
	
	/**
	 * Read flags checked in setFlag and setResponse next to the inherited GET_FLAG and
	 * DELETE_FLAG. 50 loads the live company-level row of getIdcompany(), where idfiliale IS NULL.
	 * 51 loads the live rows whose idfiliale equals getIdfiliale().
	 */
	public static final int GET_VERTRAGSDATEN_FIRMA_BY_ID_COMPANY = 50;
	public static final int GET_VERTRAGSDATEN_FILIALE_BY_ID_FILIALE = 51;

	/* Prepared Statement IDs */
	public static final int PREPARE_NEW_SUB_FLAG_DATASET_FIRMA = 60;
	/**
	 * Sub flags read through getPreparedStatementSubFlag when the flag is PREPARE_NEW_FLAG. 60
	 * inserts the company-level column group with idcompany. 61 inserts the allowance and wage
	 * group with idcompany and idfiliale.
	 */
	public static final int PREPARE_NEW_SUB_FLAG_DATASET_FILIALE = 61;

	/**
	 * Sub flags for PREPARE_UPDATE_FLAG. 70 rewrites the company-level group of the row with
	 * idfiliale NULL. 71 writes the allowance and wage group into that same company-level row. 72
	 * writes that group into the row that matches both idcompany and idfiliale.
	 */
	public static final int PREPARE_UPDATE_SUB_FLAG_DATASET_FIRMA = 70;
	public static final int PREPARE_UPDATE_SUB_FLAG_DATASET_FILIALE_FOR_FIRMA = 71;
	public static final int PREPARE_UPDATE_SUB_FLAG_DATASET_FILIALE_FOR_FILIALE = 72;

	/**
	 * Keys of the row. A NULL idfiliale column read through getInt arrives as 0, which is also the
	 * value the no-argument constructor uses.
	 */
	private int idcompany;
	private int idfiliale;
	/**
	 * Allowance flags belong to the group written by sub flags 61, 71 and 72, and never by 60 or
	 * 70.
	 */
	private boolean reisespesen;
	private boolean verpflegung;
	private boolean unterkunft;
	private boolean schulmaterial;
	private int vertragsexemplare;
	/**
	 * Text values as read with getString. deleted holds "0" for live rows and becomes 1 through
	 * the DELETE_FLAG statement. None of the insert or update statements here write either column.
	 */
	private String lastchange;
	private String deleted;

	/**
	 * Nullable wrapper. null is bound as SQL NULL in the company-level insert and update, and a
	 * NULL column stays null when read back through getObject.
	 */
	private Integer anzahlfachleute;

	/**
	 * Bound at position 2 of the company-level statements and also printed by toString.
	 */
	private int stellenprozent;

	/**
	 * Starts at 3 in the no-argument constructor and is bound at position 3 of the company-level
	 * statements.
	 */
	private int probezeitlaenge;

	private String ausbildungsort;

	/**
	 * Part of the company-level group, bound with setBoolean at position 5.
	 */
	private boolean verbund;

	/**
	 * Like anzahlfachleute, the Double fields down to ferienimjahrvier are nullable. null becomes
	 * SQL NULL on write, and NULL stays null on read through getObject.
	 */
	private Double stundenprowoche;

	private Double arbeitstageprowoche;

	private Double ferienimjahreins;

	private Double ferienimjahrzwei;

	private Double ferienimjahrdrei;

	private Double ferienimjahrvier;

	/**
	 * Share values of the company-level group, bound as plain ints at positions 12 to 15. Being
	 * primitives, they cannot carry NULL, and a NULL column reads as 0.
	 */
	private int anteilbetriebnbu;

	private int anteillernendernbu;

	private int anteilbetriebktg;

	private int anteillernenderktg;

	/**
	 * Bound at position 16 of the company-level statements; a NULL column reads as false through
	 * getBoolean.
	 */
	private boolean krankentaggeld;

	/**
	 * Strings of the filiale group at positions 5 and 6. The no-argument constructor starts them
	 * at "" and "Deutsch".
	 */
	private String berufsfachschule;

	private String unterrichtssprache;

	/**
	 * Each year has a nullable Double wage value and an int payout value. They are bound in
	 * alternating order at positions 7 to 14 of the filiale group; year two, for example, uses
	 * positions 9 and 10.
	 */
	private Double lohnbildungsjahreins;


	/**
	 * The no-argument constructor starts this and the other three payout fields at
	 * CodeTable.AUSZAHLUNGS_ZYKLUS_MONAT.
	 */
	private int auszahlungsctjahreins;


	private Double lohnbildungsjahrzwei;

	private int auszahlungsctjahrzwei;


	private Double lohnbildungsjahrdrei;


	private int auszahlungsctjahrdrei;


	private Double lohnbildungsjahrvier;


	private int auszahlungsctjahrvier;


	/**
	 * Boolean wrapper bound at position 15, written as NULL when null. The filiale read path uses
	 * getBoolean, which turns NULL into false, while the other read path keeps null.
	 */
	private Boolean dreizentermonatslohn;

	private int idPerson;


/**
 * Creates a new Vertragsdaten with default-values.
 */
public Vertragsdaten() {
// Delegates to the full constructor with id "-1", both keys 0, probezeitlaenge 3,
// vertragsexemplare 3, unterrichtssprache "Deutsch", every nullable number null, every payout
// field CodeTable.AUSZAHLUNGS_ZYKLUS_MONAT and dreizentermonatslohn false. setResponse relies on
// these values for the columns that the filiale query does not select.
this("-1", 0, 0, null, 0, 3, "", false, false, false, false, false, null,null,null,null,null,null, 0, 0, 0, 0, false, "", "Deutsch",null, CodeTable.AUSZAHLUNGS_ZYKLUS_MONAT,null, CodeTable.AUSZAHLUNGS_ZYKLUS_MONAT, null, CodeTable.AUSZAHLUNGS_ZYKLUS_MONAT, null, CodeTable.AUSZAHLUNGS_ZYKLUS_MONAT, false, 3, "", "");
}


/**
 * Creates a new Vertragsdaten with a unique id.
 *
 * @param id  a unique id
 * @param anzahlfachleute  the number of expert in the matching round 
 * @param berufsfachschule  the prefferred professional school
 * @param idcompany  a primary-key from company
 * @param idfiliale  a primary-key set for a loan-filiale
 * @param stellenprozent  the percent amount of the matching place 
 * @param probezeitlaenge  the probation period in months
 * @param ausbildungsort  the prefferred apprenticeship-plase
 * @param krankentaggeld  yes or no yuestion
 * @param anteilbetriebnbu  the participation of the company
 * @param anteillernendernbu  the participation of the family/apprentice
 * @param anteilbetriebktg  the participation of the company 
 * @param anteillernenderktg the participation of the family/apprentice
 * @param reisespesen  the definition of the wished traveling fees
 * @param verpflegung  the definition of the wished foodstuff
 * @param unterkunft  the definition of the wished accommodation-fees
 * @param schulmaterial  the definition of the wished school-material
 * @param unterrichtssprache  the preferred language of the tuition in professional school
 * @param vertragsexemplare  the formal number of sign-up
 * @param stundenprowoche  the agreed hours per week
 * @param arbeitstageprowoche  the agreed working-days per week
 * @param ferienimjahreins  the amount of holidays for the first year of the matching round 
 * @param ferienimjahrzwei  the amount of holidays for the second year
 * @param ferienimjahrdrei  the amount of holidays for the third year
 * @param ferienimjahrvier  the amount of holidays for the fourth year
 * @param lohnbildungsjahreins the amount of paid wage in percent of start-value for the first year
 * @param lohnbildungsjahrzwei the amount of paid wage in percent of start-value for the second year
 * @param lohnbildungsjahrdrei the amount of paid wage in percent of start-value for the third year
 * @param lohnbildungsjahrvier the amount of paid wage in percent of start-value for the fourth year
 * @param auszahlungsctjahreins the monthly day for the payment of the first year
 * @param auszahlungsctjahrzwei the monthly day for the payment of the second year
 * @param auszahlungsctjahrdrei the monthly day for the payment of the third year
 * @param auszahlungsctjahrvier the monthly day for the payment of the fourth year
 * @param dreizentermonatslohn  whether a thirteenth monthly wage is paid
 * @param verbund  the definition of the cooperation
 * @param lastchange  the timestamp of the last change
 * @param deleted  the deleted flag
 */
public Vertragsdaten(String id, int idcompany, int idfiliale, Integer anzahlfachleute, int stellenprozent, int probezeitlaenge, String ausbildungsort, boolean verbund, boolean reisespesen, boolean verpflegung,  boolean unterkunft, boolean schulmaterial, Double stundenprowoche, Double arbeitstageprowoche,Double ferienimjahreins,Double ferienimjahrzwei, Double ferienimjahrdrei, Double ferienimjahrvier,int anteilbetriebnbu, int anteillernendernbu, int anteilbetriebktg ,int anteillernenderktg, boolean krankentaggeld,String berufsfachschule, String unterrichtssprache, Double lohnbildungsjahreins, int auszahlungsctjahreins,Double lohnbildungsjahrzwei, int auszahlungsctjahrzwei,Double lohnbildungsjahrdrei, int auszahlungsctjahrdrei, Double lohnbildungsjahrvier, int auszahlungsctjahrvier,Boolean dreizentermonatslohn, int vertragsexemplare, String lastchange, String deleted) {
// Hands the String id and the table label to AbstractXSOS. The DELETE statement and the return
// value of executePrepareStatements use the inherited tableName.
super(id, "VERTRAGSDATEN");		
// Values are stored exactly as passed, with no range or null checks, so an out-of-range value
// reaches the database unchanged.
this.idcompany = idcompany;
this.idfiliale = idfiliale;
this.anzahlfachleute = anzahlfachleute;
this.stellenprozent = stellenprozent;
this.probezeitlaenge = probezeitlaenge;
this.ausbildungsort = ausbildungsort;
this.verbund = verbund;
this.reisespesen = reisespesen;
this.verpflegung = verpflegung;
this.unterkunft = unterkunft;
this.schulmaterial = schulmaterial;
this.stundenprowoche= stundenprowoche;
this.arbeitstageprowoche = arbeitstageprowoche;
this.ferienimjahreins= ferienimjahreins;
this.ferienimjahrzwei= ferienimjahrzwei;
this.ferienimjahrdrei= ferienimjahrdrei;
this.ferienimjahrvier= ferienimjahrvier;
this.anteilbetriebnbu= anteilbetriebnbu ;
this.anteillernendernbu=anteillernendernbu;
this.anteilbetriebktg= anteilbetriebktg;
this.anteillernenderktg = anteillernenderktg;
this.krankentaggeld = krankentaggeld;
this.berufsfachschule= berufsfachschule;
this.unterrichtssprache= unterrichtssprache;
this.lohnbildungsjahreins= lohnbildungsjahreins;
this.auszahlungsctjahreins= auszahlungsctjahreins;
this.lohnbildungsjahrzwei= lohnbildungsjahrzwei;
this.auszahlungsctjahrzwei= auszahlungsctjahrzwei;
this.lohnbildungsjahrdrei=lohnbildungsjahrdrei;
this.auszahlungsctjahrdrei=auszahlungsctjahrdrei;
this.lohnbildungsjahrvier= lohnbildungsjahrvier;
this.auszahlungsctjahrvier= auszahlungsctjahrvier;
this.dreizentermonatslohn=dreizentermonatslohn;
this.vertragsexemplare = vertragsexemplare;
this.lastchange = lastchange;
this.deleted = deleted;
}


/**
 * Sets the flag for this Vertragsdaten object.
 *
 * @param flag the current flag for the sql-statement.
 */
public void setFlag(int flag) {
	// The superclass records the flag first. The branches below then queue at most one statement,
	// and a flag that matches none of them queues nothing.
	super.setFlag(flag);
	// Used only by the two lookup branches, 50 and 51; GET_FLAG and DELETE_FLAG pass literal
	// strings instead.
	StringBuffer sqlStatement = new StringBuffer();

	// data set by id
	if (flag == GET_FLAG) {
		// Loads one row by primary key, with getID() placed directly into the text. Because of
		// deleted = 0, a soft-deleted row gives an empty result, after which setResponse sets the
		// id to null.
		super.addStatement("SELECT " +
			"vertragsdaten.vertragsdatenid, " +
			"vertragsdaten.idcompany, " +
			"vertragsdaten.idfiliale, " +
			"anzahlfachleute, " +
			"stellenprozent, " +
			"probezeitlaenge, " +
			"ausbildungsort, " +
			"verbund, " +
			"reisespesen, " +
			"verpflegung, " +
			"unterkunft, " +
			"schulmaterial, " +
			"stundenprowoche, " +
			"arbeitstageprowoche, " +
			"ferienimjahreins, " +
			"ferienimjahrzwei, " +
			"ferienimjahrdrei, " +
			"ferienimjahrvier, " +
			"anteilbetriebnbu, " +
			"anteillernendernbu, " +
			"anteilbetriebktg, " +
			"anteillernenderktg, " +
			"krankentaggeld, " +
			"berufsfachschule, " +
			"unterrichtssprache, " +
			"lohnbildungsjahreins, " +
			"auszahlungsctjahreins, " +
			"lohnbildungsjahrzwei, " +
			"auszahlungsctjahrzwei, " +
			"lohnbildungsjahrdrei, " +
			"auszahlungsctjahrdrei, " +
			"lohnbildungsjahrvier, " +
			"auszahlungsctjahrvier, " +
			"dreizentermonatslohn, " +
			"vertragsexemplare, " +
			"vertragsdaten.lastchange, " +
			"vertragsdaten.deleted" +
			" FROM vertragsdaten" +
			" WHERE vertragsdatenID = " + getID() +
			" AND vertragsdaten.deleted = 0 " +  ";", true);
		} else
	if( flag == GET_VERTRAGSDATEN_FIRMA_BY_ID_COMPANY) {
		// Selects the same 37 columns, in the same order, as GET_FLAG, so setResponse reads both
		// results through one column-by-name path into the 37-argument constructor.
		sqlStatement.append("SELECT ");
		sqlStatement.append("vertragsdaten.vertragsdatenid");
		sqlStatement.append(", ");
		sqlStatement.append("vertragsdaten.idcompany");
		sqlStatement.append(", ");
		sqlStatement.append("vertragsdaten.idfiliale");
		sqlStatement.append(", ");
		sqlStatement.append("anzahlfachleute");
		sqlStatement.append(", ");
		sqlStatement.append("stellenprozent");
		sqlStatement.append(", ");
		sqlStatement.append("probezeitlaenge");
		sqlStatement.append(", ");
		sqlStatement.append("ausbildungsort");
		sqlStatement.append(", ");
		sqlStatement.append("verbund");
		sqlStatement.append(", ");
		sqlStatement.append("reisespesen");
		sqlStatement.append(", ");
		sqlStatement.append("verpflegung");
		sqlStatement.append(", ");
		sqlStatement.append("unterkunft");
		sqlStatement.append(", ");
		sqlStatement.append("schulmaterial");
		sqlStatement.append(", ");
		sqlStatement.append("stundenprowoche");
		sqlStatement.append(", ");
		sqlStatement.append("arbeitstageprowoche");
		sqlStatement.append(", ");
		sqlStatement.append("ferienimjahreins");
		sqlStatement.append(", ");
		sqlStatement.append("ferienimjahrzwei");
		sqlStatement.append(", ");
		sqlStatement.append("ferienimjahrdrei");
		sqlStatement.append(", ");
		sqlStatement.append("ferienimjahrvier");
		sqlStatement.append(", ");
		sqlStatement.append("anteilbetriebnbu");
		sqlStatement.append(", ");
		sqlStatement.append("anteillernendernbu");
		sqlStatement.append(", ");
		sqlStatement.append("anteilbetriebktg");
		sqlStatement.append(", ");
		sqlStatement.append("anteillernenderktg");
		sqlStatement.append(", ");
		sqlStatement.append("krankentaggeld");
		sqlStatement.append(", ");
		sqlStatement.append("berufsfachschule");
		sqlStatement.append(", ");
		sqlStatement.append("unterrichtssprache");
		sqlStatement.append(", ");
		sqlStatement.append("lohnbildungsjahreins");
		sqlStatement.append(", ");
		sqlStatement.append("auszahlungsctjahreins");
		sqlStatement.append(", ");
		sqlStatement.append("lohnbildungsjahrzwei");
		sqlStatement.append(", ");
		sqlStatement.append("auszahlungsctjahrzwei");
		sqlStatement.append(", ");
		sqlStatement.append("lohnbildungsjahrdrei");
		sqlStatement.append(", ");
		sqlStatement.append("auszahlungsctjahrdrei");
		sqlStatement.append(", ");
		sqlStatement.append("lohnbildungsjahrvier");
		sqlStatement.append(", ");
		sqlStatement.append("auszahlungsctjahrvier");
		sqlStatement.append(", ");
		sqlStatement.append("dreizentermonatslohn");
		sqlStatement.append(", ");
		sqlStatement.append("vertragsexemplare");
		sqlStatement.append(", ");
		sqlStatement.append("vertragsdaten.lastchange");
		sqlStatement.append(", ");
		sqlStatement.append("vertragsdaten.deleted");
		sqlStatement.append(" FROM vertragsdaten");
		// The IS NULL condition limits the match to the company-level row. Filiale rows of the
		// same company carry a value in idfiliale and are left out.
		sqlStatement.append(" WHERE ").append("vertragsdaten.idcompany");
		sqlStatement.append(" = " + getIdcompany());
		sqlStatement.append(" AND ").append("vertragsdaten.idfiliale");
		sqlStatement.append(" IS NULL");
		sqlStatement.append(" AND vertragsdaten.deleted");
		sqlStatement.append(" = 0 " + ";");
		super.addStatement(sqlStatement.toString(), true);
	} else
	if(flag == GET_VERTRAGSDATEN_FILIALE_BY_ID_FILIALE) {
		// Selects only idfiliale, the allowance and wage group, lastchange and deleted.
		// setResponse has a branch that reads exactly these columns, so a column added here needs
		// a matching read there.
		sqlStatement.append("SELECT ");
		sqlStatement.append("vertragsdaten.idfiliale");
		sqlStatement.append(", ");
		sqlStatement.append("reisespesen");
		sqlStatement.append(", ");
		sqlStatement.append("verpflegung");
		sqlStatement.append(", ");
		sqlStatement.append("unterkunft");
		sqlStatement.append(", ");
		sqlStatement.append("schulmaterial");
		sqlStatement.append(", ");
		sqlStatement.append("berufsfachschule");
		sqlStatement.append(", ");
		sqlStatement.append("unterrichtssprache");
		sqlStatement.append(", ");
		sqlStatement.append("lohnbildungsjahreins");
		sqlStatement.append(", ");
		sqlStatement.append("auszahlungsctjahreins");
		sqlStatement.append(", ");
		sqlStatement.append("lohnbildungsjahrzwei");
		sqlStatement.append(", ");
		sqlStatement.append("auszahlungsctjahrzwei");
		sqlStatement.append(", ");
		sqlStatement.append("lohnbildungsjahrdrei");
		sqlStatement.append(", ");
		sqlStatement.append("auszahlungsctjahrdrei");
		sqlStatement.append(", ");
		sqlStatement.append("lohnbildungsjahrvier");
		sqlStatement.append(", ");
		sqlStatement.append("auszahlungsctjahrvier");
		sqlStatement.append(", ");
		sqlStatement.append("dreizentermonatslohn");
		sqlStatement.append(", ");
		sqlStatement.append("vertragsdaten.lastchange");
		sqlStatement.append(", ");
		sqlStatement.append("vertragsdaten.deleted");
		sqlStatement.append(" FROM vertragsdaten");
		// Filters on idfiliale alone. If several live rows share that idfiliale, setResponse keeps
		// them all in the list instead of copying one into this object.
		sqlStatement.append(" WHERE ").append("vertragsdaten.idfiliale");
		sqlStatement.append(" = " + getIdfiliale());
		sqlStatement.append(" AND vertragsdaten.deleted");
		sqlStatement.append(" = 0 " + ";");
		super.addStatement(sqlStatement.toString(), true);
	} else
	// soft delete of the data set
	if (flag == DELETE_FLAG) {
		// Soft delete: the row stays in the table with deleted = 1, which every SELECT in this
		// class filters out.
		super.addStatement("UPDATE " + tableName + " SET deleted = 1 WHERE vertragsdatenid = " + getID() + ";", true);
		}
}


/**
 * This method executes all prepared statements.
 * The business logic goes here!
 *
 * @param connection the wrapper class around all JDBC Statements.
 * @return the name of the table.
 * @throws Exception if there is an error.
 */
public String executePrepareStatements(ConnectedToDatabase connection) throws Exception{
	// Takes the raw JDBC connection from the wrapper. The statement prepared on it is closed
	// before the method returns, and the connection is left open.
	Connection databaseConnection = connection.getConnection();
	String sqlStatement = "";
	// The sub flag chooses among the statement texts. Any flag and sub flag pair outside those
	// handled below ends in an Exception before anything is prepared.
	int subFlag = getPreparedStatementSubFlag();

	// insert of a new data set
	if(flag == PREPARE_NEW_FLAG){
		// Company-level insert: seventeen company columns, then idcompany at position 18.
		// idfiliale is not in the column list.
		if(subFlag == PREPARE_NEW_SUB_FLAG_DATASET_FIRMA){
			sqlStatement = "INSERT INTO vertragsdaten (" +
				"anzahlfachleute, " +
				"stellenprozent, " +
				"probezeitlaenge, " +
				"ausbildungsort, " +
				"verbund, " +
				"stundenprowoche, " +
				"arbeitstageprowoche, " +
				"ferienimjahreins, " +
				"ferienimjahrzwei, " +
				"ferienimjahrdrei, " +
				"ferienimjahrvier, " +
				"anteilbetriebnbu, " +
				"anteillernendernbu, " +
				"anteilbetriebktg, " +
				"anteillernenderktg, " +
				"krankentaggeld, " +
				"vertragsexemplare, " +
				"idcompany" +
				") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";
		} else
		if(subFlag == PREPARE_NEW_SUB_FLAG_DATASET_FILIALE){
			// Filiale insert: fifteen allowance and wage columns, then idcompany at 16 and
			// idfiliale at 17. The company-level columns are not listed.
			sqlStatement = "INSERT INTO vertragsdaten (" +
				"reisespesen, " +
				"verpflegung, " +
				"unterkunft, " +
				"schulmaterial, " +
				"berufsfachschule, " +
				"unterrichtssprache, " +
				"lohnbildungsjahreins, " +
				"auszahlungsctjahreins, " +
				"lohnbildungsjahrzwei, " +
				"auszahlungsctjahrzwei, " +
				"lohnbildungsjahrdrei, " +
				"auszahlungsctjahrdrei, " +
				"lohnbildungsjahrvier, " +
				"auszahlungsctjahrvier, " +
				"dreizentermonatslohn, " +
				"idcompany, " +
				"idfiliale" +
				") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";
		}
		else {
			// Thrown before any statement is prepared, so nothing is written for an unknown sub
			// flag.
			throw new Exception("Es wurde ein ungültiges Sub Flag für PREPARE_NEW_FLAG gesetzt.");
		}
	} else
	// update of an existing data set
	if(flag == PREPARE_UPDATE_FLAG){
		// Updates the company-level group of the live company-level row. The SET order matches the
		// insert for 60, so one binding block serves both, with idcompany again at position 18.
		if (subFlag == PREPARE_UPDATE_SUB_FLAG_DATASET_FIRMA){
			sqlStatement = "UPDATE vertragsdaten SET " +
				"anzahlfachleute = ? ," +
				"stellenprozent = ? ," +
				"probezeitlaenge = ? ," +
				"ausbildungsort = ? ," +
				"verbund = ? ," +
				"stundenprowoche = ? ," +
				"arbeitstageprowoche = ? ," +
				"ferienimjahreins = ? ," +
				"ferienimjahrzwei = ? ," +
				"ferienimjahrdrei = ? ," +
				"ferienimjahrvier = ? ," +
				"anteilbetriebnbu = ? ," +
				"anteillernendernbu = ? ," +
				"anteilbetriebktg = ? ," +
				"anteillernenderktg = ? ," +
				"krankentaggeld = ? ," +
				"vertragsexemplare = ? " +
				"WHERE idcompany = ? AND " +
				"idfiliale IS NULL AND " +
				"deleted = 0;";
		} else
		if(subFlag == PREPARE_UPDATE_SUB_FLAG_DATASET_FILIALE_FOR_FIRMA){
			// Same SET list as sub flag 72, but aimed at the company-level row. Its WHERE clause
			// therefore has a single placeholder, idcompany at position 16, and no idfiliale.
			sqlStatement = "UPDATE vertragsdaten SET " +
				"reisespesen = ? ," +
				"verpflegung = ? ," +
				"unterkunft = ? ," +
				"schulmaterial = ? ," +
				"berufsfachschule = ? ," +
				"unterrichtssprache = ? ," +
				"lohnbildungsjahreins = ? ," +
				"auszahlungsctjahreins = ? ," +
				"lohnbildungsjahrzwei = ? ," +
				"auszahlungsctjahrzwei = ? ," +
				"lohnbildungsjahrdrei = ? ," +
				"auszahlungsctjahrdrei = ? ," +
				"lohnbildungsjahrvier = ? ," +
				"auszahlungsctjahrvier = ? ," +
				"dreizentermonatslohn = ? " +
				"WHERE idcompany = ? AND " +
				"idfiliale IS NULL AND " +
				"deleted = 0;";
		} else
		if(subFlag == PREPARE_UPDATE_SUB_FLAG_DATASET_FILIALE_FOR_FILIALE){
			// Targets the live filiale row by idcompany at 16 and idfiliale at 17, the same
			// positions as in the filiale insert.
			sqlStatement = "UPDATE vertragsdaten SET " +
				"reisespesen = ? ," +
				"verpflegung = ? ," +
				"unterkunft = ? ," +
				"schulmaterial = ? ," +
				"berufsfachschule = ? ," +
				"unterrichtssprache = ? ," +
				"lohnbildungsjahreins = ? ," +
				"auszahlungsctjahreins = ? ," +
				"lohnbildungsjahrzwei = ? ," +
				"auszahlungsctjahrzwei = ? ," +
				"lohnbildungsjahrdrei = ? ," +
				"auszahlungsctjahrdrei = ? ," +
				"lohnbildungsjahrvier = ? ," +
				"auszahlungsctjahrvier = ? ," +
				"dreizentermonatslohn = ? " +
				"WHERE idcompany = ? AND " +
				"idfiliale = ? AND " +
				"deleted = 0;";
		}
		else {
			throw new Exception("Es wurde ein ungültiges Sub Flag für PREPARE_UPDATE_FLAG gesetzt.");
		}
	}
	else {
		// Any flag other than PREPARE_NEW_FLAG or PREPARE_UPDATE_FLAG ends here, including the
		// read and delete flags.
		throw new Exception("Es wurde ein ungültiges Flag der executePrepareStatements()-Methode gesetzt.");
	}
	/* Put the values in the created PreparedStatement. */
	if (!sqlStatement.equals("")) {
		// With NO_GENERATED_KEYS, the key of an inserted row is not read back. This object's id
		// keeps its prior value, for example "-1" after the no-argument constructor.
		PreparedStatement preparedStatement = databaseConnection.prepareStatement(sqlStatement, PreparedStatement.NO_GENERATED_KEYS);
		// Sub flags 60 and 70 share this block because their placeholders appear in the same
		// order. For example, stellenprozent is position 2 in both the INSERT column list and the
		// UPDATE SET list.
		if(subFlag == PREPARE_NEW_SUB_FLAG_DATASET_FIRMA || subFlag == PREPARE_UPDATE_SUB_FLAG_DATASET_FIRMA){
			// A null wrapper field is sent as SQL NULL. Passing a null Integer to setInt would
			// throw a NullPointerException during unboxing.
			if(anzahlfachleute == null){
				preparedStatement.setNull(1, java.sql.Types.INTEGER);
			}
			else preparedStatement.setInt(1, anzahlfachleute);
			preparedStatement.setInt(2, stellenprozent);
			preparedStatement.setInt(3, probezeitlaenge);
			preparedStatement.setString(4, ausbildungsort);
			preparedStatement.setBoolean(5, verbund);
			if(stundenprowoche == null){
				preparedStatement.setNull(6, java.sql.Types.INTEGER);
			}
			else preparedStatement.setDouble(6, stundenprowoche);
			if(arbeitstageprowoche == null){
				preparedStatement.setNull(7, java.sql.Types.INTEGER);
			}
			else preparedStatement.setDouble(7, arbeitstageprowoche);
			if(ferienimjahreins == null){
				preparedStatement.setNull(8, java.sql.Types.INTEGER);
			}
			else preparedStatement.setDouble(8, ferienimjahreins);
			if(ferienimjahrzwei == null){
				preparedStatement.setNull(9, java.sql.Types.INTEGER);
			}
			else preparedStatement.setDouble(9, ferienimjahrzwei);
			if(ferienimjahrdrei == null){
				preparedStatement.setNull(10, java.sql.Types.INTEGER);
			}
			else preparedStatement.setDouble(10, ferienimjahrdrei);
			if(ferienimjahrvier == null){
				preparedStatement.setNull(11, java.sql.Types.INTEGER);
			}
			else preparedStatement.setDouble(11, ferienimjahrvier);
			preparedStatement.setInt(12, anteilbetriebnbu);
			preparedStatement.setInt(13, anteillernendernbu);
			preparedStatement.setInt(14, anteilbetriebktg);
			preparedStatement.setInt(15, anteillernenderktg);
			preparedStatement.setBoolean(16, krankentaggeld);
			preparedStatement.setInt(17, vertragsexemplare);
			// Position 18 is a column value in the insert and the WHERE key in the update.
			preparedStatement.setInt(18, idcompany);
		} else
		if(subFlag == PREPARE_NEW_SUB_FLAG_DATASET_FILIALE ||
			subFlag == PREPARE_UPDATE_SUB_FLAG_DATASET_FILIALE_FOR_FIRMA ||
			subFlag == PREPARE_UPDATE_SUB_FLAG_DATASET_FILIALE_FOR_FILIALE){
			// Shared by sub flags 61, 71 and 72. Positions 1 to 15 are the same fifteen columns in
			// all three statements, with each year's wage at the odd position and its payout at
			// the even one from 7 to 14.
			preparedStatement.setBoolean(1, reisespesen);
			preparedStatement.setBoolean(2, verpflegung);
			preparedStatement.setBoolean(3, unterkunft);
			preparedStatement.setBoolean(4, schulmaterial);
			preparedStatement.setString(5, berufsfachschule);
			preparedStatement.setString(6, unterrichtssprache);
			if(lohnbildungsjahreins == null){
				preparedStatement.setNull(7, java.sql.Types.INTEGER);
			}
			else preparedStatement.setDouble(7, lohnbildungsjahreins);
			preparedStatement.setInt(8, auszahlungsctjahreins);
			if(lohnbildungsjahrzwei == null){
				preparedStatement.setNull(9, java.sql.Types.INTEGER);
			}
			else preparedStatement.setDouble(9, lohnbildungsjahrzwei);
			preparedStatement.setInt(10, auszahlungsctjahrzwei);
			if(lohnbildungsjahrdrei == null){
				preparedStatement.setNull(11, java.sql.Types.INTEGER);
			}
			else preparedStatement.setDouble(11, lohnbildungsjahrdrei);
			preparedStatement.setInt(12, auszahlungsctjahrdrei);
			if(lohnbildungsjahrvier == null){
				preparedStatement.setNull(13, java.sql.Types.INTEGER);
			}
			else preparedStatement.setDouble(13, lohnbildungsjahrvier);
			preparedStatement.setInt(14, auszahlungsctjahrvier);
			if(dreizentermonatslohn == null){
				preparedStatement.setNull(15, java.sql.Types.BOOLEAN);
			}
			else preparedStatement.setBoolean(15, dreizentermonatslohn);
			// idcompany is position 16 in all three statements: a column value for 61 and a WHERE
			// key for 71 and 72.
			preparedStatement.setInt(16, idcompany);
			// Sub flag 71 has only sixteen placeholders, so JDBC rejects a value for position 17
			// there; 61 and 72 need idfiliale at 17.
			if(subFlag != PREPARE_UPDATE_SUB_FLAG_DATASET_FILIALE_FOR_FIRMA){
				preparedStatement.setInt(17, idfiliale);
			}
		}
		// Runs the single INSERT or UPDATE. Its row count is discarded, so an UPDATE whose WHERE
		// matches no live row completes without an error.
		try {
			preparedStatement.executeUpdate();
		}
		catch (Exception exc) {
			// Logs the failing SQL text together with the exception, then rethrows the same
			// exception to the caller.
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "executePrepareStatements Vertragsdaten " + sqlStatement, exc);
			throw exc;
		}
		finally {
			// Closes the statement on success and on failure alike.
			preparedStatement.close();
		}
	}
	// Returns the inherited tableName, whichever statement ran.
	return tableName;
}
	

/**
 * Gets the maximum size of the idcompany-attribute in the database.
 *
 * @return the maximum size of the idcompany-attribute in the database.
 */
public static int getIdcompanyAttributeSize() {
// A fixed constant, not read from database metadata. 11 is also returned for idfiliale,
// anzahlfachleute and stellenprozent.
return 11;
}
	

/**
 * Sets the property 'idcompany'.
 *
 * @param idcompany  a primary-key.
 */
public void setIdcompany(int idcompany) {
// Changing this before setFlag with flag 50 changes which row the query selects.
// executePrepareStatements also binds it, at position 18 or 16.
this.idcompany = idcompany;
}
	

/**
 * Gets the property 'idcompany'.
 *
 * @return  the uniqueID of the matching rounds company.
 */
public int getIdcompany() {
return this.idcompany;
}
	

/**
 * Gets the maximum size of the idfiliale-attribute in the database.
 *
 * @return the maximum size of the idfiliale-attribute in the database.
 */
public static int getIdfilialeAttributeSize() {
return 11;
}
	

/**
 * Sets the property 'idfiliale'.
 *
 * @param idfiliale  a primary-key.
 */
public void setIdfiliale(int idfiliale) {
// Used by the filiale lookup (51) and bound at position 17 for sub flags 61 and 72; sub flag 71
// ignores it.
this.idfiliale = idfiliale;
}
	

/**
 * Gets the property 'idfiliale'.
 *
 * @return the uniqueID of a given filiale.
 */
public int getIdfiliale() {
return this.idfiliale;
}


/**
 * Gets the maximum size of the anzahlfachleute-attribute in the database.
 *
 * @return the maximum size of the anzahlfachleute-attribute in the database.
 */
public static int getAnzahlfachleuteAttributeSize() {
return 11;
}
	

/**
 *Sets the property 'anzahlfachleute'.
 *
 * @param anzahlfachleute  the number of expert in the matching round .
 */
public void setAnzahlfachleute(Integer anzahlfachleute) {
// Passing null here makes the company-level insert and update write SQL NULL at position 1.
this.anzahlfachleute = anzahlfachleute;
}
	

/**
 * Gets the property 'anzahlfachleute'.
 *
 * @return the number of expert in the matching round as an integer data type.
 */

public Integer getAnzahlfachleute() {
return this.anzahlfachleute;
}
	

/**
 * Gets the maximum size of the stellenprozent-attribute in the database.
 *
 * @return the maximum size of the stellenprozent-attribute in the database.
 */
public static int getStellenprozentAttributeSize() {
return 11;
}
	

/**
 * Sets the property 'stellenprozent'.
 *
 * @param stellenprozent  the percent amount of the matching place .
 */
public void setStellenprozent(int stellenprozent) {
// Stored without a range check; for example, 150 is bound at position 2 as given.
this.stellenprozent = stellenprozent;
}
	

/**
 * Gets the property 'stellenprozent'.
 *
 * @return the percent amount of the matching place as an integer data type.
 */
public int getStellenprozent() {
return this.stellenprozent;
}
	

/**
 * Gets the maximum size of the probezeitlaenge-attribute in the database.
 *
 * @return the maximum size of the probezeitlaenge-attribute in the database.
 */
public static int getProbezeitlaengeAttributeSize() {
// Returns 1, as do the boolean attributes and vertragsexemplare.
return 1;
}
	

/**
 * Sets the property 'probezeitlaenge'.
 *
 * @param probezeitlaenge the probation period in months.
 */
public void setProbezeitlaenge(int probezeitlaenge) {
// Bound with setInt at position 3 of the company-level statements, so it cannot be written as
// NULL.
this.probezeitlaenge = probezeitlaenge;
}
	

/**
 * Gets the property 'probezeitlaenge'.
 *
 * @return the probation period in months as an integer data type.
 */
public int getProbezeitlaenge() {
return this.probezeitlaenge;
}
	

/**
 * Gets the maximum size of the ausbildungsort-attribute in the database.
 *
 * @return the maximum size of the ausbildungsort-attribute in the database.
 */
public static int getAusbildungsortAttributeSize() {
return 50;
}
	

/**
 * Sets the property 'ausbildungsort'.
 *
 * @param ausbildungsort the prefferred apprenticeship-plase.
 */
public void setAusbildungsort(String ausbildungsort) {
// Bound with setString at position 4 of the company-level statements.
this.ausbildungsort = ausbildungsort;
}
	

/**
 * Gets the property 'ausbildungsort'.
 *
 * @return the prefferred apprenticeship-plase as a String.
 */
public String getAusbildungsort() {
return this.ausbildungsort;
}
	

/**
 * Gets the maximum size of the verbund-attribute in the database.
 *
 * @return the maximum size of the verbund-attribute in the database.
 */
public static int getVerbundAttributeSize() {
return 1;
}
	

/**
 * Sets the property 'verbund'.
 *
 * @param verbund the definition of the cooperation.
 */
public void setVerbund(boolean verbund) {
// Bound with setBoolean at position 5 of the company-level statements.
this.verbund = verbund;
}
	

/**
 * Gets the property 'verbund'.
 *
 * @return the definition of the cooperation as a boolean data type.
 */
public boolean getVerbund() {
return this.verbund;
}
	

/**
 * Gets the maximum size of the reisespesen-attribute in the database.
 *
 * @return the maximum size of the reisespesen-attribute in the database.
 */
public static int getReisespesenAttributeSize() {
return 1;
}
	

/**
 * Sets the property 'reisespesen'.
 *
 * @param reisespesen the definition of the wished traveling fees.
 */
public void setReisespesen(boolean reisespesen) {
// Bound at position 1 of the filiale group. The company-level insert (60) and update (70) do not
// write it.
this.reisespesen = reisespesen;
}

/**
 * Gets the property 'reisespesen'.
 *
 * @return the definition of the wished traveling fees as a boolean data type.
 */
public boolean getReisespesen() {
return this.reisespesen;
}
	

/**
 * Gets the maximum size of the verpflegung-attribute in the database.
 *
 * @return the maximum size of the verpflegung-attribute in the database.
 */
public static int getVerpflegungAttributeSize() {
return 1;
}
	

/**
 * Sets the property 'verpflegung'.
 *
 * @param verpflegung  the definition of the wished foodstuff.
 */
public void setVerpflegung(boolean verpflegung) {
// Bound at position 2 of the filiale group.
this.verpflegung = verpflegung;
}
	

/**
 * Gets the property 'verpflegung'.
 *
 * @return the definition of the wished foodstuff as a boolean data type.
 */
public boolean getVerpflegung() {
return this.verpflegung;
}
	

/**
 * Gets the maximum size of the unterkunft-attribute in the database.
 *
 * @return the maximum size of the unterkunft-attribute in the database.
 */
public static int getUnterkunftAttributeSize() {
return 1;
}
	

/**
 * Sets the property 'unterkunft'.
 *
 * @param unterkunft the definition of the wished accommodation-fees.
 */
public void setUnterkunft(boolean unterkunft) {
// Bound at position 3 of the filiale group.
this.unterkunft = unterkunft;
}
	

/**
 * Gets the property 'unterkunft'.
 *
 * @return the definition of the wished accommodation-fees as a boolean data type.
 */
public boolean getUnterkunft() {
return this.unterkunft;
}
	

/**
 * Gets the maximum size of the schulmaterial-attribute in the database.
 *
 * @return the maximum size of the schulmaterial-attribute in the database.
 */
public static int getSchulmaterialAttributeSize() {
return 1;
}
	

/**
 * Sets the property 'schulmaterial'.
 *
 * @param schulmaterial the definition of the wished school-material.
 */
public void setSchulmaterial(boolean schulmaterial) {
// Bound at position 4 of the filiale group.
this.schulmaterial = schulmaterial;
}
	

/**
 * Gets the property 'schulmaterial'.
 *
 * @return the definition of the wished school-material as a boolean data type.
 */
public boolean getSchulmaterial() {
return this.schulmaterial;
}
	

/**
 * Gets the maximum size of the stundenprowoche-attribute in the database.
 *
 * @return the maximum size of the stundenprowoche-attribute in the database.
 */
public static int getStundenprowocheAttributeSize() {
// Returns 4, as do arbeitstageprowoche, the ferien fields and the payout fields; the wage fields
// report 7. All of these are constants, not measured from data.
return 4;
}
	

/**
 * Sets the property 'stundenprowoche'.
 *
 * @param stundenprowoche the agreed hours per week.
 */
public void setStundenprowoche(Double stundenprowoche) {
// null is allowed and is written as SQL NULL at position 6.
this.stundenprowoche = stundenprowoche;
}
	

/**
 * Gets the property 'stundenprowoche'.
 *
 * @return the wished hours per week as a double data type.
 */

public Double getStundenprowoche() {
return this.stundenprowoche;
}
	

/**
 * Gets the maximum size of the arbeitstageprowoche-attribute in the database.
 *
 * @return the maximum size of the arbeitstageprowoche-attribute in the database.
 */
public static int getArbeitstageprowocheAttributeSize() {
return 4;
}
	

/**
 * Sets the property 'arbeitstageprowoche'.
 *
 * @param arbeitstageprowoche the appointed working-days per week.
 */
public void setArbeitstageprowoche(Double arbeitstageprowoche) {
// null is written as SQL NULL at position 7 of the company-level statements.
this.arbeitstageprowoche = arbeitstageprowoche;
}
	

/**
 * Gets the property 'arbeitstageprowoche'.
 *
 * @return the appointed working-days per week as a double data type.
 */
public Double getArbeitstageprowoche() {
return this.arbeitstageprowoche;
}
	

/**
 * Gets the maximum size of the ferienimjahreins-attribute in the database.
 *
 * @return the maximum size of the ferienimjahreins-attribute in the database.
 */
public static int getFerienimjahreinsAttributeSize() {
return 4;
}
	

/**
 * Sets the property 'ferienimjahreins'.
 *
 * @param ferienimjahreins the agreed holidays for the first year after starting the matching round.
 */
public void setFerienimjahreins(Double ferienimjahreins) {
// null is written as SQL NULL at position 8; positions 9 to 11 follow for years two to four.
this.ferienimjahreins = ferienimjahreins;
}
	

/**
 * Gets the property 'ferienimjahreins'.
 *
 * @return the agreed holidays for the first year as a double data type.
 */
public Double getFerienimjahreins() {
return this.ferienimjahreins;
}

/**
 * Gets the maximum size of the ferienimjahrzwei-attribute in the database.
 *
 * @return the maximum size of the ferienimjahrzwei-attribute in the database.
 */
public static int getFerienimjahrzweiAttributeSize() {
return 4;
}
	

/**
 * Sets the property 'ferienimjahrzwei'.
 *
 * @param ferienimjahrzwei the agreed holidays for the second year after starting the matching round.
 */
public void setFerienimjahrzwei(Double ferienimjahrzwei) {
// null is written as SQL NULL at position 9.
this.ferienimjahrzwei = ferienimjahrzwei;
}
	

/**
 * Gets the property 'ferienimjahrzwei'.
 *
 * @return the agreed holidays for the second year as a double data type.
 */
public Double getFerienimjahrzwei() {
return this.ferienimjahrzwei;
}

/**
 * Gets the maximum size of the ferienimjahrdrei-attribute in the database.
 *
 * @return the maximum size of the ferienimjahrdrei-attribute in the database.
 */
public static int getFerienimjahrdreiAttributeSize() {
return 4;
}
	

/**
 * Sets the property 'ferienimjahrdrei'.
 *
 * @param ferienimjahrdrei the agreed holidays for the third year after starting the matching round.
 */
public void setFerienimjahrdrei(Double ferienimjahrdrei) {
// null is written as SQL NULL at position 10.
this.ferienimjahrdrei = ferienimjahrdrei;
}
	

/**
 * Gets the property 'ferienimjahrdrei'.
 *
 * @return the agreed holidays for the third year as a double data type.
 */
public Double getFerienimjahrdrei() {
return this.ferienimjahrdrei;
}

/**
 * Gets the maximum size of the ferienimjahrvier-attribute in the database.
 *
 * @return the maximum size of the ferienimjahrvier-attribute in the database.
 */
public static int getFerienimjahrvierAttributeSize() {
return 4;
}
	

/**
 * Sets the property 'ferienimjahrvier'.
 *
 * @param ferienimjahrvier the agreed holidays for the fourth year after starting the matching round.
 */
public void setFerienimjahrvier(Double ferienimjahrvier) {
// null is written as SQL NULL at position 11.
this.ferienimjahrvier = ferienimjahrvier;
}
	

/**
 * Gets the property 'ferienimjahrvier'.
 *
 * @return the agreed holidays for the fourth year as a double data type.
 */
public Double getFerienimjahrvier() {
return this.ferienimjahrvier;
}
	

/**
 * Gets the maximum size of the anteilbetriebnbu-attribute in the database.
 *
 * @return the maximum size of the anteilbetriebnbu-attribute in the database.
 */
public static int getAnteilbetriebnbuAttributeSize() {
return 3;
}
	

/**
 * Sets the property 'anteilbetriebnbu'.
 *
 * @param anteilbetriebnbu the percential participation you want the company participates on the coast for the accident-insurance
 */
public void setAnteilbetriebnbu(int anteilbetriebnbu) {
// No check ties this share to anteillernendernbu; for example, 70 and 40 are stored and bound at
// positions 12 and 13 as given.
this.anteilbetriebnbu = anteilbetriebnbu;
}
	

/**
 * Gets the property 'anteilbetriebnbu'.
 *
 * @return the appointed participation of the company in percent for the accident-insurance as an integer data type.
 */
public int getAnteilbetriebnbu() {
return this.anteilbetriebnbu;
}
	

/**
 * Gets the maximum size of the anteillernendernbu-attribute in the database.
 *
 * @return the maximum size of the anteillernendernbu-attribute in the database.
 */
public static int getAnteillernendernbuAttributeSize() {
return 3;
}
	

/**
 * Sets the property 'anteillernendernbu'.
 *
 * @param anteillernendernbu the percential participation you want the person participates on the coast for the accident-insurance
 */
public void setAnteillernendernbu(int anteillernendernbu) {
// Bound at position 13 of the company-level statements.
this.anteillernendernbu = anteillernendernbu;
}
	

/**
 * Gets the property 'anteillernendernbu'.
 *
 * @return the appointed participation of the learner in percent for the accident-insurance as an integer data type.
 */
public int getAnteillernendernbu() {
return this.anteillernendernbu;
}
	

/**
 * Gets the maximum size of the anteilbetriebktg-attribute in the database.
 *
 * @return the maximum size of the anteilbetriebktg-attribute in the database.
 */
public static int getAnteilbetriebktgAttributeSize() {
return 3;
}
	

/**
 * Sets the property 'anteilbetriebktg'.
 *
 * @param anteilbetriebktg the percential participation you want the company participates on the coast for the ktg
 */
public void setAnteilbetriebktg(int anteilbetriebktg) {
// Bound at position 14 of the company-level statements.
this.anteilbetriebktg = anteilbetriebktg;
}
	

/**
 * Gets the property 'anteilbetriebktg'.
 *
 * @return the appointed participation of the company in percent for the ktg as an integer data type.
 */
public int getAnteilbetriebktg() {
return this.anteilbetriebktg;
}
	

/**
 * Gets the maximum size of the anteillernenderktg-attribute in the database.
 *
 * @return the maximum size of the anteillernenderktg-attribute in the database.
 */
public static int getAnteillernenderktgAttributeSize() {
return 3;
}
	

/**
 * Sets the property 'anteillernenderktg'.
 *
 * @param anteillernenderktg the percential participation you want the person participates on the coast for the ktg
 */
public void setAnteillernenderktg(int anteillernenderktg) {
// Bound at position 15 of the company-level statements.
this.anteillernenderktg = anteillernenderktg;
}
	

/**
 * Gets the property 'anteillernenderktg'.
 *
 * @return the appointed participation of the learner in percent for the ktg as an integer data type.
 */
public int getAnteillernenderktg() {
return this.anteillernenderktg;
}
	

/**
 * Gets the maximum size of the krankentaggeld-attribute in the database.
 *
 * @return the maximum size of the krankentaggeld-attribute in the database.
 */
public static int getKrankentaggeldAttributeSize() {
return 1;
}
	

/**
 * Sets the property 'krankentaggeld'.
 *
 * @param krankentaggeld the definition of the wished ktg-fees.
 */
public void setKrankentaggeld(boolean krankentaggeld) {
// Bound at position 16 of the company-level statements.
this.krankentaggeld = krankentaggeld;
}
	

/**
 * Gets the property 'krankentaggeld'.
 *
 * @return the definition of the wished ktg-fees as a boolean data type.
 */
public boolean getKrankentaggeld() {
return this.krankentaggeld;
}
	

/**
 * Gets the maximum size of the berufsfachschule-attribute in the database.
 *
 * @return the maximum size of the berufsfachschule-attribute in the database.
 */
public static int getBerufsfachschuleAttributeSize() {
return 150;
}
	

/**
 * Sets the property 'berufsfachschule'.
 *
 * @param berufsfachschule the definition of the wished professional school.
 */
public void setBerufsfachschule(String berufsfachschule) {
// Bound with setString at position 5 of the filiale group.
this.berufsfachschule = berufsfachschule;
}
	

/**
 * Gets the property 'berufsfachschule'.
 *
 * @return the definition of the wished professional school as a string type.
 */
public String getBerufsfachschule() {
return this.berufsfachschule;
}
	

/**
 * Gets the maximum size of the unterrichtssprache-attribute in the database.
 *
 * @return the maximum size of the unterrichtssprache-attribute in the database.
 */
public static int getUnterrichtsspracheAttributeSize() {
return 45;
}
	

/**
 * Sets the property 'unterrichtssprache'.
 *
 * @param unterrichtssprache the definition of the wished teaching-language.
 */
public void setUnterrichtssprache(String unterrichtssprache) {
// The no-argument constructor starts this at "Deutsch". It is bound with setString at position 6
// of the filiale group.
this.unterrichtssprache = unterrichtssprache;
}
	

/**
 * Gets the property 'unterrichtssprache'.
 *
 * @return the definition of the wished teaching-language as a string type.
 */
public String getUnterrichtssprache() {
return this.unterrichtssprache;
}
	

/**
 * Gets the maximum size of the lohnbildungsjahreins attribute in the database.
 *
 * @return the maximum size of the lohnbildungsjahreins attribute in the database.
 */
public static int getLohnbildungsjahreinsAttributeSize() {
return 7;
}
	

/**
 * Sets the property 'lohnbildungsjahreins'.
 *
 * @param lohnbildungsjahreins the in percent agreed wage for the first year after starting the matching round.
 */
public void setLohnbildungsjahreins(Double lohnbildungsjahreins) {
// null writes SQL NULL at position 7 in the filiale insert and both filiale-group updates.
this.lohnbildungsjahreins = lohnbildungsjahreins;
}
	

/**
 * Gets the property 'lohnbildungsjahreins'.
 *
 * @return the agreed wage for the first year as a double data type.
 */
public Double getLohnbildungsjahreins() {
return this.lohnbildungsjahreins;
}
	

/**
 * Gets the maximum size of the auszahlungsctjahreins-attribute in the database.
 *
 * @return the maximum size of the auszahlungsctjahreins-attribute in the database.
 */
public static int getAuszahlungsctjahreinsAttributeSize() {
return 4;
}
	

/**
 * Sets the property 'auszahlungsctjahreins'.
 *
 * @param auszahlungsctjahreins the payout for the first year after starting the matching round.
 */
public void setAuszahlungsctjahreins(int auszahlungsctjahreins) {
// Bound with setInt at position 8, so a payout value is never written as NULL.
this.auszahlungsctjahreins = auszahlungsctjahreins;
}
	

/**
 * Gets the property 'auszahlungsctjahreins'.
 *
 * @return the agreed day of paiout for the first year as an integer data type.
 */
public int getAuszahlungsctjahreins() {
return this.auszahlungsctjahreins;
}
	

/**
 * Gets the maximum size of the lohnbildungsjahrzwei-attribute in the database.
 *
 * @return the maximum size of the lohnbildungsjahrzwei-attribute in the database.
 */
public static int getLohnbildungsjahrzweiAttributeSize() {
return 7;
}
	

/**
 * Sets the property 'lohnbildungsjahrzwei'.
 *
 * @param lohnbildungsjahrzwei the in percent agreed wage for the second year after starting the matching round.
 */
public void setLohnbildungsjahrzwei(Double lohnbildungsjahrzwei) {
// null writes SQL NULL at position 9.
this.lohnbildungsjahrzwei = lohnbildungsjahrzwei;
}
	

/**
 * Gets the property 'lohnbildungsjahrzwei'.
 *
 * @return the agreed wage for the second year as a double data type.
 */
public Double getLohnbildungsjahrzwei() {
return this.lohnbildungsjahrzwei;
}
	

/**
 * Gets the maximum size of the auszahlungsctjahrzwei-attribute in the database.
 *
 * @return the maximum size of the auszahlungsctjahrzwei-attribute in the database.
 */
public static int getAuszahlungsctjahrzweiAttributeSize() {
return 4;
}
	

/**
 * Sets the property 'auszahlungsctjahrzwei'.
 *
 * @param auszahlungsctjahrzwei the payout for the second year after starting the matching round.
 */
public void setAuszahlungsctjahrzwei(int auszahlungsctjahrzwei) {
// Bound with setInt at position 10.
this.auszahlungsctjahrzwei = auszahlungsctjahrzwei;
}
	

/**
 * Gets the property 'auszahlungsctjahrzwei'.
 *
 * @return the agreed day of paiout for the second year as an integer data type.
 */
public int getAuszahlungsctjahrzwei() {
return this.auszahlungsctjahrzwei;
}
	


/**
 * Gets the maximum size of the lohnbildungsjahrdrei-attribute in the database.
 *
 * @return the maximum size of the lohnbildungsjahrdrei-attribute in the database.
 */
public static int getLohnbildungsjahrdreiAttributeSize() {
return 7;
}
	

/**
 * Sets the property 'lohnbildungsjahrdrei'.
 *
 * @param lohnbildungsjahrdrei the in percent agreed wage for the third year after starting the matching round.
 */
public void setLohnbildungsjahrdrei(Double lohnbildungsjahrdrei) {
// null writes SQL NULL at position 11.
this.lohnbildungsjahrdrei = lohnbildungsjahrdrei;
}
	

/**
 * Gets the property 'lohnbildungsjahrdrei'.
 *
 * @return the agreed wage for the third year as a double data type.
 */
public Double getLohnbildungsjahrdrei() {
return this.lohnbildungsjahrdrei;
}
	

/**
 * Gets the maximum size of the auszahlungsctjahrdrei-attribute in the database.
 *
 * @return the maximum size of the auszahlungsctjahrdrei-attribute in the database.
 */
public static int getAuszahlungsctjahrdreiAttributeSize() {
return 4;
}
	

/**
 * Sets the property 'auszahlungsctjahrdrei'.
 *
 * @param auszahlungsctjahrdrei the payout for the third year after starting the matching round.
 */
public void setAuszahlungsctjahrdrei(int auszahlungsctjahrdrei) {
// Bound with setInt at position 12.
this.auszahlungsctjahrdrei = auszahlungsctjahrdrei;
}
	

/**
 * Gets the property 'auszahlungsctjahrdrei'.
 *
 * @return the agreed day of paiout for the third year as an integer data type.
 */
public int getAuszahlungsctjahrdrei() {
return this.auszahlungsctjahrdrei;
}
	

/**
 * Gets the maximum size of the lohnbildungsjahrvier-attribute in the database.
 *
 * @return the maximum size of the lohnbildungsjahrvier-attribute in the database.
 */
public static int getLohnbildungsjahrvierAttributeSize() {
return 7;
}
	

/**
 * Sets the property 'lohnbildungsjahrvier'.
 *
 * @param lohnbildungsjahrvier the in percent agreed wage for the fourth year after starting the matching round.
 */
public void setLohnbildungsjahrvier(Double lohnbildungsjahrvier) {
// null writes SQL NULL at position 13.
this.lohnbildungsjahrvier = lohnbildungsjahrvier;
}
	

/**
 * Gets the property 'lohnbildungsjahrvier'.
 *
 * @return the agreed wage for the fourth year as a double data type.
 */
public Double getLohnbildungsjahrvier() {
return this.lohnbildungsjahrvier;
}
	

/**
 * Gets the maximum size of the auszahlungsctjahrvier-attribute in the database.
 *
 * @return the maximum size of the auszahlungsctjahrvier-attribute in the database.
 */
public static int getAuszahlungsctjahrvierAttributeSize() {
return 4;
}
	

/**
 * Sets the property 'auszahlungsctjahrvier'.
 *
 * @param auszahlungsctjahrvier the payout for the fourth year after starting the matching round.
 */
public void setAuszahlungsctjahrvier(int auszahlungsctjahrvier) {
// Bound with setInt at position 14.
this.auszahlungsctjahrvier = auszahlungsctjahrvier;
}
	

/**
 * Gets the property 'auszahlungsctjahrvier'.
 *
 * @return the appointed day of paiout for the fourth year as an integer data type.
 */
public int getAuszahlungsctjahrvier() {
return this.auszahlungsctjahrvier;
}
	

/**
 * Gets the maximum size of the dreizentermonatslohn-attribute in the database.
 *
 * @return the maximum size of the dreizentermonatslohn-attribute in the database.
 */
public static int getDreizentermonatslohnAttributeSize() {
return 1;
}
	

/**
 * Sets the property 'dreizentermonatslohn'.
 *
 * @param dreizentermonatslohn whether a thirteenth monthly wage is paid.
 */
public void setDreizentermonatslohn(Boolean dreizentermonatslohn) {
// null writes SQL NULL at position 15. After a filiale lookup this value is never null, because
// that path reads it with getBoolean.
this.dreizentermonatslohn = dreizentermonatslohn;
}
	

/**
 * Gets the property 'dreizentermonatslohn'.
 *
 * @return whether a thirteenth monthly wage is paid.
 */
public Boolean getDreizentermonatslohn() {
return this.dreizentermonatslohn;
}
	

/**
 * Gets the maximum size of the vertragsexemplare-attribute in the database.
 *
 * @return the maximum size of the vertragsexemplare-attribute in the database.
 */
public static int getVertragsexemplareAttributeSize() {
return 1;
}
	

/**
 * Sets the property 'vertragsexemplare'.
 *
 * @param vertragsexemplare  the formal amount of the contract-party's couples who signs.
 */
public void setVertragsexemplare(int vertragsexemplare) {
// Starts at 3 in the no-argument constructor and is bound at position 17 of the company-level
// statements.
this.vertragsexemplare = vertragsexemplare;
}
	

/**
 * Gets the property 'vertragsexemplare'.
 *
 * @return the formal amount of the contract-party's couples who signs.
 */
public int getVertragsexemplare() {
return this.vertragsexemplare;
}
	

/**
 * Gets the maximum size of the lastchange-attribute in the database.
 *
 * @return the maximum size of the lastchange-attribute in the database.
 */
public static int getLastchangeAttributeSize() {
return 19;
}
	

/**
 * Sets the property 'lastchange'.
 *
 * @param lastchange a year, month, day, hour and second timestamp.
 */
public void setLastchange(String lastchange) {
// Only set from query results in this class; the insert and update statements do not include this
// column.
this.lastchange = lastchange;
}
	

/**
 * Gets the property 'lastchange'.
 *
 * @return a year, month, day, hour and second timestamp.
 */
public String getLastchange() {
return this.lastchange;
}
	

/**
 * Gets the maximum size of the deleted-attribute in the database.
 *
 * @return the maximum size of the deleted-attribute in the database.
 */
public static int getDeletedAttributeSize() {
return 1;
}
	

/**
 * Sets the property 'deleted'.
 *
 * @param deleted the deleted flag, "0" means a not deleted dataset.
 */
public void setDeleted(String deleted) {
// Only filled from query results. Deletion goes through the DELETE_FLAG statement, which writes 1
// in the table rather than going through this field.
this.deleted = deleted;
}
	

/**
 * Gets the property 'deleted'.
 *
 * @return a char - because "0" means a not deleted dataset.
 */
public String getDeleted() {
return this.deleted;
}

/**
 * Sets the response for this AbstractXSOS object.
 *
 * @param rs the result-set which comes back from the database in XSOS format.
 * @throws DaldaDexException
 * @throws Exception
 */
public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
// Empties the result list before reading, so rows from an earlier call never mix with the new
// ones.
getObjects().removeAllElements();
try{
	// The filiale lookup selects fewer columns, so its rows are built with the no-argument
	// constructor and setters. Fields absent from that query keep defaults such as id "-1" and
	// vertragsexemplare 3.
	if (flag == GET_VERTRAGSDATEN_FILIALE_BY_ID_FILIALE) {
		while(rs.next()){
        Vertragsdaten vertragsdaten = new Vertragsdaten();
				// getInt turns a NULL idfiliale into 0.
				vertragsdaten.setIdfiliale(rs.getInt("idfiliale"));
				vertragsdaten.setReisespesen(rs.getBoolean("reisespesen"));
				vertragsdaten.setVerpflegung(rs.getBoolean("verpflegung"));
				vertragsdaten.setUnterkunft(rs.getBoolean("unterkunft"));
				vertragsdaten.setSchulmaterial(rs.getBoolean("schulmaterial"));
				vertragsdaten.setBerufsfachschule(rs.getString("berufsfachschule"));
				vertragsdaten.setUnterrichtssprache(rs.getString("unterrichtssprache"));
				// getObject keeps a NULL wage as null, while the payout columns, read through
				// getInt, become 0 when NULL.
				vertragsdaten.setLohnbildungsjahreins((Double) rs.getObject("lohnbildungsjahreins"));
				vertragsdaten.setAuszahlungsctjahreins(rs.getInt("auszahlungsctjahreins"));
				vertragsdaten.setLohnbildungsjahrzwei((Double) rs.getObject("lohnbildungsjahrzwei"));
				vertragsdaten.setAuszahlungsctjahrzwei(rs.getInt("auszahlungsctjahrzwei"));
				vertragsdaten.setLohnbildungsjahrdrei((Double) rs.getObject("lohnbildungsjahrdrei"));
				vertragsdaten.setAuszahlungsctjahrdrei(rs.getInt("auszahlungsctjahrdrei"));
				vertragsdaten.setLohnbildungsjahrvier((Double) rs.getObject("lohnbildungsjahrvier"));
				vertragsdaten.setAuszahlungsctjahrvier(rs.getInt("auszahlungsctjahrvier"));
				// getBoolean maps NULL to false here, unlike the getObject read in the other
				// branch.
				vertragsdaten.setDreizentermonatslohn(rs.getBoolean("dreizentermonatslohn"));
				vertragsdaten.setLastchange(rs.getString("lastchange"));
				vertragsdaten.setDeleted(rs.getString("deleted"));
          	vecXSOS.add(vertragsdaten);
			}

			// With exactly one row, its values are copied into this object and the list field is
			// set to null. With several rows the list keeps them, and this object's own fields
			// stay untouched. An empty result does not clear the id in this branch.
			if(vecXSOS.size() == 1){
				Vertragsdaten tempVertragsdaten = vecXSOS.get(0);
			// Only the columns of the filiale query are copied, so id, idcompany and the
			// company-level group of this object keep their previous values.
			idfiliale = tempVertragsdaten.getIdfiliale();
   reisespesen = tempVertragsdaten.getReisespesen();
   verpflegung = tempVertragsdaten.getVerpflegung();
   unterkunft = tempVertragsdaten.getUnterkunft();
   schulmaterial = tempVertragsdaten.getSchulmaterial();
	berufsfachschule = tempVertragsdaten.getBerufsfachschule();
   unterrichtssprache = tempVertragsdaten.getUnterrichtssprache();
   lohnbildungsjahreins= tempVertragsdaten.getLohnbildungsjahreins();
	auszahlungsctjahreins= tempVertragsdaten.getAuszahlungsctjahreins();
	lohnbildungsjahrzwei= tempVertragsdaten.getLohnbildungsjahrzwei();
	auszahlungsctjahrzwei= tempVertragsdaten.getAuszahlungsctjahrzwei();
	lohnbildungsjahrdrei=tempVertragsdaten.getLohnbildungsjahrdrei();
	auszahlungsctjahrdrei=tempVertragsdaten.getAuszahlungsctjahrdrei();
	lohnbildungsjahrvier=tempVertragsdaten.getLohnbildungsjahrvier();
	auszahlungsctjahrvier=tempVertragsdaten.getAuszahlungsctjahrvier();
	dreizentermonatslohn=tempVertragsdaten.getDreizentermonatslohn();
			lastchange = tempVertragsdaten.getLastchange();
   deleted = tempVertragsdaten.getDeleted();
			vecXSOS = null;
		}
	}
	else {
		// Records whether any row arrived, so an empty result can clear the id below.
		boolean dataNotFound = true;
	while (rs.next()){
         // The id is read as a String, matching the String id that the constructor passes to the
         // superclass.
         String vertragsdatenid = rs.getString("vertragsdatenid");
			int vertragsdatenIdcompany = rs.getInt("idcompany");
			int vertragsdatenIdfiliale = rs.getInt("idfiliale");
        	// Nullable columns go through getObject with a cast, so NULL stays null. Primitive
        	// columns use getInt or getBoolean and read NULL as 0 or false.
        	Integer vertragsdatenAnzahlfachleute = (Integer) rs.getObject("anzahlfachleute");
			int vertragsdatenStellenprozent = rs.getInt("stellenprozent");
			int vertragsdatenProbezeitlaenge = rs.getInt("probezeitlaenge");
			String vertragsdatenAusbildungsort = rs.getString("ausbildungsort");
			boolean vertragsdatenVerbund = rs.getBoolean("verbund");
			boolean vertragsdatenReisespesen = rs.getBoolean("reisespesen");
			boolean vertragsdatenVerpflegung = rs.getBoolean("verpflegung");
			boolean vertragsdatenUnterkunft = rs.getBoolean("unterkunft");
			boolean vertragsdatenSchulmaterial = rs.getBoolean("schulmaterial");
			Double vertragsdatenStundenprowoche=(Double) rs.getObject("stundenprowoche");
			Double vertragsdatenArbeitstageprowoche= (Double)rs.getObject("arbeitstageprowoche");
			Double vertragsdatenFerienimjahreins= (Double)rs.getObject("ferienimjahreins");
			Double vertragsdatenFerienimjahrzwei= (Double)rs.getObject("ferienimjahrzwei");
			Double vertragsdatenFerienimjahrdrei= (Double)rs.getObject("ferienimjahrdrei");
			Double vertragsdatenFerienimjahrvier= (Double)rs.getObject("ferienimjahrvier");
			int vertragsdatenAnteilbetriebnbu = rs.getInt("anteilbetriebnbu");
			int vertragsdatenAnteillernendernbu = rs.getInt("anteillernendernbu");
			int vertragsdatenAnteilbetriebktg = rs.getInt("anteilbetriebktg");
			int vertragsdatenAnteillernenderktg = rs.getInt("anteillernenderktg");
			boolean vertragsdatenKrankentaggeld = rs.getBoolean("krankentaggeld");
			String vertragsdatenBerufsfachschule = rs.getString("berufsfachschule");
			String vertragsdatenUnterrichtssprache = rs.getString("unterrichtssprache");
			Double vertragsdatenLohnbildungsjahreins = (Double)rs.getObject("lohnbildungsjahreins");
			int vertragsdatenAuszahlungsctjahreins = rs.getInt("auszahlungsctjahreins");
			Double vertragsdatenLohnbildungsjahrzwei = (Double)rs.getObject("lohnbildungsjahrzwei");
			int vertragsdatenAuszahlungsctjahrzwei = rs.getInt("auszahlungsctjahrzwei");
			Double vertragsdatenLohnbildungsjahrdrei = (Double)rs.getObject("lohnbildungsjahrdrei");
			int vertragsdatenAuszahlungsctjahrdrei = rs.getInt("auszahlungsctjahrdrei");
			Double vertragsdatenLohnbildungsjahrvier= (Double)rs.getObject("lohnbildungsjahrvier");
			int vertragsdatenAuszahlungsctjahrvier = rs.getInt("auszahlungsctjahrvier");
			Boolean vertragsdatenDreizentermonatslohn =(Boolean) rs.getObject("dreizentermonatslohn");
			int vertragsdatenVertragsexemplare = rs.getInt("vertragsexemplare");
			String vertragsdatenLastchange = rs.getString("lastchange");
			String vertragsdatenDeleted = rs.getString("deleted");
			// The arguments follow the constructor's positional order, which is also the SELECT
			// order. Swapping two arguments of the same type, such as two Doubles, would still
			// compile but mix up the values.
			vecXSOS.add(new Vertragsdaten(vertragsdatenid, vertragsdatenIdcompany, vertragsdatenIdfiliale, vertragsdatenAnzahlfachleute, vertragsdatenStellenprozent,vertragsdatenProbezeitlaenge, vertragsdatenAusbildungsort, vertragsdatenVerbund, vertragsdatenReisespesen,vertragsdatenVerpflegung, vertragsdatenUnterkunft,vertragsdatenSchulmaterial,vertragsdatenStundenprowoche,vertragsdatenArbeitstageprowoche, vertragsdatenFerienimjahreins,vertragsdatenFerienimjahrzwei,vertragsdatenFerienimjahrdrei,vertragsdatenFerienimjahrvier,vertragsdatenAnteilbetriebnbu,vertragsdatenAnteillernendernbu,vertragsdatenAnteilbetriebktg,vertragsdatenAnteillernenderktg,vertragsdatenKrankentaggeld, vertragsdatenBerufsfachschule,vertragsdatenUnterrichtssprache,vertragsdatenLohnbildungsjahreins,vertragsdatenAuszahlungsctjahreins,vertragsdatenLohnbildungsjahrzwei, vertragsdatenAuszahlungsctjahrzwei, vertragsdatenLohnbildungsjahrdrei,vertragsdatenAuszahlungsctjahrdrei,vertragsdatenLohnbildungsjahrvier,vertragsdatenAuszahlungsctjahrvier, vertragsdatenDreizentermonatslohn,vertragsdatenVertragsexemplare,vertragsdatenLastchange,vertragsdatenDeleted ));
				dataNotFound = false;
			}
				// When no row came back, for example an unknown id, a soft-deleted row or a
				// company without a company-level row, the id is set to null.
				if(dataNotFound) super.setID(null);
			// A single row is copied field by field into this object, id included, and the list
			// field is set to null. With two or more rows, the list keeps them all and the fields
			// keep their previous values.
			if(vecXSOS.size() == 1){
				Vertragsdaten tempVertragsdaten = vecXSOS.get(0);
			id = tempVertragsdaten.getID();
			idcompany = tempVertragsdaten.getIdcompany();
			idfiliale = tempVertragsdaten.getIdfiliale();
			anzahlfachleute = tempVertragsdaten.getAnzahlfachleute();
			stellenprozent = tempVertragsdaten.getStellenprozent();
			probezeitlaenge = tempVertragsdaten.getProbezeitlaenge();
			ausbildungsort = tempVertragsdaten.getAusbildungsort();
			verbund = tempVertragsdaten.getVerbund();
			reisespesen = tempVertragsdaten.getReisespesen();
			verpflegung = tempVertragsdaten.getVerpflegung();
			unterkunft = tempVertragsdaten.getUnterkunft();
			schulmaterial = tempVertragsdaten.getSchulmaterial();
			stundenprowoche=tempVertragsdaten.getStundenprowoche();
			arbeitstageprowoche= tempVertragsdaten.getArbeitstageprowoche();
			ferienimjahreins= tempVertragsdaten.getFerienimjahreins();
			ferienimjahrzwei=tempVertragsdaten.getFerienimjahrzwei();
			ferienimjahrdrei=tempVertragsdaten.getFerienimjahrdrei();
			ferienimjahrvier= tempVertragsdaten.getFerienimjahrvier();
			anteilbetriebnbu=tempVertragsdaten.getAnteilbetriebnbu();
			anteillernendernbu=tempVertragsdaten.getAnteillernendernbu();
			anteilbetriebktg=tempVertragsdaten.getAnteilbetriebktg();
			anteillernenderktg = tempVertragsdaten.getAnteillernenderktg();
			krankentaggeld=tempVertragsdaten.getKrankentaggeld();
			berufsfachschule= tempVertragsdaten.getBerufsfachschule();
			unterrichtssprache= tempVertragsdaten.getUnterrichtssprache();
			lohnbildungsjahreins= tempVertragsdaten.getLohnbildungsjahreins();
			auszahlungsctjahreins= tempVertragsdaten.getAuszahlungsctjahreins();
			lohnbildungsjahrzwei= tempVertragsdaten.getLohnbildungsjahrzwei();
			auszahlungsctjahrzwei= tempVertragsdaten.getAuszahlungsctjahrzwei();
			lohnbildungsjahrdrei=tempVertragsdaten.getLohnbildungsjahrdrei();
			auszahlungsctjahrdrei=tempVertragsdaten.getAuszahlungsctjahrdrei();
			lohnbildungsjahrvier=tempVertragsdaten.getLohnbildungsjahrvier();
			auszahlungsctjahrvier=tempVertragsdaten.getAuszahlungsctjahrvier();
			dreizentermonatslohn=tempVertragsdaten.getDreizentermonatslohn();
			vertragsexemplare = tempVertragsdaten.getVertragsexemplare();
			lastchange = tempVertragsdaten.getLastchange();
			deleted = tempVertragsdaten.getDeleted();
			vecXSOS = null;
			}
		}
	}
	catch (Exception exc) {
		// Any exception, including a failed cast or an SQLException, is printed to standard output
		// and not rethrown. The list then holds only the rows read before the failure.
		System.out.println("Fehler Vertragsdaten.setResponse(): " + this.getClass().getName() + ": " + exc.toString());
	}
}

/**
 * Determines whether this AbstractXSOS object is equals to the specified object.
 *
 * @param obj the <code>AbstractXSOS</code> object to compare this <code>AbstractXSOS</code> object against.
 * @return <code>true</code> if the <code>AbstractXSOS</code> are equal; <code>false</code> otherwise.
 */
public boolean equals(Object obj) {
// Objects of any XSOS type are compared by their ID strings, after a cast to Vertragsdaten;
// everything else falls back to the superclass comparison.
if (obj instanceof XSOS)
	return this.getID().equals(((Vertragsdaten)obj).getID());
else
	return super.equals(obj);
}
	

/**
 * Returns the id and the job percentage of this Vertragsdaten object.
 *
 * @return the id and the job percentage of this Vertragsdaten object.
 */
public String toString() {
// For example, id "12" with stellenprozent 80 gives "12 - 80".
return this.getID() + " - " + this.getStellenprozent();
}


/**
 * Returns the person-id.
 *
 * @return the id from a person
 */
public int getIdPerson() {
    return idPerson;
}


/**
  * Sets the person-id.
  *
  * @param idPerson the id of a person.
  */
public void setIdPerson(int idPerson) {
    this.idPerson = idPerson;
}
	
}
