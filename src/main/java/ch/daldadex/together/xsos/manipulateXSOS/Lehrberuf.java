/*
 * Represents one row of the lehrberuf table and builds the SQL text that the base class collects
 * through addStatement. setFlag picks the statement: load all rows, insert, update, mark as
 * deleted, or list the rows linked to a module element through modulelementlehrberuf. setResponse
 * turns the returned rows into instances in vecXSOS and copies the values into this object when
 * exactly one row came back. getLehrberufFromResultSet builds one instance from the current row of
 * a joined result. Two fields, lehrberuftypct and multicheckunitid, exist in memory only and
 * appear in no statement.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.tableDefinition.LehrberufTableDefiniton;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Priority;

/**
 * Objekt, das ein <code>Lehrberuf</code> darstellt.<br />
 * <br />
 * Klasse: Lehrberuf<br />
 * Projekt: together<br />
 */
public class Lehrberuf extends AbstractXSOS<Lehrberuf> implements LehrberufTableDefiniton {

    private String name;
    private int durationyears;
    /**
     * Filled only by getLehrberufFromResultSet; no constructor, setResponse or statement uses it.
     */
    private int lehrberuftypct;
    private int wayup;
    /**
     * Starts as an empty string, and both constructors set it again.
     */
    private String multicheckxmlkey = "";
    /**
     * Set only through setMulticheckunitid and never written to the database by this class.
     */
    private int multicheckunitid;
    private String lastchange;
    private String comment;
    /**
     * Held as text: INSERT and UPDATE write it quoted, while the delete statement sets the column
     * to the number 1.
     */
    private String deleted;
    
    // Abfragekonstante
	public static final int GET_LEHRBERUF_LIST_FROM_MODUL = 71;

    /**
     * ID fuer den Lehrberuf Typ (WayUp).
     */
    public static final int LEHRBERUF_WAYUP = 1;

    /**
     * DASO zusammenstellen ohne Daten.<br />
     * <br />
     */
    public Lehrberuf() {

        // Uses the eight-argument constructor with ID "-1", zero for both numbers and empty
        // strings for the rest.
        this("-1", "", 0, 0, "", "", "", "");
    }

    /**
     * DASO zusammenstellen mit Daten.<br />
     * <br />
     * 
     * @param id Benoetigter Parameter.
     */
    public Lehrberuf(final String id, final String name,
            final String lastchange,
            final String comment, final String deleted) {

        // This shorter constructor sets durationyears and wayup to 0 and multicheckxmlkey to an
        // empty string; lehrberuftypct and multicheckunitid keep the int default 0.
        super(id, "lehrberuf");
        this.name = name;
        this.durationyears = 0;
        this.wayup = 0;
        this.multicheckxmlkey = "";
        this.lastchange = lastchange;
        this.comment = comment;
        this.deleted = deleted;
    }

    /**
     * Constructor fuer Lehrberufe mit zusaetzlichen Attributen.<br />
     * <br />
     * 
     * @param id Lehrberuf id
     * @param name Name des Lehrberuf
     * @param durationyears Dauer in Jahren ("LehrzeitJahre")
     * @param wayup Lehrberuf Typ (WayUp)
     * @param multicheckxmlkey XML-Key fuer Multicheck ("Abkuerzung")
     * @param lastchange Datum der letzten Aenderung
     * @param comment Kommentar
     * @param deleted Flag fuer geloescht
     */
    public Lehrberuf(final String id, final String name,
            final int durationyears, final int wayup,
            final String multicheckxmlkey, final String lastchange,
            final String comment, final String deleted) {

        super(id, "lehrberuf");
        this.name = name;
        this.durationyears = durationyears;
        this.wayup = wayup;
        this.multicheckxmlkey = multicheckxmlkey;
        this.lastchange = lastchange;
        this.comment = comment;
        this.deleted = deleted;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setFlag(final int flag) {

        // The base class records the flag first; each branch below then adds one statement.
        super.setFlag(flag);

        // 1 = alle laden, 3 = einfuegen, 4 = aendern, 5 = als geloescht markieren
        if (flag == NEW_FLAG) {
            // lehrberufid is left out of the column list; numbers are written unquoted and every
            // text column is quoted and escaped. For example, name Koch, durationyears 3 and wayup
            // 0 start the values as ('Koch', 3,0,'.
            super.addStatement(
                    "INSERT INTO lehrberuf (name, durationyears, wayup, multicheckxmlkey, lastchange, comment, deleted) VALUES ('"
                            + escape(name)
                            + "', "
                            + durationyears
                            + ","
                            + wayup
                            + ",'"
                            + escape(multicheckxmlkey)
                            + "','"
                            + escape(lastchange)
                            + "', '"
                            + escape(comment)
                            + "', '"
                            + escape(deleted)
                            + "')"
                            + ";", true);
        } else if (flag == UPDATE_FLAG) {
            // Rewrites every persisted column from the fields, including lehrberufid from the id
            // field, and finds the row by getID(); lehrberuftypct and multicheckunitid are not
            // written.
            super.addStatement("UPDATE " + tableName + " SET "
                    + "lehrberufid" + " = "
                    + id + ", "
                    + "name" + " = '"
                    + escape(name) + "', "
                    + "durationyears" + " = "
                    + durationyears + ", "
                    + "wayup" + " = "
                    + wayup + ", "
                    + "multicheckxmlkey" + " = '"
                    + escape(multicheckxmlkey) + "', "
                    + "lastchange" + " = '"
                    + escape(lastchange) + "', "
                    + "comment" + " = '" + escape(comment) + "', "
                    + "deleted" + " = '" + escape(deleted) + "' WHERE "
                    + "lehrberufid" + " = "
                    + getID() + ";", true);

        } else if (flag == DELETE_FLAG) {
        	// Marks the row as deleted with deleted = 1 instead of removing it.
        	super.addStatement(
                    "UPDATE lehrberuf SET deleted = 1 WHERE lehrberufid = "
                            + getID() + ";", true);
        } else if (flag == GET_FLAG) {
            super.addStatement("SELECT * FROM lehrberuf;", true);
        } else if (flag == GET_LEHRBERUF_LIST_FROM_MODUL) {
			// Joins the link table and keeps only rows with deleted = 0 whose idmodulelement
			// equals this object's ID, so the ID must hold a module element ID when this flag is
			// set.
			String statement = "SELECT * FROM lehrberuf "
					+ "LEFT JOIN modulelementlehrberuf ON lehrberuf.lehrberufid = modulelementlehrberuf.idlehrberuf "
					+ "WHERE lehrberuf.deleted = 0 AND modulelementlehrberuf.idmodulelement = " + getID() + ";";

            super.addStatement(statement, true);
        } else if (flag == GET_LEHRBERUF_LIST_FROM_MODUL) {
			String statement = "SELECT * FROM lehrberuf "
					+ "LEFT JOIN modulelementlehrberuf ON lehrberuf.lehrberufid = modulelementlehrberuf.idlehrberuf "
					+ "WHERE lehrberuf.deleted = 0 AND modulelementlehrberuf.idmodulelement = " + getID() + ";";

           super.addStatement(statement, true);
		}
    }

    /**
     * Doubles every backslash and then every single quote for the quoted SQL literal, so a'b\
     * becomes a''b\\; null is returned as null, and concatenation then writes the text null
     * between the quotes.
     */
    private static String escape(final String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Gibt die Name Attributgroesse zurueck.<br />
     * <br />
     * 
     * @return Lehrberuf Attributgroesse.
     */
    public static int getNameAttributeSize() {

        // Fixed value; setName does not check the name against it.
        return 100;
    }

    /**
     * Setzt den Name dieses Lehrberuf.<br />
     * <br />
     * 
     * @param name .
     */
    public void setName(final String name) {

        this.name = name;

    }

    /**
     * Erfragt den Name dieses Lehrberuf.<br />
     * <br />
     * 
     * @return String
     */
    public String getName() {

        return name;
    }

    /**
     * Gibt die Durationyears Attributgroesse zurueck.<br />
     * <br />
     * 
     * @return Lehrberuf Attributgroesse.
     */
    public static int getDurationyearsAttributeSize() {
        return 1;
    }

    /**
     * Setzt die Anzahl Jahre (DurationYears) des Lehrberuf.<br />
     * <br />
     * 
     * @param durationyears .
     */
    public void setDurationyears(final int durationyears) {
        this.durationyears = durationyears;
    }

    /**
     * Erfragt die Anzahl Jahre (DurationYears) dieses Lehrberuf.<br />
     * <br />
     * 
     * @return int
     */
    public int getDurationyears() {
        return durationyears;
    }

    /**
     * Gibt die Wayup Attributgroesse zurueck.<br />
     * <br />
     * 
     * @return Wayup Attributgroesse.
     */
    public static int getWayupAttributeSize() {

        return 1;
    }

    /**
     * Setzt den Wayup dieses Lehrberuf.<br />
     * <br />
     * 
     * @param wayup zum Speichern.
     */
    public void setWayup(final int wayup) {

        this.wayup = wayup;

    }

    /**
     * Erfragt den Wayup dieses Lehrberuf.<br />
     * <br />
     * 
     * @return int
     */
    public int getWayup() {

        return wayup;
    }

    /**
     * Setzt den XML-Key fuer Multicheck (Lehrberuf Abkuerzung)
     * 
     * @param multicheckxmlkey .
     */
    public void setMulticheckxmlkey(final String multicheckxmlkey) {
        this.multicheckxmlkey = multicheckxmlkey;
    }

    /**
     * Erfragt den XML-Key fuer Multicheck (Lehrberuf Abkuerzung)
     * 
     * @return String
     */
    public String getMulticheckxmlkey() {
        return multicheckxmlkey;
    }

    /**
     * Setzt den XML-ID fuer Multicheck (Einheiten)
     * 
     * @param multicheckunitid .
     */
    public void setMulticheckunitid(final int multicheckunitid) {
        this.multicheckunitid = multicheckunitid;
    }

    /**
     * Erfragt den XML-ID fuer Multicheck (Einheiten).
     * 
     * @return int
     */
    public int getMulticheckunitid() {
        return multicheckunitid;
    }

    /**
     * Gibt die Groesse fuer das Datum der letzten Aenderung in der Datenbank
     * 
     * @return Groesse des Datums der letzten Aenderung.
     */
    public static int getLastchangeAttributeSize() {
        return 19;
    }

    /**
     * Setzt das Datum der letzten Aenderung
     * 
     * @param lastchange Datum der letzten Aenderung.
     */
    public void setLastchange(final String lastchange) {
        this.lastchange = lastchange;
    }

    /**
     * Erfragt das Datum der letzten Aenderung
     * 
     * @return gibt die letzte Aenderung zurueck.
     */
    public String getLastchange() {
        return lastchange;
    }

    /**
     * Gibt die Groesse fuer den Kommentar in der Datenbank
     * 
     * @return Groesse des Kommentar.
     */
    public static int getCommentAttributeSize() {
        // Fixed value; setComment does not cut or check the comment against it.
        return 21845;
    }

    /**
     * Setzt den Kommentar
     * 
     * @param comment zum Setzen des Kommentars.
     */
    public void setComment(final String comment) {
        this.comment = comment;
    }

    /**
     * Erfragt den Kommentar
     * 
     * @return gibt den Kommentar zurueck.
     */
    public String getComment() {
        return comment;
    }

    /**
     * Gibt die Groesse fuer das geloescht Flag in der Datenbank
     * 
     * @return 1.
     */
    public static int getDeletedAttributeSize() {
        return 1;
    }

    /**
     * Setzt das geloescht Flag
     * 
     * @param deleted zum Setzen des Flags.
     */
    public void setDeleted(final String deleted) {
        this.deleted = deleted;
    }

    /**
     * Erfragt das geloescht Flag
     * 
     * @return gibt das Flag zurueck.
     */
    public String getDeleted() {
        return deleted;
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

        // Defaults for the per-row variables; the first row read overwrites each of them.
        Lehrberuf tempLehrberuf = null;
        String lehrberufid = null;
        String lehrberufName = null;
        int lehrberufDuration = 0;
        int lehrberufWayup = 0;
        String lehrberufXmlKey = "";
        String lehrberufLastchange = "";
        String lehrberufComment = "";
        String lehrberufDeleted = "";

        boolean dataNotFound = true;

        try {

            // Each row becomes a new Lehrberuf through the eight-argument constructor;
            // lehrberuftypct and multicheckunitid are not read here and stay 0 in the new
            // instances.
            while (rs.next()) {

                lehrberufid = rs.getString("lehrberufid");
                lehrberufName = rs.getString("name");
                // getInt returns 0 for an SQL NULL, so missing durations and wayup values arrive
                // as 0.
                lehrberufDuration = rs.getInt("durationyears");
                lehrberufWayup = rs.getInt("wayup");
                lehrberufXmlKey = rs.getString("multicheckxmlkey");
                lehrberufLastchange = rs.getString("lastchange");
                lehrberufComment = rs.getString("comment");
                lehrberufDeleted = rs.getString("deleted");

                vecXSOS.add(new Lehrberuf(lehrberufid, lehrberufName,
                        lehrberufDuration,
                        lehrberufWayup,
                        lehrberufXmlKey,
                        lehrberufLastchange,
                        lehrberufComment,
                        lehrberufDeleted));

                dataNotFound = false;
            }

            // With no rows the ID is set to null.
            if (dataNotFound) {
                super.setID(null);
            }

            // With exactly one row every persisted field is copied into this object and vecXSOS
            // becomes null; with more rows the fields stay unchanged and the data is only in the
            // list.
            if (vecXSOS.size() == 1) {
                tempLehrberuf = vecXSOS.get(0);
                id = tempLehrberuf.getID();
                name = tempLehrberuf.getName();
                durationyears = tempLehrberuf.getDurationyears();
                wayup = tempLehrberuf.getWayup();
                multicheckxmlkey = tempLehrberuf.getMulticheckxmlkey();
                lastchange = tempLehrberuf.getLastchange();
                comment = tempLehrberuf.getComment();
                deleted = tempLehrberuf.getDeleted();
                vecXSOS = null;
            }

        } catch (final Exception exc) {
            // This setResponse logs through DaldaDexLogger instead of standard output; the
            // exception is still not rethrown.
            DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
                    "Exception ist aufgetreten in der Methode " +
                            "Lehrberuf.setResponse()", exc);
        }

    }

    /**
     * Erzeugt ein Lehrberuf-Objekt von einem <code>ResultSet</code>.<br />
     * <br />
     * <code>
     * <br />
     * ResultSet rs;<br />
     * lehrberuf = getLehrberufFromResultSet(rs);
     * <br />
     * </code> <br />
     * 
     * @param rs <code>ResultSet</code> das ausgelesen wird.
     * @return Ein Objekt vom Typ Lehrberuf.
     * @throws java.sql.SQLException
     */
    public static Lehrberuf getLehrberufFromResultSet(final ResultSet rs)
            throws SQLException {
        try {
            // Starts from the empty instance, so lastchange, comment and deleted keep their
            // empty-string defaults and only the columns read below are set.
            final Lehrberuf lehrberuf = new Lehrberuf();

            // Reads the row the caller already positioned, since next() is not called; the labels
            // are qualified with lehrberuf, except lehrberuftypct, which uses the bare column
            // name.
            lehrberuf.setID(rs.getString("lehrberuf.lehrberufid"));
            lehrberuf.setName(rs.getString("lehrberuf.name"));
            lehrberuf.setDurationyears(rs.getInt("lehrberuf.durationyears"));
            lehrberuf.setLehrberuftypct(rs.getInt("lehrberuftypct"));
            lehrberuf.setWayup(rs.getInt("lehrberuf.wayup"));
            lehrberuf.setMulticheckxmlkey(rs.getString("lehrberuf.multicheckxmlkey"));

            return lehrberuf;
        } catch (final NullPointerException e) {
            // Both catch blocks log and then rethrow, so a failure still reaches the caller.
            DaldaDexLogger.getInstance().log(Priority.ERROR, Lehrberuf.class,
                    "Objekt war null!", e);

            throw e;
        } catch (final SQLException e) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, Lehrberuf.class,
                    "SQLException aufgetreten!", e);

            throw e;
        }
    }

    /**
     * Dieses Lehrberuf mit einem anderen Lehrberuf vergleichen.<br />
     * <br />
     * 
     * @param obj .
     * @return <tt>true</tt>, wenn <tt>obj</tt> ein <tt>Lehrberuf</tt>
     *         mit gleicher <tt>id</tt> ist.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj instanceof Lehrberuf) {
            // Equal when the IDs match; name and all other fields are ignored.
            return this.getID().equals(((Lehrberuf) obj).getID());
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
        // Joins ID and name with " - ", for example 5 - Koch.
        return new String(getID() + " - " + getName());
    }

	/**
	 * @return the lehrberuftypct
	 */
	public int getLehrberuftypct() {
		return lehrberuftypct;
	}

	/**
	 * @param lehrberuftypct the lehrberuftypct to set
	 */
	public void setLehrberuftypct(int lehrberuftypct) {
		// The only way this value is set from data is getLehrberufFromResultSet; setFlag never
		// writes it back.
		this.lehrberuftypct = lehrberuftypct;
	}

}
