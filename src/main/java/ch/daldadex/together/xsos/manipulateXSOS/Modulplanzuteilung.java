/*
 * Maps rows of the MODULPLANZUTEILUNG table, each linking a group ID to a module plan ID, onto
 * objects and back into SQL text. A caller picks an operation with setFlag, which builds the
 * matching statement from the current fields and hands it to the base class. Query results come
 * back through setResponse, which fills the inherited object vector or, for exactly one row, this
 * object itself. A separate bulk path, executePrepareStatements, runs its own statements on a JDBC
 * connection and replaces all links of one group with those in vecModulplanzuteilung, which must
 * be set first through setModulplanzuteilungVector.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.ModulplanzuteilungTableDefinition;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Bietet Zugrif auf Tabelle Modulplanzuteilung in der Datenbank an.
 */
public class Modulplanzuteilung extends AbstractXSOS<Modulplanzuteilung> implements
        ModulplanzuteilungTableDefinition{

    private int idgruppe;

    private int idmodulplan;

    private String lastchange;

    private String deleted;

    /**
     * Rows written by executePrepareStatements under PREPARE_NEW_FLAG. Each element supplies its
     * own idgruppe and idmodulplan, while only this object's idgruppe decides which rows are
     * deleted first.
     */
    private Vector<Modulplanzuteilung> vecModulplanzuteilung;

    /**
     * These values are tested in setFlag only after NEW_FLAG, UPDATE_FLAG and DELETE_FLAG, so they
     * must differ from those inherited values or the earlier branch would take them.
     */
    public final static int GET_FLAG_WITH_MODULPLANID = 91;

    public final static int SEVERAL_NEW_FLAGS = 92;

    public final static int DELETE_BY_GRUPPEID = 93;

    public final static int DELETE_BY_MODULPLANID = 94;

    public Modulplanzuteilung() {
        // Placeholder record with ID "-1", zero foreign keys and empty strings, used until setters
        // or setResponse fill it.
        this("-1", 0, 0, "", "");
    }

    public Modulplanzuteilung(String id, int idlehrlingsgruppe,
            int idmodulplan, String lastchange, String deleted) {
        super(id, "MODULPLANZUTEILUNG");
        idgruppe = idlehrlingsgruppe;
        this.idmodulplan = idmodulplan;
        this.lastchange = lastchange;
        this.deleted = deleted;
    }

    /**
     * Records the flag in the base class first, then queues one statement built from the current
     * fields. Values are concatenated straight into the text, with the two string fields wrapped
     * in single quotes, so the fields must be set before this call. A flag matching no branch is
     * only recorded and queues nothing.
     */
    public void setFlag(int flag) {
        super.setFlag(flag);
        if (flag == NEW_FLAG) {
            super.addStatement("INSERT INTO " + tableName + " (" + "idgruppe"
                    + ", " + "Idmodulplan" + ", " + "Lastchange" + ", "
                    + "Deleted" + ") " + "VALUES (" + idgruppe + ", "
                    + idmodulplan + ", '" + lastchange + "', '" + deleted
                    + "')" + ";", true);
        } else if (flag == UPDATE_FLAG) {
            // Also writes the ID column itself from the id field, and matches the row by getID().
            super.addStatement("UPDATE "
                    + tableName + " SET "
                    + "modulplanzuteilungid" + " = " + id
                    + ", "
                    + "idgruppe" + " = " + idgruppe
                    + ", " + "Idmodulplan" + " = " + idmodulplan
                    + ", " + "Lastchange" + " = '" + lastchange
                    + "', " + "Deleted" + " = '" + deleted
                    + "' WHERE " + "modulplanzuteilungID"
                    + " = " + getID() + ";", true);
        } else if (flag == DELETE_FLAG) {
            super.addStatement("DELETE FROM " + tableName + " WHERE "
                    + "modulplanzuteilungID" + " = " + getID() + ";", true);
        } else if (flag == DELETE_BY_GRUPPEID) {
            // Both DELETE_BY flags only set deleted to 1 on every row of the group or plan,
            // whereas DELETE_FLAG removes the one row outright.
            super.addStatement("UPDATE " + tableName + " SET "
                    + "deleted" + " = 1 " + "WHERE "
                    + "idgruppe" + " = " + idgruppe + ";", true);
        } else if (flag == DELETE_BY_MODULPLANID) {
            super.addStatement("UPDATE " + tableName + " SET "
                    + "deleted" + " = 1 " + "WHERE "
                    + "idmodulplan" + " = " + idmodulplan + ";", true);
        } else if (flag == GET_FLAG_WITH_MODULPLANID) {
            super.addStatement("SELECT * FROM " + "modulplanzuteilung" + " WHERE " + "idmodulplan"
                    + " = " + idmodulplan + ";", true);
        }
    }

    /**
     * Runs directly on the given connection instead of queuing, and only does work when the flag
     * is PREPARE_NEW_FLAG; any other flag returns the table name without touching the database.
     */
    public String executePrepareStatements(ConnectedToDatabase connection)
            throws SQLException, Exception {
        Connection databaseConnection = connection.getConnection();
        Statement statement = databaseConnection.createStatement();
        if (getFlag() == PREPARE_NEW_FLAG) {
            // Removes every existing row of this object's group first, so the following insert
            // replaces the group's set instead of adding to it.
            String deleteStatement = "DELETE FROM " + "modulplanzuteilung" + " WHERE "
                    + "idgruppe" + " = " + getIdGruppe() + ";";
            statement.executeUpdate(deleteStatement);
            // With an empty vector only the delete runs, leaving the group with no rows.
            if (vecModulplanzuteilung.size() > 0) {
                String insertStatement = "INSERT INTO " + "modulplanzuteilung" + '('
                        + "idgruppe" + ", "
                        + "idmodulplan" + ") VALUES ";
                // i counts the iterations, so get(i) and the loop variable name the same element;
                // i only decides whether a separating comma comes first. For elements (3, 7) and
                // (3, 9) the statement ends "VALUES (3, 7), (3, 9);".
                int i = 0;
                for (Modulplanzuteilung modulplanzuteilungToInsert: vecModulplanzuteilung) {
                    if (i > 0) {
                        insertStatement += ", (" + vecModulplanzuteilung.get(i).getIdGruppe() + ", "
                                            + vecModulplanzuteilung.get(i).getIdmodulplan() + ")";
                    } else {
                        insertStatement += "(" + modulplanzuteilungToInsert.getIdGruppe() + ", "
                                            + modulplanzuteilungToInsert.getIdmodulplan() + ")";
                    }
                    i++;
                }
                insertStatement += ";";
                statement.executeUpdate(insertStatement);
            }
        }
        return tableName;
    }

    public void setModulplanzuteilungVector(Vector<Modulplanzuteilung> vecModulplanzuteilung) {
        this.vecModulplanzuteilung = vecModulplanzuteilung;
    }

    public Vector<Modulplanzuteilung> getModulplanzuteilungVector() {
        return vecModulplanzuteilung;
    }

    public static int getIdGruppeAttributeSize() {
        return 11;
    }

    public void setIdGruppe(int idgruppe) {
        this.idgruppe = idgruppe;
    }

    public int getIdGruppe() {
        return idgruppe;
    }

    public static int getIdmodulplanAttributeSize() {
        return 11;
    }

    public void setIdmodulplan(int idmodulplan) {
        this.idmodulplan = idmodulplan;
    }

    public int getIdmodulplan() {
        return idmodulplan;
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
     * Empties the inherited object collection, then turns every row into a new Modulplanzuteilung
     * in vecXSOS, parsing both ID columns as integers. Any exception, such as a
     * NumberFormatException from a null or non-numeric column, ends reading at that row and is
     * only printed. Rows already added stay, and the null-ID and single-result steps are skipped.
     */
    public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
        String modulplanzuteilungid;
        String modulplanzuteilungIdlehrlingsgruppe;
        String modulplanzuteilungIdmodulplan;
        String modulplanzuteilungLastchange;
        String modulplanzuteilungDeleted;

        Modulplanzuteilung tempModulplanzuteilung;


        getObjects().removeAllElements();

        boolean dataNotFound = true;

        try {
            while (rs.next()) {
                modulplanzuteilungid = rs.getString("modulplanzuteilungid");
                modulplanzuteilungIdlehrlingsgruppe = rs.getString("idgruppe");
                modulplanzuteilungIdmodulplan = rs.getString("idmodulplan");
                modulplanzuteilungLastchange = rs.getString("lastchange");
                modulplanzuteilungDeleted = rs.getString("deleted");

                vecXSOS.add(new Modulplanzuteilung(
                        modulplanzuteilungid,
                        Integer.parseInt(modulplanzuteilungIdlehrlingsgruppe),
                        Integer.parseInt(modulplanzuteilungIdmodulplan),
                        modulplanzuteilungLastchange,
                        modulplanzuteilungDeleted));
                dataNotFound = false;
            }

            // Ist kein Datensatz mit der übereinstimmenden ID gefunden worden,
            // wird die Objekt ID auf null gesetzt.
            if (dataNotFound) {
                super.setID(null);
            }
            // Wenn der Vector nur ein Objekt enthält, wird dieses direkt im Objekt gesetzt.
            if (vecXSOS.size() == 1) {
                // Copies the single row into this object and sets vecXSOS to null, so a caller
                // reading one record uses the getters, not the vector.
                tempModulplanzuteilung = vecXSOS.get(0);
                id = tempModulplanzuteilung.getID();
                idgruppe = tempModulplanzuteilung.getIdGruppe();
                idmodulplan = tempModulplanzuteilung.getIdmodulplan();
                lastchange = tempModulplanzuteilung.getLastchange();
                deleted = tempModulplanzuteilung.getDeleted();
                vecXSOS = null;
            }
        } catch (Exception exc) {
            System.out.println("Fehler Modulplanzuteilung.setResponse(): " +
                               this.getClass().getName() + ": " + exc.toString());
        }
    }

    /**
     * Two XSOS objects count as equal when their IDs are equal; any other argument goes to the
     * base class.
     */
    public boolean equals(Object obj) {
        if (obj instanceof XSOS)
            return getID().equals(((Modulplanzuteilung) obj).getID());
        else
            return super.equals(obj);
    }

    public String toString() {
        return String.valueOf(getID()) + " - "
                + getLastchange();
    }
}
