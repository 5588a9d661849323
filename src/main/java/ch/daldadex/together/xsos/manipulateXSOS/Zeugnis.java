/*
 * Maps certificate rows of the zeugnis table, with their grade rows, to Java objects. setFlag
 * turns a request code into SQL text that it queues on the base class. executePrepareStatements
 * runs inserts, updates and soft deletes through prepared JDBC statements. setResponse turns the
 * rows of a result set back into Zeugnis objects. The flag is shared state: the same value later
 * picks the branch in executePrepareStatements and in setResponse, so set the flag and the fields
 * its query reads before running it, and hand the result set back while the flag is unchanged.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.ZeugnisTableDefinition;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * One certificate with its absence counts, remark, control status and apprentice link, plus
 * holders for one joined grade row, extra-grade row and module element that setResponse fills from
 * the joined queries.
 */
public class Zeugnis extends AbstractXSOS<Zeugnis> implements
		ZeugnisTableDefinition {
	
	/**
	 * Held only through getIsAdmin and setIsAdmin; no code in this class reads it.
	 */
	private Boolean isAdmin;

	private int zeugnissemester;
	private String absenzenentschuldigt;
	private String absenzenunentschuldigt;
	private String zeugnisbemerkung;
	private int zeugniskontrollstatus;
	private int idapprentice;
	private String lastchange;
	private String deleted;

	// ENUMS to define the requests
	public static final int ALLE_ZEUGNISSE = 440;
	/**
	 * Request codes passed to setFlag; each picks one SQL branch there and one mapping branch in
	 * setResponse, so a new code needs a branch in both.
	 */
	public static final int PERSONEN_ZEUGNISSE = 451;
	public static final int SEMESTER_ZEUGNISSE = 462;
	public static final int PERSONEN_SEMESTER_ZEUGNISSE = 473;
	public static final int ZEUGNIS_MIT_NOTEN_NEU = 484;
	public static final int GET_LAST_ZEUGNIS_FROM_APPRENTICE = 485;
	public static final int GET_ZEUGNIS_BY_APPRENTICE_AND_SEMESTER = 486;
	public static final int GET_ZEUGNIS_AND_ZEUGNISNOTEN_AND_MODULELEMENTE = 487;
	public static final int GET_ZEUGNIS_BY_APPRENTICE_AND_SEMESTER_ADD = 488;
	public static final int GET_ZEUGNIS_AND_ZEUGNISNOTENEXTRA = 489;
	/**
	 * Compared with getPreparedStatementSubFlag when the flag is PREPARE_UPDATE_FLAG:
	 * UPDATE_SUBFLAG rewrites the certificate and its grades, DELETE_SUBFLAG soft-deletes them.
	 */
	public static final int UPDATE_SUBFLAG = 495;
	public static final int DELETE_SUBFLAG  = 496;
	
	//Personen Objekt
	private Person persondaten;

	private String vorname;
	private String nachname;
	/**
	 * Kept apart from the inherited id: the prepared insert writes it into the zeugnisid column
	 * and the soft delete keys on it, while setResponse never fills it, so callers must set it
	 * through setZeugnisId.
	 */
	private int zeugnisid;
	
	// Liste von Zeugnisnoten, welche zum Zeugnis gehören
	private Vector<Zeugnisnote> zeugnisnoten;
	/**
	 * Each holds the single joined row that setResponse builds for
	 * GET_ZEUGNIS_AND_ZEUGNISNOTEN_AND_MODULELEMENTE or GET_ZEUGNIS_AND_ZEUGNISNOTENEXTRA.
	 */
	private Zeugnisnote zeugnisnote;
	private Zeugnisnote zeugnisnoteExtra;
	private Modulelement modulelement;
	/**
	 * Starts as an empty vector, so the extra-grade write in UpdateInsertZeugnisNoten is skipped
	 * unless a caller adds to it; zeugnisnoten has no initial value and starts null.
	 */
	private Vector<Zeugnisnote> zeugnisnotenextra = new Vector<Zeugnisnote>();
	

	/**
	 * ----Standardkonstruktor----
	 */
	public Zeugnis() {
		// Uses the same "-1" id that setResponse writes before reading rows.
		this("-1", 0, "0", "0", "", 0, 0, "", "", "", "");
	}

	/**
	 * Ueberladener Standardkonstruktor
	 */
	public Zeugnis(String id, int zeugnissemester, String absenzenentschuldigt,
			String absenzenunentschuldigt, String zeugnisbemerkung,
			int zeugniskontrollstatus, int idapprentice, String lastchange,
			String deleted, String nachname, String vorname){
		// The table name given here becomes tableName, which the insert, update and delete
		// statements in setFlag and the soft delete in executePrepareStatements build on.
		super(id, "ZEUGNIS");
		persondaten = new Person();
		this.zeugnissemester = zeugnissemester;
		this.absenzenentschuldigt = absenzenentschuldigt;
		this.absenzenunentschuldigt = absenzenunentschuldigt;
		this.zeugnisbemerkung = zeugnisbemerkung;
		this.zeugniskontrollstatus = zeugniskontrollstatus;
		this.idapprentice = idapprentice;
		this.lastchange = lastchange;
		this.deleted = deleted;
		this.vorname = persondaten.getVorname();
		this.nachname = persondaten.getNachname();
	}

	/**
	 * Stores the flag in the base class and, for the codes it knows, queues one SQL string built
	 * from the current fields; list queries join apprentice and person so setResponse can read
	 * nachname and vorname, and all of them except GET_LAST_ZEUGNIS_FROM_APPRENTICE skip rows
	 * whose deleted column is not 0.
	 */
	public void setFlag(int flag) {
		super.setFlag(flag);
		if (flag == NEW_FLAG) {
			// Absence counts go through quoteSql, so a null count is written as SQL NULL rather
			// than a quoted string; the control status is written as a quoted literal.
			super
			.addStatement(
					"INSERT INTO "
							+ tableName
							+ " (Zeugnissemester, Absenzenentschuldigt, Absenzenunentschuldigt, Zeugnisbemerkung, Zeugniskontrollstatus, Idapprentice, Lastchange, Deleted) VALUES ("
							+ zeugnissemester + ", " + quoteSql(absenzenentschuldigt)
							+ ", " + quoteSql(absenzenunentschuldigt) + ", '"
							+ escapeSql(zeugnisbemerkung) + "', '" + zeugniskontrollstatus + "', "
							+ idapprentice + ", '" + escapeSql(lastchange) + "', '"
							+ escapeSql(deleted) + "')" + ";", true);
		} else if (flag == UPDATE_FLAG) {
			// Rewrites every column, including zeugnisid from the id string, for the row whose key
			// equals getID().
			super.addStatement("UPDATE " + tableName + " SET zeugnisid = " + id + ", "
					+ "Zeugnissemester = " + zeugnissemester + ", "
					+ "Absenzenentschuldigt = " + quoteSql(absenzenentschuldigt) + ", "
					+ "Absenzenunentschuldigt = " + quoteSql(absenzenunentschuldigt)
					+ ", Zeugnisbemerkung = '" + escapeSql(zeugnisbemerkung)
					+ "', Zeugniskontrollstatus = '" + zeugniskontrollstatus
					+ "', Idapprentice = " + idapprentice
					+ ", Lastchange = '" + escapeSql(lastchange) + "', Deleted = '"
					+ escapeSql(deleted) + "'" + " WHERE " + "zeugnisID" + " = "
					+ getID() + ";", true);
		} else if (flag == DELETE_FLAG) {
			// Removes the row itself, unlike the DELETE_SUBFLAG path in executePrepareStatements,
			// which only sets deleted to 1.
			super.addStatement("DELETE FROM " + tableName + " WHERE "
					+ "zeugnisID" + " = " + getID() + ";", true);
		} else if (flag == ALLE_ZEUGNISSE) {
			/* sql auf alle zeugnisse, die nicht geloescht sind */
			super
					.addStatement(
							"select * from zeugnis"
									+" left join apprentice on zeugnis.idapprentice = apprentice.apprenticeid"
									+" left join person on apprentice.idperson = person.personid where zeugnis.deleted = 0"
									+ ";", true);
		} else if (flag == PERSONEN_ZEUGNISSE) {
			/* sql auf personenzeugnisse bzw alle zeugnisse eines teilnehmers */
			super.addStatement("select * from zeugnis"
					+ " left join apprentice on zeugnis.idapprentice = apprentice.apprenticeid"
					+ " left join person on apprentice.idperson = person.personid" + " where "
					+ "person.personid = " + getIdapprentice()
					+ " and " + "zeugnis"
					+ "." + "deleted" + " = 0" + ";", true);
		} else if (flag == SEMESTER_ZEUGNISSE) {
			/* sql auf semester zeugnisse bzw alle zeugnisse eines semesterskurses */
			super.addStatement("select * from zeugnis"
					+ " left join apprentice on zeugnis.idapprentice = apprentice.apprenticeid"
					+ " left join person on apprentice.idperson = person.personid where " + "zeugnis"
					+ "." + "zeugnissemester" + " = "
					+ getZeugnissemester() + " and " + "zeugnis"
					+ "." + "deleted" + " = 0" + ";", true);
		} else if (flag == PERSONEN_SEMESTER_ZEUGNISSE) {
			/* sql auf alle zeugnisse eines teilnehmers im bestimmten Semesterskurs */
			super.addStatement("select * from zeugnis"
					+ " left join apprentice on zeugnis.idapprentice = apprentice.apprenticeid"
					+ " left join person on apprentice.idperson = person.personid" + " where "
					+ "zeugnis" + "." + "idapprentice"
					+ " = "+getIdapprentice()+" and "
					+ "zeugnis" + "." + "zeugnissemester" + " = "
					+ getZeugnissemester() + " and " + "zeugnis"
					+ "." + "deleted" + " = 0" + ";", true);
		}
		/* get the last zeugnis by apprentice with semester */
		else if (flag == GET_LAST_ZEUGNIS_FROM_APPRENTICE) {
			// Has no deleted filter and sorts by semester descending, so the single row returned
			// is the apprentice's certificate with the highest semester, deleted or not.
			String statement =
				"SELECT * FROM zeugnis WHERE "+ "idapprentice" + " = " + getIdapprentice() + " ORDER BY " + "zeugnissemester" + " DESC LIMIT 1;";
			super.addStatement(statement,true);
			/* gets the zeugnis idby apprentice and semester */
		} else if (flag == GET_ZEUGNIS_BY_APPRENTICE_AND_SEMESTER) {
			// Selects only zeugnisid; setResponse reads it under the label "zeugnis.zeugnisid" and
			// leaves the other fields of the result at their defaults.
			StringBuilder statement = new StringBuilder();
			statement.append("SELECT zeugnisid FROM ");
			statement.append("zeugnis").append(" WHERE ");
			statement.append("deleted").append(" = 0").append(" AND ");
			statement.append("idapprentice").append(" = ").append(getIdapprentice() + " AND ");
			statement.append("zeugnissemester").append(" = ").append(getZeugnissemester());
			statement.append(" LIMIT 1");
			statement.append(";");
			super.addStatement(statement.toString(), true);
			/* gets zeugnis by idapprentice and semesterid */
		} else if (flag == GET_ZEUGNIS_BY_APPRENTICE_AND_SEMESTER_ADD) {
			// Same filter as GET_ZEUGNIS_BY_APPRENTICE_AND_SEMESTER but selects all columns, so
			// setResponse can also copy idapprentice and zeugnissemester.
			StringBuilder statement = new StringBuilder();
			statement.append("SELECT * FROM ");
			statement.append("zeugnis").append(" WHERE ");
			statement.append("deleted").append(" = 0").append(" AND ");
			statement.append("idapprentice").append(" = ").append(getIdapprentice() + " AND ");
			statement.append("zeugnissemester").append(" = ").append(getZeugnissemester());
			statement.append(" LIMIT 1");
			statement.append(";");
			super.addStatement(statement.toString(), true);
			/* gets all modulelemente with zeugnisnoten and zeugnis by idapprentice */
		} else if (flag == GET_ZEUGNIS_AND_ZEUGNISNOTEN_AND_MODULELEMENTE) {
			// Left joins give one row per grade of the certificate, each with its module element;
			// a certificate without grades still gives one row whose grade and module columns are
			// NULL.
			StringBuilder statement = new StringBuilder();
			statement.append("SELECT * FROM ").append("zeugnis");
			statement.append(" LEFT JOIN ").append("zeugnisnote");
			statement.append(" ON ").append("zeugnisid");
			statement.append(" = ").append("zeugnisnote").append(".").append("idzeugnis");
			statement.append(" LEFT JOIN ").append("modulelement");
			statement.append(" ON ").append("idmodulelement");
			statement.append(" = ").append("modulelementid");
			statement.append(" WHERE ").append("idapprentice");
			// Reads the fields directly, so setIdapprentice and setZeugnissemester must be called
			// before setFlag.
			statement.append(" = " + idapprentice +" AND ").append("zeugnissemester").append(" = ").append(zeugnissemester +" AND ").append("zeugnis").append(".").append("deleted").append(" = 0");
			// The IS NULL alternatives keep the rows where the left join found no grade or no
			// module element, which a plain "deleted = 0" test would drop.
			statement.append(" AND (").append("zeugnisnote").append(".").append("deleted").append(" = 0");
			statement.append(" OR ").append("zeugnisnote").append(".").append("deleted").append(" IS NULL)");
			statement.append(" AND ( " + "modulelement" + ".deleted = 0");
			statement.append(" OR " + "modulelement" + ".deleted is NULL)");
			statement.append(";");
			super.addStatement(statement.toString(), true);
			// gets all zeugnisnoten extra and zeugnis by idapprentice
		} else if (flag == GET_ZEUGNIS_AND_ZEUGNISNOTENEXTRA) {
			// An inner join, so a certificate without extra grades gives no row at all and
			// setResponse leaves the list empty.
			StringBuilder statementExtra = new StringBuilder();
			statementExtra.append("SELECT * FROM ").append("zeugnis");
			statementExtra.append(" INNER JOIN ").append("zeugnisnoteextra");
			statementExtra.append(" ON ").append("zeugnisid");
			statementExtra.append(" = ").append("zeugnisnoteextra").append(".").append("idzeugnis");
			statementExtra.append(" WHERE ").append("idapprentice");
			statementExtra.append(" = " + idapprentice +" AND ").append("zeugnissemester").append(" = ").append(zeugnissemester +" AND ").append("zeugnis").append(".").append("deleted").append(" = 0");
			statementExtra.append(" AND (").append("zeugnisnoteextra").append(".").append("deleted").append(" = 0");
			statementExtra.append(" OR ").append("zeugnisnoteextra").append(".").append("deleted").append(" IS NULL)");
			statementExtra.append(";");
			super.addStatement(statementExtra.toString(), true);
		}
	}

	/**
	 * Doubles backslashes and single quotes so the value can sit inside a quoted SQL literal, for
	 * example it's becomes it''s; null passes through as null.
	 */
	private static String escapeSql(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * Wraps the escaped value in single quotes, or gives the bare word NULL when the value is
	 * null.
	 */
	private static String quoteSql(String value) {
		return value == null ? "NULL" : "'" + escapeSql(value) + "'";
	}

	/**
	 * Runs the write for PREPARE_NEW_FLAG, or for PREPARE_UPDATE_FLAG with one of the two
	 * subflags, directly on the connection; any other flag does nothing, and tableName is returned
	 * in every case.
	 */
	public String executePrepareStatements(ConnectedToDatabase connection) throws SQLException, Exception {
		// Used only by the soft-delete branch; the other branches build their own prepared
		// statements.
		Connection databaseConnection = connection.getConnection();
		Statement statement = databaseConnection.createStatement();

		// Update und Insert durchfuehren

		String sqlQuery = "";

		// Flag 23: Insert, Flag 24: Update bzw. Loeschen je nach Subflag
		if (getFlag() == PREPARE_NEW_FLAG
				|| getFlag() == PREPARE_UPDATE_FLAG) {

			if (getFlag() == PREPARE_NEW_FLAG
				|| (getFlag() == PREPARE_UPDATE_FLAG
				&& (getPreparedStatementSubFlag() == UPDATE_SUBFLAG || getPreparedStatementSubFlag() == DELETE_SUBFLAG))) {

				if (getFlag() == PREPARE_NEW_FLAG) {

					// Writes zeugnisid from the field and deleted as 0; lastchange is not part of
					// this insert.
					sqlQuery = "INSERT INTO zeugnis"
							+ " (zeugnisid, zeugnissemester, absenzenentschuldigt, absenzenunentschuldigt, zeugnisbemerkung, zeugniskontrollstatus, idapprentice, deleted) VALUES (?,?,?,?,?,?,?,?);";
			PreparedStatement preparedStatement = databaseConnection.prepareStatement(sqlQuery, Statement.RETURN_GENERATED_KEYS);
			preparedStatement.setInt(1, zeugnisid);
			preparedStatement.setInt(2, zeugnissemester);
			preparedStatement.setString(3, absenzenentschuldigt);
			preparedStatement.setString(4, absenzenunentschuldigt);
			preparedStatement.setString(5, zeugnisbemerkung);
			preparedStatement.setInt(6, zeugniskontrollstatus);
			preparedStatement.setInt(7, idapprentice);
			preparedStatement.setInt(8, 0);
			DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), sqlQuery, null);
			preparedStatement.executeUpdate(); 
			// Copies the key the driver reports under the label GENERATED_KEY into the id, so that
			// the grade rows written next point at the new certificate.
			ResultSet rs = preparedStatement.getGeneratedKeys();
			while (rs.next()) {
				setID(rs.getString("GENERATED_KEY"));
				}
			// Must come after setID, because UpdateInsertZeugnisNoten binds getID() as idzeugnis
			// on every grade row.
			UpdateInsertZeugnisNoten(connection);

			} else if (getPreparedStatementSubFlag() == UPDATE_SUBFLAG) {
					
					// Changes only absences, remark and control status; semester and apprentice
					// stay as stored.
					sqlQuery = "UPDATE zeugnis SET absenzenentschuldigt = ? , absenzenunentschuldigt = ? , zeugnisbemerkung = ? , zeugniskontrollstatus = ? WHERE zeugnisid = ?;";
						
						 PreparedStatement preparedStatement = databaseConnection.prepareStatement(sqlQuery);
							preparedStatement.setString(1, absenzenentschuldigt);
							preparedStatement.setString(2, absenzenunentschuldigt);
							preparedStatement.setString(3, zeugnisbemerkung);
							preparedStatement.setInt(4, zeugniskontrollstatus);
							// The key is bound as the id string from getID(), not the zeugnisid
							// field.
							preparedStatement.setString(5, this.getID());
							
							DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), sqlQuery, null);
							
							preparedStatement.executeUpdate();
							
							UpdateInsertZeugnisNoten(connection);
				
			} else {
					// Soft delete: sets deleted to 1 on the certificate and on its zeugnisnote
					// rows, both keyed on getZeugnisId(); rows in zeugnisnoteextra are not
					// touched.
					sqlQuery = "UPDATE " + tableName + " SET "
								+ "Deleted" + " = 1 WHERE "
								+ "zeugnisID" + " = " + getZeugnisId() + ";";
					String sqlQuery2 = "UPDATE zeugnisnote SET deleted = 1 WHERE idzeugnis = " + getZeugnisId() + ";";
					statement.executeUpdate(sqlQuery);
					statement.executeUpdate(sqlQuery2);
			}
		
		}
		
		}

	return tableName;
	
	}
	

	
	/**
	 * Writes the grade lists of this certificate in one multi-row statement per list, inserting
	 * new rows and updating existing ones, and is called after the certificate row has been
	 * inserted or updated.
	 */
	private void UpdateInsertZeugnisNoten(ConnectedToDatabase connection)
			throws SQLException {
		Connection databaseConnection = connection.getConnection();
		Statement statement = databaseConnection.createStatement();
		String sqlQuery2 = "";
		String sqlQuery3 = "";

		/* SQL Query der Zeugnisnote */
		Vector<Zeugnisnote> zeugnisnoten = getZeugnisnoten();
		// getZeugnisnoten() has no default value, so setZeugnisnoten must have been called with a
		// vector before a new or updated certificate is written.
		if (zeugnisnoten.size() > 0) {
			// One INSERT with a VALUES tuple per grade; with no grades the whole block is skipped.
			sqlQuery2 += 
				"INSERT INTO " 
				+ "zeugnis" 
				+ "note" 
				+ " (zeugnisnoteid" 
				+ ", note" 
				+ ", notenstatus" 
				+", dispensationsbeschreibung" 
				+ ", idmodulelement" 
				+ ", idzeugnis) VALUES";
			String commandSeparation = "";
			String zeugnisID = getID();
			// The first value of each tuple is a subquery for an existing zeugnisnoteid with the
			// same module element and certificate, and it comes back NULL when none exists; each
			// tuple holds seven placeholders.
			for(Zeugnisnote zeugnisnote : zeugnisnoten){
				sqlQuery2 = sqlQuery2
						+ commandSeparation
						+ " ("
						+ "(SELECT t2." + "zeugnisnoteid" + " FROM "
						+ "zeugnis"
						+ "note" + " AS t2"
						+ " WHERE t2." + "idmodulelement" + " = ? AND t2." + "idzeugnis" + " = ? ),"
						+ "?, ?,?,?,? )";
				commandSeparation = ", ";
			}
			// When the subquery finds an existing key, the duplicate key turns the row into an
			// update of note, status and dispensation text instead of a second row.
			sqlQuery2 = sqlQuery2
					+ "ON DUPLICATE KEY UPDATE note = VALUES(note), notenstatus = VALUES(notenstatus), dispensationsbeschreibung = VALUES(dispensationsbeschreibung);";
			PreparedStatement preparedStatement = databaseConnection.prepareStatement(sqlQuery2, Statement.RETURN_GENERATED_KEYS);
			// Binds seven values per grade in tuple order, so the n-th grade uses indices 7n-6 to
			// 7n; for two grades the second starts at index 8 and the last index is 14.
			int count = 0;
			for(Zeugnisnote zeugnisnote : zeugnisnoten){
				count++;
				// The first two values feed the subquery: module element id and certificate id.
				preparedStatement.setInt(count, zeugnisnote.getIdmodulelement());
				count++;
				preparedStatement.setString(count, zeugnisID);
				count++;
				preparedStatement.setString(count, zeugnisnote.getNote());
				count++;
				preparedStatement.setInt(count, zeugnisnote.getNotenstatus());
				count++;
				preparedStatement.setString(count, zeugnisnote.getDispensationsbeschreibung());
				count++;
				// The idmodulelement column takes getModulelementId() as a string, while the
				// lookup above uses getIdmodulelement().
				preparedStatement.setString(count, zeugnisnote.getModulelementId());
				count++;
				preparedStatement.setString(count, zeugnisID);
			}
			DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), sqlQuery2, null);
			preparedStatement.executeUpdate(); 
		}
		
		// Same upsert for extra grades, which have no module element; they are matched by
		// description and certificate instead.
		if (getZeugnisnotenextra().size() > 0) {
			sqlQuery3 += "INSERT INTO "
					+ "zeugnisnoteextra"
					+ " (zeugnisnoteextraid"
					+ ", note"
					+ ", notenstatus"
					+ ", modulbeschreibung"
					+ ", dispensationsbeschreibung"
					+ ", idzeugnis)"
					+ " VALUES";

			String commandSeparation = "";
			String zeugnisID = getID();
			// Each tuple again holds seven placeholders: two in the subquery and five values.
			for(Zeugnisnote zeugnisnote : getZeugnisnotenextra()){
				sqlQuery3 = sqlQuery3
						+ commandSeparation
						+ " ("
						+ "(SELECT t2." + "zeugnisnoteextraid" + " FROM "
						+ "zeugnisnoteextra"
						+ " AS t2"
						+ " WHERE t2." + "modulbeschreibung" + " = ? AND t2." + "idzeugnis" + " = ? ),"
						+ "?,?,?,?,?)";
				commandSeparation = ", ";
			}
			sqlQuery3 = sqlQuery3
					+ "ON DUPLICATE KEY UPDATE note = VALUES(note), notenstatus = VALUES(notenstatus), modulbeschreibung = VALUES(modulbeschreibung), dispensationsbeschreibung = VALUES(dispensationsbeschreibung);";
			PreparedStatement preparedStatement = databaseConnection.prepareStatement(sqlQuery3, Statement.RETURN_GENERATED_KEYS);
			int count = 0;
			// getNotename() is bound twice: first as the lookup key in the subquery, then as the
			// stored modulbeschreibung.
			for(Zeugnisnote zeugnisnote : getZeugnisnotenextra()){
				count++;
				preparedStatement.setString(count, zeugnisnote.getNotename());
				count++;
				preparedStatement.setString(count, zeugnisID);
				count++;
				preparedStatement.setString(count, zeugnisnote.getNote());
				count++;
				preparedStatement.setInt(count, zeugnisnote.getNotenstatus());
				count++;
				preparedStatement.setString(count, zeugnisnote.getNotename());
				count++;
				preparedStatement.setString(count, zeugnisnote.getDispensationsbeschreibung());
				count++;
				preparedStatement.setString(count, zeugnisID);
			}
			DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), sqlQuery3, null);
			preparedStatement.executeUpdate(); 
		}
		
	}
	

	/**
	 * The only way to fill zeugnisid, which the prepared insert and the soft delete read.
	 */
	public void setZeugnisId(int zeugnisid) {
		this.zeugnisid = zeugnisid;
	}

	public int getZeugnisId() {
		return zeugnisid;
	}

	/**
	 * Gibt die Groesse des Attributs Zeugnissemester zurueck.
	 * 
	 * @return Groesse des Attributs Zeugnissemester.
	 */
	public static int getZeugnissemesterAttributeSize() {
		return 11;
	}

	/**
	 * Setzt das Attribut Zeugnissemester.
	 * 
	 * @param zeugnissemester
	 *            Wert des Attributs.
	 */
	public void setZeugnissemester(int zeugnissemester) {
		this.zeugnissemester = zeugnissemester;
	}

	public int getZeugnissemester() {
		return zeugnissemester;
	}

	/**
	 * Gibt die Groesse des Attributs Absenzenentschuldigt zurueck.
	 * 
	 * @return Groesse des Attributs Absenzenentschuldigt.
	 */
	public static int getAbsenzenentschuldigtAttributeSize() {
		return 3;
	}

	/**
	 * Setzt das Attribut Absenzenentschuldigt.
	 * 
	 * @param absenzenentschuldigt
	 *            Wert des Attributs.
	 */
	public void setAbsenzenentschuldigt(String absenzenentschuldigt) {
		this.absenzenentschuldigt = absenzenentschuldigt;
	}

	public String getAbsenzenentschuldigt() {
		return absenzenentschuldigt;
	}

	/**
	 * Gibt die Groesse des Attributs Absenzenunentschuldigt zurueck.
	 * 
	 * @return Groesse des Attributs Absenzenunentschuldigt.
	 */
	public static int getAbsenzenunentschuldigtAttributeSize() {
		return 3;
	}

	/**
	 * Setzt das Attribut Absenzenunentschuldigt.
	 * 
	 * @param absenzenunentschuldigt
	 *            Wert des Attributs.
	 */
	public void setAbsenzenunentschuldigt(String absenzenunentschuldigt) {
		this.absenzenunentschuldigt = absenzenunentschuldigt;
	}

	public String getAbsenzenunentschuldigt() {
		return absenzenunentschuldigt;
	}

	public static int getZeugnisbemerkungAttributeSize() {
		return 500;
	}

	/**
	 * Setzt das Attribut Zeugnisbemerkung.
	 * 
	 * @param zeugnisbemerkung
	 *            Wert des Attributs.
	 */
	public void setZeugnisbemerkung(String zeugnisbemerkung) {
		this.zeugnisbemerkung = zeugnisbemerkung;
	}

	public String getZeugnisbemerkung() {
		return zeugnisbemerkung;
	}

	public static int getZeugniskontrollstatusAttributeSize() {
		return 1;
	}

	/**
	 * Setzt das Attribut Zeugniskontrollstatus.
	 * 
	 * @param kontrollstatus
	 *            Wert des Attributs.
	 */
	public void setZeugniskontrollstatus(int kontrollstatus) {
		this.zeugniskontrollstatus = kontrollstatus;
	}

	/**
	 * gets the controllstatus
	 * 
	 * @return controllstatus
	 */
	public int getZeugniskontrollstatus() {
		return zeugniskontrollstatus;
	}

	/**
	 * Gibt die Groesse des Attributs Idapprentice zurueck.
	 * 
	 * @return Groesse des Attributs Idapprentice.
	 */
	public static int getIdapprenticeAttributeSize() {
		return 11;
	}

	/**
	 * Setzt das Attribut Idapprentice.
	 * 
	 * @param idapprentice
	 *            Wert des Attributs.
	 */
	public void setIdapprentice(int idapprentice) {
		this.idapprentice = idapprentice;
	}

	/** gets the idapprentice 
	 * @return
	 */
	public int getIdapprentice() {
		return idapprentice;
	}

	/**
	 * Gibt die Groesse des Attributs Lastchange zurueck.
	 * 
	 * @return Groesse des Attributs Lastchange.
	 */
	public static int getLastchangeAttributeSize() {
		return 19;
	}

	/**
	 * Setzt das Attribut Lastchange.
	 * 
	 * @param lastchange
	 *            Wert des Attributs.
	 */
	public void setLastchange(String lastchange) {
		this.lastchange = lastchange;
	}

	/** gets the last changes
	 * @return
	 */
	public String getLastchange() {
		return lastchange;
	}

	public static int getDeletedAttributeSize() {
		return 1;
	}

	/**
	 * Setzt das Attribut Deleted.
	 * 
	 * @param deleted
	 *            Wert des Attributs.
	 */
	public void setDeleted(String deleted) {
		this.deleted = deleted;
	}

	/** gets the delete information 
	 * @return
	 */
	public String getDeleted() {
		return deleted;
	}

	public Person getPersondaten() {
		return persondaten;
	}

	public void setPersondaten(Person persondaten) {
		this.persondaten = persondaten;
	}
	
	/**
	 * Supplies the grades that UpdateInsertZeugnisNoten writes on the next new or updated
	 * certificate.
	 */
	public void  setZeugnisnoten(Vector<Zeugnisnote> zeugnisnoten) {
		this.zeugnisnoten = zeugnisnoten;
	}

	
	public Vector<Zeugnisnote> getZeugnisnotenextra() {
		return zeugnisnotenextra;
	}
	
	/**
	 * Replacing the vector with null makes the next write of a certificate fail at the size check.
	 */
	public void setZeugnisnotenextra(Vector<Zeugnisnote> zeugnisnotenextra) {
		this.zeugnisnotenextra = zeugnisnotenextra;
	}

	public void setZeugnisnote(Zeugnisnote zeugnisnote) {
		this.zeugnisnote = zeugnisnote;
	}
	 
	/** gets the zeugnisnote
	 * @return
	 */
	public Zeugnisnote getZeugnisnote() {
		return zeugnisnote;
	}
	
	public Zeugnisnote getZeugnisnoteExtra() {
		return zeugnisnoteExtra;
	}
	
	public void setZeugnisnoteExtra(Zeugnisnote zeugnisnoteExtra) {
		this.zeugnisnoteExtra = zeugnisnoteExtra;
	}
	
	public void setModulelement(Modulelement modulelement) {
		this.modulelement = modulelement;
	}
	
	public Modulelement getModulelement() {
		return modulelement;
	}

	/**
	 * Fuellt die Liste mit allen XSOS aus dem ResultSet.
	 * 
	 * @param rs
	 *            ResultSet mit Daten.
	 */
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
		// Clears earlier results and resets the id to "-1" before reading, so a result set with no
		// rows leaves an empty list.
		getObjects().removeAllElements();
		setID("-1");

		// Only the GET_ZEUGNIS_BY_APPRENTICE_AND_SEMESTER branch and the fallback branch set this
		// to false; when it stays true the id is set to null after the loop.
		boolean dataNotFound = true;

		try {
			while (rs.next()) {

				// The list queries join the person table, so the names are read into a fresh
				// Person for each certificate.
				if (getFlag() == ALLE_ZEUGNISSE
						|| getFlag() == PERSONEN_ZEUGNISSE
						|| getFlag() == SEMESTER_ZEUGNISSE
						|| getFlag() == PERSONEN_SEMESTER_ZEUGNISSE) {
					/* if this is was onn of these cases */
					Zeugnis zeugnis = getAlleZeugnisseFromResultSet(rs);
					Person persondaten = new Person();
					persondaten.setNachname(rs.getString("nachname"));
					persondaten.setVorname(rs.getString("vorname"));
					zeugnis.setPersondaten(persondaten);
					vecXSOS.add(zeugnis);
				}
				/* in this case get only id, apprentice and semester of the zeugnis */
				else if (getFlag() == GET_LAST_ZEUGNIS_FROM_APPRENTICE
						|| getFlag() == GET_ZEUGNIS_BY_APPRENTICE_AND_SEMESTER_ADD) {
					// Copies only key, apprentice and semester, which is all
					// GET_LAST_ZEUGNIS_FROM_APPRENTICE and
					// GET_ZEUGNIS_BY_APPRENTICE_AND_SEMESTER_ADD need.
					Zeugnis zeugnis = new Zeugnis();
					zeugnis.setID(rs.getString("zeugnisid"));
					zeugnis.setIdapprentice(rs.getInt("idapprentice"));
					zeugnis.setZeugnissemester(rs.getInt("zeugnissemester"));
					vecXSOS.add(zeugnis);
				}
				else if (getFlag() == GET_ZEUGNIS_BY_APPRENTICE_AND_SEMESTER) {
					Zeugnis zeugnis = new Zeugnis();
					// Read with the table prefix in the label, matching the single-column select
					// queued in setFlag.
					String id = rs.getString("zeugnis.zeugnisid");
					zeugnis.setID(id);
					vecXSOS.add(zeugnis);
					dataNotFound = false;
				}
				else if (getFlag() == GET_ZEUGNIS_AND_ZEUGNISNOTEN_AND_MODULELEMENTE) {
					
						// Each joined row becomes its own Zeugnis carrying one module element and
						// one grade, so a certificate with three grades gives three objects with
						// the same id.
						Zeugnis zeugnis = new Zeugnis();
						zeugnis.setID(rs.getString("zeugnisid"));
						zeugnis.setZeugnissemester(rs.getInt("zeugnissemester"));
						zeugnis.setAbsenzenentschuldigt(rs.getString("absenzenentschuldigt"));
						zeugnis.setAbsenzenunentschuldigt(rs.getString("absenzenunentschuldigt"));
						zeugnis.setZeugnisbemerkung(rs.getString("zeugnisbemerkung"));
						zeugnis.setZeugniskontrollstatus(rs.getInt("zeugniskontrollstatus"));
						zeugnis.setIdapprentice(rs.getInt("idapprentice"));
						
			
						// With the left join, these columns may be NULL; getInt then gives 0 and
						// getString gives null.
						Modulelement modulelement = new Modulelement();
						
						modulelement.setID(rs.getString("modulelementid"));
						modulelement.setModulname(rs.getString("modulname"));
						modulelement.setAbkuerzung(rs.getString("abkuerzung"));
						modulelement.setIdlernort(rs.getInt("idlernort"));
						modulelement.setIdmodulart(rs.getInt("idmodulart"));
						zeugnis.setModulelement(modulelement);
						
						Zeugnisnote note = new Zeugnisnote();
						note.setID(rs.getString("zeugnisnote" + "." + "zeugnisnoteid"));
						note.setNote(rs.getString("zeugnisnote" + "." + "note"));
						note.setNotenstatus(rs.getInt("zeugnisnote" + "." + "notenstatus"));
						note.setDispensationsbeschreibung(rs.getString("zeugnisnote" + "." + "dispensationsbeschreibung"));
						note.setIdmodulelement(rs.getInt("zeugnisnote" + "." + "idmodulelement"));
						zeugnis.setZeugnisnote(note);
						
						vecXSOS.add(zeugnis);
				}
				else if(getFlag() == GET_ZEUGNIS_AND_ZEUGNISNOTENEXTRA) {
					// One object per extra grade, mirroring the module-element branch but without
					// a module element.
					Zeugnis zeugnis = new Zeugnis();
					zeugnis.setID(rs.getString("zeugnisid"));
					zeugnis.setZeugnissemester(rs.getInt("zeugnissemester"));
					zeugnis.setAbsenzenentschuldigt(rs.getString("absenzenentschuldigt"));
					zeugnis.setAbsenzenunentschuldigt(rs.getString("absenzenunentschuldigt"));
					zeugnis.setZeugnisbemerkung(rs.getString("zeugnisbemerkung"));
					zeugnis.setZeugniskontrollstatus(rs.getInt("zeugniskontrollstatus"));
					zeugnis.setIdapprentice(rs.getInt("idapprentice"));
					
					Zeugnisnote noteExtra = new Zeugnisnote();
					noteExtra.setID(rs.getString("zeugnisnoteextra" + "." + "zeugnisnoteextraid"));
					noteExtra.setNote(rs.getString("zeugnisnoteextra" + "." + "note"));
					noteExtra.setModulBeschreibung(rs.getString("zeugnisnoteextra" + "." + "modulbeschreibung"));
					noteExtra.setNotenstatus(rs.getInt("zeugnisnoteextra" + "." + "notenstatus"));
					noteExtra.setDispensationsbeschreibung(rs.getString("zeugnisnoteextra" + "." + "dispensationsbeschreibung"));
					zeugnis.setZeugnisnoteExtra(noteExtra);
					
					vecXSOS.add(zeugnis);
				} else {
					/*if a different/unknown case occurs */
					String zeugnisid = rs.getString("zeugnisid");
					// Fallback for any other flag: reads every column as a string and parses the
					// numeric ones, so a null or non-numeric semester, status or apprentice id
					// raises NumberFormatException, which the catch below prints and rethrows.
					String zeugnisZeugnissemester = rs.getString("Zeugnissemester");
					String zeugnisAbsenzenentschuldigt = rs.getString("Absenzenentschuldigt");
					String zeugnisAbsenzenunentschuldigt = rs.getString("Absenzenunentschuldigt");
					String zeugnisZeugnisbemerkung = rs.getString("Zeugnisbemerkung");
					String zeugnisZeugniskontrollstatus = rs.getString("Zeugniskontrollstatus");
					String zeugnisIdapprentice = rs.getString("Idapprentice");
					String zeugnisLastchange = rs.getString("Lastchange");
					String zeugnisDeleted = rs.getString("Deleted");

					String persondatenNachname = rs.getString("Nachname");
					String persondatenVorname = rs.getString("Vorname");

					vecXSOS.add(new Zeugnis(
							zeugnisid,
							Integer.parseInt(zeugnisZeugnissemester),
							zeugnisAbsenzenentschuldigt,
							zeugnisAbsenzenunentschuldigt, 
							zeugnisZeugnisbemerkung,
							Integer.parseInt(zeugnisZeugniskontrollstatus),
							Integer.parseInt(zeugnisIdapprentice),
							zeugnisLastchange,
							zeugnisDeleted,
							persondatenNachname,
							persondatenVorname));
					dataNotFound = false;
				}
			}

			// Turns the "-1" set at the start into null when no row reached a branch that marks
			// data as found.
			if (dataNotFound) {
				super.setID(null);
			}

			// Falls nur ein Element zurückgegeben wird aufgrund zB eines
			// Select by ID
			// diesen Wert auch in dieses Objekt setzen
			if (vecXSOS.size() == 1) {
				// With exactly one result, for example one certificate id from
				// GET_ZEUGNIS_BY_APPRENTICE_AND_SEMESTER, its values are copied into this object
				// so the caller can read them without going through the list.
				Zeugnis tempZeugnis = vecXSOS.get(0);
				this.id = tempZeugnis.getID();
				this.setID(id);

				zeugnissemester = tempZeugnis.getZeugnissemester();
				absenzenentschuldigt = tempZeugnis.getAbsenzenentschuldigt();
				absenzenunentschuldigt = tempZeugnis
						.getAbsenzenunentschuldigt();
				zeugnisbemerkung = tempZeugnis.getZeugnisbemerkung();
				zeugniskontrollstatus = tempZeugnis.getZeugniskontrollstatus();

				idapprentice = tempZeugnis.getIdapprentice();
				zeugnisnote = tempZeugnis.getZeugnisnote();
				zeugnisnoteExtra =tempZeugnis.getZeugnisnoteExtra();
				this.modulelement = tempZeugnis.getModulelement();
				lastchange = tempZeugnis.getLastchange();
				deleted = tempZeugnis.getDeleted();
				// getPersondaten() of the result is never null here, because every constructor
				// path and the list branch give it a Person.
				persondaten = new Person();
				String vorname = tempZeugnis.getPersondaten().getVorname();
				String nachname = tempZeugnis.getPersondaten().getNachname();

				persondaten.setVorname(vorname);
				persondaten.setNachname(nachname);

                // After copying, the list reference is set to null instead of keeping the single
                // element.
                vecXSOS = null;
			}
		} catch (Exception exc) {
			// Prints the class name and exception, then rethrows it unchanged, so the caller still
			// sees the failure.
			System.out.println("Fehler Zeugnis" + ".setResponse(): "
					+ getClass().getName() + ": " + exc.toString());
			throw exc;
		}
	}
	
	/**
	 * Gives a new Zeugnis object Back with all findable informations from resultset Object
	 * 
	 * @param rs which holds the values 
	 * @return
	 * @throws SQLException
	 */
	private static Zeugnis getAlleZeugnisseFromResultSet(ResultSet rs) throws SQLException{
		// Builds a full certificate from the columns of the list queries; errors are logged and
		// then rethrown.
		Zeugnis zeugnis;
		try {
			zeugnis = new Zeugnis(
					rs.getString("zeugnisid"),
					rs.getInt("zeugnissemester"),
					rs.getString("absenzenentschuldigt"),
					rs.getString("absenzenunentschuldigt"),
					rs.getString("zeugnisbemerkung"),
					rs.getInt("zeugniskontrollstatus"),
					rs.getInt("idapprentice"),
					rs.getString("lastchange"),
					rs.getString("deleted"),
					rs.getString("nachname"),
					rs.getString("vorname"));
		} catch(NullPointerException nullPointerException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Rekrutierung.class, "Objekt war null!", nullPointerException);
			throw nullPointerException;
		} catch(SQLException exception) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Rekrutierung.class, "SQLException aufgetreten!", exception);
			throw exception;
		}
		
		return zeugnis;
	}

	/**
	 * Vergleicht zwei Objekte.
	 * 
	 * @param obj
	 *            Objekt Object mit dem verglichen werden soll.
	 * @return <b>True</b> bei Gleichheit, <b>False</b> bei Ungleichheit.
	 */
	public boolean equals(Object obj) {
		// Any XSOS argument is cast to Zeugnis and compared by id string; getID() must not be null
		// on this object.
		if (obj instanceof XSOS) {
			return getID().equals(((Zeugnis) obj).getID());
		} else {
			return super.equals(obj);
		}
	}

	/**
	 * Gibt ID und Zeugnisbemerkung dieses Objekts als String zurueck.
	 * 
	 * @return Dieses Objekt als String.
	 */
	public String toString() {
		// Uses the id and remark, for example 12 - Gut.
		return getID() + " - " + getZeugnisbemerkung();
	}

	public Vector<Zeugnisnote> getZeugnisnoten() {
		return zeugnisnoten;
	}
	
	/**
	 * Returns null until setIsAdmin has been called, since the field has no initial value.
	 */
	public Boolean getIsAdmin() {
		return isAdmin;
	}
	
	public void setIsAdmin(Boolean isAdmin) {
		this.isAdmin= isAdmin;
	}
	
	
} // class Zeugnis
