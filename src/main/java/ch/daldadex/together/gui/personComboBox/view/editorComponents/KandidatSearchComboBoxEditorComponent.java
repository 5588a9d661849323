package ch.daldadex.together.gui.personComboBox.view.editorComponents;

import ch.daldadex.together.gui.personComboBox.renderer.KandidatSearchComboBoxRenderer;
import ch.daldadex.together.gui.personComboBox.utils.PersonSearchComboBoxUtils;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

/**
 * Diese Klasse stellt die Editor-Komponente für eine
 * {@link ch.daldadex.together.gui.personComboBox.PersonSearchComboBox} dar, die sich
 * darauf spezialisiert hat, nur Kandidaten anzuzeigen.
 */
public class KandidatSearchComboBoxEditorComponent
    extends PersonSearchComboBoxEditorComponent
{
  
  @Override
  public void setItem(Object anObject)
  {
    // Null and non-active persons keep a null addendum, so the base class shows the names alone.
    Person currentPerson = (Person) anObject;
    String textAddendum = null;
  
    // Die spezifischen Prüfungen sind nur bei einer gültigen, nicht
    // gelöschten Person sinnvoll.
  
    boolean isPersonActive = PersonSearchComboBoxUtils.isActivePerson(currentPerson);
    
    // Besitzt die Person bereits einen Arbeitsvertrag, ist sie kein aktueller
    // Kandidat mehr und erhält den entsprechenden Zusatz.
    if (isPersonActive == true && currentPerson.getHatarbeitsvertrag() == 1)
    {
      // Only the flag value 1 triggers the suffix. Any other value shows the candidate without it.
      textAddendum = " " + KandidatSearchComboBoxRenderer.getNoCurrentKandidatText(currentPerson);
    }
    
    super.setEditorComponentContent(anObject, textAddendum);
  }
  
}
