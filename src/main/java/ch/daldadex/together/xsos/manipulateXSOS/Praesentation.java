package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.tableDefinition.PraesentationTableDefinition;

import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.sql.rowset.serial.SerialBlob;
import javax.swing.Icon;

import org.apache.log4j.Priority;

/**
 * Mit Objekten dieser Klasse können Präsentationen in der gleichnamigen
 * Datenbanktabelle gespeichert oder gelöscht werden.
 * 
 * <p>
 * Das Einfügen einer Präsentation mitsamt Datei geschieht mithilfe von
 * {@link java.sql.PreparedStatement}. Weiter kann ein {@link Praesentation}-Objekt
 * von unterschiedlichen Flags abhängig sein.
 * </p>
 */
public class Praesentation extends AbstractXSOS<Praesentation> implements PraesentationTableDefinition {

    /**
     * Flag, welches in {@link #setFlag(int)} verwendet wird. Mit diesem Flag
     * können alle Präsentationen ausgelesen und zurückgegeben werden ohne dabei
     * die Datei zu selektieren.
     */
    public static final int GET_FLAG_WITH_AUTHOR_WITHOUT_FILE = 40;

    /**
     * Flag für {@link #setFlag(int)}, wenn nur der Name, die Datei und der
     * Dateityp einer Präsentation aus der Datenbank selektiert werden sollen.
     */
    public static final int GET_SELECT_FILE_FLAG = 41;

    /**
     * Mit diesem Flag wird eine Datenbankselektion erstellt, um mehrere
     * Präsentationen herauszulesen. Dabei werden nur der Name, die Datei und
     * der Dateityp ausgelesen.
     * Zum Ermöglichen dieser Funktion wurde die Methode {@link #setMultipleDownloadFlag(Vector)}
     * implementiert. 
     */
    public static final int GET_MULTIPLE_FILES_FLAG = 42;

    /**
     * Der Spaltenname wo die Präsentationsdateigrösse gespeichert ist.
     */
    private static final String COLUMN_PRAESENTATIONSDATEIGROESSE = "praesentationsdateigroesse";

    /**
     * Der Name der Praesentation.
     */
    private String praesentationsname;

    /**
     * Die Schüler-ID des Autors.
     */
    private int idautor;

    /**
     * Die ID des Fachgebietes, welches dieser Nachweis belegt.
     */
    private int idfachgebiet;

    /**
     * Das Semester, in welchem diese Präsentation stattfand.
     */
    private int semester;

    /**
     * Das Datum, an welchem die Präsentation durchgeführt wurde.
     */
    private String datum;

    /**
     * Eine allgemeine Bemerkung zur Präsentation.
     */
    private String bemerkung;

    /**
     * Die Bewertung dieser Präsentation.
     */
    private float bewertung;

    /**
     * Die Präsentationsdatei als Byte-Array.
     */
    private byte[] praesentationsdatei;

    /**
     * Der Typ der Präsentationsdatei (pdf, xml, ...).
     */
    private String praesentationsdateityp;

    /**
     * Das Fachgebiet, welches in den Nachweis dokumentiert wurde.
     */
    private Fachgebiet fachgebiet;

    /**
     * Der Autor dieser Präsentation.
     */
    private Person autor;

    /**
     * Diese Information wird NICHT gespeichert. Sie repräsentiert nur bei
     * Ausleseprozessen aus der Datenbank die Präsentationsdateigrösse.
     */
    private long praesentationsdateigroesse;

    /**
     * Das System-Icon der Präsentationsdatei.
     */
    private Icon systemIcon;

    /**
     * Konstruktor der Klasse, ohne Parameter.
     */
    public Praesentation() {

        this("-1", "", 0, 0, 0, "", "", 0f, new byte[0], 0, "");
    }

    /**
     * Konstruktor der Klasse, mit Daten für alle Datenbankattribute.
     * 
     * @param tableID ID der Tabelle.
     * @param praesentationsname Der Name der Praesentation.
     * @param idautor Die Schüler-ID des Autors.
     * @param idfachgebiet Die ID des Fachgebietes, welches dieser Nachweis
     *            belegt.
     * @param semester Das Semester, in welchem diese Präsentation stattfand.
     * @param datum Das Datum, an welchem die Präsentation durchgeführt wurde.
     * @param bemerkung Eine allgemeine Bemerkung zur Präsentation.
     * @param bewertung Die Bewertung dieser Präsentation.
     * @param praesentationsdatei Die Präsentationsdatei als Byte-Array.
     * @param praesentationsdateigroesse Die Grösse der Datei in Bytes.
     * @param praesentationsdateityp Der Dateityp der Präsentationsdatei (pdf,
     *            xml, ...).
     */
    public Praesentation(String tableID, String praesentationsname, int idautor, int idfachgebiet, int semester,
                         String datum, String bemerkung, float bewertung, byte[] praesentationsdatei,
                         long praesentationsdateigroesse, String praesentationsdateityp) {

        super(tableID, "praesentation");
        this.praesentationsname = praesentationsname;
        this.idautor = idautor;
        this.idfachgebiet = idfachgebiet;
        this.semester = semester;
        this.datum = datum;
        this.bemerkung = bemerkung;
        this.bewertung = bewertung;
        this.praesentationsdatei = praesentationsdatei;
        this.praesentationsdateigroesse = praesentationsdateigroesse;
        this.praesentationsdateityp = praesentationsdateityp;
    }

    /**
     * Konstruktor der Klasse, mit Daten für alle Datenbankattribute (ohne die
     * Dateigrösse).
     * 
     * @param tableID ID der Tabelle.
     * @param praesentationsname Der Name der Praesentation.
     * @param idautor Die Schüler-ID des Autors.
     * @param idfachgebiet Die ID des Fachgebietes, welches dieser Nachweis
     *            belegt.
     * @param semester Das Semester, in welchem diese Präsentation stattfand.
     * @param datum Das Datum, an welchem die Präsentation durchgeführt wurde.
     * @param bemerkung Eine allgemeine Bemerkung zur Präsentation.
     * @param bewertung Die Bewertung dieser Präsentation.
     * @param praesentationsdatei Die Präsentationsdatei als byte-Array.
     * @param praesentationsdateityp Der Dateityp der Präsentationsdatei (pdf,
     *            xml, ...).
     */
    public Praesentation(String tableID, String praesentationsname, int idautor, int idfachgebiet, int semester,
                         String datum, String bemerkung, float bewertung, byte[] praesentationsdatei,
                         String praesentationsdateityp) {

        super(tableID, "praesentation");
        this.praesentationsname = praesentationsname;
        this.idautor = idautor;
        this.idfachgebiet = idfachgebiet;
        this.semester = semester;
        this.datum = datum;
        this.bemerkung = bemerkung;
        this.bewertung = bewertung;
        this.praesentationsdatei = praesentationsdatei;
        this.praesentationsdateityp = praesentationsdateityp;
    }

    /**
     * Setzt das Flag und bereitet die dazu passende SQL-Anweisung vor.
     */
    @Override
    public void setFlag(int flag) {

        super.setFlag(flag);
        if (flag == GET_FLAG_WITH_AUTHOR_WITHOUT_FILE) {
            StringBuilder sqlStatement = new StringBuilder();
            {
                sqlStatement.append("SELECT ");
                sqlStatement.append("praesentationid");
                sqlStatement.append(", ");
                sqlStatement.append("praesentationsname");
                sqlStatement.append(", ");
                sqlStatement.append("idautor");
                sqlStatement.append(", ");
                sqlStatement.append("idfachgebiet");
                sqlStatement.append(", ");
                sqlStatement.append("semester");
                sqlStatement.append(", ");
                sqlStatement.append("datum");
                sqlStatement.append(", ");
                sqlStatement.append("bemerkung");
                sqlStatement.append(", ");
                sqlStatement.append("bewertung");
                sqlStatement.append(", ");
                sqlStatement.append("praesentationsdateityp");
                sqlStatement.append(", ");
                sqlStatement.append("length(praesentationsdatei) AS ");
                sqlStatement.append(COLUMN_PRAESENTATIONSDATEIGROESSE);
                sqlStatement.append(", ");
                sqlStatement.append("vorname");
                sqlStatement.append(", ");
                sqlStatement.append("nachname");
                sqlStatement.append(" FROM ");
                sqlStatement.append("praesentation");
                sqlStatement.append(" LEFT JOIN ");
                sqlStatement.append("person");
                sqlStatement.append(" ON ");
                sqlStatement.append("idautor");
                sqlStatement.append(" = ");
                sqlStatement.append("personid");
                sqlStatement.append(" ORDER BY ");
                sqlStatement.append("datum");
                sqlStatement.append(" DESC");
                sqlStatement.append(";");
            }
            super.addStatement(sqlStatement.toString(), true);
        }

        if (flag == GET_SELECT_FILE_FLAG) {
            StringBuilder sqlStatement = new StringBuilder();
            {
                sqlStatement.append("SELECT ");
                sqlStatement.append("praesentationsname");
                sqlStatement.append(", ");
                sqlStatement.append("praesentationsdatei");
                sqlStatement.append(", ");
                sqlStatement.append("praesentationsdateityp");
                sqlStatement.append(" FROM ");
                sqlStatement.append("praesentation");
                sqlStatement.append(" WHERE ");
                sqlStatement.append("praesentationid");
                sqlStatement.append(" = ");
                sqlStatement.append(id);
                sqlStatement.append(";");
            }
            super.addStatement(sqlStatement.toString(), true);
        }
        else if (flag == NEW_FLAG) {
            StringBuilder sqlStatement = new StringBuilder();
            {
                sqlStatement.append("INSERT INTO ");
                sqlStatement.append("praesentation");
                sqlStatement.append(" (");
                sqlStatement.append("praesentationsname");
                sqlStatement.append(", ");
                sqlStatement.append("idautor");
                sqlStatement.append(", ");
                sqlStatement.append("idfachgebiet");
                sqlStatement.append(", ");
                sqlStatement.append("semester");
                sqlStatement.append(", ");
                sqlStatement.append("datum");
                sqlStatement.append(", ");
                sqlStatement.append("bemerkung");
                sqlStatement.append(", ");
                sqlStatement.append("bewertung");
                sqlStatement.append(", ");
                sqlStatement.append("praesentationsdatei");
                sqlStatement.append(", ");
                sqlStatement.append("praesentationsdateityp");
                sqlStatement.append(") VALUES (");
                sqlStatement.append("'" + escapeSql(praesentationsname) + "'");
                sqlStatement.append(", ");
                sqlStatement.append(idautor);
                sqlStatement.append(", ");
                sqlStatement.append(idfachgebiet);
                sqlStatement.append(", ");
                sqlStatement.append(semester);
                sqlStatement.append(", ");
                sqlStatement.append("'" + escapeSql(datum) + "'");
                sqlStatement.append(", ");
                sqlStatement.append("'" + escapeSql(bemerkung) + "'");
                sqlStatement.append(", ");
                sqlStatement.append(bewertung);
                sqlStatement.append(", ");
                sqlStatement.append(sqlBytes(praesentationsdatei));
                sqlStatement.append(", ");
                sqlStatement.append("'" + escapeSql(praesentationsdateityp) + "'");
                sqlStatement.append(")");
                sqlStatement.append(";");
            }
            super.addStatement(sqlStatement.toString(), true);
        }
        else if (flag == UPDATE_FLAG) {
            StringBuilder sqlStatement = new StringBuilder();
            {
                sqlStatement.append("UPDATE ");
                sqlStatement.append("praesentation");
                sqlStatement.append(" SET ");
                sqlStatement.append("praesentationid = ");
                sqlStatement.append(id);
                sqlStatement.append(", ");
                sqlStatement.append("praesentationsname = ");
                sqlStatement.append("'" + escapeSql(praesentationsname) + "'");
                sqlStatement.append(", ");
                sqlStatement.append("idautor = ");
                sqlStatement.append(idautor);
                sqlStatement.append(", ");
                sqlStatement.append("idfachgebiet = ");
                sqlStatement.append(idfachgebiet);
                sqlStatement.append(", ");
                sqlStatement.append("semester = ");
                sqlStatement.append(semester);
                sqlStatement.append(", ");
                sqlStatement.append("datum = ");
                sqlStatement.append("'" + escapeSql(datum) + "'");
                sqlStatement.append(", ");
                sqlStatement.append("bemerkung = ");
                sqlStatement.append("'" + escapeSql(bemerkung) + "'");
                sqlStatement.append(", ");
                sqlStatement.append("bewertung = ");
                sqlStatement.append(bewertung);
                sqlStatement.append(", ");
                sqlStatement.append("praesentationsdatei = ");
                sqlStatement.append(sqlBytes(praesentationsdatei));
                sqlStatement.append(", ");
                sqlStatement.append("praesentationsdateityp = ");
                sqlStatement.append("'" + escapeSql(praesentationsdateityp) + "'");
                sqlStatement.append(" WHERE ");
                sqlStatement.append("praesentationid = ");
                sqlStatement.append(getID());
                sqlStatement.append(";");
            }
            super.addStatement(sqlStatement.toString(), true);
        }
        else if (flag == DELETE_FLAG) {
            StringBuilder sqlStatement = new StringBuilder();
            {
                sqlStatement.append("DELETE FROM ");
                sqlStatement.append("praesentation");
                sqlStatement.append(" WHERE ");
                sqlStatement.append("praesentationid = ");
                sqlStatement.append(id);
                sqlStatement.append(";");
            }
            super.addStatement(sqlStatement.toString(), true);
        }
    }

    /**
     * Mit dieser Methode wird eine Datenbankabfrage vorbereitet um eine
     * spezielle Menge von Präsentationen aus der Datenbank zu selektieren.
     * 
     * @param praesiIDs Enthält mindestens eine ID einer Präsentation, die
     *            auszulesen ist. Muss für den Ausleseprozess also mindestens
     *            ein Element haben. Enthält er null als Wert, wird eine
     *            IllegalArgumentException geworfen.
     * @throws IllegalArgumentException Wenn der übergebene Vector null oder
     *             leer ist, wird diese Exception geworfen.
     */
    public void setMultipleDownloadFlag(Vector<String> praesiIDs) {

        StringBuilder sqlStatement = new StringBuilder();
        {
            if ((praesiIDs != null) && (praesiIDs.size() > 0)) {
                sqlStatement.append("SELECT ");
                sqlStatement.append("praesentationsname");
                sqlStatement.append(", ");
                sqlStatement.append("praesentationsdatei");
                sqlStatement.append(", ");
                sqlStatement.append("praesentationsdateityp");
                sqlStatement.append(" FROM ");
                sqlStatement.append("praesentation");
                sqlStatement.append(" WHERE ");
                sqlStatement.append("praesentationid");
                sqlStatement.append(" IN (");
                int numberOfIDs = praesiIDs.size();
                for (int num = 0; num < numberOfIDs; num++) {
                    sqlStatement.append(praesiIDs.get(num));
                    if (num < (numberOfIDs - 1)) {
                        sqlStatement.append(",");
                    }
                }
                sqlStatement.append(")");
                sqlStatement.append(";");
            }
            else {
                throw new IllegalArgumentException("Der übergebene Vektor muss mindestens eine Präsentation-ID beinhalten.");
            }
        }
        super.addStatement(sqlStatement.toString(), true);
        setFlag(GET_MULTIPLE_FILES_FLAG);
    }

    /**
     * Maskiert Backslashes und einfache Anführungszeichen für ein
     * SQL-Zeichenkettenliteral.
     * 
     * @param text Der zu maskierende Text.
     * @return Der maskierte Text oder null.
     */
    private static String escapeSql(String text) {

        if (text == null) {
            return null;
        }
        return text.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Gibt die Datei als hexadezimales SQL-Binärliteral zurück.
     * 
     * @param bytes Der Inhalt der Datei.
     * @return Das Literal oder NULL.
     */
    private static String sqlBytes(byte[] bytes) {

        if (bytes == null) {
            return "NULL";
        }
        return "X'" + java.util.HexFormat.of().formatHex(bytes) + "'";
    }

    /**
     * Speichert die Präsentation mitsamt Datei über ein
     * {@link java.sql.PreparedStatement} in der Datenbank.
     * 
     * @param connection Die Datenbankverbindung.
     * @return Der Tabellenname, wenn das Einfügen erfolgreich war.
     * @throws Exception Wenn ein ungültiges Flag gesetzt ist oder beim
     *             Speichern ein Fehler auftritt.
     */
    @Override
    public String executePrepareStatements(ConnectedToDatabase connection) throws SQLException, Exception {

        // Prüfungen, damit gesichert ist, dass es sich um ein INSERT der
        // Präsentationsdatei handelt.
        if (flag == PREPARE_NEW_FLAG) {
            Connection databaseConnection = connection.getConnection();
            {
                String sqlStatement = "INSERT INTO praesentation (praesentationsname, idautor, idfachgebiet, semester, datum, bemerkung, bewertung, praesentationsdatei, praesentationsdateityp) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?);";
                PreparedStatement preparedStatement = databaseConnection.prepareStatement(sqlStatement);
                Blob fileBlob = new SerialBlob(praesentationsdatei);
                {
                    preparedStatement.setString(1, praesentationsname);     // PRAESENTATIONSNAME = 1
                    preparedStatement.setInt(2, idautor);                   // IDAUTOR = 2
                    preparedStatement.setInt(3, idfachgebiet);              // IDFACHGEBIET = 3
                    preparedStatement.setInt(4, semester);                  // SEMESTER = 4
                    preparedStatement.setString(5, datum);                  // DATUM = 5
                    preparedStatement.setString(6, bemerkung);              // BEMERKUNG = 6
                    preparedStatement.setFloat(7, bewertung);               // BEWERTUNG = 7
                    preparedStatement.setBlob(8, fileBlob);                 // PRAESENTATIONSDATEI = 8
                    preparedStatement.setString(9, praesentationsdateityp); // PRAESENTATIONSDATEITYP = 9

                }
                // Query ausführen.
                preparedStatement.executeUpdate();
                preparedStatement.close();
            }
            // Wenn alles in Ordnung war, wird der Tabellenname zurückgegeben.
            return tableName;
        }
        else {
            // Falls ein ungültiges Flag gesetzt ist, wird eine Exception geworfen.
            throw new Exception("Es wurde ein ungültiges Flag zum ausführen der executePrepareStatements()-Methode gesetzt.");
        }
    }

    /**
     * @return Objekt hat die maximale Grösse des Attributs 'Praesentationsname'.
     * @see #getPraesentationsname()
     */
    public static int getPraesentationsnameAttributeSize() {

        return 50;
    }

    /**
     * @param praesentationsname Setzt den String Praesentationsname, welcher
     *            mit {@link #getPraesentationsname()} wieder geholt werden
     *            kann.
     * @see #getPraesentationsname()
     */
    public void setPraesentationsname(String praesentationsname) {

        this.praesentationsname = praesentationsname;
    }

    /**
     * @return Gibt den String Praesentationsname wieder, welcher mit
     *         {@link #setPraesentationsname(String)} gesetzt wurde.
     * @see #setPraesentationsname(String)
     */
    public String getPraesentationsname() {

        return praesentationsname;
    }

    /**
     * @return Objekt hat die maximale Grösse des Attributs 'Idautor'.
     * @see #getIdautor()
     */
    public static int getIdautorAttributeSize() {

        return 11;
    }

    /**
     * @param idautor Setzt die ID vom Autoren der Präsentation und lässt sich
     *            mit {@link #getIdautor()} wieder holen.
     * @see #getIdautor()
     */
    public void setIdautor(int idautor) {

        this.idautor = idautor;
    }

    /**
     * @return Gibt die Autoren-ID wieder, welche mit {@link #setIdautor(int)}
     *         gesetzt wurde.
     * @see #setIdautor(int)
     */
    public int getIdautor() {

        return idautor;
    }

    /**
     * @return Objekt hat die maximale Grösse des Attributs 'Idfachgebiet'.
     * @see #getIdfachgebiet()
     */
    public static int getIdfachgebietAttributeSize() {

        return 11;
    }

    /**
     * @param idfachgebiet Setzt die ID des Fachgebietes, in welchem die
     *            Präsentationen gezeigt wurde, und kann mit
     *            {@link #getIdfachgebiet()} wieder geholt werden.
     * @see #getIdfachgebiet()
     */
    public void setIdfachgebiet(int idfachgebiet) {

        this.idfachgebiet = idfachgebiet;
    }

    /**
     * @return Gibt die Fachgebiet-ID wieder, welche mit
     *         {@link #setIdfachgebiet(int)} gesetzt wurde.
     * @see #setIdfachgebiet(int)
     */
    public int getIdfachgebiet() {

        return idfachgebiet;
    }

    /**
     * @return Objekt hat die maximale Grösse des Attributs 'Semester'.
     * @see #getSemester()
     */
    public static int getSemesterAttributeSize() {

        return 4;
    }

    /**
     * @param semester Setzt das Semester, in welchem die Präsentation
     *            gehalten wurde und lässt sich mit {@link #getSemester()}
     *            wieder holen.
     * @see #getSemester()
     */
    public void setSemester(int semester) {

        this.semester = semester;
    }

    /**
     * @return Gibt das Semester wieder, welches mit {@link #setSemester(int)}
     *         gesetzt wurde.
     * @see #setSemester(int)
     */
    public int getSemester() {

        return semester;
    }

    /**
     * @return Objekt hat die maximale Grösse des Attributs 'Datum'.
     * @see #getDatum()
     */
    public static int getDatumAttributeSize() {

        return 10;
    }

    /**
     * @param datum Setzt das Datum der Präsentation und lässt sich mit
     *            {@link #getDatum()} wieder holen.
     * @see #getDatum()
     */
    public void setDatum(String datum) {

        this.datum = datum;
    }

    /**
     * @return Gibt das Datum wieder, welches mit {@link #setDatum(String)}
     *         gesetzt wurde.
     * @see #setDatum(String)
     */
    public String getDatum() {

        return datum;
    }

    /**
     * @return Objekt hat die maximale Grösse des Attributs 'Bemerkung'.
     * @see #getBemerkungen()
     */
    public static int getBemerkungAttributeSize() {

        return 500;
    }

    /**
     * @param bemerkung Setzt eine allgemeine Bemerkung zur Präsentation, welche
     *            man mit {@link #getBemerkungen()} wieder bekommt.
     * @see #getBemerkungen()
     */
    public void setBemerkung(String bemerkung) {

        this.bemerkung = bemerkung;
    }

    /**
     * @return Gibt die Bemerkung wieder, welche mit
     *         {@link #setBemerkung(String)} gesetzt wurde.
     * @see #setBemerkung(String)
     */
    public String getBemerkungen() {

        return bemerkung;
    }

    /**
     * @return Objekt hat die maximale Grösse des Attributs 'Bewertung'.
     * @see #getBewertung()
     */
    public static int getBewertungAttributeSize() {

        return 4;
    }

    /**
     * @param bewertung Setzt die Bewertung der Präsentation, welches durch
     *            {@link #getBewertung()} wieder bezogen werden kann.
     * @see #getBewertung()
     */
    public void setBewertung(float bewertung) {

        this.bewertung = bewertung;
    }

    /**
     * @return Gibt die Bewertung wieder, welche mit {@link #setBewertung(float)}
     *         gesetzt wurde.
     * @see #setBewertung(float)
     */
    public float getBewertung() {

        return bewertung;
    }

    /**
     * @return Objekt hat die maximale Grösse des Attributs 'Praesentationsdatei'.
     * @see #getPraesentationsdatei()
     */
    public static int getPraesentationsdateiAttributeSize() {

        return 16777215;
    }

    /**
     * @param praesentationsdatei Setzt den Byte-Arry mit der Datei, welche wie
     *            übergeben in der Datenbank gespeichert wird und mit
     *            {@link #getPraesentationsdatei()} wieder geholt werden kann.
     * @see #getPraesentationsdatei()
     */
    public void setPraesentationsdatei(byte[] praesentationsdatei) {

        this.praesentationsdatei = praesentationsdatei;
    }

    /**
     * @return Gibt die Präsentationsdatei als Byte-Array wieder, welche mit
     *         {@link #setPraesentationsdatei(byte[])} gesetzt wurde.
     * @see #setPraesentationsdatei(byte[])
     */
    public byte[] getPraesentationsdatei() {

        return praesentationsdatei;
    }

    /**
     * @return Objekt hat die maximale Grösse des Attributs 'Praesentationsdateityp'.
     * @see #getPraesentationsdateityp()
     */
    public static int getPraesentationsdateitypAttributeSize() {

        return 10;
    }

    /**
     * @param praesentationsdateityp Setzt den Typ der Präsentationsdatei
     *            (z. B. "pdf", "xml", ...), welche mit
     *            {@link #getPraesentationsdateityp()} zurückgehalt werden
     *            kann.
     * @see #getPraesentationsdateityp()
     */
    public void setPraesentationsdateityp(String praesentationsdateityp) {

        this.praesentationsdateityp = praesentationsdateityp;
    }

    /**
     * @return Gibt den Typ Präsentationsdatei wieder, welche mit
     *         {@link #setPraesentationsdateityp(String)} gesetzt wurde.
     * @see #setPraesentationsdateityp(String)
     */
    public String getPraesentationsdateityp() {

        return praesentationsdateityp;
    }

    @Override
    public void setResponse(ResultSet rs) throws DaldaDexException, Exception {

        getObjects().removeAllElements();
        try {
            boolean dataNotFound = true;
            Praesentation tempPraesentation;

            switch (flag) {
                case GET_FLAG_WITH_AUTHOR_WITHOUT_FILE:
                    while (rs.next()) {
                        vecXSOS.add(getPraesentationFromResultSet(rs));
                        dataNotFound = false;
                    }
                    break;

                case GET_SELECT_FILE_FLAG:
                    while (rs.next()) {
                        String name = rs.getString("praesentationsname");
                        String typ = rs.getString("praesentationsdateityp");
                        byte[] file = rs.getBytes("praesentationsdatei");
                        vecXSOS.add(new Praesentation(id, name, 0, 0, 0, "", "", 0f, file, typ));
                    }
                    dataNotFound = false;
                    break;

                case GET_MULTIPLE_FILES_FLAG:
                    while (rs.next()) {
                        String name = rs.getString("praesentationsname");
                        String typ = rs.getString("praesentationsdateityp");
                        byte[] file = rs.getBytes("praesentationsdatei");
                        vecXSOS.add(new Praesentation("-1", name, 0, 0, 0, "", "", 0f, file, typ));
                    }
                    dataNotFound = false;
                    break;

                default:
                    break;
            }
            // in jedem Fall, wo kein Rückgabewert in Frage kommt (id=null!)
            if (dataNotFound) {
                super.setID(null);
            }
            else {
                // dann das Objekt wieder mit Werten füllen
                if (vecXSOS.size() == 1) {
                    tempPraesentation = vecXSOS.get(0);
                    super.id = tempPraesentation.getID();
                    praesentationsname = tempPraesentation.getPraesentationsname();
                    idautor = tempPraesentation.getIdautor();
                    idfachgebiet = tempPraesentation.getIdfachgebiet();
                    semester = tempPraesentation.getSemester();
                    datum = tempPraesentation.getDatum();
                    bemerkung = tempPraesentation.getBemerkungen();
                    bewertung = tempPraesentation.getBewertung();
                    praesentationsdateityp = tempPraesentation.getPraesentationsdateityp();
                    praesentationsdateigroesse = tempPraesentation.getPraesentationsdateigroesse();
                    if (flag != GET_FLAG_WITH_AUTHOR_WITHOUT_FILE) {
                        praesentationsdatei = tempPraesentation.getPraesentationsdatei();
                    }
                    setAutor(tempPraesentation.getAutor());
                }
            }
        }
        catch (Exception exception) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
                    "Exception ist aufgetreten in der Methode Praesentation.setResponse.", exception);
        }
    }

    /**
     * Methode, um ein Praesentation-Objekt aus einem ResultSet zu ziehen.
     * 
     * @param rs Das zu verarbeitende ResultSet.
     * @return Das verarbeitete Objekt zurück.
     * @throws SQLException Kommt, falls man einen DB-Fehler hatte.
     */
    private Praesentation getPraesentationFromResultSet(ResultSet rs) throws SQLException {

        try {
            String praesentationid = rs.getString("praesentationid");
            String praesentationPraesentationsname = rs.getString("praesentationsname");
            String praesentationIdautor = rs.getString("idautor");
            String praesentationIdfachgebiet = rs.getString("idfachgebiet");
            String praesentationSemester = rs.getString("semester");
            String praesentationDatum = rs.getString("datum");
            String praesentationBemerkung = rs.getString("bemerkung");
            float praesentationBewertung = rs.getFloat("bewertung");
            long praesentationPraesentationsdateigroesse = rs.getLong(COLUMN_PRAESENTATIONSDATEIGROESSE);
            String praesentationenPraesentationsdateityp = rs.getString("praesentationsdateityp");

            // Autor-Objekt
            String authorVorname = rs.getString("vorname");
            String authorNachname = rs.getString("nachname");

            // Den Autor zum Praesentationsobjekt hinzufügen.
            Praesentation praesi = new Praesentation(praesentationid, praesentationPraesentationsname,
                    Integer.parseInt(praesentationIdautor), Integer.parseInt(praesentationIdfachgebiet),
                    Integer.parseInt(praesentationSemester), praesentationDatum, praesentationBemerkung,
                    praesentationBewertung, new byte[0], praesentationPraesentationsdateigroesse,
                    praesentationenPraesentationsdateityp);
            {
                Person author = new Person();
                author.setID(praesentationIdautor);
                author.setVorname(authorVorname);
                author.setNachname(authorNachname);
                praesi.setAutor(author);
            }
            return praesi;
        }
        catch (NullPointerException nullPointerException) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Das Objekt (ResultSet) war null",
                    nullPointerException);
            throw nullPointerException;
        }
        catch (SQLException sqlException) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "SQLException aufgetreten!", sqlException);
            throw sqlException;
        }
    }

    @Override
    public boolean equals(Object obj) {

        // when it's the same class and ID, then they are the same object
        if (obj instanceof Praesentation) {
            return getID().equals(((Praesentation) obj).getID());
        }
        else {
            return super.equals(obj);
        }
    }

    /**
     * A String representation of this object. Not all object properties are
     * represented, only the primary key and the name.
     * 
     * @return String representation in the format of:<br>
     *         <code>theID - praesentationsname</code>
     */
    @Override
    public String toString() {

        return getID() + " - " + getPraesentationsname();
    }

    /**
     * Gibt das Fachgebiet zurück.
     * 
     * @return Returns the fachgebiet.
     */
    public Fachgebiet getFachgebiet() {

        return fachgebiet;
    }

    /**
     * Setzt das Fachgebiet.
     * 
     * @param fachgebiet The fachgebiet to set.
     */
    public void setFachgebiet(Fachgebiet fachgebiet) {

        this.fachgebiet = fachgebiet;
    }

    /**
     * Gibt den Autor zurück.
     * 
     * @return Returns the autor.
     */
    public Person getAutor() {

        return autor;
    }

    /**
     * Setzt den Autor.
     * 
     * @param autor The autor to set.
     */
    public void setAutor(Person autor) {

        this.autor = autor;
    }

    /**
     * Getter-Methode.
     * 
     * @return Gibt die Präsentationsdateigrösse zurück.
     */
    public long getPraesentationsdateigroesse() {

        return praesentationsdateigroesse;
    }

    /**
     * Getter-Methode.
     * 
     * @return Das System-Icon der Präsentationsdatei.
     */
    public Icon getSystemIcon() {

        return systemIcon;
    }

    /**
     * Setter-Methode.
     * 
     * @param systemIcon Setzt das System-Icon.
     */
    public void setSystemIcon(Icon systemIcon) {

        this.systemIcon = systemIcon;
    }

}
