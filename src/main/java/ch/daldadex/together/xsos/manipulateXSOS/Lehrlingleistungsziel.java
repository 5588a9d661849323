/*
 * Maps rows of the lehrlingleistungsziel table, each linking a goal (Leistungsziel) to an
 * apprentice, into objects and back. A caller picks an operation by passing a flag to setFlag,
 * which builds the matching SQL text from the current field values and hands it to the base class
 * through addStatement. Some custom flags then switch the stored flag to NEW_FLAG or UPDATE_FLAG.
 * The PREPARE flags instead go through executePrepareStatements, which inserts the goal first and
 * then link rows on one JDBC Statement. After a query, setResponse turns the result set into
 * objects and copies a single match into this instance.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.tableDefinition.LehrlingleistungszielTableDefinition;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * Each instance stands for one link row and also serves as a query holder whose results land in
 * the inherited object vector. The semester, rating and rating-date fields are still written by
 * the UPDATE statement and read by the flag-2 response path.
 */
@SuppressWarnings("serial")
public class Lehrlingleistungsziel extends AbstractXSOS<Lehrlingleistungsziel> implements
		LehrlingleistungszielTableDefinition {

	/**
	 * Custom flag for an INSERT ... SELECT that covers every apprentice in one semester. setFlag
	 * and setResponse compare flags by equality in a fixed order, so each of these values must
	 * stay distinct from every other flag they handle, including the literal 2.
	 */
	private static final int NEW_FLAG_BY_LEISTUNGSZIEL_ALL = 31;

	/**
	 * Custom flag for a single-row insert of an individual goal for one apprentice. After building
	 * the statement, setFlag stores NEW_FLAG in its place.
	 */
	private static final int NEW_FLAG_BY_LEISTUNGSZIEL_IND = 32;

	/**
	 * Custom flag that inserts an individual goal only when the apprentice has no row yet for that
	 * goal and semester. setFlag stores UPDATE_FLAG afterwards.
	 */
	private static final int UPDATE_FLAG_BY_LEISTUNGSZIEL_IND = 33;

	/**
	 * Marks this row as accepted. After the statement is built, the stored flag becomes
	 * UPDATE_FLAG.
	 */
	public static final int ACCEPT = 41;

	/**
	 * Loads every link row joined with goal, apprentice, person, target education, competence and
	 * group, without a filter.
	 */
	public static final int GET_ALL_DATA_FLAG = 30;

	/**
	 * Same joined query as GET_ALL_DATA_FLAG, restricted to the person of the apprentice held in
	 * this object. That apprentice and its person must be set before setFlag is called.
	 */
	public static final int GET_BY_APPRENTICE_PERSON_ORDER_BY_ACCEPTED_AND_DATE = 42;

	/**
	 * This flag and the next build the same query: rows for idapprentice whose goal semester
	 * equals this semester or 0, and which are not marked deleted.
	 */
	public static final int GET_BY_APPRENTICE_SEMESTER = 43;

	public static final int GET_BY_APPRENTICE_LAST_SEMESTER = 44;

	/**
	 * Key of the linked goal. It is the only own field that hashCode and equals look at.
	 */
	private int idleistungsziel;
	/**
	 * Key of the linked apprentice. The value -1 marks a row built for all apprentices, whose
	 * statement takes apprentice ids from the apprentice table instead.
	 */
	private int idapprentice;
	@Deprecated
	private int semester;
	/**
	 * Acceptance is kept as 0 or 1 so it can be concatenated straight into SQL. getZielakzeptiert
	 * reports true only for 1.
	 */
	private int zielakzeptiert = 0;
	@Deprecated
	private int zielbewertung;
	@Deprecated
	private String bewertungsdatum;
	/**
	 * Creation date read back from the database. The UPDATE statement writes it as a quoted string
	 * or as NULL.
	 */
	private Date erstellungsdatum;
	/**
	 * Apprentice of this row. The person-filtered query reads its person's ID.
	 */
	private Apprentice apprentice;
	/**
	 * Goal of this row. executePrepareStatements uses it to choose between individual, group and
	 * general handling, and to build the goal's own insert or update.
	 */
	private Leistungsziel leistungsZiel;
	private Date lastChange;
	private int deleted;

	/**
	 * Starts with ID "-1", all numbers zero, not accepted and empty date strings.
	 * getLehrlingleistungszielFromResultSet uses it as a blank to fill.
	 */
	public Lehrlingleistungsziel() {
		this("-1", 0, 0, 0, false, 0, "", "");
	}

	/**
	 * Copies every field of another instance. The apprentice and the Date values are shared
	 * references. The goal is rebuilt through its own copy constructor, and the object list is put
	 * into a new Vector.
	 */
	public Lehrlingleistungsziel(final Lehrlingleistungsziel lehrlingleistungsziel) {
		this.setApprentice(lehrlingleistungsziel.getApprentice());
		this.setBewertungsdatum(lehrlingleistungsziel.getBewertungsdatum());
		// The values are boxed by new Integer and new Boolean and unboxed again at once, so the
		// setters receive the same primitives.
		this.setDeleted(new Integer(lehrlingleistungsziel.getDeleted()));
		this.setErstellungsdatum(lehrlingleistungsziel.getErstellungsdatum());
		// new String throws NullPointerException when the source ID is null, which is what
		// setResponse leaves after an empty result.
		this.setID(new String(lehrlingleistungsziel.getID()));
		this.setIdapprentice(new Integer(lehrlingleistungsziel.getIdapprentice()));
		this.setIdleistungsziel(new Integer(lehrlingleistungsziel.getIdleistungsziel()));
		this.setLastChange(lehrlingleistungsziel.getLastChange());
		this.setLeistungsZiel(new Leistungsziel(lehrlingleistungsziel.getLeistungsZiel()));
		this.setObjects(new Vector<Lehrlingleistungsziel>(lehrlingleistungsziel.getObjects()));
		this.setSemester(new Integer(lehrlingleistungsziel.getSemester()));
		// The SQL text may be null, and new String(null) would throw, hence the check.
		if (lehrlingleistungsziel.getSQLStatement() != null) {
			this.setSQLStatement(new String(lehrlingleistungsziel.getSQLStatement()));
		}
		this.setTableName(new String(lehrlingleistungsziel.getTableName()));
		this.setZielakzeptiert(new Boolean(lehrlingleistungsziel.getZielakzeptiert()));
		this.setZielbewertung(new Integer(lehrlingleistungsziel.getZielbewertung()));
		// setFlag comes last because it builds its SQL from the fields copied above; the
		// person-filter flag also needs the copied apprentice. The source may carry a flag that
		// setFlag already rewrote. For example, after NEW_FLAG_BY_LEISTUNGSZIEL_IND it holds
		// NEW_FLAG, so the copy builds the plain NEW_FLAG insert.
		this.setFlag(new Integer(lehrlingleistungsziel.getFlag()));
	}

	public Lehrlingleistungsziel(final String id, final int idleistungsziel, final int idapprentice,
			final int semester, final boolean zielakzeptiert, final int zielbewertung, final String bewertungsdatum,
			final String erstellungsdatum) {
		// The table name passed here is what every generated statement uses through tableName.
		super(id, "lehrlingleistungsziel");
		this.idleistungsziel = idleistungsziel;
		this.idapprentice = idapprentice;
		this.semester = semester;
		// Only true changes the preset 0; false leaves acceptance at 0.
		if (zielakzeptiert) {
			this.zielakzeptiert = 1;
		}
		this.zielbewertung = zielbewertung;
		this.bewertungsdatum = bewertungsdatum;
	}

	public Lehrlingleistungsziel(final Leistungsziel ziel, final Apprentice appi) {
		// Builds a link for a goal and an optional apprentice, and picks the flag, and with it the
		// SQL, from the goal's state. IDs and semester are set first because setFlag reads them
		// while building the statement.
		super("-1", "lehrlingleistungsziel");

		// The goal's ID must be a numeric string; otherwise parseInt throws NumberFormatException.
		final int leistungszielID = Integer.parseInt(ziel.getID());
		this.setIdleistungsziel(leistungszielID);
		this.setSemester(ziel.getSemester());
		this.setLeistungsZiel(ziel);
		// With a null apprentice, idapprentice keeps the default 0.
		if (appi != null) {
			this.setIdapprentice(Integer.parseInt(appi.getID()));
		}
		this.setApprentice(appi);

		// Branch order decides the outcome. An individual goal that is new or updated is handled
		// first. Otherwise a semester of 0 wins over the last branch, so a non-individual new goal
		// with semester 0 takes the loop. If no branch matches, no flag is set here.
		if (ziel.getIstindividuellesziel() && ziel.getFlag() == NEW_FLAG) {
			this.setFlag(NEW_FLAG_BY_LEISTUNGSZIEL_IND);
		} else if (ziel.getIstindividuellesziel() && ziel.getFlag() == UPDATED_FLAG) {
			this.setFlag(UPDATE_FLAG_BY_LEISTUNGSZIEL_IND);
		} else if (ziel.getSemester() == 0) {
			// Each pass sets semester i and calls setFlag, so eight INSERT ... SELECT statements
			// reach addStatement, one for each semester from 1 to 8. Afterwards semester is 8 and
			// the stored flag is NEW_FLAG.
			for (int i = 1; i <= 8; i++) {
				this.setSemester(i);
				this.setFlag(NEW_FLAG_BY_LEISTUNGSZIEL_ALL);
			}
		} else if (!ziel.getIstindividuellesziel() && (ziel.getFlag() == NEW_FLAG || ziel.getFlag() == UPDATED_FLAG)) {

			// The -1 only marks the row. The NEW_FLAG_BY_LEISTUNGSZIEL_ALL statement takes
			// APPRENTICEID from the apprentice table, not from this field.
			this.setIdapprentice(-1);
			this.setFlag(NEW_FLAG_BY_LEISTUNGSZIEL_ALL);
		}

	}

	// -----------------------------------------------------------------------
	// Here you have to set you SQLStatements for each Flag. The executed
	// statement will be getted out by calling the method getStatements()
	// -------------------------------------

	/**
	 * SQL statements depending on the flag.
	 * 
	 * @param flag
	 *            is the flag
	 */
	@Override
	public void setFlag(final int flag) {
		// Stores the requested flag first, then hands over the SQL for it. Branches that switch to
		// NEW_FLAG or UPDATE_FLAG call super.setFlag rather than this override, so the switch
		// builds no second statement. Values are concatenated into the text, so fields must be set
		// before the call. Flags without a branch here only store the value.
		super.setFlag(flag);

		if (flag == NEW_FLAG_BY_LEISTUNGSZIEL_ALL) {
			// Inserts one row per apprentice whose current semester equals this semester and who
			// has no row yet for this goal and semester. The semester is the months since
			// VERTRAGSSTART, from MySQL period_diff on year-month values, divided by 6, plus 1.
			// For 12 months elapsed that gives 12/6+1 = 3. The NOT IN subquery keeps a repeated
			// call from adding duplicates.
			super.addStatement("INSERT INTO " + tableName + " " + "(" + "IDLEISTUNGSZIEL" + ", " + "IDAPPRENTICE"
					+ ", " + "SEMESTER" + ", " + "ZIELAKZEPTIERT" + ") " + "SELECT "
					+ this.getIdleistungsziel() + ", " + "APPRENTICEID" + ", " + this.getSemester()
					+ ", 0 from apprentice WHERE " + "CAST((period_diff(date_format(NOW(), '%Y%m')" + ", "
					+ "date_format((" + "VERTRAGSSTART" + "), '%Y%m'))/6+1) AS DECIMAL) = " + this.getSemester()
					+ " AND " + "APPRENTICEID" + " NOT IN " + "(SELECT IDAPPRENTICE FROM "
					+"LEHRLINGLEISTUNGSZIEL" + " WHERE IDLEISTUNGSZIEL = " +this.getIdleistungsziel()
					+" AND SEMESTER = " +this.getSemester()
					+")"+";", false);
			super.setFlag(NEW_FLAG);
		} else if (flag == NEW_FLAG_BY_LEISTUNGSZIEL_IND) {
			// Plain single-row insert of this object's goal, apprentice and semester, always with
			// acceptance 0.
			super.addStatement("INSERT INTO " + tableName + " (" + "IDLeistungsziel" + ", " + "IDApprentice" + ", "
					+ "Semester" + ", " + "Zielakzeptiert" + ") VALUES(" + this.getIdleistungsziel() + ", "
					+ this.getIdapprentice() + ", " + this.getSemester() + ", 0)"+";", true);
			super.setFlag(NEW_FLAG);
		} else if (flag == 2) {
			// Flag 2 joins goal, apprentice and person, and keeps only goals whose
			// Leistungszielstatus is 1. setResponse reads these rows by column name in its flag-2
			// branch.
			super.addStatement("SELECT * FROM "
					+ tableName
					+ " INNER JOIN LEISTUNGSZIEL AS LZ "
					+ "ON IDLEISTUNGSZIEL = LEISTUNGSZIELID "
					+ "INNER JOIN APPRENTICE ON "
					+ "IDAPPRENTICE = APPRENTICEID "
					+ "INNER JOIN PERSON ON PERSONID "
					+ "= IDPERSON WHERE Leistungszielstatus = "
					+ 1
					+ " ORDER BY IDLEISTUNGSZIEL"+";", true);
		} else if (flag == GET_BY_APPRENTICE_PERSON_ORDER_BY_ACCEPTED_AND_DATE) {
			// The select list is spelled out table by table, with the lehrlingleistungsziel
			// columns first. When joined tables share a label such as lastchange, JDBC returns the
			// first matching column, so reads by that label get the link row's value.
			final StringBuffer sqlStatement = new StringBuffer();
			sqlStatement.append("SELECT ");
			sqlStatement.append("lehrlingleistungsziel.lehrlingleistungszielid, lehrlingleistungsziel.idleistungsziel, "
					+ "lehrlingleistungsziel.idapprentice, lehrlingleistungsziel.zielakzeptiert, "
					+ "lehrlingleistungsziel.zielbewertung, lehrlingleistungsziel.bewertungsdatum, "
					+ "lehrlingleistungsziel.erstellungsdatum, lehrlingleistungsziel.lastchange, "
					+ "lehrlingleistungsziel.deleted");
			sqlStatement.append(", ");
			sqlStatement.append("zielkompetenz.zielkompetenzid, zielkompetenz.zielkompetenzname, "
					+ "zielkompetenz.lastchange, zielkompetenz.deleted");
			sqlStatement.append(", ");
			sqlStatement.append("leistungsziel.leistungszielid, leistungsziel.leistungszieltitel, "
					+ "leistungsziel.leistungszielbemerkung, leistungsziel.semester, "
					+ "leistungsziel.istindividuellesziel, leistungsziel.istgruppenziel, leistungsziel.idgruppe, "
					+ "leistungsziel.leistungszielid, leistungsziel.idzielkompetenz, leistungsziel.idzielausbildung, "
					+ "leistungsziel.lastchange, leistungsziel.deleted");
			sqlStatement.append(", ");
			sqlStatement.append("gruppe.gruppeid, gruppe.gruppenname, gruppe.gruppenbeschreibung, gruppe.lastchange, "
					+ "gruppe.deleted");
			sqlStatement.append(", ");
			sqlStatement.append("apprentice.apprenticeid, apprentice.idperson, apprentice.vertragsstart, "
					+ "apprentice.vertragsende, apprentice.idfachrichtung");
			sqlStatement.append(", ");
			sqlStatement.append("person.personid, person.vorname, person.middlename, person.nachname, person.idort, "
					+ "person.strasse, person.email, person.gender, person.idheimatort, person.idheimatland, "
					+ "person.konfession, person.ahvnummer, person.geburtsdatum, person.kleidergroesse, "
					+ "person.comment, person.bankname, person.iban, person.meldenummerunfallversicherung, "
					+ "person.bms, person.pensum, person.lastchange, person.deleted, person.idmotherlanguage, "
					+ "person.namegesvertreter, person.nachnamegesvertreter, person.telefongesvertreter, "
					+ "person.emailgesvertreter, person.anredeformgesvertreter, person.namegesvertreterin, "
					+ "person.nachnamegesvertreterin, person.telefongesvertreterin, person.emailgesvertreterin, "
					+ "person.anredeformgesvertreterin, person.idcompany, person.idfiliale, person.niederlassungCT, "
					+ "person.hatarbeitsvertrag, person.arbeitsvertragnummer, person.lastchange, person.deleted");
			sqlStatement.append(", ");
			sqlStatement.append("targeteducation.targeteducationid, targeteducation.name, "
					+ "targeteducation.lastchange, targeteducation.deleted");
			// Inner joins drop link rows whose goal, apprentice, person, target education or
			// competence is missing. Only gruppe is a LEFT JOIN, so goals without a group remain,
			// with NULL group columns.
			sqlStatement.append(" FROM ");
			sqlStatement.append("lehrlingleistungsziel");
			sqlStatement.append(" JOIN ");
			sqlStatement.append("leistungsziel");
			sqlStatement.append(" ON ");
			sqlStatement.append("leistungszielid");
			sqlStatement.append(" = ");
			sqlStatement.append("idleistungsziel");
			sqlStatement.append(" JOIN ");
			sqlStatement.append("apprentice");
			sqlStatement.append(" ON ");
			sqlStatement.append("apprenticeid");
			sqlStatement.append(" = ");
			sqlStatement.append("idapprentice");
			sqlStatement.append(" JOIN ");
			sqlStatement.append("person");
			sqlStatement.append(" ON ");
			sqlStatement.append("apprentice" + "." + "idperson");
			sqlStatement.append(" = ");
			sqlStatement.append("person" + "." + "personid");
			sqlStatement.append(" JOIN ");
			sqlStatement.append("targeteducation");
			sqlStatement.append(" ON ");
			sqlStatement.append("idzielausbildung");
			sqlStatement.append(" = ");
			sqlStatement.append("targeteducationid");
			sqlStatement.append(" JOIN ");
			sqlStatement.append("zielkompetenz");
			sqlStatement.append(" ON ");
			sqlStatement.append("zielkompetenzid");
			sqlStatement.append(" = ");
			sqlStatement.append("idzielkompetenz");
			sqlStatement.append(" LEFT JOIN ");
			sqlStatement.append("gruppe");
			sqlStatement.append(" ON ");
			sqlStatement.append("idgruppe");
			sqlStatement.append(" = ");
			sqlStatement.append("gruppeid");
			sqlStatement.append(" WHERE ");
			sqlStatement.append("personid");
			sqlStatement.append(" = ");
			// The filter uses the ID of the apprentice's person, so a null apprentice or person
			// throws NullPointerException here.
			sqlStatement.append(apprentice.getPerson().getID());
			// Unaccepted rows (0) come before accepted ones, and within each set the newest
			// creation date comes first.
			sqlStatement.append(" ORDER BY ");
			sqlStatement.append("lehrlingleistungsziel");
			sqlStatement.append(".");
			sqlStatement.append("zielakzeptiert");
			sqlStatement.append(" ASC ");
			sqlStatement.append(", ");

			sqlStatement.append("lehrlingleistungsziel");
			sqlStatement.append(".");
			sqlStatement.append("erstellungsdatum");
			sqlStatement.append(" DESC");
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		} else if (flag == GET_ALL_DATA_FLAG) {
			// Same columns, joins and ordering as the person-filtered query, but without a WHERE
			// clause, so every link row whose inner joins match is returned.
			final StringBuffer sqlStatement = new StringBuffer();
			sqlStatement.append("SELECT ");
			sqlStatement.append("lehrlingleistungsziel.lehrlingleistungszielid, lehrlingleistungsziel.idleistungsziel, "
					+ "lehrlingleistungsziel.idapprentice, lehrlingleistungsziel.zielakzeptiert, "
					+ "lehrlingleistungsziel.zielbewertung, lehrlingleistungsziel.bewertungsdatum, "
					+ "lehrlingleistungsziel.erstellungsdatum, lehrlingleistungsziel.lastchange, "
					+ "lehrlingleistungsziel.deleted");
			sqlStatement.append(", ");
			sqlStatement.append("zielkompetenz.zielkompetenzid, zielkompetenz.zielkompetenzname, "
					+ "zielkompetenz.lastchange, zielkompetenz.deleted");
			sqlStatement.append(", ");
			sqlStatement.append("leistungsziel.leistungszielid, leistungsziel.leistungszieltitel, "
					+ "leistungsziel.leistungszielbemerkung, leistungsziel.semester, "
					+ "leistungsziel.istindividuellesziel, leistungsziel.istgruppenziel, leistungsziel.idgruppe, "
					+ "leistungsziel.leistungszielid, leistungsziel.idzielkompetenz, leistungsziel.idzielausbildung, "
					+ "leistungsziel.lastchange, leistungsziel.deleted");
			sqlStatement.append(", ");
			sqlStatement.append("gruppe.gruppeid, gruppe.gruppenname, gruppe.gruppenbeschreibung, gruppe.lastchange, "
					+ "gruppe.deleted");
			sqlStatement.append(", ");
			sqlStatement.append("apprentice.apprenticeid, apprentice.idperson, apprentice.vertragsstart, "
					+ "apprentice.vertragsende, apprentice.idfachrichtung");
			sqlStatement.append(", ");
			sqlStatement.append("person.personid, person.vorname, person.middlename, person.nachname, person.idort, "
					+ "person.strasse, person.email, person.gender, person.idheimatort, person.idheimatland, "
					+ "person.konfession, person.ahvnummer, person.geburtsdatum, person.kleidergroesse, "
					+ "person.comment, person.bankname, person.iban, person.meldenummerunfallversicherung, "
					+ "person.bms, person.pensum, person.lastchange, person.deleted, person.idmotherlanguage, "
					+ "person.namegesvertreter, person.nachnamegesvertreter, person.telefongesvertreter, "
					+ "person.emailgesvertreter, person.anredeformgesvertreter, person.namegesvertreterin, "
					+ "person.nachnamegesvertreterin, person.telefongesvertreterin, person.emailgesvertreterin, "
					+ "person.anredeformgesvertreterin, person.idcompany, person.idfiliale, person.niederlassungCT, "
					+ "person.hatarbeitsvertrag, person.arbeitsvertragnummer, person.lastchange, person.deleted");
			sqlStatement.append(", ");
			sqlStatement.append("targeteducation.targeteducationid, targeteducation.name, "
					+ "targeteducation.lastchange, targeteducation.deleted");
			sqlStatement.append(" FROM ");
			sqlStatement.append("lehrlingleistungsziel");
			sqlStatement.append(" JOIN ");
			sqlStatement.append("leistungsziel");
			sqlStatement.append(" ON ");
			sqlStatement.append("leistungszielid");
			sqlStatement.append(" = ");
			sqlStatement.append("idleistungsziel");
			sqlStatement.append(" JOIN ");
			sqlStatement.append("apprentice");
			sqlStatement.append(" ON ");
			sqlStatement.append("apprenticeid");
			sqlStatement.append(" = ");
			sqlStatement.append("idapprentice");
			sqlStatement.append(" JOIN ");
			sqlStatement.append("person");
			sqlStatement.append(" ON ");
			sqlStatement.append("apprentice" + "." + "idperson");
			sqlStatement.append(" = ");
			sqlStatement.append("person" + "." + "personid");
			sqlStatement.append(" JOIN ");
			sqlStatement.append("targeteducation");
			sqlStatement.append(" ON ");
			sqlStatement.append("idzielausbildung");
			sqlStatement.append(" = ");
			sqlStatement.append("targeteducationid");
			sqlStatement.append(" JOIN ");
			sqlStatement.append("zielkompetenz");
			sqlStatement.append(" ON ");
			sqlStatement.append("zielkompetenzid");
			sqlStatement.append(" = ");
			sqlStatement.append("idzielkompetenz");
			sqlStatement.append(" LEFT JOIN ");
			sqlStatement.append("gruppe");
			sqlStatement.append(" ON ");
			sqlStatement.append("idgruppe");
			sqlStatement.append(" = ");
			sqlStatement.append("gruppeid");
			
			sqlStatement.append(" ORDER BY ");
			sqlStatement.append("lehrlingleistungsziel");
			sqlStatement.append(".");
			sqlStatement.append("zielakzeptiert");
			sqlStatement.append(" ASC ");
			sqlStatement.append(", ");
			
			sqlStatement.append("lehrlingleistungsziel");
			sqlStatement.append(".");
			sqlStatement.append("erstellungsdatum");
			sqlStatement.append(" DESC");
			
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		} else if (flag == NEW_FLAG) {
			// Numeric values are written inside quotes. Semester is not part of this insert.
			super.addStatement("INSERT INTO " + tableName + " (" + "Idleistungsziel" + ", " + "Idapprentice" + ", "
					+ "Zielakzeptiert" + ") VALUES ('" + getIdleistungsziel() + "', '" + getIdapprentice()
					+ "', '"+ zielakzeptiert + "')"+";", true);
		} else if (flag == UPDATE_FLAG) {
			// Rewrites all columns of the row with this ID. Zielakzeptiert is always written as
			// FALSE here, so setting acceptance is left to the ACCEPT flag.
			String statement = "UPDATE " + tableName + " SET " + "lehrlingleistungszielid"
					+ " = " + id + ", " + "Idleistungsziel" + " = " + getIdleistungsziel() + ", " + "Idapprentice"
					+ " = " + getIdapprentice() + ", " + "Semester" + " = " + this.getSemester() + ", "
					+ "Zielakzeptiert" + " = FALSE, " + "Zielbewertung" + " = "
					+ getZielbewertung() + ", " + "Bewertungsdatum" + " = ";
			// A null or empty rating date becomes SQL NULL rather than an empty string literal.
			if (getBewertungsdatum() == null || getBewertungsdatum().equals("")) {
				statement += "NULL";
			} else {
				statement += "'" + getBewertungsdatum() + "'";
			}
			statement += ", " + "Erstellungsdatum" + " = ";
			// erstellungsdatum is a Date, so the non-null case puts its toString text inside
			// quotes.
			if (getErstellungsdatum() == null) {
				statement += "NULL";
			} else {
				statement += "'" + getErstellungsdatum() + "'";
			}
			statement += " WHERE " + "lehrlingleistungszielID" + " = " + getID()
					+ ";";
			super.addStatement(statement, true);
		} else if (flag == DELETE_FLAG) {
			// Removes the row from the table. The deleted column plays no part here.
			super.addStatement("DELETE FROM " + tableName + " WHERE " + "lehrlingleistungszielID" + " = " + getID()+";",
					true);
		} else if (flag == ACCEPT) {
			// Sets only the acceptance column of this row. The stored flag then becomes
			// UPDATE_FLAG without building the full UPDATE.
			super.addStatement(
					"UPDATE " + tableName + " SET ZIELAKZEPTIERT = TRUE WHERE" + " "
							+ "LEHRLINGLEISTUNGSZIELID" + " = " + getID() + ";", true);
			super.setFlag(UPDATE_FLAG);
		} else if (flag == UPDATE_FLAG_BY_LEISTUNGSZIEL_IND) {
			// INSERT ... SELECT with a constant apprentice id, where the apprentice table only
			// supplies candidate rows. If the apprentice already has this goal in this semester,
			// the subquery returns that id and NOT IN yields no rows. Otherwise limit 1 keeps the
			// insert to a single row. An empty apprentice table inserts nothing.
			super.addStatement(
					"INSERT INTO " + tableName + " " + "(" + "IDLEISTUNGSZIEL" + ", " + "IDAPPRENTICE"
							+ ", " + "SEMESTER" + ", " + "ZIELAKZEPTIERT" + ") " + "SELECT "
							+ this.getIdleistungsziel() + ", " + this.getIdapprentice() + ", " + this.getSemester()
							+ ", 0 from apprentice WHERE " + this.getIdapprentice() + " NOT IN "
							+ " (SELECT IDAPPRENTICE FROM " + "LEHRLINGLEISTUNGSZIEL" + " WHERE IDLEISTUNGSZIEL = "
							+ this.getIdleistungsziel() + " AND SEMESTER = " + this.getSemester() + " AND IDAPPRENTICE = " + this.getIdapprentice() 
							+ ") limit 1;", true);
			super.setFlag(UPDATE_FLAG);
		} else if ((flag == GET_BY_APPRENTICE_SEMESTER) || (flag == GET_BY_APPRENTICE_LAST_SEMESTER)) {
			// Goals with semester 0 are included for every semester. Link rows marked as deleted
			// are left out.
			super.addStatement("SELECT * FROM "
					+ tableName + " INNER JOIN LEISTUNGSZIEL AS LZ " + "ON IDLEISTUNGSZIEL = LEISTUNGSZIELID "
					+ "INNER JOIN ZIELKOMPETENZ ON " + "IDZIELKOMPETENZ = ZIELKOMPETENZID " + "WHERE IDAPPRENTICE = "
					+ this.getIdapprentice() + " AND (LZ." + "SEMESTER" + " = " + this.getSemester()
					+ " OR LZ." + "SEMESTER" + " = 0)" + " AND " + "LEHRLINGLEISTUNGSZIEL" + "." + "DELETED"
					+ " = " + 0+";", true);
		}
	}

	// -----------------------------------------------------------------------
	// Here you can set up the methods for your prepareStatements
	// -------------------------------------
	@Override
	public String executePrepareStatements(final ConnectedToDatabase connection) throws SQLException, Exception {
		// Runs the multi-step insert or update that the PREPARE flags stand for, on one Statement
		// from the caller's connection; other flags run nothing. Each step executes SQL built by
		// another object's setFlag and is skipped unless that object produced exactly one
		// statement. The Statement is closed in finally, while the connection stays open for the
		// caller. The return value is always the table name.
		final Connection databaseConnection = connection.getConnection();
		final Statement statement = databaseConnection.createStatement();
		ResultSet rs = null;
		try {

		if (getFlag() == PREPARE_NEW_FLAG) {
			// Individual goal: insert the goal and take its generated key as idleistungsziel. Then
			// insert one link row for this object's own apprentice and keep that row's key as this
			// object's ID.
			if (this.getLeistungsZiel().getIstindividuellesziel()) {
				leistungsZiel.setFlag(NEW_FLAG);
				final Vector<String> leistungszielStatements = leistungsZiel.getStatements();
				if (leistungszielStatements.size() == 1) {
					statement.executeUpdate(leistungszielStatements.get(0), Statement.RETURN_GENERATED_KEYS);
					rs = statement.getGeneratedKeys();

					if (rs.next()) {
						// GENERATED_KEY is the label the MySQL driver gives auto-increment keys;
						// the other branches read the key by index 1. If no key is reported,
						// idleistungsziel keeps its previous value.
						setIdleistungsziel(rs.getInt("GENERATED_KEY"));
					}
				}
				// This link insert also runs when the goal insert was skipped, and then uses the
				// idleistungsziel the object already held.
				statement.executeUpdate(
						"INSERT INTO " + tableName + " " + "(" + "idleistungsziel" + ", " + "idapprentice" + ", "
								+ "zielakzeptiert" + ") " + "VALUES ('" + idleistungsziel + "', '"
								+ idapprentice + "', '" + zielakzeptiert + "')"+";",
						Statement.RETURN_GENERATED_KEYS);
				rs = statement.getGeneratedKeys();
				if (rs.next()) {
					this.setID(rs.getString("GENERATED_KEY"));
				}
			} else if (this.getLeistungsZiel().getIstgruppenziel()){
				leistungsZiel.setFlag(NEW_FLAG);
				final Vector<String> leistungszielStatements = leistungsZiel.getStatements();
				if (leistungszielStatements.size() == 1) {
					statement.executeUpdate(leistungszielStatements.get(0), Statement.RETURN_GENERATED_KEYS);
					rs = statement.getGeneratedKeys();

					if (rs.next()) {
						this.setIdleistungsziel(rs.getInt(1));
					}
				}
				final Apprentice apprentice = new Apprentice();
				apprentice.setFlag(GET_FLAG);
				final Vector<String> apprenticeStatements = apprentice.getStatements();
				if (apprenticeStatements.size() == 1) {
					statement.execute(apprenticeStatements.get(0));
				}
				ResultSet apprentices = statement.getResultSet();
				final ArrayList<Apprentice> existingApprentices = new ArrayList<Apprentice>();

				// Each result set is read completely into a list before the next execute, because
				// running another statement on the same JDBC Statement closes its current result
				// set.
				while (apprentices.next()) {
					existingApprentices.add(Apprentice.getApprenticeFromResultSet(apprentices));

				}
				
				// one entry per member of the goal's group
				final Gruppenmitglied groupmember = new Gruppenmitglied();
				// The goal holds idgruppe as a string, which must parse as an integer.
				groupmember.setIdgruppe(Integer.parseInt(this.leistungsZiel.getIdgruppe()));
				groupmember.setFlag(Gruppenmitglied.GET_APPRENTICE_MITGLIEDER_BY_GRUPPEID);
				Vector<String> groupmemberstatements = groupmember.getStatements();
				if(groupmemberstatements.size() == 1){
					statement.execute(groupmemberstatements.get(0));
				}
				ResultSet groups = statement.getResultSet();
				ArrayList<Gruppenmitglied> existingGroupMembers = new ArrayList<Gruppenmitglied>();
				while (groups.next()){
					existingGroupMembers.add(Gruppenmitglied.getGruppenmitgliedFromResultSet(groups, true));
				}
				
				// One link row per member, with acceptance 1 only if this object's zielakzeptiert
				// is 1. An empty group leaves the goal with no links.
				for (Gruppenmitglied gruppenmitglied : existingGroupMembers) {
					statement.execute("INSERT INTO " + tableName + " " + "(" + "idleistungsziel" + ", " + "idapprentice"
							+ ", " + "zielakzeptiert" + ") " + "VALUES ('" + idleistungsziel + "', '"
							+ gruppenmitglied.getIdapprentice() + "', '" + zielakzeptiert + "')"+";",
							Statement.RETURN_GENERATED_KEYS);
					rs = statement.getGeneratedKeys();
				}
				
			} else {
				// General goal: insert the goal, load all apprentices with the Apprentice GET_FLAG
				// query, and link each of them.
				leistungsZiel.setFlag(NEW_FLAG);
				final Vector<String> leistungszielStatements = leistungsZiel.getStatements();
				if (leistungszielStatements.size() == 1) {
					statement.executeUpdate(leistungszielStatements.get(0), Statement.RETURN_GENERATED_KEYS);
					rs = statement.getGeneratedKeys();

					if (rs.next()) {
						this.setIdleistungsziel(rs.getInt(1));
					}
				}
				final Apprentice apprentice = new Apprentice();
				apprentice.setFlag(GET_FLAG);
				final Vector<String> apprenticeStatements = apprentice.getStatements();
				if (apprenticeStatements.size() == 1) {
					statement.execute(apprenticeStatements.get(0));
				}
				ResultSet apprentices = statement.getResultSet();
				final ArrayList<Apprentice> existingApprentices = new ArrayList<Apprentice>();

				while (apprentices.next()) {
					existingApprentices.add(Apprentice.getApprenticeFromResultSet(apprentices));

				}

				// If no apprentices are returned, the goal exists without any link row.
				for (int i = 0; i < existingApprentices.size(); i++) {
					statement.execute("INSERT INTO " + tableName + " " + "(" + "idleistungsziel" + ", " + "idapprentice"
							+ ", " + "zielakzeptiert" + ") " + "VALUES ('" + idleistungsziel + "', '"
							+ existingApprentices.get(i).getID() + "', '" + zielakzeptiert + "')"+";",
							Statement.RETURN_GENERATED_KEYS);
					rs = statement.getGeneratedKeys();
				}
			}

		} else if (getFlag() == PREPARE_UPDATE_FLAG) {

			// An individual goal in update mode updates the goal row itself and adds no link row.
			if (this.getLeistungsZiel().getIstindividuellesziel()) {
				leistungsZiel.setFlag(UPDATE_FLAG);
				final Vector<String> leistungszielStatements = leistungsZiel.getStatements();
				if (leistungszielStatements.size() == 1) {
					statement.executeUpdate(leistungszielStatements.get(0), Statement.RETURN_GENERATED_KEYS);
					rs = statement.getGeneratedKeys();
					if (rs.next()) {
						this.setIdleistungsziel(rs.getInt(1));
					}
				}
				// The ID is replaced only if the driver reports a further generated key from the
				// same Statement; otherwise it keeps its value.
				rs = statement.getGeneratedKeys();
				if (rs.next()) {
					this.setID(rs.getString(1));
				}

			} else {
				// Any other goal in update mode takes the same path as a new general goal. A fresh
				// goal row is inserted and linked to every apprentice from the GET_FLAG query.
				leistungsZiel.setFlag(NEW_FLAG);
				final Vector<String> leistungszielStatements = leistungsZiel.getStatements();
				if (leistungszielStatements.size() == 1) {
					statement.executeUpdate(leistungszielStatements.get(0), Statement.RETURN_GENERATED_KEYS);
					rs = statement.getGeneratedKeys();
					if (rs.next()) {
						this.setIdleistungsziel(rs.getInt(1));
					}
				}
				final Apprentice apprentice = new Apprentice();
				apprentice.setFlag(GET_FLAG);
				final Vector<String> apprenticeStatements = apprentice.getStatements();
				if (apprenticeStatements.size() == 1) {
					statement.execute(apprenticeStatements.get(0));
				}
				ResultSet apprentices = statement.getResultSet();
				final ArrayList<Apprentice> existingApprentices = new ArrayList<Apprentice>();

				while (apprentices.next()) {
					existingApprentices.add(Apprentice.getApprenticeFromResultSet(apprentices));
				}

				for (int i = 0; i < existingApprentices.size(); i++) {
					statement.execute("INSERT INTO " + tableName + " " + "(" + "idleistungsziel" + ", " + "idapprentice"
							+ ", " + "zielakzeptiert" + ") " + "VALUES ('" + idleistungsziel + "', '"
							+ existingApprentices.get(i).getID() + "', '" + zielakzeptiert + "')"+";",
							Statement.RETURN_GENERATED_KEYS);
					rs = statement.getGeneratedKeys();
				}

			}
		}
		} finally {
			// Per JDBC, closing the Statement also closes any ResultSet still open on it,
			// including rs.
			statement.close();
		}
		return tableName;
	}

	// -----------------------------------------------------------------------
	// Set and Get methods for the defined table attributes.
	// -------------------------------------------------------------------------------------------------

	public static int getIdleistungszielAttributeSize() {
		return 11;
	}

	public void setIdleistungsziel(final int idleistungsziel) {
		this.idleistungsziel = idleistungsziel;
	}

	public int getIdleistungsziel() {
		return idleistungsziel;
	}

	public static int getIdapprenticeAttributeSize() {
		return 11;
	}

	public void setIdapprentice(final int idapprentice) {
		this.idapprentice = idapprentice;
	}

	public int getIdapprentice() {
		return idapprentice;
	}

	public static int getSemesterAttributeSize() {
		return 1;
	}

	@Deprecated
	public void setSemester(final int semester) {
		this.semester = semester;
	}

	@Deprecated
	public int getSemester() {
		return semester;
	}

	public static int getZielakzeptiertAttributeSize() {
		return 1;
	}

	/**
	 * Converts to the 0/1 form kept in the field.
	 */
	public void setZielakzeptiert(final boolean zielakzeptiert) {
		if (zielakzeptiert) {
			this.zielakzeptiert = 1;
		} else {
			this.zielakzeptiert = 0;
		}
	}

	/**
	 * Any value other than 1 reads as false.
	 */
	public boolean getZielakzeptiert() {
		return zielakzeptiert == 1;
	}

	public static int getZielbewertungAttributeSize() {
		return 11;
	}

	@Deprecated
	public void setZielbewertung(final int zielbewertung) {
		this.zielbewertung = zielbewertung;
	}

	@Deprecated
	public int getZielbewertung() {
		return zielbewertung;
	}

	public static int getBewertungsdatumAttributeSize() {
		return 19;
	}

	@Deprecated
	public void setBewertungsdatum(final String bewertungsdatum) {
		this.bewertungsdatum = bewertungsdatum;
	}

	@Deprecated
	public String getBewertungsdatum() {
		return bewertungsdatum;
	}

	public static int getErstellungsdatumAttributeSize() {
		return 19;
	}

	public void setErstellungsdatum(final Date erstellungsdatum) {
		this.erstellungsdatum = erstellungsdatum;
	}

	public Date getErstellungsdatum() {
		return erstellungsdatum;
	}

	// -----------------------------------------------------------------------
	// Here you can manipulate the database response
	// ---------------------------------------------------------

	/**
	 * Builds up the list of objects from the response of the database.
	 */
	@Override
	public void setResponse(final ResultSet rs) throws DaldaDexException, Exception {
		// Rebuilds the result from a query, choosing the mapping by the current flag, which must
		// be the flag whose statement produced rs. The list from getObjects is emptied first, and
		// mapped rows are then appended to vecXSOS.
		getObjects().removeAllElements();
		try {
			// Stays true until a row is mapped. A true value afterwards sets the ID to null to
			// signal an empty result.
			boolean dataNotFound = true;

			Lehrlingleistungsziel templehrlingleistungsziel;
			if (getFlag() == GET_ALL_DATA_FLAG) {
				// Each row yields a goal with its target education and competence, a link row, and
				// an apprentice with its person, all read by column label from the same row.
				while (rs.next()) {
					final Leistungsziel leistungsziel = Leistungsziel.getLeistungszielFromResultSet(rs);
					final Targeteducation targeteducation = Targeteducation.getTargeteducationFromResultSet(rs);
					leistungsziel.setZielAusbildung(targeteducation);
					final Zielkompetenz zielkompetenz = Zielkompetenz.getZielkompetenzFromResultSet(rs);
					leistungsziel.setZielKompetenz(zielkompetenz);
					final Lehrlingleistungsziel lehrlingleistungsziel = getLehrlingleistungszielFromResultSet(rs);

					final Apprentice apprentice = Apprentice.getApprenticeFromResultSet(rs);
					final Person person = Person.getPersonFromResulSetNoImages(rs);
					
					lehrlingleistungsziel.setLeistungsZiel(leistungsziel);

					apprentice.setPerson(person);
					lehrlingleistungsziel.setApprentice(apprentice);

					vecXSOS.add(lehrlingleistungsziel);

					dataNotFound = false;
				}

				if (dataNotFound) {
					super.setID(null);
				}

				// With exactly one row, its values are copied into this object and vecXSOS is set
				// to null, so a single match is read from this instance. With two or more rows,
				// this object's own fields stay as they were.
				if (vecXSOS.size() == 1) {
					templehrlingleistungsziel = vecXSOS.get(0);
					this.id = templehrlingleistungsziel.getID();
					deleted = templehrlingleistungsziel.getDeleted();
					lastChange = templehrlingleistungsziel.getLastChange();
					if (templehrlingleistungsziel.getZielakzeptiert()) {
						this.zielakzeptiert = 1;
					} else {
						this.zielakzeptiert = 0;
					}
					this.erstellungsdatum = templehrlingleistungsziel.getErstellungsdatum();
					this.idleistungsziel = templehrlingleistungsziel.getIdleistungsziel();
					this.idapprentice = templehrlingleistungsziel.getIdapprentice();
					this.apprentice = templehrlingleistungsziel.getApprentice();
					this.leistungsZiel = templehrlingleistungsziel.getLeistungsZiel();
					if (templehrlingleistungsziel.getZielakzeptiert()) {
						this.zielakzeptiert = 1;
					} else {
						this.zielakzeptiert = 0;
					}
					vecXSOS = null;
				}

			} else {
				// Reads the columns of the flag-2 query one by one and builds each object through
				// the constructors. Unlike the other branches, it neither nulls the ID on an empty
				// result nor copies a single row into this object.
				if (getFlag() == 2) {
					while (rs.next()) {
						final String lehrlingleistungszielid = rs.getString("lehrlingleistungszielid");
						final String lehrlingleistungszielIdleistungsziel = rs.getString("Idleistungsziel");
						final String lehrlingleistungszielIdapprentice = rs.getString("Idapprentice");
						final int lehrlingleistungszielSemester = rs.getInt("Semester");
						final Boolean lehrlingleistungszielZielakzeptiert = rs.getBoolean("Zielakzeptiert");
						final String lehrlingleistungszielZielbewertung = rs.getString("Zielbewertung");
						final String lehrlingleistungszielBewertungsdatum = rs.getString("Bewertungsdatum");
						final String lehrlingleistungszielErstellungsdatum = rs.getString("Erstellungsdatum");
						final Date lehrlingleistungszielErstellungsdatumDate = rs.getDate("erstellungsdatum");
						int zielbewertung;

						// A NULL rating becomes -1. A non-numeric value throws
						// NumberFormatException.
						if (lehrlingleistungszielZielbewertung == null) {
							zielbewertung = -1;
						} else {
							zielbewertung = Integer.parseInt(lehrlingleistungszielZielbewertung);
						}

						final Lehrlingleistungsziel llz = new Lehrlingleistungsziel(lehrlingleistungszielid,
								Integer.parseInt(lehrlingleistungszielIdleistungsziel),
								Integer.parseInt(lehrlingleistungszielIdapprentice), lehrlingleistungszielSemester,
								lehrlingleistungszielZielakzeptiert.booleanValue(), zielbewertung,
								lehrlingleistungszielBewertungsdatum, lehrlingleistungszielErstellungsdatum);

						// The creation date is set as a Date read from the same column after
						// construction.
						llz.setErstellungsdatum(lehrlingleistungszielErstellungsdatumDate);

						final String leistungszielid = rs.getString("leistungszielid");
						final String leistungszielLeistungszieltitel = rs.getString("Leistungszieltitel");
						final String leistungszielLeistungszielbemerkung = rs.getString("Leistungszielbemerkung");
						// The LZ alias from the query's join selects the goal table's semester
						// column rather than the link row's.
						final String leistungszielSemester = rs.getString("LZ.Semester");
						final boolean leistungszielIstindividuellesziel = rs.getBoolean("Istindividuellesziel");
						final boolean leistungszielIstgruppenziel = rs.getBoolean("istgruppenziel");
						final String leistungszielGruppenId = rs.getString("idgruppe");
						// These values are read and then dropped; a column missing from the result
						// would still raise SQLException.
						rs.getString("Leistungszielcreate");
						rs.getString("Leistungszielstatus");

						// The semester string must parse as an integer; a NULL value makes
						// parseInt throw NumberFormatException.
						final Leistungsziel ziel = new Leistungsziel(leistungszielid, leistungszielLeistungszieltitel,
								leistungszielLeistungszielbemerkung, Integer.parseInt(leistungszielSemester),
								leistungszielIstindividuellesziel, leistungszielIstgruppenziel, leistungszielGruppenId,
								rs.getInt("idzielausbildung"));

						llz.setLeistungsZiel(ziel);

						vecXSOS.add(llz);
					}
				} else if (getFlag() == GET_BY_APPRENTICE_PERSON_ORDER_BY_ACCEPTED_AND_DATE) {

					
					// Same mapping and single-row handling as the GET_ALL_DATA_FLAG branch,
					// applied to the person-filtered result.
					while (rs.next()) {
						final Leistungsziel leistungsziel = Leistungsziel.getLeistungszielFromResultSet(rs);
						final Targeteducation targeteducation = Targeteducation.getTargeteducationFromResultSet(rs);
						leistungsziel.setZielAusbildung(targeteducation);
						final Zielkompetenz zielkompetenz = Zielkompetenz.getZielkompetenzFromResultSet(rs);
						leistungsziel.setZielKompetenz(zielkompetenz);
						final Lehrlingleistungsziel lehrlingleistungsziel = getLehrlingleistungszielFromResultSet(rs);

						final Apprentice apprentice = Apprentice.getApprenticeFromResultSet(rs);
						final Person person = Person.getPersonFromResulSetNoImages(rs);

						lehrlingleistungsziel.setLeistungsZiel(leistungsziel);

						apprentice.setPerson(person);
						lehrlingleistungsziel.setApprentice(apprentice);

						vecXSOS.add(lehrlingleistungsziel);

						dataNotFound = false;
					}

					if (dataNotFound) {
						super.setID(null);
					}

					if (vecXSOS.size() == 1) {
						templehrlingleistungsziel = vecXSOS.get(0);
						this.id = templehrlingleistungsziel.getID();
						this.idleistungsziel = templehrlingleistungsziel.getIdleistungsziel();
						this.idapprentice = templehrlingleistungsziel.getIdapprentice();
						this.apprentice = templehrlingleistungsziel.getApprentice();
						this.leistungsZiel = templehrlingleistungsziel.getLeistungsZiel();
						this.erstellungsdatum = templehrlingleistungsziel.getErstellungsdatum();
						lastChange = templehrlingleistungsziel.getLastChange();
						deleted = templehrlingleistungsziel.getDeleted();
						if (templehrlingleistungsziel.getZielakzeptiert()) {
							this.zielakzeptiert = 1;
						} else {
							this.zielakzeptiert = 0;
						}
						vecXSOS = null;
					}

				} else if (getFlag() == GET_BY_APPRENTICE_SEMESTER
						|| getFlag() == GET_BY_APPRENTICE_LAST_SEMESTER) {

					// These rows come from a query joined only with goal and competence, so no
					// apprentice, person or target education is built. The group flag is always
					// false for these goals.
					while (rs.next()) {
						final String leistungszielid = rs.getString("leistungszielid");
						final String leistungszielLeistungszieltitel = rs.getString("Leistungszieltitel");
						final String leistungszielLeistungszielbemerkung = rs.getString("Leistungszielbemerkung");
						final String leistungszielSemester = rs.getString("LZ.Semester");
						final boolean leistungszielIstindividuellesziel = rs.getBoolean("Istindividuellesziel");
						final String leistungszielZielgruppect = "0";
						rs.getString("Leistungszielcreate");
						rs.getString("Leistungszielstatus");
						final boolean leistungszielIstgruppenziel = false;
						final String leistungszielGruppenId = rs.getString("idgruppe");
						final int leistungszielGruppenIdInt;
						// A NULL or empty idgruppe becomes -1; otherwise it must parse as an
						// integer. The result is passed as the last constructor argument.
						if((leistungszielGruppenId != null) && (!leistungszielGruppenId.equals(""))) {
							leistungszielGruppenIdInt = Integer.parseInt(leistungszielGruppenId);
						} else {
							leistungszielGruppenIdInt = -1;
						}
						
						final Leistungsziel leistungsziel = new Leistungsziel(leistungszielid, leistungszielLeistungszieltitel,
								leistungszielLeistungszielbemerkung, Integer.parseInt(leistungszielSemester), 
								leistungszielIstindividuellesziel, 
								leistungszielIstgruppenziel, 
								leistungszielGruppenId, 
								leistungszielGruppenIdInt);

						final Zielkompetenz zielkompetenz = Zielkompetenz.getZielkompetenzFromResultSet(rs);
						
						leistungsziel.setZielKompetenz(zielkompetenz);

						// The link row's own fields come from the same row through the shared
						// static reader, which sets no apprentice.
						final Lehrlingleistungsziel lehrlingleistungsziel = getLehrlingleistungszielFromResultSet(rs);
						lehrlingleistungsziel.setLeistungsZiel(leistungsziel);
						vecXSOS.add(lehrlingleistungsziel);

						dataNotFound = false;
					}
					if (dataNotFound) {
						super.setID(null);
					}
					// A single match is copied into this object as in the other branches. The
					// copied apprentice is null, because no apprentice was attached above.
					if (vecXSOS.size() == 1) {
						templehrlingleistungsziel = vecXSOS.get(0);
						this.id = templehrlingleistungsziel.getID();
						this.idleistungsziel = templehrlingleistungsziel.getIdleistungsziel();
						this.idapprentice = templehrlingleistungsziel.getIdapprentice();
						this.apprentice = templehrlingleistungsziel.getApprentice();
						this.leistungsZiel = templehrlingleistungsziel.getLeistungsZiel();
						this.erstellungsdatum = templehrlingleistungsziel.getErstellungsdatum();
						this.lastChange = templehrlingleistungsziel.getLastChange();
						this.deleted = templehrlingleistungsziel.getDeleted();
						if (templehrlingleistungsziel.getZielakzeptiert()) {
							this.zielakzeptiert = 1;
						} else {
							this.zielakzeptiert = 0;
						}
						vecXSOS = null;
					}
				}

			}

		} catch (final Exception exc) {
			// Any failure during mapping is logged at FATAL and rethrown unchanged. Rows mapped
			// before the failure stay in vecXSOS.
			DaldaDexLogger.getInstance().log(Priority.FATAL, this.getClass(), "Unable to Build object", exc);
			throw exc;
		}
	}

	/**
	 * Short form "ID - idapprentice", for example "17 - 5".
	 */
	@Override
	public String toString() {
		return getID() + " - " + getIdapprentice();
	}

	public Apprentice getApprentice() {
		return apprentice;
	}

	/**
	 * Hashes only idleistungsziel: for goal 7, the result is 31 * 1 + 7 = 38. Because equals also
	 * requires the same idleistungsziel, equal objects always hash alike.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + idleistungsziel;
		return result;
	}

	/**
	 * Equal only when the base class equality holds, the runtime classes match exactly, and both
	 * objects point to the same goal.
	 */
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final Lehrlingleistungsziel other = (Lehrlingleistungsziel) obj;
		if (idleistungsziel != other.idleistungsziel) {
			return false;
		}
		return true;
	}

	public void setApprentice(final Apprentice apprentice) {
		this.apprentice = apprentice;
	}

	public Leistungsziel getLeistungsZiel() {
		return leistungsZiel;
	}

	public void setLeistungsZiel(final Leistungsziel leistungsZiel) {
		this.leistungsZiel = leistungsZiel;
	}

	/**
	 * Private, so lastChange is set only by the copy constructor and the result-set reader.
	 */
	private void setLastChange(final Date lastChange) {
		this.lastChange = lastChange;
	}

	public Date getLastChange() {
		return lastChange;
	}

	public int getDeleted() {
		return deleted;
	}

	public void setDeleted(final int deleted) {
		this.deleted = deleted;
	}

	/**
	 * Builds a link object from the current row by column label, without moving the cursor. SQL
	 * NULL reads as 0 for the ids and as false for acceptance. Semester and the rating fields keep
	 * the default constructor's values. Several joined tables supply lastchange, and JDBC returns
	 * the first match, which is the link table's in every query built here.
	 */
	public static Lehrlingleistungsziel getLehrlingleistungszielFromResultSet(final ResultSet rs) throws SQLException {
		try {

			final String lehrlingleistungszielid = rs.getString("lehrlingleistungszielid");
			final int idleistungsziel = rs.getInt("idleistungsziel");
			final int idapprentice = rs.getInt("idapprentice");
			final Boolean zielakzeptiert = rs.getBoolean("zielakzeptiert");

			final Date lastChange = rs.getDate("lastchange");
			final Date erstellungsdatum = rs.getDate("erstellungsdatum");

			final Lehrlingleistungsziel lehrlingleistungsziel = new Lehrlingleistungsziel();
			lehrlingleistungsziel.setID(lehrlingleistungszielid);
			lehrlingleistungsziel.setIdleistungsziel(idleistungsziel);
			lehrlingleistungsziel.setIdapprentice(idapprentice);
			lehrlingleistungsziel.setZielakzeptiert(zielakzeptiert);
			lehrlingleistungsziel.setErstellungsdatum(erstellungsdatum);
			lehrlingleistungsziel.setLastChange(lastChange);
			return lehrlingleistungsziel;

		} catch (final NullPointerException nullPointerException) {
			// Both exception kinds are logged and then rethrown unchanged, so callers see the
			// original exception.
			DaldaDexLogger.getInstance().log(Priority.ERROR, Lehrlingleistungsziel.class, "Objekt war null!",
					nullPointerException);
			throw nullPointerException;
		} catch (final SQLException exception) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Lehrlingleistungsziel.class, "SQLException aufgetreten!",
					exception);
			throw exception;
		}
	}

}
