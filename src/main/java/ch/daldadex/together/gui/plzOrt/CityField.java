package ch.daldadex.together.gui.plzOrt;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.DaldaDexMainFrame;
import ch.daldadex.together.utils.FixedSizeDocument;
import ch.daldadex.together.xsos.manipulateXSOS.BasisData;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.DecimalFormat;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Combines a PLZ field with an editable city combo. Typing filters the combo by PLZ prefix, and
 * choosing a city writes its PLZ back into the field.
 */
public class CityField extends JPanel implements ConnectionReturn, ActionListener, KeyListener {

    /**********************************
     *Members
     *********************************/
    private boolean bool;

    protected DaldaDexMainFrame motherFrame;

    /**
     * This list is static, so all CityField instances share it, and each load call replaces it for
     * all of them. A combo model that already exists keeps its own copy.
     */
    protected static Vector<CityData> vecCitys;


    /**
     * Length limit for the PLZ. keyReleased moves focus on once it is reached and cuts longer text
     * to this length.
     */
    private final int MAX_PLZ_ZAHLENMENGE = 4;
    private TableLayout layout;
    private JFormattedTextField fieldPLZ;
    protected CityComboModel comboModel;
    protected JComboBox boxCityname;
    private boolean comboAcitv = true;
    /**********************************
     *Constructor
     *********************************/
    /**
     * Diese Klasse stellt die Zusammensetzung aus einer JComboBox
     * und einem TextField dar, welches die Eingabe von Orten oder Postleitzahlen
     * überwacht.<br>
     * Die Komponenten werden direkt in dieses Panel eingefügt.
     *
     * @param motherFrame Das in besitz der Klasse befindliches Gesamtframe
     */
    public CityField(DaldaDexMainFrame motherFrame) {

        this.motherFrame = motherFrame;


        // Cities are loaded only when there is a frame with a connection. Otherwise the shared
        // list is emptied, and the combo then shows only the no-selection entry.
        setBackground(Color.WHITE);

        // Lädt die Stadtdaten aus der Datenbank
        if (motherFrame != null && motherFrame.getConnection() != null)
            load();
        else
            vecCitys = new Vector<CityData>();

        // Aufteilung des Layouts
        double table[][] = {
                {40, 5,  TableLayout.FILL}, // Spalten
                {22} // Zeilen
        };
        // Columns are a 40 px PLZ field, a 5 px gap and the rest for the combo, in one row of 22
        // px. The cells "0, 0" and "2, 0" below are given as column, row.
        layout = new TableLayout(table);
        DecimalFormat format = new DecimalFormat();
        // Grouping is off, so a PLZ like 8000 is not formatted with a thousands separator.
        format.setGroupingUsed(false);

        fieldPLZ = new JFormattedTextField(format);
        // The length limit is passed to FixedSizeDocument. keyReleased still handles text longer
        // than four characters.
        fieldPLZ.setDocument(new FixedSizeDocument(MAX_PLZ_ZAHLENMENGE));

        // The model copies vecCitys at this moment. Later load calls do not refill it.
        comboModel = new CityComboModel(vecCitys);

        boxCityname = new JComboBox<>(comboModel);

        fieldPLZ.setHorizontalAlignment(SwingConstants.CENTER);

        fieldPLZ.addKeyListener(this);
        boxCityname.addActionListener(this);

        // Because the combo is editable, its editor can hold typed text as well as a CityData.
        boxCityname.setEditable(true);
        boxCityname.setRenderer(new CityComboRenderer());

        setLayout(layout);

        add(fieldPLZ, "0, 0");
        add(boxCityname, "2, 0");
    }
    /**********************************
     *Methods
     *********************************/
    /**********************************
     *setData
     *********************************/
    /**
     * Diese Methode hat keine Auswirkung, die Daten werden direkt aus der
     * Datenbank gelesen.<br>
     * Sollte sie verwendet werden, so wird nichts ausgel&ouml;st
     *
     * @param data Veraltete Daten
     */

    public void setData(Object data) {



    }

    /**********************************
     *load
     *********************************/
    /**
     * Diese Methode l&auml;dt die Ortsdaten aus den Basisdaten, sie wird
     * im Konstruktor aufgerufen, sofern eine Verbindung besteht.<br>
     * Schl&auml;gt das Laden fehl, so wird eine Warnung per
     * Messager.showWarning() ausgel&ouml;st
     */
    public void load() {

        try {
            // The "CITY" basis data is one CityData whose object list holds all cities. On any
            // failure vecCitys keeps its previous value and a warning is shown.
            CityData cityData = (CityData) BasisData.getInstance().getBasisData("CITY");
            // Die geladene CityData-Instanz referenziert in ihrem Vector alle
            // geladenen Ortsobjekte.
            vecCitys = cityData.getObjects();
        }
        catch (Exception exc) {
            System.out.println("Probleme beim Datenzugriff Klasse CityField.load(): " + exc.toString());
            Messager.showWarning(motherFrame, this, "titleCityDataNotLoad", "cityDataNotLoad",
                    3);
        }
    }

    /**
     * Diese Methode sucht aus dem Gesamteintrag den mit der ID verbundenen
     * Ort aus. Sollte der Ort nicht existieren, so wird nichts ver&auml;ndert
     *
     * @param cityID Die auf einen Ort und eine PLZ bezogene ID.
     */

    public void setSelectedCity(String cityID) {
        // Looks up an exact ID match. The field then gets that city's PLZ and the model is
        // narrowed to IDs beginning with it. An unknown ID changes nothing.
        for (int i = 0; i < vecCitys.size(); i++) {
            CityData cData = vecCitys.get(i);

            if (cData.getID().equals(cityID)) {
                fieldPLZ.setText(cData.getPlz());
                comboModel.setDataFromID(cityID);
                break;
            }
        }
    }
    /**************************
     *getSelectedCityId
     *************************/
    /**
     * Diese Methode gibt die ID des ausgew&auml;hlten Ortes zurück.
     * So kann der richtige Ort in die Datenbank eingetragen werden.
     *
     */
    public String getSelectedCityId() {
        // Expects a CityData to be selected. The no-selection entry returns "-1".
        CityData cData = (CityData) boxCityname.getSelectedItem();
        return cData.getID();
    }


    /**********************************
     *setDialog
     *********************************/
    /**
     * Diese Methode hat keine Auswirkung.
     *
     * @param overElement Das nicht zu verwendende Elternfenster.
     */

    public void setDialog(Window overElement) {

    }
    /**********************************
     *emptyFieldPLZ
     *********************************/
    /**
     * Diese Methode setzt die Hintergrundfarbe des Postleitzahlenfeldes auf
     * die Farbe f&uuml;r leere Felder.
     */
    public void emptyFieldPLZ() {
        fieldPLZ.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
    }
    /**********************************
     *validFieldPLZ
     *********************************/
    /**
     * Diese Methode setzt den Hintergrund des Feldes PLZ wieder auf die
     * normale Hintergrundfarbe.
     */
    public void validFieldPLZ() {
        fieldPLZ.setBackground(DaldaDexColor.PANEL_BACKGROUND);
    }
    /**********************************
     *CutLastDigit
     *********************************/
    /**
     * Diese Methode entfernt so lange das letzte Zeichen der PLZ, bis passende
     * Orte gefunden werden und die PLZ nur aus Ziffern besteht, und schreibt
     * das Ergebnis in das PLZ-Feld.
     *
     * @param plz Die zu k&uuml;rzende PLZ
     */
    public void cutLastDigit(String plz) {
        // The loop runs at most plz.length() times. It cuts one character per pass only while
        // nothing matches or non-digits remain. Example: "8099" with no match tries "809", then
        // "80", and stops cutting once a city matches.
        for (int i = plz.length(); i > 0; i--) {
            if (comboModel.getSize() == 0 || !plz.matches("[0-9]+")) {
                plz = plz.substring(0, (plz.length() - 1));
                comboModel.setDataFromPLZ(plz);
            }
        }
        // Writes the shortened text back, so the field shows the longest prefix that still
        // matched.
        fieldPLZ.setText(plz);
    }
    /**********************************
     *resetField
     *********************************/
    /**
     * Diese Methode l&auml;dt die Daten erneut und f&uuml;gt der Ortsliste
     * wieder den leeren Eintrag hinzu.<br>
     */
    public void resetField() {
        // Reloads the shared list, but the model keeps the list it copied earlier. Only a new
        // no-selection entry is inserted and selected.
        load();
        comboModel.addEmptyElement();
    }
    /**********************************
     *enable Field
     *********************************/
    /**
     * Diese Methode setzt das Feld auf aktiv oder passiv.<br>
     *
     * @param enabled True oder false.
     */

    public void enableField(boolean enabled) {
        fieldPLZ.setEnabled(enabled);
        boxCityname.setEnabled(enabled);
    }

    /**********************************
     *actionPerformed
     *********************************/
    /**
     * Die Methode setzt das Postleitzahlenfeld auf die Postleitzahl des gew&auml;hlten Ortes.<br>
     * W&auml;hrend einer Eingabe im PLZ-Feld wird nicht reagiert.
     *
     * @param e Action des ComboBoxs, wird nur verarbeitet, wenn boxCityname das Quellobjekt ist.
     */

    public void actionPerformed(ActionEvent e) {
        // Bestimmt das Quellobjekt des Events
        Object obj = e.getSource();

        // comboAcitv is false while keyReleased filters, so selections made there do not overwrite
        // the typed PLZ.
        if (obj.equals(boxCityname) && comboAcitv) {


            Object selected = boxCityname.getSelectedItem();
            if (selected instanceof CityData) {
                fieldPLZ.setText(((CityData) selected).getPlz());
            }
        }
    }

    /**********************************
     *keyPressed
     *********************************/
    /**
     * Diese Methode hat keine Auswirkung.
     *
     * @param e Das Tastaturevent
     */
    public void keyPressed(KeyEvent e) {

    }

    /********************************************
     *key Released
     *******************************************/
    public void keyReleased(KeyEvent e) {

        Object obj = e.getSource();

        // Pr&uuml;ft, ob das auslösende Objekt das Postleitzahlenfeld ist.
        if (obj.equals(fieldPLZ)) {
            // Bezieht die aktuelle PLZ aus dem Feld
            String plz = fieldPLZ.getText();
            // Blocks actionPerformed, so setSelectedIndex below cannot write a city's PLZ over the
            // text being typed.
            comboAcitv = false;

            // Below four characters the combo is only filtered. At four characters focus also
            // moves on, and longer text is first cut to four. Example: "80011" becomes "8001".
            if (plz.length() < MAX_PLZ_ZAHLENMENGE) {
                comboModel.setDataFromPLZ(plz);

                if (comboModel.getSize() > 0) {
                    // Index 0 holds the no-selection entry when several cities match, or else the
                    // single match.
                    boxCityname.setSelectedIndex(0);

                } else if (comboModel.getSize() == 0) {

                    cutLastDigit(plz);
                }
            } else if (plz.length() == MAX_PLZ_ZAHLENMENGE) {
                comboModel.setDataFromPLZ(plz);

                if (comboModel.getSize() > 0) {
                    boxCityname.setSelectedIndex(0);

                } else if (comboModel.getSize() == 0) {

                    cutLastDigit(plz);
                }
                fieldPLZ.transferFocus();
            } else if (plz.length() > MAX_PLZ_ZAHLENMENGE) {
                fieldPLZ.setText(plz.substring(0, MAX_PLZ_ZAHLENMENGE));
                plz = fieldPLZ.getText();
                comboModel.setDataFromPLZ(plz);

                if (comboModel.getSize() > 0) {
                    boxCityname.setSelectedIndex(0);

                } else if (comboModel.getSize() == 0) {
                    cutLastDigit(plz);
                }
                fieldPLZ.transferFocus();
            }

            // Restored before the popup opens, so a city the user picks there writes its PLZ
            // again.
            comboAcitv = true;
            boxCityname.updateUI();

            if (comboModel.getSize() > 1) {
                // The popup opens only when a choice remains. A single match is already selected.
                boxCityname.showPopup();
            }
        }
    }

    /**********************************
     *keyTyped
     *********************************/
   /**
    * Diese Methode wird beim Dr&uuml;cken einer Taste auf der Tastatur ausgel&ouml;st<br>
    * Sie hat momentan keine Auswirkungen auf das Feld
    *
    * @param e KeyEvent das die Action im PLZ-Feld auslöst.
    */

    public void keyTyped(KeyEvent e) { }
    /**********************************
     *getPLZ
     *********************************/
    /**
     * Diese Methode gibt die Zeichenfolge im PLZ-Feld zurück.
     *
     * @return PLZ im Feld in String versetzt.
     */

    public String getPLZ() {
        return fieldPLZ.getText();
    }

    /**
     * Diese Methode gibt den Ortsnamen zur&uuml;ck, welcher in der ComboBox steht.
     *
     * @return Der Ortsname
     */
    public String getCityName() {
        Object item = boxCityname.getSelectedItem();
        if (!(item instanceof CityData)) {
            return item == null ? "" : item.toString();
        }
        CityData cData = (CityData) item;
        // The "-1" no-selection entry yields "" instead of its translated label.
        if (!cData.getID().equals("-1")) {
            return cData.getCityName();
        }
        else {

            return "";
        }
    }
}
