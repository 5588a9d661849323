/*
 * Maps work-journal comment rows to and from SQL. setFlag builds UPDATE, DELETE or a named-comment
 * SELECT from the current fields and queues it with addStatement. Inserts take a separate path:
 * executePrepareStatements runs a parameterised INSERT on a connection from the caller, and it
 * accepts only PREPARE_NEW_FLAG. The SELECT joins account and person, so each result also carries
 * the commenter's first and last name. setResponse turns the rows into objects, and when exactly
 * one row comes back it copies that row into this object.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.tableDefinition.ArbeitsjournalKommentarTableDefinition;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Priority;

/**
 * Repräsentiert einen Kommentar zu einem Arbeitsjournal
 */
public class ArbeitsjournalKommentar extends AbstractXSOS<ArbeitsjournalKommentar> implements ArbeitsjournalKommentarTableDefinition {

    /**
     * idaccounts is read from and written to the column idaccount.
     */
    private int idArbeitsjournal, idaccounts;
    /**
     * vorname and nachname come only from the person join; UPDATE and INSERT never write them.
     */
    private String kommentar, kommentardatum, kommentarzeit, vorname, nachname;
    /**
     * Flag that loads all comments for the journal in idArbeitsjournal.
     */
    public static final int GET_COMMENT_FROM_WEEKLY = 40;

    public ArbeitsjournalKommentar() {

        // Default ID "-1", zero journal and account IDs, and empty strings.
        this("-1", 0, 0, "", "", "", "", "");

    }

    /**
     * Construktor
     * @param id
     * @param idArbeitsjournal
     * @param idaccounts
     * @param kommentar
     * @param kommentardatum
     * @param kommentarzeit
     * @param vorname
     * @param nachname
     */
    public ArbeitsjournalKommentar(String id, int idArbeitsjournal, int idaccounts, String kommentar, String kommentardatum, String kommentarzeit, String vorname, String nachname) {

        super(id, "arbeitsjournalkommentar");

        this.idArbeitsjournal = idArbeitsjournal;
        this.idaccounts = idaccounts;
        this.kommentar = kommentar;
        this.kommentardatum = kommentardatum;
        this.kommentarzeit = kommentarzeit;
        this.vorname = vorname;
        this.nachname = nachname;

    }

    public void setFlag(int flag) {

        super.setFlag(flag);

        // UPDATE
        if (flag == UPDATE_FLAG) {
        	// The UPDATE takes its table from the inherited tableName, while DELETE and SELECT
        	// name the table literally. The SET writes the id field, and the WHERE finds the row
        	// by getID().
        	StringBuffer sqlStatement = new StringBuffer();
        	sqlStatement.append("UPDATE ");
        	sqlStatement.append(tableName);
        	sqlStatement.append(" SET arbeitsjournalkommentarid = ");
        	sqlStatement.append(id);
        	sqlStatement.append(", ");
        	sqlStatement.append("idarbeitsjournal = ");
        	sqlStatement.append(idArbeitsjournal);
        	sqlStatement.append(", ");
        	sqlStatement.append("idaccount = ");
        	sqlStatement.append(idaccounts);
        	sqlStatement.append(", ");
        	sqlStatement.append("kommentar = '");
        	// String.valueOf turns a null comment into the text null before quotes are doubled;
        	// for example, it's is written as 'it''s'.
        	sqlStatement.append(String.valueOf(kommentar).replace("'", "''"));
        	sqlStatement.append("', kommentardatum = '");
        	// Date and time are pasted between quotes without any escaping.
        	sqlStatement.append(kommentardatum);
        	sqlStatement.append("', kommentarzeit = '");
        	sqlStatement.append(kommentarzeit);
        	sqlStatement.append("' WHERE arbeitsjournalkommentarid = ");
        	sqlStatement.append(getID());
        	sqlStatement.append(";");

            super.addStatement(sqlStatement.toString(), true);

        // DELETE
        } else if (flag == DELETE_FLAG) {

        	// Removes the row itself; the GET query separately hides rows marked deleted = 1.
        	StringBuffer sqlStatement = new StringBuffer();
        	sqlStatement.append("DELETE FROM ");
        	sqlStatement.append("");
        	sqlStatement.append("arbeitsjournalkommentar");
        	sqlStatement.append(" WHERE arbeitsjournalkommentarid = ");
        	sqlStatement.append(getID());
        	sqlStatement.append(";");

            super.addStatement(sqlStatement.toString(), true);

        // GET
        } else if (flag == GET_COMMENT_FROM_WEEKLY) {

        	// The INNER JOINs drop comments whose account or person row is missing. Only comments
        	// of the journal in getIdArbeitsjournal() that are not marked deleted are returned.
        	StringBuffer sqlStatement = new StringBuffer();
        	sqlStatement.append("SELECT arbeitsjournalkommentarid, ");
        	sqlStatement.append("idarbeitsjournal, ");
        	sqlStatement.append("idaccount, ");
        	sqlStatement.append("kommentar, ");
        	sqlStatement.append("kommentardatum, ");
        	sqlStatement.append("kommentarzeit, ");
        	sqlStatement.append("vorname, ");
        	sqlStatement.append("nachname FROM ");
        	sqlStatement.append("");
        	sqlStatement.append("arbeitsjournalkommentar");
        	sqlStatement.append(" INNER JOIN ");
        	sqlStatement.append("");
        	sqlStatement.append("account ON idaccount = accountid INNER JOIN ");
        	sqlStatement.append("");
        	sqlStatement.append("person ON IDPERSON = personid");
        	sqlStatement.append(" WHERE idarbeitsjournal = ");
        	sqlStatement.append(getIdArbeitsjournal());
        	sqlStatement.append(" AND arbeitsjournalkommentar.deleted != 1 ");
        	sqlStatement.append(";");

            super.addStatement(sqlStatement.toString(), true);

        }

    }
    /**
     * Inserts a new record into the db and returns the table name.
     *
     * @param connection
     * @throws java.sql.SQLException
     */
    public String executePrepareStatements(ConnectedToDatabase connection) throws SQLException, Exception {
        // Any flag other than PREPARE_NEW_FLAG throws before a statement is prepared.
        Connection databaseConnection = connection.getConnection();

        String sqlStatement = null;
        if(getFlag() == PREPARE_NEW_FLAG) {
            sqlStatement = "INSERT INTO arbeitsjournalkommentar" +
                    " (idarbeitsjournal, " +
                    "idaccount, " +
                    "kommentar, " +
                    "kommentardatum, " +
                    "kommentarzeit) VALUES " +
                    "(?, ?, ?, ?, ?);";
        } else {
            throw new Exception("Es wurde ein ungültiges Flag zum ausführen der executePrepareStatements()-Methode gesetzt.");
        }

        if(!sqlStatement.isEmpty()) {
            PreparedStatement preparedStatement;
            preparedStatement = databaseConnection.prepareStatement(sqlStatement);
            // Values are bound in the order of the column list, so the comment text needs no
            // manual quote escaping, unlike in UPDATE.
            preparedStatement.setInt(1, idArbeitsjournal);
            preparedStatement.setInt(2, idaccounts);
            preparedStatement.setString(3, kommentar);
            preparedStatement.setString(4, kommentardatum);
            preparedStatement.setString(5, kommentarzeit);

            try {
                // A failed insert is logged together with its SQL text and then rethrown to the
                // caller.
                preparedStatement.executeUpdate();
            } catch(Exception exc) {
                DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "executePrepareStatements ArbeitsjournalKommentar " + sqlStatement, exc);
                throw exc;
            }
        }

        // Returns the inherited table name, not a generated key.
        return tableName;
    }

    /**
     * These static getters return fixed maximum sizes per attribute; nothing in this class checks
     * values against them.
     */
    public static int getIdweeklyAttributeSize() {

        return 20;

    }

    public void setIdArbeitsjournal(int idArbeitsjournal) {

        this.idArbeitsjournal = idArbeitsjournal;

    }

    public int getIdArbeitsjournal() {

        return idArbeitsjournal;

    }

    public static int getIdaccountsAttributeSize() {

        return 20;

    }

    public void setIdaccounts(int idaccounts) {

        this.idaccounts = idaccounts;

    }

    public int getIdaccounts() {

        return idaccounts;

    }

    public static int getKommentarAttributeSize() {

        return 2000;

    }

    public void setKommentar(String kommentar) {

        this.kommentar = kommentar;

    }

    public String getKommentar() {

        return kommentar;

    }

    public static int getKommentardatumAttributeSize() {

        return 10;

    }

    public void setKommentardatum(String kommentardatum) {

        this.kommentardatum = kommentardatum;

    }

    public String getKommentardatum() {

        return kommentardatum;

    }

    public static int getKommentarzeitAttributeSize() {

        return 8;

    }

    public void setKommentarzeit(String kommentarzeit) {

        this.kommentarzeit = kommentarzeit;

    }

    public String getKommentarzeit() {

        return kommentarzeit;

    }
    public String getVorname()
    {
        return vorname;
    }
    public void setVorname(String vorname)
    {
        this.vorname = vorname;
    }
    public String getNachname()
    {
        return nachname;
    }
    public void setNachname(String nachname)
    {
        this.nachname = nachname;
    }

    /**
     * Clears the inherited object list and rebuilds it from rs. Each row needs the six comment
     * columns plus vorname and nachname, as selected by GET_COMMENT_FROM_WEEKLY.
     */
    public void setResponse(ResultSet rs) throws DaldaDexException, Exception {

        getObjects().removeAllElements(); 
        boolean dataNotFound = true;
        try {

            while (rs.next()) {

                String kommentarid = rs.getString("arbeitsjournalkommentarid");
                String kommentarIdweekly = rs.getString("idarbeitsjournal");
                String kommentarIdaccounts = rs.getString("idaccount");
                String kommentarKommentar = rs.getString("kommentar");
                // The date is read as a SQL Date and turned back into a string by Utils, so
                // kommentardatum is always held as text.
                Date date = rs.getDate("kommentardatum");
                String kommentarKommentardatum = Utils.getSQLStringFromDate(date);
                String kommentarKommentarzeit = rs.getString("kommentarzeit");
                
                String kommentarVorname = rs.getString("vorname");
                String kommentarNachname = rs.getString("nachname");

                // idarbeitsjournal and idaccount must parse as ints; a failure ends the loop in
                // the catch below, and rows added before it are kept.
                vecXSOS.add(new ArbeitsjournalKommentar(kommentarid, Integer.parseInt(kommentarIdweekly), Integer.parseInt(kommentarIdaccounts),
                        kommentarKommentar, kommentarKommentardatum, kommentarKommentarzeit, kommentarVorname, kommentarNachname));
                dataNotFound = false;

            }
            // No rows clears the ID of this object to null.
            if(dataNotFound)
            	super.setID(null);
            // With exactly one row, its values are copied into this object and vecXSOS is set to
            // null; with two or more rows the list is kept as is.
            if (vecXSOS.size() == 1) {

                ArbeitsjournalKommentar tempWeekly_kommentar = vecXSOS.get(0);

                id = tempWeekly_kommentar.getID();
                idArbeitsjournal = tempWeekly_kommentar.getIdArbeitsjournal();
                idaccounts = tempWeekly_kommentar.getIdaccounts();
                kommentar = tempWeekly_kommentar.getKommentar();
                kommentardatum = tempWeekly_kommentar.getKommentardatum();
                kommentarzeit = tempWeekly_kommentar.getKommentarzeit();
                vorname = tempWeekly_kommentar.getVorname();
                nachname = tempWeekly_kommentar.getNachname();
                vecXSOS = null;

            }

        } catch (Exception exc) {
            // Errors are printed and not rethrown, so the caller gets no exception.
            System.out.println("Fehler ArbeitsjournalKommentar.setResponse(): " + getClass().getName() + ": " + exc.toString());
        }

    }
    
    /*
     * Checks if a comment with the same id exists
     */
    public boolean equals(Object obj) {
        // Two comments are equal when their ID strings match.
        if (obj instanceof ArbeitsjournalKommentar) {
            return getID().equals(((ArbeitsjournalKommentar)obj).getID());
        } else {
            return super.equals(obj);
        }
    }

    public String toString() {
        return getID() + " - " + getKommentar();
    }
   

}
