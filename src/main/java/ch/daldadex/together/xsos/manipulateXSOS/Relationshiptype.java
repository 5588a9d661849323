/*
 * Maps rows of the relationshiptype table, each with a name, a last-change text and a deletion
 * marker, to objects and builds their SQL. setFlag passes the flag to the superclass and hands one
 * statement to addStatement: insert, update or delete for this object, or a query for all types
 * except the one named Stammfirma. setResponse turns every row of the result into an object in
 * vecXSOS and copies the values into this object when exactly one row came back. The static
 * getRelationshiptypeFromResultSet reads only the current row of a ResultSet whose cursor the
 * caller has already moved.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Priority;

/**
 * Mit Objekten dieser Klasse können Relationshiptypen in der gleichnamigen
 * Datenbanktabelle gespeichert oder gelöscht werden.
 */
public class Relationshiptype extends AbstractXSOS<Relationshiptype> {

    /**
     * Name des Relationshiptype (z. B. Stammfirma).
     */
    private String name;

    /**
     * Datum, wann das Objekt zuletzt gespeichert wurde.
     */
    private String lastchange;

    /**
     * Der Löschstatus.
     */
    private String deleted;

    /**
     * Mit diesem Flag kann man ein {@link ResultSet} erstellen, welches alle
     * Relationshiptypen ausser der Stammfirma anliefert.
     */
    public static final int GET_ALL_RELATIONSHIPTYPES_FOR_UNTERFIRMEN = 66;

    /**
     * Konstruktor der Klasse, ohne Parameter.
     */
    public Relationshiptype() {

        // Starts with ID "-1" and empty strings; getRelationshiptypeFromResultSet returns such an
        // object unchanged when the row has no ID.
        this("-1", "", "", "");
    }

    /**
     * Konstruktor der Klasse, mit Daten für alle Datenbankattribute.
     */
    public Relationshiptype(String tableID, String name, String lastchange, String deleted) {

        super(tableID, "RELATIONSHIPTYPE");
        this.name = name;
        this.lastchange = lastchange;
        this.deleted = deleted;
    }

    /**
     * Setzt das Flag und bereitet die dazu passende SQL-Anweisung vor.
     */
    @Override
    public void setFlag(int flag) {

        // The superclass call runs first for every flag. Each branch below then adds exactly one
        // statement, and an unknown flag adds none. The buffer is filled only in the
        // GET_ALL_RELATIONSHIPTYPES_FOR_UNTERFIRMEN branch.
        super.setFlag(flag);
        StringBuffer sqlStatement = new StringBuffer();
        if (flag == NEW_FLAG) {
            // All three values are written as quoted text. name passes through escapeSql, so
            // Partner's becomes 'Partner''s'.
            super.addStatement("INSERT INTO " + tableName + " " +
                               "(" +
                               "Name, " +
                               "Lastchange, " +
                               "Deleted)" +
                               " VALUES ('" +
                               escapeSql(name) + "', '" +
                               lastchange + "', '" +
                               deleted + "')" +
                               ";", true);
        }
        else if (flag == UPDATE_FLAG) {
            // The row is found by getID() in the WHERE clause; the SET list also writes
            // relationshiptypeid from id.
            super.addStatement("UPDATE " + tableName + " SET " +
                               "relationshiptypeid = " + id + ", " +
                               "Name = '" + escapeSql(name) + "', " +
                               "Lastchange = '" + lastchange + "', " +
                               "Deleted = '" + deleted + "'" +
                               " WHERE " +
                               "relationshiptypeID = " + getID() + ";", true);
        }
        else if (flag == DELETE_FLAG) {
            super.addStatement("DELETE FROM " + tableName +
                               " WHERE relationshiptypeID = " +
                               getID() + ";", true);
        }
        else if (flag == GET_ALL_RELATIONSHIPTYPES_FOR_UNTERFIRMEN) {
            sqlStatement.append("SELECT ");
            {
                // Selektiere alle Attribute die nötig sind, um die
                // Relationshiptype-Tabelle zu setzen.
                sqlStatement.append("relationshiptype.relationshiptypeid, relationshiptype.name, relationshiptype.lastchange, relationshiptype.deleted");
            }
            sqlStatement.append(" FROM ");
            sqlStatement.append("relationshiptype");
            sqlStatement.append(" WHERE ");
            // Filters out exactly the type named Stammfirma. Under SQL comparison rules a row
            // whose name is NULL is excluded as well.
            sqlStatement.append("name != 'Stammfirma'");
            sqlStatement.append(";");
            super.addStatement(sqlStatement.toString(), true);
        }
    }

    /**
     * Verdoppelt einfache Anführungszeichen für ein SQL-Zeichenkettenliteral.
     */
    private static String escapeSql(String value) {

        // Only single quotes are doubled; backslashes stay as they are, unlike the escaping in
        // Praesentation. Null returns null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * @return Objekt hat die maximale Grösse des Attributs 'Name'.
     * @see #getName()
     */
    public static int getNameAttributeSize() {

        return 50;
    }

    /**
     * @param name Setzt den Namen von der Relationshiptype, welche mit
     *            {@link #getName()} zurückgeholt werden kann.
     * @see #getName()
     */
    public void setName(String name) {

        this.name = name;
    }

    /**
     * @return Gibt das Attribut Name wieder.
     * @see #setName(String)
     */
    public String getName() {

        return name;
    }

    /**
     * @return Objekt hat die maximale Grösse des Attributs 'Lastchange'.
     * @see #getLastchange()
     */
    public static int getLastchangeAttributeSize() {

        return 19;
    }

    /**
     * Setzt das Attribut Eintragsdatum.
     * 
     * @param lastchange Setzt das Datum, wann die Relationshiptype das letzte
     *            mal manipuliert wurde und ist durch {@link #getLastchange()}
     *            wieder holbar.
     * @see #getLastchange()
     */
    public void setLastchange(String lastchange) {

        this.lastchange = lastchange;
    }

    /**
     * Enthält das Attribut Eintragsdatum der Relationshiptypen.
     * 
     * @return Eintragsdatum
     * @see #setLastchange(String)
     */
    public String getLastchange() {

        return lastchange;
    }

    /**
     * @return Objekt hat die maximale Grösse des Attributs 'Deleted'.
     * @see #getDeleted()
     */
    public static int getDeletedAttributeSize() {

        return 1;
    }

    /**
     * Setzt das Attribut Löschstatus.
     * 
     * @param deleted Löschstatus der Relationshiptype.
     * @see #getDeleted()
     */
    public void setDeleted(String deleted) {

        this.deleted = deleted;
    }

    /**
     * Enthält das Attribut Löschstatus.
     * 
     * @return das Löschstatus des Relationshiptype.
     * @see #setDeleted(String)
     */
    public String getDeleted() {

        return deleted;
    }

    @Override
    public void setResponse(ResultSet rs) throws DaldaDexException, Exception {

        // Empties getObjects() first. Each row then becomes a new object, and dataNotFound turns
        // false with the first row.
        getObjects().removeAllElements();
        boolean dataNotFound = true;
        try {
            while (rs.next()) {
                String relationshiptypeid = rs.getString("relationshiptypeid");
                String relationshiptypeName = rs.getString("Name");
                String relationshiptypeLastchange = rs.getString("Lastchange");
                String relationshiptypeDeleted = rs.getString("Deleted");
                vecXSOS.add(new Relationshiptype(relationshiptypeid, relationshiptypeName, relationshiptypeLastchange,
                        relationshiptypeDeleted));
                dataNotFound = false;
            }
            // in jedem Fall, wo kein Rückgabewert in Frage kommt
            if (dataNotFound) {
                // No rows: the ID is set to null as the not-found marker.
                super.setID(null);
            }
            // With exactly one row, its values are copied into this object; with several, this
            // object keeps its previous values.
            if (vecXSOS.size() == 1) {
                // dann das Objekt wieder mit Werten füllen
                Relationshiptype tempRelationshiptype = vecXSOS.get(0);
                super.id = tempRelationshiptype.getID();
                name = tempRelationshiptype.getName();
                lastchange = tempRelationshiptype.getLastchange();
                deleted = tempRelationshiptype.getDeleted();
                vecXSOS = null;
            }
        }
        catch (Exception exc) {
            // Errors are printed to standard output and not rethrown, and the method returns
            // normally.
            System.out.println("Fehler Relationshiptype.setResponse(): " + this.getClass().getName() + ": "
                    + exc.toString());
        }
    }

    /**
     * Setzt für ein Relationshiptype-Objekt die Attribute, gemäss der
     * Übergebenen ResultSet-Daten.
     * 
     * @param rs Das ResultSet mit der Rückgabe der Datenbank.
     * @return Relationshiptype-Objekt
     * @throws SQLException Wenn beim Auslesen ein Datenbankfehler auftritt.
     */
    public static Relationshiptype getRelationshiptypeFromResultSet(ResultSet rs) throws SQLException {

        try {
            // Does not call next(), so the caller must already have moved the cursor to a row. A
            // null relationshiptypeid gives back the default object with ID "-1" and empty fields.
            Relationshiptype relationshiptype = new Relationshiptype();
            String relationshiptypeid = rs.getString("relationshiptypeid");

            // Setze den Inhalt, wenn das angeforderte Objekt ein voller
            // Datensatz ist.
            if (relationshiptypeid != null) {
                String relationshiptypeName = rs.getString("Name");
                String relationshiptypeLastchange = rs.getString("Lastchange");
                String relationshiptypeDeleted = rs.getString("Deleted");

                // Setzen der vollen Daten.
                relationshiptype.setID(relationshiptypeid);
                relationshiptype.setName(relationshiptypeName);
                relationshiptype.setLastchange(relationshiptypeLastchange);
                relationshiptype.setDeleted(relationshiptypeDeleted);
            }
            return relationshiptype;
        }
        catch (NullPointerException nullPointerException) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, Relationshiptype.class, "Objekt (ResultSet) war null!",
                    nullPointerException);
            // Logged and rethrown unchanged; the SQLException below is handled the same way.
            throw nullPointerException;
        }
        catch (SQLException exception) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, Relationshiptype.class, "SQLException aufgetreten!", exception);
            throw exception;
        }
    }

    @Override
    public boolean equals(Object obj) {

        // when it's the same class and ID, then they are the same object
        if (obj instanceof Relationshiptype) {
            // Equal when the IDs are equal, whatever the name or the other fields hold; a null
            // getID() throws NullPointerException here.
            return getID().equals(((Relationshiptype) obj).getID());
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
     *         <code>theID - name</code>
     */
    @Override
    public String toString() {

        // For example, ID 3 with the name Stammfirma gives "3 - Stammfirma".
        return getID() + " - " + getName();
    }

}
