/*
 * Maps rows of the handlungskompetenzziel table and builds SQL for them by flag. A joined query
 * can also load the goals of one Fachrichtung together with their Handlungskompetenz and
 * Handlungskompetenzbereich. setFlag queues the statement text, and setResponse tests getFlag
 * against the same query flag to choose how to read rows: either each row becomes one goal, or the
 * static FromResultSet helpers split each row into three linked objects. The related objects and
 * the Fachrichtung are references that callers set; only the Fachrichtung's id is read when SQL is
 * built.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.HandlungskompetenzZielTableDefinition;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import org.apache.log4j.Priority;

public class Handlungskompetenzziel
extends AbstractXSOS<Handlungskompetenzziel>
implements HandlungskompetenzZielTableDefinition{
   
    private String bivoidentifikation;
    private String beschreibung;
    private int idhandlungskompetenz;
    private String lastchange;
    private String deleted;

    /**
     * Only stored and returned; no SQL in this class reads or fills it.
     */
    private ArrayList<Handlungskompetenzlernzielkontrolle> lernzielkontrollen;
    private Handlungskompetenz handlungskompetenz;
    private Handlungskompetenzbereich handlungskompetenzbereich;
    /**
     * Must be set to a non-null value before setFlag is called with
     * GET_HANDLUNGSZIELE_OF_FACHRICHTUNG, because its getID() goes into the WHERE clause;
     * otherwise that call throws NullPointerException.
     */
    private Fachrichtung fachrichtung;

    /**
     * setResponse compares getFlag() with this value to decide between reading joined rows and
     * reading plain rows.
     */
    public static final int GET_HANDLUNGSZIELE_OF_FACHRICHTUNG=66;

    /**
     * Empty starting object, also used by getHandlungskompetenzzielFromResultSet. The id "-1" is
     * kept whenever a row has no goal id.
     */
    public Handlungskompetenzziel(){
        this("-1", "", "", 0, "", "");
    }

    public Handlungskompetenzziel(String id, String bivoidentifikation, String beschreibung, int idhandlungskompetenz,
                                  String lastchange, String deleted){
        super(id, "HANDLUNGSKOMPETENZZIEL");
        this.bivoidentifikation = bivoidentifikation;
        this.beschreibung = beschreibung;
        this.idhandlungskompetenz = idhandlungskompetenz;
        this.lastchange = lastchange;
        this.deleted = deleted;
    }

    public void setFlag(int flag){
        super.setFlag(flag);
        if(flag == NEW_FLAG){
            // Only beschreibung goes through quoteSql, so Kunde's Ziel is written as 'Kunde''s
            // Ziel'. bivoidentifikation, lastchange and deleted are quoted as they stand, and
            // idhandlungskompetenz goes in as a bare number.
            super.addStatement("INSERT INTO handlungskompetenzziel (bivoidentifikation, beschreibung, idhandlungskompetenz, lastchange, deleted) VALUES ('"+bivoidentifikation+"', '"+quoteSql(beschreibung)+"', "+idhandlungskompetenz+", '"+lastchange+"', '"+deleted+"')"+";", true);
        }else if(flag == UPDATE_FLAG){
            // Writes the id column from the id field, escapes beschreibung as in the insert, and
            // matches the row by getID().
            super.addStatement("UPDATE handlungskompetenzziel SET handlungskompetenzzielid = "+id+", Bivoidentifikation = '"+bivoidentifikation+"', Beschreibung = '"+quoteSql(beschreibung)+"', Idhandlungskompetenz = "+idhandlungskompetenz+", Lastchange = '"+lastchange+"', Deleted = '"+deleted+"' WHERE handlungskompetenzzielID = "+getID()+";" , true);
        }else if(flag == DELETE_FLAG){
            super.addStatement("DELETE FROM handlungskompetenzziel WHERE handlungskompetenzzielid = "+getID()+";", true);
        }else if (flag==GET_HANDLUNGSZIELE_OF_FACHRICHTUNG){
           // Joins each goal to its Handlungskompetenz and that competence's Bereich, keeping only
           // rows whose idfachrichtung equals the Fachrichtung's id. Where a LEFT JOIN finds no
           // partner, that table's columns are NULL, and a NULL never equals the id.
           StringBuffer sqlStatement=new StringBuffer();
           sqlStatement.append("SELECT ");
           // The three tables share column names such as beschreibung and lastchange. A JDBC
           // ResultSet looked up by label returns the first column with that name, so the goal's
           // columns must stay first for getHandlungskompetenzzielFromResultSet to read the goal's
           // own values.
           sqlStatement.append("handlungskompetenzziel.handlungskompetenzzielid, handlungskompetenzziel.bivoidentifikation, handlungskompetenzziel.beschreibung, handlungskompetenzziel.idhandlungskompetenz, handlungskompetenzziel.lastchange, handlungskompetenzziel.deleted, ");
           sqlStatement.append("handlungskompetenz.handlungskompetenzid, handlungskompetenz.bivoidentifikation, handlungskompetenz.beschreibung, handlungskompetenz.handlungssituation, handlungskompetenz.methodenkompetenz, handlungskompetenz.sozialkompetenz, handlungskompetenz.selbstkompetenz, handlungskompetenz.idhandlungskompetenzbereich, handlungskompetenz.lastchange, handlungskompetenz.deleted, ");
           sqlStatement.append("handlungskompetenzbereich.handlungskompetenzbereichid, handlungskompetenzbereich.bivoidentifikation, handlungskompetenzbereich.beschreibung, handlungskompetenzbereich.idlehrberuf, handlungskompetenzbereich.idfachrichtung, handlungskompetenzbereich.lastchange, handlungskompetenzbereich.deleted");
           sqlStatement.append(" FROM ");
           sqlStatement.append("handlungskompetenzziel");
           sqlStatement.append(" LEFT JOIN handlungskompetenz ON handlungskompetenzid = idhandlungskompetenz");
           sqlStatement.append(" LEFT JOIN handlungskompetenzbereich ON handlungskompetenzbereichid = idhandlungskompetenzbereich");
           sqlStatement.append(" WHERE ");
           sqlStatement.append("idfachrichtung = "+this.getFachrichtung().getID());
           sqlStatement.append(";");
           super.addStatement(sqlStatement.toString(), true);
        }
    }

    /**
     * Doubles backslashes and single quotes so the value stays in one quoted literal; for example
     * a\b'c becomes a\\b''c. null passes through unchanged.
     */
    private static String quoteSql(String value){
        return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
    }

    public static int getBivoidentifikationAttributeSize(){
        return 5;
    }

    public void setBivoidentifikation(String bivoidentifikation){
        this.bivoidentifikation = bivoidentifikation;
    }

    public String getBivoidentifikation(){
        return bivoidentifikation;
    }

    /**
     * The widest text field of the goal; like the other sizes it is not checked against field
     * values here.
     */
    public static int getBeschreibungAttributeSize(){
        return 400;
    }

    public void setBeschreibung(String beschreibung){
        this.beschreibung = beschreibung;
    }

    public String getBeschreibung(){
        return beschreibung;
    }

    public static int getIdhandlungskompetenzAttributeSize(){
        return 11;
    }

    public void setIdhandlungskompetenz(int idhandlungskompetenz){
        this.idhandlungskompetenz = idhandlungskompetenz;
    }

    public int getIdhandlungskompetenz(){
        return idhandlungskompetenz;
    }

    public static int getLastchangeAttributeSize(){
        return 19;
    }

    public void setLastchange(String lastchange){
        this.lastchange = lastchange;
    }

    public String getLastchange(){
        return lastchange;
    }

    public static int getDeletedAttributeSize(){
        return 1;
    }

    public void setDeleted(String deleted){
        this.deleted = deleted;
    }

    public String getDeleted(){
        return deleted;
    }

    public void setLernzielkontrollen(ArrayList<Handlungskompetenzlernzielkontrolle> lernzielkontrollen){
        this.lernzielkontrollen = lernzielkontrollen;
    }

    public ArrayList<Handlungskompetenzlernzielkontrolle> getLernzielkontrollen(){
        return lernzielkontrollen;
    }

    public void setHandlungskompetenz(Handlungskompetenz handlungskompetenz){
        this.handlungskompetenz = handlungskompetenz;
    }

    public Handlungskompetenz getHandlungskompetenz(){
        return handlungskompetenz;
    }

    public void setHandlungskompetenzbereich(Handlungskompetenzbereich handlungskompetenzbereich){
        this.handlungskompetenzbereich = handlungskompetenzbereich;
    }

    public Handlungskompetenzbereich getHandlungskompetenzbereich(){
        return handlungskompetenzbereich;
    }

    public void setFachrichtung(Fachrichtung fachrichtung){
        this.fachrichtung = fachrichtung;
    }

    public Fachrichtung getFachrichtung(){
        return fachrichtung;
    }

    /**
     * Clears the previous results, then reads the rows in the form that matches the flag last set
     * through setFlag. Exceptions inside are printed and swallowed, so the caller only sees
     * whatever rows were added before the failure.
     */
    public void setResponse(ResultSet rs)throws DaldaDexException, Exception{
        getObjects().removeAllElements();
        try{
            boolean dataNotFound=true;
            // Joined rows: the goal, its Bereich and its Handlungskompetenz are each read from the
            // same row, and the latter two are attached to the goal.
            if(getFlag()==GET_HANDLUNGSZIELE_OF_FACHRICHTUNG){
               Handlungskompetenzziel handlungskompetenzziel;
               Handlungskompetenzbereich handlungskompetenzbereich;
               Handlungskompetenz handlungskompetenz;
               while(rs.next()){
                  handlungskompetenzziel=getHandlungskompetenzzielFromResultSet(rs);
                  handlungskompetenzbereich=Handlungskompetenzbereich.getHandlungskompetenzbereichFromResultSet(rs);
                  handlungskompetenz=Handlungskompetenz.getHandlungskompetenzFromResultSet(rs);
                  handlungskompetenzziel.setHandlungskompetenzbereich(handlungskompetenzbereich);
                  handlungskompetenzziel.setHandlungskompetenz(handlungskompetenz);
                  vecXSOS.add(handlungskompetenzziel);
                  dataNotFound=false;
               }
               // No rows: the id is set to null as the sign that nothing matched.
               if(dataNotFound){
                  super.setID(null);
               }
               // With one row, the two related objects are copied into this object along with the
               // scalar fields, so they are available through its getters after vecXSOS is set to
               // null.
               if(vecXSOS.size() == 1){
                  Handlungskompetenzziel tempHandlungskompetenzziel = vecXSOS.get(0);
                  id = tempHandlungskompetenzziel.getID();
                  bivoidentifikation = tempHandlungskompetenzziel.getBivoidentifikation();
                  beschreibung = tempHandlungskompetenzziel.getBeschreibung();
                  idhandlungskompetenz = tempHandlungskompetenzziel.getIdhandlungskompetenz();
                  lastchange = tempHandlungskompetenzziel.getLastchange();
                  deleted = tempHandlungskompetenzziel.getDeleted();
                  this.handlungskompetenz=tempHandlungskompetenzziel.getHandlungskompetenz();
                  this.handlungskompetenzbereich=tempHandlungskompetenzziel.getHandlungskompetenzbereich();
                  vecXSOS = null;
               }

            }else{
               // Plain rows carry only the goal's own columns, so no related objects are built and
               // the single-row copy below leaves handlungskompetenz and handlungskompetenzbereich
               // untouched.
               while(rs.next()){
                  String handlungskompetenzzielid = rs.getString("handlungskompetenzzielid");
                  String handlungskompetenzzielBivoidentifikation = rs.getString("bivoidentifikation");
                  String handlungskompetenzzielBeschreibung = rs.getString("beschreibung");
                  int handlungskompetenzzielIdhandlungskompetenz = rs.getInt("idhandlungskompetenz");
                  String handlungskompetenzzielLastchange = rs.getString("lastchange");
                  String handlungskompetenzzielDeleted = rs.getString("deleted");
                  vecXSOS.add(new Handlungskompetenzziel(handlungskompetenzzielid, handlungskompetenzzielBivoidentifikation, handlungskompetenzzielBeschreibung, handlungskompetenzzielIdhandlungskompetenz, handlungskompetenzzielLastchange, handlungskompetenzzielDeleted));
                 dataNotFound=false;
               }
               if(dataNotFound){
                  super.setID(null);
              }
               if(vecXSOS.size() == 1){
                  Handlungskompetenzziel tempHandlungskompetenzziel = vecXSOS.get(0);
                  id = tempHandlungskompetenzziel.getID();
                  bivoidentifikation = tempHandlungskompetenzziel.getBivoidentifikation();
                  beschreibung = tempHandlungskompetenzziel.getBeschreibung();
                  idhandlungskompetenz = tempHandlungskompetenzziel.getIdhandlungskompetenz();
                  lastchange = tempHandlungskompetenzziel.getLastchange();
                  deleted = tempHandlungskompetenzziel.getDeleted();
                  vecXSOS = null;
               }
            }
        }catch(Exception exc){
            System.out.println("Fehler Handlungskompetenzziel.setResponse(): " + getClass().getName() + ": " + exc.toString());
        }
    }

    /**
     * Reads the current row without moving the cursor, so the caller must already have called
     * next(). Errors are logged and then rethrown unchanged.
     */
    public static Handlungskompetenzziel getHandlungskompetenzzielFromResultSet(ResultSet rs)throws SQLException{
      try{
            Handlungskompetenzziel handlungskompetenzziel=new Handlungskompetenzziel();
            String handlungskompetenzZielId = rs.getString("handlungskompetenzzielid");
            // A NULL goal id, as from an outer-joined row with no goal, leaves the default object
            // with id "-1" and empty fields instead of returning null.
            if(handlungskompetenzZielId!=null){
               String handlungskompetenzzielBivoidentifikation = rs.getString("bivoidentifikation");
               String handlungskompetenzzielBeschreibung = rs.getString("beschreibung");
               int handlungskompetenzzielIdhandlungskompetenz = rs.getInt("idhandlungskompetenz");
               String handlungskompetenzzielLastchange = rs.getString("lastchange");
               String handlungskompetenzzielDeleted = rs.getString("deleted");
               handlungskompetenzziel.setID(handlungskompetenzZielId);
               handlungskompetenzziel.setBivoidentifikation(handlungskompetenzzielBivoidentifikation);
               handlungskompetenzziel.setBeschreibung(handlungskompetenzzielBeschreibung);
               handlungskompetenzziel.setIdhandlungskompetenz(handlungskompetenzzielIdhandlungskompetenz);
               handlungskompetenzziel.setLastchange(handlungskompetenzzielLastchange);
               handlungskompetenzziel.setDeleted(handlungskompetenzzielDeleted);
            }
            return(handlungskompetenzziel);
       } catch (NullPointerException nullPointerException) {
           // A NullPointerException here can only come from a null ResultSet, which is what the
           // log text reports.
           DaldaDexLogger.getInstance().log(Priority.ERROR, Handlungskompetenzziel.class, "Objekt (ResultSet) war null!", nullPointerException);
           throw nullPointerException;
       } catch (SQLException exception) {
           DaldaDexLogger.getInstance().log(Priority.ERROR, Handlungskompetenzziel.class, "SQLException aufgetreten!", exception);
           throw exception;

       }
    }

    public boolean equals(Object obj){
        if(obj instanceof XSOS){
            return getID().equals(((Handlungskompetenzziel) obj).getID());
        }
        return super.equals(obj);
    }

    public String toString(){
        // Shows the id and the description, for example 12 - Offerte erstellen.
        return getID()+" - "+getBeschreibung();
    }
}
