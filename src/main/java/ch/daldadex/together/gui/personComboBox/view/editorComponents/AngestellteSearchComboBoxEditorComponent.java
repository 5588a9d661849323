package ch.daldadex.together.gui.personComboBox.view.editorComponents;

import ch.daldadex.together.gui.personComboBox.renderer.AngestellteSearchComboBoxRenderer;
import ch.daldadex.together.gui.personComboBox.utils.PersonSearchComboBoxUtils;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

/**
 * Diese Klasse stellt die Editor-Komponente für eine
 * {@link ch.daldadex.together.gui.personComboBox.PersonSearchComboBox} dar, die sich
 * darauf spezialisiert hat, nur Angestellte anzuzeigen.
 */
public class AngestellteSearchComboBoxEditorComponent
    extends PersonSearchComboBoxEditorComponent
{
  
  @Override
  public void setItem(Object anObject)
  {
    // Any non-null item that is not a Person, such as typed text, fails this cast.
    Person currentPerson = (Person) anObject;
    String textAddendum = null;
  
    // Die spezifischen Prüfungen sind nur bei einer gültigen, nicht
    // gelöschten Person sinnvoll.
    
    boolean isPersonActive = PersonSearchComboBoxUtils.isActivePerson(currentPerson);
    if (isPersonActive == true)
    {
      // Only an active person whose contract flag is 0 gets the suffix. Inactive or null items
      // reach the base class with a null addendum.
      if (currentPerson.getHatarbeitsvertrag() == 0)
      {
        textAddendum = " " + AngestellteSearchComboBoxRenderer.getNoCurrentAngestellterText(currentPerson);
      }
    }
    
    super.setEditorComponentContent(anObject, textAddendum);
  }
  
}
