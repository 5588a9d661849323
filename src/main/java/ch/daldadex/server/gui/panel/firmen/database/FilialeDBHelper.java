package ch.daldadex.server.gui.panel.firmen.database;

import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.xsos.manipulateXSOS.Filiale;
import ch.daldadex.together.xsos.system.XSOS;

import java.util.Vector;

/**
 * Hilfsklasse fuer Filialen Manipulationen
 * 
 */
public class FilialeDBHelper {
    
  /*
   * Holt alle Filialen welche in der Datenbank enthalten sind
   */
  public Vector<Filiale> getAlleFilialen() {
     
    /*
     * Das Flag gibt an, dass saemtliche Filialen abgefragt werden
     */
    Filiale filiale_data = new Filiale();
    filiale_data.setFlag(Filiale.GET_ALL_FILIALEN);

    // The returned response object replaces the request object; the rows come from its object
    // list.
    filiale_data = (Filiale) DBConnection.getInstance().getXSOS(filiale_data, this.getClass().getName()+"#getAlleFilialen");
    
    Vector<Filiale> filialen = filiale_data.getObjects();
    // a single row stands in the response object itself
    if(filialen.size() == 0 && filiale_data.getID() != null) filialen.add(filiale_data);
    
    return filialen;
  }
  
  /*
   * Holt eine Filiale nach ihrer ID
   */
  public Filiale getFiliale(String filialeId){
      
      Filiale filiale = new Filiale();
      filiale.setID(filialeId);
      filiale.setFlag(Filiale.GET_BY_FILIALE_ID);
      filiale = (Filiale) DBConnection.getInstance().getXSOS(filiale, this.getClass().getName()+"#getFirma");
      
      return filiale; 
	}  
   
  /*
   * Fuegt eine Filiale in die Datenbank ein
   */
  public void addFiliale(Filiale filiale) {
     
    // Clears the ID on the caller's own object before the insert.
    filiale.setID(null);
    // Flags 23, 5 and 24 are the same values FirmaDBHelper sends for insert, delete and change.
    filiale.setFlag(XSOS.PREPARE_NEW_FLAG);
    
    DBConnection.getInstance().updateXSOS(filiale, this.getClass().getName()+"#addFiliale");
  }
  
  /*
   * Loescht eine Filiale in der Datenbank
   */
  public void deleteFiliale(String filialeId) {
      
    Filiale filiale = new Filiale();
    filiale.setID(filialeId);
    filiale.setFlag(XSOS.DELETE_FLAG);
    
    filiale = (Filiale) DBConnection.getInstance().updateXSOS(filiale, this.getClass().getName()+"#deleteFiliale");
  }
  
  /*
   * Aendert eine Filiale in der Datenbank
   */
  public void changeFiliale(Filiale filiale) {

    filiale.setFlag(XSOS.PREPARE_UPDATE_FLAG);
    
    DBConnection.getInstance().updateXSOS(filiale, this.getClass().getName()+"#changeFiliale");
  }

}
