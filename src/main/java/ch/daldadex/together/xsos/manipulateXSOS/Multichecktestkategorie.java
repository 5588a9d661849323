/*
 * Maps one row of the MULTICHECKTESTKATEGORIE table to an object and back; its columns include the
 * integer Idmultichecktest. setFlag queues an INSERT, UPDATE or DELETE statement through the base
 * class, built from escaped strings and the unquoted integer. setResponse reads a ResultSet into
 * new instances held in vecXSOS, and copies a single row into this object. The public
 * multichecktest field can hold a Multichecktest object, but the SQL here only ever uses the
 * integer idmultichecktest.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.tableDefinition.MultichecktestkategorieTableDefinition;

import java.sql.ResultSet;

public class Multichecktestkategorie
        extends AbstractXSOS<Multichecktestkategorie>
        implements MultichecktestkategorieTableDefinition {

    private String name;
    private String xmlkey;
    private int idmultichecktest;
    private String lastchange;
    private String deleted;

    /**
     * Set only through setMultichecktest or directly; no code here loads it from idmultichecktest
     * or keeps the two in step.
     */
    public Multichecktest multichecktest;

    public Multichecktestkategorie() {
        // Defaults are id "-1", empty strings, and 0 for the idmultichecktest column.
        this("-1", "", "", 0, "", "");
    }

    public Multichecktestkategorie(
            String id,
            String name,
            String xmlkey,
            int idmultichecktest,
            String lastchange,
            String deleted) {
        // MULTICHECKTESTKATEGORIE is handed to the base class as the table name.
        super(id, "MULTICHECKTESTKATEGORIE");

        this.name = name;
        this.xmlkey = xmlkey;
        this.idmultichecktest = idmultichecktest;
        this.lastchange = lastchange;
        this.deleted = deleted;
    }

    public void setFlag(int flag) {
        // The base class records the flag before any statement is queued; other flag values queue
        // nothing here.
        super.setFlag(flag);
        // 3 = insert, 4 = update, 5 = delete
        if (flag == NEW_FLAG) {
            // idmultichecktest goes in unquoted, the string values quoted after escape, e.g.
            // xmlkey a'b with idmultichecktest 7 gives 'a''b', 7; the key column is left out of
            // the list.
            super.addStatement("INSERT INTO " + tableName + " " +
                    "(Name, Xmlkey, Idmultichecktest, Lastchange, Deleted) " +
                    "VALUES ('" + escape(name) + "', '" + escape(xmlkey) + "', " + idmultichecktest + ", '" + escape(lastchange) + "', '" + escape(deleted) + "')" +
                    ";", true);
        } else if (flag == UPDATE_FLAG) {
            // Rewrites the key column with id and all data columns, and matches the row through
            // getID().
            super.addStatement("UPDATE " + tableName + " SET " +
                    "multichecktestkategorieid = " + id + ", " + "Name = '" + escape(name) + "', " + "Xmlkey = '" + escape(xmlkey) + "', " + "Idmultichecktest = " + idmultichecktest + ", " + "Lastchange = '" + escape(lastchange) + "', " + "Deleted = '" + escape(deleted) + "'" + " " +
                    "WHERE multichecktestkategorieID = " + getID() +
                    ";", true);
        } else if (flag == DELETE_FLAG) {
            // Deletes by getID() only.
            super.addStatement("DELETE FROM " + tableName + " " +
                    "WHERE multichecktestkategorieID = " + getID() +
                    ";", true);
        }
    }

    /**
     * Doubles each backslash and each single quote, e.g. it's becomes it''s; null comes back as
     * null.
     */
    private static String escape(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    // Getter and Setter:
    public static int getNameAttributeSize() {
        // Sizes are constants returned as they are, not taken from the table.
        return 100;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static int getXmlkeyAttributeSize() {
        return 100;
    }

    public void setXmlkey(String xmlkey) {
        this.xmlkey = xmlkey;
    }

    public String getXmlkey() {
        return xmlkey;
    }

    public static int getIdmultichecktestAttributeSize() {
        // A fixed size of 11 is returned for the integer idmultichecktest column.
        return 11;
    }

    public void setIdmultichecktest(int idmultichecktest) {
        this.idmultichecktest = idmultichecktest;
    }

    public int getIdmultichecktest() {
        return idmultichecktest;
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

    public Multichecktest getMultichecktest() {
        return multichecktest;
    }

    public void setMultichecktest(Multichecktest multichecktest) {
        this.multichecktest = multichecktest;
    }

    /**
     * Empties the list from getObjects(), then builds a new Multichecktestkategorie for each row
     * of the ResultSet.
     */
    public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
        this.getObjects().removeAllElements();
        boolean dataNotFound = true;
        try {
            while (rs.next()) {
                String multichecktestkategorieid = rs.getString("multichecktestkategorieid");

                String multichecktestkategorieName = rs.getString("Name");
                String multichecktestkategorieXmlkey = rs.getString("Xmlkey");
                // Idmultichecktest is read as a string and parsed with Integer.parseInt; a null or
                // non-numeric value throws NumberFormatException, which the catch below prints and
                // rethrows.
                String multichecktestkategorieIdmultichecktest = rs.getString("Idmultichecktest");
                String multichecktestkategorieLastchange = rs.getString("Lastchange");
                String multichecktestkategorieDeleted = rs.getString("Deleted");

                vecXSOS.add(new Multichecktestkategorie(
                        multichecktestkategorieid,
                        multichecktestkategorieName,
                        multichecktestkategorieXmlkey,
                        Integer.parseInt(multichecktestkategorieIdmultichecktest),
                        multichecktestkategorieLastchange,
                        multichecktestkategorieDeleted));
                dataNotFound = false;
            }
            if (dataNotFound) {
                // With zero rows the id becomes null while the other fields keep their previous
                // values.
                super.setID(null);
            }
            // a single result is copied into this object
            if (vecXSOS.size() == 1) {
                // With exactly one row, its values replace this object's fields and vecXSOS is set
                // to null; with two or more rows the list is kept and these fields stay as they
                // were.
                Multichecktestkategorie tempMultichecktestkategorie = vecXSOS.get(0);
                this.id = tempMultichecktestkategorie.getID();

                this.name = tempMultichecktestkategorie.getName();
                this.xmlkey = tempMultichecktestkategorie.getXmlkey();
                this.idmultichecktest = tempMultichecktestkategorie.getIdmultichecktest();
                this.lastchange = tempMultichecktestkategorie.getLastchange();
                this.deleted = tempMultichecktestkategorie.getDeleted();

                vecXSOS = null;
            }
        } catch (Exception exc) {
            // Prints the exception and rethrows it, so the caller sees the failure; rows added
            // before it stay in vecXSOS.
            System.out.println("Fehler Multichecktestkategorie.setResponse(): " + this.getClass().getName() + ": " + exc.toString());
            throw exc;
        }
    }

    public boolean equals(Object obj) {
        // Ids are compared only when the argument is a Multichecktestkategorie and this id is not
        // null; with a null id, or any other type, the base class decides.
        if (obj instanceof Multichecktestkategorie && this.getID() != null) {
            return this.getID().equals(((Multichecktestkategorie) obj).getID());
        }
        return super.equals(obj);
    }

    public String toString() {
        // Joins id and name with " - ", e.g. "3 - Basics"; null values show as "null".
        return "" + this.getID() + " - " + this.getName();
    }
}
