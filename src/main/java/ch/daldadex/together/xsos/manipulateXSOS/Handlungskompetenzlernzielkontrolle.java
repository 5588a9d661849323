/*
 * Maps rows of the handlungskompetenzlernzielkontrolle table to objects and back, following the
 * same cycle as its sibling classes: set fields, call setFlag to queue an insert, update, delete
 * or select for one apprentice, then hand the ResultSet to setResponse. Every flag is read the
 * same way, with unqualified column labels, and a single returned row is copied into this object.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.HandlungskompetenzLernzielkontrolleTableDefinition;

import java.sql.ResultSet;

public class Handlungskompetenzlernzielkontrolle extends AbstractXSOS<Handlungskompetenzlernzielkontrolle> implements HandlungskompetenzLernzielkontrolleTableDefinition {
  
  private int idhandlungskompetenzziel;
  private String idhandlungskompetenzstatus;
  private int idapprentice;
  private String lastchange;
  private String deleted;
  
  /**
   * Compared with the stored flag; setFlag uses it to build a per-apprentice select, while
   * setResponse reads every flag the same way.
   */
  public static final int GET_LERNZIELKONTROLLE_OF_LERNENDE = 66;
  
  /**
   * Placeholder with ID "-1", both integer keys 0 and empty strings.
   */
  public Handlungskompetenzlernzielkontrolle() {
    this("-1", 0, "", 0, "", "");
  }
  
  public Handlungskompetenzlernzielkontrolle(String id, int idhandlungskompetenzziel, String idhandlungskompetenzstatus, int idapprentice,
      String lastchange, String deleted) {
    
    super(id, "HANDLUNGSKOMPETENZLERNZIELKONTROLLE");
    
    this.idhandlungskompetenzziel = idhandlungskompetenzziel;
    this.idhandlungskompetenzstatus = idhandlungskompetenzstatus;
    this.idapprentice = idapprentice;
    this.lastchange = lastchange;
    this.deleted = deleted;
    
  }
  
  /**
   * Fields must be set before this call, since their values are copied into the SQL text
   * immediately.
   */
  public void setFlag(int flag) {
    
    super.setFlag(flag);
    
    if (flag == NEW_FLAG) {
      StringBuilder sqlInsert = new StringBuilder();
      
      // Writes only the goal, status and apprentice columns; lastchange and deleted are not part
      // of the insert, and the status string is appended unquoted as a literal.
      sqlInsert.append("INSERT INTO handlungskompetenzlernzielkontrolle (idhandlungskompetenzziel, idhandlungskompetenzstatus, idapprentice) VALUES (")
          .append(idhandlungskompetenzziel).append(", ").append(idhandlungskompetenzstatus).append(", ").append(idapprentice).append(")").append(";");
      super.addStatement(sqlInsert.toString(), true);
    } else if (flag == UPDATE_FLAG) {
      // Writes the current id into the key column and filters on getID(), which name the same ID;
      // lastchange and deleted are quoted, the numeric fields are not.
      super.addStatement("UPDATE " + tableName + " SET handlungskompetenzlernzielkontrolleid = " + id + ", Idhandlungskompetenzziel = "
          + idhandlungskompetenzziel + ", Idhandlungskompetenzstatus = " + idhandlungskompetenzstatus + ", Idapprentice = "
          + idapprentice + ", Lastchange = '" + lastchange + "', Deleted = '" + deleted + "' WHERE handlungskompetenzlernzielkontrolleID"
      + " = " + getID() + ";", true);
    } else if (flag == DELETE_FLAG) {
      // Deletes by key with the table name written out, not taken from tableName.
      super.addStatement("DELETE FROM handlungskompetenzlernzielkontrolle WHERE handlungskompetenzlernzielkontrolleid = " + getID() + ";", true);
    } else if (flag == GET_LERNZIELKONTROLLE_OF_LERNENDE) {
      StringBuffer sqlStatement = new StringBuffer();
      sqlStatement.append("SELECT ");
      sqlStatement.append("handlungskompetenzlernzielkontrolle.handlungskompetenzlernzielkontrolleid, handlungskompetenzlernzielkontrolle.idhandlungskompetenzziel, "
          + "handlungskompetenzlernzielkontrolle.idhandlungskompetenzstatus, handlungskompetenzlernzielkontrolle.idapprentice, "
          + "handlungskompetenzlernzielkontrolle.lastchange, handlungskompetenzlernzielkontrolle.deleted");
      sqlStatement.append(" FROM ");
      sqlStatement.append("handlungskompetenzlernzielkontrolle");
      // Requires idapprentice to be set before setFlag, and returns only rows whose deleted column
      // equals 0.
      sqlStatement.append(" WHERE idapprentice = " + getIdapprentice() + " AND deleted = 0");
      sqlStatement.append(";");
      super.addStatement(sqlStatement.toString(), true);
    }
    
  }
  
  public static int getIdhandlungskompetenzzielAttributeSize() {
    return 11;
  }
  
  public void setIdhandlungskompetenzziel(int idhandlungskompetenzziel) {
    this.idhandlungskompetenzziel = idhandlungskompetenzziel;
  }
  
  public int getIdhandlungskompetenzziel() {
    return idhandlungskompetenzziel;
  }
  
  public static int getIdhandlungskompetenzstatusAttributeSize() {
    return 11;
  }
  
  public void setIdhandlungskompetenzstatus(String idhandlungskompetenzstatus) {
    this.idhandlungskompetenzstatus = idhandlungskompetenzstatus;
  }
  
  public String getIdhandlungskompetenzstatus() {
    return idhandlungskompetenzstatus;
  }
  
  public static int getIdapprenticeAttributeSize() {
    return 11;
  }
  
  public void setIdapprentice(int idapprentice) {
    this.idapprentice = idapprentice;
  }
  
  public int getIdapprentice() {
    return idapprentice;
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
  
  public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
    // Clears earlier results before reading, so a reused object holds only rows from this call.
    this.getObjects().removeAllElements();
    boolean dataNotFound = true;
    
    try {
      while (rs.next()) {
        String handlungskompetenzlernzielkontrolleid = rs.getString("handlungskompetenzlernzielkontrolleid");
        // getInt yields 0 for database NULLs in the two integer columns, so such rows still load.
        int handlungskompetenzlernzielkontrolleIdhandlungskompetenzziel = rs.getInt("idhandlungskompetenzziel");
        String handlungskompetenzlernzielkontrolleIdhandlungskompetenzstatus = rs.getString("idhandlungskompetenzstatus");
        int handlungskompetenzlernzielkontrolleIdapprentice = rs.getInt("idapprentice");
        String handlungskompetenzlernzielkontrolleLastchange = rs.getString("lastchange");
        String handlungskompetenzlernzielkontrolleDeleted = rs.getString("deleted");
        
        vecXSOS
            .add(new Handlungskompetenzlernzielkontrolle(handlungskompetenzlernzielkontrolleid, handlungskompetenzlernzielkontrolleIdhandlungskompetenzziel,
                handlungskompetenzlernzielkontrolleIdhandlungskompetenzstatus, handlungskompetenzlernzielkontrolleIdapprentice,
                handlungskompetenzlernzielkontrolleLastchange, handlungskompetenzlernzielkontrolleDeleted));
        dataNotFound = false;
      }
      
      // An empty result sets the ID to null so callers can detect that no row matched.
      if (dataNotFound) {
        super.setID(null);
      }
      
      // With exactly one row its values are copied into this object and the list is set to null;
      // otherwise the fields keep their previous values.
      if (vecXSOS.size() == 1) {
        Handlungskompetenzlernzielkontrolle tempHandlungskompetenzlernzielkontrolle = vecXSOS.get(0);
        
        id = tempHandlungskompetenzlernzielkontrolle.getID();
        idhandlungskompetenzziel = tempHandlungskompetenzlernzielkontrolle.getIdhandlungskompetenzziel();
        idhandlungskompetenzstatus = tempHandlungskompetenzlernzielkontrolle.getIdhandlungskompetenzstatus();
        idapprentice = tempHandlungskompetenzlernzielkontrolle.getIdapprentice();
        lastchange = tempHandlungskompetenzlernzielkontrolle.getLastchange();
        deleted = tempHandlungskompetenzlernzielkontrolle.getDeleted();
        
        vecXSOS = null;
      }
    } catch (Exception exc) {
      // Exceptions are only printed here, so callers of setResponse never receive them and may get
      // a partly filled list.
      System.out.println("Fehler Handlungskompetenzlernzielkontrolle.setResponse(): " + this.getClass().getName() + ": " + exc.toString());
    }
  }
  
  /**
   * Any XSOS argument is cast to this class and compared by ID; other objects use the parent's
   * equals.
   */
  public boolean equals(Object obj) {
    if (obj instanceof XSOS) {
      return this.getID().equals(((Handlungskompetenzlernzielkontrolle) obj).getID());
    } else
      return super.equals(obj);
  }
  
  /**
   * Joins ID, apprentice, status and goal, for example "5 - 12 * 2 * 40".
   */
  public String toString() {
    return String.valueOf(this.getID()) + " - " + this.getIdapprentice() + " * " + this.getIdhandlungskompetenzstatus() + " * "
        + this.getIdhandlungskompetenzziel();
  }
  
}
