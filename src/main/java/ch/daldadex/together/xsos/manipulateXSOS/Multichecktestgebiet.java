/*
 * Maps one row of the MULTICHECKTESTGEBIET table to an object and back; its columns include the
 * integer Idmultichecktestkategorie. setFlag queues an INSERT, UPDATE or DELETE statement through
 * the base class, built by concatenating escaped strings with the unquoted integer. setResponse
 * reads a ResultSet into new instances held in vecXSOS, and copies a lone row into this object.
 * The public multichecktestkategorie field can hold a Multichecktestkategorie object, but the SQL
 * code here only ever reads or writes the integer id.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.tableDefinition.MultichecktestgebietTableDefinition;

import java.sql.ResultSet;

public class Multichecktestgebiet
        extends AbstractXSOS<Multichecktestgebiet>
        implements MultichecktestgebietTableDefinition {

    private String name;
    private String xmlkey;
    private int idmultichecktestkategorie;
    private String lastchange;
    private String deleted;

    /**
     * Set only through setMultichecktestkategorie or directly; nothing in this class fills it from
     * idmultichecktestkategorie or keeps the two in step.
     */
    public Multichecktestkategorie multichecktestkategorie;

    public Multichecktestgebiet() {
        // Defaults are id "-1", empty strings, and 0 for the category id.
        this("-1", "", "", 0, "", "");
    }

    public Multichecktestgebiet(
            String id,
            String name,
            String xmlkey,
            int idmultichecktestkategorie,
            String lastchange,
            String deleted) {
        // MULTICHECKTESTGEBIET is handed to the base class as the table name.
        super(id, "MULTICHECKTESTGEBIET");

        this.name = name;
        this.xmlkey = xmlkey;
        this.idmultichecktestkategorie = idmultichecktestkategorie;
        this.lastchange = lastchange;
        this.deleted = deleted;
    }

    public void setFlag(int flag) {
        // The base class records the flag first; any flag other than new, update or delete queues
        // nothing here.
        super.setFlag(flag);
        // 3 = insert, 4 = update, 5 = delete
        if (flag == NEW_FLAG) {
            // The integer category id is written without quotes and the strings in quotes after
            // escape, e.g. name O'Neil with category 4 gives 'O''Neil', ..., 4, ...; the key
            // column gets no value from this statement.
            super.addStatement("INSERT INTO " + tableName + " " +
                    "(Name, Xmlkey, Idmultichecktestkategorie, Lastchange, Deleted) " +
                    "VALUES ('" + escape(name) + "', '" + escape(xmlkey) + "', " + idmultichecktestkategorie + ", '" + escape(lastchange) + "', '" + escape(deleted) + "')" +
                    ";", true);
        } else if (flag == UPDATE_FLAG) {
            // Sets the key column to id and every data column, including the unquoted category id,
            // and picks the row by getID().
            super.addStatement("UPDATE " + tableName + " SET " +
                    "multichecktestgebietid = " + id + ", " + "Name = '" + escape(name) + "', " + "Xmlkey = '" + escape(xmlkey) + "', " + "Idmultichecktestkategorie = " + idmultichecktestkategorie + ", " + "Lastchange = '" + escape(lastchange) + "', " + "Deleted = '" + escape(deleted) + "'" + " " +
                    "WHERE multichecktestgebietID = " + getID() +
                    ";", true);
        } else if (flag == DELETE_FLAG) {
            // Deletes by getID() alone, whatever the data fields hold.
            super.addStatement("DELETE FROM " + tableName + " " +
                    "WHERE multichecktestgebietID = " + getID() +
                    ";", true);
        }
    }

    /**
     * Doubles backslashes and single quotes, e.g. x'y\z becomes x''y\\z; null is returned as null.
     */
    private static String escape(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    // Getter and Setter:
    public static int getNameAttributeSize() {
        // Column sizes are fixed constants, not read from the database.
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

    public static int getIdmultichecktestkategorieAttributeSize() {
        // A fixed size of 11 is returned for the integer category column.
        return 11;
    }

    public void setIdmultichecktestkategorie(int idmultichecktestkategorie) {
        this.idmultichecktestkategorie = idmultichecktestkategorie;
    }

    public int getIdmultichecktestkategorie() {
        return idmultichecktestkategorie;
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

    public Multichecktestkategorie getMultichecktestkategorie() {
        return multichecktestkategorie;
    }

    public void setMultichecktestkategorie(Multichecktestkategorie multichecktestkategorie) {
        this.multichecktestkategorie = multichecktestkategorie;
    }

    /**
     * Empties the list from getObjects(), then turns each row into a new Multichecktestgebiet,
     * using the six columns named below.
     */
    public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
        this.getObjects().removeAllElements();
        boolean dataNotFound = true;
        try {
            while (rs.next()) {
                String multichecktestgebietid = rs.getString("multichecktestgebietid");

                String multichecktestgebietName = rs.getString("Name");
                String multichecktestgebietXmlkey = rs.getString("Xmlkey");
                // The category id is read as a string and then parsed with Integer.parseInt; a
                // null or non-numeric value throws NumberFormatException, which the catch below
                // prints and rethrows.
                String multichecktestgebietIdmultichecktestkategorie = rs.getString("Idmultichecktestkategorie");
                String multichecktestgebietLastchange = rs.getString("Lastchange");
                String multichecktestgebietDeleted = rs.getString("Deleted");

                vecXSOS.add(new Multichecktestgebiet(
                        multichecktestgebietid,
                        multichecktestgebietName,
                        multichecktestgebietXmlkey,
                        Integer.parseInt(multichecktestgebietIdmultichecktestkategorie),
                        multichecktestgebietLastchange,
                        multichecktestgebietDeleted));
                dataNotFound = false;
            }
            if (dataNotFound) {
                // With zero rows the id becomes null and the other fields keep their earlier
                // values.
                super.setID(null);
            }
            // a single result is copied into this object
            if (vecXSOS.size() == 1) {
                // With exactly one row, its values, including the parsed category id, replace this
                // object's fields and vecXSOS is set to null; with several rows the list stays and
                // these fields are untouched.
                Multichecktestgebiet tempMultichecktestgebiet = vecXSOS.get(0);
                this.id = tempMultichecktestgebiet.getID();

                this.name = tempMultichecktestgebiet.getName();
                this.xmlkey = tempMultichecktestgebiet.getXmlkey();
                this.idmultichecktestkategorie = tempMultichecktestgebiet.getIdmultichecktestkategorie();
                this.lastchange = tempMultichecktestgebiet.getLastchange();
                this.deleted = tempMultichecktestgebiet.getDeleted();

                vecXSOS = null;
            }
        } catch (Exception exc) {
            // Prints the exception and then rethrows it, so the caller gets the failure, while
            // rows added before it remain in vecXSOS.
            System.out.println("Fehler Multichecktestgebiet.setResponse(): " + this.getClass().getName() + ": " + exc.toString());
            throw exc;
        }
    }

    public boolean equals(Object obj) {
        // Only another Multichecktestgebiet is compared by id, with Objects.equals, so two null
        // ids count as equal; any other argument goes to the base class.
        if (obj instanceof Multichecktestgebiet) {
            return java.util.Objects.equals(this.getID(), ((Multichecktestgebiet) obj).getID());
        }
        return super.equals(obj);
    }

    public String toString() {
        // Joins id and name with " - ", e.g. "5 - North"; a null id or name shows as "null".
        return "" + this.getID() + " - " + this.getName();
    }
}
