/*
 * Builds a read-only-looking Swing form that shows one recruitment record: apprenticeship and
 * specialization combos, five code-table combos, four date fields, an internship range field and a
 * rejection reason field, arranged as label/field pairs in a two-column TableLayout. The
 * constructor creates every component from the record's current values and lays them out last, so
 * the layout step depends on all fields already existing. Values are read from the record once, at
 * construction; nothing shown here writes them back. The internship field gets a mouse listener
 * that receives this panel, and is exposed through a getter and setter.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.popup.popupprofil.bewerbungenprofilelemente;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.lehrberufFachrichtungComboBoxes.LehrberufFachrichtungComboBoxes;
import ch.daldadex.client.gui.lehrberufFachrichtungComboBoxes.fachrichtungComboBox.view.FachrichtungComboBox;
import ch.daldadex.client.gui.lehrberufFachrichtungComboBoxes.lehrberufComboBox.view.LehrberufComboBox;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event.popup.BewerbungenPopupMouseAdapter;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.renderer.BewerbungenComboBoxColorRenderer;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.time.DateField;
import ch.daldadex.together.gui.time.DateFieldPanel;
import ch.daldadex.together.interfaces.RekrutierungCT;
import ch.daldadex.together.ml.component.MLJComboBox;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Fachrichtung;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrberuf;
import ch.daldadex.together.xsos.manipulateXSOS.Rekrutierung;

import info.clearthought.layout.TableLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Background comes from PANEL_BACKGROUND; layout margins use fixed pixel sizes inside
 * addItemsToInstanceLayout.
 */
public class BewerbungenDatenPanel extends JPanel implements DaldaDexColor, TableLayoutBorderSize {

    /**
     * Owns the linked pair of combos; lehrberufComboBox and fachrichtungComboBox are the two
     * combos taken from this holder, not separate instances.
     */
    private LehrberufFachrichtungComboBoxes lehrberufFachrichtungComboBoxes;
    private LehrberufComboBox lehrberufComboBox;
    private FachrichtungComboBox fachrichtungComboBox;
    private MainFrame motherFrame;
    private Rekrutierung rekrutierung;
    private MLJLabel labelLehrberuf;
    private MLJLabel labelFachrichtung;
    private MLJLabel labelAktion;
    private MLJLabel labelStatus;
    private MLJLabel labelEingang;
    private MLJLabel labelEingangsart;
    private MLJLabel labelBestaetigung;
    private MLJLabel labelInterview;
    private MLJLabel labelPraktikum;
    private MLJLabel labelDossierVollstaendig;
    private MLJLabel labelDossierEindruck;
    private MLJLabel labelAbsagedatum;
    private MLJLabel labelAbsagegrund;
    private MLJComboBox cbAktion;
    private MLJComboBox cbStatus;
    private MLJComboBox cbEingangsart;
    private MLJComboBox cbDossierVollstaendig;
    private MLJComboBox cbDossierEindruck;

    /**
     * Wrapper panels are what get added to the layout, while the matching DateField fields below
     * hold the text.
     */
    private DateFieldPanel dfEingangDateFieldPanel;
    private DateFieldPanel dfBestaetigungDateFieldPanel;
    private DateFieldPanel dfInterviewDateFieldPanel;
    private DateFieldPanel dfAbsagedatumDateFieldPanel;

    /**
     * Each is taken from its wrapper panel right after that panel is created.
     */
    private DateField dfEingangDateField;
    private DateField dfBestaetigungDateField;
    private DateField dfInterviewDateField;
    private DateField dfAbsagedatumDateField;
    private JTextField tfAbsagegrund;
    /**
     * Shows either a single internship date or a "start - end" range, built in createDateFields.
     */
    private JTextField tfPraktikum;

    public BewerbungenDatenPanel(MainFrame motherFrame, Rekrutierung rekrutierung) {
        this.setBackground(PANEL_BACKGROUND);
        this.motherFrame = motherFrame;
        this.rekrutierung = rekrutierung;

        // Order matters: createMLJComboBoxenWithCT reads the rekrutierung field, so it is assigned
        // first, and addItemsToInstanceLayout adds every component, so it must run after all are
        // created.
        createJLabelForTitel();
        createLehrberufUndFachrichtungComboBoxen(motherFrame, rekrutierung);
        createMLJComboBoxenWithCT();
        createDateFields(rekrutierung);
        tfAbsagegrund = new JTextField(rekrutierung.getAbsagegrund());
        addItemsToInstanceLayout();
    }

    /**
     * Fills each date field with the record's date passed through Utils.formatDateString and
     * builds the internship text from the start and end dates.
     */
    private void createDateFields(Rekrutierung rekrutierung) {
        dfEingangDateFieldPanel = new DateFieldPanel();
        dfEingangDateField = dfEingangDateFieldPanel.getDateField();
        dfEingangDateField.setText(Utils.formatDateString(rekrutierung.getEingangsdatum()));
        dfBestaetigungDateFieldPanel = new DateFieldPanel();
        dfBestaetigungDateField = dfBestaetigungDateFieldPanel.getDateField();
        dfBestaetigungDateField.setText(Utils.formatDateString(rekrutierung.getBestaetigung()));
        dfInterviewDateFieldPanel = new DateFieldPanel();
        dfInterviewDateField = dfInterviewDateFieldPanel.getDateField();
        dfInterviewDateField.setText(Utils.formatDateString(rekrutierung.getInterview()));
        tfPraktikum = new JTextField();

        String praktikumstart = Utils.formatDateString(rekrutierung.getPraktikumstart());
        String praktikumsende = Utils.formatDateString(rekrutierung.getPraktikumende());
        // Both dates blank gives an empty field.
        if (Utils.isBlank(praktikumstart) && Utils.isBlank(praktikumsende)) {
            tfPraktikum.setText("");
        } else if (!Utils.isBlank(praktikumstart) && !Utils.isBlank(praktikumsende) && praktikumsende.equals(praktikumstart) || Utils.isBlank(praktikumsende)) {
            tfPraktikum.setText(praktikumstart);
        } else {
            tfPraktikum.setText(praktikumstart + " - " + praktikumsende);
        }
        // The listener gets the main frame, the record and this panel, so clicks on the internship
        // field are handled with access to all three.
        BewerbungenPopupMouseAdapter praktikumMouseAdapter = new BewerbungenPopupMouseAdapter(motherFrame, rekrutierung, this);
        tfPraktikum.addMouseListener(praktikumMouseAdapter);
        super.updateUI();
        dfAbsagedatumDateFieldPanel = new DateFieldPanel();
        dfAbsagedatumDateField = dfAbsagedatumDateFieldPanel.getDateField();
        dfAbsagedatumDateField.setText(Utils.formatDateString(rekrutierung.getAbsagedatum()));
    }

    /**
     * One shared renderer instance draws all five combos; each combo is built from its own
     * RekrutierungCT code table.
     */
    private void createMLJComboBoxenWithCT() {
        BewerbungenComboBoxColorRenderer comboColorRenderer = new BewerbungenComboBoxColorRenderer();
        cbAktion = new MLJComboBox(RekrutierungCT.AKTION_FIRMA);
        cbAktion.setRenderer(comboColorRenderer);
        cbStatus = new MLJComboBox(RekrutierungCT.STATUS);
        cbStatus.setRenderer(comboColorRenderer);
        cbEingangsart = new MLJComboBox(RekrutierungCT.BEWERBUNGSFORM);
        cbEingangsart.setRenderer(comboColorRenderer);
        cbDossierVollstaendig = new MLJComboBox(RekrutierungCT.TRIFFT_ZU);
        cbDossierVollstaendig.setRenderer(comboColorRenderer);
        cbDossierEindruck = new MLJComboBox(RekrutierungCT.BEWERTUNG);
        cbDossierEindruck.setRenderer(comboColorRenderer);

        // The stored code value is mapped to a combo index by getComboBoxIndexOfCtValue before
        // selecting, since the record holds code values rather than list positions.
        cbAktion.setSelectedIndex(cbAktion.getComboBoxIndexOfCtValue(rekrutierung.getAktion()));
        cbStatus.setSelectedIndex(cbStatus.getComboBoxIndexOfCtValue(rekrutierung.getStatusadmin()));
        cbEingangsart.setSelectedIndex(cbEingangsart.getComboBoxIndexOfCtValue(rekrutierung.getEingangsart()));
        cbDossierVollstaendig.setSelectedIndex(cbDossierVollstaendig.getComboBoxIndexOfCtValue(rekrutierung.getDossiervollstaendig()));
        cbDossierEindruck.setSelectedIndex(cbDossierEindruck.getComboBoxIndexOfCtValue(rekrutierung.getEindruckdossier()));
    }

    /**
     * Each label is built from a key string passed to MLJLabel rather than from final display
     * text.
     */
    private void createJLabelForTitel() {
        labelLehrberuf = new MLJLabel("profession");
        labelFachrichtung = new MLJLabel("specialization");
        labelAktion = new MLJLabel("action");
        labelStatus = new MLJLabel("adminstate");
        labelEingang = new MLJLabel("received");
        labelEingangsart = new MLJLabel("receipttype");
        labelBestaetigung = new MLJLabel("confirmation");
        labelInterview = new MLJLabel("interview");
        labelPraktikum = new MLJLabel("internship");
        labelDossierVollstaendig = new MLJLabel("dossiercomplete");
        labelDossierEindruck = new MLJLabel("dossierimpression");
        labelAbsagedatum = new MLJLabel("declinationdate");
        labelAbsagegrund = new MLJLabel("declinationreason");
    }

    /**
     * Selects the record's apprenticeship and specialization by numeric ID; an ID of 0 stands for
     * none set.
     */
    private void createLehrberufUndFachrichtungComboBoxen(MainFrame motherFrame, Rekrutierung rekrutierung) {
        lehrberufFachrichtungComboBoxes = new LehrberufFachrichtungComboBoxes(motherFrame);
        // Lets the specialization stay empty, which the no-apprenticeship branch below relies on.
        lehrberufFachrichtungComboBoxes.setAllowEmptyFachrichtung(true);
        lehrberufComboBox = lehrberufFachrichtungComboBoxes.getLehrberufComboBox();
        // Starts from index 0 so the combo has a selection even if no ID matches.
        lehrberufComboBox.setSelectedIndex(0);
        fachrichtungComboBox = lehrberufFachrichtungComboBoxes.getFachrichtungComboBox();

        // Stays 0 when the record's ID string is blank.
        int idLehrberuf = 0;
        int idFachrichtung = 0;

        // IDs are strings; a non-numeric, non-blank ID makes Integer.valueOf throw
        // NumberFormatException.
        if (!Utils.isBlank(rekrutierung.getLehrberuf().getID())) {
            idLehrberuf = Integer.valueOf(rekrutierung.getLehrberuf().getID());
        }

        if (!Utils.isBlank(rekrutierung.getFachrichtung().getID())) {
            idFachrichtung = Integer.valueOf(rekrutierung.getFachrichtung().getID());
        }

        // Linear search by parsed ID; the labelled break stops at the first match, and with no
        // match the index-0 selection remains.
        if (idLehrberuf != 0) {
            outer:
            for (Lehrberuf lehrberuf : lehrberufComboBox.getAllLehrberufe()) {
                if (Integer.parseInt(lehrberuf.getID()) == idLehrberuf) {
                    lehrberufComboBox.setSelectedItem(lehrberuf);
                    break outer;
                }
            }
        } else {
            // No apprenticeship: an empty Lehrberuf entry is added and an empty Lehrberuf
            // selected, and the specialization list is cut down to one empty Fachrichtung.
            lehrberufComboBox.addLehrberuf(new Lehrberuf());
            lehrberufComboBox.setSelectedItem(new Lehrberuf());
            fachrichtungComboBox.removeAllFachrichtungen();
            fachrichtungComboBox.addFachrichtung(new Fachrichtung());
        }

        // No break here, so if several entries share the ID the last one stays selected; the
        // search runs over whatever list the combo holds after the steps above.
        if (idFachrichtung != 0) {
            for (Fachrichtung fachrichtung : fachrichtungComboBox.getAllFachrichtungen()) {
                if (Integer.parseInt(fachrichtung.getID()) == idFachrichtung) {

                    fachrichtungComboBox.setSelectedItem(fachrichtung);

                }
            }
        }
    }

    private void addItemsToInstanceLayout() {
        // Columns: 4px margin, label column, 6px gap, field column, 4px margin; the two FILL
        // columns split the leftover width equally, e.g. 400px wide gives (400 - 14) / 2 = 193px
        // each. Rows: odd indices hold 22px component rows, with 6px or 18px spacers between them
        // and 8px at the bottom.
        double[][] sizes = new double[][]{
            {4.0,
                TableLayout.FILL,
                6.0,
                TableLayout.FILL,
                4.0},
            {4.0, // row00
                22.0, // row01
                6.0, // row02
                22.0, // row03
                18.0, // row04
                22.0, // row05
                6.0, // row06
                22.0, // row07
                18.0, // row08
                22.0, // row09
                6.0, // row10
                22.0, // row11
                18.0, // row12
                22.0, // row13
                6.0, // row14
                22.0, // row15
                18.0, // row16
                22.0, // row17
                6.0, // row18
                22.0, // row19
                6.0, // row20
                22.0, // row21
                18.0, // row22
                22.0, // row23
                6.0, // row24
                22.0, // row25
                8.0}
        };
        // Components are placed with "column,row" strings: labels in column 1, fields in column 3,
        // each on an odd row.
        TableLayout layout = new TableLayout(sizes);
        this.setLayout(layout);
        //RowNo. 1
        this.add(labelLehrberuf, "1,1");
        this.add(lehrberufComboBox, "3,1");

        //RowNo. 3
        this.add(labelFachrichtung, "1,3");
        this.add(fachrichtungComboBox, "3,3");

        // Row No. 5
        this.add(labelEingang, "1,5");
        // The wrapper panel is added, not the bare DateField.
        this.add(dfEingangDateFieldPanel, "3,5");

        // Row no. 7
        this.add(labelEingangsart, "1,7");
        this.add(cbEingangsart, "3,7");

        // Row no. 9
        this.add(labelAktion, "1,9");
        this.add(cbAktion, "3,9");

        // Row no. 11
        this.add(labelStatus, "1,11");
        this.add(cbStatus, "3,11");

        //Row no. 13
        this.add(labelDossierVollstaendig, "1,13");
        this.add(cbDossierVollstaendig, "3,13");

        //Row no. 15
        this.add(labelDossierEindruck, "1,15");
        this.add(cbDossierEindruck, "3,15");

        // Row no. 17
        this.add(labelBestaetigung, "1,17");
        this.add(dfBestaetigungDateFieldPanel, "3,17");

        //        Row no. 19
        this.add(labelInterview, "1,19");
        this.add(dfInterviewDateFieldPanel, "3,19");

        //        Row no. 21
        this.add(labelPraktikum, "1,21");
        // The instance held now is the one placed in the layout; a later setTfPraktikum call does
        // not change what is shown.
        this.add(tfPraktikum, "3,21");

        //        Row no. 23
        this.add(labelAbsagedatum, "1,23");
        this.add(dfAbsagedatumDateFieldPanel, "3,23");

        //Row no.25
        this.add(labelAbsagegrund, "1,25");
        this.add(tfAbsagegrund, "3,25");
    }

    /**
     * Returns the internship field currently referenced.
     */
    public JTextField getTfPraktikum() {
        return tfPraktikum;
    }

    /**
     * Replaces only the field reference; the component already added to the layout stays in the
     * panel.
     */
    public void setTfPraktikum(JTextField tfPraktikum) {
        this.tfPraktikum = tfPraktikum;
    }
}
