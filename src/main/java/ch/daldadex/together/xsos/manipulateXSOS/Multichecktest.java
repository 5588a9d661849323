/*
 * Maps one row of the MULTICHECKTEST table to an object holding name, xmlkey, lastchange and
 * deleted as strings, and maps it back again. Setting a flag of new, update or delete queues a
 * matching SQL statement through the base class. Each statement is built by string concatenation,
 * with the values passed through escape. setResponse goes the other way: it turns each row of a
 * ResultSet into a new instance in the vecXSOS list, and when exactly one row came back it copies
 * that row into this object.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.MultichecktestTableDefinition;

import java.sql.ResultSet;

public class Multichecktest
        extends AbstractXSOS<Multichecktest>
        implements MultichecktestTableDefinition {

    private String name;
    private String xmlkey;
    private String lastchange;
    private String deleted;

    /**
     * Starts with id "-1" and an empty string in every column.
     */
    public Multichecktest() {
        this("-1", "", "", "", "");
    }

    public Multichecktest(
            String id,
            String name,
            String xmlkey,
            String lastchange,
            String deleted) {
        // MULTICHECKTEST is handed to the base class as the table name.
        super(id, "MULTICHECKTEST");

        this.name = name;
        this.xmlkey = xmlkey;
        this.lastchange = lastchange;
        this.deleted = deleted;
    }

    public void setFlag(int flag) {
        // The base class records the flag first; a flag other than new, update or delete queues no
        // statement here.
        super.setFlag(flag);
        // 3 = insert, 4 = update, 5 = delete
        if (flag == NEW_FLAG) {
            // Only the four data columns are listed, so this statement gives the key column no
            // value; each value sits in single quotes after escape, e.g. a name O'Neil is written
            // as 'O''Neil'.
            super.addStatement("INSERT INTO " + tableName + " " +
                    "(Name, Xmlkey, Lastchange, Deleted) " +
                    "VALUES ('" + escape(name) + "', '" + escape(xmlkey) + "', '" + escape(lastchange) + "', '" + escape(deleted) + "')" +
                    ";", true);
        } else if (flag == UPDATE_FLAG) {
            // Writes the current id into the key column along with all four data columns and
            // selects the row by getID(); both ids go into the text unquoted.
            super.addStatement("UPDATE " + tableName + " SET " +
                    "multichecktestid = " + id + ", " + "Name = '" + escape(name) + "', " + "Xmlkey = '" + escape(xmlkey) + "', " + "Lastchange = '" + escape(lastchange) + "', " + "Deleted = '" + escape(deleted) + "'" + " " +
                    "WHERE multichecktestID = " + getID() +
                    ";", true);
        } else if (flag == DELETE_FLAG) {
            // Selects the row to delete by getID() alone; the data fields play no part.
            super.addStatement("DELETE FROM " + tableName + " " +
                    "WHERE multichecktestID = " + getID() +
                    ";", true);
        }
    }

    /**
     * Doubles every backslash and every single quote, e.g. a\b'c becomes a\\b''c; null is returned
     * as null.
     */
    private static String escape(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    // Getter and Setter:
    public static int getNameAttributeSize() {
        // The attribute sizes are fixed constants returned as they are, not read from the table.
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
     * Empties the list from getObjects(), then builds one Multichecktest per row from the columns
     * multichecktestid, Name, Xmlkey, Lastchange and Deleted, all read as strings.
     */
    public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
        this.getObjects().removeAllElements();
        boolean dataNotFound = true;
        try {
            while (rs.next()) {
                String multichecktestid = rs.getString("multichecktestid");

                String multichecktestName = rs.getString("Name");
                String multichecktestXmlkey = rs.getString("Xmlkey");
                String multichecktestLastchange = rs.getString("Lastchange");
                String multichecktestDeleted = rs.getString("Deleted");

                vecXSOS.add(new Multichecktest(
                        multichecktestid,
                        multichecktestName,
                        multichecktestXmlkey,
                        multichecktestLastchange,
                        multichecktestDeleted));
                dataNotFound = false;
            }
            if (dataNotFound) {
                // With zero rows the id becomes null while the other fields keep their earlier
                // values.
                super.setID(null);
            }
            // a single result is copied into this object
            if (vecXSOS.size() == 1) {
                // With exactly one row its values replace this object's fields and vecXSOS is set
                // to null; with two or more rows the list is kept and this object's own fields
                // stay unchanged.
                Multichecktest tempMultichecktest = vecXSOS.get(0);
                this.id = tempMultichecktest.getID();

                this.name = tempMultichecktest.getName();
                this.xmlkey = tempMultichecktest.getXmlkey();
                this.lastchange = tempMultichecktest.getLastchange();
                this.deleted = tempMultichecktest.getDeleted();

                vecXSOS = null;
            }
        } catch (Exception exc) {
            // Any exception from reading the rows is printed to standard output and not passed on,
            // so the caller sees a normal return.
            System.out.println("Fehler Multichecktest.setResponse(): " + this.getClass().getName() + ": " + exc.toString());
        }
    }

    public boolean equals(Object obj) {
        // For any XSOS argument the result rests only on the ids, compared with equals on this
        // object's id; any other argument goes to the base class.
        if (obj instanceof XSOS) {
            return this.getID().equals(((Multichecktest) obj).getID());
        }
        return super.equals(obj);
    }

    public String toString() {
        // Joins id and name with " - ", e.g. "12 - Alpha"; a null id shows as "null".
        return "" + this.getID() + " - " + this.getName();
    }
}
