/*
 * Wraps company reads and changes as requests to the shared DBConnection. Each method fills a
 * Company object with an ID and a flag that selects the operation, then sends it through getXSOS
 * for reads or updateXSOS for writes, tagged with the class name and a method label. List reads
 * take their rows from getObjects on the returned object, and getAlleUnterfirmen builds on
 * getAlleFirmen.
 */
package ch.daldadex.server.gui.panel.firmen.database;

import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.xsos.manipulateXSOS.Company;
import ch.daldadex.together.xsos.system.XSOS;

import java.util.Vector;

/**
 * Hilfsklasse fuer Firmen Manipulationen
 * 
 */
public class FirmaDBHelper {
  
  /*
   * Holt alle Firmen; liefert die Datenbank keine Objekte, wird das
   * Antwortobjekt selbst zurueckgegeben
   */
  public Vector<Company> getAlleFirmen() {
    
    Company company_data = new Company();
    company_data.setFlag(Company.GET_ALL_COMPANIES);
    
    company_data = (Company) DBConnection.getInstance().getXSOS(company_data, this.getClass().getName()+"#getAlleFirmen");
    
    Vector<Company> firmen = company_data.getObjects();
    
    if(firmen.size() == 0){
        firmen.add(company_data);
    }
    
    return firmen;
  }
  
  /*
   * Holt alle Firmen ausser der Hauptfirma mit ID 1
   */
  public Vector<Company> getAlleUnterfirmen () {
      
      Vector<Company> unterfirmen = getAlleFirmen();
      
      if(unterfirmen.size() == 0) return unterfirmen;
      
      // Finds the index of the first company whose ID is "1". If none matches, counter ends equal
      // to the size and nothing is removed. Example: IDs 3, 1, 5 give counter 1, which leaves 3
      // and 5.
      int counter = 0;
      
      for (Company company : unterfirmen) {
          if(company.getID().equals("1")) break;
          counter++;
      }
      
      if(counter < unterfirmen.size()) unterfirmen.remove(counter);
      
      return unterfirmen;
  }
  
  /* Hole Firmendaten nach Firmen ID
   * 
   */
  public Company getFirma(String companyId) {
      Company firma = new Company();
      firma.setID(companyId);
      
      firma.setFlag(Company.GET_BY_COMPANY_ID);
      
      firma = (Company) DBConnection.getInstance().getXSOS(firma, this.getClass().getName()+"#getFirma");

      return firma;
  }
  
  /*
   * Holt alle Firmen ausser jenen mit den uebergebenen IDs
   */
  public Vector<Company> getAlleEntsprechendenFirmen(String[] companyIDs) {
      
      Company company_data = new Company();
      // The IDs travel inside the request object, and the GET_ALL_EXCEPT_EXCLUDED flag tells the
      // query to leave them out.
      company_data.setExcludedCompanyIDs(companyIDs);

      company_data.setFlag(Company.GET_ALL_EXCEPT_EXCLUDED);

      company_data = (Company) DBConnection.getInstance().getXSOS(company_data, this.getClass().getName()+"#getAlleEntsprechendenFirmen");
      
      Vector<Company> firmen = company_data.getObjects();
      
      // As in getAlleFirmen, an empty result list is replaced by a one-element list holding the
      // response object.
      if(firmen.size() == 0){
          firmen.add(company_data);
      }
      
      return firmen;
  }
  
  public void addFirma(Company firma) {
      
      // The ID is cleared and the new-record flag is set on the caller's own object before it is
      // sent, so the caller sees both changes afterwards.
      firma.setID(null);
      
      firma.setFlag(XSOS.PREPARE_NEW_FLAG);
      
      DBConnection.getInstance().updateXSOS(firma, this.getClass().getName() + "#addFirma");
  }
  
  public void deleteFirma(String companyId) {
      
      Company firma = new Company();
      firma.setID(companyId);
      
      firma.setFlag(XSOS.DELETE_FLAG);
      
      firma = (Company) DBConnection.getInstance().updateXSOS(firma, this.getClass().getName() + "#deleteFirma");
  }
  
  /*
   * Aendert eine Firma in der Datenbank
   */
  public void changeFirma(Company firma) {
      
      firma.setFlag(XSOS.PREPARE_UPDATE_FLAG);

      DBConnection.getInstance().updateXSOS(firma, this.getClass().getName() + "#changeFirma");
  }
}
