package ch.daldadex.together.gui.personComboBox.view.editorComponents;

import ch.daldadex.together.gui.personComboBox.renderer.BetreuerSearchComboBoxRenderer;
import ch.daldadex.together.gui.personComboBox.utils.PersonSearchComboBoxUtils;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import java.util.Vector;

/**
 * Diese Klasse stellt die Editor-Komponente für eine
 * {@link ch.daldadex.together.gui.personComboBox.PersonSearchComboBox} dar, die sich
 * darauf spezialisiert hat, nur Betreuer anzuzeigen.
 */
public class BetreuerSearchComboBoxEditorComponent
    extends PersonSearchComboBoxEditorComponent
{
  
  @Override
  public void setItem(Object anObject)
  {
    // The cast only accepts Person instances. Null passes through and is handled as inactive.
    Person currentPerson = (Person) anObject;
    String textAddendum = null;
    
    // Die spezifischen Prüfungen sind nur bei einer gültigen, nicht
    // gelöschten Person sinnvoll.
  
    boolean isPersonActive = PersonSearchComboBoxUtils.isActivePerson(currentPerson);
    if (isPersonActive == true)
    {
      int hatPersonArbeitsvertrag = currentPerson.getHatarbeitsvertrag();
      
      // Personen ohne Arbeitsvertrag erhalten den Zusatz für einen nicht
      // aktuellen Betreuer.
      if (hatPersonArbeitsvertrag == 0)
      {
        textAddendum = " " + BetreuerSearchComboBoxRenderer.getNoCurrentBetreuerText(currentPerson);
      }
      // Bei Personen mit Arbeitsvertrag wird gezählt, wie viele der
      // zugeordneten Lernenden als gelöscht markiert sind.
      else
      {
        // Only reached when the flag is not 0. The vector is iterated directly, so getApprentices
        // must return a list here.
        Vector<Apprentice> apprenticesFromPerson = currentPerson.getApprentices();
        int deletedApprentices = 0;
        
        for (Apprentice apprentice : apprenticesFromPerson)
        {
          if (apprentice.getDeleted() == true)
          {
            deletedApprentices++;
          }
        }
  
        // Sind noch nicht als gelöscht markierte Lernende vorhanden,
        // wird der Person ebenfalls der Zusatz für einen nicht aktuellen
        // Betreuer hinzugefügt.
        if (deletedApprentices < apprenticesFromPerson.size())
        {
          // Example: with 3 apprentices of which 1 is deleted, 1 < 3 holds and the suffix is
          // added. With 3 of 3 deleted, or with no apprentices at all (0 < 0), no suffix is added.
          textAddendum = " " + BetreuerSearchComboBoxRenderer.getNoCurrentBetreuerText(currentPerson);
        }
      }
    }
    
    super.setEditorComponentContent(anObject, textAddendum);
  }
  
}
