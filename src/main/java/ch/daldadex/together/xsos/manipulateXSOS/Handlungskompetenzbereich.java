/*
 * Maps one row of the handlungskompetenzbereich table to an object and back, building SQL text for
 * the parent class to run and turning the returned ResultSet into objects. A caller sets fields,
 * calls setFlag to choose insert, update, delete or one of two joined selects, and the parent
 * queues the statement; setResponse is then given the result and reads it according to the flag
 * still stored. The two joined selects also fill the Lehrberuf or Fachrichtung link of each row
 * through the static builders of those classes. When exactly one row comes back, its values are
 * copied into this object so it can be read directly.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Priority;

public class Handlungskompetenzbereich extends AbstractXSOS<Handlungskompetenzbereich> {
  
  /**
   * Holds a raw SQL literal rather than a number: it is written into statements without quotes, so
   * it must contain digits or the word NULL for the generated SQL to be valid.
   */
  private String bivoidentifikation;
  private String beschreibung;
  private int idlehrberuf;
  private String idfachrichtung;
  private String lastchange;
  private String deleted;
  
  /**
   * Only filled by setResponse after one of the two joined selects, and only the one matching the
   * flag; otherwise it stays null.
   */
  private Lehrberuf lehrberuf;
  private Fachrichtung fachrichtung;
  
  /**
   * Flag values compared with getFlag in setResponse to decide which columns to read, so setFlag
   * and setResponse must see the same flag.
   */
  public static final int GET_HANDLUNGSKOMPETENZBEREICHE_OF_LEHRBERUF = 66;
  public static final int GET_HANDLUNGSKOMPETENZBEREICHE_OF_FACHRICHTUNG = 67;
  
  /**
   * Placeholder with ID "-1", idlehrberuf 0 and empty strings, used as the starting object before
   * fields are set or a row is read.
   */
  public Handlungskompetenzbereich() {
    this("-1", "", "", 0, "", "", "");
  }
  
  public Handlungskompetenzbereich(String id, String bivoidentifikation, String beschreibung, int idlehrberuf, String idfachrichtung, String lastchange,
      String deleted) {
    
    // The parent receives the table name, which the statements below read back through the
    // inherited tableName field.
    super(id, "HANDLUNGSKOMPETENZBEREICH");
    
    this.bivoidentifikation = bivoidentifikation;
    this.beschreibung = beschreibung;
    this.idlehrberuf = idlehrberuf;
    this.idfachrichtung = idfachrichtung;
    this.lastchange = lastchange;
    this.deleted = deleted;
    
  }
  
  /**
   * Doubles backslashes and single quotes so text can sit inside a quoted SQL literal, and passes
   * null through unchanged; for example O'Brien becomes O''Brien and a\b becomes a\\b.
   */
  private static String escapeSql(String value) {
    return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
  }
  
  /**
   * Must be called after the fields it uses are set, because each branch copies their current
   * values into the SQL text at call time; later setter calls do not change an already queued
   * statement.
   */
  public void setFlag(int flag) {
    
    super.setFlag(flag);
    
    // The text columns are quoted and escaped, while idlehrberuf and idfachrichtung are appended
    // bare; an idfachrichtung of "NULL" therefore stores a database NULL.
    if (flag == NEW_FLAG) {
      StringBuilder sqlInsert = new StringBuilder();
      
      sqlInsert.append("INSERT INTO ").append(tableName).append(" (Bivoidentifikation, Beschreibung, Idlehrberuf, Idfachrichtung, Lastchange, Deleted) VALUES ('")
      .append(escapeSql(bivoidentifikation)).append("', '").append(escapeSql(beschreibung)).append("', ").append(idlehrberuf).append(", ").append(idfachrichtung).append(", '")
          .append(escapeSql(lastchange)).append("', '").append(escapeSql(deleted)).append("')").append(";");
      super.addStatement(sqlInsert.toString(), true);
    } else if (flag == UPDATE_FLAG) {
      // Writes the inherited id into the key column and filters on getID(); both name the same ID,
      // so the key is rewritten with its own value.
      super.addStatement("UPDATE " + tableName + " SET handlungskompetenzbereichid = " + id + ", Bivoidentifikation = '" + escapeSql(bivoidentifikation)
          + "', Beschreibung = '" + escapeSql(beschreibung) + "', Idlehrberuf = " + idlehrberuf + ", Idfachrichtung = " + idfachrichtung + ", Lastchange = '"
          + escapeSql(lastchange) + "', Deleted = '" + escapeSql(deleted) + "' WHERE handlungskompetenzbereichID = " + getID() + ";", true);
    } else if (flag == DELETE_FLAG) {
      // Removes the row whose key equals getID(), with no check that the ID is set.
      super.addStatement("DELETE FROM " + tableName + " WHERE handlungskompetenzbereichID = " + getID() + ";", true);
    } else if (flag == GET_HANDLUNGSKOMPETENZBEREICHE_OF_LEHRBERUF) {
      // Has no WHERE clause, so every row of the table comes back, each paired with the Lehrberuf
      // whose lehrberufid matches its idlehrberuf, or with null Lehrberuf columns when none
      // matches.
      StringBuffer sqlStatement = new StringBuffer();
      sqlStatement.append("SELECT ");
      sqlStatement
          .append("handlungskompetenzbereich.handlungskompetenzbereichid, handlungskompetenzbereich.bivoidentifikation, handlungskompetenzbereich.beschreibung, handlungskompetenzbereich.idlehrberuf, handlungskompetenzbereich.idfachrichtung, handlungskompetenzbereich.lastchange, handlungskompetenzbereich.deleted, ");
      sqlStatement
          .append("lehrberuf.lehrberufid, lehrberuf.name, lehrberuf.durationyears, lehrberuf.lehrberuftypct, lehrberuf.wayup, lehrberuf.multicheckxmlkey, lehrberuf.multicheckunitid, lehrberuf.lehrberufid, lehrberuf.comment");
      sqlStatement.append(" FROM ");
      sqlStatement.append("handlungskompetenzbereich");
      sqlStatement.append(" LEFT JOIN lehrberuf").append(" ON ").append("lehrberufid = idlehrberuf");
      sqlStatement.append(";");
      super.addStatement(sqlStatement.toString(), true);
    } else if (flag == GET_HANDLUNGSKOMPETENZBEREICHE_OF_FACHRICHTUNG) {
      // Selects the areas tied to one Fachrichtung together with that Fachrichtung's columns, for
      // use by the Fachrichtung branch of setResponse.
      StringBuffer sqlStatement = new StringBuffer();
      sqlStatement.append("SELECT ");
      sqlStatement
          .append("handlungskompetenzbereich.handlungskompetenzbereichid, handlungskompetenzbereich.bivoidentifikation, handlungskompetenzbereich.beschreibung, handlungskompetenzbereich.idlehrberuf, handlungskompetenzbereich.idfachrichtung, handlungskompetenzbereich.lastchange, handlungskompetenzbereich.deleted, ");
      sqlStatement
          .append("fachrichtung.fachrichtungid, fachrichtung.name, fachrichtung.multicheckxmlkey, fachrichtung.multicheckunitid, fachrichtung.anzahllehrjahre, fachrichtung.active, fachrichtung.bms, fachrichtung.efz, fachrichtung.comment, fachrichtung.idlehrberuf, fachrichtung.lastchange, fachrichtung.deleted");
      sqlStatement.append(" FROM ");
      sqlStatement.append("handlungskompetenzbereich");
      sqlStatement.append(" LEFT JOIN fachrichtung").append(" ON ").append("fachrichtungid = idfachrichtung");
      // Requires idfachrichtung to be set before setFlag, because its value is pasted in twice
      // here and in the subquery below.
      sqlStatement.append(" WHERE ").append("handlungskompetenzbereich.idfachrichtung = " + getIdfachrichtung());
      sqlStatement.append(" OR ");
      // Also takes areas with no Fachrichtung that belong to the Fachrichtung's Lehrberuf; with
      // idfachrichtung "7" and Fachrichtung 7 under Lehrberuf 3, rows with idfachrichtung 7 and
      // rows with idlehrberuf 3 and a null idfachrichtung both match.
      sqlStatement.append(
          "(handlungskompetenzbereich.idlehrberuf = (SELECT idlehrberuf FROM fachrichtung WHERE fachrichtungid = " + this.getIdfachrichtung() + ") AND "
              + "handlungskompetenzbereich.idfachrichtung IS NULL )");
      sqlStatement.append(";");
      super.addStatement(sqlStatement.toString(), true);
    }
    
  }
  
  /**
   * Fixed attribute sizes for callers; the setters do not enforce them.
   */
  public static int getBivoidentifikationAttributeSize() {
    return 5;
  }
  
  public void setBivoidentifikation(String bivoidentifikation) {
    this.bivoidentifikation = bivoidentifikation;
  }
  
  public String getBivoidentifikation() {
    return bivoidentifikation;
  }
  
  public static int getBeschreibungAttributeSize() {
    return 250;
  }
  
  public void setBeschreibung(String beschreibung) {
    this.beschreibung = beschreibung;
  }
  
  public String getBeschreibung() {
    return beschreibung;
  }
  
  public static int getIdlehrberufAttributeSize() {
    return 11;
  }
  
  public void setIdlehrberuf(int idlehrberuf) {
    this.idlehrberuf = idlehrberuf;
  }
  
  public int getIdlehrberuf() {
    return idlehrberuf;
  }
  
  public static int getIdfachrichtungAttributeSize() {
    return 11;
  }
  
  public void setIdfachrichtung(String idfachrichtung) {
    this.idfachrichtung = idfachrichtung;
  }
  
  public String getIdfachrichtung() {
    return idfachrichtung;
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
  
  public void setLehrberuf(Lehrberuf lehrberuf) {
    this.lehrberuf = lehrberuf;
  }
  
  public Lehrberuf getLehrberuf() {
    return this.lehrberuf;
  }
  
  public void setFachrichtung(Fachrichtung fachrichtung) {
    this.fachrichtung = fachrichtung;
  }
  
  public Fachrichtung getFachrichtung() {
    return this.fachrichtung;
  }
  
  @SuppressWarnings("unchecked")
  public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
    // Clears results left from an earlier call before reading new rows.
    this.getObjects().removeAllElements();
    
    try {
      boolean dataNotFound = true;
      
      // The joined selects use table-qualified column labels, so rows are read by the shared
      // static builder plus the linked class's builder instead of the plain loop below.
      if (getFlag() == GET_HANDLUNGSKOMPETENZBEREICHE_OF_LEHRBERUF || getFlag() == GET_HANDLUNGSKOMPETENZBEREICHE_OF_FACHRICHTUNG) {
        while (rs.next()) {
          Handlungskompetenzbereich handlungskompetenzbereich = getHandlungskompetenzbereichFromResultSet(rs);
          
          if (getFlag() == GET_HANDLUNGSKOMPETENZBEREICHE_OF_FACHRICHTUNG) {
            Fachrichtung fachrichtung = Fachrichtung.getFachrichtungFromResultSet(rs);
            handlungskompetenzbereich.setFachrichtung(fachrichtung);
          } else if (getFlag() == GET_HANDLUNGSKOMPETENZBEREICHE_OF_LEHRBERUF) {
            Lehrberuf lehrberuf = Lehrberuf.getLehrberufFromResultSet(rs);
            handlungskompetenzbereich.setLehrberuf(lehrberuf);
          }
          vecXSOS.add(handlungskompetenzbereich);
          dataNotFound = false;
        }
        
        // An empty result sets the ID to null, which callers can use to detect that nothing was
        // found.
        if (dataNotFound) {
          super.setID(null);
        }
        
        // Exactly one row is copied into this object, including its linked Lehrberuf or
        // Fachrichtung, and the result list is then set to null; with zero or several rows the
        // fields keep their previous values.
        if (vecXSOS.size() == 1) {
          Handlungskompetenzbereich tempHandlungskompetenzbereich = vecXSOS.get(0);
          
          id = tempHandlungskompetenzbereich.getID();
          bivoidentifikation = tempHandlungskompetenzbereich.getBivoidentifikation();
          beschreibung = tempHandlungskompetenzbereich.getBeschreibung();
          idlehrberuf = tempHandlungskompetenzbereich.getIdlehrberuf();
          idfachrichtung = tempHandlungskompetenzbereich.getIdfachrichtung();
          lastchange = tempHandlungskompetenzbereich.getLastchange();
          deleted = tempHandlungskompetenzbereich.getDeleted();
          
          this.lehrberuf = tempHandlungskompetenzbereich.getLehrberuf();
          this.fachrichtung = tempHandlungskompetenzbereich.getFachrichtung();
          
          vecXSOS = null;
        }
        
      } else {
        // Plain branch for every other flag, reading unqualified column labels.
        while (rs.next()) {
          String handlungskompetenzbereichid = rs.getString("handlungskompetenzbereichid");
          String handlungskompetenzbereichBivoidentifikation = rs.getString("Bivoidentifikation");
          String handlungskompetenzbereichBeschreibung = rs.getString("Beschreibung");
          String handlungskompetenzbereichIdlehrberuf = rs.getString("Idlehrberuf");
          String handlungskompetenzbereichIdfachrichtung = rs.getString("Idfachrichtung");
          String handlungskompetenzbereichLastchange = rs.getString("Lastchange");
          String handlungskompetenzbereichDeleted = rs.getString("Deleted");
          
          // A null or non-numeric Idlehrberuf makes Integer.parseInt throw, which ends the loop
          // with the rows read so far left in the list.
          vecXSOS.add(new Handlungskompetenzbereich(handlungskompetenzbereichid, handlungskompetenzbereichBivoidentifikation,
              handlungskompetenzbereichBeschreibung, Integer.parseInt(handlungskompetenzbereichIdlehrberuf), handlungskompetenzbereichIdfachrichtung,
              handlungskompetenzbereichLastchange, handlungskompetenzbereichDeleted));
          dataNotFound = false;
        }
        
        if (dataNotFound) {
          super.setID(null);
        }
        
        if (vecXSOS.size() == 1) {
          Handlungskompetenzbereich tempHandlungskompetenzbereich = vecXSOS.get(0);
          
          id = tempHandlungskompetenzbereich.getID();
          bivoidentifikation = tempHandlungskompetenzbereich.getBivoidentifikation();
          beschreibung = tempHandlungskompetenzbereich.getBeschreibung();
          idlehrberuf = tempHandlungskompetenzbereich.getIdlehrberuf();
          idfachrichtung = tempHandlungskompetenzbereich.getIdfachrichtung();
          lastchange = tempHandlungskompetenzbereich.getLastchange();
          deleted = tempHandlungskompetenzbereich.getDeleted();
          
          vecXSOS = null;
        }
      }
    } catch (Exception exc) {
      // Every exception, including SQLException, ends here and is only printed, so callers of
      // setResponse receive no error.
      System.out.println("Fehler Handlungskompetenzbereich.setResponse(): " + this.getClass().getName() + ": " + exc.toString());
    }
  }
  
  /**
   * Returns a fresh object; when the qualified ID column is null, the default values with ID "-1"
   * are returned unchanged.
   */
  public static Handlungskompetenzbereich getHandlungskompetenzbereichFromResultSet(ResultSet rs) throws SQLException {
    Handlungskompetenzbereich handlungskompetenzbereich;
    try {
      handlungskompetenzbereich = new Handlungskompetenzbereich();

      String handlungskompetenzBereichId = rs.getString("handlungskompetenzbereich.handlungskompetenzbereichid");
      if (handlungskompetenzBereichId != null) {
        String handlungskompetenzBereichBivoidentifikation = rs.getString("handlungskompetenzbereich.bivoidentifikation");
        String handlungskompetenzBereichBeschreibung = rs.getString("handlungskompetenzbereich.beschreibung");
        // getInt returns 0 for a database NULL, so a missing idlehrberuf reads as 0.
        int handlungskompetenzBereichIdlehrberuf = rs.getInt("handlungskompetenzbereich.idlehrberuf");
        String handlungskompetenzBereichIdfachrichtung = rs.getString("handlungskompetenzbereich.idfachrichtung");
        String handlungskompetenzBereichLastchange = rs.getString("handlungskompetenzbereich.lastchange");
        String handlungskompetenzBereichDeleted = rs.getString("handlungskompetenzbereich.deleted");

        handlungskompetenzbereich.setID(handlungskompetenzBereichId);
        handlungskompetenzbereich.setBivoidentifikation(handlungskompetenzBereichBivoidentifikation);
        handlungskompetenzbereich.setBeschreibung(handlungskompetenzBereichBeschreibung);
        handlungskompetenzbereich.setIdlehrberuf(handlungskompetenzBereichIdlehrberuf);
        handlungskompetenzbereich.setIdfachrichtung(handlungskompetenzBereichIdfachrichtung);
        handlungskompetenzbereich.setLastchange(handlungskompetenzBereichLastchange);
        handlungskompetenzbereich.setDeleted(handlungskompetenzBereichDeleted);
      }
    } catch (NullPointerException nullPointerException) {
      // Both caught exceptions are logged and then rethrown, so the caller still sees the failure.
      DaldaDexLogger.getInstance().log(Priority.ERROR, Handlungskompetenzbereich.class, "Objekt (ResultSet) war null!",
          nullPointerException);
      throw nullPointerException;
    } catch (SQLException exception) {
      DaldaDexLogger.getInstance().log(Priority.ERROR, Handlungskompetenzbereich.class, "SQLException aufgetreten!",
          exception);
      throw exception;
    }

    return handlungskompetenzbereich;
  }
  
  /**
   * Any XSOS argument is cast to this class and compared by ID; other objects fall back to the
   * parent's equals.
   */
  public boolean equals(Object obj) {
    if (obj instanceof XSOS) {
      return this.getID().equals(((Handlungskompetenzbereich) obj).getID());
    } else
      return super.equals(obj);
  }
  
  /**
   * Shows the ID and Bivoidentifikation, for example "12 - 1.2"; a null ID prints as "null".
   */
  public String toString() {
    return String.valueOf(this.getID()) + " - " + this.getBivoidentifikation();
  }
  
}
