package ch.daldadex.together.gui.personComboBox.utils;

import ch.daldadex.together.xsos.manipulateXSOS.Person;

/**
 * Diese Klasse stellt nützliche Hilfsfunktionen für die
 * {@link ch.daldadex.together.gui.personComboBox.PersonSearchComboBox}-Objekte
 * bereit.
 */
public class PersonSearchComboBoxUtils
{
  
  /**
   * Diese Methode überprüft, ob die dieser Methode übergebene
   * {@link Person}-Instanz eine valide {@link Person} darstellt, die nicht
   * gelöscht wurde.
   *
   * @param personToCheck Eine {@link Person}-Instanz, die überprüft werden
   *                      soll.
   * @return {@code true}, falls die übergebene {@link Person} weder gelöscht
   *         wurde noch einen ungültigen Datenbankschlüssel besitzt, oder
   *         {@code false}, falls die übergebene {@link Person}-Instanz
   *         nicht in der Datenbank gespeichert ist oder gelöscht wurde.
   */
  public static boolean isActivePerson(Person personToCheck)
  {
    // Null is reported as inactive, so callers can pass an empty combo entry without their own
    // check.
    if (personToCheck == null)
    {
      return false;
    }
    
    String personId = personToCheck.getID();
    boolean isPersonDeleted = personToCheck.getDeleted();
  
    // The key "-1" marks a person not stored in the database. A null ID, this key or the deleted
    // flag each make the result false.
    if (personId == null ||
        personId.equals("-1") ||
        isPersonDeleted == true)
    {
      return false;
    }
    else
    {
      return true;
    }
  }
  
}
