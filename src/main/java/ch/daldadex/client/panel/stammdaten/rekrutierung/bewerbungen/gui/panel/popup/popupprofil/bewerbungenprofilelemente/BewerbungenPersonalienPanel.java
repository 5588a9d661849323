package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.popup.popupprofil.bewerbungenprofilelemente;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.firmenComboBox.model.FirmaOrFiliale;
import ch.daldadex.client.gui.firmenComboBox.view.FirmenComboBox;
import ch.daldadex.client.gui.phone.PhoneElementsPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.popup.BewerbungenJPopupMenu;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.plzOrt.CityField;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJRadioButton;
import ch.daldadex.together.utils.GoogleMapsFeature;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.BasisData;
import ch.daldadex.together.xsos.manipulateXSOS.Company;
import ch.daldadex.together.xsos.manipulateXSOS.Filiale;
import ch.daldadex.together.xsos.manipulateXSOS.Rekrutierung;

import info.clearthought.layout.TableLayout;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;

import org.apache.log4j.Priority;

/******************************************************************************
 * 
 * 
 * Description
 * 
 * This class initializes a JPanel on which all the personal informations
 * will be shown. In the action performed method the required google maps
 * URL will be opened.
 * 
 *******************************************************************************/

public class BewerbungenPersonalienPanel extends JPanel implements DaldaDexColor ,TableLayoutBorderSize, ActionListener {
  
  // basic variables
  private Rekrutierung rekrutierung;
  private MainFrame motherFrame;

  // variables for Button Route
  private Company company;
  private Filiale filiale;
  private int companyId;
  private int filialeId;
  private String strasseFirma;
  private Integer plzFirma;
  private String ortschaftFirma;
  
  private ButtonGroup buttonGroupGender;
  private JRadioButton buttonMale;
  private JRadioButton buttonFemale;
  
  // Company or filiale of the applicant
  FirmaOrFiliale firmaOrFilialeFromBewerber = null;

  // Filiale and company from the applicant
  private Integer bewerberFilialeId;
  private Integer bewerberCompanyId;

  // variables for the creation of the JPanel
  private PhoneElementsPanel phoneElementsPanel;
  private CityField cityField;
  private MLJLabel labelGeburtsdatum;
  private MLJLabel labelGeschlecht;
  private MLJLabel labelStrasse;
  private MLJLabel labelOrtsname;
  private MLJLabel labelEmail;
  private MLJLabel labelBemerkungen;
  private MLJLabel labelBewerber;
  private MLJLabel labelFirma;
  private JLabel labelAlter;
  private JLabel labelAnzeigeKanton;
  private JTextField tfVorname;
  private JTextField tfNachname;
  private JTextField tfGeburtsdatum;
  private JTextField tfStrasse;
  private JTextField tfEmail;
  private JTextArea taBemerkungen;
  private JButton buttonRoute;
  private FirmenComboBox firmenComboBox;
  
  /**
   * Builds the form once from the given recruitment record. Its applicant and its Ort are read
   * directly, so neither may be null.
   */
  public BewerbungenPersonalienPanel(Rekrutierung rekrutierung, MainFrame motherFrame) {
    this.rekrutierung = rekrutierung;
    this.motherFrame = motherFrame;
    
    // variables for the size of the table layout 
    double[][] sizes = {{4, 100, 6, TableLayout.FILL, 6, TableLayout.FILL, 4},
        {4, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6,
            22, 6, 60, 6, 22, 120, 6, 22, 8}};
    // Odd row and column indexes hold components; even ones are gaps of 6 px, or 4 px at the outer
    // edges. Row 17 (60 px) gives the phone panel, which spans rows 15 to 17, its extra height.
    // Row 20 (120 px) extends the remarks scroll pane, which spans rows 19 to 20. Columns 3 and 5
    // share the remaining width equally.
    TableLayout layout = new TableLayout(sizes);
    this.setLayout(layout);
    

    // initialize labels and radio buttons
    labelGeschlecht = new MLJLabel("gender");
    labelBewerber = new MLJLabel("names");
    labelGeburtsdatum = new MLJLabel("dateOfBirth");
    labelAlter = new JLabel();
    labelStrasse = new MLJLabel("street");
    labelOrtsname = new MLJLabel("city");
    labelEmail = new MLJLabel("email");
    labelBemerkungen = new MLJLabel("remarks");
    buttonFemale = new MLJRadioButton("female");
    buttonMale = new MLJRadioButton("male");
    
    // connect the radio buttons with a button group
    buttonGroupGender = new ButtonGroup();
    buttonGroupGender.add(buttonFemale);
    buttonGroupGender.add(buttonMale);
    
    // set the gender for the applicant
    if (rekrutierung.getBewerber().getGender() == 1) {   
    	// Only gender code 1 selects male; every other value, including 0, selects female, so one
    	// button is always selected.
    	buttonMale.setSelected(true);
    } else { 
    	buttonFemale.setSelected(true);
    }

    // set the TextFields
    tfVorname = new JTextField(rekrutierung.getBewerber().getVorname());
    tfNachname = new JTextField(rekrutierung.getBewerber().getNachname());
    tfGeburtsdatum = new JTextField(Utils.formatDateString(rekrutierung.getBewerber().getGeburtsdatum()));
    tfStrasse = new JTextField(rekrutierung.getBewerber().getStreet());
    
    // add a new city field to the Panel
    cityField = new CityField(motherFrame);
    cityField.setSelectedCity(rekrutierung.getOrt().getID());
    cityField.validate();
    
    // text field for the canton
    labelAnzeigeKanton = new JLabel(LangLoader.getTranslation("canton") + ": " + rekrutierung.getOrt().getKanton());

    tfEmail = new JTextField(rekrutierung.getBewerber().getEmail());
    
    // set the PhoneElements Panel
    phoneElementsPanel = new PhoneElementsPanel(motherFrame);

    // set the label for the age if it is not blank
    String alter = Utils.calculateAgeInYears(rekrutierung.getBewerber().getGeburtsdatum());
    // The age label stays empty when no age can be computed from the birth date.
    if (!Utils.isBlank(alter)) {
    	labelAlter.setText(LangLoader.getTranslation("age") + ": " + alter);
    }
    
    // initialize the text area
    taBemerkungen = new JTextArea();
    Utils.initializeJTextArea(taBemerkungen);
    taBemerkungen.setBackground(PANEL_BACKGROUND);
    labelFirma = new MLJLabel("company");
    // initialize the combobox with all companies or filiales
    firmenComboBox = new FirmenComboBox(motherFrame);
    
    // initialize scroll panel
    JScrollPane scrollPaneBemerkungen = new JScrollPane(taBemerkungen, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    scrollPaneBemerkungen.getViewport().setBackground(PANEL_BACKGROUND);   
    scrollPaneBemerkungen.setPreferredSize(new Dimension(200, 100));
    scrollPaneBemerkungen.setBackground(PANEL_BACKGROUND);

    // initialize Buttons for the google maps URL
    ImageIcon globusIcon = new ImageIcon(BewerbungenJPopupMenu.class.getResource("globus.png"));
    // This button is kept in no field; actionPerformed treats any source other than buttonRoute as
    // this one.
    JButton globus = new JButton();
    globus.setText("Google Maps");
    globus.setIcon(globusIcon);
    globus.setPreferredSize(new Dimension(20, 22));
    globus.addActionListener(this);
    
    // Both ids are unboxed in the comparison below, so these getters must not return null here.
    bewerberFilialeId = rekrutierung.getBewerber().getIdfiliale();
    bewerberCompanyId = rekrutierung.getBewerber().getIdcompany();

    // With both ids 0 no selection is set on the combo box. Otherwise a filiale found by its id
    // takes precedence, and only if none exists is the company id used.
    if (bewerberCompanyId != 0 || bewerberFilialeId != 0) {
      // is set when the applicant got a company or a filiale
      if (BasisData.getInstance().getFilialeById((Integer.toString(bewerberFilialeId))) == null) {
        // set the company in the combobox
        company = BasisData.getInstance().getCompanyById(String.valueOf(bewerberCompanyId));
        firmaOrFilialeFromBewerber = new FirmaOrFiliale(company);
        firmenComboBox.setSelectedItem(firmaOrFilialeFromBewerber);
      } else {
        // set the filiale in the combobox
        filiale = BasisData.getInstance().getFilialeById(String.valueOf(bewerberFilialeId));
        firmaOrFilialeFromBewerber = new FirmaOrFiliale(filiale);
        firmenComboBox.setSelectedItem(firmaOrFilialeFromBewerber);
      }
    }
    // initialize button for the google maps route calculation
    ImageIcon arrowIcon = new ImageIcon(BewerbungenJPopupMenu.class.getResource("arrowGreen.png"));
    buttonRoute = new JButton();
    buttonRoute.setText(LangLoader.getTranslation("calculateRoute"));
    buttonRoute.setIcon(arrowIcon);
    buttonRoute.addActionListener(this);

    this.setBackground(PANEL_BACKGROUND);

    // Code to position components in container
    this.add(labelGeschlecht,  "1, 1");
    // Cells are given as "column, row". Four numbers span from the first cell to the second, e.g.
    // "3, 5, 5,5" stretches the street field across both field columns.
    this.add(buttonFemale,     "3, 1");
    this.add(buttonMale,       "5, 1");
    this.add(labelBewerber,    "1,3");
    this.add(tfVorname,        "3, 3");
    this.add(tfNachname,       "5, 3");
    this.add(labelStrasse,     "1, 5");
    this.add(tfStrasse,        "3, 5, 5,5");
    this.add(labelOrtsname,    "1,7");
    this.add(cityField,        "3,7");
    this.add(labelAnzeigeKanton, "5,7");
    this.add(globus,           "3,9");
    this.add(buttonRoute,      "5,9");
    this.add(labelGeburtsdatum,"1,11");
    this.add(tfGeburtsdatum,   "3,11");
    this.add(labelAlter, 	   "5,11");
    this.add(labelEmail,       "1,13");
    this.add(tfEmail,          "3,13");
    this.add(phoneElementsPanel,"1, 15, 5,17");
    this.add(labelBemerkungen, "1,19");
    this.add(scrollPaneBemerkungen,     "3,19, 5,20");
    this.add(labelFirma,       "1,22");
    this.add(firmenComboBox,   "3,22");
  }

  @Override
/******************************************************************************
   * 
   * Description 
   * 
   * Method to set the action for clicking on one of the buttons. It opens the google maps URL for the address or the route.
   * 
   * @param e Action Event object on which the pushed button will be saved.
   * 
   ******************************************************************************/
  public void actionPerformed(ActionEvent e) {
    
    // The address comes from the stored record, not from the text fields, so edits made in this
    // form do not reach the map.
    String strasse = rekrutierung.getBewerber().getStreet();
    String plz = Integer.toString(rekrutierung.getOrt().getPlz());
    String ortschaft = rekrutierung.getOrt().getOrtsname();

    // With neither a company nor a filiale, the route target falls back to company id 1.
    if (rekrutierung.getBewerber().getIdcompany() == 0 && rekrutierung.getBewerber().getIdfiliale() == 0) {
      // Fall back to the company with id 1
      companyId = 1;
    } else {
      // Use the filiale or company of the applicant
      companyId = rekrutierung.getBewerber().getIdcompany();
      filialeId = rekrutierung.getBewerber().getIdfiliale();
    }
    
    // Same precedence as in the constructor: an existing filiale wins over the company.
    if (BasisData.getInstance().getFilialeById((Integer.toString(filialeId))) == null) {
      // Set the company for this applicant
      company = BasisData.getInstance().getCompanyById(String.valueOf(companyId));
      // The company found by id is dereferenced, so companyId must exist in BasisData. This lookup
      // runs before the try below, so its exceptions are not caught there.
      strasseFirma = company.getAddress();
      plzFirma = company.getOrt().getPlz();
      ortschaftFirma = company.getOrt().getOrtsname();
    } else { 
      // Set the filiale for this applicant
      filiale = BasisData.getInstance().getFilialeById(String.valueOf(filialeId));
      strasseFirma = filiale.getAddress();
      plzFirma = filiale.getOrt().getPlz();
      ortschaftFirma = filiale.getOrt().getOrtsname();
    }
    
    try {
    	// Both registered buttons are JButtons. Anything other than buttonRoute opens only the
    	// applicant's address, and the company address computed above is then unused.
    	JButton source = (JButton)e.getSource();
      if (source == buttonRoute) {
        // Button for the calculation of the URL for the google maps route
        GoogleMapsFeature.openURLRoutePersonHauptFirma(strasse, plz, ortschaft, strasseFirma, plzFirma, ortschaftFirma); 
      } else {
        // Button for the the URL to show the applicant on the google maps
      	GoogleMapsFeature.openURLAdressePerson(strasse, plz, ortschaft);
      }
    } catch (Exception exception) {
      	// Failures to build the URL or start the browser are only logged as a warning; the user
      	// gets no message.
      	DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Fehler beim Laden der URL oder dem Öffnen des Browsers", exception);
    }
    
  }

  /**
   * 
   * @return cityField
   */
  public CityField getCityField() {
    return cityField;
  }

  /**
   * 
   * @param cityField
   */
  public void setCityField(CityField cityField) {
    this.cityField = cityField;
  }

  /**
   * @return the buttonMale
   */
  public JRadioButton getButtonMale() {
    return buttonMale;
  }

  /**
   * @return the phoneElementsPanel
   */
  public PhoneElementsPanel getPhoneElementsPanel() {
    return phoneElementsPanel;
  }

  /**
   * @return the tfVorname
   */
  public JTextField getTfVorname() {
    return tfVorname;
  }

  /**
   * @return the tfNachname
   */
  public JTextField getTfNachname() {
    return tfNachname;
  }

  /**
   * @return the tfGeburtsdatum
   */
  public JTextField getTfGeburtsdatum() {
    return tfGeburtsdatum;
  }

  /**
   * @return the tfStrasse
   */
  public JTextField getTfStrasse() {
    return tfStrasse;
  }

  /**
   * @return the tfEmail
   */
  public JTextField getTfEmail() {
    return tfEmail;
  }
  
  /**
   * @return the TextArea
   */
  public JTextArea getTaBemerkungen() {
    return taBemerkungen;
  }
  
}
