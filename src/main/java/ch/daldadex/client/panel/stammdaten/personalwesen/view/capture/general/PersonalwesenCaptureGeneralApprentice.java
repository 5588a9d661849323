/*
 * Sub-panel for an apprenticeship's entry date, exit date, profession and specialization; it loads
 * an Apprentice and derives the exit date from the entry date. The constructor places two date
 * panels and two combo boxes taken from one LehrberufFachrichtungComboBoxes, then registers two
 * listeners. A profession change (unless loadingFields is set) and leaving the entry date field
 * both run calcAndSetAustrittsdatum, which writes the exit date and selects the contract radio
 * button in the parent's contract sub-panel. setSelectedApprenticeFields raises loadingFields
 * around the profession selection so the stored values are kept.
 */
package ch.daldadex.client.panel.stammdaten.personalwesen.view.capture.general;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.lehrberufFachrichtungComboBoxes.LehrberufFachrichtungComboBoxes;
import ch.daldadex.client.gui.lehrberufFachrichtungComboBoxes.fachrichtungComboBox.view.FachrichtungComboBox;
import ch.daldadex.client.gui.lehrberufFachrichtungComboBoxes.lehrberufComboBox.view.LehrberufComboBox;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.time.DateField;
import ch.daldadex.together.gui.time.DateFieldPanel;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Fachrichtung;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrberuf;

import info.clearthought.layout.TableLayout;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.swing.BorderFactory;

import org.apache.log4j.Priority;

/**
 * Eigenschaften der Lehrstelle des Lehrlings
 */
public class PersonalwesenCaptureGeneralApprentice extends DaldaDexPanel implements TableLayoutBorderSize {
    // Konstanten zum Markieren der Felder
    public final static int INPUT_ENTRY_DATE = 0;
    /**
     * These keys, 0 to 2, are the values accepted by markField and unmarkField; any other value
     * only logs a warning.
     */
    public final static int INPUT_EXIT_DATE = 1;
    public final static int INPUT_SPEZIALISATION = 2;

    // GUI Elemente
    private MLJLabel labelExitDate;
    private DateFieldPanel fieldExitDateFieldPanel;
    private MLJLabel labelSpecialization;
    private FachrichtungComboBox fachrichtungComboBox;
    private TableLayout layout;
    private MLJLabel labelEntryDate;
    private DateFieldPanel fieldEntryDateFieldPanel;
    private MLJLabel labelProfession;
    private LehrberufComboBox lehrberufComboBox;

    /**
     * The parser, formatter and calendar are shared and reused by each exit-date calculation.
     * setTime resets the calendar each time, so no earlier result carries over. The pattern
     * dd.MM.yyyy is both the accepted input and the output format.
     */
    private GregorianCalendar calendar;
    private SimpleDateFormat sdf;
    /**
     * True only while setSelectedApprenticeFields selects a stored profession; the profession
     * listener checks it to skip recalculation.
     */
    private boolean loadingFields;

    public PersonalwesenCaptureGeneralApprentice(PersonalwesenCaptureGeneral mainPanel, MainFunction mainFunction) {
        // Constructor im Mutterobjekt mit MainFrame von MainPanel aufrufen
        super(mainPanel.getMainFrame());
        getMainFrame().getStartPanel();

        // Das Layout initialisieren und setzen
        double[][] sizes = {
                {4, 100, 6, TableLayout.FILL, 6, 100, 30, 100, 6, 100, 6, TableLayout.FILL, 4},
                {4, 22, 6, 22, 8}};
        // Columns are 4, 100, 6, FILL, 6, 100, 30, 100, 6, 100, 6, FILL and 4 wide. The date
        // panels span columns 3 to 5 and the combo boxes columns 9 to 11, with a 30-pixel gap
        // before the profession labels in column 7. There are two 22-pixel rows.
        layout = new TableLayout(sizes);
        setLayout(layout);

        // Den Titel des Panels setzen
        setBorder(BorderFactory.createTitledBorder(LangLoader.getTranslation("apprentice")));

        // Das Eintrittsdatum initialisieren
        labelEntryDate = new MLJLabel("entryDate");
        fieldEntryDateFieldPanel = new DateFieldPanel();

        // Das Austrittsdatum initialisieren
        labelExitDate = new MLJLabel("exitDate");
        sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN);
        calendar = new GregorianCalendar();
        fieldExitDateFieldPanel = new DateFieldPanel();

        // Initialisiere den Lehrberuf
        LehrberufFachrichtungComboBoxes lehrberufFachrichtungComboBoxes = new LehrberufFachrichtungComboBoxes(mainPanel.getMainFrame());
        labelProfession = new MLJLabel("profession");
        lehrberufComboBox = lehrberufFachrichtungComboBoxes.getLehrberufComboBox();

        // Initialisiere die Spezialisation
        labelSpecialization = new MLJLabel("specialization");
        // Making the label opaque lets markField and unmarkField show their colour on its
        // background, since the label, not the combo box, is what gets marked.
        labelSpecialization.setOpaque(true);
        labelSpecialization.setBackground(PANEL_BACKGROUND);
        fachrichtungComboBox = lehrberufFachrichtungComboBoxes.getFachrichtungComboBox();

        //  Alles auf das Panel setzen
        this.add(labelEntryDate, "1, 1");
        this.add(labelExitDate, "1, 3");
        this.add(fieldEntryDateFieldPanel, "3, 1, 5, 1");
        this.add(fieldExitDateFieldPanel, "3, 3, 5, 3");
        this.add(labelProfession, "7, 1");
        this.add(labelSpecialization, "7, 3");
        this.add(lehrberufComboBox, "9, 1, 11, 1");
        this.add(fachrichtungComboBox, "9, 3, 11, 3");

        //********
        // ACTION LISTENER
        //********

        // Bei der Auswahl des Lehrberufs wird das Austrittsdatum neu berechnet
        lehrberufComboBox.addItemListener(new ItemListener() {
            // A JComboBox change normally fires both a deselect and a select event, so the
            // calculation may run twice; with the same inputs it writes the same date.
            public void itemStateChanged(ItemEvent e) {
                if (!loadingFields) {
                    calcAndSetAustrittsdatum(mainPanel);
                }
            }
        });

        // Wenn das Eintrittsdatum verlassen wird, wird das Austrittsdatum neu berechnet
        fieldEntryDateFieldPanel.getDateField().addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent fe) {
            }                  // Methode gibt es, da das Interface implementiert werden muss

            // Unlike the profession listener, this one is not guarded by loadingFields and runs
            // every time the entry date field loses focus.
            public void focusLost(FocusEvent fe) {
                calcAndSetAustrittsdatum(mainPanel);
            }
        });
    }

    /**
     * Berechnet das Austrittsdatum und schreibt es im Feld, wenn das Eintrittsdatum vorhanden ist
     */
    private void calcAndSetAustrittsdatum(PersonalwesenCaptureGeneral mainPanel) {
        // Referenziert die beiden Datumsfelder
        DateField fieldEntryDateField = fieldEntryDateFieldPanel.getDateField();
        DateField fieldExitDateField = fieldExitDateFieldPanel.getDateField();

        // A blank entry date leaves the exit date and the contract buttons untouched.
        if (!Utils.isBlank(fieldEntryDateField.getText())) {
            try {
                // Das Eintrittsdatum ins Datumsobjekt umformen
                calendar.setTime(sdf.parse(fieldEntryDateField.getText()));

                // Dauer der Grundausbildung berechnen
                if (lehrberufComboBox.getSelectedIndex() == 0) {
                    // Selected index 0 gives four years; any other index, including -1 for no
                    // selection, gives three. For example, an entry of 01.08. in year Y with index
                    // 1 becomes 01.08. of Y+3.
                    calendar.add(Calendar.YEAR, 4);
                } else {
                    calendar.add(Calendar.YEAR, 3);
                }
                // Subtracting one day makes the term end on the day before the anniversary, so
                // 01.08. of Y+3 becomes 31.07. of Y+3. An entry on 29.02. with three years added
                // is first clamped to 28.02. by Calendar.add and then gives 27.02.
                calendar.add(Calendar.DAY_OF_MONTH, -1);

                // Und das Austrittsdatum dann ausgeben
                fieldExitDateField.setText(sdf.format(calendar.getTime()));
                // The contract sub-panel is switched only after an exit date has been written
                // successfully.
                mainPanel.getPersonalwesenCaptureGeneralContract().selectArbeitsvertragRadioButton();
            } catch (ParseException pe) {
                // If the entry date cannot be parsed, the entry panel is marked and shows the
                // allowed format as its tooltip. The exit date keeps its previous text.
                fieldEntryDateFieldPanel.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
                fieldEntryDateFieldPanel.setToolTipText(LangLoader.getTranslation("alloweddateformat"));
            }
        }
    }

    /**
     * Getter and Setter-Methoden
     */

    public DateField getFieldEntryDate() {
        return fieldEntryDateFieldPanel.getDateField();
    }

    public void setFieldEntryDate(DateField fieldEntryDate) {
        fieldEntryDateFieldPanel.setDateField(fieldEntryDate);
    }

    public DateField getFieldExitDate() {
        return fieldExitDateFieldPanel.getDateField();
    }

    public void setFieldExitDate(DateField fieldExitDate) {
        fieldExitDateFieldPanel.setDateField(fieldExitDate);
    }

    public LehrberufComboBox getBoxProfession() {
        return lehrberufComboBox;
    }

    public FachrichtungComboBox getBoxSpecialization() {
        return fachrichtungComboBox;
    }

    /**
     * Hilfsmethoden
     */

    /**
     * Setzt das aktuelle Lehrverhältnis/Praktikum in den Feldern
     *
     * @param apprentice Informationen zum Praktikum
     */

    public void setSelectedApprenticeFields(Apprentice apprentice) {

        /*
        Die ComboBoxen mit Lehrberuf und Fachrichtung/Spezialisation werden entleert
         */
        getBoxSpecialization().setSelectedIndex(-1);
        // Clearing both selections first means a stored record without a matching profession or
        // specialization does not keep the previous record's choice. If the profession box had a
        // selection, this also fires its listener, but any exit date that listener writes is
        // replaced by the stored end date below.
        getBoxProfession().setSelectedIndex(-1);

        /*
        Anpassen des Startdatums in der Maske
         */
        String vertragsStart = apprentice.getVertragsstart();
        // Any exception while formatting the stored start date empties the field instead of
        // propagating.
        try {
            getFieldEntryDate().setText(Utils.formatDateString(vertragsStart));
        } catch (Exception exc) {
            getFieldEntryDate().setText("");
        }
        /*
        Anpassen des Enddatums in der Maske
         */
        String vertragsEnde = apprentice.getVertragsende();
        try {
            getFieldExitDate().setText(Utils.formatDateString(vertragsEnde));
        } catch (Exception exc) {
            getFieldExitDate().setText("");
        }

        /*
        Anpassen der Spezialisation/der Fachrichtung falls vorhanden
         */
        if (apprentice.getFachrichtungid() != -1) {
            // IDs are compared as strings. The Fachrichtung whose ID equals the apprentice's
            // numeric fachrichtungid is found first, then the Lehrberuf whose ID equals that
            // Fachrichtung's idLehrberuf. If none match, both boxes keep the cleared selection.
            for (Fachrichtung fachrichtung : getBoxSpecialization().getAllFachrichtungen()) {
                if (fachrichtung.getID().equals(String.valueOf(apprentice.getFachrichtungid()))) {
                    for (Lehrberuf lehrberuf : getBoxProfession().getAllLehrberufe()) {
                        if (lehrberuf.getID().equals(String.valueOf(fachrichtung.getIdLehrberuf()))) {
                            // As with any JComboBox, selecting the profession fires the item
                            // listener registered in the constructor. While loading, that listener
                            // leaves the stored exit date and the contract radio buttons as they are.
                            loadingFields = true;
                            lehrberufComboBox.setSelectedItem(lehrberuf);
                            loadingFields = false;
                            fachrichtungComboBox.setSelectedItem(fachrichtung);
                        }
                    }
                }
            }
        } else {
            // An id of -1 is handled here: a new blank Lehrberuf is added and passed to
            // setSelectedItem, and the specialization list is reduced to one blank Fachrichtung.
            lehrberufComboBox.addLehrberuf(new Lehrberuf());
            lehrberufComboBox.setSelectedItem(new Lehrberuf());
            fachrichtungComboBox.removeAllFachrichtungen();
            fachrichtungComboBox.addFachrichtung(new Fachrichtung());
        }

        // Writes the boxes' resulting selection back into the apprentice and links its profession.
        // When nothing is selected, the Fachrichtung becomes null and the linking step is skipped.
        apprentice.setFachrichtung((Fachrichtung) getBoxSpecialization().getSelectedItem());
        if (apprentice.getFachrichtung() != null) {
            apprentice.getFachrichtung().setLehrberuf((Lehrberuf) getBoxProfession().getSelectedItem());
        }
    }


    /**
     * @param fieldKey Das zu markierende Feld
     */
    public void markField(int fieldKey) {
        // Marking sets the warning background on the chosen date panel or on the specialization
        // label; unmarkField and unmarkAllFields restore PANEL_BACKGROUND on the same three
        // components.
        switch (fieldKey) {
            case INPUT_ENTRY_DATE:
                fieldEntryDateFieldPanel.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
                break;
            case INPUT_EXIT_DATE:
                fieldExitDateFieldPanel.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
                break;
            case INPUT_SPEZIALISATION:
                labelSpecialization.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
                break;
            default:
                DaldaDexLogger.getInstance().log(Priority.WARN,
                        getClass(), "Ungültiger Wert für fieldKey", null);
        }
    }

    /**
     * @param fieldKey Das zu unmarkierende Feld
     */
    public void unmarkField(int fieldKey) {
        switch (fieldKey) {
            case INPUT_ENTRY_DATE:
                fieldEntryDateFieldPanel.setBackground(PANEL_BACKGROUND);
                break;
            case INPUT_EXIT_DATE:
                fieldExitDateFieldPanel.setBackground(PANEL_BACKGROUND);
                break;
            case INPUT_SPEZIALISATION:
                labelSpecialization.setBackground(PANEL_BACKGROUND);
                break;
            default:
                DaldaDexLogger.getInstance().log(Priority.WARN,
                        getClass(), "Ungültiger Wert für fieldKey", null);
        }
    }

    /**
     * Stellt die Hintergrundfarbe aller Eingabefelder auf PANEL_BACKGROUND.
     */
    public void unmarkAllFields() {
        fieldEntryDateFieldPanel.setBackground(PANEL_BACKGROUND);
        fieldExitDateFieldPanel.setBackground(PANEL_BACKGROUND);
        labelSpecialization.setBackground(PANEL_BACKGROUND);
    }

    /**
     * Setzt die Disablility der Felder
     */
    @Override
    public void setEnabled(boolean enable) {
        // Enables or disables the contained inputs through Utils before the panel's own enabled
        // state is set.
        if (enable) {
            Utils.enableAllInputs(this);
        } else {
            Utils.disableAllInputs(this);
        }
        super.setEnabled(enable);
    }
}
