/*
 * Maps rows of the apprentice table and its joined person, fachrichtung, lehrberuf, phone and
 * bildungsbericht data onto Apprentice objects. A caller sets the needed fields first, then calls
 * setFlag, which builds the SQL text for that flag from the current field values and queues it
 * through the base class's addStatement. The PREPARE flags instead go through
 * executePrepareStatements, which writes through JDBC prepared statements and always handles the
 * linked person as well as the apprentice row. setResponse reads the result set for the current
 * flag into vecXSOS. When exactly one row comes back, it copies that row into this object and sets
 * vecXSOS to null.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.tableDefinition.AbstractXSOSTableDefinition;
import ch.daldadex.together.xsos.tableDefinition.AccountTableDefinition;
import ch.daldadex.together.xsos.tableDefinition.ApprenticeTableDefinition;
import ch.daldadex.together.interfaces.CodeTable;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * One instance is either a single apprentice row or a query carrier whose results land in vecXSOS;
 * the flag set on it decides which SQL is built and how the answer is read back.
 */
public class Apprentice extends AbstractXSOS<Apprentice> implements
		AbstractXSOSTableDefinition, ApprenticeTableDefinition,
		AccountTableDefinition {

	/** Holt alle Lernenden Informationen. SQL-Statement mit WHERE für idAccount. */
	public static final int GET_BY_ACCOUNT_FLAG = 7;
	/** Löscht die Apprentice und die Phone Nummer. */
	public static final int DELETE_CASCADE_ONLY_PHONE_AND_APPRENTICE_FLAG = 100;
	/**
	 * Holt den Apprentice mit den Personendaten. Muss die idperson in der
	 * Variable idperson des Apprentice-Objekts gesetzt sein.
	 **/
	public static final int GET_APPRENTICE_WITH_PERSON_BY_PERSON_ID = 31;
	/**
	 * Holt Daten der Person (Vorname, Nachname) von allen Personen welche einen
	 * Apprentice haben (sind).
	 **/
	public static final int GET_ALL_PERSONS_WITH_APPRENTICE_OBJECTS_IF_THERE_ARE_ANY = 32;
	/**
	 * Holt alle Apprentice + Fachrichtung + Lehrberuf und Personendaten der
	 * Person welche die entsprechenden Relationen zur Apprentice haben.
	 **/
	public static final int GET_APPRENTICE_WITH_PERSON_SORTED_FOR_COMBOBOX = 33;
	/**Holt ein sortiertes Array mit den aktuellen Lernenden. Der Apprentice mit der gesetzten ID wird in jedem Fall auch zurückgegeben*/
	public static final int GET_LERNENDE_INCLUDE_PRESELECTED_SORTED = 34;
	/**Holt alle Lernenden inkl. Lehrberuf und Fachrichtung*/
	public static final int GET_LERNENDE_INCLUDE_PRESELECTED_FOR_BILDUNGSBERICHT_SORTED = 35;
	/**Holt alle Lernenden*/
	public static final int GET_LERNENDE_AJ_ALLE_LERNENDEN = 40;
	/**Holt alle Lernenden der gleichen Gruppen wie die aktuelle Person*/
	public static final int GET_LERNENDE_AJ_ALLE_MEINE_LERNENDEN = 41;
	/**Holt alle Lernenden einer Gruppe. Die Gruppen-ID wird in idperson übergeben.*/
	public static final int GET_LERNENDE_AJ_LERNENDE_BY_GROUP = 42;
	/**Holt Apprentice Object mit ein paar Personenattributen für das AJ-Modul*/
	public static final int GET_APPRENTICE_FOR_AJ_MODUL = 43;
	public static final int GET_LERNENDE_BY_GROUP = 44;
	/**Holt alle Daten für den Bildungsbericht der Apprentices in apprentices*/
	public static final int GET_APPRENTICE_WITH_PERSON_BILDUNGSBERICHT = 45; 
	/**Holt Apprentice by ID*/
	public static final int GET_APPRENTICE_BY_ID = 46;
	/**Holt Lernenden für das Vertragsmodul*/
	public static final int GET_APPRENTICE_DETAILS_FOR_VERTRAGSMODUL = 47;
	/** Holt den Apprentice mit den relevanten Datem für die Anzeige in der Übersicht der Lernenden */
	public static final int GET_APPRENTICE_WITH_PERSON_PHONE_AND_LEHRBERUF = 48;

	/**
	 * Must be non-null before executePrepareStatements runs with a PREPARE flag, because both
	 * paths call methods on it without a check.
	 */
	private Person person;
	/**
	 * Read only on the PREPARE_NEW path where a new person is inserted; null skips that step
	 * entirely.
	 */
	private Vector<DaldaDexModulEinstellungWert> daldaDexModulEinstellungWerte;
	private Fachrichtung fachrichtung;
	/**
	 * Used only inside the account subselects of GET_BY_ACCOUNT_FLAG and
	 * GET_APPRENTICE_FOR_AJ_MODUL; it stays 0 unless setIdAccounts is called before setFlag.
	 */
	private int idAccount;
	/**
	 * Besides the person link, several flags read it as a filter value, and
	 * GET_LERNENDE_AJ_LERNENDE_BY_GROUP reads it as the group ID.
	 */
	private int idperson;
	/**
	 * Kept as text and written into SQL as a quoted literal or a bound string, so no date check
	 * happens here.
	 */
	private String vertragsstart;
	private String vertragsende;
	/**
	 * Holds -1 from the default constructor and 0 from the String-id constructors, since those
	 * never assign it.
	 */
	private int fachrichtungid;
	/**
	 * Filled only by setResponse branches that read apprentice.deleted, where any value above 0
	 * counts as true.
	 */
	private boolean deleted;
	/**
	 * Starts at CodeTable.BBSTATUS_NONE and is changed only through its setter; no SQL in this
	 * class reads or writes it.
	 */
	private int bildungsberichtStatus = CodeTable.BBSTATUS_NONE;
	/**
	 * Still written by UPDATE_FLAG, NEW_FLAG and the PREPARE_UPDATE statement, and read by
	 * GET_APPRENTICE_WITH_PERSON_PHONE_AND_LEHRBERUF.
	 */
	@Deprecated
	private int ausbildungsct;
	/**Semester in dem sich der Lernende gerade befindet. 1 - 8*/
	private int semester;
	/** Vector von Apprentice Objekten*/
	private Vector<Apprentice> apprentices;
	/** Enthält die Informationen des Bildungsberichts des aktuellen Semesters. */
	private Bildungsbericht bildungsbericht;

	/**
	 * Standard Konstruktor Aufruf des Superkonstruktors mit deren Parametern.
	 */
	public Apprentice() {
		// Gives the markers idperson -1, empty contract dates, ausbildungsct -1 and fachrichtungid
		// -1, with id "-1" from the chained constructor.
		this(-1, "", "", -1, -1);
	}

	/**
	 * Konstruktor mit den Standard Parameter(Daten).
	 * 
	 * @param idperson
	 * @param vertragsstart
	 * @param vertragsende
	 * @param ausbildungsct
	 * @param fachrichtungid
	 */
	public Apprentice(int idperson, String vertragsstart, String vertragsende,
			int ausbildungsct, int fachrichtungid) {
		// The ID starts as the text "-1", and the table name passed here becomes tableName, which
		// GET_FLAG and the prepared insert use.
		super("-1", "apprentice");
		this.idperson = idperson;
		this.vertragsstart = vertragsstart;
		this.vertragsende = vertragsende;
		this.ausbildungsct = ausbildungsct;
		this.fachrichtungid = fachrichtungid;
	}

	/**
	 * Konstruktor mit den Standard Parameter(Daten).
	 * 
	 * @param id
	 * @param idperson
	 * @param vertragsstart
	 * @param ausbildungsct
	 */
	public Apprentice(String id, int idperson, String vertragsstart,
			int ausbildungsct) {
		// Leaves vertragsende null and fachrichtungid at 0; an UPDATE_FLAG statement built right
		// after would therefore write idfachrichtung = 0.
		super(id, "apprentice");
		this.idperson = idperson;
		this.vertragsstart = vertragsstart;
		this.ausbildungsct = ausbildungsct;
	}

	/**
	 * Konstruktor mit den Standard Parameter(Daten).
	 * 
	 * @param id
	 * @param idperson
	 * @param vertragsstart
	 * @param ausbildungsct
	 * @param semester
	 */
	public Apprentice(String id, int idperson, String vertragsstart,
			int ausbildungsct, int semester) {
		// Same as the four-argument form plus semester, which the bildungsbericht query uses when
		// this object sits in another apprentice's list.
		super(id, "apprentice");
		this.idperson = idperson;
		this.vertragsstart = vertragsstart;
		this.ausbildungsct = ausbildungsct;
		this.semester = semester;
	}

	/**
	 * Each branch reads the fields as they are at call time, so id, idperson, idAccount or
	 * apprentices must be set before this call, not after.
	 */
	@Override
	public void setFlag(int flag) {
		// The base class records the flag first; getFlag in executePrepareStatements and
		// setResponse later depends on that value.
		super.setFlag(flag);
		// One buffer is shared by all builder branches; only the branch that matches appends to
		// it, and flags with no branch queue no statement.
		StringBuffer sqlStatement = new StringBuffer();
		// The subselect turns the account into its idperson. With idAccount left at 0 the
		// subselect looks for accountid 0.
		if (flag == GET_BY_ACCOUNT_FLAG) {
			String getByAccountStatement = "SELECT apprentice.apprenticeid, apprentice.idperson, "
					+ "apprentice.vertragsstart, apprentice.vertragsende, apprentice.idfachrichtung,"
					+ "person.personid, person.vorname, "
					+ "person.middlename,"
					+ " person.nachname, person.idort, person.strasse, person.email, person.gender, "
					+ "person.idheimatort, person.idheimatland, "
					+ "person.konfession, person.ahvnummer, "
					+ "person.geburtsdatum, person.kleidergroesse, "
					+ "person.comment, person.bankname, "
					+ "person.iban, person.meldenummerunfallversicherung, "
					+ "person.bms, person.pensum, person.lastchange, person.deleted, person.idmotherlanguage, "
					+ "person.namegesvertreter, person.nachnamegesvertreter, person.telefongesvertreter, person.emailgesvertreter, person.anredeformgesvertreter, "
					+ "person.namegesvertreterin, person.nachnamegesvertreterin, person.telefongesvertreterin, person.emailgesvertreterin, person.anredeformgesvertreterin, "
					+ "person.idcompany, person.idfiliale, person.niederlassungCT, person.hatarbeitsvertrag, person.arbeitsvertragnummer, "
					+ "person.lastchange, person.deleted "
					+ "FROM apprentice INNER JOIN person ON personid = idperson where idperson = (SELECT idperson FROM account "
					+ "WHERE accountid = " + idAccount + ")" + ";";
			// Read back by the final else branch of setResponse, which builds a Person from
			// vorname, nachname, idort, strasse and email.
			super.addStatement(getByAccountStatement, true);
		} else if (flag == GET_LERNENDE_INCLUDE_PRESELECTED_SORTED) {
			sqlStatement.append("SELECT ");
			sqlStatement.append("apprenticeid");
			sqlStatement.append(", ");
			sqlStatement.append("apprentice.deleted");
			sqlStatement.append(", ");
			sqlStatement.append("person.personid");
			sqlStatement.append(", ");
			sqlStatement.append("person.vorname");
			sqlStatement.append(", ");
			sqlStatement.append("person.nachname");
			sqlStatement.append(", ");
			sqlStatement.append("person.personfotoklein");
			sqlStatement.append(", ");
			sqlStatement.append("person.gender");
			sqlStatement.append(", ");
			sqlStatement.append("person.idcompany");
			sqlStatement.append(", ");
			sqlStatement.append("person.idfiliale");
			sqlStatement.append(", ");
			sqlStatement.append("apprentice.idfachrichtung");
			sqlStatement.append(", ");
			sqlStatement.append("person.deleted");
			sqlStatement.append(" FROM ");
			sqlStatement.append("apprentice");
			sqlStatement.append(" LEFT JOIN ");
			sqlStatement.append("person");
			sqlStatement.append(" ON ");
			sqlStatement.append("apprentice.idperson");
			sqlStatement.append(" = ");
			sqlStatement.append("person.personid");
			sqlStatement.append(" WHERE ");
			// The parentheses keep the three active checks together so the OR on the ID stands
			// alone; without them AND/OR precedence would change which rows match.
			sqlStatement.append("(person.deleted <> 1");
			sqlStatement.append(" AND ");
			sqlStatement.append("person.hatarbeitsvertrag = 1");
			sqlStatement.append(" AND ");
			sqlStatement.append("apprentice.deleted <> 1)");
			sqlStatement.append(" OR ");
			// The ID goes in as raw text; with the default "-1" the OR part matches no
			// apprenticeid, and a null id gives "= null", which is never true in SQL.
			sqlStatement.append("apprentice.apprenticeid = " + id);
			sqlStatement.append(" ORDER BY ");
			sqlStatement.append("person.vorname ASC");
			sqlStatement.append(", ");
			sqlStatement.append("person.nachname ASC");
			sqlStatement.append(";");

			super.addStatement(sqlStatement.toString(), true);
		} else if (flag == GET_LERNENDE_INCLUDE_PRESELECTED_FOR_BILDUNGSBERICHT_SORTED) {
			sqlStatement.append("SELECT ");
			sqlStatement.append("apprenticeid");
			sqlStatement.append(", ");
			sqlStatement.append("vertragsstart");
			sqlStatement.append(", ");
			sqlStatement.append("vertragsende");
			sqlStatement.append(", ");
			sqlStatement.append("apprentice.deleted");
			sqlStatement.append(", ");
			sqlStatement.append("person.personid");
			sqlStatement.append(", ");
			sqlStatement.append("person.vorname");
			sqlStatement.append(", ");
			sqlStatement.append("person.nachname");
			sqlStatement.append(", ");
			sqlStatement.append("person.personfotoklein");
			sqlStatement.append(", ");
			sqlStatement.append("person.gender");
			sqlStatement.append(", ");
			sqlStatement.append("person.idcompany");
			sqlStatement.append(", ");
			sqlStatement.append("person.idfiliale");
			sqlStatement.append(", ");
			sqlStatement.append("person.deleted");
			sqlStatement.append(", ");
			sqlStatement.append("fachrichtung.fachrichtungid");
			sqlStatement.append(", ");
			sqlStatement.append("fachrichtung.name");
			sqlStatement.append(", ");
			sqlStatement.append("lehrberuf.lehrberufid");
			sqlStatement.append(", ");
			sqlStatement.append("lehrberuf.name");
			sqlStatement.append(" FROM ");
			sqlStatement.append("apprentice");
			sqlStatement.append(" LEFT JOIN ");
			sqlStatement.append("person");
			sqlStatement.append(" ON ");
			sqlStatement.append("apprentice.idperson");
			sqlStatement.append(" = ");
			sqlStatement.append("person.personid");
			sqlStatement
					.append(" LEFT JOIN fachrichtung ON fachrichtung.fachrichtungid = apprentice.idfachrichtung");
			sqlStatement
					.append(" LEFT JOIN lehrberuf ON lehrberuf.lehrberufid = fachrichtung.idlehrberuf");
			sqlStatement.append(" WHERE ");
			sqlStatement.append("(person.deleted <> 1");
			sqlStatement.append(" AND ");
			sqlStatement.append("person.hatarbeitsvertrag = 1");
			sqlStatement.append(" AND ");
			sqlStatement.append("apprentice.deleted <> 1)");
			sqlStatement.append(" OR ");
			sqlStatement.append("apprentice.apprenticeid = " + id);
			sqlStatement.append(" ORDER BY ");
			sqlStatement.append("person.vorname ASC");
			sqlStatement.append(", ");
			sqlStatement.append("person.nachname ASC");
			sqlStatement.append(";");

			super.addStatement(sqlStatement.toString(), true);

		} else if (flag == GET_APPRENTICE_BY_ID) {
			sqlStatement.append("SELECT ");
			sqlStatement.append("apprentice.apprenticeid");
			sqlStatement.append(", ");
			sqlStatement.append("apprentice.idperson");
			sqlStatement.append(", ");
			sqlStatement.append("apprentice.vertragsstart");
			sqlStatement.append(", ");
			sqlStatement.append("apprentice.vertragsende");
			sqlStatement.append(", ");
			sqlStatement.append("apprentice.idfachrichtung");
			sqlStatement.append(" FROM ");
			sqlStatement.append("apprentice");
			sqlStatement.append(" WHERE ");
			sqlStatement.append("apprenticeid");
			sqlStatement.append(" = ");
			sqlStatement.append(getID());
			sqlStatement.append(";");
			
			super.addStatement(sqlStatement.toString(), true);
		} else if (flag == GET_APPRENTICE_WITH_PERSON_SORTED_FOR_COMBOBOX) {
			sqlStatement.append("SELECT ");
			sqlStatement.append("apprenticeid");
			sqlStatement.append(", ");
			sqlStatement.append("vertragsstart");
			sqlStatement.append(", ");
			sqlStatement.append("vertragsende");
			sqlStatement.append(", ");
			sqlStatement.append("personid");
			sqlStatement.append(", ");
			sqlStatement.append("vorname");
			sqlStatement.append(", ");
			sqlStatement.append("middlename");
			sqlStatement.append(", ");
			sqlStatement.append("nachname");
			sqlStatement.append(", ");
			sqlStatement
					.append("fachrichtung.fachrichtungid, fachrichtung.name, fachrichtung.multicheckxmlkey, fachrichtung.multicheckunitid, "
							+ "fachrichtung.anzahllehrjahre, fachrichtung.active, fachrichtung.bms, fachrichtung.efz, "
							+ "fachrichtung.comment, fachrichtung.idlehrberuf, fachrichtung.lastchange, fachrichtung.deleted");
			sqlStatement.append(", ");
			sqlStatement
					.append("lehrberuf.lehrberufid, lehrberuf.name, lehrberuf.durationyears, lehrberuf.lehrberuftypct, "
							+ "lehrberuf.wayup, lehrberuf.multicheckxmlkey, lehrberuf.multicheckunitid, "
							+ "lehrberuf.lehrberufid, lehrberuf.comment");
			sqlStatement.append(" FROM ");
			sqlStatement.append("apprentice");
			sqlStatement
					.append(" JOIN fachrichtung ON fachrichtungid = idfachrichtung");
			sqlStatement
					.append(" JOIN lehrberuf ON lehrberufid = idlehrberuf");
			sqlStatement.append(" JOIN person ON personid = idperson");
			sqlStatement.append(" WHERE ");
			// Both the apprentice and its person must be undeleted; rows are sorted by first name
			// only.
			sqlStatement.append("apprentice.deleted<> 1 ");
			sqlStatement.append(" AND person.deleted<> 1 ");
			sqlStatement.append(" ORDER BY ");
			sqlStatement.append("person.vorname ASC");
			sqlStatement.append(";");

			super.addStatement(sqlStatement.toString(), true);
		} else if (flag == GET_APPRENTICE_WITH_PERSON_BY_PERSON_ID) {
			sqlStatement
					.append("SELECT "
							+ "apprentice.apprenticeid, apprentice.idperson, apprentice.vertragsstart, "
							+ "apprentice.vertragsende, apprentice.idfachrichtung");
			sqlStatement.append(", ");
			sqlStatement
					.append("fachrichtung.fachrichtungid, fachrichtung.name, fachrichtung.multicheckxmlkey, fachrichtung.multicheckunitid, fachrichtung.anzahllehrjahre, fachrichtung.active, fachrichtung.bms, fachrichtung.efz, "
							+ "fachrichtung.comment, fachrichtung.idlehrberuf, fachrichtung.lastchange, fachrichtung.deleted");
			sqlStatement.append(", ");
			sqlStatement
					.append("lehrberuf.lehrberufid, lehrberuf.name, lehrberuf.durationyears, lehrberuf.lehrberuftypct, lehrberuf.wayup, lehrberuf.multicheckxmlkey, lehrberuf.multicheckunitid, lehrberuf.lehrberufid, lehrberuf.comment");
			sqlStatement.append(", ");
			sqlStatement
					.append("person.personid, person.vorname, person.middlename, person.nachname, person.idort, person.strasse, person.email, person.personfoto, person.personfotoklein, person.gender, person.idheimatort, person.idheimatland, "
							+ "person.konfession, person.ahvnummer, person.geburtsdatum, person.kleidergroesse, person.comment, person.bankname, "
							+ "person.iban, person.meldenummerunfallversicherung, person.bms, person.pensum, person.lastchange, person.deleted, person.idmotherlanguage, "
							+ "person.namegesvertreter, person.nachnamegesvertreter, person.telefongesvertreter, person.emailgesvertreter, person.anredeformgesvertreter, "
							+ "person.namegesvertreterin, person.nachnamegesvertreterin, person.telefongesvertreterin, person.emailgesvertreterin, person.anredeformgesvertreterin, "
							+ "person.idcompany, person.idfiliale, person.niederlassungCT, person.hatarbeitsvertrag, person.arbeitsvertragnummer, "
							+ "person.lastchange, person.deleted");
			sqlStatement.append(" FROM ");
			sqlStatement.append("apprentice");
			sqlStatement
					.append(" JOIN fachrichtung ON fachrichtung.fachrichtungid = apprentice.idfachrichtung");
			sqlStatement
					.append(" JOIN lehrberuf ON lehrberuf.lehrberufid = fachrichtung.idlehrberuf");
			// With no apprentice row the apprentice columns come back null, and
			// getApprenticeFromResultSet then leaves that apprentice at its default ID "-1".
			sqlStatement
					.append(" RIGHT JOIN person ON person.personid = apprentice.idperson");
			sqlStatement.append(" WHERE person.personid = " + getIdperson());
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		} else if (flag == GET_ALL_PERSONS_WITH_APPRENTICE_OBJECTS_IF_THERE_ARE_ANY) {
			sqlStatement.append("SELECT ");
			sqlStatement.append("apprenticeid");
			sqlStatement.append(", ");
			sqlStatement.append("personid");
			sqlStatement.append(", ");
			sqlStatement.append("vorname");
			sqlStatement.append(", ");
			sqlStatement.append("middlename");
			sqlStatement.append(", ");
			sqlStatement.append("nachname");
			sqlStatement.append(" FROM ");
			sqlStatement.append("person");
			sqlStatement.append(" LEFT JOIN apprentice ON personid = idperson");
			// The IS NULL test keeps persons with no apprentice row, because the left join gives
			// them a null apprentice.deleted.
			sqlStatement.append(" WHERE (apprentice.deleted<> 1 OR apprentice.deleted IS NULL)");
			sqlStatement.append(" AND person.deleted<> 1 ");
			sqlStatement.append(" ORDER BY person.vorname ASC");
			sqlStatement.append(", ");
			sqlStatement.append("person.nachname ASC");
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		} else if (flag == GET_FLAG) {
			super.addStatement("SELECT * FROM " + tableName + ";",
					true);
		} else if (flag == UPDATE_FLAG) {
			super.addStatement("UPDATE apprentice SET apprenticeid"
					+ " = " + id + ", idperson = " + idperson + ", "
					+ "vertragsstart = '" + escapeSqlString(vertragsstart) + "', "
					+ "vertragsende = '" + escapeSqlString(vertragsende) + "', "
					+ "ausbildungsct = " + ausbildungsct + ", "
					+ "idfachrichtung = " + fachrichtungid + " WHERE "
					+ "apprenticeid = " + getID() + ";", true);
		} else if (flag == DELETE_FLAG) {
			// A soft delete keyed on idperson rather than the apprentice ID, so every apprentice
			// row of that person is marked deleted.
			super.addStatement("UPDATE apprentice SET deleted"
					+ " = 1 where apprentice.idperson = "
					+ idperson + ";", true);
		} else if (flag == DELETE_CASCADE_ONLY_PHONE_AND_APPRENTICE_FLAG) {
			// Queues two soft deletes by idperson, apprentice first, then the person's phones;
			// only the first call passes true as the second argument.
			super.addStatement("UPDATE apprentice SET deleted"
					+ " = 1 where apprentice.idperson = "
					+ idperson + ";", true);
			super.addStatement("UPDATE phone SET deleted = 1 where "
					+ "phone.idperson = " + idperson + ";",
					false);
		} else if (flag == 2) {
			// Flag value 2 selects every apprentice joined to its person without filters, and
			// setResponse tests for the same literal to attach a Person.
			super.addStatement("SELECT apprentice.apprenticeid, apprentice.idperson, "
					+ "apprentice.vertragsstart, apprentice.vertragsende, apprentice.idfachrichtung, "
					+ "person.personid, person.vorname, person.middlename, person.nachname, "
					+ "person.idort, person.strasse, person.email, person.gender, "
					+ "person.idheimatort, person.idheimatland, "
					+ "person.konfession, person.ahvnummer, "
					+ "person.geburtsdatum, person.kleidergroesse, "
					+ "person.comment, person.bankname, "
					+ "person.iban, person.meldenummerunfallversicherung, "
					+ "person.bms, person.pensum, person.lastchange, person.deleted, person.idmotherlanguage, "
					+ "person.namegesvertreter, person.nachnamegesvertreter, person.telefongesvertreter, person.emailgesvertreter, person.anredeformgesvertreter, "
					+ "person.namegesvertreterin, person.nachnamegesvertreterin, person.telefongesvertreterin, person.emailgesvertreterin, person.anredeformgesvertreterin, "
					+ "person.idcompany, person.idfiliale, person.niederlassungCT, person.hatarbeitsvertrag, person.arbeitsvertragnummer, "
					+ "person.lastchange, person.deleted "
					+ "FROM apprentice JOIN person ON personid = idperson;", true);
		} else if (flag == NEW_FLAG) {
			// Every value is placed inside quotes, the integers included, and the apprenticeid
			// column is left out of the insert.
			super.addStatement("INSERT INTO apprentice (idperson"
					+ ", vertragsstart, vertragsende, "
					+ "ausbildungsct, idfachrichtung) VALUES ('"
					+ idperson + "', '" + escapeSqlString(vertragsstart) + "', '" + escapeSqlString(vertragsende)
					+ "', '" + ausbildungsct + "', '" + fachrichtungid + "')"
					+ ";", true);
		} else if (flag == GET_LERNENDE_AJ_ALLE_LERNENDEN) {
			// The inner join keeps only persons that have an apprentice row with deleted = 0, and
			// GROUP BY personid gives one row per person even if it has several such rows.
			sqlStatement.append("SELECT ");
			sqlStatement.append("apprenticeid");
			sqlStatement.append(", ");
			sqlStatement.append("personid");
			sqlStatement.append(", ");
			sqlStatement.append("vorname");
			sqlStatement.append(", ");
			sqlStatement.append("nachname");
			sqlStatement.append(", ");
			sqlStatement.append("personfotoklein");
			sqlStatement.append(", ");
			sqlStatement.append("gender");
			sqlStatement.append(", ");
			sqlStatement.append("idcompany");
			sqlStatement.append(", ");
			sqlStatement.append("idfiliale");
			sqlStatement.append(", ");
			sqlStatement.append("vertragsstart");
			sqlStatement.append(", ");
			sqlStatement.append("vertragsende");
			sqlStatement.append(", ");
			sqlStatement.append("apprentice.deleted");
			sqlStatement.append(", ");
			sqlStatement.append("person.deleted");
			sqlStatement.append(" FROM ");
			sqlStatement.append("person");
			sqlStatement.append(" INNER JOIN ");
			sqlStatement.append("apprentice");
			sqlStatement.append(" ON ");
			sqlStatement.append("idperson");
			sqlStatement.append(" = ");
			sqlStatement.append("personid");
			sqlStatement.append(" WHERE ");
			sqlStatement.append("apprentice.deleted");
			sqlStatement.append(" = 0");
			sqlStatement.append(" GROUP BY ");
			sqlStatement.append("personid");
			sqlStatement.append(" ORDER BY ");
			sqlStatement.append("nachname ASC");
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		} else if (flag == GET_LERNENDE_AJ_ALLE_MEINE_LERNENDEN) {
			// Finds every group that idperson belongs to, then lists the active apprentices who
			// are members of any of those groups.
			sqlStatement.append("SELECT ");
			sqlStatement.append("apprenticeid");
			sqlStatement.append(", ");
			sqlStatement.append("personid");
			sqlStatement.append(", ");
			sqlStatement.append("vorname");
			sqlStatement.append(", ");
			sqlStatement.append("nachname");
			sqlStatement.append(", ");
			sqlStatement.append("personfotoklein");
			sqlStatement.append(", ");
			sqlStatement.append("idcompany");
			sqlStatement.append(", ");
			sqlStatement.append("idfiliale");
			sqlStatement.append(", ");
			sqlStatement.append("gender");
			sqlStatement.append(", ");
			sqlStatement.append("vertragsstart");
			sqlStatement.append(", ");
			sqlStatement.append("vertragsende");
			sqlStatement.append(", ");
			sqlStatement.append("apprentice.deleted");
			sqlStatement.append(", ");
			sqlStatement.append("person.deleted");
			sqlStatement.append(" FROM ");
			sqlStatement.append("person");
			sqlStatement.append(" INNER JOIN ");
			sqlStatement.append("apprentice");
			sqlStatement.append(" ON ");
			sqlStatement.append("idperson");
			sqlStatement.append(" = ");
			sqlStatement.append("personid");
			// Joining gruppenmitglied once per membership would repeat a person who shares several
			// groups; the GROUP BY personid further down folds those repeats.
			sqlStatement.append(" INNER JOIN gruppenmitglied");
			sqlStatement.append(" ON ");
			sqlStatement.append("gruppenmitglied");
			sqlStatement.append(".");
			sqlStatement.append("idperson");
			sqlStatement.append(" = ");
			sqlStatement.append("personid");
			// The gruppe join adds no selected column; it keeps only memberships whose idgruppe
			// matches a gruppe row.
			sqlStatement
					.append(" INNER JOIN ");
			sqlStatement.append("gruppe");
			sqlStatement.append(" ON ");
			sqlStatement.append("gruppeid");
			sqlStatement.append(" = ");
			sqlStatement.append("idgruppe");
			sqlStatement.append(" WHERE ");
			sqlStatement.append("gruppenmitglied");
			sqlStatement.append(".");
			sqlStatement.append("idgruppe");
			sqlStatement
					.append(" IN ( SELECT ");
			sqlStatement.append("gruppenmitglied");
			sqlStatement.append(".");
			sqlStatement.append("idgruppe");
			sqlStatement.append(" FROM ");
			sqlStatement.append("gruppenmitglied");
			sqlStatement.append(" WHERE ");
			sqlStatement.append("gruppenmitglied");
			sqlStatement.append(".");
			sqlStatement.append("idperson");
			sqlStatement.append(" = " + getIdperson());
			sqlStatement.append(") AND ");
			sqlStatement.append("apprentice.deleted");
			sqlStatement.append(" = 0");
			sqlStatement.append(" GROUP BY ");
			sqlStatement.append("personid");
			sqlStatement.append(" ORDER BY ");
			sqlStatement.append("nachname ASC");
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);

		} else if (flag == GET_LERNENDE_AJ_LERNENDE_BY_GROUP) {
			// Here idperson carries a group ID, e.g. setIdperson(12) before setFlag yields WHERE
			// idgruppe = 12.
			sqlStatement.append("SELECT ");
			sqlStatement.append("apprenticeid");
			sqlStatement.append(", ");
			sqlStatement.append("personid");
			sqlStatement.append(", ");
			sqlStatement.append("vorname");
			sqlStatement.append(", ");
			sqlStatement.append("nachname");
			sqlStatement.append(", ");
			sqlStatement.append("personfotoklein");
			sqlStatement.append(", ");
			sqlStatement.append("gender");
			sqlStatement.append(", ");
			sqlStatement.append("idcompany");
			sqlStatement.append(", ");
			sqlStatement.append("idfiliale");
			sqlStatement.append(", ");
			sqlStatement.append("vertragsstart");
			sqlStatement.append(", ");
			sqlStatement.append("vertragsende");
			sqlStatement.append(", ");
			sqlStatement.append("apprentice.deleted");
			sqlStatement.append(", ");
			sqlStatement.append("person.deleted");
			sqlStatement.append(" FROM ");
			sqlStatement.append("person");
			sqlStatement.append(" INNER JOIN ");
			sqlStatement.append("apprentice");
			sqlStatement.append(" ON ");
			sqlStatement.append("idperson");
			sqlStatement.append(" = ");
			sqlStatement.append("personid");
			sqlStatement.append(" INNER JOIN gruppenmitglied");
			sqlStatement.append(" ON ");
			sqlStatement.append("gruppenmitglied");
			sqlStatement.append(".");
			sqlStatement.append("idperson");
			sqlStatement.append(" = ");
			sqlStatement.append("personid");
			sqlStatement.append(" WHERE ");
			sqlStatement.append("idgruppe");
			sqlStatement.append(" = " + getIdperson());
			sqlStatement.append(" AND ");
			sqlStatement.append("apprentice.deleted");
			sqlStatement.append(" = 0");
			sqlStatement.append(" GROUP BY ");
			sqlStatement.append("personid");
			sqlStatement.append(" ORDER BY ");
			sqlStatement.append("nachname ASC");
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);

		} else if (flag == GET_APPRENTICE_FOR_AJ_MODUL) {
			// Looks the person up through account and returns only the apprentice and name columns
			// that the matching setResponse branch reads.
			sqlStatement.append("SELECT ");
			sqlStatement.append("apprenticeid");
			sqlStatement.append(", ");
			sqlStatement.append("idperson");
			sqlStatement.append(", ");
			sqlStatement.append("vorname");
			sqlStatement.append(", ");
			sqlStatement.append("nachname");
			sqlStatement.append(", ");
			sqlStatement.append("vertragsstart");
			sqlStatement.append(", ");
			sqlStatement.append("vertragsende");
			sqlStatement.append(", ");
			sqlStatement.append("apprentice.deleted");
			sqlStatement.append(", ");
			sqlStatement.append("person.deleted");
			sqlStatement.append(" FROM ");
			sqlStatement.append("apprentice");
			sqlStatement.append(" INNER JOIN ");
			sqlStatement.append("person");
			sqlStatement.append(" ON ");
			sqlStatement.append("idperson");
			sqlStatement.append(" = ");
			sqlStatement.append("personid");
			sqlStatement.append(" WHERE ");
			sqlStatement.append("idperson");
			sqlStatement.append(" = ( SELECT ");
			sqlStatement.append("idperson");
			sqlStatement.append(" FROM ");
			sqlStatement.append("account");
			sqlStatement.append(" WHERE ");
			sqlStatement.append("accountid");
			sqlStatement.append(" = ");
			sqlStatement.append(idAccount);
			sqlStatement.append(")");
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		} else if (flag == GET_APPRENTICE_DETAILS_FOR_VERTRAGSMODUL) {
			// Returns only contract dates and the fachrichtung name; the matching setResponse
			// branch never sets an ID on what it builds.
			sqlStatement.append("SELECT ");
			sqlStatement.append("vertragsstart");
			sqlStatement.append(", ");
			sqlStatement.append("vertragsende");
			sqlStatement.append(", ");
			sqlStatement.append("fachrichtung.name");
			sqlStatement.append(" FROM ");
			sqlStatement.append("apprentice");
			sqlStatement.append(" INNER JOIN ");
			sqlStatement.append("fachrichtung");
			sqlStatement.append(" ON ");
			sqlStatement.append("fachrichtungid");
			sqlStatement.append(" = ");
			sqlStatement.append("apprentice.idfachrichtung");
			sqlStatement.append(" WHERE ");
			sqlStatement.append("idperson");
			sqlStatement.append(" = " + getIdperson());
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		} else if (flag == GET_APPRENTICE_WITH_PERSON_PHONE_AND_LEHRBERUF){
			// The inner query lists the person's phones of the two listed types, or a single row
			// with null phonetype when the person has no phone at all, sorted by phoneid.
			sqlStatement.append("SELECT * FROM (SELECT ");
			sqlStatement.append("apprenticeid");
			sqlStatement.append(", ");
			sqlStatement.append("vertragsstart");
			sqlStatement.append(", ");
			sqlStatement.append("vertragsende");
			sqlStatement.append(", ");
			sqlStatement.append("ausbildungsct");
			sqlStatement.append(", ");
			sqlStatement.append("idfachrichtung");
			sqlStatement.append(", ");
			sqlStatement.append("person.personid");
			sqlStatement.append(", ");
			sqlStatement.append("person.idort");
			sqlStatement.append(", ");
			sqlStatement.append("person.strasse");
			sqlStatement.append(", ");
			sqlStatement.append("person.email");
			sqlStatement.append(", ");
			sqlStatement.append("person.gender");
			sqlStatement.append(", ");
			sqlStatement.append("person.idheimatort");
			sqlStatement.append(", ");
			sqlStatement.append("person.idheimatland");
			sqlStatement.append(", ");
			sqlStatement.append("person.ahvnummer");
			sqlStatement.append(", ");
			sqlStatement.append("person.geburtsdatum");
			sqlStatement.append(", ");
			sqlStatement.append("person.idmotherlanguage");
			sqlStatement.append(", ");
			sqlStatement.append("person.namegesvertreter");
			sqlStatement.append(", ");
			sqlStatement.append("person.nachnamegesvertreter");
			sqlStatement.append(", ");
			sqlStatement.append("person.telefongesvertreter");
			sqlStatement.append(", ");
			sqlStatement.append("person.namegesvertreterin");
			sqlStatement.append(", ");
			sqlStatement.append("person.nachnamegesvertreterin");
			sqlStatement.append(", ");
			sqlStatement.append("person.telefongesvertreterin");
			sqlStatement.append(", ");
			sqlStatement.append("person.idcompany");
			sqlStatement.append(", ");
			sqlStatement.append("person.idfiliale");
			sqlStatement.append(", ");
			sqlStatement.append("person.niederlassungCT");
			sqlStatement.append(", ");
			sqlStatement.append("phone.phonenumber");
			sqlStatement.append(", ");
			sqlStatement.append("phone.phonetype");
			sqlStatement.append(", ");
			sqlStatement.append("fachrichtung.idlehrberuf");
			sqlStatement.append(" FROM ");
			sqlStatement.append("apprentice");
			sqlStatement.append(" LEFT JOIN ");
			sqlStatement.append("person");
			sqlStatement.append(" ON ");
			sqlStatement.append("apprentice.idperson");
			sqlStatement.append(" = ");
			sqlStatement.append("person.personid");
			sqlStatement.append(" LEFT JOIN ");
			sqlStatement.append("phone");	
			sqlStatement.append(" ON ");
			sqlStatement.append("apprentice.idperson");
			sqlStatement.append(" = ");
			sqlStatement.append("phone.idperson");	
			sqlStatement.append(" LEFT JOIN ");
			sqlStatement.append("fachrichtung");
			sqlStatement.append(" ON ");
			sqlStatement.append("apprentice.idfachrichtung");
			sqlStatement.append(" = ");
			sqlStatement.append("fachrichtung.fachrichtungid");
			// If the person has phones but none of the listed types, the left join yields only
			// other types, every row fails this test and no row comes back.
			sqlStatement.append(" WHERE ");
			sqlStatement.append("apprentice.deleted = 0");
			sqlStatement.append(" AND ");
			sqlStatement.append("person.deleted = 0");
			sqlStatement.append(" AND (");
			sqlStatement.append("(");
			sqlStatement.append("phone.phonetype IN (1012, 1011)");
			sqlStatement.append(" AND ");
			sqlStatement.append("phone.deleted = 0)");
			sqlStatement.append(" OR ");
			sqlStatement.append("phone.phonetype IS NULL");
			sqlStatement.append(") AND ");
			sqlStatement.append("apprentice.idperson = " + getIdperson());
			sqlStatement.append(" ORDER BY ");
			// The outer GROUP BY phonetype returns at most one row per phone type, so a result has
			// one row per type found.
			sqlStatement.append("phoneid ASC) as daten");
			sqlStatement.append(" GROUP BY ");
			sqlStatement.append("phonetype");
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		} else if (flag == GET_APPRENTICE_WITH_PERSON_BILDUNGSBERICHT) {
			// Builds the bildungsbericht query for the apprentices list; that vector must be set
			// before setFlag, as a null list throws NullPointerException in the loop below.
			sqlStatement.append("SELECT ");
			sqlStatement.append("apprentice.apprenticeid");
			sqlStatement.append(", ");
			sqlStatement.append("apprentice.idperson");
			sqlStatement.append(", ");
			sqlStatement.append("apprentice.vertragsstart");
			sqlStatement.append(", ");
			sqlStatement.append("apprentice.vertragsende");
			sqlStatement.append(", ");
			sqlStatement.append("apprentice.idfachrichtung");
			sqlStatement.append(", ");
			sqlStatement.append("personid");
			sqlStatement.append(", ");
			sqlStatement.append("vorname");
			sqlStatement.append(", ");
			sqlStatement.append("nachname");
			sqlStatement.append(", ");
			sqlStatement.append("bildungsbericht.");
			sqlStatement.append("*");
			sqlStatement.append(" FROM ");
			sqlStatement.append("apprentice");
			sqlStatement.append(" INNER JOIN ");
			sqlStatement.append("person");
			sqlStatement.append(" ON ");
			sqlStatement.append("idperson");
			sqlStatement.append(" = ");
			sqlStatement.append("personid");
			sqlStatement.append(" LEFT JOIN ");
			sqlStatement.append("bildungsbericht");
			sqlStatement.append(" ON ");
			sqlStatement.append("apprenticeid");
			sqlStatement.append(" = ");
			sqlStatement.append("idapprentice");
			sqlStatement.append(" WHERE ");
			// Matches apprentice and semester as pairs. Example: entries with ID 5 at semester 3
			// and ID 9 at semester 4 produce ROW(5, 3), ROW(9, 4).
			sqlStatement.append("ROW(");
			sqlStatement.append("apprentice.apprenticeid");
			sqlStatement.append(", ");
			sqlStatement.append("bildungsbericht.berichtsemester");
			sqlStatement.append(") IN (");
			// The separator starts empty and becomes a comma after the first entry, so the list
			// has no leading comma.
			String commandSeperator = "";
			for (Apprentice appTemp : apprentices) {
				sqlStatement.append(commandSeperator);
				commandSeperator = ", ";
				sqlStatement.append("ROW(" +appTemp.getID());
				sqlStatement.append(", ");
				sqlStatement.append(appTemp.getSemester() + ")");
			}
			sqlStatement.append(") AND ");
			sqlStatement.append("bildungsbericht");
			sqlStatement.append(".");
			sqlStatement.append("bildungsberichtid");
			sqlStatement.append(" IS NOT NULL ");
			
			// AND binds tighter than OR: a row passes if its pair matches and a report exists, or
			// if its ID is listed and the left join found no report at all.
			sqlStatement.append(" OR ");
			
			// An apprentice whose reports all belong to other semesters fails both parts, because
			// its joined rows are non-null yet match no pair.
			sqlStatement.append("apprentice");
			sqlStatement.append(".");
			sqlStatement.append("apprenticeid");
			sqlStatement.append(" IN (");
			// Repeats the same IDs without semesters, e.g. IN (5, 9) for the example above.
			String commandSeperator2 = "";
			for (Apprentice appTemp : apprentices) {
				sqlStatement.append(commandSeperator2);
				commandSeperator2 = ", ";
				sqlStatement.append(appTemp.getID());
			}
			sqlStatement.append(") AND ");
			sqlStatement.append("bildungsbericht");
			sqlStatement.append(".");
			sqlStatement.append("bildungsberichtid");
			sqlStatement.append(" IS NULL");
			
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		}
	}

	/**
	 * Führt die Statements aus, die das Prepared Statement inkl. der
	 * Personendaten erzeugte.
	 * 
	 * @return den Table.Namen wo die Daten eingetragen wurden
	 */
	@Override
	public String executePrepareStatements(ConnectedToDatabase connection)
			throws SQLException, Exception {
		// The new path writes or updates the person first, so idperson holds the person's key
		// before the apprentice row is inserted.
		if (getFlag() == PREPARE_NEW_FLAG) {
			Statement insertStatement;
			Connection databaseConnection = connection.getConnection();
			// The plain statement runs the phone statements; the apprentice insert below uses its
			// own prepared statement.
			insertStatement = databaseConnection.createStatement();
			// zuerst die Person speichern um die idpersonen zu holen
			if (person.getFlag() != PREPARE_UPDATE_FLAG
					|| (person.getID() == null || Integer.parseInt(person
							.getID()) <= 0)) {
				// Reached when the person is not flagged PREPARE_UPDATE or has a null or
				// non-positive ID, e.g. ID "0"; a non-numeric ID makes the parseInt test throw
				// NumberFormatException.
				person.setFlag(PREPARE_NEW_FLAG);
				PreparedStatement personPrepare = person
						.getPreparedStatement(connection);
				personPrepare.executeUpdate();
				// The key is read by the label GENERATED_KEY; if no key row comes back, idperson
				// and the person ID keep their earlier values.
				ResultSet rs = personPrepare.getGeneratedKeys();
				if (rs.next()) {
					this.setIdperson(rs.getInt("GENERATED_KEY"));
					person.setID(rs.getString("GENERATED_KEY"));
				}

				// jetzt die PhoneNumbers der Person speichern
				for (Phone phone : person.getPhoneNumbers()) {
					// Phones flagged NEW, UPDATE or NORMAL are all inserted again as new under the
					// new person's ID; phones with any other flag are skipped.
					if (phone.getFlag() == NEW_FLAG || phone.getFlag() == UPDATE_FLAG
							|| phone.getFlag() == NORMAL_FLAG) {
						phone.setIdperson(Integer.parseInt(person.getID()));
						phone.setFlag(NEW_FLAG);
						for (String updateSqlQuery : phone.getStatements()) {
							insertStatement.executeUpdate(updateSqlQuery);
						}

					}
				}
				// jetzt wird das DaldaDexModulEinstellungenWert gespeichert wenn
				// was drin ist
				if (daldaDexModulEinstellungWerte != null) {
					// The settings values use a separate statement from the same connection.
					Statement daldaDexModulEinstellungStatement;
					daldaDexModulEinstellungStatement = connection.getConnection()
							.createStatement();
					for (DaldaDexModulEinstellungWert daldaDexModulEinstellungWert : daldaDexModulEinstellungWerte) {
						// Only entries with a non-null value are stored; each is tied to the
						// person, with the group link cleared to null.
						if (daldaDexModulEinstellungWert.getXelhamoduleinstellungwert() != null) {
							daldaDexModulEinstellungWert.setIdperson(Integer
									.valueOf(getPerson().getID()));
							daldaDexModulEinstellungWert.setIdgruppe(null);
							daldaDexModulEinstellungWert.setFlag(NEW_FLAG);
							for (String query : daldaDexModulEinstellungWert
									.getStatements()) {
								daldaDexModulEinstellungStatement
										.executeUpdate(query);
							}
						}
					}

				}
				// Closed only after the phones and settings have been written, since those need
				// the person ID read from it.
				personPrepare.close();
			} else {
				// bestehende Person nur aktualisieren
				person.executePrepareStatements(connection);
			}
			// On the existing-person branch above, idperson is not copied from the person, so the
			// caller must already hold the right value in it.
			String sqlQuery = "INSERT INTO " + tableName + " ("
					+ "idperson, vertragsstart, vertragsende"
					+ ", ausbildungsct, idfachrichtung"
					+ ") VALUES (?, ?, ?, ?, ?)";
			PreparedStatement apprenticeInsert = databaseConnection
					.prepareStatement(sqlQuery, Statement.RETURN_GENERATED_KEYS);
			// Binding through parameters means these values need no escaping, unlike the
			// string-built NEW_FLAG statement.
			apprenticeInsert.setInt(1, idperson);
			apprenticeInsert.setString(2, vertragsstart);
			apprenticeInsert.setString(3, vertragsende);
			apprenticeInsert.setInt(4, fachrichtungid);
			apprenticeInsert.setInt(5, fachrichtungid);
			apprenticeInsert.executeUpdate();
			
			ResultSet rs = apprenticeInsert.getGeneratedKeys();
			if (rs.next()) {
				// The generated key becomes this object's ID; if none is returned the ID stays as
				// it was, often "-1".
				super.setID(rs.getString("GENERATED_KEY"));
			}
			apprenticeInsert.close();
			insertStatement.close();
		} else if (getFlag() == PREPARE_UPDATE_FLAG) {
			PreparedStatement insertStatement;
			Connection databaseConnection = connection.getConnection();
			// The apprentice row is updated first and the person after it; the WHERE clause uses
			// getID() while parameter 1 writes id into apprenticeid.
			String sqlQuery = "UPDATE apprentice SET "
					+ "apprenticeid = ?, idperson = ?, vertragsstart = ?"
					+ ", vertragsende = ?, ausbildungsct = ?"
					+ ", idfachrichtung = ? WHERE apprenticeid = ?";
			insertStatement = databaseConnection.prepareStatement(sqlQuery);
			insertStatement.setString(1, id);
			insertStatement.setInt(2, idperson);
			insertStatement.setString(3, vertragsstart);
			insertStatement.setString(4, vertragsende);
			insertStatement.setInt(5, fachrichtungid);
			insertStatement.setInt(6, fachrichtungid);
			insertStatement.setString(7, getID());
			insertStatement.executeUpdate();

			// The person is always forced to PREPARE_UPDATE here, so it is updated and never
			// inserted on this path.
			person.setFlag(PREPARE_UPDATE_FLAG);
			person.executePrepareStatements(connection);

			insertStatement.close();
		}
		// The table name is returned for every flag, including flags that match neither branch and
		// touch the database not at all.
		return tableName;
	}

	/**
	 * Verarbeitet die Information (Apprentice) welche als ResultSet vorliegt
	 */
	@Override
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
		// The base collection from getObjects() is cleared first, so the results of an earlier
		// query on this object are not mixed with the new ones.
		getObjects().removeAllElements();
		// Stays true only when no row is read; each branch then sets the ID to null to mark an
		// empty result.
		boolean dataNotFound = true;
		try {
			// Each row carries apprentice, fachrichtung, lehrberuf and person columns, so four
			// readers work on the same row.
			if (getFlag() == GET_APPRENTICE_WITH_PERSON_BY_PERSON_ID) {
				while (rs.next()) {
					Apprentice apprentice = getApprenticeFromResultSet(rs);
					Fachrichtung fachrichtung = Fachrichtung
							.getFachrichtungFromResultSet(rs);
					Lehrberuf lehrberuf = Lehrberuf.getLehrberufFromResultSet(rs);
					fachrichtung.setLehrberuf(lehrberuf);
					Person person = Person.getPersonFromResultSet(rs);
					apprentice.setPerson(person);
					apprentice.setFachrichtung(fachrichtung);
					vecXSOS.add(apprentice);
					dataNotFound = false;
				}
				// Null ID means nothing was found, e.g. a person ID that matches no person row.
				if (dataNotFound == true) {
					super.setID(null);
				}
				// With exactly one row the data moves into this object and vecXSOS becomes null;
				// callers must look at this object for one row and at vecXSOS for several.
				if (vecXSOS.size() == 1) {
					Apprentice tempApprentice = vecXSOS.get(0);
					this.id = tempApprentice.getID();
					this.idperson = tempApprentice.getIdperson();
					this.vertragsstart = tempApprentice.getVertragsstart();
					this.vertragsende = tempApprentice.getVertragsende();
					this.fachrichtungid = tempApprentice.getFachrichtungid();
					this.person = tempApprentice.getPerson();
					this.fachrichtung = tempApprentice.getFachrichtung();
					vecXSOS = null;
				}

			} else if (this.flag == GET_LERNENDE_INCLUDE_PRESELECTED_SORTED) {
				while (rs.next()) {
					Apprentice apprentice = new Apprentice();
					// Labels here are table-qualified, matching the column names written in the
					// GET_LERNENDE_INCLUDE_PRESELECTED_SORTED query.
					apprentice.setID(rs.getString("apprentice.apprenticeid"));
					apprentice.setFachrichtungid(rs
							.getInt("apprentice.idfachrichtung"));
					// Any positive value counts as deleted, e.g. 1 gives true and 0 gives false.
					boolean deleted = rs.getInt("apprentice.deleted") > 0;
					apprentice.setDeleted(deleted);
					Person person = Person.getPersonFromRSForImageComboBox(rs);
					apprentice.setPerson(person);
					vecXSOS.add(apprentice);
					dataNotFound = false;
				}
				if (dataNotFound == true) {
					super.setID(null);
				}
				if (vecXSOS.size() == 1) {
					Apprentice tempApprentice = vecXSOS.get(0);
					this.id = tempApprentice.getID();
					this.fachrichtungid = tempApprentice.getFachrichtungid();
					this.deleted = tempApprentice.getDeleted();
					this.person = tempApprentice.getPerson();
					vecXSOS = null;
				}
			} else if (flag == GET_LERNENDE_INCLUDE_PRESELECTED_FOR_BILDUNGSBERICHT_SORTED) {
				while (rs.next()) {
					Apprentice apprentice = new Apprentice();
					apprentice.setID(rs.getString("apprentice.apprenticeid"));
					apprentice.setVertragsstart(rs
							.getString("apprentice.vertragsstart"));
					apprentice.setVertragsende(rs
							.getString("apprentice.vertragsende"));
					boolean deleted = rs.getInt("apprentice.deleted") > 0;
					apprentice.setDeleted(deleted);
					Person person = Person.getPersonFromRSForImageComboBox(rs);
					apprentice.setPerson(person);
					Fachrichtung fachrichtung = new Fachrichtung();
					// Fachrichtung and lehrberuf come from left joins, so these IDs and names may
					// be null for apprentices without such a match.
					fachrichtung.setID(rs.getString("fachrichtung.fachrichtungid"));
					fachrichtung.setName(rs.getString("fachrichtung.name"));
					Lehrberuf lehrberuf = new Lehrberuf();
					lehrberuf.setID(rs.getString("lehrberuf.lehrberufid"));
					lehrberuf.setName(rs.getString("lehrberuf.name"));
					fachrichtung.setLehrberuf(lehrberuf);
					apprentice.setFachrichtung(fachrichtung);
					vecXSOS.add(apprentice);
					dataNotFound = false;
				}
				if (dataNotFound == true) {
					super.setID(null);
				}
				if (vecXSOS.size() == 1) {
					Apprentice tempApprentice = vecXSOS.get(0);
					this.id = tempApprentice.getID();
					this.vertragsstart = tempApprentice.getVertragsstart();
					this.vertragsende = tempApprentice.getVertragsende();
					this.deleted = tempApprentice.getDeleted();
					this.person = tempApprentice.getPerson();
					this.fachrichtung = tempApprentice.getFachrichtung();
					vecXSOS = null;
				}
			} else if (flag == GET_LERNENDE_AJ_ALLE_LERNENDEN
					|| flag == GET_LERNENDE_AJ_ALLE_MEINE_LERNENDEN
					|| flag == GET_LERNENDE_AJ_LERNENDE_BY_GROUP) {
				// The three AJ group flags select the same columns, so one reader serves them all.
				while (rs.next()) {
					Apprentice apprentice = new Apprentice();
					apprentice.setID(rs.getString("apprentice.apprenticeid"));
					boolean deleted = rs.getInt("apprentice.deleted") > 0;
					apprentice.setDeleted(deleted);
					apprentice
							.setVertragsstart(rs.getString("apprentice.vertragsstart"));
					apprentice
							.setVertragsende(rs.getString("apprentice.vertragsende"));
					Person person = Person.getPersonFromRSForImageComboBox(rs);
					apprentice.setPerson(person);
					vecXSOS.add(apprentice);
					dataNotFound = false;
				}
				if (dataNotFound == true) {
					super.setID(null);
				}
				if (vecXSOS.size() == 1) {
					Apprentice tempApprentice = vecXSOS.get(0);
					this.id = tempApprentice.getID();
					this.vertragsstart = tempApprentice.getVertragsstart();
					this.vertragsende = tempApprentice.getVertragsende();
					this.deleted = tempApprentice.getDeleted();
					this.person = tempApprentice.getPerson();
					vecXSOS = null;

				}
			} else if (flag == GET_ALL_PERSONS_WITH_APPRENTICE_OBJECTS_IF_THERE_ARE_ANY) {
				while (rs.next()) {
					Apprentice apprentice = new Apprentice();
					String apprenticeId = rs.getString("apprenticeid");
					// Persons without an apprentice row come back with a null apprenticeid and
					// keep the default ID "-1".
					if (apprenticeId != null) {
						apprentice.setID(apprenticeId);
					}
					Person person = new Person();
					person.setID(rs.getString("personid"));
					person.setVorname(rs.getString("vorname"));
					person.setNachname(rs.getString("nachname"));
					person.setMiddlename(rs.getString("middlename"));
					apprentice.setPerson(person);
					vecXSOS.add(apprentice);
					dataNotFound = false;
				}
				if (dataNotFound == true) {
					super.setID(null);
				}
				if (vecXSOS.size() == 1) {
					Apprentice tempApprentice = vecXSOS.get(0);
					this.id = tempApprentice.getID();
					this.person = tempApprentice.getPerson();
					vecXSOS = null;
				}
			} else if (flag == GET_APPRENTICE_WITH_PERSON_SORTED_FOR_COMBOBOX) {
				while (rs.next()) {
					Apprentice apprentice = new Apprentice();
					String apprenticeId = rs.getString("apprenticeid");
					if (apprenticeId != null) {
						// Contract dates are read only when an apprentice ID exists, so they stay
						// empty strings otherwise.
						apprentice.setID(apprenticeId);
						apprentice.setVertragsstart(rs
								.getString("vertragsstart"));
						apprentice.setVertragsende(rs
								.getString("vertragsende"));
					}
					Person person = new Person();
					person.setID(rs.getString("personid"));
					person.setVorname(rs.getString("vorname"));
					person.setNachname(rs.getString("nachname"));
					person.setMiddlename(rs.getString("middlename"));
					apprentice.setPerson(person);
					Fachrichtung fachrichtung = Fachrichtung
							.getFachrichtungFromResultSet(rs);
					Lehrberuf lehrberuf = Lehrberuf
							.getLehrberufFromResultSet(rs);
					fachrichtung.setLehrberuf(lehrberuf);
					apprentice.setFachrichtung(fachrichtung);
					// If the fachrichtung has no parseable ID, parseInt throws; the catch at the
					// end logs it and keeps only the rows read before.
					apprentice.setFachrichtungid(Integer
							.parseInt(fachrichtung.getID()));
					vecXSOS.add(apprentice);
					dataNotFound = false;
				}
				if (dataNotFound == true) {
					super.setID(null);
				}
				if (vecXSOS.size() == 1) {
					Apprentice tempApprentice = vecXSOS.get(0);
					this.id = tempApprentice.getID();
					this.person = tempApprentice.getPerson();
					this.vertragsstart = tempApprentice.getVertragsstart();
					this.vertragsende = tempApprentice.getVertragsende();
					this.fachrichtung = tempApprentice.getFachrichtung();
					vecXSOS = null;
				}
			}else if (flag == GET_APPRENTICE_FOR_AJ_MODUL) {
				while (rs.next()) {
					Apprentice apprentice = new Apprentice();
					String apprenticeId = rs.getString("apprenticeid");
					if (apprenticeId != null) {
						apprentice.setID(apprenticeId);
					}
					// A null idperson column reads as 0, as JDBC getInt does for SQL NULL.
					apprentice.setIdperson(rs.getInt("idperson"));
					apprentice.setVertragsstart(rs
							.getString("vertragsstart"));
					apprentice.setVertragsende(rs
							.getString("vertragsende"));
					Person person = new Person();
					person.setVorname(rs.getString("vorname"));
					person.setNachname(rs.getString("nachname"));
					apprentice.setPerson(person);
					vecXSOS.add(apprentice);
					dataNotFound = false;
				}
				if (dataNotFound == true) {
					super.setID(null);
				}
				if (vecXSOS.size() == 1) {
					Apprentice tempApprentice = vecXSOS.get(0);
					this.id = tempApprentice.getID();
					this.idperson = tempApprentice.getIdperson();
					this.vertragsstart = tempApprentice.getVertragsstart();
					this.vertragsende = tempApprentice.getVertragsende();
					this.person = tempApprentice.getPerson();
					vecXSOS = null;
				}
			} else if (flag == GET_APPRENTICE_DETAILS_FOR_VERTRAGSMODUL) {
				while (rs.next()) {
					// These apprentices get no ID, so a single result copies only the dates and
					// fachrichtung into this object and leaves id unchanged.
					Apprentice apprentice = new Apprentice();
					apprentice.setVertragsstart(rs
							.getString("vertragsstart"));
					apprentice.setVertragsende(rs
							.getString("vertragsende"));
					Fachrichtung fachrichtung = new Fachrichtung();
					fachrichtung.setName(rs.getString("fachrichtung.name"));
					apprentice.setFachrichtung(fachrichtung);
					vecXSOS.add(apprentice);
					dataNotFound = false;
				}
				if (dataNotFound == true) {
					super.setID(null);
				}
				if (vecXSOS.size() == 1) {
					Apprentice tempApprentice = vecXSOS.get(0);
					this.vertragsstart = tempApprentice.getVertragsstart();
					this.vertragsende = tempApprentice.getVertragsende();
					this.fachrichtung = tempApprentice.getFachrichtung();
					vecXSOS = null;
				}
			} else if (flag == GET_APPRENTICE_WITH_PERSON_PHONE_AND_LEHRBERUF) {
				while (rs.next()) {
					Apprentice apprentice = new Apprentice();
					Person person = new Person();
					Phone phone = new Phone();
					Fachrichtung fachrichtung = new Fachrichtung();
					
					apprentice.setID(rs.getString("apprenticeid"));
					apprentice.setVertragsstart(rs.getString("vertragsstart"));
					apprentice.setVertragsende(rs.getString("vertragsende"));
					apprentice.setAusbildungsct(rs.getInt("ausbildungsct"));
					apprentice.setFachrichtungid(rs.getInt("idfachrichtung"));
					// personid is parsed from its text form, so a missing value would throw and
					// end the loop through the catch below.
					apprentice.setIdperson(Integer.parseInt(rs.getString("personid")));
					
					person.setIdort(rs.getInt("idort"));
					person.setStreet(rs.getString("strasse"));
					person.setEmail(rs.getString("email"));
					person.setGender(rs.getInt("gender"));
					person.setIdheimatort(rs.getInt("idheimatort"));
					person.setIdheimatland(rs.getInt("idheimatland"));
					person.setAhvnummer(rs.getString("ahvnummer"));
					person.setGeburtsdatum(rs.getString("geburtsdatum"));
					person.setIdMotherlanguage(rs.getInt("idmotherlanguage"));
					person.setNamegesvertreter(rs.getString("namegesvertreter"));
					person.setNachnamegesvertreter(rs.getString("nachnamegesvertreter"));
					person.setTelefongesvertreter(rs.getString("telefongesvertreter"));
					person.setNamegesvertreterin(rs.getString("namegesvertreterin"));
					person.setNachnamegesvertreterin(rs.getString("nachnamegesvertreterin"));
					person.setTelefongesvertreterin(rs.getString("telefongesvertreterin"));
					person.setIdcompany(rs.getInt("idcompany"));
					person.setIdfiliale(rs.getInt("idfiliale"));
					person.setNiederlassungCT(rs.getInt("niederlassungCT"));
					
					phone.setPhonenumber(rs.getString("phonenumber"));
					phone.setPhonetype(rs.getInt("phonetype"));
					
					fachrichtung.setIdLehrberuf(rs.getInt("idlehrberuf"));
					
					// Each row adds its one phone to a new Person, so two phone types give two
					// Apprentice objects with one phone each, and nothing is merged.
					person.getPhoneNumbers().add(phone);
					
					apprentice.setPerson(person);
					apprentice.setFachrichtung(fachrichtung);
					
					vecXSOS.add(apprentice);
					dataNotFound = false;
				}
				if (dataNotFound == true) {
					super.setID(null);
				}
				// Only a single-phone result is copied into this object; with two phone rows the
				// caller must read vecXSOS instead.
				if (vecXSOS.size() == 1) {
					Apprentice tempApprentice = vecXSOS.get(0);
					this.id = tempApprentice.getID();
					this.vertragsstart = tempApprentice.getVertragsstart();
					this.vertragsende = tempApprentice.getVertragsende();
					this.ausbildungsct = tempApprentice.getAusbildungsct();
					this.fachrichtung = tempApprentice.getFachrichtung();
					this.fachrichtungid = tempApprentice.getFachrichtungid();
					this.idperson = tempApprentice.getIdperson();
					this.person = tempApprentice.getPerson();
					vecXSOS = null;
				}
			} else if (flag == GET_APPRENTICE_WITH_PERSON_BILDUNGSBERICHT) {
				while (rs.next()) {
					Apprentice app = getApprenticeFromResultSet(rs);
					String vorname = rs.getString("vorname");
					String nachname = rs.getString("nachname");
					Person person = new Person();
					person.setVorname(vorname);
					person.setNachname(nachname);
					app.setPerson(person);
					// The bildungsbericht columns come from a left join and are null for
					// apprentices listed without a report.
					Bildungsbericht bildungsbericht = Bildungsbericht.getBildungsberichtFromResultSet(rs);
					app.setBildungsbericht(bildungsbericht);
					vecXSOS.add(app);
					dataNotFound = false;
				}
				if (dataNotFound == true) {
					super.setID(null);
				}
				if (vecXSOS.size() == 1) {
					Apprentice tempApprentice = vecXSOS.get(0);
					this.id = tempApprentice.getID();
					this.idperson = tempApprentice.getIdperson();
					this.vertragsstart = tempApprentice.getVertragsstart();
					this.vertragsende = tempApprentice.getVertragsende();
					this.fachrichtungid = tempApprentice.getAusbildungsct();
					this.fachrichtungid = tempApprentice.getFachrichtungid();
					this.person = tempApprentice.getPerson();
					this.bildungsbericht = tempApprentice.getBildungsbericht();
					vecXSOS = null;
				}
			} else {
				// Covers GET_BY_ACCOUNT_FLAG, flag 2, GET_FLAG, GET_APPRENTICE_BY_ID and any flag
				// without its own branch, all read through getApprenticeFromResultSet.
				while (rs.next()) {
					Apprentice app = getApprenticeFromResultSet(rs);
					if (getFlag() == GET_BY_ACCOUNT_FLAG
							|| getFlag() == 2) {
						// Only these two flags select the person's name and address columns, so
						// only they get a Person here.
						String vorname = rs.getString("vorname");
						String nachname = rs.getString("nachname");
						int cityID = rs.getInt("idort");
						String strasse = rs.getString("strasse");
						String email = rs.getString("email");
						Person person = new Person(vorname, nachname, cityID,
								strasse);
						person.setEmail(email);
						app.setPerson(person);
					}
					// Apprenticen mit einem Semseter über 8 werden ignoriert
					if (app.getSemester() <= 8) {
						// A row with a semester above 8 still clears dataNotFound, so a result of
						// only such rows leaves vecXSOS empty while the ID stays set.
						vecXSOS.add(app);
					}
					dataNotFound = false;
				}
				if (dataNotFound == true) {
					super.setID(null);
				}
				if (vecXSOS.size() == 1) {
					Apprentice tempApprentice = vecXSOS.get(0);
					this.id = tempApprentice.getID();
					this.idperson = tempApprentice.getIdperson();
					this.vertragsstart = tempApprentice.getVertragsstart();
					this.vertragsende = tempApprentice.getVertragsende();
					this.fachrichtungid = tempApprentice.getAusbildungsct();
					this.fachrichtungid = tempApprentice.getFachrichtungid();
					this.person = tempApprentice.getPerson();
					this.fachrichtung = tempApprentice.getFachrichtung();
					vecXSOS = null;
				}
			}
		} catch (Exception exc) {
			// Errors are logged at WARN and not rethrown, so the caller gets whatever rows were
			// read before the failure and no single-row copy into this object.
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(),
					"Fehler Apprentice.setResponse(): ", exc);
		}
	}

	/**
	 * Vergleicht 2 Objekte miteinander, wenn dies ein Apprentice ist.
	 * 
	 * @return boolean, ob das angegebene Objekt gleich diesem Objekt ist
	 */
	@Override
	public boolean equals(Object obj) {
		// Two apprentices with the same ID are equal unless both carry a person ID and those IDs
		// differ. Example: IDs "5" and "5" with persons "7" and "8" give false; with no person,
		// true.
		if (obj instanceof Apprentice && getID() != null) {
			Apprentice objApprentice = (Apprentice) obj;
			if (this.getID().equals(((Apprentice) obj).getID())) {
				if (objApprentice.getPerson() != null
						&& this.getPerson() != null
						&& objApprentice.getPerson().getID() != null
						&& this.getPerson().getID() != null) {
					if (objApprentice.getPerson().getID()
							.equals(this.getPerson().getID())) {
						return true;
					} else {
						return false;
					}
				} else {
					return true;
				}
			}
		}
		// Reached when the other object is no Apprentice, this ID is null, or the IDs differ; the
		// base class decides then.
		return super.equals(obj);
	}

	/**
	 * Liest aus einem ResultSet Daten und füllt eine Apprentice Objekt damit.
	 * 
	 * @param rs
	 *            {@link ResultSet}
	 * @return Object {@link Apprentice}
	 * @throws SQLException
	 */
	public static Apprentice getApprenticeFromResultSet(ResultSet rs)
			throws SQLException {
		// Builds an apprentice from the unqualified columns apprenticeid, idperson, vertragsstart,
		// vertragsende and idfachrichtung, so every query read through it must select those
		// labels.
		try {
			Apprentice apprentice = new Apprentice();
			String apprenticeid = rs.getString("apprenticeid");
			// A null apprenticeid, e.g. from a RIGHT or LEFT JOIN with no apprentice, leaves the
			// defaults: ID "-1", idperson -1, fachrichtungid -1 and empty dates.
			if (apprenticeid != null) {
				int idperson = rs.getInt("idperson");
				String vertragsstart = rs.getString("vertragsstart");
				String vertragsende = rs.getString("vertragsende");
				int fachrichtungid = rs.getInt("idfachrichtung");
				apprentice.setID(apprenticeid);
				apprentice.setIdperson(idperson);
				apprentice.setFachrichtungid(fachrichtungid);
				apprentice.setVertragsstart(vertragsstart);
				apprentice.setVertragsende(vertragsende);
			}

			return apprentice;
		} catch (NullPointerException nullPointerException) {
			// Both handlers log at ERROR and throw the same exception on, so callers still see the
			// failure.
			DaldaDexLogger.getInstance().log(Priority.ERROR,
					Apprentice.class, "Objekt war null!",
					nullPointerException);
			// Aufgefangene Exception wieder werfen.
			throw nullPointerException;
		} catch (SQLException exception) {
			DaldaDexLogger.getInstance()
					.log(Priority.ERROR, Apprentice.class,
							"SQLException aufgetreten!", exception);
			// Aufgefangene Exception wieder werfen.
			throw exception;
		}
	}

	@Override
	public String toString() {
		return "Apprentice [person=" + person + ", idpersonen=" + idperson
				+ ", vertragsstart=" + vertragsstart + ", ausbildungsct="
				+ getFachrichtungid() + ", id=" + id + "]";
	}

	/**
	 * Sets the account used by the account subselects; it must be called before setFlag to take
	 * effect.
	 */
	public int getIdAccounts() {
		return idAccount;
	}

	public void setIdAccounts(int idAccounts) {
		this.idAccount = idAccounts;
	}

	public int getSemester() {
		return semester;
	}

	public void setSemester(int semester) {
		this.semester = semester;
	}

	public String getVertragsende() {
		return vertragsende;
	}

	public void setVertragsende(String vertragsende) {
		this.vertragsende = vertragsende;
	}

	/**
	 * Returns a fixed value and reads no field.
	 */
	public static int getIdpersonenAttributeSize() {
		return 20;
	}

	/**
	 * Also takes a group ID for GET_LERNENDE_AJ_LERNENDE_BY_GROUP, since that query reads this
	 * field as idgruppe.
	 */
	public void setIdperson(int idpersonen) {
		this.idperson = idpersonen;
	}

	public int getIdperson() {
		return idperson;
	}

	/**
	 * Returns a fixed value, the same as for vertragsende.
	 */
	public static int getVertragsstartAttributeSize() {
		return 10;
	}

	public static int getVertragsendeAttributeSize() {
		return 10;
	}

	public void setVertragsstart(String vertragsstart) {
		this.vertragsstart = vertragsstart;
	}

	public String getVertragsstart() {
		return vertragsstart;
	}

	public static int getAusbildungsctAttributeSize() {
		return 20;
	}

	public void setAusbildungsct(int ausbildungsct) {
		this.ausbildungsct = ausbildungsct;
	}

	public int getAusbildungsct() {
		return ausbildungsct;
	}

	public Person getPerson() {
		return person;
	}

	public void setPerson(Person person) {
		this.person = person;
	}

	/**
	 * Returns the vector itself, so changes through it reach the values that the PREPARE_NEW path
	 * stores.
	 */
	public Vector<DaldaDexModulEinstellungWert> getDaldaDexModulEinstellungWert() {
		return daldaDexModulEinstellungWerte;
	}

	public void setDaldaDexModulEinstellungWert(
			Vector<DaldaDexModulEinstellungWert> daldaDexModulEinstellungWert) {
		this.daldaDexModulEinstellungWerte = daldaDexModulEinstellungWert;
	}

	public int getFachrichtungid() {
		return fachrichtungid;
	}

	public void setFachrichtungid(int fachrichtungid) {
		this.fachrichtungid = fachrichtungid;
	}

	public Fachrichtung getFachrichtung() {
		return fachrichtung;
	}

	public void setFachrichtung(Fachrichtung fachrichtung) {
		this.fachrichtung = fachrichtung;
	}

	public boolean getDeleted() {
		return deleted;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public Vector<Apprentice> getApprentices() {
		return apprentices;
	}
	
	public Bildungsbericht getBildungsbericht(){
		return bildungsbericht;
	}
	
	/**
	 * Must be set before setFlag with GET_APPRENTICE_WITH_PERSON_BILDUNGSBERICHT; each entry
	 * supplies its ID and semester.
	 */
	public void setApprentices(Vector<Apprentice> apprentices) {
		this.apprentices = apprentices;
	}
	
	public void setBildungsbericht(Bildungsbericht bildungsbericht) {
		this.bildungsbericht = bildungsbericht;
	}

	public int getBildungsberichtStatus() {
		return bildungsberichtStatus;
	}

	public void setBildungsberichtStatus(int bildungsberichtStatus) {
		this.bildungsberichtStatus = bildungsberichtStatus;
	}

	/** Maskiert Backslashes und Hochkommas für ein SQL-String-Literal. */
	private static String escapeSqlString(String value) {
		// Null passes through unchanged, and the string-built statements then write it as the text
		// null between quotes.
		if (value == null) {
			return null;
		}
		// Backslashes are doubled first, then each single quote is doubled. Example: O'Brien\a
		// becomes O''Brien\\a.
		return value.replace("\\", "\\\\").replace("'", "''");
	}
}
