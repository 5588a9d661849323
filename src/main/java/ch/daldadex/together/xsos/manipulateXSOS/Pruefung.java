/*
 * Maps rows of the pruefung table to exam objects and back. setFlag stores the flag and, for each
 * flag it knows, queues one SQL string through addStatement: an insert, an update, a soft delete,
 * or one of two person-based selects. setResponse then reads a result set according to that same
 * flag and fills the inherited object list, copying the row into this object's fields when exactly
 * one row arrives. executePrepareStatements is a separate path that builds and runs a
 * parameterized insert or update on a given connection. idPerson, idmodulelement and modulsemester
 * must be set before setFlag is called, because the SQL text is fixed at that moment.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.generatedXSOS.Lernort;
import ch.daldadex.together.xsos.generatedXSOS.Modulart;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.PruefungTableDefinition;

import com.mysql.jdbc.PreparedStatement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Priority;

/**
 * DAO für Prüfungen. Hat zusätzlich zu den Daten des Modulelements noch eine Prüfungsspezifische ID sowie einige
 * Daten darüber.
 */
@SuppressWarnings("serial")
public class Pruefung extends AbstractXSOS<Pruefung> implements PruefungTableDefinition {

    // ATTRIBUTES
    private String pruefungsname;
    /**
     * Like pruefungsname, the free-text fields are written into string-built SQL only after
     * passing through escapeSql.
     */
    private String bemerkung;
    private String pruefungsdatum;
    /**
     * Grade and weight are sent to the database inside ROUND(...,2) on insert and on prepared
     * update, so 4.567 is stored as 4.57.
     */
    private double note;
    private double gewichtung;
    private int semester;
    /**
     * In the string-built SQL these flags become the quoted text 'true' or 'false'; the prepared
     * path binds them with setBoolean instead.
     */
    private boolean iswiederholung;
    private boolean issemesterprobe;
    /**
     * Kept as a string so sqlId can write it either as a bare integer or as a quoted literal.
     */
    private String idmodulelement;
    private String idapprentice;
    private String lastchange;
    private String deleted;
    /**
     * Only the GET_ALL_PRUEFUNGEN_OF_PERSON branch of setResponse fills this, both on each listed
     * exam and on this object when one row comes back.
     */
    private Modulelement modulelement;
    /**
     * Nothing in this class reads or fills this field; it is only reachable through its accessors.
     */
    private Apprentice apprentice;
    /**
     * Input for the person-based selects and for the prepared insert and update, where it is
     * turned into an apprentice id by a subquery; it is not stored in the table.
     */
    private String idPerson;
    /**
     * Only reachable through its accessors; setResponse puts the module weight on the
     * Modulelement, not here.
     */
    private double modulGewichtung;
    /**
     * Parsed as an integer when the person select is built; a value that is not a number means no
     * semester filter is added.
     */
    private String modulsemester;

    // CLASSVARIABLES
    public static final int GET_ALL_PRUEFUNGEN_OF_PERSON = 200;
    public static final int GET_PRUEFUNGEN_OF_MODUL_OF_PERSON = 201;

    // CONSTRUCTORS
    public Pruefung() {
        // Defaults: id "-1", empty strings, zero numbers and false flags; the default branch of
        // setResponse relies on these for the columns it does not read.
        this("-1", "", "", "", 0, 0, 0, false, false, "", "", "", "");
    } // end of Pruefung()

    /**
     * Sets only the table columns; modulelement, apprentice, idPerson, modulGewichtung and
     * modulsemester stay unset until their setters are called.
     */
    public Pruefung(String id, String pruefungsname, String bemerkung, String pruefungsdatum, double note, double gewichtung, int semester,
            boolean iswiederholung, boolean issemesterprobe, String idmodulelement, String idapprentice, String lastchange, String deleted) {
        // The string-built insert and update use the inherited tableName, whereas the delete and
        // both selects name the pruefung table directly.
        super(id, "PRUEFUNG");

        // copy local attributes
        this.pruefungsname = pruefungsname;
        this.bemerkung = bemerkung;
        this.pruefungsdatum = pruefungsdatum;
        this.note = note;
        this.gewichtung = gewichtung;
        this.semester = semester;
        this.iswiederholung = iswiederholung;
        this.issemesterprobe = issemesterprobe;
        this.idmodulelement = idmodulelement;
        this.idapprentice = idapprentice;
        this.lastchange = lastchange;
        this.deleted = deleted;
    }

    // escapes a value for use inside a quoted SQL string literal
    private static String escapeSql(String value) {
        // Null is returned as is, and string concatenation then writes it as the four letters null
        // inside the quotes, not as SQL NULL.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled and single quotes doubled, so O'Brien becomes O''Brien and a\b
        // becomes a\\b inside the quoted literal.
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    // renders an id value for use in SQL: plain integers as is, anything else as a quoted string literal
    private static String sqlId(String value) {
        // Null becomes the bare SQL keyword null; in a WHERE clause such as "= null" that matches
        // no row.
        if (value == null) {
            return "null";
        }
        // An optional minus and digits only: "42" and "-1" stay bare, while "4a" or "" are quoted
        // and escaped as strings.
        if (value.matches("-?\\d+")) {
            return value;
        }
        return "'" + escapeSql(value) + "'";
    }

    // METHODS
    @Override
    public void setFlag(int flag) {

        // The flag is stored first, because setResponse later branches on the stored value to
        // decide how to read the result.
        super.setFlag(flag);
        // Each flag queues at most one statement; a flag matching none of these branches is only
        // stored and queues nothing.
        if (flag == NEW_FLAG) {

            // create sql statement for insert
            super.addStatement("INSERT INTO " + tableName + " ("
                            + "pruefungsname, "
                            + "bemerkung, "
                            + "pruefungsdatum, "
                            + "note, "
                            + "gewichtung, "
                            + "semester, "
                            + "iswiederholung, "
                            + "issemesterprobe, "
                            + "idmodulelement, "
                            + "idapprentice) VALUES ('"
                            + escapeSql(pruefungsname) + "', '"
                            + escapeSql(bemerkung) + "', '"
                            + escapeSql(pruefungsdatum) + "', round("
                            + note + ",2), round("
                            + gewichtung + ",2), "
                            + semester + ", '"
                            + iswiederholung + "', '"
                            + issemesterprobe + "', "
                            + sqlId(idmodulelement) + ", "
                            + sqlId(idapprentice) + ")"
                            + ";"
                    , true);
        } else // UPDATE_PREPARE
        if (flag == UPDATE_FLAG) {

            // create sql statement for update
            super.addStatement("UPDATE " + tableName + " SET "
                            + "pruefungid = " + sqlId(id) + ", "
                            + "pruefungsname = '" + escapeSql(pruefungsname) + "', "
                            + "bemerkung = '" + escapeSql(bemerkung) + "', "
                            + "pruefungsdatum = '" + escapeSql(pruefungsdatum) + "', "
                            + "note = " + note + ", "
                            + "gewichtung = " + gewichtung + ", "
                            + "semester = " + semester + ", "
                            + "iswiederholung = '" + iswiederholung + "', "
                            + "issemesterprobe = '" + issemesterprobe + "', "
                            + "idmodulelement = " + sqlId(idmodulelement) + ", "
                            + "idapprentice = " + sqlId(idapprentice) + ", "
                            + "lastchange = '" + escapeSql(lastchange) + "', "
                            + "deleted = '" + escapeSql(deleted) + "'"
                            + " WHERE pruefungid = " + sqlId(getID())
                            + ";"
                    , true);
        } else // DELETE_PREPARE
        if (flag == DELETE_FLAG) {
            // A soft delete: the row is kept and marked with deleted = 1, and every select in this
            // class filters on deleted = 0.
            super.addStatement("UPDATE pruefung SET deleted = 1 WHERE pruefungid = " + sqlId(getID()) + ";", true);
        } else if (flag == GET_ALL_PRUEFUNGEN_OF_PERSON) {
            // Built piece by piece because the semester filter is only added when modulsemester
            // holds a number.
            StringBuffer sqlStatement = new StringBuffer();
            // SELECT
            sqlStatement.append("SELECT pruefung.pruefungid, pruefung.pruefungsname, pruefung.bemerkung, pruefung.pruefungsdatum, pruefung.note, pruefung.gewichtung, pruefung.semester, pruefung.iswiederholung, pruefung.issemesterprobe, pruefung.idmodulelement, pruefung.idapprentice, pruefung.lastchange, pruefung.deleted, modulelement.modulelementid, modulelement.modulname, modulelement.preis, modulelement.abkuerzung, modulelement.releasejahr, modulelement.version, modulelement.bemerkung, modulelement.idmodulart, modulelement.idlernort, modulelement.lastchange, modulelement.deleted, modulart.modulartid, modulart.modulartname, lernort.lernortid, lernort.lernortsname, modulzuteilung.semester AS modulzuteilungsemester, modulzuteilung.gewichtung AS modulzuteilunggewichtung");
            // from
            sqlStatement.append(" FROM pruefung");
            // joins
            sqlStatement.append(" LEFT JOIN modulelement ON pruefung.idmodulelement = modulelement.modulelementid");
            // A module element can have several modulzuteilung rows, and each one that passes the
            // WHERE clause yields its own copy of the exam row.
            sqlStatement.append(" LEFT JOIN modulzuteilung ON modulelement.modulelementid = modulzuteilung.idmodulelement");
            // The location comes from the module assignment, not from modulelement.idlernort, so
            // it can differ from the id read from the module element.
            sqlStatement.append(" LEFT JOIN lernort ON modulzuteilung.idlernort = lernort.lernortid");
            sqlStatement.append(" LEFT JOIN modulart ON modulelement.idmodulart = modulart.modulartid");
            sqlStatement.append(" LEFT JOIN apprentice ON pruefung.idapprentice = apprentice.apprenticeid");
            // Person is joined through the apprentice so the final filter can compare
            // person.personid; rows without an apprentice or person get NULL there and drop out.
            sqlStatement.append(" LEFT JOIN person ON apprentice.idperson = person.personid");
            // where
            sqlStatement.append(" WHERE pruefung.deleted = 0");
            // Keeps only module assignments whose plan is linked to a group the person is a member
            // of; a NULL idmodulplan never satisfies IN, so this also removes exams without a
            // matching assignment.
            sqlStatement.append(" AND modulzuteilung.idmodulplan IN (SELECT modulplan.modulplanid FROM modulplan");
            sqlStatement.append(" LEFT JOIN modulplanzuteilung ON modulplan.modulplanid = modulplanzuteilung.idmodulplan");
            sqlStatement.append(" LEFT JOIN gruppe ON modulplanzuteilung.idgruppe = gruppe.gruppeid");
            sqlStatement.append(" LEFT JOIN gruppenmitglied ON gruppe.gruppeid = gruppenmitglied.idgruppe");
            // The person id appears twice, once in the subquery and once in the outer filter; with
            // idPerson null both compare against null and the query returns no rows.
            sqlStatement.append(" WHERE gruppenmitglied.idperson = " + sqlId(getIdPerson()) + ")");
            sqlStatement.append(" AND person.personid = " + sqlId(getIdPerson()));
            try {
                // A number such as "3" adds "AND pruefung.semester = 3"; null, "" or any other
                // non-number makes parseInt throw NumberFormatException and the filter is skipped.
                int modulsemesterValue = Integer.parseInt(getModulsemester());
                sqlStatement.append(" AND pruefung.semester = " + modulsemesterValue);
            } catch (NumberFormatException nfe) {
                // nothing to do, because there was no value selected
            }
            // order by
            sqlStatement.append(" ORDER BY modulzuteilung.semester, modulelement.abkuerzung, modulelement.modulname, pruefung.pruefungsdatum, pruefung.pruefungsname ASC;");
            // Rows come back sorted by module semester, module abbreviation, module name, exam
            // date and exam name, which is the order setResponse adds them to the list.
            super.addStatement(sqlStatement.toString(), true);
        } else if (flag == GET_PRUEFUNGEN_OF_MODUL_OF_PERSON) {
            // create sql statement for select
            String sqlStatement = "SELECT "
                    + "pruefung.pruefungid, "
                    + "pruefung.pruefungsname, "
                    + "pruefung.bemerkung, "
                    + "pruefung.pruefungsdatum, "
                    + "pruefung.note, "
                    + "pruefung.gewichtung, "
                    + "pruefung.semester, "
                    + "pruefung.iswiederholung, "
                    + "pruefung.issemesterprobe, "
                    + "pruefung.idmodulelement, "
                    + "pruefung.idapprentice, "
                    + "pruefung.lastchange, "
                    + "pruefung.deleted"

                    + " FROM "
                    + "pruefung"

                    + " LEFT JOIN "
                    + "apprentice ON "
                    + "pruefung.idapprentice = "
                    + "apprentice.apprenticeid"

                    + " WHERE "
                    + "pruefung.idmodulelement = "
                    + sqlId(getIdmodulelement()) + " AND "
                    + "apprentice.idperson = "
                    + sqlId(getIdPerson()) + " AND "
                    + "pruefung.deleted = 0 AND "
                    + "apprentice.deleted = 0"
                    + ";";
            // execute statement
            super.addStatement(sqlStatement, true);
        }

    } // end of setFlag(int)

    /**
     * Runs immediately on the given connection rather than queuing; only PREPARE_NEW_FLAG and
     * PREPARE_UPDATE_FLAG are accepted, and the table name is returned on success.
     */
    @Override
    public String executePrepareStatements(ConnectedToDatabase connection) throws Exception {

        // The connection is borrowed from the caller and is not closed here; only the prepared
        // statement is closed.
        Connection databaseConnection = connection.getConnection();
        PreparedStatement preparedStatement = null;
        String sqlStatement = null;
        ResultSet rs = null;

        // insert via prepared statement
        if (this.getFlag() == PREPARE_NEW_FLAG) {

            // The apprentice column is filled by a subquery on idPerson, so the idapprentice field
            // is ignored; if the person has no apprentice row the subquery yields NULL.
            sqlStatement = "INSERT INTO pruefung ("
                    + "pruefungsname, "
                    + "bemerkung, "
                    + "pruefungsdatum, "
                    + "note, "
                    + "gewichtung, "
                    + "semester, "
                    + "iswiederholung, "
                    + "issemesterprobe, "
                    + "idmodulelement, "
                    + "idapprentice) VALUES ("
                    + "?, ?, ?, ROUND(?,2), ROUND(?,2), ?, ?, ?, ?, (SELECT apprentice.apprenticeid"
                    + " FROM apprentice WHERE apprentice.idperson = ?)"
                    + ");";

            // RETURN_GENERATED_KEYS is requested so the id assigned by the database can be read
            // back after the insert.
            preparedStatement = (PreparedStatement) databaseConnection.prepareStatement(sqlStatement, Statement.RETURN_GENERATED_KEYS);
            // Parameter positions follow the placeholders in order: three strings, two rounded
            // doubles, the semester, two booleans, the module element id and the person id for the
            // subquery.
            preparedStatement.setString(1, pruefungsname);
            preparedStatement.setString(2, bemerkung);
            preparedStatement.setString(3, pruefungsdatum);

            // Bound as raw doubles; rounding to two places happens in the database through
            // ROUND(?,2).
            preparedStatement.setDouble(4, note);
            preparedStatement.setDouble(5, gewichtung);

            preparedStatement.setInt(6, semester);

            preparedStatement.setBoolean(7, iswiederholung);
            preparedStatement.setBoolean(8, issemesterprobe);

            preparedStatement.setString(9, idmodulelement);
            // Position 10 feeds the apprentice subquery, not the apprentice column itself.
            preparedStatement.setString(10, idPerson);

            // Errors from executing the insert are logged and rethrown, as for the update.
            try {
                // After the insert the generated key is read under the label GENERATED_KEY, the
                // name MySQL Connector/J uses, and stored as this object's id; if no key row comes
                // back the old id stays.
                preparedStatement.executeUpdate();
                rs = preparedStatement.getGeneratedKeys();
                if (rs.next()) {
                    setID(rs.getString("GENERATED_KEY"));
                }
            } catch (Exception exc) {
                // The failing SQL text is logged, the statement is closed, and the same exception
                // is rethrown to the caller.
                DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "executePrepareStatements Pruefung " + sqlStatement, exc);
                preparedStatement.close();
                throw exc;
            }

        // update via prepared statement
        } else if (this.getFlag() == PREPARE_UPDATE_FLAG) {

            sqlStatement = "INSERT INTO pruefung ("
                    + "pruefungsname, "
                    + "bemerkung, "
                    + "pruefungsdatum, "
                    + "note, "
                    + "gewichtung, "
                    + "semester, "
                    + "iswiederholung, "
                    + "issemesterprobe, "
                    + "idmodulelement, "
                    + "idapprentice) VALUES ("
                    + "?, ?, ?, ROUND(?,2), ROUND(?,2), ?, ?, ?, ?, (SELECT apprentice.apprenticeid"
                    + " FROM apprentice WHERE apprentice.idperson = ?)"
                    + ");";

            // Eleven parameters: the same ten as the insert, plus the exam id in the WHERE clause;
            // lastchange and deleted are left untouched.
            sqlStatement = "UPDATE pruefung SET "
                    + "pruefungsname = ?, "
                    + "bemerkung = ?, "
                    + "pruefungsdatum = ?, "
                    + "note = ROUND(?,2), "
                    + "gewichtung = ROUND(?,2), "
                    + "semester = ?, "
                    + "iswiederholung = ?, "
                    + "issemesterprobe = ?, "
                    + "idmodulelement = ?, "
                    + "idapprentice = (SELECT apprentice.apprenticeid"
                    + " FROM apprentice WHERE apprentice.idperson = ?)"
                    + " WHERE pruefungid = ?;";

            // NO_GENERATED_KEYS because an update assigns no new id.
            preparedStatement = (PreparedStatement) databaseConnection.prepareStatement(sqlStatement, Statement.NO_GENERATED_KEYS);
            preparedStatement.setString(1, pruefungsname);
            preparedStatement.setString(2, bemerkung);
            preparedStatement.setString(3, pruefungsdatum);

            preparedStatement.setDouble(4, note);
            preparedStatement.setDouble(5, gewichtung);

            preparedStatement.setInt(6, semester);

            preparedStatement.setBoolean(7, iswiederholung);
            preparedStatement.setBoolean(8, issemesterprobe);

            preparedStatement.setString(9, idmodulelement);
            // The apprentice is looked up again from idPerson, so the update can move the exam to
            // the apprentice of another person.
            preparedStatement.setString(10, idPerson);
            // The exam id is bound as a string; a row whose pruefungid does not match is left
            // unchanged and no error is raised.
            preparedStatement.setString(11, this.getID());

            try {
                // Same error handling as the insert: log with the SQL text, close the statement,
                // rethrow.
                preparedStatement.executeUpdate();
            } catch (Exception exc) {
                DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "executePrepareStatements Pruefung " + sqlStatement, exc);
                preparedStatement.close();
                throw exc;
            }

        } else {
            // Any other flag fails here before a statement is prepared, so nothing is sent to the
            // database.
            throw new Exception("Es wurde ein ungültiges Flag zum ausführen der executePrepareStatements()-Methode gesetzt.");
        }

        // Reached only after a successful insert or update; on failure the statement was already
        // closed in the catch block.
        if (preparedStatement != null) {
            preparedStatement.close();
        }
        return tableName;
    }

    /**
     * Fixed size limits, such as 70 characters for the exam name, that callers can check against;
     * the setters in this class do not enforce them.
     */
    public static int getPruefungsnameAttributeSize() {
        return 70;
    }

    public void setPruefungsname(String pruefungsname) {
        this.pruefungsname = pruefungsname;
    }

    public String getPruefungsname() {
        return pruefungsname;
    }

    public static int getBemerkungAttributeSize() {
        return 500;
    }

    public void setBemerkung(String bemerkung) {
        this.bemerkung = bemerkung;
    }

    public String getBemerkung() {
        return bemerkung;
    }

    public static int getPruefungsdatumAttributeSize() {
        return 10;
    }

    public void setPruefungsdatum(String pruefungsdatum) {
        this.pruefungsdatum = pruefungsdatum;
    }

    public String getPruefungsdatum() {
        return pruefungsdatum;
    }

    /**
     * The numeric and flag columns report widths too, such as 22 for the grade and 1 for each
     * boolean flag.
     */
    public static int getNoteAttributeSize() {
        return 22;
    }

    public void setNote(double note) {
        this.note = note;
    }

    public double getNote() {
        return note;
    }

    public static int getGewichtungAttributeSize() {
        return 11;
    }

    public void setGewichtung(double gewichtung) {
        this.gewichtung = gewichtung;
    }

    public double getGewichtung() {
        return gewichtung;
    }

    public static int getSemesterAttributeSize() {
        return 11;
    }

    public void setSemester(int semester) {
        this.semester = semester;
    }

    public int getSemester() {
        return semester;
    }

    public static int getIswiederholungAttributeSize() {
        return 1;
    }

    public void setIswiederholung(boolean iswiederholung) {
        this.iswiederholung = iswiederholung;
    }

    /**
     * The boolean getters use the get prefix, and setResponse copies flags through these getters.
     */
    public boolean getIswiederholung() {
        return iswiederholung;
    }

    public static int getIssemesterprobeAttributeSize() {
        return 1;
    }

    public void setIssemesterprobe(boolean issemesterprobe) {
        this.issemesterprobe = issemesterprobe;
    }

    public boolean getIssemesterprobe() {
        return issemesterprobe;
    }

    public static int getIdmodulelementAttributeSize() {
        return 11;
    }

    public void setIdmodulelement(String idmodulelement) {
        this.idmodulelement = idmodulelement;
    }

    public String getIdmodulelement() {
        return idmodulelement;
    }

    public static int getIdapprenticeAttributeSize() {
        return 11;
    }

    public void setIdapprentice(String idapprentice) {
        this.idapprentice = idapprentice;
    }

    public String getIdapprentice() {
        return idapprentice;
    }

    public static int getLastchangeAttributeSize() {
        return 19;
    }

    public void setLastchange(String lastchange) {
        this.lastchange = lastchange;
    }

    public String getLastchange() {
        return lastchange;
    }

    public static int getDeletedAttributeSize() {
        return 1;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public String getDeleted() {
        return deleted;
    }

    /**
     * Reads the result of the statement queued by setFlag, branching on the stored flag; the
     * object list is emptied first, so results from an earlier call do not mix in.
     */
    @Override
    public void setResponse(ResultSet rs) throws DaldaDexException, Exception {

        // --- response from database ---
        this.getObjects().removeAllElements();

        try {
            // error-flag for getting on response from data base
            boolean dataNotFound = true;
            // Result of the join query: each row yields an exam with its module element, type,
            // location and module weight attached.
            if (flag == GET_ALL_PRUEFUNGEN_OF_PERSON) {
                while (rs.next()) {

                    // set local variables
                    String pruefungid = rs.getString("pruefungid");
                    // JDBC looks up labels without regard to case and, for duplicate names,
                    // returns the first matching column; the pruefung columns come first in the
                    // SELECT, so bemerkung, lastchange and deleted here are the exam's own, not
                    // the module element's.
                    String pruefungPruefungsname = rs.getString("Pruefungsname");
                    String pruefungBemerkung = rs.getString("Bemerkung");
                    String pruefungPruefungsdatum = rs.getString("Pruefungsdatum");
                    double pruefungNote = rs.getDouble("Note");
                    double pruefungGewichtung = rs.getDouble("Gewichtung");
                    // The plain label gives pruefung.semester, because the module assignment's
                    // semester was selected under the alias modulzuteilungsemester.
                    int pruefungSemester = rs.getInt("Semester");
                    boolean pruefungIswiederholung = rs.getBoolean("Iswiederholung");
                    boolean pruefungIssemesterprobe = rs.getBoolean("Issemesterprobe");
                    String pruefungIdmodulelement = rs.getString("Idmodulelement");
                    String pruefungIdapprentice = rs.getString("Idapprentice");
                    String pruefungLastchange = rs.getString("Lastchange");
                    String pruefungDeleted = rs.getString("Deleted");

                    // get modulart
                    Modulart modulart = new Modulart();
                    // Both values come from a LEFT JOIN and can be null, in which case the
                    // Modulart has a null id.
                    modulart.setID(rs.getString("modulartid"));
                    modulart.setModulartname(rs.getString("modulartname"));

                    // get lernort
                    Lernort lernort = new Lernort();
                    // The location comes from the module assignment join, so it can differ from
                    // the idlernort read from the module element below.
                    lernort.setID(rs.getString("lernortid"));
                    lernort.setLernortsname(rs.getString("lernortsname"));

                    // get modulelement
                    Modulelement modulelement = this.getModulelementDataFromResultSet(rs);
                    // When modulartid or lernortid is null in the row, the id read from the
                    // module element is kept.
                    if (modulart.getID() != null) {
                        // A non-null type id from the join replaces the id read from the module
                        // element; for example a joined id "5" sets idmodulart to 5.
                        modulelement.setIdmodulart(Integer.parseInt(modulart.getID()));
                    }
                    modulelement.setModulart(modulart);
                    if (lernort.getID() != null) {
                        modulelement.setIdlernort(Integer.parseInt(lernort.getID()));
                    }
                    modulelement.setLernort(lernort);
                    // getDouble returns 0 for a NULL weight, so an exam without an assignment
                    // weight gets 0 here.
                    modulelement.setModulGewichtung(rs.getDouble("modulzuteilunggewichtung"));

                    // build pruefung
                    Pruefung pruefung = new Pruefung(pruefungid, pruefungPruefungsname, pruefungBemerkung,
                            pruefungPruefungsdatum, pruefungNote, pruefungGewichtung, pruefungSemester,
                            pruefungIswiederholung, pruefungIssemesterprobe, pruefungIdmodulelement,
                            pruefungIdapprentice, pruefungLastchange, pruefungDeleted);

                    // add to pruefung modulelement
                    pruefung.setIdmodulelement(modulelement.getID());
                    // The id set on the line before is the module element's own id, which equals
                    // pruefung.idmodulelement whenever the join found a match.
                    pruefung.setModulelement(modulelement);

                    // add to vector <-- fill object vecpruefung
                    vecXSOS.add(pruefung);
                    // Set on every row, so it stays true only when the result set was empty.
                    dataNotFound = false;

                }
                /*
                 * this section delete the ID in the current object, if the ResultSet does not
                 * contain a corresponding pruefung in the table
                 */
                if (dataNotFound) {
                    // An empty result clears this object's id to null, which marks that no
                    // matching exam exists.
                    super.setID(null);
                }
                // With exactly one row, its values are copied into this object and the list
                // reference is set to null; with two or more rows everything stays in the list and
                // this object's fields are not changed.
                if (vecXSOS.size() == 1) {
                    Pruefung tempPruefung = vecXSOS.get(0);
                    id = tempPruefung.getID();

                    pruefungsname = tempPruefung.getPruefungsname();
                    bemerkung = tempPruefung.getBemerkung();
                    pruefungsdatum = tempPruefung.getPruefungsdatum();
                    note = tempPruefung.getNote();
                    gewichtung = tempPruefung.getGewichtung();
                    semester = tempPruefung.getSemester();
                    iswiederholung = tempPruefung.getIswiederholung();
                    issemesterprobe = tempPruefung.getIssemesterprobe();
                    idmodulelement = tempPruefung.getIdmodulelement();
                    idapprentice = tempPruefung.getIdapprentice();
                    lastchange = tempPruefung.getLastchange();
                    deleted = tempPruefung.getDeleted();
                    // Only this branch also copies the module element, because only this query
                    // loads one.
                    this.modulelement = tempPruefung.getModulelement();

                    // After this the single result is read from this object's fields, not from the
                    // list.
                    vecXSOS = null;
                }
            } else if (flag == GET_PRUEFUNGEN_OF_MODUL_OF_PERSON) {
                while (rs.next()) {

                    // Each row is turned into an exam by getPruefungFromResultSet, which reads
                    // only the thirteen pruefung columns.
                    Pruefung pruefung = this.getPruefungFromResultSet(rs);

                    vecXSOS.add(pruefung);
                    dataNotFound = false;
                }
                /*
                 * this section delete the ID in the current object, if the ResultSet does not
                 * contain a corresponding pruefung in the table
                 */
                if (dataNotFound) {
                    super.setID(null);
                }
                // Same single-row rule as above, but without a module element, since this query
                // loads none.
                if (vecXSOS.size() == 1) {
                    Pruefung tempPruefung = vecXSOS.get(0);
                    id = tempPruefung.getID();

                    pruefungsname = tempPruefung.getPruefungsname();
                    bemerkung = tempPruefung.getBemerkung();
                    pruefungsdatum = tempPruefung.getPruefungsdatum();
                    note = tempPruefung.getNote();
                    gewichtung = tempPruefung.getGewichtung();
                    semester = tempPruefung.getSemester();
                    iswiederholung = tempPruefung.getIswiederholung();
                    issemesterprobe = tempPruefung.getIssemesterprobe();
                    idmodulelement = tempPruefung.getIdmodulelement();
                    idapprentice = tempPruefung.getIdapprentice();
                    lastchange = tempPruefung.getLastchange();
                    deleted = tempPruefung.getDeleted();

                    // clean vector object
                    vecXSOS = null;
                }
            } else {
                // Fallback for any other flag: only id, name, remark, date, module element id,
                // lastchange and deleted are read; grade, weight, semester, the two flags and the
                // apprentice id keep the default constructor values 0, false and "".
                while (rs.next()) {

                    // set local variables
                    String pruefungid = rs.getString("pruefungid");
                    String pruefungPruefungsname = rs.getString("Pruefungsname");
                    String pruefungBemerkung = rs.getString("Bemerkung");
                    String pruefungPruefungsdatum = rs.getString("Pruefungsdatum");
                    String pruefungIdmodulelement = rs.getString("Idmodulelement");
                    String pruefungLastchange = rs.getString("Lastchange");
                    String pruefungDeleted = rs.getString("Deleted");

                    // build pruefung
                    Pruefung pruefung = new Pruefung();

                    // Filled through setters on a default-built object rather than through the
                    // full constructor, since only some columns are read.
                    pruefung.setID(pruefungid);
                    pruefung.setPruefungsname(pruefungPruefungsname);
                    pruefung.setBemerkung(pruefungBemerkung);
                    pruefung.setPruefungsdatum(pruefungPruefungsdatum);
                    pruefung.setIdmodulelement(pruefungIdmodulelement);
                    pruefung.setLastchange(pruefungLastchange);
                    pruefung.setDeleted(pruefungDeleted);

                    // add to vector
                    vecXSOS.add(pruefung);

                    dataNotFound = false;
                }
                /*
                 * this section delete the ID in the current object, if the ResultSet does not
                 * contain a corresponding pruefung in the table
                 */
                if (dataNotFound) {
                    super.setID(null);
                }
                // Copies only the columns this branch reads; the other fields of this object keep
                // whatever values they had before the call.
                if (vecXSOS.size() == 1) {
                    Pruefung tempPruefung = vecXSOS.get(0);
                    id = tempPruefung.getID();

                    pruefungsname = tempPruefung.getPruefungsname();
                    bemerkung = tempPruefung.getBemerkung();
                    pruefungsdatum = tempPruefung.getPruefungsdatum();
                    idmodulelement = tempPruefung.getIdmodulelement();
                    lastchange = tempPruefung.getLastchange();
                    deleted = tempPruefung.getDeleted();

                    // clean vector object
                    vecXSOS = null;
                }
            }

        } catch (Exception exc) {
            // Every exception is printed here and then passed on to the caller. A failure part way
            // through leaves the rows already added.
            System.out.println("Fehler Pruefung.setResponse(): "
                    + getClass().getName() + ": " + exc.toString());
            // The message goes to standard output and the exception is rethrown unchanged; any
            // rows already added to the list before the failure stay there.
            throw exc;
        }

    }

    /**
     * Builds a module element from the current row only; the caller adds type, location and weight
     * afterwards.
     */
    private Modulelement getModulelementDataFromResultSet(ResultSet rs) throws SQLException {
        try {

            // build modulelement
            Modulelement modulelement = new Modulelement();
            modulelement.setID(rs.getString("modulelement.modulelementid"));
            modulelement.setAbkuerzung(rs.getString("modulelement.abkuerzung"));
            modulelement.setModulname(rs.getString("modulelement.modulname"));
            // getInt returns 0 when the column is NULL, so a missing location or type id is read
            // as 0.
            modulelement.setIdlernort(rs.getInt("modulelement.idlernort"));
            modulelement.setIdmodulart(rs.getInt("modulelement.idmodulart"));

            return modulelement;
        } catch (NullPointerException nullPointerException) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Das Objekt war null", nullPointerException);
            throw nullPointerException;
        } catch (SQLException sqlException) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "SQLException ist aufgetreten", sqlException);
            throw sqlException;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // For any XSOS argument the result is decided by comparing the two ids with String.equals;
        // any other object falls back to the base class equals.
        if (obj instanceof XSOS) {
            return this.getID().equals(((Pruefung) obj).getID());
        }
        return super.equals(obj);
    }

    @Override
    public String toString() {
        // Gives the id and the name joined by " - ", for example "17 - Mathe".
        return getID() + " - " + getPruefungsname();
    }

    /**
     * Null unless setResponse filled it from the join query or setModulelement was called.
     */
    public Modulelement getModulelement() {
        return modulelement;
    }

    public void setModulelement(Modulelement modulelement) {
        this.modulelement = modulelement;
    }

    public Apprentice getApprentice() {
        return apprentice;
    }

    public void setApprentice(Apprentice apprentice) {
        this.apprentice = apprentice;
    }

    /**
     * Read by setFlag when building the person-based selects and by executePrepareStatements when
     * binding the apprentice subquery.
     */
    public String getIdPerson() {
        return idPerson;
    }

    public void setIdPerson(String idPerson) {
        this.idPerson = idPerson;
    }

    public double getModulGewichtung() {
        return modulGewichtung;
    }

    public void setModulGewichtung(double modulGewichtung) {
        this.modulGewichtung = modulGewichtung;
    }

    /**
     * Returned as stored; the parse to an integer happens only inside setFlag.
     */
    public String getModulsemester() {
        return modulsemester;
    }

    public void setModulsemester(String modulsemester) {
        this.modulsemester = modulsemester;
    }

    /**
     * Reads the thirteen exam columns by lowercase label and builds a full exam with the
     * all-fields constructor; used by the GET_PRUEFUNGEN_OF_MODUL_OF_PERSON branch.
     */
    private Pruefung getPruefungFromResultSet(ResultSet rs) throws SQLException {
        try {

            // set local variables
            String pruefungid = rs.getString("pruefungid");
            String pruefungPruefungsname = rs.getString("pruefungsname");
            String pruefungBemerkung = rs.getString("bemerkung");
            String pruefungPruefungsdatum = rs.getString("pruefungsdatum");
            double pruefungNote = rs.getDouble("note");
            double pruefungGewichtung = rs.getDouble("gewichtung");
            // getInt and getDouble return 0, and getBoolean false, when the column is NULL.
            int pruefungSemester = rs.getInt("semester");
            boolean pruefungIswiederholung = rs.getBoolean("iswiederholung");
            boolean pruefungIssemesterprobe = rs.getBoolean("issemesterprobe");
            String pruefungIdmodulelement = rs.getString("idmodulelement");
            String pruefungIdapprentice = rs.getString("idapprentice");
            String pruefungLastchange = rs.getString("lastchange");
            String pruefungDeleted = rs.getString("deleted");

            // build pruefung
            Pruefung pruefung = new Pruefung(pruefungid, pruefungPruefungsname, pruefungBemerkung,
                    pruefungPruefungsdatum, pruefungNote, pruefungGewichtung, pruefungSemester,
                    pruefungIswiederholung, pruefungIssemesterprobe, pruefungIdmodulelement,
                    pruefungIdapprentice, pruefungLastchange, pruefungDeleted);

            return pruefung;
        } catch (NullPointerException nullPointerException) {
            // Failures are logged and rethrown unchanged, just as in
            // getModulelementDataFromResultSet.
            DaldaDexLogger.getInstance().log(Priority.ERROR, Modulelement.class, "Das Objekt war null", nullPointerException);
            throw nullPointerException;
        } catch (SQLException exception) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, Modulelement.class, "SQLException ist aufgetreten", exception);
            throw exception;
        }
    }
}// end of Pruefung.java
