/*
 * Models a school class together with its students and teacher-lesson pairs, and turns it into
 * SQL. The constructor queues an INSERT of the class, then a SAVE_LAST_INSERT_ID() marker, then
 * one link INSERT per student and per teacher-lesson pair that uses the <LASTINSERT> placeholder
 * for the new class ID. setFlag(UPDATE_FLAG) instead rewrites the class row and replaces all of
 * its links by ID. setResponse reads only the class columns, so objects read back carry no
 * students or teachers.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;
import java.util.Date;
import java.util.Vector;

/**
 * Das XSOS-Objekt SchoolClass, welches von AbstractXSOS (interface-abstract)
 * abgeleitet ist, wobei die allgaemeinen Ein/Austragunsmethoden ueberschrieben
 * werden.
 */
public class SchoolClass extends AbstractXSOS<SchoolClass> {

	/**
	 * startYear is written to and read from the STARTDATE column as text.
	 */
	private String className, classDescription, startYear;
	/**
	 * Either vector may be null; the constructor and setFlag then skip the matching link inserts.
	 */
	private Vector<Apprentice> vecStudents;
	private Vector<LessonTeacher> vecTeacherLessons;

	/**
	 * Default Konstruktor
	 */
	public SchoolClass() {
		// The start year defaults to the current date formatted with the pattern yyyy; both link
		// vectors start empty, so only the class INSERT and the marker are queued.
		this("-1", "", "", Utils.formatSingantureDate(new Date(), "yyyy"), 
				new Vector<Apprentice>(), new Vector<LessonTeacher>());
	}

	/**
	 * Konstruktor
	 * 
	 * @param id
	 * @param className
	 * @param classDescription
	 * @param startYear
	 * @param vecStudents
	 * @param vecTeacherLessons
	 */
	public SchoolClass(String id, String className, String classDescription, String startYear, 
			Vector<Apprentice> vecStudents, Vector<LessonTeacher> vecTeacherLessons) {
		super(id, "CLASS", "CLASSNAME");
		this.className = className;
		this.classDescription = classDescription;
		this.startYear = startYear;
		this.vecStudents = vecStudents;
		this.vecTeacherLessons = vecTeacherLessons;
		// Clearing first limits the queue to this class's statements, in order: class INSERT,
		// marker, student links, then teacher links.
		statements.removeAllElements();
		statements.add("INSERT INTO CLASS (CLASSNAME, " + "ClassDescription, " + "STARTDATE) "
				+ "VALUES ('" + sqlText(className) + "', '" + sqlText(classDescription) + "', '" + sqlText(startYear)
				+ "')");
		// Letzte Eintragung der Klasse speichern
		statements.add("SAVE_LAST_INSERT_ID()");
		// Every link row must come after the marker, since its <LASTINSERT> placeholder needs the
		// saved class ID; e.g. two students and one teacher pair give five statements in all.
		if (vecStudents != null) {
			for (int i = 0; i < vecStudents.size(); i++) {
				Apprentice tempApprentice = vecStudents.get(i);
				// Eintrag mit LASTINSERT wird durch die Variable Werte in
				// LASTINSERTS ersetzt
				statements.add("INSERT INTO CLASSSTUDENT (IDCLASS, IDstudent) VALUES " + "(<LASTINSERT>, " +
						tempApprentice.getID() + ")");
			}
		}
		if (vecTeacherLessons != null) {
			// Each pair contributes the IDs of its lesson and its teacher, so getLesson() and
			// getTeacher() must both be non-null.
			for (int i = 0; i < vecTeacherLessons.size(); i++) {
				LessonTeacher tempLessonTeacher = vecTeacherLessons.get(i);
				// Eintrag mit LASTINSERT wird durch die Variable Werte in
				// LASTINSERTS ersetzt
				statements.add("INSERT INTO CLASSLESSONTEACHER (IDCLASS, " +
						"IDLESSON, IDTEACHER) VALUES (<LASTINSERT>, " +
						tempLessonTeacher.getLesson().getID() + ", " +
						tempLessonTeacher.getTeacher().getID() + ")");
			}
		}
	}

	/**
	 * Doubles backslashes and single quotes for a quoted SQL literal, as in Room; a null becomes
	 * the text null.
	 */
	private static String sqlText(String value) {
		return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
	}

	public String getClassName() {
		return className;
	}

	public String getStartYear() {
		return startYear;
	}

	public Vector<Apprentice> getVecStudents() {
		return vecStudents;
	}

	public Vector<LessonTeacher> getVecTeacherLessons() {
		return vecTeacherLessons;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public void setStartYear(String startYear) {
		this.startYear = startYear;
	}

	public void setVecStudents(Vector<Apprentice> vecStudents) {
		this.vecStudents = vecStudents;
	}

	public void setVecTeacherLessons(Vector<LessonTeacher> vecTeacherLessons) {
		this.vecTeacherLessons = vecTeacherLessons;
	}

	public String getClassDescription() {
		return classDescription;
	}

	public void setClassDescription(String classDescription) {
		this.classDescription = classDescription;
	}

	@Override
	public void setFlag(int flag) {
		super.setFlag(flag);
		// Edit
		if (flag == UPDATE_FLAG) {
			// The class row is updated first; then all teacher links for this ID are deleted
			// before the current ones are inserted, and the same for students, so the stored links
			// end up matching the vectors; e.g. class 7 with two teacher pairs and one student
			// queues one UPDATE, one DELETE, two INSERTs, one DELETE and one INSERT.
			super.addStatement("UPDATE " + getTableName()
					+ " SET ClassName='" + sqlText(className) + "'" + 
					", ClassDescription='"	+ sqlText(classDescription) + "'" +
					", StartDate='" + sqlText(startYear) + "'" +
					" WHERE " + getTableName() + "ID=" + getID(), true);
			//Alle bereits eingetragenen Lehrpersonen entfernen
			super.addStatement("DELETE FROM classlessonteacher WHERE ID" + 
			getTableName() + " = " + getID(), false);
			//Erneut Eintragen
			if (vecTeacherLessons != null) {
				for (int i = 0; i < vecTeacherLessons.size(); i++) {
					LessonTeacher tempLessonTeacher = vecTeacherLessons
							.get(i);
					super.addStatement(
							"INSERT INTO classlessonteacher (IDclass, IDlesson, IDteacher)" +
									" VALUES (" + getID() + ", " +
									tempLessonTeacher.getLesson().getID() + ", " +
									tempLessonTeacher.getTeacher().getID() + ")"
							, false);
				}
			}
			// Alle bereits eingetragenen Studenten entfernen
			super.addStatement("DELETE FROM classstudent WHERE ID" +
					getTableName() + " = " + getID(), false);
			// A null or empty vector leaves the class with no student links, because the DELETE
			// above is already queued.
			if (vecStudents != null) {
				for (int i = 0; i < vecStudents.size(); i++) {
					Apprentice tempApprentice = vecStudents.get(i);
					statements.add("INSERT INTO classstudent (IDclass, IDstudent)" +
							" VALUES " + "(" + getID() + ", " +
							tempApprentice.getID() + ")");
				}
			}
		}
	}

	@Override
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
		// Vector zuruecksetzen
		getObjects().removeAllElements();

		try {
			// Loop durch alle Elemente im ResultSet
			while (rs.next()) {
				// Klasseninformationen aufschliesseln
				String classID = rs.getString("CLASSID");
				String className = rs.getString("CLASSNAME");
				String classDescription = rs.getString("CLASSDESCRIPTION");
				String classYear = rs.getString("STARTDATE");

				// Rows are built with null vectors, so a single hit copies null students and
				// teacher lessons into this object; each row object also queues its own INSERT
				// through the constructor.
				this.vecXSOS.add(new SchoolClass(classID, className, classDescription,
						classYear, null, null));
			}

			// Bei genau einem Treffer dessen Daten in dieses Objekt schreiben
			if (vecXSOS.size() == 1) {

				// Hole dir das zum vecXSO hinzugefuegte SchoolClass-Objekt
				SchoolClass tempClass = vecXSOS.get(0);
				// lese spezifische Daten aus
				this.id = tempClass.getID();
				this.className = tempClass.getClassName();
				this.classDescription = tempClass.getClassDescription();
				this.startYear = tempClass.getStartYear();
				this.vecStudents = tempClass.getVecStudents();
				this.vecTeacherLessons = tempClass.getVecTeacherLessons();

				// Vector mit xso-Objekten wieder nullen
				this.vecXSOS = null;
			}

		} catch (Exception exc) {
			// Errors are printed and swallowed, so the caller gets no exception and keeps any rows
			// read before the failure.
			System.out.println("Fehler " + getClass().getName() + ".setResponse(): " + exc.toString());
		}
	}
	
	@Override
	/**
	 * Rueckgabewert fuer gezielte Ausgaben fuer das Frontend
	 */
	public String toString() {
		// Shows only the name, e.g. "Klassenname: INF3a"; a null name prints as null.
		return "Klassenname: " + className;
	}

}
