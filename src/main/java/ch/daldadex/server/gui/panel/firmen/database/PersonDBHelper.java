/*
 * Fetches person lists from the shared DBConnection. Each method sends a fresh Person carrying
 * only a query flag through getXSOS and returns the getObjects list of the reply, with no special
 * handling of an empty result.
 */
package ch.daldadex.server.gui.panel.firmen.database;

import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.system.XSOS;

import java.util.Vector;

/**
 * Hilfsklasse fuer Personen Manipulationen
 * 
 */
public class PersonDBHelper {
  
  /*
   * Holt alle Personen aus der Datenbank
   */
  public Vector<Person> getAllePersonen() {
	  
      Person person_data = new Person();
      person_data.setFlag(XSOS.GET_FLAG);
      
      person_data = (Person) DBConnection.getInstance().getXSOS(person_data, this.getClass().getName()+"#getAllePersonen");
      
      return person_data.getObjects();
  }

  /*
   * Holt alle Personen mit einem Arbeitsvertrag
   */
  public Vector<Person> getAllePersonenMitArbeitsvertrag() {

	  Person person_data = new Person();

      // The flag chosen here, not the method name, decides which persons the query returns and in
      // what order.
      person_data.setFlag(Person.GET_BETREUER_INCLUDE_PRESELECTED_SORTED);
      
      person_data = (Person) DBConnection.getInstance().getXSOS(person_data, this.getClass().getName()+"#getAllePersonenMitArbeitsvertrag");
      
      return person_data.getObjects();
  }
  
}
