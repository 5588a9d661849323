/*
 * Builds the applicant's personal-data form in a TableLayout grid: gender radio buttons, first and
 * last name, street, postal code and city, birth date, email, phone numbers, remarks and a company
 * or branch combo. The constructor creates and places every component and preselects the company
 * or branch of the logged-in user account. The panel also listens to the map and route buttons and
 * opens a browser view from the address typed in. After a server validation failure,
 * markInvalidFields colours the fields the exception names, first resetting all of them through
 * unmarkValidFields, and showValidationErrorMessage shows the server's messages. Other classes
 * read the entered values through the getters.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.hinzufuegendialog.dialogelemente;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.firmenComboBox.model.FirmaOrFiliale;
import ch.daldadex.client.gui.firmenComboBox.view.FirmenComboBox;
import ch.daldadex.client.gui.phone.PhoneElementsPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.popup.BewerbungenJPopupMenu;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.plzOrt.CityField;
import ch.daldadex.together.gui.searchBox.XSOSComboRenderer;
import ch.daldadex.together.gui.time.DateFieldPanel;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJRadioButton;
import ch.daldadex.together.net.exception.XSOSValidationException;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.utils.FixedSizeDocument;
import ch.daldadex.together.utils.GoogleMapsFeature;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.utils.ValidationUtils;
import ch.daldadex.together.xsos.manipulateXSOS.BasisData;
import ch.daldadex.together.xsos.manipulateXSOS.Company;
import ch.daldadex.together.xsos.manipulateXSOS.Filiale;

import info.clearthought.layout.TableLayout;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.apache.log4j.Priority;

/**
 * Panel with the personal data of an applicant. Mainly
 * contains the graphical components like: {@link JTextArea},
 * {@link CityField},{@link DateFieldPanel},{@link FirmenComboBox}
 * {@link PhoneElementsPanel} etc
 *
 */

public class PersonalienPanel extends JPanel implements DaldaDexColor, TableLayoutBorderSize, ActionListener {

    private PersonalienPanel personalienPanel;


    private ButtonGroup buttonGroupGender;
    private JRadioButton buttonMale;
    private JRadioButton buttonFemale;
    private PhoneElementsPanel phoneElementsPanel;
    private Company company;
    private Filiale filiale;
    /**
     * Company or branch wrapper chosen in the constructor from the user account; it stays null
     * when the account has neither a company nor a branch id.
     */
    FirmaOrFiliale firmaOrFilialeToSelect = null;
    /**
     * Ids read from the logged-in user account; together they decide which combo entry is
     * preselected.
     */
    private int companyId;
    private int filialeId;
    private CityField cityField;
    private MLJLabel labelGeburtsdatum;
    private MLJLabel labelGeschlecht;
    private MLJLabel labelStrasse;
    private MLJLabel labelOrtsname;
    private MLJLabel labelEmail;
    private MLJLabel labelBemerkungen;
    private MLJLabel labelBewerber;
    private MLJLabel labelFirma;
    private JTextField tfVorname;
    private JTextField tfNachname;
    private JTextField tfStrasse;
    private JTextField tfEmail;
    private DateFieldPanel dfGeburtsdatum;
    private JTextArea taBemerkungen;
    private JButton buttonRoute;
    private FirmenComboBox firmenComboBox;


    /**
     * Constructor for Personalien panel
     * 
     * @param motherFrame
     *         the main frame, used mainly for the connection.
     */
    public PersonalienPanel(MainFrame motherFrame) {
        // Columns alternate spacing and content: index 1 is the 100-pixel label column, and
        // indices 3 and 5 share the remaining width. Odd row indices hold 22-pixel content rows,
        // with 60 at index 17 and 120 at index 20, so components that span rows get their combined
        // height.
        double[][] sizes =
                { { 4, 100, 6, TableLayout.FILL, 6, TableLayout.FILL, 4 },
                        { 4, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 60, 6, 22, 120, 6, 22, 8 } };

        TableLayout layout = new TableLayout(sizes);
        this.setLayout(layout);

        this.labelGeschlecht = new MLJLabel("gender");
        this.labelBewerber = new MLJLabel("names");
        this.labelGeburtsdatum = new MLJLabel("dateOfBirth");
        this.labelStrasse = new MLJLabel("street");
        this.labelOrtsname = new MLJLabel("city");
        this.labelEmail = new MLJLabel("email");
        this.labelBemerkungen = new MLJLabel("remarks");

        this.buttonFemale = new MLJRadioButton("female");
        this.buttonMale = new MLJRadioButton("male");
        this.buttonGroupGender = new ButtonGroup();
        this.buttonGroupGender.add(this.buttonFemale);
        this.buttonGroupGender.add(this.buttonMale);
        this.buttonFemale.setSelected(true);
        this.tfVorname = new JTextField();
        // Replaces the default document with a FixedSizeDocument sized 50; the same setting is
        // used for last name and email.
        this.tfVorname.setDocument(new FixedSizeDocument(50));
        this.tfNachname = new JTextField();
        this.tfNachname.setDocument(new FixedSizeDocument(50));
        this.dfGeburtsdatum = new DateFieldPanel();
        this.tfStrasse = new JTextField();
        this.cityField = new CityField(motherFrame);
        // Loads the city field right after it is built, before it is placed on the panel or handed
        // to the map button.
        this.cityField.load();
        this.tfEmail = new JTextField();
        this.tfEmail.setDocument(new FixedSizeDocument(50));
        this.phoneElementsPanel = new PhoneElementsPanel(motherFrame);
        this.phoneElementsPanel.setMinimumSize(this.getMinimumSize());
        this.taBemerkungen = new JTextArea();
        Utils.initializeJTextArea(taBemerkungen);
        this.taBemerkungen.setBackground(PANEL_BACKGROUND);
        this.labelFirma = new MLJLabel("company");
        this.firmenComboBox = new FirmenComboBox(motherFrame);
        // The remarks area gets the panel background on the viewport and on the scroll pane too,
        // so no area shows a different colour.
        JScrollPane scrollPaneBemerkungen = new JScrollPane(this.taBemerkungen, 20, 31);
        scrollPaneBemerkungen.getViewport().setBackground(PANEL_BACKGROUND);
        scrollPaneBemerkungen.setPreferredSize(new Dimension(200, 100));
        scrollPaneBemerkungen.setBackground(PANEL_BACKGROUND);

        // set the buttons
        ImageIcon globusIcon = new ImageIcon(BewerbungenJPopupMenu.class.getResource("globus.png"));
        // The map button is given the street field and the city field, and this panel is its
        // action listener, so clicks reach actionPerformed.
        GoogleMapsFeature globus = new GoogleMapsFeature(this.tfStrasse, cityField);
        globus.setText("Google Maps");
        globus.setIcon(globusIcon);
        globus.setPreferredSize(new Dimension(20, 22));
        globus.addActionListener(this);
        companyId = motherFrame.getConnection().getUserAccount().getIdcompany();
        filialeId = motherFrame.getConnection().getUserAccount().getIdfiliale();
        // Preselection is skipped only when both ids are 0; if either one is set, one of the two
        // branches below runs.
        if (!(companyId == 0 && filialeId == 0)) {
            // A branch is preferred when it can be found by id; otherwise the company is used. For
            // example, companyId 5 and filialeId 0 with no branch stored under "0" preselects
            // company 5.
            if (BasisData.getInstance().getFilialeById(Integer.toString(filialeId)) == null) {
                company = BasisData.getInstance().getCompanyById(String.valueOf(companyId));
                firmaOrFilialeToSelect = new FirmaOrFiliale(company);
                this.firmenComboBox.setSelectedItem(firmaOrFilialeToSelect);
            } else {
                filiale = BasisData.getInstance().getFilialeById(String.valueOf(filialeId));
                firmaOrFilialeToSelect = new FirmaOrFiliale(filiale);
                this.firmenComboBox.setSelectedItem(firmaOrFilialeToSelect);
            }
        }

        ImageIcon arrowIcon = new ImageIcon(BewerbungenJPopupMenu.class.getResource("arrowGreen.png"));
        buttonRoute = new JButton();
        buttonRoute.setText(LangLoader.getTranslation("calculateRoute"));
        buttonRoute.setIcon(arrowIcon);
        // The route button shares the same listener; actionPerformed tells the two buttons apart
        // by comparing the event source.
        buttonRoute.addActionListener(this);
        // set the background color
        this.setBackground(PANEL_BACKGROUND);
        // set the elements on the panel
        this.add(this.labelGeschlecht, "1, 1");
        this.add(this.buttonFemale, "3, 1");
        this.add(this.buttonMale, "5, 1");
        this.add(this.labelBewerber, "1,3");
        this.add(this.tfVorname, "3, 3");
        this.add(this.tfNachname, "5, 3");
        this.add(this.labelStrasse, "1, 5");
        // The street field spans columns 3 to 5 on row 5, so it fills both field columns.
        this.add(this.tfStrasse, "3, 5, 5,5");
        this.add(this.labelOrtsname, "1,7");
        this.add(this.cityField, "3,7");
        this.add(globus, "3,9");
        this.add(buttonRoute, "5,9");
        this.add(this.labelGeburtsdatum, "1,11");
        this.add(this.dfGeburtsdatum, "3,11");
        this.add(this.labelEmail, "1,13");
        this.add(this.tfEmail, "3,13");
        // The phone panel spans columns 1 to 5 and rows 15 to 17, which gives it 22 + 6 + 60 = 88
        // pixels of height.
        this.add(this.phoneElementsPanel, "1, 15, 5,17");
        this.add(this.labelBemerkungen, "1,19");
        // The remarks pane spans rows 19 and 20, giving 22 + 120 = 142 pixels of height across
        // both field columns.
        this.add(scrollPaneBemerkungen, "3,19, 5,20");
        this.add(this.labelFirma, "1,22");
        this.add(this.firmenComboBox, "3,22");
    }

    /**
     * @param phoneElementsPanel
     *         the phoneElementsPanel to set
     */
    public void setPhoneElementsPanel(PhoneElementsPanel phoneElementsPanel) {
        // Only the field is replaced; the panel placed on the form in the constructor stays in the
        // layout, while later marking, unmarking and the getter use the new reference.
        this.phoneElementsPanel = phoneElementsPanel;
    }



    @Override
    public void actionPerformed(ActionEvent e) {
        // Address values are read when the button is clicked, so the browser gets whatever is
        // typed in at that moment.
        String strasse = this.tfStrasse.getText();
        String plz = this.cityField.getPLZ();
        String ortschaft = this.cityField.getCityName();
        FirmaOrFiliale firmaOrFiliale = firmenComboBox.getSelectedFirmaOrFiliale();
        String strasseFirma = null;
        int plzFirma = 0;
        String ortschaftFirma = null;

        // A FirmaOrFiliale with no company is treated as a branch; the company's or branch's
        // street, postal code and city are then used as the route destination.
        if (firmaOrFiliale.getCompany() == null) { // The selected element is a branch.
            strasseFirma = firmaOrFiliale.getFiliale().getAddress();
            plzFirma = firmaOrFiliale.getFiliale().getOrt().getPlz();
            ortschaftFirma = firmaOrFiliale.getFiliale().getOrt().getOrtsname();
        } else {
            strasseFirma = firmaOrFiliale.getCompany().getAddress();
            plzFirma = firmaOrFiliale.getCompany().getOrt().getPlz();
            ortschaftFirma = firmaOrFiliale.getCompany().getOrt().getOrtsname();
        }
        try {
            JButton source = (JButton) e.getSource();
            // Object identity picks the route button; any other source, such as the map button,
            // falls into the else branch and opens only the person's address.
            if (source == buttonRoute) {
                GoogleMapsFeature.openURLRoutePersonHauptFirma(strasse, plz, ortschaft, strasseFirma, plzFirma,
                        ortschaftFirma);
            } else {
                GoogleMapsFeature.openURLAdressePerson(strasse, plz, ortschaft);
            }

        } catch (Exception exception) {
            // Any failure inside the try is logged at WARN level; the user sees no message.
            DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Fehler beim Laden der URL oder dem Öffnen des Browsers",
                    exception);
        }



    }

    /**
     * @return the buttonFemale
     */
    public JRadioButton getButtonFemale() {
        return buttonFemale;
    }

    /**
     * @param buttonFemale
     *         the buttonFemale to set
     */
    public void setButtonFemale(JRadioButton buttonFemale) {
        // Replacing the button changes only the field; the new button is neither added to the
        // layout nor to the gender button group.
        this.buttonFemale = buttonFemale;
    }

    /**
     * @param buttonMale
     *         the buttonMale to set
     */
    public void setButtonMale(JRadioButton buttonMale) {
        this.buttonMale = buttonMale;
    }

    /**
     * Resets every field to the panel background. One try surrounds all steps, so if one throws,
     * the later fields keep their colour and the failure is logged.
     */
    public void unmarkValidFields() {
        try {
            this.tfVorname.setBackground(DaldaDexColor.PANEL_BACKGROUND);
            this.tfNachname.setBackground(DaldaDexColor.PANEL_BACKGROUND);
            this.buttonMale.setBackground(DaldaDexColor.PANEL_BACKGROUND);
            this.buttonFemale.setBackground(DaldaDexColor.PANEL_BACKGROUND);
            this.dfGeburtsdatum.setBackground(DaldaDexColor.PANEL_BACKGROUND);
            this.tfStrasse.setBackground(DaldaDexColor.PANEL_BACKGROUND);
            this.cityField.setBackground(DaldaDexColor.PANEL_BACKGROUND);
            // The city field resets its postal code look through its own method instead of a plain
            // background colour.
            this.cityField.validFieldPLZ();
            this.tfEmail.setBackground(DaldaDexColor.PANEL_BACKGROUND);
            this.phoneElementsPanel.getListPhoneNumbers().setBackground(DaldaDexColor.PANEL_BACKGROUND);
            this.phoneElementsPanel.getFieldPhoneNumbers().setBackground(DaldaDexColor.PANEL_BACKGROUND);
            this.phoneElementsPanel.getListPhoneNumbers().setBackground(DaldaDexColor.PANEL_BACKGROUND);
            ((XSOSComboRenderer) this.firmenComboBox.getRenderer()).setIsInvalidField(false);
            // The combo's invalid look comes from its renderer, so the renderer flag is cleared
            // and a repaint applies it.
            this.firmenComboBox.repaint();

        } catch (Exception e) {
            DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Fehler entmarkieren der valid Fields", e);
        }
    }

    /**
     * Marks the fields named by the server's validation exception; each name is matched against
     * fixed keys, and names with no matching key are ignored.
     */
    public void markInvalidFields(XSOSValidationException exception) {
        // Clearing first removes marks left over from an earlier validation, so only the fields in
        // this exception end up highlighted.
        unmarkValidFields();
        for (InvalidField invalidField : exception.getInvalidFields()) {
            // Each invalid field has its own try, so an error while marking one field is logged
            // and the loop moves on to the rest.
            try {
                String invalidFieldName = invalidField.getInvalidField();
                if (invalidFieldName.equals("firstname")) {
                    this.tfVorname.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
                }
                if (invalidFieldName.equals("surname")) {
                    this.tfNachname.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
                }
                if (invalidFieldName.equals("street")) {
                    this.tfStrasse.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
                }
                if (invalidFieldName.equals("city")) {
                    // The city field marks itself through its own method, the counterpart of
                    // validFieldPLZ in unmarkValidFields.
                    this.cityField.emptyFieldPLZ();
                }
                if (invalidFieldName.equals("dateOfBirth")) {
                    this.dfGeburtsdatum.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
                }
                if (invalidFieldName.equals("email")) {
                    this.tfEmail.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
                }
                if (invalidFieldName.equals("phoneNumber")) {
                    this.phoneElementsPanel.getFieldPhoneNumber().setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
                }
                // The company combo is flagged through its renderer and repainted, since a
                // background colour would not change how its entries are drawn.
                if (invalidFieldName.equals("company")) {
                    ((XSOSComboRenderer) this.firmenComboBox.getRenderer()).setIsInvalidField(true);
                    this.firmenComboBox.repaint();
                }

            }

            catch (Exception mark) {
                DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Fehler beim markieren der Invalid Fields", mark);
            }

        }

    }

    /**
     * @return the personalienPanel
     */
    public PersonalienPanel getPersonalienPanel() {
        return personalienPanel;
    }

    /**
     * Show dialog with the validation errors from the server
     * 
     * @param exception
     *         XSOSValidationException with all the validation errors from server side.
     */
    public void showValidationErrorMessage(XSOSValidationException exception) {
        // The message text is built from the exception by ValidationUtils; the dialog is modal and
        // uses this panel as its parent.
        String errorMessage = ValidationUtils.prepareErrorDialogMessage(exception);
        JOptionPane.showMessageDialog(this, errorMessage, LangLoader.getTranslation("validationError"),
                JOptionPane.WARNING_MESSAGE);

    }

    /**
     * @return the cityField
     */
    public CityField getCityField() {
        // Gives callers access to the postal code and city name, the same values actionPerformed
        // reads for the map and route.
        return cityField;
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
     * @return the dfGeburtsdatum
     */
    public DateFieldPanel getDfGeburtsdatum() {
        return dfGeburtsdatum;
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
     * @return the taBemerkungen
     */
    public JTextArea getTaBemerkungen() {
        return taBemerkungen;
    }

    /**
     * @return the firmenComboBox
     */
    public FirmenComboBox getFirmenComboBox() {
        return firmenComboBox;
    }

    /**
     * @param firmenComboBox
     *         the firmenComboBox to set
     */
    public void setFirmenComboBox(FirmenComboBox firmenComboBox) {
        // Like the other setters, this replaces only the field; the combo placed in the
        // constructor stays visible, while actionPerformed and the marking methods use the new
        // one.
        this.firmenComboBox = firmenComboBox;
    }


}
