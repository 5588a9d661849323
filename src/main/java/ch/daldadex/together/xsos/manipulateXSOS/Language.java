/*
 * Represents one row of the language table, holding only the ID and languagename. setFlag queues
 * an INSERT, an UPDATE or a soft delete through addStatement. setResponse turns a query result
 * into Language instances in vecXSOS and copies the values into this object when exactly one row
 * was returned. There is no GET_FLAG branch here, so a load adds no statement from this class.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.tableDefinition.LanguageTableDefinition;

import java.sql.ResultSet;

/**
 * Objekt, das ein <code>Language</code> darstellt.<br />
 * <br />
 * Klasse: Language<br />
 * Projekt: together<br />
 */
public class Language extends AbstractXSOS<Language> implements LanguageTableDefinition {

    private String languagename;

    /**
     * DASO zusammenstellen ohne Daten.<br />
     * <br />
     */
    public Language() {

        // Delegates with ID "-1" and an empty name.
        this("-1", "");
    }

    /**
     * DASO zusammenstellen mit Daten.<br />
     * <br />
     * 
     * @param id Benoetigter Parameter.
     */
    public Language(final String id, final String languagename) {

        super(id, "language");
        this.languagename = languagename;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setFlag(final int flag) {

        // The base class records the flag before the matching statement is added; GET_FLAG and
        // unknown flags add nothing here.
        super.setFlag(flag);

        // 3 = einfuegen, 4 = aendern, 5 = als geloescht markieren
        if (flag == NEW_FLAG) {
            // Only the name is inserted and languageid is left out of the column list; for
            // example, languagename Deutsch gives VALUES ('Deutsch');.
            super.addStatement("INSERT INTO " + tableName + " (" + "Languagename"
                    + ") VALUES ('" + escape(languagename) + "')" + ";", true);
        } else if (flag == UPDATE_FLAG) {
            // The name is the only column changed; the row is found by getID().
            super.addStatement("UPDATE language SET languagename = '" + escape(languagename)
                    + "' WHERE " + "languageid" + " = " + getID() + ";", true);
        } else if (flag == DELETE_FLAG) {
            // Delete keeps the row and sets its deleted column to 1.
            super.addStatement(
                    "UPDATE language SET deleted = 1 WHERE languageid = "
                            + getID() + ";", true);
        }
    }

    /**
     * Doubles backslashes and single quotes for the quoted SQL literal, so it's becomes it''s; a
     * null value is returned as null.
     */
    private static String escape(final String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Gibt die Languagename Attributgroesse zurueck.<br />
     * <br />
     * 
     * @return Language Attributgroesse.
     */
    public static int getLanguagenameAttributeSize() {

        // Fixed value, not checked anywhere in this class.
        return 30;
    }

    /**
     * Setzt den Languagename dieses Language.<br />
     * <br />
     * 
     * @param languagename .
     */
    public void setLanguagename(final String languagename) {

        this.languagename = languagename;

    }

    /**
     * Erfragt den Languagename dieses Language.<br />
     * <br />
     * 
     * @return String
     */
    public String getLanguagename() {

        return languagename;
    }

    /**
     * Die Antwort auf eine Anfrage setzen.<br />
     * <br />
     * 
     * @param rs ResultSet mit den Anfrage Resulaten.
     */
    @Override
    public void setResponse(final ResultSet rs) throws DaldaDexException, Exception {

        // alte Daten loeschen
        getObjects().removeAllElements();

        Language tempLanguage = null;
        String languageid = null;
        String languagename = null;

        boolean dataNotFound = true;

        try {

            // Every row becomes a new Language in vecXSOS; a failure at any row ends the loop and
            // is caught below.
            while (rs.next()) {

                languageid = rs.getString("languageid");
                languagename = rs.getString("languagename");

                vecXSOS.add(new Language(languageid, languagename));

                dataNotFound = false;
            }

            // With no rows the ID becomes null.
            if (dataNotFound) {
                super.setID(null);
            }

            // With exactly one row its ID and name move into this object and vecXSOS is set to
            // null; several rows leave the fields as they were.
            if (vecXSOS.size() == 1) {

                tempLanguage = vecXSOS.get(0);
                id = tempLanguage.getID();
                this.languagename = tempLanguage.getLanguagename();
                vecXSOS = null;
            }

        } catch (final Exception exc) {

            // Errors are printed to standard output and swallowed, and the method then returns
            // normally.
            System
                    .out.println("Fehler Language.setResponse(): "
                            + this.getClass().getName() + ": "
                            + exc.toString());

        }

    }

    /**
     * Dieses Language mit einem anderen Language vergleichen.<br />
     * <br />
     * 
     * @param obj ein <tt>Language</tt>.
     * @return <tt>true</tt>, wenn <tt>obj</tt> ein <tt>Language</tt>
     *         mit gleicher <tt>id</tt> ist.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj instanceof Language) {
            // Equality depends only on the ID, not on the name.
            return this.getID().equals(((Language) obj).getID());
        } else {
            return super.equals(obj);
        }
    }

    /**
     * Gibt diese Klasse als <tt>String</tt> zurueck.<br />
     * <br />
     * 
     * {@inheritDoc}
     */
    @Override
    public String toString() {

        // Joins ID and name with " - ", for example 3 - Deutsch.
        return new String(getID() + " - " + getLanguagename());
    }

}
