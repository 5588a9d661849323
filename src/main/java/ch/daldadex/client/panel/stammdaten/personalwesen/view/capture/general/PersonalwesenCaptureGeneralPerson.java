/*
 * Swing panel that captures a person's master data (names, gender, birth date, photo, street,
 * city, email and phones) on a TableLayout grid. The constructor builds and places every component
 * and sets the TAB order, and setSelectedPersonFields fills them from a Person. Callers then read
 * the values back through the getters. Double-clicking the photo label loads an image file, shows
 * a scaled copy and keeps two byte arrays, the original file bytes and a small PNG, which
 * getImageBytes and getImageSmallBytes return. markField, unmarkField and unmarkAllFields colour
 * inputs to flag or unflag them, picking an input by one of the INPUT_* keys.
 */
package ch.daldadex.client.panel.stammdaten.personalwesen.view.capture.general;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.phone.PhoneElementsPanel;
import ch.daldadex.client.panel.stammdaten.personalwesen.view.capture.PersonalwesenCapture;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.plzOrt.CityField;
import ch.daldadex.together.gui.time.DateField;
import ch.daldadex.together.gui.time.DateFieldPanel;
import ch.daldadex.together.io.PhotoFileFilter;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJRadioButton;
import ch.daldadex.together.ml.component.MLTitledBorder;
import ch.daldadex.together.utils.FixedSizeDocument;
import ch.daldadex.together.utils.GoogleMapsFeature;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Phone;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Vector;

import javax.sql.rowset.serial.SerialBlob;
import javax.sql.rowset.serial.SerialException;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.apache.log4j.Priority;

//######################################################################################################################
public class PersonalwesenCaptureGeneralPerson extends DaldaDexPanel implements TableLayoutBorderSize, MouseListener {
  // #===================================================================================================================
  // # Konstante
  //
  public final static int INPUT_VORNAME = 0;
  /**
   * The keys 0 to 9 choose the input that markField and unmarkField colour; any other value only
   * logs a warning.
   */
  public final static int INPUT_SECOND_NAME = 1;
  public final static int INPUT_NACHNAME = 2;
  public final static int INPUT_GENDER = 3;
  public final static int INPUT_DATE_OF_BIRTH = 4;
  public final static int INPUT_PICTURE = 5;
  public final static int INPUT_STRASSE = 6;
  public final static int INPUT_CITY = 7;
  public final static int INPUT_EMAIL = 8;
  public final static int INPUT_PHONES = 9;

  /**
   * die Höhe und Breite des Bilds dürfen nicht grösser als dieser Wert Pixel sein.
   */
  private final static int MAX_IMAGE_DISPLAY_SIDELENGTH_PX = 100;

  /**
   * Built in the constructor from the size grid; every add() call below refers to its column and
   * row indices.
   */
  private TableLayout layout;

  private MLJLabel labelFirstname;
  private JTextField fieldFirstname;
  private MLJLabel labelSecondname;
  private JTextField fieldSecondname;
  private MLJLabel labelSurname;
  private JTextField fieldSurname;
  private MLJLabel labelGender;
  private ButtonGroup buttonGroupGender;
  private JRadioButton buttonMale;
  private JRadioButton buttonFemale;
  private MLJLabel labelBirthDayDate;
  private DateFieldPanel fieldDateOfBirth;
  private MLJLabel labelStreet;
  private JTextField fieldStreet;
  private GoogleMapsFeature buttonMap;
  private MLJLabel labelCity;
  private CityField fieldCity;
  private MLJLabel labelEmail;
  private JTextField fieldEmail;
  private PhoneElementsPanel phoneElementsPanel;
  private MLJLabel labelPhotoTitle;
  private JLabel labelPhotoImageIcon;

  /**
   * Full-size photo bytes, taken either from the chosen file or from the person's stored photo.
   * setSelectedPersonFields sets it to an empty array when the person has no photo; before either
   * path runs it is null.
   */
  private byte[] imageBytes;
  /**
   * When loaded from a file this is a PNG re-encoding of the scaled icon; when loaded from a
   * Person it is that person's stored small photo, copied as-is and not recomputed.
   */
  private byte[] imageSmallBytes;
// ######################################################################################################################

// Getter und Setter
    public PhoneElementsPanel getPhoneElementsPanel() {
        return phoneElementsPanel;
    }

    /**
     * Only the field is swapped. The panel that the constructor added to the layout and wired into
     * the focus chain stays on screen, while later calls in this class use the new reference.
     */
    public void setPhoneElementsPanel(PhoneElementsPanel phoneElementsPanel) {
        this.phoneElementsPanel = phoneElementsPanel;
    }
  // ######################################################################################################################
  /**
   * Konstruktor
   */
  public PersonalwesenCaptureGeneralPerson(PersonalwesenCaptureGeneral mainPanel) {
    // The main frame is taken from the owning general panel; motherFrame, used below for
    // CityField, PhoneElementsPanel and the file dialog, comes from this superclass.
    super(mainPanel.getMainFrame());
    getMainFrame().getStartPanel();

    // First array is columns, second is rows; -1 is TableLayout's fill size, so columns 4 and 11
    // and row 12 take up the spare space. Labels sit in columns 1 and 8 and inputs in 3 to 6 and
    // 10 to 13, with 6-pixel gaps and a 30-pixel gap between the two halves; the odd rows 1 to 11
    // are each 22 pixels high.
    double[][] size = {{ 4, 100, 6, 100, -1, 6, 100, 30, 100, 6, 100, -1, 6, 100, 4 },
                       { 4, 22, 6, 22, 6, 22, 6, 22, 6,
                         22, 6, 22, -1, 8 }};

    layout = new TableLayout(size);

    labelFirstname = new MLJLabel("firstname");
    fieldFirstname = new JTextField();
    // Each single-line text field gets a FixedSizeDocument built with 50, replacing the field's
    // default document.
    fieldFirstname.setDocument(new FixedSizeDocument(50));

    labelSecondname = new MLJLabel("secondname");
    fieldSecondname = new JTextField();
    fieldSecondname.setDocument(new FixedSizeDocument(50));

    labelSurname = new MLJLabel("surname");
    fieldSurname = new JTextField();
    fieldSurname.setDocument(new FixedSizeDocument(50));

    labelGender = new MLJLabel("gender");
    // Both buttons go into one ButtonGroup, so selecting one deselects the other.
    buttonFemale = new MLJRadioButton("female");
    buttonMale   = new MLJRadioButton("male");

    buttonGroupGender = new ButtonGroup();
    buttonGroupGender.add(buttonFemale);
    buttonGroupGender.add(buttonMale);

    labelBirthDayDate = new MLJLabel("dateOfBirth");
    fieldDateOfBirth = new DateFieldPanel();

    labelPhotoTitle = new MLJLabel("photo");
    labelPhotoImageIcon = new JLabel();
    // The label must be opaque, otherwise the background set by markField and unmarkField would
    // not be painted.
    labelPhotoImageIcon.setHorizontalAlignment(JLabel.CENTER);
    labelPhotoImageIcon.setBorder(BorderFactory.createLineBorder(Color.GRAY));
    labelPhotoImageIcon.setOpaque(true);
    labelPhotoImageIcon.setBackground(PANEL_BACKGROUND);

    labelStreet = new MLJLabel("street");
    fieldStreet = new JTextField();
    fieldStreet.setDocument(new FixedSizeDocument(50));

    labelCity = new MLJLabel("city");
    fieldCity   = new CityField(motherFrame);
    // The map feature is handed the live street and city fields rather than their current values.
    buttonMap   = new GoogleMapsFeature(fieldStreet, fieldCity);

    labelEmail = new MLJLabel("email");
    fieldEmail = new JTextField();
    fieldEmail.setDocument(new FixedSizeDocument(50));

    phoneElementsPanel = new PhoneElementsPanel(motherFrame);

    // This panel listens for the photo label's clicks; only mouseClicked acts.
    labelPhotoImageIcon.addMouseListener(this);

    setLayout(layout);
    setBorder(new MLTitledBorder("persons"));
    add(labelFirstname   , "1, 1");
    add(labelSecondname , "1, 3");
    add(labelSurname     , "1, 5");
    add(labelGender      , "1, 7");
    add(labelBirthDayDate, "1, 9");
    add(labelPhotoTitle  , "1, 11");
    // A constraint "c1, r1, c2, r2" spans from cell (c1, r1) to (c2, r2), so the name fields
    // stretch over columns 3 to 6, including the filling column 4.
    add(fieldFirstname   , "3, 1, 6, 1");
    add(fieldSecondname  , "3, 3, 6, 3");
    add(fieldSurname     , "3, 5, 6, 5");
    add(buttonFemale     , "3, 7");
    add(buttonMale       , "6, 7");
    add(fieldDateOfBirth , "3, 9, 6, 9");
    // The photo spans rows 11 and 12, and because row 12 fills, the photo area grows with the
    // panel's height.
    add(labelPhotoImageIcon, "3, 11, 6, 12");
    add(labelStreet      , "8, 1");
    add(labelCity  , "8, 3");
    add(labelEmail       , "8, 5");
    add(fieldStreet      , "10, 1, 11, 1");
    add(buttonMap        , "13, 1, 13, 1");
    add(fieldCity  , "10, 3, 13, 3");
    add(fieldEmail       , "10, 5, 13 ,5");
    // The phone panel takes the whole lower right block, columns 8 to 13 and rows 7 to 12.
    add(phoneElementsPanel     , "8, 7, 13, 12");

    // für die korrekte Reaktion auf TAB-Taste
    fieldFirstname.setNextFocusableComponent(fieldSecondname);
    // The chain runs from first name through surname to the female button, then from the male
    // button to the birth date, street, city, email and phone number field, and the phone number
    // field leads back to the first name.
    fieldSecondname.setNextFocusableComponent(fieldSurname);
    fieldSurname.setNextFocusableComponent(buttonFemale);
    buttonMale.setNextFocusableComponent(fieldDateOfBirth);
    fieldDateOfBirth.setNextFocusableComponent(fieldStreet);
    fieldStreet.setNextFocusableComponent(fieldCity);
    fieldCity.setNextFocusableComponent(fieldEmail);
    fieldEmail.setNextFocusableComponent(phoneElementsPanel.getFieldPhoneNumber());
    phoneElementsPanel.getFieldPhoneNumber().setNextFocusableComponent(fieldFirstname);

  } // Ende Konstruktor

  // #===================================================================================================================
  // # Erkennt, wenn mit der Maus auf Foto doppelgeklickt wird
  // # - lädt für Personen ein Foto aus einer Datei.
  // #
  @Override
  public void mouseClicked(MouseEvent e) {
    Object obj = e.getSource();
    // Only a double click (or more) on the photo label opens the chooser; single clicks are
    // ignored.
    if ((obj.equals(labelPhotoImageIcon)) && (e.getClickCount() > 1)) {
      // The chooser opens at the C:\ root, filtered by PhotoFileFilter.
      JFileChooser fileChooser = new JFileChooser(new File("C:\\"));
      fileChooser.setFileFilter(new PhotoFileFilter());
      int returnValue = fileChooser.showOpenDialog(motherFrame);
      // Cancelling the dialog leaves the current icon and both byte arrays unchanged.
      if (returnValue == JFileChooser.APPROVE_OPTION) {
        File selectedImagePath = fileChooser.getSelectedFile();

        try {
          // The image is read from the canonical path, then scaled so its longer side is 100
          // pixels for the label.
          ImageIcon personImage = new ImageIcon(selectedImagePath.getCanonicalPath());
          ImageIcon scaledPersonImage = scaleImageToDisplay(personImage);
          labelPhotoImageIcon.setIcon(scaledPersonImage);
          labelPhotoImageIcon.setToolTipText(selectedImagePath.toString());
          // The full file bytes are stored unchanged, while the small version is re-encoded from
          // the scaled icon as PNG, so the two arrays can differ in format.
          imageBytes = Utils.getBytesFromFile(selectedImagePath);
          imageSmallBytes = Utils.getBytesFromImage(scaledPersonImage.getImage(), "png");
        } catch (Exception exc) {
          DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "File (Bild) konnte nicht geladen werden (PersonalwesenCapture.mouseClicked())", exc);
        }

      }
    }
  } // Ende mouseClicked()


  // #===================================================================================================================
  // # Skaliert das als Eingabe-Parameter des Methode im Hochkantformat vorliegendes Bild so, dass es in einem 100x100-
  // # Bereich Platz finden würde. Ist das Bild im Querformat, wird es auf 100 breit skaliert. Das skalierte Bild wird
  // # als ImageIcon zurückgegeben.
  // #
  private ImageIcon scaleImageToDisplay(ImageIcon imageIconWithOriginalImage) {
    // The longer side is set to 100 and the other keeps the aspect ratio. Example: height 300 and
    // width 200 give factor 1.5, so 100 high and 66.67 wide, rounded to 67. Width 400 and height
    // 300 give factor 1.333, so 100 wide and 75 high. A square image takes the else branch and
    // becomes 100 by 100.
    Image originalImage = imageIconWithOriginalImage.getImage();
    double imageHeight = originalImage.getHeight(null);
    double imageWidth = originalImage.getWidth(null);
    if (imageHeight > imageWidth) {
      double factor = imageHeight / imageWidth;
      imageHeight = 100d;
      imageWidth  = 100d / factor;
    } else {
      double factor = imageWidth / imageHeight;
      imageWidth  = 100d;
      imageHeight = 100d / factor;
    }
    // Adding 0.5 and truncating rounds positive sizes half up, so 66.67 becomes 67.
    int imageWidthRounded = (int) (imageWidth + 0.5d);
    int imageHeightRounded = (int) (imageHeight + 0.5d);

    // SCALE_SMOOTH trades speed for a better-looking thumbnail.
    Image scaledImage = originalImage.getScaledInstance(imageWidthRounded, imageHeightRounded, Image.SCALE_SMOOTH);
    return new ImageIcon(scaledImage);
  } // Ende scaleImageToDisplay()


  /**
   * The remaining MouseListener methods are required by the interface and do nothing.
   */
  @Override
  public void mouseEntered(MouseEvent e) {  }

  @Override
  public void mouseExited(MouseEvent e) {  }

  @Override
  public void mousePressed(MouseEvent e) {  }

  @Override
  public void mouseReleased(MouseEvent e) {  }

  public JTextField getFieldFirstname() {
    return fieldFirstname;
  }

  public JTextField getFieldSecondname() {
    return fieldSecondname;
  }

  public JTextField getFieldSurname() {
    return fieldSurname;
  }

  /**
   * Returns the DateField inside the panel, not the panel itself, so callers set and read text on
   * the inner field.
   */
  public DateField getFieldDateOfBirth() {
    return fieldDateOfBirth.getDateField();
  }

  public JTextField getFieldStreet() {
    return fieldStreet;
  }

  public CityField getFieldCity() {
    return fieldCity;
  }

  public JTextField getFieldEmail() {
    return fieldEmail;
  }

  public JRadioButton getButtonMale() {
    return buttonMale;
  }

  public JRadioButton getButtonFemale() {
    return buttonFemale;
  }


  /**
   * Numbers without a country code are parsed as Swiss (region "CH") and formatted
   * internationally, for example "044 123 45 67" becomes "+41 44 123 45 67". If parsing or
   * formatting throws, the input comes back unchanged, and null comes back as null.
   */
  private String formatPhoneNumber(String phoneNumber) {
    if (phoneNumber == null)
      return null;
    try {
      PhoneNumberUtil pNU = PhoneNumberUtil.getInstance();
      return pNU.format(pNU.parse(phoneNumber, "CH"), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
    } catch (Exception e) {
      return phoneNumber;
    }
  }


  // #===================================================================================================================
  // # Schreibt die Stammdaten einer Person in diesem Teil der Maske in die jeweiligen Felder.
  // #
  public void setSelectedPersonFields(Person person) {
    // The person must be non-null; each field is overwritten from it, so no value of the
    // previously shown person survives except where noted below.
    getFieldFirstname().setText(person.getVorname());

    getFieldSecondname().setText(person.getMiddlename());
    getFieldSurname().setText(person.getNachname());
    // Gender 0 selects female and 1 selects male. Any other value leaves the radio buttons as they
    // were, possibly still showing the previous person's choice.
    if (person.getGender() == 0) {
      getButtonFemale().setSelected(true);
      getButtonMale().setSelected(false);
    } else if (person.getGender() == 1) {
      getButtonFemale().setSelected(false);
      getButtonMale().setSelected(true);
    }
    // A missing birth date clears the field instead of leaving the old text.
    if (person.getGeburtsdatum() != null)
      getFieldDateOfBirth().setText(Utils.formatDateString(person.getGeburtsdatum()));
    else
      getFieldDateOfBirth().setText("");
    getFieldStreet().setText(person.getStreet());
    // The city is selected by the person's place id, passed as a string.
    getFieldCity().setSelectedCity(String.valueOf(person.getIdort()));
    getFieldEmail().setText(person.getEmail());

    // A photo is shown only when the byte array is non-null and non-empty. The small bytes are
    // taken as stored, and the display icon is scaled again from the full photo.
    if ((person.getPersonFotoByteArray() != null) && (person.getPersonFotoByteArray().length > 0)) {
      try {
        // Both arrays are assigned before the conversion, so if it fails they hold the new
        // person's bytes while the label keeps the previous icon.
        imageBytes = person.getPersonFotoByteArray();
        imageSmallBytes = person.getPersonFotoKleinByteArray();
        ImageIcon personImage = Utils.convertBlobToImageIcon(new SerialBlob(person.getPersonFotoByteArray()));
        labelPhotoImageIcon.setIcon(scaleImageToDisplay(personImage));
      } catch (SerialException serialException) {
        DaldaDexLogger.getInstance().log(Priority.WARN, PersonalwesenCapture.class,
            "beim Konvertieren des BLOBs zu einem ImageIcon kam es zu einer SerialException!", serialException);
      } catch (IOException ioException) {
        DaldaDexLogger.getInstance().log(Priority.WARN, PersonalwesenCapture.class,
          "beim Konvertieren des BLOBs zu einem ImageIcon kam es zu einer IOException!", ioException);
      } catch (SQLException sqlException) {
        DaldaDexLogger.getInstance().log(Priority.WARN, PersonalwesenCapture.class,
          "beim Konvertieren des BLOBs zu einem ImageIcon kam es zu einer SQLException!", sqlException);
      } catch (NullPointerException nullPointerException) {
        DaldaDexLogger.getInstance().log(Priority.WARN, PersonalwesenCapture.class,
          "beim Konvertieren des BLOBs zu einem ImageIcon kam es zu einer NullPointerException!", nullPointerException);
      }
    } else {
      // With no photo the icon is removed and both arrays become empty, not null, so the getters
      // return zero-length arrays.
      labelPhotoImageIcon.setIcon(null);
      imageBytes = new byte[]{};
      imageSmallBytes = new byte[]{};
    }
    // The phone text field and list are cleared first, so the previous person's numbers do not
    // remain; the person's phone vector must be non-null.
    phoneElementsPanel.getFieldPhoneNumbers().setText("");
    phoneElementsPanel.clearPhones();
    Vector<Phone> phones = person.getPhoneNumbers();
    for (int i=0; i<phones.size(); i++)
        phoneElementsPanel.addPhone(phones.get(i));
  } // Ende setSelectedPersonFields()


  // #===================================================================================================================
  // # Markiert das Feld und so dass sich vom Rest abhebt
  // #
  public void markField(int fieldKey) {
    // Marked inputs get the empty-field background. The city is flagged through emptyFieldPLZ
    // instead of a background colour, and for gender both radio buttons are coloured.
    switch (fieldKey) {
      case INPUT_VORNAME:    fieldFirstname.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND); break;
      case INPUT_SECOND_NAME: fieldSecondname.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND); break;
      case INPUT_NACHNAME:   fieldSurname.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND); break;
      case INPUT_GENDER:     buttonMale.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
                             buttonFemale.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND); break;
      case INPUT_DATE_OF_BIRTH: fieldDateOfBirth.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND); break;
      case INPUT_PICTURE:    labelPhotoImageIcon.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND); break;
      case INPUT_STRASSE:    fieldStreet.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND); break;
      case INPUT_CITY: fieldCity.emptyFieldPLZ(); break;
      case INPUT_EMAIL:      fieldEmail.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND); break;
      case INPUT_PHONES:
          phoneElementsPanel.getFieldPhoneNumbers().setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
          phoneElementsPanel.getListPhoneNumbers().setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
      break;
      default: DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Ungültiger Wert für fieldKey", null);
    }
  } // Ende markField()


  // #===================================================================================================================
  // # markiert das Feld wieder normal
  // #
  public void unmarkField(int fieldKey) {
    // Mirrors markField with the panel background. The city additionally gets validFieldPLZ to
    // undo emptyFieldPLZ.
    switch (fieldKey) {
      case INPUT_VORNAME:    fieldFirstname.setBackground(DaldaDexColor.PANEL_BACKGROUND); break;
      case INPUT_SECOND_NAME: fieldSecondname.setBackground(DaldaDexColor.PANEL_BACKGROUND); break;
      case INPUT_NACHNAME:   fieldSurname.setBackground(DaldaDexColor.PANEL_BACKGROUND); break;
      case INPUT_GENDER:     buttonMale.setBackground(DaldaDexColor.PANEL_BACKGROUND);
                             buttonFemale.setBackground(DaldaDexColor.PANEL_BACKGROUND); break;
      case INPUT_DATE_OF_BIRTH: fieldDateOfBirth.setBackground(DaldaDexColor.PANEL_BACKGROUND); break;
      case INPUT_PICTURE:    labelPhotoImageIcon.setBackground(DaldaDexColor.PANEL_BACKGROUND); break;
      case INPUT_STRASSE:    fieldStreet.setBackground(DaldaDexColor.PANEL_BACKGROUND); break;
      case INPUT_CITY: fieldCity.setBackground(DaldaDexColor.PANEL_BACKGROUND);
                       fieldCity.validFieldPLZ(); break;
      case INPUT_EMAIL:      fieldEmail.setBackground(DaldaDexColor.PANEL_BACKGROUND); break;
      case INPUT_PHONES:     phoneElementsPanel.getFieldPhoneNumbers().setBackground(DaldaDexColor.PANEL_BACKGROUND);
                             phoneElementsPanel.getListPhoneNumbers().setBackground(DaldaDexColor.PANEL_BACKGROUND); break;
      default: DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Ungültiger Wert für fieldKey", null);
    }
  }  // Ende unmarkField()


  // #===================================================================================================================
  // # Entmarkiert alle Felder, d.h. sie werden wieder entfärbt
  // #
  public void unmarkAllFields() {
    // Resets every input that markField can colour, including the city's PLZ state, without
    // needing a key.
    fieldFirstname.setBackground(DaldaDexColor.PANEL_BACKGROUND);
    fieldSecondname.setBackground(DaldaDexColor.PANEL_BACKGROUND);
    fieldSurname.setBackground(DaldaDexColor.PANEL_BACKGROUND);
    buttonMale.setBackground(DaldaDexColor.PANEL_BACKGROUND);
    buttonFemale.setBackground(DaldaDexColor.PANEL_BACKGROUND);
    fieldDateOfBirth.setBackground(DaldaDexColor.PANEL_BACKGROUND);
    labelPhotoImageIcon.setBackground(DaldaDexColor.PANEL_BACKGROUND);
    fieldStreet.setBackground(DaldaDexColor.PANEL_BACKGROUND);
    fieldCity.setBackground(DaldaDexColor.PANEL_BACKGROUND);
    fieldCity.validFieldPLZ();
    fieldEmail.setBackground(DaldaDexColor.PANEL_BACKGROUND);
    phoneElementsPanel.getListPhoneNumbers().setBackground(DaldaDexColor.PANEL_BACKGROUND);

    phoneElementsPanel.getFieldPhoneNumbers().setBackground(DaldaDexColor.PANEL_BACKGROUND);
    phoneElementsPanel.getListPhoneNumbers().setBackground(DaldaDexColor.PANEL_BACKGROUND);
  } // Ende unmarkAllFields()

  /**
   * Null until a photo is chosen or setSelectedPersonFields has run; empty when the shown person
   * has no photo.
   */
  public byte[] getImageBytes() {
    return imageBytes;
  } // Ende getImageBytes()

  /**
   * Either the PNG made from the chosen file's scaled image or the person's stored small photo,
   * whichever path ran last.
   */
  public byte[] getImageSmallBytes() {
    return imageSmallBytes;
  } // Ende getImageSmallBytes()
} // Ende PersonalwesenCaptureGeneralPerson
