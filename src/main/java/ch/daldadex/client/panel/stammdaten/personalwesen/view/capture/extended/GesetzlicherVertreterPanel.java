/*
 * A Swing form for a first name, surname, phone number, email address and a choice between Du and
 * Sie address. The constructor builds a TableLayout grid, creates the labelled text fields and the
 * two grouped radio buttons, and places them. The accessors then read and write the field texts
 * directly. The address form is passed in and out as an Integer: 1 for Du, 0 for Sie and null for
 * no selection, and getAnredeform and setAnredeform convert between that number and the button
 * group.
 */
package ch.daldadex.client.panel.stammdaten.personalwesen.view.capture.extended;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJLabel;

import info.clearthought.layout.TableLayout;

import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.apache.log4j.Priority;

/**
 * Dieser Panel dient zur Erfassung von Angaben des Lehrlings über den gesetzlichen Vertreter
 */

public class GesetzlicherVertreterPanel extends JPanel implements TableLayoutBorderSize, DaldaDexColor {

    /**
     * The four text fields hold the panel's only text state, and the getters and setters read and
     * write their text without conversion or validation.
     */
    private JTextField feldVorname;
    private JTextField feldNachname;
    private JTextField feldTelefon;
    private JTextField feldEmail;

    /**
     * Both radio buttons are in one group, so at most one of them is selected at a time, which
     * getAnredeform relies on.
     */
    private ButtonGroup buttonGroupAnrede;
    private JRadioButton buttonDu, buttonSie;


    /**
     * Erzeugt den Panel
     */
    public GesetzlicherVertreterPanel() {
        final int COMPENSATION_WIDTH = 44;

        // Columns are 4, 50, 6, 44, 6, 50, FILL and 4 wide, so labels sit in column 1 and every
        // text field spans columns 3 to 6. Rows 1, 3, 5, 7 and 9 are 22 high, with 6-pixel gaps
        // between them.
        double[][] layoutSizes = {
                {4,
                        50, 6,
                        COMPENSATION_WIDTH, 6,
                        50, TableLayout.FILL, 4},

                {4,
                        22, 6,
                        22, 6,
                        22, 6,
                        22, 6,
                        22, TableLayout.FILL, 8}
        };
        setLayout(new TableLayout(layoutSizes));
        setBackground(PANEL_BACKGROUND);

        // Die Bezeichnungen der Eingabefelder
        MLJLabel labelVorname = new MLJLabel("firstname");
        feldVorname = new JTextField();
        MLJLabel labelNachname = new MLJLabel("surname");
        feldNachname = new JTextField();
        MLJLabel labelTelefon = new MLJLabel("phone");
        feldTelefon = new JTextField();
        MLJLabel labelEmail = new MLJLabel("email");
        feldEmail = new JTextField();

        // Auswahl der Anredeform
        buttonGroupAnrede = new ButtonGroup();
        buttonDu = new JRadioButton("Per Du");
        buttonSie = new JRadioButton("Per Sie");

        String translatedTTT = LangLoader.getTranslation("bestimmtDieAnredeformTTT");
        buttonDu.setToolTipText(translatedTTT);
        buttonSie.setToolTipText(translatedTTT);

        buttonDu.setBackground(PANEL_BACKGROUND);
        buttonSie.setBackground(PANEL_BACKGROUND);

        buttonGroupAnrede.add(buttonDu);
        buttonGroupAnrede.add(buttonSie);

        // Das Hinzufügen zum Panel
        add(labelVorname, "1, 1");
        add(feldVorname, "3, 1, 6, 1");

        add(labelNachname, "1, 3");
        add(feldNachname, "3, 3, 6, 3");

        add(labelTelefon, "1, 5");
        add(feldTelefon, "3, 5, 6, 5");

        add(labelEmail, "1, 7");
        add(feldEmail, "3, 7, 6, 7");

        // Du spans columns 1 to 3 (50 + 6 + 44 = 100 pixels) and Sie spans columns 5 and 6, so the
        // two choices sit side by side in the last row.
        add(buttonDu, "1, 9, 3, 9");
        add(buttonSie, "5, 9, 6, 9");
    }

    public String getVorname() {
        return feldVorname.getText();
    }

    public void setVorname(String vorname) {
        feldVorname.setText(vorname);
    }

    public String getNachnname() {
        return feldNachname.getText();
    }

    public void setNachname(String nachname) {
        feldNachname.setText(nachname);
    }

    public String getTelefon() {
        return feldTelefon.getText();
    }

    public void setTelefon(String telefonnummer) {
        feldTelefon.setText(telefonnummer);
    }

    public String getEmail() {
        return feldEmail.getText();
    }

    public void setEmail(String email) {
        feldEmail.setText(email);
    }

    /**
     * Compares each button's model with the group's selection: Du gives 1 and Sie gives 0. If the
     * group has no selection, neither model equals it and null is returned.
     */
    public Integer getAnredeform() {
        ButtonModel selectedButtonModel = buttonGroupAnrede.getSelection();
        if (buttonDu.getModel().equals(selectedButtonModel)) {
            return 1;
        } else if (buttonSie.getModel().equals(selectedButtonModel)) {
            return 0;
        } else {
            return null;
        }
    }

    public void setAnredeform(Integer anredeform) {
        if (anredeform == null) {
            buttonGroupAnrede.clearSelection();
        } else {
            // Selecting one button deselects the other through the group, so 0 leaves only Sie
            // selected and 1 leaves only Du selected.
            switch (anredeform) {
                case 0:
                    buttonSie.setSelected(true);
                    break;
                case 1:
                    buttonDu.setSelected(true);
                    break;
                // Any other number, for example 2, clears the group and logs a warning that
                // includes the value, so a later getAnredeform returns null.
                default:
                    buttonGroupAnrede.clearSelection();
                    DaldaDexLogger.getInstance().log(Priority.WARN,
                            getClass(), "Ungültiger Wert \"" + anredeform + "\" für Anredeform übergeben", null);
            }
        }
    }

    /**
     * These return the live components themselves, so a caller's changes or listeners act directly
     * on this panel.
     */
    public JTextField getFeldVorname() {
        return feldVorname;
    }

    public JTextField getFeldNachname() {
        return feldNachname;
    }

    public JTextField getFeldTelefon() {
        return feldTelefon;
    }

    public JTextField getFeldEmail() {
        return feldEmail;
    }

    public JRadioButton getButtonDu() {
        return buttonDu;
    }

    public JRadioButton getButtonSie() {
        return buttonSie;
    }
}
