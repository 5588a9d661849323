package ch.daldadex.together.gui.personComboBox.view.editorComponents;

import ch.daldadex.together.gui.personComboBox.utils.PersonSearchComboBoxUtils;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

/**
 * Diese Klasse stellt die Editor-Komponente für eine
 * {@link ch.daldadex.together.gui.personComboBox.PersonSearchComboBox} dar, die sich
 * darauf spezialisiert hat, nur Bewerber anzuzeigen.
 */
public class BewerberSearchComboBoxEditorComponent
    extends PersonSearchComboBoxEditorComponent
{
  
  @Override
  public void setItem(Object anObject)
  {
    // Only the flag value 1 counts as having a contract. Every other value leaves the addendum
    // null.
    Person currentPerson = (Person) anObject;
    String textAddendum = null;
  
    // Die spezifischen Prüfungen sind nur bei einer gültigen, nicht
    // gelöschten Person sinnvoll.
  
    boolean isPersonActive = PersonSearchComboBoxUtils.isActivePerson(currentPerson);
    
    // Besitzt die Person bereits einen Arbeitsvertrag, wird lediglich ein
    // Leerzeichen angefügt.
    if (isPersonActive == true && currentPerson.getHatarbeitsvertrag() == 1)
    {
      // The addendum is appended after the names, so the text differs from the bare names only by
      // a trailing space.
      textAddendum = " ";
    }
    
    super.setEditorComponentContent(anObject, textAddendum);
  }
  
}
