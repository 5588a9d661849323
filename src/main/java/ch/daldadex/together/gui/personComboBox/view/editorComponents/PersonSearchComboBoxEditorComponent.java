package ch.daldadex.together.gui.personComboBox.view.editorComponents;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.imageComboBox.view.ImageComboBoxEditorComponent;
import ch.daldadex.together.gui.personComboBox.utils.PersonAvatarUtils;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import java.io.IOException;
import java.sql.SQLException;

import javax.swing.ImageIcon;

import org.apache.log4j.Priority;

/**
 * Diese Klasse stellt die Ausgangssituation für alle
 * {@link ch.daldadex.together.gui.personComboBox.PersonSearchComboBox}-Komponenten
 * dar. Im Editor wird der Name der Person zusammen mit ihrem Profilbild
 * angezeigt; fehlt ein Profilbild, wird ein Symbol passend zum Geschlecht
 * der Person (oder ein neutrales Symbol) verwendet.
 */
public class PersonSearchComboBoxEditorComponent
    extends ImageComboBoxEditorComponent
{
  
  /**
   * Die einzelnen Profilbildsymbole für die verschiedenen Geschlechter
   * im Programm.
   */
  private PersonAvatarUtils avatarUtils = new PersonAvatarUtils(25);
  
  
  /**
   * Diese Methode wird von der Komponente aufgerufen, wenn der Inhalt des
   * Editors gesetzt werden soll. Das übergebene Objekt wird ohne Zusatztext
   * angezeigt.
   *
   * @param anObject Ein Objekt des {@code ListModel}, das passend angezeigt
   *                 werden soll.
   */
  @Override
  public void setItem(Object anObject)
  {
    // Without an addendum the text is the names plus, for deleted persons, the translated marker.
    setEditorComponentContent(anObject, null);
  }
  
  
  /**
   * Diese Methode zeigt den übergebenen Inhalt im Editorbereich an. Eine
   * {@link Person} wird mit Namen und Bild dargestellt, ein {@link String}
   * als reiner Text. Über den zweiten Parameter kann ein Zusatztext an den
   * Namen der Person angehängt werden. Fehlt ein Profilbild, entscheidet das
   * Geschlecht der Person über das angezeigte Symbol.
   *
   * @param anObject Der Inhalt im Editor.
   * @param textAddendum Ein Zusatztext, der bei der Anzeige der Person angefügt
   *                     wird.
   */
  protected void setEditorComponentContent(Object anObject, String textAddendum)
  {
    // Es kann entweder eine {@link Person} oder ein {@link String}
    // übergeben werden.
    if (anObject != null && anObject instanceof Person)
    {
      Person personToDisplay = (Person) anObject;
      // getID is called without a null check, so every Person reaching this point must carry a
      // non-null ID.
      String personId = personToDisplay.getID();
    
      // Eine Person mit dem Schlüssel -1 entspricht keiner bestehenden
      // Person; der Editor wird dann geleert.
      if (personId.equals("-1") == true)
      {
        super.editorPanel.setImage(null);
        super.editorPanel.setText("");
      }
      else
      {
        String text = personToDisplay.getNames();
      
        // Ein vorhandener Zusatztext wird an den Namen angehängt.
        if (textAddendum != null)
        {
          // The text is built in a fixed order: names, then the subclass addendum, then the
          // deleted marker. Example: names + " " + addendum + " " + translation of
          // "deletedPerson".
          text += textAddendum;
        }
        
        /*
         * Handelt es sich um eine gelöschte Person, so wird dies im Text
         * mit dem übersetzten Hinweis "deletedPerson" markiert.
         * */
        if (personToDisplay.getDeleted() == true)
        {
          text += " " + LangLoader.getTranslation("deletedPerson");
        }
      
        super.editorPanel.setText(text);
      
        // Liegt für die übergebene Person ein Personenfoto vor, so
        // wird dieses für die bildliche Darstellung verwendet.
        ImageIcon iconToDisplay = null;
        try
        {
          // A failed conversion is only logged and never stops the display. The size 25 matches
          // the side length of the avatar icons.
          byte[] profilfoto = personToDisplay.getPersonFotoKleinByteArray();
      
          iconToDisplay = Utils.convertAndScaleBlobToImageIcon(profilfoto, 25);
        }
        catch (IOException | SQLException exception)
        {
          DaldaDexLogger.getInstance().log(
              Priority.WARN,
              this.getClass(),
              "Das Personenprofilbild (byte-Array) konnte nicht in ein ImageIcon umgewandelt und skaliert werden. " +
              "Daher wird für diese Person kein Profilbild angezeigt.",
              exception);
        }
    
        // The gender avatar is used both after a failed conversion and when the conversion
        // returned null.
        if (iconToDisplay == null)
        {
          int gender = personToDisplay.getGender();
          // Gender 1 selects the male icon, 0 the female icon, and every other value the neutral
          // icon.
          if (gender == 1)
          {
            iconToDisplay = this.avatarUtils.getMaleIcon();
          }
          else
          // Der Wert 0 steht für weibliche Personen.
          if (personToDisplay.getGender() == 0)
          {
            iconToDisplay = this.avatarUtils.getFemaleIcon();
          }
          else
          // Bei allen anderen Werten wird ein Symbol ohne erkennbares
          // Geschlecht verwendet.
          {
            iconToDisplay = this.avatarUtils.getUnknownIcon();
          }
        }
    
        super.editorPanel.setImage(iconToDisplay);
      }
    }
    else if (anObject != null && anObject instanceof String)
    {
      // A String, such as text typed into the editable combo, is shown as is and without an image.
      super.editorPanel.setText((String) anObject);
      super.editorPanel.setImage(null);
    }
    // In allen übrigen Fällen wird kein Bild angezeigt.
    else
    {
      // For null or any other type the previous text stays. Only the image is removed.
      super.editorPanel.setImage(null);
    }
  }
  
}
