package ch.daldadex.together.gui.personComboBox.utils;

import ch.daldadex.together.utils.Utils;

import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Diese Klasse kapselt die gemeinsamen Bildteile, die alle
 * {@link ch.daldadex.together.gui.personComboBox.PersonSearchComboBox}-Objekte
 * besitzen.
 */
public class PersonAvatarUtils
{
  
  /**
   * Der Dateiname des Icons für männliche Personen.
   */
  private static final String AVATAR_MALE_FILE = "avatar-male.png";
  
  /**
   * Der Dateiname des Icons für weibliche Personen.
   */
  private static final String AVATAR_FEMALE_FILE = "avatar-female.png";
  
  /**
   * Der Dateiname des Icons, das verwendet wird, wenn das Geschlecht der
   * Person nicht bekannt ist.
   */
  private static final String AVATAR_UNKNOWN_FILE = "avatar-unknown.png";
  
  /**
   * Das Symbol für Männer.
   */
  private ImageIcon maleIcon;
  
  /**
   * Das Symbol für Frauen.
   */
  private ImageIcon femaleIcon;
  
  /**
   * Das Symbol, das verwendet wird, wenn das Geschlecht der Person nicht
   * bekannt ist.
   */
  private ImageIcon unknownIcon;
  
  
  /**
   * Lädt die drei Avatar-Symbole und skaliert sie auf die übergebene
   * maximale Seitenlänge.
   *
   * @param maxImageSidelength Die maximale Seitenlänge der Symbole.
   */
  public PersonAvatarUtils(int maxImageSidelength)
  {
    // Resolved relative to this class's package, so the three PNG files must sit next to this
    // class on the classpath. A missing file yields a null URL here.
    URL maleIconPath = PersonAvatarUtils.class.getResource(AVATAR_MALE_FILE);
    URL femaleIconPath = PersonAvatarUtils.class.getResource(AVATAR_FEMALE_FILE);
    URL unknownIconPath = PersonAvatarUtils.class.getResource(AVATAR_UNKNOWN_FILE);
    
    ImageIcon originalMaleIcon = new ImageIcon(maleIconPath);
    ImageIcon originalFemaleIcon = new ImageIcon(femaleIconPath);
    ImageIcon originalUnknownIcon = new ImageIcon(unknownIconPath);
    
    // Each icon is scaled once, when the object is built. The getters then always hand out these
    // same scaled objects.
    maleIcon = Utils.scaleImageToDisplay(originalMaleIcon, maxImageSidelength);
    femaleIcon = Utils.scaleImageToDisplay(originalFemaleIcon, maxImageSidelength);
    unknownIcon = Utils.scaleImageToDisplay(originalUnknownIcon, maxImageSidelength);
  }
  
  
  /**
   * Diese Methode gibt das Symbol für männliche Personen zurück.
   *
   * @return Das Symbol für männliche Personen.
   */
  public ImageIcon getMaleIcon()
  {
    return this.maleIcon;
  }
  
  /**
   * Diese Methode gibt das Symbol für weibliche Personen zurück.
   *
   * @return Das Symbol für weibliche Personen.
   */
  public ImageIcon getFemaleIcon()
  {
    return this.femaleIcon;
  }
  
  /**
   * Diese Methode gibt das Symbol für Personen zurück, deren Geschlecht
   * nicht bekannt ist.
   *
   * @return Das Symbol für Personen, deren Geschlecht nicht bekannt ist.
   */
  public ImageIcon getUnknownIcon()
  {
    return this.unknownIcon;
  }
  
}
