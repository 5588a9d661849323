package ch.daldadex.together.gui.personComboBox.view.editorComponents;

import ch.daldadex.together.gui.personComboBox.renderer.LernendeSearchComboBoxRenderer;
import ch.daldadex.together.gui.personComboBox.utils.PersonSearchComboBoxUtils;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

/**
 * Diese Klasse stellt die Editor-Komponente für eine
 * {@link ch.daldadex.together.gui.personComboBox.PersonSearchComboBox} dar, die sich
 * darauf spezialisiert hat, Lernende anzuzeigen.
 *
 * Anders als bei den übrigen Personen-Komponenten werden hier
 * {@link Apprentice}-Objekte übergeben. Angezeigt wird die zugehörige
 * {@link Person} des jeweiligen {@link Apprentice}.
 */
public class LernendeSearchComboBoxEditorComponent
    extends PersonSearchComboBoxEditorComponent
{
  
  @Override
  public void setItem(Object anObject)
  {
    // Items here are Apprentice objects; a typed String is passed on to the base class. The displayed Person
    // comes from getPerson.
    if (anObject instanceof String)
    {
      super.setItem(anObject);
      return;
    }
    Apprentice apprentice = (Apprentice) anObject;
    Person personToDisplay = null;
    String textAddendum = null;
  
    // Die spezifischen Prüfungen sind nur bei einem gültigen Lernenden
    // sinnvoll.
    
    if (apprentice == null)
    {
      // For null only the image is cleared and the previous text stays. The "-1" branch below
      // empties the text as well.
      super.editorPanel.setImage(null);
    }
    else
    {
      String apprenticeId = apprentice.getID();
      if (apprenticeId == null || apprenticeId.equals("-1"))
      {
        super.editorPanel.setImage(null);
        super.editorPanel.setText("");
      }
      else
      {
        personToDisplay = apprentice.getPerson();
        
        boolean isActivePerson = PersonSearchComboBoxUtils.isActivePerson(personToDisplay);
        boolean isDeletedApprentice = apprentice.getDeleted();
  
        // Both conditions are needed: an active person with a deleted apprenticeship. A deleted
        // person instead gets the deleted marker from the base class.
        if (isActivePerson == true && isDeletedApprentice == true)
        {
          textAddendum = " " + LernendeSearchComboBoxRenderer.getNoCurrentLernenderText(personToDisplay);
        }

        // The Person is passed, not the Apprentice, so the base class takes its Person branch. A
        // null person reaches its last branch, which only clears the image.
        super.setEditorComponentContent(personToDisplay, textAddendum);
      }
    }
  }
  
}
