/*
 * Maps answer rows to and from SQL; each answer belongs to a question through idfrage and carries
 * a correctness value. setFlag builds one statement from the current fields and queues it with
 * addStatement, so the fields must be set first. setResponse turns the returned rows into Antwort
 * objects. When exactly one row comes back, it copies that row into this object instead. Unlike
 * the other row readers here, it rethrows any error after printing it.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;

public class Antwort extends AbstractXSOS<Antwort> {

    /**
     * Stored in istkorrektct; only the value 1 counts as correct in isKorrekt.
     */
    public static final int CORRECT = 1;
    public static final int INCORRECT = 0;

    private String idfrage, antworttext;
    private int istkorrektct = 0;

    /**
     * Default ID "-1", empty strings and correctness 0 (INCORRECT).
     */
    public Antwort() {

        this("-1", "", "", 0);

    }

    public Antwort(String antwortid, String idfrage, String antworttext, int istkorrektct) {

        super(antwortid, "antwort", "ANTWORTID");

        this.idfrage = idfrage;
        this.antworttext = antworttext;
        this.istkorrektct = istkorrektct;

    }
    
    /**
     * GET_FLAG adds no statement when idfrage is null or blank after trimming, for example "  ".
     */
    public void setFlag(int flag) {

        super.setFlag(flag);

        // ReadAll
        if (flag == GET_FLAG
                && (getIdfrage() != null && getIdfrage().trim().length() > 0) ) {
            
        	// idfrage is pasted in without quotes, so it is compared as a number; answers come
        	// back sorted by ANTWORTID.
        	String sql ="SELECT * FROM UEX5336.ANTWORT WHERE Idfrage = " + getIdfrage() + " ORDER BY ANTWORTID" + ";";
            super.addStatement(sql, true);

        } else if (flag == NEW_FLAG) {

            // Only antworttext is escaped and quoted; idfrage and istkorrektct go in as bare
            // values.
            String sql ="INSERT INTO UEX5336.ANTWORT (Idfrage, Antworttext, Istkorrektct)" +" VALUES (" +
            			idfrage         + ", " +
            			"'"+ escapeSql(antworttext) + "'" + ", " +
            			istkorrektct    +
            			")" + ";";
            super.addStatement(sql, true);

        } else if (flag == UPDATE_FLAG) {

            // The SET writes the id field, while the WHERE finds the row by getID().
            String sql ="UPDATE UEX5336.ANTWORT SET ANTWORTID = " + id 
            + ", Idfrage = " + idfrage + ", Antworttext = '" + 
            escapeSql(antworttext) + "', Istkorrektct = " + istkorrektct + " WHERE antwortID = " + getID() + ";";
            super.addStatement(sql, true);

        } else if (flag == DELETE_FLAG) {

            String sql ="DELETE FROM UEX5336.ANTWORT WHERE ANTWORTID = " + getID() + ";";
            super.addStatement(sql, true);
        }

    }

    /**
     * Only doubles single quotes, so it's becomes it''s; backslashes are left as they are, unlike
     * the escaping used for accounts.
     */
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public static int getIdfrageAttributeSize() {
        return 20;
    }

    public void setIdfrage(String idfrage) {
        this.idfrage = idfrage;
    }

    public String getIdfrage() {
        return idfrage;
    }

    public static int getAntworttextAttributeSize() {
        return 1000;
    }

    public void setAntworttext(String antworttext) {
        this.antworttext = antworttext;
    }

    public String getAntworttext() {
        return antworttext;
    }

    public static int getIstkorrektctAttributeSize() {
        return 6;
    }

    public void setKorrekt(int istkorrektct) {
        this.istkorrektct = istkorrektct;
    }

    /**
     * Maps true to CORRECT (1) and false to INCORRECT (0).
     */
    public void setKorrekt(boolean istkorrektct) {
    	if(istkorrektct == true)
    		this.istkorrektct = CORRECT;
    	else
    		this.istkorrektct = INCORRECT;
    }

    public int getKorrekt() {
        return istkorrektct;
    }

    /**
     * Any value other than 1 gives false, so 2 or -1 count as not correct.
     */
    public boolean isKorrekt() {
        if(istkorrektct == CORRECT)
            return true;
        else
            return false;
    }

    public void setResponse(ResultSet rs) throws DaldaDexException, Exception {

        getObjects().removeAllElements(); 

        try {

            while (rs.next()) {

                String antwortid = rs.getString("antwortid");
                String antwortIdfrage = rs.getString("Idfrage");
                String antwortAntworttext = rs.getString("Antworttext");
                // The column is read as text and parsed; a null or non-numeric value throws a
                // NumberFormatException, which reaches the catch below.
                int antwortIstkorrektct = Integer.parseInt(rs.getString("Istkorrektct"));

                vecXSOS.add(new Antwort(antwortid, antwortIdfrage, antwortAntworttext, antwortIstkorrektct));

            }

            // With exactly one row, its values are copied into this object and vecXSOS is set to
            // null; with no rows the list stays empty and the ID is left unchanged.
            if (vecXSOS.size() == 1) {

                Antwort tempAntwort = vecXSOS.get(0);

                id               = tempAntwort.getID();
                idfrage          = tempAntwort.getIdfrage();
                antworttext      = tempAntwort.getAntworttext();
                istkorrektct     = tempAntwort.getKorrekt();
                vecXSOS = null;

            }

        } catch (Exception exc) {
			System.out.println("Fehler Antwort.setResponse(): " + getClass().getName() + ": " + exc.toString());
			// The exception is rethrown after printing, so callers see read failures.
			throw exc;
        }

    }
    
    /*
     * Checks if an answer with the same id exists
     */
    public boolean equals(Object obj) {
        // Two answers are equal when their ID strings match.
        if (obj instanceof Antwort) {
            return getID().equals(((Antwort)obj).getID());
        } else {
            return super.equals(obj);
        }
    }
    
    public String toString() {
        return getID() + " - " + getIdfrage();
    }
}
