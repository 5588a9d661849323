/*
 * Holds one trial period report row and turns it into SQL text or JDBC parameter bindings for the
 * inherited AbstractXSOS execution machinery. A caller picks an operation with setFlag, which
 * records the flag in the superclass and queues one SQL statement built from the current field
 * values. The PREPARE_ flags are instead handled by executePrepareStatements, which binds the same
 * fields into a PreparedStatement. Query results come back through setResponse, which builds a new
 * Probezeitbericht per row in the inherited list and, when exactly one row matched, copies that
 * row into this object. The fields must therefore be filled before setFlag or
 * executePrepareStatements is called, because both read them at that moment.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.ProbezeitberichtTableDefinition;

import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.rowset.serial.SerialBlob;

/**
 * This class contains all data to fill into the Probezeitbericht-objects
 * for letting the user save a new trial period report or modify an existing one.
 */
public class Probezeitbericht
					 extends AbstractXSOS<Probezeitbericht>
					 implements ProbezeitberichtTableDefinition {
	/**
	 * Values for the conclusion field; the default constructor leaves conclusion at 0, which
	 * equals TRIAL_FAILED, and setConclusion accepts any int without checking it against these
	 * constants.
	 */
	public static final int TRIAL_FAILED = 0;
	public static final int TRIAL_PASSED = 1;
	public static final int TRIAL_EXTENDED = 2;
	
	/**
	 * Values for the four competence ratings, from NO_RATING at -1 up to RATING_VERY_GOOD at 3;
	 * the default constructor starts every rating at 0, which is RATING_INSUFFICIENT rather than
	 * NO_RATING.
	 */
	public static final int NO_RATING = -1;
	public static final int RATING_INSUFFICIENT = 0;
	public static final int RATING_SUFFICIENT = 1;
	public static final int RATING_GOOD = 2;
	public static final int RATING_VERY_GOOD = 3;
	
	/**
	 * Flag for retrieving all trial period reports with the corresponding data
	 * from the apprentice.
	 */
	public static final int GET_WITH_APPRENTICE_FLAG = 50;
	/**
	 * Flag for getting the trial period report with the given id.
	 */
	public static final int GET_BY_ID_FLAG = 51;
	/**
	 * Flag to read data of a <i>Probezeitbericht</i> with apprentice,
	 * berufsbildner, fachrichtung and lehrberuf.
	 */
	public static final int GET_BY_ID_WITH_APPRENTICE_LEHRBERUF_FACHRICHTIGUNG_FLAG 
														  = 52;
	
	// alias to get corresponding data from person which is an apprentice (in relationship with trial period report)
	private static final String PERSON_TABLE_NAME_FOR_APPRENTICE = "personApprentice";
	
	// alias to get corresponding data from person which is a berufsbildner (in relationship with trial period report)
	private static final String PERSON_TABLE_NAME_FOR_BERUFSBILDNER = "personBerufsbildner";
	
	/**
	 * Free text fields; every write path sends them through quoteSqlString or setString, so a null
	 * text is stored as SQL NULL rather than as an empty string.
	 */
	private String overallimpression;
	/**
	 * Ratings are plain ints with no range check anywhere in this class; they are written as bare
	 * numbers in the SQL text and with setInt in the prepared statements.
	 */
	private int fachkompetenzbewertung;
	private String fachkompetenztext;
	private int methodenkompetenzbewertung;
	private String methodenkompetenztext;
	private int sozialkompetenzbewertung;
	private String sozialkompetenztext;
	private int selbstkompetenzbewertung;
	private String selbstkompetenztext;
	private int conclusion;	
	private String comment;
	/**
	 * Foreign keys written to the idapprentice and idberufsbildner columns; they are independent
	 * of the apprentice and berufsbildner objects below, so setting one does not update the other.
	 */
	private int idapprentice;
	private int idberufsbildner;
	/**
	 * Joined objects that only setResponse fills, and only for GET_WITH_APPRENTICE_FLAG or
	 * GET_BY_ID_WITH_APPRENTICE_LEHRBERUF_FACHRICHTIGUNG_FLAG; no write statement reads them.
	 */
	private Apprentice apprentice;
	private Person berufsbildner;
	private boolean probezeitberichtdiscussed;
	/**
	 * Kept as text and passed to the database unchanged; the select statements sort on the
	 * discussiondate column, not on this field.
	 */
	private String discussiondate;
	/**
	 * Null or an empty array both mean no signed report: the blob is then written as NULL and
	 * isDeletable returns true.
	 */
	private byte[] signedProbezeitberichtBytes;
	private String filename;
	/**
	 * Read back by setResponse, but neither the insert nor the update statements in this class
	 * write lastchange or deleted; the deleted column only changes through the DELETE_FLAG
	 * statement.
	 */
	private String lastchange;
	private boolean deleted;
	
	/**
	 * This constructor initializes the superclass <i>AbstractXSOS</i>.
	 */
	public Probezeitbericht() {
		// Starts with id "-1", empty texts, every rating, conclusion and id at 0, not discussed,
		// null discussion date, bytes and filename, an empty lastchange and not deleted.
		this("-1", "", 0, "", 0, "", 0, "", 
			0, "", 0, "", 0, 0, false, null, 
			null, null, "", false);			
	}

	/**
	 * This constructor initializes the superclass <i>AbstractXSOS</i>.
	 */
	public Probezeitbericht(String id, String overallimpression, int fachkompetenzbewertung,
							String fachkompetenztext, int methodenkompetenzbewertung,
							String methodenkompetenztext, int sozialkompetenzbewertung,
							String sozialkompetenztext, int selbstkompetenzbewertung,
							String selbstkompetenztext, int conclusion, String comment,
							int idapprentice, int idberufsbildner,
							boolean trialperioddiscussed, String discussiondate,
							byte[] signedtrialperiodreportBytes, String filename,
							String lastchange, boolean deleted) {
		// Passes the table name to the superclass, which supplies the tableName used in the NEW,
		// UPDATE and prepared update statements.
		super(id, "probezeitbericht");
		this.overallimpression = overallimpression;
		this.fachkompetenzbewertung = fachkompetenzbewertung;
		this.fachkompetenztext = fachkompetenztext;
		this.methodenkompetenzbewertung = methodenkompetenzbewertung;
		this.methodenkompetenztext = methodenkompetenztext;
		this.sozialkompetenzbewertung = sozialkompetenzbewertung;
		this.sozialkompetenztext = sozialkompetenztext;
		this.selbstkompetenzbewertung = selbstkompetenzbewertung;
		this.selbstkompetenztext = selbstkompetenztext;
		this.conclusion = conclusion;
		this.comment = comment;
		this.idapprentice = idapprentice;
		this.idberufsbildner = idberufsbildner;
		this.probezeitberichtdiscussed = trialperioddiscussed;
		this.discussiondate = discussiondate;
		// Stores the caller's array reference as is, so later changes to that array show up in
		// this report.
		this.signedProbezeitberichtBytes = signedtrialperiodreportBytes;
		this.filename = filename;
		this.lastchange = lastchange;
		this.deleted = deleted;
	}
	
	/**
	 * Sets the flag with the given number and adds the corresponding
	 * SQL-statement to execute.
	 */
	@Override
	public void setFlag(int flag) {
		// Must run first so the inherited flag is set; executePrepareStatements and setResponse
		// later branch on that stored flag, and any flag not matched below only reaches this call.
		super.setFlag(flag);
		// One statement per call. NEW_FLAG and UPDATE_FLAG inline every field: strings go through
		// quoteSqlString, the bytes through toSqlBlobLiteral, and numbers and the boolean appear
		// as Java text such as 2 or true. UPDATE also rewrites probezeitberichtid to id and finds
		// the row by getID(). Neither touches lastchange or deleted.
		StringBuffer sqlStatement = new StringBuffer();
		if (flag == GET_FLAG) {
			// select all trial period reports
			sqlStatement.append("SELECT * FROM ");
			sqlStatement.append("probezeitbericht");
			sqlStatement.append(" WHERE ");
			sqlStatement.append("deleted");
			sqlStatement.append(" <> 1");
			sqlStatement.append(" ORDER BY ");
			sqlStatement.append("discussiondate");
			sqlStatement.append(" DESC");
			sqlStatement.append(";");
			// Only rows whose deleted column differs from 1 are returned, which hides reports
			// soft-deleted by the DELETE_FLAG branch; the newest discussion date comes first.
			super.addStatement(sqlStatement.toString(), true);
		} else if (flag == GET_WITH_APPRENTICE_FLAG) {
			// select all trial period reports with their apprentice
			sqlStatement.append("SELECT ");
			// The selected columns are unqualified, so each name has to exist in only one of the
			// three joined tables, or the database rejects the query as ambiguous.
			sqlStatement.append("probezeitberichtid");
			sqlStatement.append(", ");
			sqlStatement.append("apprenticeid");
			sqlStatement.append(", ");
			sqlStatement.append("personid");
			sqlStatement.append(", ");
			sqlStatement.append("vorname");
			sqlStatement.append(", ");
			sqlStatement.append("nachname");
			sqlStatement.append(", ");
			sqlStatement.append("conclusion");
			sqlStatement.append(", ");
			sqlStatement.append("discussiondate");
			sqlStatement.append(", ");
			sqlStatement.append("probezeitberichtdiscussed");
			sqlStatement.append(" FROM ");
			sqlStatement.append("probezeitbericht");
			// LEFT JOIN keeps a report even when no apprentice or person row matches; the
			// apprentice and person columns then come back NULL and setResponse sets those null
			// values on the objects it builds.
			sqlStatement.append(" LEFT JOIN ");
			sqlStatement.append("apprentice");
			sqlStatement.append(" ON ");
			sqlStatement.append("idapprentice");
			sqlStatement.append(" = ");
			sqlStatement.append("apprenticeid");
			sqlStatement.append(" LEFT JOIN ");
			sqlStatement.append("person");
			sqlStatement.append(" AS ");
			// Uses the same alias as the by-id query; only that query reads columns through the
			// alias prefix.
			sqlStatement.append(PERSON_TABLE_NAME_FOR_APPRENTICE);
			sqlStatement.append(" ON ");
			sqlStatement.append("idperson");
			sqlStatement.append(" = ");
			sqlStatement.append("personid");
			sqlStatement.append(" WHERE ");
			// Qualified with the table name so the soft-delete filter applies to the report row
			// itself.
			sqlStatement.append("probezeitbericht.deleted");
			sqlStatement.append(" <> 1");
			sqlStatement.append(" ORDER BY ");
			// Reports not yet discussed (false sorts before true) come first, then the earliest
			// discussion date, then the apprentice's first name, whereas the other selects sort by
			// date descending.
			sqlStatement.append("probezeitberichtdiscussed ASC");
			sqlStatement.append(", ");
			sqlStatement.append("discussiondate ASC");
			sqlStatement.append(", ");
			sqlStatement.append("vorname ASC");
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		} else if (flag == GET_BY_ID_WITH_APPRENTICE_LEHRBERUF_FACHRICHTIGUNG_FLAG) {
			// select the trial period report with the given id together with apprentice,
			// berufsbildner, fachrichtung and lehrberuf
			sqlStatement.append("SELECT * FROM ");
			sqlStatement.append("probezeitbericht");
			sqlStatement.append(" LEFT JOIN ");
			sqlStatement.append("apprentice");
			sqlStatement.append(" ON ");
			sqlStatement.append("idapprentice");
			sqlStatement.append(" = ");
			sqlStatement.append("apprenticeid");
			// The person table is joined twice under two aliases, once through the apprentice's
			// idperson and once through the report's idberufsbildner. setResponse reads the names
			// through these alias prefixes, so renaming either constant affects both the SQL and
			// the column labels.
			sqlStatement.append(" LEFT JOIN ");
			sqlStatement.append("person");
			sqlStatement.append(" AS ");
			sqlStatement.append(PERSON_TABLE_NAME_FOR_APPRENTICE);
			sqlStatement.append(" ON ");
			sqlStatement.append("idperson");
			sqlStatement.append(" = ");
			sqlStatement.append(PERSON_TABLE_NAME_FOR_APPRENTICE + ".personid");
			sqlStatement.append(" LEFT JOIN ");
			sqlStatement.append("person");
			sqlStatement.append(" AS ");
			sqlStatement.append(PERSON_TABLE_NAME_FOR_BERUFSBILDNER);
			sqlStatement.append(" ON ");
			sqlStatement.append("idberufsbildner");
			sqlStatement.append(" = ");
			sqlStatement.append(PERSON_TABLE_NAME_FOR_BERUFSBILDNER + ".personid");
			// Chains fachrichtung onto the apprentice and lehrberuf onto the fachrichtung, which
			// matches the object chain setResponse builds: report, apprentice, fachrichtung,
			// lehrberuf.
			sqlStatement.append(" LEFT JOIN ");
			sqlStatement.append("fachrichtung");
			sqlStatement.append(" ON ");
			sqlStatement.append("idfachrichtung");
			sqlStatement.append(" = ");
			sqlStatement.append("fachrichtungid");
			sqlStatement.append(" LEFT JOIN ");
			sqlStatement.append("lehrberuf");
			sqlStatement.append(" ON ");
			sqlStatement.append("idlehrberuf");
			sqlStatement.append(" = ");
			sqlStatement.append("lehrberufid");
			sqlStatement.append(" WHERE ");
			sqlStatement.append("probezeitbericht.deleted");
			sqlStatement.append(" <> 1");
			sqlStatement.append(" AND ");
			sqlStatement.append("probezeitberichtid");
			sqlStatement.append(" = ");
			// The id is compared as a quoted string literal, for example id 7 becomes '7'; a null
			// id becomes NULL, and "= NULL" matches no row, so setResponse then sets the ID to
			// null.
			sqlStatement.append(quoteSqlString(id));
			sqlStatement.append(" ORDER BY ");
			sqlStatement.append("discussiondate");
			sqlStatement.append(" DESC");
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		} else if (flag == GET_BY_ID_FLAG) {
			// select only the trial period report with the given id
			sqlStatement.append("SELECT * FROM ");
			sqlStatement.append("probezeitbericht");
			sqlStatement.append(" WHERE ");
			sqlStatement.append("deleted");
			sqlStatement.append(" <> 1");
			sqlStatement.append(" AND ");
			sqlStatement.append("probezeitberichtid");
			sqlStatement.append(" = ");
			// Same quoted-id comparison as the joined variant, but without joins, so setResponse
			// gets only the report columns for this flag.
			sqlStatement.append(quoteSqlString(id));
			sqlStatement.append(" ORDER BY ");
			sqlStatement.append("discussiondate");
			sqlStatement.append(" DESC");
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		} else if (flag == NEW_FLAG) {
			// insert a new trial period report
			super.addStatement("INSERT INTO " + tableName + " (" + 
					"Overallimpression" + ", " + 
					"Fachkompetenzbewertung" + ", " +
					"Fachkompetenztext" + ", " + 
					"Methodenkompetenzbewertung" + ", " +
					"Methodenkompetenztext" + ", " + 
					"Sozialkompetenzbewertung" + ", " +
					"Sozialkompetenztext" + ", " + 
					"Selbstkompetenzbewertung" + ", " +
					"Selbstkompetenztext" + ", " + 
					"Conclusion" + ", " + 
					"Comment" + ", " +
					"Idapprentice" + ", " + 
					"Idberufsbildner" + ", " + 
					"probezeitberichtdiscussed" + ", " + 
					"Discussiondate" + ", " +
					"signedprobezeitbericht" + ", " + 
					"Filename" + ") VALUES (" +
					quoteSqlString(overallimpression) + ", " +
					fachkompetenzbewertung + ", " + 
					quoteSqlString(fachkompetenztext) + ", " + 
					methodenkompetenzbewertung + ", " + 
					quoteSqlString(methodenkompetenztext) + ", " + 
					sozialkompetenzbewertung + ", " + 
					quoteSqlString(sozialkompetenztext) + ", " + 
					selbstkompetenzbewertung + ", " + 
					quoteSqlString(selbstkompetenztext) + ", " + 
					conclusion + ", " + 
					quoteSqlString(comment) + ", " + 
					idapprentice + ", " + 
					idberufsbildner + ", " + 
					probezeitberichtdiscussed + ", " + 
					quoteSqlString(discussiondate) + ", " + 
					toSqlBlobLiteral(signedProbezeitberichtBytes) + ", " + 
					quoteSqlString(filename) + 
					");", true);
		} else if (flag == UPDATE_FLAG) {
			// update the trial period report by the given id
			super.addStatement("UPDATE " + tableName + " " +
					"SET probezeitberichtid = " + quoteSqlString(id) + ", " + 
					"Overallimpression" + " = " + quoteSqlString(overallimpression) + ", " +
					"Fachkompetenzbewertung" + " = " + fachkompetenzbewertung + ", " + 
					"Fachkompetenztext" + " = " + quoteSqlString(fachkompetenztext) + ", " + 
					"Methodenkompetenzbewertung" + " = " + methodenkompetenzbewertung + ", " +
					"Methodenkompetenztext" + " = " + quoteSqlString(methodenkompetenztext) + ", " + 
					"Sozialkompetenzbewertung" + " = " + sozialkompetenzbewertung + ", " +
					"Sozialkompetenztext" + " = " + quoteSqlString(sozialkompetenztext) + ", " + 
					"Selbstkompetenzbewertung" + " = " + selbstkompetenzbewertung + ", " +
					"Selbstkompetenztext" + " = " + quoteSqlString(selbstkompetenztext) + ", " + 
					"Conclusion" + " = " + conclusion + ", " + 
					"Comment" + " = " + quoteSqlString(comment) + ", " + 
					"Idapprentice" + " = " + idapprentice + ", " + 
					"Idberufsbildner" + " = " + idberufsbildner + ", " + 
					"probezeitberichtdiscussed" + " = " + probezeitberichtdiscussed + ", " + 
					"Discussiondate" + " = " + quoteSqlString(discussiondate) + ", " +
					"signedprobezeitbericht" + " = " + toSqlBlobLiteral(signedProbezeitberichtBytes) + ", " + 
					"Filename" + " = " + quoteSqlString(filename) + " " +
					"WHERE " + "probezeitberichtid" + " = " + quoteSqlString(getID()) + ";", true);
		} else if (flag == DELETE_FLAG) {
			// mark the trial period report as deleted
			sqlStatement.append("UPDATE ");
			// Soft delete: the row stays in the table with deleted = 1, and every select in this
			// class filters it out with "deleted <> 1".
			sqlStatement.append("probezeitbericht");
			sqlStatement.append(" SET ");
			sqlStatement.append("deleted");
			sqlStatement.append(" = 1 WHERE ");
			sqlStatement.append("probezeitberichtid");
			sqlStatement.append(" = ");
			sqlStatement.append(getID());
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
		}
	}
	
	/**
	 * Returns the given value as a quoted SQL string literal.
	 */
	private static String quoteSqlString(String value) {
		// Null becomes the unquoted keyword NULL, so nullable text columns receive a real SQL
		// NULL.
		if (value == null) {
			return "NULL";
		}
		// Doubles each backslash and each single quote inside the quotes, for example O'Neil
		// becomes 'O''Neil' and a\b becomes 'a\\b'.
		return "'" + value.replace("\\", "\\\\").replace("'", "''") + "'";
	}
	
	/**
	 * Returns the given bytes as a hexadecimal SQL literal, or NULL if there are none.
	 */
	private static String toSqlBlobLiteral(byte[] bytes) {
		// Null and empty are treated alike, the same test isDeletable and executePrepareStatements
		// use for "no signed report".
		if (bytes == null || bytes.length == 0) {
			return "NULL";
		}
		// HexFormat.of() writes two lowercase hex digits per byte, for example bytes 0x0A and 0xFF
		// become X'0aff'.
		return "X'" + java.util.HexFormat.of().formatHex(bytes) + "'";
	}
	
	/**
	 * Executes the prepared insert or update statement depending on the flag.
	 * After the execution the prepared statement will be closed.
	 * 
	 * @param connection connection to execute the SQL-statements.
	 * @return the name of the affected table.
	 * @throws SQLException exception when a SQL-error occurs.
	 * @throws Exception when an invalid flag is set.
	 */
	@Override
	public String executePrepareStatements(ConnectedToDatabase connection) throws SQLException, Exception {
		Connection databaseConnection = connection.getConnection();
		String sqlStatement = "";
		// Seventeen placeholders whose order must match the setXxx calls below;
		// probezeitberichtid, lastchange and deleted are not in the column list.
		if (flag == PREPARE_NEW_FLAG) {
			sqlStatement = "INSERT INTO " +
				"probezeitbericht" + " " +
				"(" +
				"overallimpression" + ", " + 
				"fachkompetenzbewertung" + ", " +
				"fachkompetenztext" + ", " + 
				"methodenkompetenzbewertung" + ", " +
				"methodenkompetenztext" + ", " + 
				"sozialkompetenzbewertung" + ", " +
				"sozialkompetenztext" + ", " + 
				"selbstkompetenzbewertung" + ", " +
				"selbstkompetenztext" + ", " + 
				"conclusion" + ", " + 
				"comment" + ", " +
				"idapprentice" + ", " + 
				"idberufsbildner" + ", " + 
				"probezeitberichtdiscussed" + ", " + 
				"discussiondate" + ", " +
				"signedprobezeitbericht" + ", " + 
				"filename" + 
				") " +
				"VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
		} else if (flag == PREPARE_UPDATE_FLAG) {
			// Same seventeen SET placeholders in the same order as the insert, plus an eighteenth
			// for the WHERE id, so one block of bindings serves both statements.
			sqlStatement = "UPDATE " + tableName + " " +
				"SET " + "overallimpression" + " = ?, " + 
				"fachkompetenzbewertung" + " = ?, " +
				"fachkompetenztext" + " = ?, " + 
				"methodenkompetenzbewertung" + " = ?, " +
				"methodenkompetenztext" + " = ?, " + 
				"sozialkompetenzbewertung" + " = ?, " +
				"sozialkompetenztext" + " = ?, " + 
				"selbstkompetenzbewertung" + " = ?, " +
				"selbstkompetenztext" + " = ?, " + 
				"conclusion" + " = ?, " + 
				"comment" + " = ?, " +
				"idapprentice" + " = ?, " + 
				"idberufsbildner" + " = ?, " + 
				"probezeitberichtdiscussed" + " = ?, " + 
				"discussiondate" + " = ?, " +
				"signedprobezeitbericht" + " = ?, " + 
				"filename" + " = ? " +
				"WHERE " + "probezeitberichtid" + " = ?" + ";";
		}
		// The string stays empty for any flag other than the two PREPARE_ flags, which leads to
		// the exception in the else branch.
		if (!sqlStatement.equals("")) {
			PreparedStatement preparedStatement = databaseConnection.prepareStatement(sqlStatement);
			// without signed report bytes the blob stays null
			Blob signedTrialPeriodReportBlob = null;
			// A SerialBlob wraps the bytes only when there are some; otherwise the null blob from
			// above is bound, which writes NULL to the signedprobezeitbericht column.
			if (signedProbezeitberichtBytes != null && signedProbezeitberichtBytes.length != 0) {
				signedTrialPeriodReportBlob = new SerialBlob(signedProbezeitberichtBytes);
			}
			// Parameters 1 to 17 are bound identically for insert and update, so reordering a
			// column in one statement text requires the same change in the other and here.
			preparedStatement.setString(1, overallimpression);
			preparedStatement.setInt(2, fachkompetenzbewertung);
			preparedStatement.setString(3, fachkompetenztext);
			preparedStatement.setInt(4, methodenkompetenzbewertung);
			preparedStatement.setString(5, methodenkompetenztext);
			preparedStatement.setInt(6, sozialkompetenzbewertung);
			preparedStatement.setString(7, sozialkompetenztext);
			preparedStatement.setInt(8, selbstkompetenzbewertung);
			preparedStatement.setString(9, selbstkompetenztext);
			preparedStatement.setInt(10, conclusion);
			preparedStatement.setString(11, comment);
			preparedStatement.setInt(12, idapprentice);
			preparedStatement.setInt(13, idberufsbildner);
			preparedStatement.setBoolean(14, probezeitberichtdiscussed);
			preparedStatement.setString(15, discussiondate);
			preparedStatement.setBlob(16, signedTrialPeriodReportBlob);
			preparedStatement.setString(17, filename);
			if (flag == PREPARE_UPDATE_FLAG) {
				// Only the update statement has an eighteenth placeholder; binding it for the
				// insert would go past its seventeen parameters.
				preparedStatement.setString(18, getID());
			}
			preparedStatement.executeUpdate();
			// Closed right after execution; the connection itself comes from the caller and stays
			// open.
			preparedStatement.close();
		} else {
			throw new Exception("Es wurde ein ung\u00fcltiges Flag zum ausf\u00fchren der executePrepareStatements()-Methode gesetzt.");
		}
		// Returns tableName for both flags, although the insert text names the table literally.
		return tableName;
	}
	
	/**
	 * Return the maximum lenght of the String for the overall impression.
	 *  
	 * @return the maximimum lenght.
	 */
	public static int getOverallimpressionAttributeSize() {
		// Fixed limits for callers to use; nothing in this class checks a value against any of
		// these sizes before writing it.
		return 21845;
	}

	/**
	 * Sets the overall impression.
	 *  
	 * @param overallimpression new overall impression.
	 */
	public void setOverallimpression(String overallimpression) {
		this.overallimpression = overallimpression;
	}

	/**
	 * Gets the overall impression.
	 * 
	 * @return the overall impression.
	 */
	public String getOverallimpression() {
		return overallimpression;
	}

	/**
	 * Return the maximum lenght of the fachkompetenz-rating.
	 *  
	 * @return the maximimum lenght.
	 */
	public static int getFachkompetenzbewertungAttributeSize() {
		// The rating and id limits all return the same value 11, while the text limits return
		// 21845.
		return 11;
	}

	/**
	 * Sets the fachkompetenz-rating.
	 *  
	 * @param fachkompetenzbewertung new fachkompetenz-rating.
	 */
	public void setFachkompetenzbewertung(int fachkompetenzbewertung) {
		this.fachkompetenzbewertung = fachkompetenzbewertung;
	}

	/**
	 * Gets the fachkompetenz-rating.
	 * 
	 * @return the fachkompetenz-rating.
	 */
	public int getFachkompetenzbewertung() {
		return fachkompetenzbewertung;
	}
	
	/**
	 * Return the maximum lenght of the String for a text of the fachkompetenz.
	 *  
	 * @return the maximimum lenght.
	 */
	public static int getFachkompetenztextAttributeSize() {
		return 21845;
	}

	/**
	 * Sets the text of the fachkompetenz-rating.
	 *  
	 * @param fachkompetenztext new text of the fachkompetenz-rating.
	 */
	public void setFachkompetenztext(String fachkompetenztext) {
		this.fachkompetenztext = fachkompetenztext;
	}

	/**
	 * Gets the text of the fachkompetenz-rating.
	 * 
	 * @return the text of the fachkompetenz-rating.
	 */
	public String getFachkompetenztext() {
		return fachkompetenztext;
	}
	
	/**
	 * Return the maximum lenght of the methodenkompetenz-rating.
	 *  
	 * @return the maximimum lenght.
	 */
	public static int getMethodenkompetenzbewertungAttributeSize() {
		return 11;
	}

	/**
	 * Sets the methodenkompetenz-rating.
	 *  
	 * @param methodenkompetenzbewertung new methodenkompetenz-rating.
	 */
	public void setMethodenkompetenzbewertung(int methodenkompetenzbewertung) {
		this.methodenkompetenzbewertung = methodenkompetenzbewertung;
	}

	/**
	 * Gets the methodenkompetenz-rating.
	 * 
	 * @return the methodenkompetenz-rating.
	 */
	public int getMethodenkompetenzbewertung() {
		return methodenkompetenzbewertung;
	}
	
	/**
	 * Return the maximum lenght of the String for a text of the methodenkompetenz.
	 *  
	 * @return the maximimum lenght.
	 */
	public static int getMethodenkompetenztextAttributeSize() {
		return 21845;
	}

	/**
	 * Sets the text of the methodenkompetenz-rating.
	 *  
	 * @param methodenkompetenztext new text of the methodenkompetenz-rating.
	 */
	public void setMethodenkompetenztext(String methodenkompetenztext) {
		this.methodenkompetenztext = methodenkompetenztext;
	}

	/**
	 * Gets the text of the methodenkompetenz-rating.
	 * 
	 * @return the text of the methodenkompetenz-rating.
	 */
	public String getMethodenkompetenztext() {
		return methodenkompetenztext;
	}
	
	/**
	 * Return the maximum lenght of the sozialkompetenz-rating.
	 *  
	 * @return the maximimum lenght.
	 */
	public static int getSozialkompetenzbewertungAttributeSize() {
		return 11;
	}

	/**
	 * Sets the sozialkompetenz-rating.
	 *  
	 * @param sozialkompetenzbewertung new sozialkompetenz-rating.
	 */
	public void setSozialkompetenzbewertung(int sozialkompetenzbewertung) {
		this.sozialkompetenzbewertung = sozialkompetenzbewertung;
	}

	/**
	 * Gets the sozialkompetenz-rating.
	 * 
	 * @return the sozialkompetenz-rating.
	 */
	public int getSozialkompetenzbewertung() {
		return sozialkompetenzbewertung;
	}
	
	/**
	 * Return the maximum lenght of the String for a text of the sozialkompetenz.
	 *  
	 * @return the maximimum lenght.
	 */
	public static int getSozialkompetenztextAttributeSize() {
		return 21845;
	}

	/**
	 * Sets the text of the sozialkompetenz-rating.
	 *  
	 * @param sozialkompetenztext new text of the sozialkompetenz-rating.
	 */
	public void setSozialkompetenztext(String sozialkompetenztext) {
		this.sozialkompetenztext = sozialkompetenztext;
	}

	/**
	 * Gets the text of the sozialkompetenz-rating.
	 * 
	 * @return the text of the sozialkompetenz-rating.
	 */
	public String getSozialkompetenztext() {
		return sozialkompetenztext;
	}
	
	/**
	 * Return the maximum lenght of the selbstkompetenz-rating.
	 *  
	 * @return the maximimum lenght.
	 */
	public static int getSelbstkompetenzbewertungAttributeSize() {
		return 11;
	}

	/**
	 * Sets the selbstkompetenz-rating.
	 *  
	 * @param selbstkompetenzbewertung new selbstkompetenz-rating.
	 */
	public void setSelbstkompetenzbewertung(int selbstkompetenzbewertung) {
		this.selbstkompetenzbewertung = selbstkompetenzbewertung;
	}

	/**
	 * Gets the selbstkompetenz-rating.
	 * 
	 * @return the selbstkompetenz-rating.
	 */
	public int getSelbstkompetenzbewertung() {
		return selbstkompetenzbewertung;
	}
	
	/**
	 * Return the maximum lenght of the String for a text of the selbstkompetenz.
	 *  
	 * @return the maximimum lenght.
	 */
	public static int getSelbstkompetenztextAttributeSize() {
		return 21845;
	}

	/**
	 * Sets the text of the selbstkompetenz-rating.
	 *  
	 * @param selbstkompetenztext new text of the selbstkompetenz-rating.
	 */
	public void setSelbstkompetenztext(String selbstkompetenztext) {
		this.selbstkompetenztext = selbstkompetenztext;
	}

	/**
	 * Gets the text of the selbstkompetenz-rating.
	 * 
	 * @return the text of the selbstkompetenz-rating.
	 */
	public String getSelbstkompetenztext() {
		return selbstkompetenztext;
	}
	
	/**
	 * Return the maximum lenght of the conclusion-rating.
	 *  
	 * @return the maximimum lenght.
	 */
	public static int getConclusionAttributeSize() {
		return 11;
	}

	/**
	 * Sets the conclusion-rating.
	 *  
	 * @param conclusion new conclusion-rating.
	 */
	public void setConclusion(int conclusion) {
		this.conclusion = conclusion;
	}

	/**
	 * Gets the conclusion-rating.
	 * 
	 * @return the conclusion-rating.
	 */
	public int getConclusion() {
		return conclusion;
	}
	
	/**
	 * Return the maximum lenght of the String for a comment.
	 *  
	 * @return the maximimum lenght.
	 */
	public static int getCommentAttributeSize() {
		return 21845;
	}

	/**
	 * Sets the comment.
	 *  
	 * @param comment new comment.
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * Gets the comment.
	 * 
	 * @return the comment.
	 */
	public String getComment() {
		return comment;
	}
	
	/**
	 * Return the maximum lenght of the id of the apprentice.
	 *  
	 * @return the maximimum lenght.
	 */
	public static int getIdapprenticeAttributeSize() {
		return 11;
	}

	/**
	 * Sets the id of the apprentice.
	 *  
	 * @param idapprentice new id of the apprentice.
	 */
	public void setIdapprentice(int idapprentice) {
		this.idapprentice = idapprentice;
	}

	/**
	 * Gets the id of the apprentice.
	 * 
	 * @return the id of the apprentice.
	 */
	public int getIdapprentice() {
		return idapprentice;
	}
	
	/**
	 * Return the maximum lenght of the id of the berufsbildner.
	 *  
	 * @return the maximimum lenght.
	 */
	public static int getIdberufsbildnerAttributeSize() {
		return 11;
	}

	/**
	 * Sets the id of the berufsbildner.
	 *  
	 * @param idberufsbildner new id of the berufsbildner.
	 */
	public void setIdberufsbildner(int idberufsbildner) {
		this.idberufsbildner = idberufsbildner;
	}

	/**
	 * Gets the id of the berufsbildner.
	 * 
	 * @return the id of the berufsbildner.
	 */
	public int getIdberufsbildner() {
		return idberufsbildner;
	}
	
	/**
	 * Sets the boolean that marks, if a probezeitbericht has been discussed.
	 *  
	 * @param probezeitberichtdiscussed true if the report has been discussed.
	 */
	public void setProbezeitberichtdiscussed(boolean probezeitberichtdiscussed) {
		this.probezeitberichtdiscussed = probezeitberichtdiscussed;
	}

	/**
	 * Returns true, if the given probezeitberichtdiscussed-Flag is up. Otherwise
	 * false is returned.
	 * 
	 * @return true if the flag is up.
	 */
	public boolean isProbezeitberichtdiscussed() {
		return probezeitberichtdiscussed;
	}
	
	/**
	 * Return the maximum lenght of the String for the discussion date.
	 *  
	 * @return the maximimum lenght.
	 */
	public static int getDiscussiondateAttributeSize() {
		// The discussion date limit is 10 characters; the field is still stored as given.
		return 10;
	}

	/**
	 * Sets the discussion date.
	 *  
	 * @param discussiondate new discussion date.
	 */
	public void setDiscussiondate(String discussiondate) {
		this.discussiondate = discussiondate;
	}

	/**
	 * Gets the discussion date.
	 * 
	 * @return the discussion date.
	 */
	public String getDiscussiondate() {
		return discussiondate;
	}
	
	/**
	 * Sets the signed probezeitbericht.
	 * 
	 * @param signedProbezeitberichtBytes the bytes of the signed report.
	 */
	public void setSignedProbezeitberichtBytes(byte[] signedProbezeitberichtBytes) {
		this.signedProbezeitberichtBytes = signedProbezeitberichtBytes;
	}

	/**
	 * Gets the bytes of the signed probezeitbericht.
	 * 
	 * @return byte[] the signed trial period report in a byte array or null.
	 */
	public byte[] getSignedProbezeitberichtBytes() {
		return signedProbezeitberichtBytes;
	}

	/**
	 * Gets the filename under which the signed trial period report has been saved.
	 * 
	 * @return the filename of the trial period report.
	 */
	public String getFilename() {
		return filename;
	}

	/**
	 * Sets the filename of the trial period report.
	 * 
	 * @param filename the filename under which the report is saved.
	 */
	public void setFilename(String filename) {
		this.filename = filename;
	}

	/**
	 * Return the maximum lenght of the String for the last change.
	 *  
	 * @return the maximimum lenght.
	 */
	public static int getLastchangeAttributeSize() {
		// The lastchange limit is 19 characters; this class only reads lastchange back and never
		// writes it.
		return 19;
	}

	/**
	 * Sets the date of the last change of the data.
	 *  
	 * @param lastchange the date of the last change.
	 */
	public void setLastchange(String lastchange) {
		this.lastchange = lastchange;
	}

	/**
	 * Gets the date of the last change of the data.
	 * 
	 * @return the date of the last change.
	 */
	public String getLastchange() {
		return lastchange;
	}
	
	/**
	 * This method checks, if the trial period report is deletable. As long as
	 * no signed report is stored (<i>signedProbezeitberichtBytes</i> is
	 * <i>null</i> or empty) the report is deletable.
	 * 
	 * @return true if the report is deletable, otherwise false.
	 */
	public boolean isDeletable() {
		// Same null-or-empty test as the blob handling, so a report is deletable exactly when it
		// would be stored with a NULL signed blob; for example new byte[0] counts as deletable.
		return signedProbezeitberichtBytes == null || signedProbezeitberichtBytes.length == 0;
	}

	/**
	 * Sets the boolean that marks, if a trial period report has been deleted.
	 *  
	 * @param deleted true if the report has been deleted.
	 */
	public void setIsDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	/**
	 * Returns true, if the given deleted-Flag is up. Otherwise
	 * false is returned.
	 * 
	 * @return true if the flag is up.
	 */
	public boolean getIsDeleted() {
		return deleted;
	}
	
	/**
	 * This method sets the given response depending on the predefined
	 * flag.
	 * 
	 * @param rs the <i>ResultSet</i> rs the values get from.
	 */
	@Override
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
		// Clears the inherited list first, so each response replaces earlier results instead of
		// adding to them.
		getObjects().removeAllElements();	
		try {
			if (flag == GET_WITH_APPRENTICE_FLAG) {
				// Stays true only when the result set has no rows; it then marks this object by
				// setting its ID to null.
				boolean dataNotFound = true;			
				while (rs.next()) {
					// Reads only the columns the lightweight apprentice query returns; the other
					// fields of each new report keep the no-argument constructor defaults, for
					// example an empty overall impression.
					String trialperiodreportid = rs.getString("probezeitberichtid");
					int trialperiodreportConclusion = rs.getInt("conclusion");
					boolean trialperiodreportTrialperioddiscussed = 
									rs.getBoolean("probezeitberichtdiscussed");
					String trialperiodreportDiscussiondate = rs.getString("discussiondate");
					
					Probezeitbericht probezeitbericht = new Probezeitbericht();
					probezeitbericht.setID(trialperiodreportid);
					probezeitbericht.setConclusion(trialperiodreportConclusion);
					probezeitbericht.setProbezeitberichtdiscussed(trialperiodreportTrialperioddiscussed);
					probezeitbericht.setDiscussiondate(trialperiodreportDiscussiondate);
					
					// Each row gets its own apprentice and person objects with only id and names,
					// nested as report, apprentice, person.
					Apprentice apprentice = new Apprentice();
					apprentice.setID(rs.getString("apprenticeid"));
					
					Person person = new Person();
					person.setID(rs.getString("personid"));
					person.setVorname(rs.getString("vorname"));
					person.setNachname(rs.getString("nachname"));
									
					apprentice.setPerson(person);
					probezeitbericht.setApprentice(apprentice);
					
					vecXSOS.add(probezeitbericht);
					
					dataNotFound = false;
				}
				if (dataNotFound) {
					super.setID(null);
				}
				// With exactly one row, copies id, conclusion, discussion flag, date and
				// apprentice into this object and drops the list; with two or more rows this
				// object's fields are left unchanged.
				if (vecXSOS.size() == 1) {
					Probezeitbericht tempTrialPeriodReport = vecXSOS.get(0);
					id = tempTrialPeriodReport.getID();
					conclusion = tempTrialPeriodReport.getConclusion();
					probezeitberichtdiscussed = tempTrialPeriodReport.isProbezeitberichtdiscussed();
					discussiondate = tempTrialPeriodReport.getDiscussiondate();
					apprentice = tempTrialPeriodReport.getApprentice();
					vecXSOS = null;
				}
			} else {
				boolean dataNotFound = true;			
				while (rs.next()) {
					String trialperiodreportid = rs.getString("probezeitberichtid");
					String trialperiodreportOverallimpression = rs.getString("overallimpression");
					// Ratings and ids are read as strings and parsed below; a NULL column gives
					// Integer.parseInt a null, which throws NumberFormatException, ends the loop
					// and leaves earlier rows in the list.
					String trialperiodreportFachkompetenzbewertung = rs.getString("fachkompetenzbewertung");
					String trialperiodreportFachkompetenztext = rs.getString("fachkompetenztext");
					String trialperiodreportMethodenkompetenzbewertung = rs.getString("methodenkompetenzbewertung");
					String trialperiodreportMethodenkompetenztext = rs.getString("methodenkompetenztext");
					String trialperiodreportSozialkompetenzbewertung = rs.getString("sozialkompetenzbewertung");
					String trialperiodreportSozialkompetenztext = rs.getString("sozialkompetenztext");
					String trialperiodreportSelbstkompetenzbewertung = rs.getString("selbstkompetenzbewertung");
					String trialperiodreportSelbstkompetenztext = rs.getString("selbstkompetenztext");
					String trialperiodreportConclusion = rs.getString("conclusion");
					String trialperiodreportComment = rs.getString("comment");
					String trialperiodreportIdapprentice = rs.getString("idapprentice");
					String trialperiodreportIdberufsbildner = rs.getString("idberufsbildner");
					boolean trialperiodreportTrialperioddiscussed = 
													rs.getBoolean("probezeitberichtdiscussed");
					String trialperiodreportDiscussiondate = rs.getString("discussiondate");
					// A NULL blob column comes back as a null array, which makes the resulting
					// report deletable.
					byte[] trialperiodreportSignedtrialperiodreportBytes = rs.getBytes("signedprobezeitbericht");
					String filename = rs.getString("filename");
					String trialperiodreportLastchange = rs.getString("lastchange");
					boolean trialperiodreportDeleted = rs.getBoolean("deleted");
					
					Probezeitbericht probezeitbericht =
						new Probezeitbericht(trialperiodreportid, trialperiodreportOverallimpression, 
											 Integer.parseInt(trialperiodreportFachkompetenzbewertung), 
											 trialperiodreportFachkompetenztext, 
											 Integer.parseInt(trialperiodreportMethodenkompetenzbewertung),
											 trialperiodreportMethodenkompetenztext, 
											 Integer.parseInt(trialperiodreportSozialkompetenzbewertung), 
											 trialperiodreportSozialkompetenztext,
											 Integer.parseInt(trialperiodreportSelbstkompetenzbewertung),
											 trialperiodreportSelbstkompetenztext, 
											 Integer.parseInt(trialperiodreportConclusion), 
											 trialperiodreportComment,
											 Integer.parseInt(trialperiodreportIdapprentice),
											 Integer.parseInt(trialperiodreportIdberufsbildner),
											 trialperiodreportTrialperioddiscussed, 
											 trialperiodreportDiscussiondate,
											 trialperiodreportSignedtrialperiodreportBytes, 
											 filename, trialperiodreportLastchange, 
											 trialperiodreportDeleted);
					// The joined objects are built only for this flag; GET_FLAG and GET_BY_ID_FLAG
					// rows leave apprentice and berufsbildner null.
					if (flag == GET_BY_ID_WITH_APPRENTICE_LEHRBERUF_FACHRICHTIGUNG_FLAG) {
						Apprentice apprentice = new Apprentice();
						// The apprentice id comes from the report's own idapprentice column, not
						// from the joined apprentice table.
						apprentice.setID(trialperiodreportIdapprentice);
						apprentice.setVertragsstart(rs.getString("vertragsstart"));
						Person personApprentice = new Person();
						// The alias-qualified labels keep the two person joins apart, which works
						// only with the aliases set in setFlag.
						personApprentice.setID(rs.getString(PERSON_TABLE_NAME_FOR_APPRENTICE + ".personid"));
						personApprentice.setVorname(rs.getString(PERSON_TABLE_NAME_FOR_APPRENTICE + ".vorname"));
						personApprentice.setNachname(rs.getString(PERSON_TABLE_NAME_FOR_APPRENTICE + ".nachname"));
						apprentice.setPerson(personApprentice);
						probezeitbericht.setApprentice(apprentice);
						
						// The fachrichtung is attached to the apprentice and the lehrberuf to the
						// fachrichtung, so callers reach the lehrberuf through getApprentice().
						Fachrichtung fachrichtung = new Fachrichtung();
						fachrichtung.setID(rs.getString("fachrichtungid"));
						fachrichtung.setName(rs.getString("fachrichtung.name"));
						apprentice.setFachrichtung(fachrichtung);
						Lehrberuf lehrberuf = new Lehrberuf();
						lehrberuf.setID(rs.getString("lehrberufid"));
						lehrberuf.setName(rs.getString("lehrberuf.name"));
						fachrichtung.setLehrberuf(lehrberuf);
						
						// The berufsbildner is held directly on the report as a Person, read
						// through the second alias.
						Person personBerufsbildner = new Person();
						personBerufsbildner.setID(rs.getString(PERSON_TABLE_NAME_FOR_BERUFSBILDNER + ".personid"));
						personBerufsbildner.setVorname(rs.getString(PERSON_TABLE_NAME_FOR_BERUFSBILDNER + ".vorname"));
						personBerufsbildner.setNachname(rs.getString(PERSON_TABLE_NAME_FOR_BERUFSBILDNER + ".nachname"));
						probezeitbericht.setBerufsbildner(personBerufsbildner);						
					}					
					vecXSOS.add(probezeitbericht);
					
					dataNotFound = false;
				}
				if (dataNotFound) {
					super.setID(null);
				}
				// With exactly one row, copies every field into this object and drops the list, so
				// a by-id lookup leaves its result in the object that ran the query.
				if (vecXSOS.size() == 1) {
					Probezeitbericht tempTrialPeriodReport = vecXSOS.get(0);
					id = tempTrialPeriodReport.getID();
					overallimpression = tempTrialPeriodReport.getOverallimpression();
					fachkompetenzbewertung = tempTrialPeriodReport.getFachkompetenzbewertung();
					fachkompetenztext = tempTrialPeriodReport.getFachkompetenztext();
					methodenkompetenzbewertung = tempTrialPeriodReport.getMethodenkompetenzbewertung();
					methodenkompetenztext = tempTrialPeriodReport.getMethodenkompetenztext();
					sozialkompetenzbewertung = tempTrialPeriodReport.getSozialkompetenzbewertung();
					sozialkompetenztext = tempTrialPeriodReport.getSozialkompetenztext();
					selbstkompetenzbewertung = tempTrialPeriodReport.getSelbstkompetenzbewertung();
					selbstkompetenztext = tempTrialPeriodReport.getSelbstkompetenztext();
					conclusion = tempTrialPeriodReport.getConclusion();
					comment = tempTrialPeriodReport.getComment();
					idapprentice = tempTrialPeriodReport.getIdapprentice();
					idberufsbildner = tempTrialPeriodReport.getIdberufsbildner();
					probezeitberichtdiscussed = tempTrialPeriodReport.isProbezeitberichtdiscussed();
					discussiondate = tempTrialPeriodReport.getDiscussiondate();
					signedProbezeitberichtBytes = tempTrialPeriodReport.getSignedProbezeitberichtBytes();
					filename = tempTrialPeriodReport.getFilename();
					lastchange = tempTrialPeriodReport.getLastchange();
					deleted = tempTrialPeriodReport.getIsDeleted();
					// The joined objects are copied only for the joined flag; for other flags this
					// object keeps whatever apprentice and berufsbildner it had before.
					if (flag == GET_BY_ID_WITH_APPRENTICE_LEHRBERUF_FACHRICHTIGUNG_FLAG) {
						setApprentice(tempTrialPeriodReport.getApprentice());
						setBerufsbildner(tempTrialPeriodReport.getBerufsbildner());
					}
					vecXSOS = null;
				}
			}
		} catch (Exception exc) {
			// Any exception, including SQL errors and parse failures, is printed to standard
			// output and not rethrown, so the method returns normally with whatever rows were read
			// up to that point.
			System.out.println("Fehler TrialPeriodReport.setResponse(): " +
							   this.getClass().getName() + ": " +
							   exc.toString());
		}
	}
	
	/**
	 * This method overrides the equals-method to compare two <i>Probezeitberichte</i>.
	 * The IDs are the criteria to compare them.
	 * 
	 * @param obj the second object.
	 * @return if the two objects are equal.
	 */
	@Override
	public boolean equals(Object obj) {
		// Equality for XSOS objects rests only on the ID, for example two reports with id "7" are
		// equal whatever their other fields hold.
		if (obj instanceof XSOS) {
			return this.getID().equals(((Probezeitbericht)obj).getID());
		} else {
			return super.equals(obj);
		}
	}

	/**
	 * This method overrides the toString-method to return the id and the
	 * overall impression of the object.
	 * 
	 * @return the selected fields in a String object.
	 */
	@Override
	public String toString() {
		// For example "7 - Good start"; a freshly built report prints "-1 - ".
		return getID() + " - " + getOverallimpression();
	}
	
	/**
	 * This method gets the apprentice of this trial period report if the
	 * corresponding method is set with the corresponding flag only.
	 * 
	 * @return the apprentice of this trial period report.
	 */
	public Apprentice getApprentice() {
		// Null unless setResponse ran with one of the two apprentice flags, or setApprentice was
		// called.
		return apprentice;
	}

	/**
	 * This method sets the apprentice of this trial period-report.
	 * 
	 * @param apprentice the corresponding apprentice.
	 */
	public void setApprentice(Apprentice apprentice) {
		this.apprentice = apprentice;
	}

	/**
	 * This method gets the berufsbildner of this trial period report if
	 *  the corresponding method is set with the corresponding flag only.
	 * 
	 * @return the berufsbildner of this trial period report.
	 */
	public Person getBerufsbildner() {
		// Null unless setResponse ran with
		// GET_BY_ID_WITH_APPRENTICE_LEHRBERUF_FACHRICHTIGUNG_FLAG, or setBerufsbildner was called.
		return berufsbildner;
	}

	/**
	 * This method sets the berufsbildner of this trial period-report.
	 * 
	 * @param berufsbildner the corresponding berufsbildner.
	 */
	public void setBerufsbildner(Person berufsbildner) {
		this.berufsbildner = berufsbildner;
	}
}
