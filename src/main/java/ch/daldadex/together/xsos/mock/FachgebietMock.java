package ch.daldadex.together.xsos.mock;

import ch.daldadex.together.xsos.manipulateXSOS.Fachgebiet;

import java.util.Vector;

/**
 * Klasse zun Testen der XSOS-Implemntation von Fachgebiet.java<br>
 * Es kann nicht zu 100% eingebunden werden, da das Zielobjekt aus der DB bekommen wird.
 *
 */
public class FachgebietMock
{
  /**
   * Liefert korrekte Daten für Fachgebiet.java zurück. 
   * @return {@link Vector} of {@link Fachgebiet}	Die Fachgebiete
   */
  public static Vector<Fachgebiet> getCorrectData()
  {
    // Rows 8 and 9 carry "6", and row 10 carries "7", as their second value, which are the first
    // values of earlier rows. Keep these values in step when rows are added or changed.
    Vector<Fachgebiet> vecTestData = new Vector<Fachgebiet>();
    vecTestData.add(new Fachgebiet("6", "5", "Java", "Die Programmiersprache"));
    vecTestData.add(new Fachgebiet("7", "5", "Wirtschaft", "Allgemein"));
    vecTestData.add(new Fachgebiet("8", "6", "SCJP", "Sun Certified Java Programmer"));
    vecTestData.add(new Fachgebiet("9", "6", "SCJD", "Sun Certified Java Developer"));
    vecTestData.add(new Fachgebiet("10", "7", "CYP", "Center for Young Professional"));
    
    return vecTestData;
  }
}
