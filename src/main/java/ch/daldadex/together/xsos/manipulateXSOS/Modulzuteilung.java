/*
 * Maps rows of the MODULZUTEILUNG table, where each row assigns a module element to a module plan
 * with a semester, weighting, module type ID and learning place ID. setFlag builds the SQL for the
 * chosen operation and passes it to the base class, using the current fields or, for
 * NEW_MULTI_FLAG, every object in vecXSOS. setResponse reads the result according to the same
 * flag. After GET_BY_IDMODULPLAN it groups the joined rows into one object per module element and
 * semester, each carrying a Modulelement with its Lehrberuf entries; for any other flag it builds
 * one plain object per row. A single result is copied into this object itself.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.ModulzuteilungTableDefinition;

import java.sql.ResultSet;

import org.apache.log4j.Priority;

public class Modulzuteilung extends AbstractXSOS<Modulzuteilung> implements ModulzuteilungTableDefinition{

    private int idmodulplan;

    private int idmodulelement;

    private int semester;

    private double gewichtung;
    
    private int idModulart;
    
    private int idLernort;

    private String lastchange;

    private String deleted;

    /**
     * Filled only when rows are read under GET_BY_IDMODULPLAN, holding the element ID and the
     * Lehrberuf IDs found for it; other paths leave it null.
     */
    private Modulelement modulelement;

    /**
     * These values share one if-else chain with the inherited NEW_FLAG, UPDATE_FLAG and
     * DELETE_FLAG in setFlag, where the first matching branch wins, so they must differ from those
     * values.
     */
    public final static int NEW_MULTI_FLAG = 52;
    
    public final static int GET_BY_IDMODULPLAN = 53;
    
    public final static int DELETE_BY_MODULPLAN = 54;
    
    public final static int DELETE_BY_MODULELEMENT = 55;
    
    public Modulzuteilung(){
        // Placeholder with ID "-1", zero plan, element and semester, weighting 1.0, and module
        // type and learning place 1. GET_BY_IDMODULPLAN results start from this constructor, so
        // their idmodulplan, lastchange and deleted keep these defaults.
        this("-1",0,0,0,1.0,1,1,"","");
    }

    /**
     * idModulart comes before idLernort in this argument list, and setResponse's generic path
     * passes them in that order.
     */
    public Modulzuteilung(String id,
                            int idmodulplan,
                            int idmodulelement,
                            int semester,
                            double gewichtung,
                            int idModulart,
                            int idLernort,
                            String lastchange,
                            String deleted){
        super(id, "MODULZUTEILUNG");
        this.idmodulplan = idmodulplan;
        this.idmodulelement = idmodulelement;
        this.semester = semester;
        this.gewichtung = gewichtung;
        this.idLernort = idLernort;
        this.idModulart = idModulart;
        this.lastchange = lastchange;
        this.deleted = deleted;
    }

    /**
     * Records the flag in the base class, then queues one statement. Values are concatenated into
     * the text, so the fields, or vecXSOS for NEW_MULTI_FLAG, must be filled before the call. A
     * flag matching no branch is only recorded.
     */
    public void setFlag(int flag) {
        super.setFlag(flag);
        // lastchange and deleted are not part of this insert.
        if (flag == NEW_FLAG) {
            super.addStatement("INSERT INTO " + tableName + " (" + "Idmodulplan" + ", " +
                               "Idmodulelement" + ", " +
                               "semester" + ", " +
                               "gewichtung" + ", " +
                               "idmodulart" + ", " +
                               "idlernort" + ") " +
                               "VALUES (" + idmodulplan + ", " + 
                               idmodulelement + ", " + 
                               semester + ", " +
                               gewichtung + ", " +
                               idModulart + ", " +
                               idLernort + ")" + ";", true);

        } else if (flag == Modulzuteilung.NEW_MULTI_FLAG){
            // Rejects a null or empty vector up front, since the statement below needs at least
            // one VALUES group.
            if (vecXSOS == null || vecXSOS.size() <= 0){
                throw new IllegalArgumentException("Beim Aufruf von setFlag mit dem Flag NEW_MULTI_FLAG darf vecXSOS weder null noch leer sein.");
            }
            StringBuffer sqlStatement = new StringBuffer();
            sqlStatement.append("INSERT INTO ");
            sqlStatement.append("modulzuteilung");
            sqlStatement.append("(");
            sqlStatement.append("idmodulplan");
            sqlStatement.append(", ");
            sqlStatement.append("idmodulelement");
            sqlStatement.append(", ");
            sqlStatement.append("semester");
            sqlStatement.append(", ");
            sqlStatement.append("gewichtung");
            sqlStatement.append(", ");
            sqlStatement.append("idmodulart");
            sqlStatement.append(", ");
            sqlStatement.append("idlernort");
            sqlStatement.append(") ");
            sqlStatement.append("VALUES ");
            // counter only decides whether a comma precedes a group. For two objects (plan 4,
            // element 10, semester 1, 1.0, 1, 1) and (4, 11, 2, 0.5, 1, 2), the text ends "VALUES
            // (4, 10, 1, 1.0, 1, 1),(4, 11, 2, 0.5, 1, 2);", using each object's own plan ID
            // rather than this object's.
            int counter = 0;
            for (Modulzuteilung modulzuteilung: vecXSOS){
                if (counter > 0){
                    sqlStatement.append(",");
                }
                sqlStatement.append("(");
                sqlStatement.append(modulzuteilung.getIdmodulplan());
                sqlStatement.append(", ");
                sqlStatement.append(modulzuteilung.getIdmodulelement());
                sqlStatement.append(", ");
                sqlStatement.append(modulzuteilung.getSemester());
                sqlStatement.append(", ");
                sqlStatement.append(modulzuteilung.getGewichtung());
                sqlStatement.append(", ");
                sqlStatement.append(modulzuteilung.getIdModulart());
                sqlStatement.append(", ");
                sqlStatement.append(modulzuteilung.getIdLernort());
                sqlStatement.append(")");
                counter++;
            }
            sqlStatement.append(";");
            super.addStatement(sqlStatement.toString(), true);
        } else if (flag == GET_BY_IDMODULPLAN){
            // Selects the assignment columns plus idlehrberuf through two left joins. An element
            // with n Lehrberuf rows therefore yields n rows per assignment, and an element with
            // none still yields one row with a null idlehrberuf. idmodulplan, lastchange and
            // deleted are not selected.
            StringBuffer sqlStatement = new StringBuffer();
            sqlStatement.append("SELECT ");
            sqlStatement.append("modulzuteilung");
            sqlStatement.append(".");
            sqlStatement.append("modulzuteilungid");
            sqlStatement.append(", ");
            sqlStatement.append("modulzuteilung");
            sqlStatement.append(".");
            sqlStatement.append("idmodulelement");
            sqlStatement.append(", ");
            sqlStatement.append("modulzuteilung");
            sqlStatement.append(".");
            sqlStatement.append("semester");
            sqlStatement.append(", ");
            sqlStatement.append("modulzuteilung");
            sqlStatement.append(".");
            sqlStatement.append("gewichtung");
            sqlStatement.append(", ");
            sqlStatement.append("modulzuteilung");
            sqlStatement.append(".");
            sqlStatement.append("idmodulart");
            sqlStatement.append(", ");
            sqlStatement.append("modulzuteilung");
            sqlStatement.append(".");
            sqlStatement.append("idlernort");
            sqlStatement.append(", ");
            sqlStatement.append("modulelementlehrberuf");
            sqlStatement.append(".");
            sqlStatement.append("idlehrberuf");
            sqlStatement.append(" FROM ");
            sqlStatement.append("modulzuteilung");
            sqlStatement.append(" LEFT JOIN ");
            sqlStatement.append("modulelement");
            sqlStatement.append(" ON ");
            sqlStatement.append("modulzuteilung");
            sqlStatement.append(".");
            sqlStatement.append("idmodulelement");
            sqlStatement.append(" = ");
            sqlStatement.append("modulelement");
            sqlStatement.append(".");
            sqlStatement.append("modulelementid");
            sqlStatement.append(" LEFT JOIN ");
            sqlStatement.append("modulelementlehrberuf");
            sqlStatement.append(" ON ");
            sqlStatement.append("modulelement");
            sqlStatement.append(".");
            sqlStatement.append("modulelementid");
            sqlStatement.append(" = ");
            sqlStatement.append("modulelementlehrberuf");
            sqlStatement.append(".");
            sqlStatement.append("idmodulelement");
            sqlStatement.append(" WHERE ");
            sqlStatement.append("idmodulplan");
            sqlStatement.append(" = ");
            sqlStatement.append(idmodulplan);
            // setResponse depends on this order: rows of the same element and semester must be
            // adjacent for it to merge them into one object.
            sqlStatement.append(" ORDER BY ");
            sqlStatement.append("modulelement");
            sqlStatement.append(".");
            sqlStatement.append("abkuerzung");
            sqlStatement.append(" ASC, ");
            sqlStatement.append("modulelement");
            sqlStatement.append(".");
            sqlStatement.append("modulelementid");
            sqlStatement.append(" ASC, ");
            sqlStatement.append("modulzuteilung");
            sqlStatement.append(".");
            sqlStatement.append("semester");
            sqlStatement.append(" ASC");
            sqlStatement.append(";");
            super.addStatement(sqlStatement.toString(), true);   
        } else if (flag == DELETE_BY_MODULPLAN){
            // Removes every assignment of this plan in one statement; the next branch does the
            // same for every assignment of this module element.
            StringBuffer sqlStatement = new StringBuffer();
            sqlStatement.append("DELETE FROM ");
            sqlStatement.append("modulzuteilung");
            sqlStatement.append(" WHERE ");
            sqlStatement.append("idmodulplan");
            sqlStatement.append(" = ");
            sqlStatement.append(idmodulplan);
            sqlStatement.append(";");
            super.addStatement(sqlStatement.toString(), true);              
        } else if (flag == DELETE_BY_MODULELEMENT){
            StringBuffer sqlStatement = new StringBuffer();
            sqlStatement.append("DELETE FROM ");
            sqlStatement.append("modulzuteilung");
            sqlStatement.append(" WHERE ");
            sqlStatement.append("idmodulelement");
            sqlStatement.append(" = ");
            sqlStatement.append(idmodulelement);
            sqlStatement.append(";");
            super.addStatement(sqlStatement.toString(), true);             
        } else if (flag == UPDATE_FLAG) {
            // Rewrites every column, including the ID column, and matches the row by getID().
            // gewichtung goes in using Java's double notation, for example 0.5.
            super.addStatement("UPDATE " + tableName + " SET " +
                               "modulzuteilungid" + " = " + id + ", " +
                               "Idmodulplan" + " = " + idmodulplan + ", " +
                               "Idmodulelement" + " = " + idmodulelement + ", " +
                               "semester" + " = " + semester + ", " +
                               "gewichtung" + " = " + gewichtung + ", " +
                               "idmodulart" + " = " + idModulart + ", " +
                               "idlernort" + " = " + idLernort + ", " +
                               "Lastchange" + " = '" + lastchange + "', " +
                               "Deleted" + " = '" + deleted + "' " +
                               "WHERE " + "modulzuteilungID" + " = " + getID() + ";", true);
        } else if (flag == DELETE_FLAG) {
            super.addStatement("DELETE FROM " + tableName + " " +
                               "WHERE " + "modulzuteilungID" + " = " + getID() + ";", true);
        }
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

    public static int getIdmodulelementAttributeSize() {
        return 11;
    }
    
    public void setIdmodulelement(int idmodulelement) {
        this.idmodulelement = idmodulelement;
    }

    public int getIdmodulelement() {
        return idmodulelement;
    }

    public static int getSemesterAttributeSize() {
        return 1;
    }

    public int getSemester(){
        return semester;
    }
    
    public void setSemester(int semester){
        this.semester = semester;
    }
    
    public static int getGewichtungAttributeSize() {
        return 3;
    }

    public double getGewichtung(){
        return gewichtung;
    }
    
    public void setGewichtung(double gewichtung){
        this.gewichtung = gewichtung;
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

    public Modulelement getModulelement(){
        return modulelement;
    }
    
    public void setModulelement(Modulelement modulelement){
        this.modulelement = modulelement;
    }
    
    /**
     * Empties the inherited object collection and reads rows according to the flag last set, so
     * setFlag must have been called with the flag whose query produced rs. Any exception ends
     * reading at that row and is only logged at ERROR level. Objects already added stay, and the
     * null-ID and single-result steps are skipped.
     */
    public void setResponse(ResultSet rs) throws DaldaDexException, Exception {

        getObjects().removeAllElements();

        boolean dataNotFound = true;
        Modulzuteilung modulzuteilung;

        try {
            if (flag == GET_BY_IDMODULPLAN){
                String modulzuteilungid;
                String modulzuteilungIdmodulelement;
                int semester;
                double gewichtung;
                int idModulart;
                Modulelement modulelement;
                int idLernort;
                String idLehrberuf;
                // Es wird erwartet, dass das Result Set geordnet ist nach
                // - Element-Abkürzung ASC
                // - ElementID ASC
                // - Semester ASC
                // Für dieses Objekt wird deshalb zwischengespeichert, 
                // welches Modulelement und Semester das LEtzte war. Nur 
                // wenn sich eines von beidem ändert, muss ein Objekt shc.
                // neu erstellt werden.
                Modulelement lastModulelement = new Modulelement();
                // The first row is compared against a fresh Modulelement and semester 0, so it
                // opens a new entry unless both match those initial values.
                int lastSemester = 0;
                while (rs.next()) {
                    modulzuteilungid = rs.getString("modulzuteilung" + "." + "modulzuteilungid");
                    modulzuteilungIdmodulelement = rs.getString("modulzuteilung" + "." + "idmodulelement");
                    semester = rs.getInt("modulzuteilung" + "." + "semester");
                    gewichtung = rs.getDouble("modulzuteilung" + "." + "gewichtung");
                    // A null value here comes from the left join and means the element has no
                    // Lehrberuf row, so nothing is added to it.
                    idLehrberuf = rs.getString("modulelementlehrberuf" + "." + "idlehrberuf");
                    idModulart = rs.getInt("modulzuteilung" + "." + "idmodulart");
                    idLernort = rs.getInt("modulzuteilung" + "." + "idlernort");
                    modulelement = new Modulelement();
                    modulelement.setID(modulzuteilungIdmodulelement);
                    // Rows (element 10, semester 1, Lehrberuf 5), (10, 1, 6) and (10, 2, 5)
                    // produce two objects. The first row opens element 10, semester 1 with
                    // Lehrberuf 5, the second only adds Lehrberuf 6 to that same Modulelement, and
                    // the third opens a new entry for semester 2. A merged row's modulzuteilungid
                    // is dropped.
                    if (modulelement.getID().equals(lastModulelement.getID()) && lastSemester == semester){
                        if (idLehrberuf != null){
                            Lehrberuf lehrberuf = new Lehrberuf();
                            lehrberuf.setID(idLehrberuf);                        
                            lastModulelement.addLehrberuf(lehrberuf);
                        }
                        // Discards the per-row Modulelement so the tracker below keeps pointing at
                        // the object already stored in vecXSOS.
                        modulelement = lastModulelement;
                    } else {
                        if (idLehrberuf != null){
                            Lehrberuf lehrberuf = new Lehrberuf();
                            lehrberuf.setID(idLehrberuf);                        
                            modulelement.addLehrberuf(lehrberuf);
                        }
                        modulzuteilung = new Modulzuteilung();
                        modulzuteilung.setID(modulzuteilungid);
                        modulzuteilung.setIdmodulelement(Integer.parseInt(modulzuteilungIdmodulelement));
                        modulzuteilung.setModulelement(modulelement);
                        modulzuteilung.setSemester(semester);
                        modulzuteilung.setGewichtung(gewichtung);
                        modulzuteilung.setIdModulart(idModulart);
                        modulzuteilung.setIdLernort(idLernort);
                        vecXSOS.add(modulzuteilung);
                    }
                    // Remembers the group just handled, so the next row is compared with it.
                    lastModulelement = modulelement;
                    lastSemester = semester;



                    dataNotFound = false;
                }
                // Ist kein Datensatz mit der übereinstimmenden ID gefunden worden,
                // wird die Objekt ID auf null gesetzt.
                if (dataNotFound) {
                    super.setID(null);
                }
                // Wenn der Vector nur ein Objekt enthält, wird dieses direkt im Objekt gesetzt.
                if (vecXSOS.size() == 1) {
                    Modulzuteilung tempModulzuteilung = vecXSOS.get(0);
                    id = tempModulzuteilung.getID();
                    idmodulelement = tempModulzuteilung.getIdmodulelement();
                    this.modulelement = tempModulzuteilung.getModulelement();
                    this.semester = tempModulzuteilung.getSemester();
                    this.gewichtung = tempModulzuteilung.getGewichtung();
                    this.idLernort = tempModulzuteilung.getIdLernort();
                    this.idModulart = tempModulzuteilung.getIdModulart();
                    vecXSOS = null;
                }
            } else {
                String modulzuteilungid;
                int modulzuteilungIdmodulplan;
                int modulzuteilungIdmodulelement;
                int semester;
                double gewichtung;
                String modulzuteilungLastchange;
                String modulzuteilungDeleted;
                int idModulart;
                int idLernort;
                // Generic path: one object per row with no merging. idmodulart and idlernort are
                // read under table-qualified labels, while the other columns use bare names.
                while (rs.next()) {
                    modulzuteilungid = rs.getString("modulzuteilungid");
                    modulzuteilungIdmodulplan = rs.getInt("idmodulplan");
                    modulzuteilungIdmodulelement = rs.getInt("idmodulelement");
                    semester = rs.getInt("semester");
                    gewichtung = rs.getDouble("gewichtung");
                    modulzuteilungLastchange = rs.getString("lastchange");
                    modulzuteilungDeleted = rs.getString("deleted");
                    idModulart = rs.getInt("modulzuteilung" + "." + "idmodulart");
                    idLernort = rs.getInt("modulzuteilung" + "." + "idlernort");

                    vecXSOS.add(new Modulzuteilung(
                            modulzuteilungid,
                            modulzuteilungIdmodulplan,
                            modulzuteilungIdmodulelement,
                            semester,
                            gewichtung,
                            idModulart,
                            idLernort,
                            modulzuteilungLastchange,
                            modulzuteilungDeleted));


                    dataNotFound = false;
                }

                // Ist kein Datensatz mit der übereinstimmenden ID gefunden worden,
                // wird die Objekt ID auf null gesetzt.
                if (dataNotFound) {
                    super.setID(null);
                }
                // Wenn der Vector nur ein Objekt enthält, wird dieses direkt im Objekt gesetzt.
                if (vecXSOS.size() == 1) {
                    Modulzuteilung tempModulzuteilung = vecXSOS.get(0);
                    id = tempModulzuteilung.getID();
                    idmodulplan = tempModulzuteilung.getIdmodulplan();
                    idmodulelement = tempModulzuteilung.getIdmodulelement();
                    this.semester = tempModulzuteilung.getSemester();
                    this.gewichtung = tempModulzuteilung.getGewichtung();
                    lastchange = tempModulzuteilung.getLastchange();
                    deleted = tempModulzuteilung.getDeleted();
                    this.idLernort = tempModulzuteilung.getIdLernort();
                    this.idModulart = tempModulzuteilung.getIdModulart();
                    vecXSOS = null;
                }
            }
        } catch (Exception exception) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Exception ist aufgetreten in der Methode Modulzuteilung.setResponse", exception);
        }
    }

    /**
     * Two XSOS objects count as equal when their IDs are equal; any other argument goes to the
     * base class.
     */
    public boolean equals(Object obj) {
        if (obj instanceof XSOS)
            return getID().equals(((Modulzuteilung)obj).getID());
        else
            return super.equals(obj);
    }

    /**
     * String.valueOf prints "null" once an empty result has cleared the ID.
     */
    public String toString() {
        return String.valueOf(getID()) + " - "
               + getLastchange();
    }

    public int getIdModulart() {
        return idModulart;
    }

    public int getIdLernort() {
        return idLernort;
    }

    public void setIdModulart(int idModulart) {
        this.idModulart = idModulart;
    }

    public void setIdLernort(int idLernort) {
        this.idLernort = idLernort;
    }

}
