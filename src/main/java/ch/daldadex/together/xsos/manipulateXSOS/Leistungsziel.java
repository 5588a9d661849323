/*
 * Represents one performance goal row of the leistungsziel table and turns its state into SQL
 * text. setFlag picks an INSERT, UPDATE, soft delete or SELECT statement and hands it to the
 * superclass through addStatement. executePrepareStatements runs extra work directly on a JDBC
 * connection when the flag is PREPARE_UPDATE_FLAG. Results come back through setResponse, which
 * fills the inherited object list and, for a single row, copies that row into this instance.
 * getLeistungszielFromResultSet instead builds one goal plus its joined target education,
 * competence and group from the current row. Text values are quoted with escapeSql and id values
 * go through sqlInteger before being placed into statements.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.tableDefinition.LeistungszielTableDefinition;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Vector;

import org.apache.log4j.Priority;

public class Leistungsziel extends AbstractXSOS<Leistungsziel> implements LeistungszielTableDefinition {

	/**
	 * Term range values: 0 stands for all terms, and the others give a range from 1 to 8 in steps
	 * of 1.
	 */
	public static final int TERM_ALL_TERM_VALUE = 0;
	public static final int TERM_MIN_VALUE = 1;
	public static final int TERM_MAX_VALUE = 8;
	public static final int TERM_STEP_VALUE = 1;

	/**
	 * Values for the deleted field, which is read from the deleted column as a plain int without
	 * being checked against these.
	 */
	public static final int ACTIVE = 1;
	public static final int DELETED = 0;

	/**
	 * Extra flag handled by setFlag: it queues a statement that sets zielakzeptiert to FALSE on
	 * every lehrlingleistungsziel row of this goal, then switches to the normal update.
	 */
	public static final int UPDATE_AND_DECLINE_ALL = 43;

	/**
	 * Extra flag that setFlag handles exactly like GET_FLAG, queuing a select of every
	 * leistungsziel row.
	 */
	public static final int GET_FOR_COMPARISON_FLAG = 50;

	private String leistungszieltitel;
	private String leistungszielbemerkung;
	private int semester;
	private boolean istindividuellesziel;
	private boolean istgruppenziel;
	/**
	 * Group id as text; the eight-argument constructor keeps it only for group goals, and
	 * sqlInteger writes null as SQL NULL.
	 */
	private String idgruppe;
	/**
	 * Group object, filled only by getLeistungszielFromResultSet from joined columns; the
	 * statements built here write idgruppe instead.
	 */
	private Gruppe group;
	/**
	 * No constructor takes this value, so it stays 0 unless a setter or
	 * getLeistungszielFromResultSet sets it; setResponse does not read it from the row.
	 */
	private int idzielkompetenz;
	private int idzielausbildung;
	private Date lastChange;
	private int deleted;
	
	// Joins
	private Targeteducation zielAusbildung;
	private Zielkompetenz zielKompetenz;

	public Leistungsziel() {
		// Placeholder goal with id "-1" and empty texts; new Boolean(null) resolves to the String
		// constructor and yields false, so both flags start false and idgruppe becomes null.
		this("-1", "", "", 0, new Boolean(null), new Boolean(null), null, 0);
	}

	public Leistungsziel(Leistungsziel l) {
		// Copies the scalar fields, flag, object list, SQL statement and table name through
		// setters and wraps both joined objects in their own copy constructors. Because setFlag
		// runs second, any statement it queues is built from the fields as they are at that
		// moment, before the ID, texts and ids below are copied.
		setDeleted(new Integer(l.getDeleted()));
		setFlag(new Integer(l.getFlag()));
		setID(new String(l.getID()));
		setIdzielausbildung(new Integer(l.getIdzielausbildung()));
		setIdzielkompetenz(new Integer(l.getIdzielkompetenz()));
		setIstindividuellesziel(new Boolean(l.getIstindividuellesziel()));
		setIstgruppenziel(new Boolean(l.getIstgruppenziel()));
		setIdgruppe(l.getIdgruppe());
		setLastChange(l.getLastChange());
		setLeistungszielbemerkung(new String(l.getLeistungszielbemerkung()));
		setLeistungszieltitel(new String(l.getLeistungszieltitel()));
		setObjects(new Vector<>(l.getObjects()));
		setSemester(new Integer(l.getSemester()));
		setSQLStatement(new String(l.getSQLStatement()));
		setTableName(new String(l.getTableName()));
		setZielAusbildung(new Targeteducation(l.getZielAusbildung()));
		setZielKompetenz(new Zielkompetenz(l.getZielKompetenz()));
		
	}

	/**
	 * idgruppe is kept only when istgruppenziel is true and is null otherwise, so a personal goal
	 * never carries a group id; idzielkompetenz is not taken here and stays 0.
	 */
	public Leistungsziel(String id, String leistungszieltitel, String leistungszielbemerkung, int semester, boolean istindividuellesziel, boolean istgruppenziel, String idgruppe, int idzielausbildung) {
		super(id, "leistungsziel");
		this.leistungszieltitel = leistungszieltitel;
		this.leistungszielbemerkung = leistungszielbemerkung;
		this.semester = semester;
		this.istindividuellesziel = istindividuellesziel;
		this.istgruppenziel = istgruppenziel;
		if (istgruppenziel) {
			this.idgruppe = idgruppe;
		} else {
			this.idgruppe = null;
		}
		this.idzielausbildung = idzielausbildung;
	}

	/**
	 * Doubles single quotes so the value can be placed inside an SQL string literal.
	 */
	private static String escapeSql(String value) {
		// Example: O'Neil becomes O''Neil; null stays null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Renders an identifier as an SQL integer literal (or null).
	 */
	private static String sqlInteger(String value) {
		// Parsing through Long makes anything but a whole number throw NumberFormatException
		// instead of reaching the statement. Example: " 42 " gives "42", and null gives the text
		// null.
		return value == null ? "null" : String.valueOf(Long.parseLong(value.trim()));
	}

	/**
	 * Verantwortlich fuer die Generierung des SQL-Statements.
	 * @param flag
	 */
	public void setFlag(int flag) {
		// The flag goes to the superclass first; then each recognised flag queues one statement,
		// except UPDATE_AND_DECLINE_ALL, which queues two. Flags not listed here queue nothing.
		super.setFlag(flag);
		if (flag == NEW_FLAG) {
			// No id column is listed, so the key comes from the database; booleans print as true
			// or false, and a null idgruppe becomes NULL.
			super.addStatement("INSERT INTO " + tableName + " (" 
					+ "leistungszieltitel" 
					+ ", " + "leistungszielbemerkung"	+ ", " + "semester" + ", " + "istindividuellesziel"
					+ ", " + "istgruppenziel" + ", " 
					+ "idgruppe" 
					+ ", " + "idzielkompetenz" + ", " + "idzielausbildung" +") VALUES ('" 
					+ escapeSql(leistungszieltitel) + "', '" + escapeSql(leistungszielbemerkung) + "', " + semester + ", " 
					+ istindividuellesziel + ", " + istgruppenziel + ", "+ sqlInteger(idgruppe) + ", " + idzielkompetenz + ", " + idzielausbildung + ")" + ";", true);
		} else if (flag == UPDATE_FLAG) {
			// Rewrites every editable column of the row whose leistungszielid equals this goal's
			// ID; lastChange and deleted are not written.
			StringBuffer sqlStatement = new StringBuffer();
			sqlStatement.append("UPDATE ");
			sqlStatement.append("leistungsziel");
			sqlStatement.append(" SET ");
			sqlStatement.append("leistungszieltitel"); 
			sqlStatement.append(" = '"); 
			sqlStatement.append(escapeSql(leistungszieltitel));
			sqlStatement.append("', ");
			sqlStatement.append("leistungszielbemerkung");
			sqlStatement.append(" = '");
			sqlStatement.append(escapeSql(leistungszielbemerkung));
			sqlStatement.append("', ");
			sqlStatement.append("semester");
			sqlStatement.append(" = ");
			sqlStatement.append(semester);  
			sqlStatement.append(", ");
			sqlStatement.append("istindividuellesziel");
			sqlStatement.append(" = ");
			sqlStatement.append(istindividuellesziel); 
			sqlStatement.append(", ");
			sqlStatement.append("istgruppenziel");
			sqlStatement.append(" = ");
			sqlStatement.append(istgruppenziel); 
			sqlStatement.append(", ");
			sqlStatement.append("idgruppe");
			sqlStatement.append(" = ");
			sqlStatement.append(sqlInteger(idgruppe));
			sqlStatement.append(", ");
			sqlStatement.append("idzielkompetenz");
			sqlStatement.append(" = ");
			sqlStatement.append(idzielkompetenz);
			sqlStatement.append(", ");
			sqlStatement.append("idzielausbildung");
			sqlStatement.append(" = ");
			sqlStatement.append(idzielausbildung);
			sqlStatement.append(" WHERE ");
			sqlStatement.append("leistungszielid");
			sqlStatement.append(" = ");
			sqlStatement.append(sqlInteger(getID()));			
			sqlStatement.append(";");
			// Unlike the other branches, this one passes false as the second argument of
			// addStatement.
			super.addStatement(sqlStatement.toString(), false);
		} else if (flag == UPDATE_AND_DECLINE_ALL) {
			// Resets acceptance on every lehrlingleistungsziel row of this goal before the goal
			// row itself is changed.
			StringBuffer sqlStatement = new StringBuffer();
			sqlStatement.append("UPDATE ");
			sqlStatement.append("lehrlingleistungsziel");
			sqlStatement.append(" SET ");
			sqlStatement.append("zielakzeptiert"); 
			sqlStatement.append(" = FALSE");
			sqlStatement.append(" WHERE ");
			sqlStatement.append("idleistungsziel");
			sqlStatement.append(" = ");
			sqlStatement.append(sqlInteger(getID()));			
			sqlStatement.append(";");
			super.addStatement(sqlStatement.toString(), true);
			// Re-entering setFlag passes UPDATE_FLAG to the superclass and adds the goal's UPDATE
			// statement, so one call yields both statements with the decline first.
			this.setFlag(UPDATE_FLAG);
			
		} else if (flag == DELETE_FLAG) {
			// Soft delete: the row stays, and only LEISTUNGSZIELSTATUS is set to 0.
			super.addStatement("UPDATE " + tableName + " SET LEISTUNGSZIELSTATUS = " + 0 + " WHERE leistungszielID = " + sqlInteger(getID()) + ";", true);
		} else if (flag == GET_FLAG) {
			// Loads every row of the table without a filter.
			super.addStatement("SELECT * FROM leistungsziel;", true);
		} else if (flag == GET_FOR_COMPARISON_FLAG) {
			super.addStatement("SELECT * FROM leistungsziel;", true);
		}
	}

	/**
	 * Hierin die Statements für Vor- bzw. Nachbereitung der Statements definieren.
	 * 
	 * Z.B.: ID einer der abgesetzen Statements auslesen und für die nächsten zu benutzen.
	 * 
	 */
	public String executePrepareStatements(ConnectedToDatabase connection) throws SQLException {
		// Runs its SQL directly on the given connection instead of queuing it, and does work only
		// when the flag is PREPARE_UPDATE_FLAG; for any other flag it just closes the statement
		// and returns the table name.
		Connection databaseConnection = connection.getConnection();
		Statement statement = databaseConnection.createStatement();
		ResultSet rs = null;

		if (getFlag() == PREPARE_UPDATE_FLAG) {
			// Switching to UPDATE_FLAG first makes setFlag queue the goal's UPDATE statement.
			setFlag(UPDATE_FLAG);
			// When exactly one statement is queued, it is run here; a generated leistungszielid,
			// if the driver returns one, becomes this goal's ID, which the queries below use.
			if (getStatements().size() == 1) {
				statement.execute(statements.get(0), Statement.RETURN_GENERATED_KEYS);
				rs = statement.getGeneratedKeys();
				if (rs.next()){
					setID(String.valueOf(rs.getInt("leistungszielid")));
				}
			}
			// Finds apprentices that have no lehrlingleistungsziel row for this goal. With no such
			// rows the subquery is empty and <> ALL holds for every apprentice, so all of them are
			// returned.
			StringBuffer sqlStatement = new StringBuffer();
			sqlStatement.append("SELECT ");
			sqlStatement.append("apprentice.apprenticeid, apprentice.idperson, apprentice.vertragsstart, apprentice.vertragsende, apprentice.idfachrichtung");
			sqlStatement.append(" FROM ");
			sqlStatement.append("apprentice");
			sqlStatement.append(" WHERE ");
			sqlStatement.append("apprenticeid");
			sqlStatement.append(" <> ALL (SELECT ");
			sqlStatement.append("idapprentice");
			sqlStatement.append(" FROM ");
			sqlStatement.append("lehrlingleistungsziel");
			sqlStatement.append(" WHERE ");
			sqlStatement.append("idleistungsziel");
			sqlStatement.append(" = ");
			sqlStatement.append(sqlInteger(getID()));
			sqlStatement.append(");");
			// Run with execute, so its rows are fetched through getResultSet below.
			statement.execute(sqlStatement.toString(), Statement.RETURN_GENERATED_KEYS);
			ArrayList<Apprentice> apprenticesWithoutTheGoal = new ArrayList<Apprentice>();

			// Result of the select just executed; the generated-key result set from above is no
			// longer used.
			rs = statement.getResultSet();

			while (rs.next()) {
				apprenticesWithoutTheGoal.add(Apprentice.getApprenticeFromResultSet(rs));
			}
			
			// Each apprentice found gets a new link row: the first statement its NEW_FLAG queues
			// is executed at once. Example: apprentices 1, 2 and 3 with an existing row for 2 gain
			// rows for 1 and 3.
			for (int i = 0; i < apprenticesWithoutTheGoal.size(); i++) {
				Lehrlingleistungsziel lehrlingleistungsziel = new Lehrlingleistungsziel(this, apprenticesWithoutTheGoal.get(i));
				lehrlingleistungsziel.setFlag(NEW_FLAG);
				statement.execute(lehrlingleistungsziel.getStatements().get(0));
			}
			
			// Every link row for this goal, old or new, is then set to not accepted, so in the
			// example all three rows end with zielakzeptiert FALSE.
			String sql = "UPDATE " + "lehrlingleistungsziel" + " SET " 
			+ "zielakzeptiert" + " = " + "FALSE" 
			+ " WHERE " + "idleistungsziel" + " = " + sqlInteger(getID()) + ";";
			statement.execute(sql);
		}
		
		// Closing the statement also closes its open result set.
		statement.close();
		return tableName;
	}

	public static int getLeistungszieltitelAttributeSize() {
		return 255;
	}

	public void setLeistungszieltitel(String leistungszieltitel) {
		this.leistungszieltitel = leistungszieltitel;
	}

	public String getLeistungszieltitel() {
		return leistungszieltitel;
	}

	public static int getLeistungszielbemerkungAttributeSize() {
		return 2000;
	}

	public void setLeistungszielbemerkung(String leistungszielbemerkung) {
		this.leistungszielbemerkung = leistungszielbemerkung;
	}

	public String getLeistungszielbemerkung() {
		return leistungszielbemerkung;
	}

	public static int getSemesterAttributeSize() {
		return 1;
	}
	public void setSemester(int semester) {
		this.semester = semester;
	}

	public int getSemester() {
		return semester;
	}

	public static int getIstindividuelleszielAttributeSize() {
		return 1;
	}

	public void setIstindividuellesziel(boolean istindividuellesziel) {
		this.istindividuellesziel = istindividuellesziel;
	}

	public boolean getIstindividuellesziel() {
		return istindividuellesziel;
	}

	public void setIstgruppenziel(boolean istgruppenziel) {
		this.istgruppenziel = istgruppenziel;
	}

	public boolean getIstgruppenziel() {
		return istgruppenziel;
	}

	public static int getLeistungszielstatusAttributeSize() {
		return 11;
	}

	/**
	 * Clears the object list, then turns each row into a goal through the eight-argument
	 * constructor, so idgruppe survives only for group goals; a NULL idgruppe reads as 0 through
	 * getInt and becomes "0".
	 */
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
		getObjects().removeAllElements();
		boolean dataNotFound = true;

		try {
			while (rs.next()) {
				String leistungszielid = rs.getString("leistungszielid");
				String leistungszielLeistungszieltitel = rs.getString("Leistungszieltitel");
				String leistungszielLeistungszielbemerkung = rs.getString("Leistungszielbemerkung");
				String leistungszielSemester = rs.getString("Semester");
				boolean leistungszielIstindividuellesziel = rs.getBoolean("Istindividuellesziel");
				boolean leistungszielIstgruppenziel = rs.getBoolean("Istgruppenziel");
				String leistungszielIdGruppe = Integer.toString(rs.getInt("idgruppe"));
				String leistungszielIdZielausbildung = rs.getString("idzielausbildung");
				Date lastChange = rs.getDate("lastchange");
				int deleted = rs.getInt("deleted");
				// Integer.parseInt throws on a NULL or non-numeric semester or idzielausbildung,
				// which ends the loop in the catch below with earlier rows already added.
				Leistungsziel leistungsziel = new Leistungsziel(leistungszielid, leistungszielLeistungszieltitel, leistungszielLeistungszielbemerkung, Integer.parseInt(leistungszielSemester), leistungszielIstindividuellesziel, leistungszielIstgruppenziel, leistungszielIdGruppe, Integer.parseInt(leistungszielIdZielausbildung));
				leistungsziel.setLastChange(lastChange);
				leistungsziel.setDeleted(deleted);
				vecXSOS.add(leistungsziel);
				dataNotFound = false;
			}
			// With no rows, the ID is left null.
			if (dataNotFound) {
				super.setID(null);
			}
			// Exactly one row is copied into this instance and the list reference is dropped; with
			// two or more rows this object keeps its own fields and the list holds them all.
			// idgruppe, lastChange and deleted are not copied.
			if (vecXSOS.size() == 1) {
				Leistungsziel tempLeistungsziel = vecXSOS.get(0);
				id = tempLeistungsziel.getID();
				leistungszieltitel = tempLeistungsziel.getLeistungszieltitel();
				leistungszielbemerkung = tempLeistungsziel.getLeistungszielbemerkung();
				semester = tempLeistungsziel.getSemester();
				istindividuellesziel = tempLeistungsziel.getIstindividuellesziel();
				idzielkompetenz = tempLeistungsziel.getIdzielkompetenz();
				istgruppenziel = tempLeistungsziel.getIstgruppenziel();
				idzielausbildung = tempLeistungsziel.getIdzielausbildung();
				vecXSOS = null;
			}
		} catch (Exception exc) {
			// Any exception, including SQL errors, is printed and swallowed, so the caller gets no
			// error.
			System.out.println("Fehler Leistungsziel.setResponse(): " + this.getClass().getName() + ": " + exc.toString());
		}
	}

	@Override
	public int hashCode() {
		// Uses only fields that equals also compares, so equal goals always share a hash code;
		// 1231 and 1237 are the values Boolean.hashCode uses for true and false.
		final int prime = 31;
		int result = 1;
		result = prime * result + (istindividuellesziel ? 1231 : 1237);
		result = prime * result
				+ ((leistungszielbemerkung == null) ? 0 : leistungszielbemerkung.hashCode());
		result = prime * result
				+ ((leistungszieltitel == null) ? 0 : leistungszieltitel.hashCode());
		result = prime * result + semester;
		result = prime * result + idzielausbildung;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// After the superclass comparison, requires the exact same class, the same
		// istindividuellesziel, texts and semester, and both id fields; istgruppenziel, idgruppe,
		// lastChange, deleted and the joined objects are ignored.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		Leistungsziel other = (Leistungsziel) obj;
		if (istindividuellesziel != other.istindividuellesziel)
			return false;
		if (leistungszielbemerkung == null) {
			if (other.leistungszielbemerkung != null)
				return false;
		} else if (!leistungszielbemerkung.equals(other.leistungszielbemerkung))
			return false;
		if (leistungszieltitel == null) {
			if (other.leistungszieltitel != null)
				return false;
		} else if (!leistungszieltitel.equals(other.leistungszieltitel))
			return false;
		if (semester != other.semester)
			return false;
		if (idzielkompetenz != other.idzielkompetenz)
			return false;
		if (idzielausbildung != other.idzielausbildung)
			return false;
		return true;
	}

	public String toString() {
		// Example: ID "7" and title "Lesen" give "7 - Lesen"; a null ID prints as null.
		return String.valueOf(getID()) + " - " + getLeistungszieltitel();
	}

	/**
	 * Reads the row the cursor is already on and never calls next, so the caller must position rs;
	 * the same row must also carry the columns used by the three nested factories for target
	 * education, competence and group.
	 */
	public static Leistungsziel getLeistungszielFromResultSet(ResultSet rs) throws SQLException {
		try {
			String leistungszielid = rs.getString("leistungszielid");
			String leistungszieltitel = rs.getString("leistungszieltitel");
			String leistungszielbemerkung = rs.getString("leistungszielbemerkung");
			int idZielausbildung = rs.getInt("idzielausbildung");
			int idZielkompetenz = rs.getInt("idzielkompetenz");
			int semester = rs.getInt("semester");
			Boolean istindividuellesziel = rs.getBoolean("istindividuellesziel");
			Boolean istgruppenziel = rs.getBoolean("istgruppenziel");
			String gruppenid = rs.getString("idgruppe");
			Date lastChange = rs.getDate("lastchange");
			int deleted = rs.getInt("deleted");

			// Setters are used instead of the eight-argument constructor, so idgruppe is kept even
			// for non-group goals, and a NULL idgruppe stays null.
			Leistungsziel leistungsziel = new Leistungsziel();
			leistungsziel.setID(leistungszielid);
			leistungsziel.setLeistungszieltitel(leistungszieltitel);
			leistungsziel.setLeistungszielbemerkung(leistungszielbemerkung);
			leistungsziel.setIdzielausbildung(idZielausbildung);
			leistungsziel.setIdzielkompetenz(idZielkompetenz);
			leistungsziel.setSemester(semester); 
			leistungsziel.setIstindividuellesziel(istindividuellesziel);
			leistungsziel.setIstgruppenziel(istgruppenziel);
			leistungsziel.setIdgruppe(gruppenid);
			leistungsziel.setLastChange(lastChange);
			leistungsziel.setDeleted(deleted);
			leistungsziel.setZielAusbildung(Targeteducation.getTargeteducationFromResultSet(rs));
			leistungsziel.setZielKompetenz(Zielkompetenz.getZielkompetenzFromResultSet(rs));
			leistungsziel.setGroup(Gruppe.getGruppeFromResultSet(rs));

			return leistungsziel;

		} catch (NullPointerException nullPointerException) {
			// Both kinds of failure are logged and rethrown unchanged.
			DaldaDexLogger.getInstance().log(Priority.ERROR, Leistungsziel.class, "Objekt war null!", nullPointerException);
			throw nullPointerException;
		} catch (SQLException exception) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, Leistungsziel.class, "SQLException aufgetreten!", exception);
			throw exception;
		}
	}

	public int getIdzielausbildung() {
		return idzielausbildung;
	}

	public void setIdzielausbildung(int idzielausbildung) {
		this.idzielausbildung = idzielausbildung;
	}


	public Targeteducation getZielAusbildung() {
		return zielAusbildung;
	}

	public void setZielAusbildung(Targeteducation zielAusbildung) {
		this.zielAusbildung = zielAusbildung;
	}

	public Date getLastChange() {
		return lastChange;
	}

	public void setLastChange(Date lastChange) {
		this.lastChange = lastChange;
	}

	public int getDeleted() {
		return deleted;
	}

	public void setDeleted(int deleted) {
		this.deleted = deleted;
	}

	public int getIdzielkompetenz() {
		return idzielkompetenz;
	}

	public void setIdzielkompetenz(int idzielkompetenz) {
		this.idzielkompetenz = idzielkompetenz;
	}
	
	public void setZielKompetenz(Zielkompetenz zielkompetenz) {
		this.zielKompetenz = zielkompetenz;
	}

	public Zielkompetenz getZielKompetenz() {
		return zielKompetenz;
	}
	
	public String getIdgruppe() {
		return idgruppe;
	}

	public void setIdgruppe(String idgruppe) {
		this.idgruppe = idgruppe;
	}
	
	public Gruppe getGroup() {
		return group;
	}

	public void setGroup(Gruppe group) {
		this.group = group;
	}

}
