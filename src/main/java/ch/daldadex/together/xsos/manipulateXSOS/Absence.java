/*
 * Holds one absence of a student and maps it to the absence table. The data are a date, start and
 * end time, the number IDabsenceBase, a Base text and an answer. On NEW, setFlag queues the
 * absence INSERT; when the teacher and lesson vectors pair up, it also queues one
 * absencelessonteacher row per pair that refers to the new absence through a saved last-insert ID.
 * setResponse reads only the absence columns, so objects built from a query carry empty teacher
 * and lesson vectors. getFirstAndLast is a static helper that scans a list of absences for the
 * earliest and latest date.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;
import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * Diese Klasse ist abgeleitet von der Klasse <code>AbstractXSOS</code>.<br> Sie
 * ist ein sog.<br> XSOS-Superobjekt (DaldaDexSimpleObjectStructure)<br> dh sie
 * ermoeglicht den mappten Zugriff auf die Datenbank,<br> ohne dass sich der
 * User/Entwickler um Daten hin und her schiebereien oder Backtyping kuemmern
 * muss.<br>
 */

public class Absence extends AbstractXSOS<Absence> {

    /**
     * unentschuldigt
     */
    public static final int ABSENCE_UNENTSCHULDIGT = 0;
    /**
     * krank
     */
    public static final int ABSENCE_KRANK = 1;
    /**
     * Zahnarzt
     */
    public static final int ABSENCE_ZAHNARZT = 2;
    /**
     * Arztbesuch
     */
    public static final int ABSENCE_ARZTBESUCH = 3;
    /**
     * Armee
     */
    public static final int ABSENCE_ARMEE = 4;
    /**
     * Todesfall
     */
    public static final int ABSENCE_TODESFALL = 5;
    /**
     * Urlaub
     */
    public static final int ABSENCE_URLAUB = 6;

    /**
     * Schluessel der Absenzarten, in der Reihenfolge der ABSENCE_-Konstanten
     */
    public static final String[] ABSENCES = {"withoutExcuse",
            "ill", "dentist", "doctor",
            "army", "death", "vacation"};

    // content of table
    private String idStudent;
    /**
     * date, startTime, endTime, base and answer are written quoted and escaped. idStudent is a
     * String written unquoted, and IDabsenceBase is an int that AbsenceTypes.isType compares with
     * its type numbers.
     */
    private String date;
    private String startTime;
    private String endTime;
    private int IDabsenceBase;
    private String base;
    private String answer;

    /*
	 * Componenten der neuen DB Struktur
	 */
    private Vector<Teacher> vecTeacher;
    /**
     * vecTeacher and vecLesson are parallel lists: the entries at the same index i form one
     * lesson-teacher pair for the absencelessonteacher table.
     */
    private Vector<Lesson> vecLesson;


    //***************************************************************//
    //** CONSTRUCTORS									                          **//
    //***************************************************************//

    /**
     * Konstruktor.
     */
    public Absence() {
        // IDs -1 sind in ueberfluss vorhanden ;-)
        this("-1", "", "", "", "", "", "0", "", null, null);
    }

    /**
     * Konstruktor mit Definition der Daten.
     */
    public Absence(String id, String idStudent, String date, String startTime,
                   String endTime, String base, String IDabsenceBase, String answer,
                   Vector<Teacher> vecTeacher, Vector<Lesson> vecLesson) {
        // Super-ID
        super(id, "absence", "IDstudent");
        this.idStudent = idStudent;
        this.date = date;
        // Start and end time go through Utils.formatTime only in this constructor. setStartTime
        // and setEndTime store their argument unchanged.
        this.startTime = Utils.formatTime(startTime);
        this.endTime = Utils.formatTime(endTime);
        this.base = base;
        // IDabsenceBase arrives as text and is parsed here, which is why the default constructor
        // passes "0". An empty string, a null or any non-numeric text would throw
        // NumberFormatException.
        this.IDabsenceBase = Integer.parseInt(IDabsenceBase);
        this.answer = answer;

	    /*
		 * Abfrage ob noch ne Info von LessonTeacher kommt
		 */
        if (vecTeacher == null) {
            // Null vectors are replaced by empty ones, so setFlag can call size() on both without
            // a null check. The default constructor and setResponse both pass null and rely on
            // this.
            this.vecTeacher = new Vector<Teacher>();
        } else {
            this.vecTeacher = vecTeacher;
        }

        if (vecLesson == null) {
            this.vecLesson = new Vector<Lesson>();
        } else {
            this.vecLesson = vecLesson;
        }
    }

    /**
     * SQL Statements mit Flag.<br> <p/> Die Methode baut die entsprechenden SQL
     * Statements zusammen<br> und uebergibt sie an "addStatement".
     */
    @Override
    public void setFlag(int flag) {
        // Super Methode aufrufen
        super.setFlag(flag);

        // Jetzt die Flags abfragen und Kommando setzen
        // --------------------------------------------------------------------------------
        if (flag == NEW_FLAG) {
            // Column and value lists are paired by position, and absenceID is not listed. This
            // statement must be queued before the SAVE_LAST_INSERT_ID() entry that follows it.
            super
                    .addStatement(
                            "INSERT INTO "
                                    + "absence"
                                    + " ("
                                    + "IDstudent"
                                    + ", "
                                    + "Date"
                                    + ", "
                                    + "StartTime"
                                    + ", "
                                    + "EndTime"
                                    + ", "
                                    + "Base"
                                    + ", "
                                    + "IDabsencebase"
                                    + ", "
                                    + "Answer"
                                    + ") VALUES ("
                                    + idStudent
                                    + ", '"
                                    + escapeSqlText(date)
                                    + "', '"
                                    + escapeSqlText(startTime)
                                    + "', '"
                                    + escapeSqlText(endTime)
                                    + "', '"
                                    + escapeSqlText(base)
                                    + "', "
                                    + IDabsenceBase
                                    + ", '"
                                    + escapeSqlText(answer)
                                    + "')", true);

            /*
             * Weist die Absenz paarweise den Lehrern und Lektionen
             * aus den beiden Vectors zu
             */
            if (vecLesson.size() > 0 && vecLesson.size() == vecTeacher.size()) {
                /*
                 * Von der VorOperation das LastInsert holen
                 */
                statements.add("SAVE_LAST_INSERT_ID()");
                // Link rows are queued only if vecLesson is non-empty and both vectors have the
                // same size. For example, two lessons and two teachers give the marker plus two
                // link INSERTs, while two lessons and one teacher give none. Each link INSERT is
                // passed with false instead of true and carries <LASTINSERT> where the new
                // absence's ID belongs, so it must come after the SAVE_LAST_INSERT_ID() entry.
                for (int i = 0; i < vecTeacher.size(); i++) {
                    Teacher teacher = (vecTeacher.get(i));
                    Lesson lesson = vecLesson.get(i);

                    // Only the IDs of the Teacher and the Lesson are used, and both are written
                    // unquoted into the VALUES list.
                    String idTeacher = teacher.getID();
                    String idLesson = lesson.getID();

                    super
                            .addStatement(
                                    "INSERT INTO "
                                            + "absencelessonteacher"
                                            + " (IDabsence, IDlesson, IDteacher) "
                                            + "VALUES (<LASTINSERT>, "
                                            + idLesson
                                            + ", "
                                            + idTeacher
                                            + ")", false);
                }
            }
        }
        // --------------------------------------------------------------------------------
        else if (flag == UPDATE_FLAG) {
            // The row is chosen by absenceID equal to getID(), while the SET part writes the id
            // field into absenceID. No link-table statement is queued on update, so changed
            // teacher or lesson vectors are not written.
            super.addStatement("UPDATE " + "absence" + " SET "
                    + "absenceID" + " = " + id + ", " + "IDstudent"
                    + " = " + idStudent + ", " + "Date" + " = '" + escapeSqlText(date)
                    + "', " + "StartTime" + " = '" + escapeSqlText(startTime) + "', "
                    + "EndTime" + " = '" + escapeSqlText(endTime) + "', " + "Base"
                    + " = '" + escapeSqlText(base) + "', " + "IDabsencebase" + " = "
                    + IDabsenceBase + ", " + "Answer" + " = '" + escapeSqlText(answer)
                    + "'" + " WHERE " + "absenceID" + " = " + getID(),
                    true);
        }
        // --------------------------------------------------------------------------------
        else if (flag == DELETE_FLAG) {
            // Only the absence row itself is deleted; this branch queues no statement for the
            // absencelessonteacher rows of this absence.
            super.addStatement("DELETE FROM absence WHERE absenceID = "
                    + getID(), true);
        }
    }

    /**
     * Doubles backslashes and single quotes for use inside a quoted SQL literal: it's becomes
     * it''s. A null value stays null and ends up as the text null in the statement.
     */
    private static String escapeSqlText(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    //***************************************************************//
    //** GETTERS AND SETTERS					                                  **//
    //***************************************************************//

    /**
     * Gibt Base der Absence zurueck
     *
     * @return Base der Absence
     */
    public String getBase() {
        return base;
    }

    /**
     * Gibt Datum als String zurueck
     *
     * @return String Datum
     */
    public String getDate() {
        return date;
    }

    /**
     * Gibt das Endzeit der Absence als String zurueck
     *
     * @return Endzeit als String
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     * Gibt die ID des Schuelers zurueck
     *
     * @return ID des Schuelers, welches die Absence hat
     */
    public String getIdStudent() {
        return idStudent;
    }

    /**
     * Gibt das Startzeit der Absence als String zurueck
     *
     * @return Startzeit als String
     */
    public String getStartTime() {
        return startTime;
    }

    /**
     * Setzt Base der Absence
     *
     * @param base
     */
    public void setBase(String base) {
        this.base = base;
    }

    /**
     * Setzt das Datum mit einem String
     *
     * @param date
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Setzt das Endzeit mit einem String
     *
     * @param endTime
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Setzt die Id des Schuelers
     *
     * @param idStudent
     */
    public void setIdStudent(String idStudent) {
        this.idStudent = idStudent;
    }

    /**
     * Setzt das Startzeit mit einem String
     *
     * @param startTime
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * @return the iDabsenceBase
     */
    public int getIDabsenceBase() {
        return IDabsenceBase;
    }

    /**
     * @param iDabsenceBase the iDabsenceBase to set
     */
    public void setIDabsenceBase(int iDabsenceBase) {
        IDabsenceBase = iDabsenceBase;
    }

    /**
     * @return the answer
     */
    public String getAnswer() {
        return answer;
    }

    /**
     * @return the vecLesson
     */
    public Vector<Lesson> getVecLesson() {
        return vecLesson;
    }

    /**
     * @return the vecTeacher
     */
    public Vector<Teacher> getVecTeacher() {
        return vecTeacher;
    }

    /**
     * @param answer the answer to set
     */
    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * @param vecLesson the vecLesson to set
     */
    public void setVecLesson(Vector<Lesson> vecLesson) {
        this.vecLesson = vecLesson;
    }

    /**
     * @param vecTeacher the vecTeacher to set
     */
    public void setVecTeacher(Vector<Teacher> vecTeacher) {
        this.vecTeacher = vecTeacher;
    }

    /**
     * Uebersetzen und lokale speichern der Service Response.
     */
    @Override
    public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
        // Zuerst den Vector aller Objekte leeren!

        getObjects().removeAllElements();
        // No flag tracks an empty result here. With no rows, neither the ID nor any field of this
        // object changes.
        try {
            // ------------------------------------------------------------------
            while (rs.next()) {
                String absenceID = rs.getString("absenceID");
                String absenceIDstudent = rs.getString("IDstudent");
                String absenceDate = rs.getString("Date");
                String absenceStartTime = rs.getString("StartTime");
                String absenceEndTime = rs.getString("EndTime");
                String absenceBase = rs.getString("Base");
                // IDabsencebase is read as text and parsed inside the constructor. A NULL or
                // non-numeric value throws NumberFormatException there, which stops the loop and
                // goes to the catch block below.
                String absenceIDBase = rs.getString("IDabsencebase");
                String absenceAnswer = rs.getString("Answer");

                // Lehrer und Lektionen werden hier nicht geladen
                vecXSOS.add(new Absence(absenceID, absenceIDstudent,
                        absenceDate, absenceStartTime, absenceEndTime,
                        absenceBase, absenceIDBase, absenceAnswer, null, null));
            }

            if (vecXSOS.size() == 1) {
                // Only the absence columns are copied into this object. Its vecTeacher and
                // vecLesson keep whatever they held before.
                Absence tempAbsence = vecXSOS.elementAt(0);
                this.id = tempAbsence.getID();
                idStudent = tempAbsence.getIdStudent();
                date = tempAbsence.getDate();
                startTime = tempAbsence.getStartTime();
                endTime = tempAbsence.getEndTime();
                base = tempAbsence.getBase();
                IDabsenceBase = tempAbsence.getIDabsenceBase();
                answer = tempAbsence.getAnswer();

                // vecXSOS is null after a single-row result, so later readers of vecXSOS must
                // expect null there.
                vecXSOS = null;
            }
        } catch (Exception exc) {
            // The exception is printed and not rethrown, so callers see only the absences read
            // before the failure.
            System.out.println("Fehler Absence.setResponse(): "
                    + this.getClass().getName() + ": " + exc.toString());
        }
    }

    /**
     * Methode welche das totale Minimum und Maximum der angegebenen Absences
     * holt
     *
     * @param vecAbsences
     * @return GregorianCalendar[] welches Min[0] und Max[1] beinhaltet, falls
     * nichts bei einem Index steht, entspricht diesem das Datum der ersten
     * Absenz
     * @throws Exception
     */
    public static GregorianCalendar[] getFirstAndLast(Vector<Absence> vecAbsences)
            throws Exception {

        // Gibt MIN[0] und MAX[1] zurueck
        GregorianCalendar[] cals = new GregorianCalendar[2];

        // vecAbsences must hold at least one element, since Vector.get(0) on an empty vector
        // throws ArrayIndexOutOfBoundsException. Both slots start at the first absence's date.
        Absence abs0 = vecAbsences.get(0);

        cals[0] = Utils.getCalendar(abs0.getDate());
        cals[1] = Utils.getCalendar(abs0.getDate());

        // Dates are compared by getTimeInMillis: a date below the current minimum replaces
        // cals[0], otherwise one above the maximum replaces cals[1]. For dates B, A, C with A < B
        // < C, min and max start at B, A lowers the minimum and C raises the maximum, giving {A,
        // C}. Equal dates, including the first element compared with itself, change neither slot.
        for (int i = 0; i < vecAbsences.size(); i++) {
            Absence abs = vecAbsences.get(i);

            GregorianCalendar gregTemp = Utils.getCalendar(abs.getDate());

            if (gregTemp.getTimeInMillis() < cals[0].getTimeInMillis()) {
                cals[0] = gregTemp;
            } else if (gregTemp.getTimeInMillis() > cals[1].getTimeInMillis()) {
                cals[1] = gregTemp;
            }
        }
        return cals;
    }

    // -------------------------------------------------------------------------

    @Override
    public String toString() {
        // Joins the student ID and the date with " - ".
        return idStudent + " - " + date;
    }

    // -------------------------------------------------------------------------

}
