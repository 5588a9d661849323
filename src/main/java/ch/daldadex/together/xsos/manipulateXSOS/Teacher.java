/*
 * Models a teacher record as a queue of SQL statements held in the inherited statements list. The
 * constructor queues an insert of the teacher row, a SAVE_LAST_INSERT_ID marker and one link
 * insert per lesson that uses the <LASTINSERT> placeholder. With UPDATE_FLAG, setFlag queues an
 * update of the row, deletes the phone and lesson links, and re-inserts the lesson links using the
 * known ID. setResponse turns a result set of teacher rows into new Teacher objects and copies
 * their fields into this instance when exactly one row arrives.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.net.DaldaDexException;

import java.sql.ResultSet;
import java.util.Vector;

import org.apache.log4j.Priority;

@Deprecated
public class Teacher extends Person {
	private Vector<Lesson> lessons;

	/**
	 * Builds an empty placeholder with ID "-1", blank names and an empty lesson list.
	 */
	public Teacher() {
		this("-1", "", "", -1, "", "", new Vector<Lesson>());
	}

	public Teacher(String vorname, String nachname, int cityID, String street) {
		this("-1", vorname, nachname, cityID, street, (vorname + "." + nachname + "@school.example"),
				new Vector<Lesson>());
	}

	public Teacher(String id, String vorname, String nachname, int cityID, String street, String email,
			Vector<Lesson> lessons) {
		super(id, "", vorname, nachname, cityID, street, email, null);

		this.lessons = lessons;

		// Vor der SUPER() Klasse, darf in der Konstruktor-Funktion nicht auf diese
		// Instanz-Variable (statements) zugegriffen werden!!!
		statements.removeAllElements();
		statements.add("INSERT INTO TEACHER (FORENAME, SURNAME, STREET, IDORTE, EMAIL) " + "VALUES ('" + vorname
				+ "', " + "'" + nachname + "', '" + street + "', " + cityID + ", '" + email + "')");
		// The marker sits after the teacher insert and before every link insert that carries
		// <LASTINSERT>.
		statements.add("SAVE_LAST_INSERT_ID()");
		if (lessons != null) {
			for (int i = 0; i < lessons.size(); i++) {
				Lesson obj = lessons.get(i);
				statements.add("INSERT INTO linkteacherfaecher (IDteacher, IDfaecher) VALUES (<LASTINSERT>, " + obj.getID()
						+ ")");
			}
		}

		this.id = id;
		this.tableName = "teacher";
		this.sorter = "FORENAME";
		// Until another statement is set, the read query selects all teachers.
		setSQLStatement(getAllTeachers());
	}

	public Vector<Lesson> getLessons() {
		return lessons;
	}

	public void setLessons(Vector<Lesson> lessons) {
		this.lessons = lessons;
		// Appends one link insert per lesson to the statements already queued, without removing
		// any. A null list fails here.
		for (int i = 0; i < lessons.size(); i++) {
			Lesson obj = lessons.get(i);
			statements.add("INSERT INTO linkteacherfaecher (IDteacher, IDfaecher) "
					+ "VALUES (<LASTINSERT>, " + obj.getID() + ")");
		}
	}

	/**
	 * Changes only the in-memory list and queues no statement.
	 */
	public void addLesson(String lesson) {
		lessons.add(new Lesson(lesson, ""));
	}

	public boolean removeLesson(String lesson) {
		// Removes every lesson with that name and returns true if at least one was removed.
		return lessons.removeIf(l -> lesson.equals(l.getLessonName()));
	}

	public static String getTeacher(String id) {
		return "SELECT * FROM teacher WHERE teacherID = " + id + ";";
	}

	public static String getAllTeachers() {
		return "SELECT * FROM teacher";
	}

	@Override
	public void setFlag(int flag) {
		super.setFlag(flag);
		if (flag == UPDATE_FLAG) {
			String sqlState = "UPDATE TEACHER SET FORENAME = '" + vorname + "', " + "SURNAME = '" + nachname
					+ "', STREET = '" + street + "', " + "IDORTE = " + idort + ", EMAIL='" + email + "' "
					+ "WHERE TEACHERID=" + this.getID();
			DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(),
					"Teacher.setFlag(int).addStatement() 1: " + sqlState, null);
			super.addStatement(sqlState, true);
			sqlState = "DELETE FROM linkteacherphone " + "WHERE IDTEACHER = " + this.getID();
			DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(),
					"Teacher.setFlag(int).addStatement() 2: " + sqlState, null);
			// Only the update statement is passed true; both link deletes are passed false.
			super.addStatement(sqlState, false);
			sqlState = "DELETE FROM linkteacherfaecher " + "WHERE IDTEACHER = " + this.getID();
			DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(),
					"Teacher.setFlag(int).addStatement() 4: " + sqlState, null);
			super.addStatement(sqlState, false);

			if (lessons != null) {
				for (int i = 0; i < lessons.size(); i++) {
					Lesson obj = lessons.get(i);
					// The teacher already exists, so its own ID goes straight into the link row
					// instead of the placeholder. The statement is added directly to the list, not
					// through addStatement.
					sqlState = "INSERT INTO linkteacherfaecher (IDTEACHER, " + "IDfaecher) " + "VALUES (" + this.getID() + ", "
							+ obj.getID() + ")";
					DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(),
							"Teacher.setFlag(int).addStatement() 5: " + sqlState, null);
					statements.add(sqlState);
				}
			}
		}
	}

	@Override
	public void setResponse(ResultSet rs) throws DaldaDexException {
		// Clears earlier results so that each response starts from an empty list.
		this.getObjects().removeAllElements();
		try {
			while (rs.next()) {
				String teacherID = rs.getString("TEACHERID");
				String teacherVorname = rs.getString("FORENAME");
				String teacherNachname = rs.getString("SURNAME");
				int teacherCityID = rs.getInt("IDORTE");
				String teacherStreet = rs.getString("STREET");
				String teacherEmail = rs.getString("EMAIL");

				// Rows carry no lessons, so each new teacher gets a null lesson list.
				vecXSOS.add(new Teacher(teacherID, teacherVorname, teacherNachname, teacherCityID, teacherStreet,
						teacherEmail, null));
			}

			// With zero or several rows the list is kept. With exactly one row its fields move
			// into this object and the list is set to null.
			if (vecXSOS.size() == 1) {
				Teacher tempTeacher;
				tempTeacher = (Teacher) vecXSOS.get(0);
				this.id = tempTeacher.getID();
				this.vorname = tempTeacher.getVorname();
				this.nachname = tempTeacher.getNachname();
				this.idort = tempTeacher.getCityID();
				this.street = tempTeacher.getStreet();
				this.email = tempTeacher.getEmail();
				vecXSOS = null;
			}
		} catch (Exception exc) {
			// Errors are printed and not rethrown, so the caller sees a normal return.
			System.out.println("Fehler Teacher.setResponse(): " + this.getClass().getName() + ": " + exc.toString());
		}
	}

	@Override
	public String getSQLStatement() {
		return sqlStatement;
	}

	@Override
	public String toString() {
		// A null list is replaced by an empty one, so the text reads "Fächer ID's: []".
		if (lessons == null)
			lessons = new Vector<Lesson>();
		return "Fächer ID's: " + lessons.toString() + "\n" + super.toString();
	}
}
