/*
 * Represents one row of the kompetenzdetail table and turns its fields into SQL text for the base
 * class. A caller sets a flag through setFlag, which queues a SELECT, INSERT, UPDATE or DELETE
 * statement through addStatement. The rows that come back are passed to setResponse, which fills
 * vecXSOS with new instances and copies the values into this object when exactly one row arrived.
 * The two static factories each build a single instance from the current row of a ResultSet. In a
 * Swing tree and as a DaldaDexTreeChild the object is always a leaf, with no children and no
 * parent.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.DaldaDexTreeChild;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.tableDefinition.KompetenzdetailTableDefinition;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.tree.TreeNode;

import org.apache.log4j.Priority;

/**
 * Objekt, das ein <code>Kompetenzdetail</code> darstellt.<br />
 * <br />
 * Klasse: Kompetenzdetail<br />
 * Projekt: together<br />
 */
public class Kompetenzdetail extends AbstractXSOS<Kompetenzdetail> implements DaldaDexTreeChild,
        KompetenzdetailTableDefinition, TreeNode {

    /**
     * Text column value; it is quoted and escaped whenever it goes into SQL.
     */
    private String kompetenzdetailname;
    /**
     * Foreign key value, written unquoted into the INSERT and UPDATE statements.
     */
    private int idunterkompetenz;

    /**
     * Linked Unterkompetenz object, filled only by setUnterkompetenz; the constructors,
     * setResponse and the factories leave it null, and setFlag never writes it.
     */
    private Unterkompetenz unterkompetenz;

    /**
     * DASO zusammenstellen ohne Daten.<br />
     * <br />
     */
    public Kompetenzdetail() {

        // Delegates with ID "-1", an empty name and idunterkompetenz 0.
        this("-1", "", 0);
    }

    /**
     * DASO zusammenstellen mit Daten.<br />
     * <br />
     * 
     * @param id Benoetigter Parameter.
     */
    public Kompetenzdetail(final String id, final String kompetenzdetailname,
            final int idunterkompetenz) {

        super(id, "kompetenzdetail");
        this.kompetenzdetailname = kompetenzdetailname;
        this.idunterkompetenz = idunterkompetenz;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setFlag(final int flag) {

        // The base class records the flag first; the branches below only add the matching
        // statement, and a flag not listed adds none.
        super.setFlag(flag);

        // 1 = alle laden, 3 = einfuegen, 4 = aendern, 5 = loeschen
        if (flag == GET_FLAG) {
            super.addStatement("SELECT * FROM " + tableName + ";", true);
        } else if (flag == NEW_FLAG) {
            // kompetenzdetailid is left out of the column list. Example: name O'Brien and
            // idunterkompetenz 4 give VALUES ('O''Brien', 4); after the two column names.
            super.addStatement(
                    "INSERT INTO "
                            + tableName
                            + " ("
                            + "kompetenzdetailname"
                            + ", "
                            + "idunterkompetenz"
                            + ") VALUES ('"
                            + escape(kompetenzdetailname)
                            + "', "
                            + idunterkompetenz + ")" + ";", true);
        } else if (flag == UPDATE_FLAG) {

            // The SET clause writes the id field into kompetenzdetailid while the WHERE clause
            // matches on getID(); both numeric values are placed unquoted.
            super.addStatement(
                    "UPDATE "
                            + tableName
                            + " SET "
                            + "kompetenzdetailid"
                            + " = " + id
                            + ", "
                            + "kompetenzdetailname"
                            + " = '" + escape(kompetenzdetailname)
                            + "', "
                            + "idunterkompetenz"
                            + " = " + idunterkompetenz
                            + " WHERE "
                            + "kompetenzdetailid"
                            + " = " + getID() + ";", true);

        } else if (flag == DELETE_FLAG) {

            // Removes the row itself, unlike Language and Lehrberuf, which only set a deleted
            // marker.
            super.addStatement("DELETE FROM " + tableName + " WHERE "
                    + "kompetenzdetailid" + " = " + getID() + ";", true);
        }
    }

    /**
     * Doubles every backslash and then every single quote so the value fits inside a single-quoted
     * SQL literal; for example a'b\ becomes a''b\\. A null value is returned as null, and string
     * concatenation then writes the text null between the quotes.
     */
    private static String escape(final String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Gibt die Kompetenzdetailname Attributgroesse zurueck.<br />
     * <br />
     * 
     * @return Kompetenzdetail Attributgroesse.
     */
    public static int getKompetenzdetailnameAttributeSize() {

        // Fixed value; nothing in this class compares kompetenzdetailname against it.
        return 150;
    }

    /**
     * Setzt den Kompetenzdetailname dieses Kompetenzdetail.<br />
     * <br />
     * 
     * @param kompetenzdetailname .
     */
    public void setKompetenzdetailname(final String kompetenzdetailname) {

        // Changes only the field; the database sees the new value only after setFlag is called
        // with NEW_FLAG or UPDATE_FLAG, because the statement text is built there.
        this.kompetenzdetailname = kompetenzdetailname;

    }

    /**
     * Erfragt den Kompetenzdetailname dieses Kompetenzdetail.<br />
     * <br />
     * 
     * @return String
     */
    public String getKompetenzdetailname() {

        return kompetenzdetailname;
    }

    /**
     * Gibt die Idunterkompetenz Attributgroesse zurueck.<br />
     * <br />
     * 
     * @return Kompetenzdetail Attributgroesse.
     */
    public static int getIdunterkompetenzAttributeSize() {

        // Fixed value, not checked anywhere in this class.
        return 11;
    }

    /**
     * Setzt die Idunterkompetenz dieses Kompetenzdetail.<br />
     * <br />
     * 
     * @param idunterkompetenz .
     */
    public void setIdunterkompetenz(final int idunterkompetenz) {

        this.idunterkompetenz = idunterkompetenz;

    }

    /**
     * Erfragt die Idunterkompetenz dieses Kompetenzdetail.<br />
     * <br />
     * 
     * @return Ein int der die Idunterkompetenz dieses Kompetenzdetail darstellt.
     */
    public int getIdunterkompetenz() {

        return idunterkompetenz;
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

        // Scratch variables reused for every row; the ID column is read as text to match the
        // String IDs of this class.
        Kompetenzdetail tempKompetenzdetail = null;
        String kompetenzdetailid = null;
        String kompetenzdetailKompetenzdetailname = null;

        String kompetenzdetailIdunterkompetenz = null;

        // Stays true only if the loop below sees no row at all.
        boolean dataNotFound = true;

        try {

            // Each row becomes a new Kompetenzdetail added to vecXSOS; this object itself is not
            // changed inside the loop.
            while (rs.next()) {

                kompetenzdetailid = rs.getString("kompetenzdetailid");
                kompetenzdetailKompetenzdetailname = rs
                        .getString("kompetenzdetailname");
                kompetenzdetailIdunterkompetenz = rs.getString("idunterkompetenz");

                // idunterkompetenz is read as text and parsed here; a null or non-numeric value
                // throws NumberFormatException, which the catch below reports, leaving the rows
                // added so far in vecXSOS.
                vecXSOS.add(new Kompetenzdetail(kompetenzdetailid,
                        kompetenzdetailKompetenzdetailname,
                        Integer.parseInt(kompetenzdetailIdunterkompetenz)));

                dataNotFound = false;
            }

            if (dataNotFound) {
                // With zero rows the ID becomes null.
                super.setID(null);
            }

            // With exactly one row its values are copied into this object and vecXSOS is set to
            // null, so the data then lives in the fields instead of the list; with two or more
            // rows the fields keep their previous values.
            if (vecXSOS.size() == 1) {

                tempKompetenzdetail = vecXSOS.get(0);
                id = tempKompetenzdetail.getID();
                this.kompetenzdetailname = tempKompetenzdetail
                        .getKompetenzdetailname();
                this.idunterkompetenz = tempKompetenzdetail.getIdunterkompetenz();
                vecXSOS = null;
            }

        } catch (final Exception exc) {

            // Any failure, including one from rs.next(), is printed to standard output and not
            // rethrown, so the caller returns normally.
            System.out.println("Fehler Kompetenzdetail.setResponse(): "
                    + this.getClass().getName() + ": " + exc.toString());

        }

    }

    /**
     * Reads the row the cursor already points at and never calls next(), so the caller must
     * position rs first; getInt yields 0 for an SQL NULL idunterkompetenz.
     */
    public static Kompetenzdetail getKompetenzdetailFromResultSet(final ResultSet rs)
            throws SQLException {

        try {
            final String apprenticeid = rs.getString("kompetenzdetailid");
            final String kompetenzdetailname = rs.getString("kompetenzdetailname");
            final int idunterkompetenz = rs.getInt("idunterkompetenz");

            final Kompetenzdetail kompetenzdetail =
                                                            new Kompetenzdetail(apprenticeid,
                                                                    kompetenzdetailname,
                                                                    idunterkompetenz);

            return kompetenzdetail;
        } catch (final NullPointerException e) {
            // Both catch blocks log and then rethrow the same exception, so the caller still sees
            // the failure.
            DaldaDexLogger.getInstance().log(Priority.ERROR, Kompetenzdetail.class,
                    "Objekt war null!", e);
            throw e;
        } catch (final SQLException e) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, Kompetenzdetail.class,
                    "SQLException aufgetreten!", e);
            throw e;
        }
    }
    
    
    
    /**
     * Same as getKompetenzdetailFromResultSet, except that idunterkompetenz is read through the
     * table-qualified label kompetenzdetail.idunterkompetenz.
     */
    public static Kompetenzdetail getKompetenzdetailFromResultSetBildungsbericht(final ResultSet rs)
    throws SQLException {

        try {
            final String apprenticeid = rs.getString("kompetenzdetailid");
            final String kompetenzdetailname = rs.getString("kompetenzdetailname");
            final int idunterkompetenz = rs.getInt("kompetenzdetail.idunterkompetenz");
            
            final Kompetenzdetail kompetenzdetail =
                new Kompetenzdetail(apprenticeid,
                        kompetenzdetailname,
                        idunterkompetenz);
            
            return kompetenzdetail;
        } catch (final NullPointerException e) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, Kompetenzdetail.class,
            "Objekt war null!", e);
            throw e;
        } catch (final SQLException e) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, Kompetenzdetail.class,
            "SQLException aufgetreten!", e);
            throw e;
        }
    }

    /**
     * Dieses Kompetenzdetail mit einem anderen Kompetenzdetail vergleichen.<br />
     * <br />
     * 
     * @param obj ein <tt>Kompetenzdetail</tt>.
     * @return <tt>true</tt>, wenn <tt>obj</tt> ein <tt>Kompetenzdetail</tt>
     *         mit gleicher <tt>id</tt> ist.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj instanceof Kompetenzdetail) {
            // Two instances are equal when their IDs are equal, whatever their names; other types
            // fall back to the base class comparison.
            return this.getID().equals(((Kompetenzdetail) obj).getID());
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

        // Joins ID and name with " - ", for example 12 - Planung for ID 12.
        return new String(getID() + " - " + getKompetenzdetailname());
    }

    /**
     * @return unterkompetenz
     */
    public Unterkompetenz getUnterkompetenz() {
        return this.unterkompetenz;
    }

    /**
     * @param unterkompetenz unterkompetenz, das gesetzt werden soll
     */
    public void setUnterkompetenz(Unterkompetenz unterkompetenz) {
        this.unterkompetenz = unterkompetenz;
    }

    /**
     * {@inheritDoc}
     * 
     * @see ch.daldadex.together.interfaces.DaldaDexTreeChild#getDisplayName()
     */
    @Override
    public String getDisplayName() {
        // The tree shows the name alone, without the ID that toString adds.
        return getKompetenzdetailname();
    }

    /**
     * {@inheritDoc}
     * 
     * @see ch.daldadex.together.interfaces.DaldaDexTreeChild#getChild(int)
     */
    @Override
    public DaldaDexTreeChild getChild(int index) {
        // These tree methods describe a leaf: no child at any index, index -1 for any child, no
        // parent, no children enumeration.
        return null;
    }

    /**
     * {@inheritDoc}
     * 
     * @see ch.daldadex.together.interfaces.DaldaDexTreeChild#getChildCount()
     */
    @Override
    public int getChildCount() {
        return 0;
    }

    /**
     * {@inheritDoc}
     * 
     * @see ch.daldadex.together.interfaces.DaldaDexTreeChild#getIndexOfChild(java.lang.Object)
     */
    @Override
    public int getIndexOfChild(Object child) {
        return -1;
    }

    /**
     * {@inheritDoc}
     * 
     * @see ch.daldadex.together.interfaces.DaldaDexTreeChild#isLeaf()
     */
    @Override
    public boolean isLeaf() {
        return true;
    }

    /**
     * {@inheritDoc}
     * 
     * @see javax.swing.tree.TreeNode#getChildAt(int)
     */
    @Override
    public TreeNode getChildAt(int childIndex) {
        return null;
    }

    /**
     * {@inheritDoc}
     * 
     * @see javax.swing.tree.TreeNode#getParent()
     */
    @Override
    public TreeNode getParent() {
        return null;
    }

    /**
     * {@inheritDoc}
     * 
     * @see javax.swing.tree.TreeNode#getIndex(javax.swing.tree.TreeNode)
     */
    @Override
    public int getIndex(TreeNode node) {
        return 0;
    }

    /**
     * {@inheritDoc}
     * 
     * @see javax.swing.tree.TreeNode#getAllowsChildren()
     */
    @Override
    public boolean getAllowsChildren() {
        return false;
    }

    /**
     * {@inheritDoc}
     * 
     * @see javax.swing.tree.TreeNode#children()
     */
    @Override
    public Enumeration children() {
        return null;
    }

}
