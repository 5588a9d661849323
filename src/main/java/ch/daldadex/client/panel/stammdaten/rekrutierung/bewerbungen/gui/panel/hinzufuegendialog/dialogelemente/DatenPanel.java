/*
 * Builds a two-column Swing form of labels and input widgets for one recruitment record and marks
 * the inputs a server-side validation rejected. The constructor creates every component in a fixed
 * order (labels, the profession/specialization pair, five code-table combos, date pickers, text
 * fields) and only then places them on a TableLayout grid. After a failed save, a caller passes
 * the XSOSValidationException to markInvalidFields, which clears earlier highlights through
 * unmarkValidFields before colouring each field the exception names, and to
 * showValidationErrorMessage for the dialog text. Callers read and replace the widgets through the
 * getters and setters.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.hinzufuegendialog.dialogelemente;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.lehrberufFachrichtungComboBoxes.LehrberufFachrichtungComboBoxes;
import ch.daldadex.client.gui.lehrberufFachrichtungComboBoxes.fachrichtungComboBox.view.FachrichtungComboBox;
import ch.daldadex.client.gui.lehrberufFachrichtungComboBoxes.lehrberufComboBox.view.LehrberufComboBox;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.renderer.BewerbungenComboBoxColorRenderer;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.searchBox.XSOSComboRenderer;
import ch.daldadex.together.gui.time.DateField;
import ch.daldadex.together.gui.time.DateFieldPanel;
import ch.daldadex.together.interfaces.RekrutierungCT;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJComboBox;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.net.exception.XSOSValidationException;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.utils.FixedSizeDocument;
import ch.daldadex.together.utils.ValidationUtils;
import ch.daldadex.together.xsos.manipulateXSOS.Rekrutierung;

import info.clearthought.layout.TableLayout;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.log4j.Priority;

/**
 * Implementing DaldaDexColor and TableLayoutBorderSize lets the class use their constants, such as
 * PANEL_BACKGROUND, without qualifying them.
 */
public class DatenPanel extends JPanel implements DaldaDexColor, TableLayoutBorderSize {

    // hinzufuegen dialog
    private LehrberufFachrichtungComboBoxes lehrberufFachrichtungComboBoxes;
    /**
     * Both combo boxes come from the LehrberufFachrichtungComboBoxes wrapper and are cached here
     * so the layout and the validation marking can reach them directly.
     */
    private LehrberufComboBox lehrberufComboBox;
    private FachrichtungComboBox fachrichtungComboBox;

    /**
     * Stored from the constructor and handed out only through the getter and setter.
     */
    private MainFrame motherFrame;
    private DatenPanel datenPanel;
    private Rekrutierung rekrutierung;

    /**
     * Each label is placed in column 1 of the same grid row as the widget it names.
     */
    private MLJLabel labelLehrberuf, labelFachrichtung, labelAktion, labelStatus, labelEingang;
    private MLJLabel labelEingangsart, labelBestaetigung, labelInterview, labelDossierVollstaendig;
    private MLJLabel labelDossierEindruck, labelAbsagedatum, labelAbsagegrund, labelPraktikumstart;
    private MLJLabel labelPraktikumende;

    /**
     * Five code-table combos that share one colour renderer, built in createMLJComboBoxenWithCT.
     */
    private MLJComboBox cbAktion, cbStatus, cbEingangsart, cbDossierVollstaendig,cbDossierEindruck;
    /**
     * Each DateFieldPanel is the widget that gets laid out, and the DateField in the matching
     * position below is the one read from it with getDateField(). The setters replace either side
     * alone, and the grid is not updated.
     */
    private DateFieldPanel dfEingangDateFieldPanel, dfBestaetigungDateFieldPanel, dfInterviewDateFieldPanel;
    private DateFieldPanel dfAbsagedatumDateFieldPanel, dfPraktikumstartPanel, dfPraktikumendePanel;
    private DateField dfEingangDateField, dfBestaetigungDateField, dfInterviewDateField;
    private DateField dfAbsagedatumDateField, dfPraktikumstart, dfPraktikumende;
    /**
     * tfAbsagegrund is created in the constructor and tfPraktikum in createDateFields. Both get a
     * FixedSizeDocument built with 150.
     */
    private JTextField tfAbsagegrund, tfPraktikum;

    public DatenPanel(MainFrame motherFrame, Rekrutierung rekrutierung) {
        // The background is set before any child exists, so the panel colour also shows through
        // the spacer rows and columns of the grid.
        setBackground(PANEL_BACKGROUND);
        this.motherFrame = motherFrame;
        this.rekrutierung = rekrutierung;

        // The order matters only in that every component must exist before
        // addItemsToInstanceLayout runs. The create methods themselves do not depend on one
        // another.
        createJLabelForTitel();
        createLehrberufUndFachrichtungComboBoxen(motherFrame, rekrutierung);
        createMLJComboBoxenWithCT();
        createDateFields(rekrutierung);

        tfAbsagegrund = new JTextField();
        // Setting a new document replaces the field's default one, so this must happen before any
        // text is entered or listeners are attached to the old document.
        tfAbsagegrund.setDocument(new FixedSizeDocument(150));

        // Must stay last. Called earlier, add() would receive null components, because the fields
        // above are not yet assigned.
        addItemsToInstanceLayout();
    }

    /**
     * Builds six DateFieldPanel/DateField pairs plus the tfPraktikum text field. The DateField
     * fields let validation marking colour the inner date field, while the panels are what the
     * layout places.
     */
    private void createDateFields(Rekrutierung rekrutierung) {

        // received
        this.dfEingangDateFieldPanel = new DateFieldPanel();
        // Takes the field out of the freshly built panel, so the field and its panel stay paired
        // as long as neither setter is used.
        this.dfEingangDateField = dfEingangDateFieldPanel.getDateField();

        // confirmation
        this.dfBestaetigungDateFieldPanel = new DateFieldPanel();
        this.dfBestaetigungDateField = dfBestaetigungDateFieldPanel.getDateField();

        // interview
        this.dfInterviewDateFieldPanel = new DateFieldPanel();
        this.dfInterviewDateField = dfInterviewDateFieldPanel.getDateField();

        // Praktikum
        this.tfPraktikum = new JTextField();
        // Same 150 setting as tfAbsagegrund. Unlike the date panels, this field is not added to
        // the grid in addItemsToInstanceLayout.
        this.tfPraktikum.setDocument(new FixedSizeDocument(150));

        // declinationDate
        this.dfAbsagedatumDateFieldPanel = new DateFieldPanel();
        this.dfAbsagedatumDateField = dfAbsagedatumDateFieldPanel.getDateField();

        // Praktikumstart
        this.dfPraktikumstartPanel = new DateFieldPanel();
        this.dfPraktikumstart = dfPraktikumstartPanel.getDateField();

        // Praktikumende
        this.dfPraktikumendePanel = new DateFieldPanel();
        this.dfPraktikumende = dfPraktikumendePanel.getDateField();

    }

    private void createMLJComboBoxenWithCT() {

        // One renderer instance serves all five boxes, so any state set on it shows in every one
        // of them.
        BewerbungenComboBoxColorRenderer comboColorRenderer = new BewerbungenComboBoxColorRenderer();

        // action
        this.cbAktion = new MLJComboBox<>(RekrutierungCT.AKTION_FIRMA);
        // Each MLJComboBox is built from a RekrutierungCT constant, which supplies its entries.
        this.cbAktion.setRenderer(comboColorRenderer);

        // status
        this.cbStatus = new MLJComboBox<>(RekrutierungCT.STATUS);
        this.cbStatus.setRenderer(comboColorRenderer);

        // receipttype
        this.cbEingangsart = new MLJComboBox<>(RekrutierungCT.BEWERBUNGSFORM);
        this.cbEingangsart.setRenderer(comboColorRenderer);

        // dossier complete
        this.cbDossierVollstaendig = new MLJComboBox<>(RekrutierungCT.TRIFFT_ZU);
        this.cbDossierVollstaendig.setRenderer(comboColorRenderer);

        // dossier impression
        this.cbDossierEindruck = new MLJComboBox<>(RekrutierungCT.BEWERTUNG);
        this.cbDossierEindruck.setRenderer(comboColorRenderer);
    }

    /**
     * The key passed to each label is also the exact string markInvalidFields compares invalid
     * field names against, e.g. "received" or "declinationdate".
     */
    private void createJLabelForTitel() {

        this.labelLehrberuf = new MLJLabel("profession");
        this.labelFachrichtung = new MLJLabel("specialization");
        this.labelAktion = new MLJLabel("action");
        this.labelStatus = new MLJLabel("adminstate");
        this.labelEingang = new MLJLabel("received");
        this.labelEingangsart = new MLJLabel("receipttype");
        this.labelBestaetigung = new MLJLabel("confirmation");
        this.labelInterview = new MLJLabel("interview");
        this.labelDossierVollstaendig = new MLJLabel("dossiercomplete");
        this.labelDossierEindruck = new MLJLabel("dossierimpression");
        this.labelAbsagedatum = new MLJLabel("declinationdate");
        this.labelAbsagegrund = new MLJLabel("declinationreason");
        this.labelPraktikumstart = new MLJLabel("Internshipstart");
        this.labelPraktikumende = new MLJLabel("Internshipend");
    }

    /**
     * The rekrutierung argument is not read here. The wrapper is built from the main frame alone.
     */
    private void createLehrberufUndFachrichtungComboBoxen(MainFrame motherFrame, Rekrutierung rekrutierung) {
        lehrberufFachrichtungComboBoxes = new LehrberufFachrichtungComboBoxes(motherFrame);
        // Configured on the wrapper before the two combos are fetched, so the specialization box
        // is obtained after empty specialization has been allowed.
        lehrberufFachrichtungComboBoxes.setAllowEmptyFachrichtung(true);

        lehrberufComboBox = lehrberufFachrichtungComboBoxes.getLehrberufComboBox();
        // Preselects the first profession entry so the form opens with a profession already
        // chosen.
        lehrberufComboBox.setSelectedIndex(0);

        // The specialization box's renderer is later cast to XSOSComboRenderer by the marking
        // methods.
        fachrichtungComboBox = lehrberufFachrichtungComboBoxes.getFachrichtungComboBox();
    }

    /**
     * Lays every widget out as label in column 1 and input in column 3. Constraint strings read
     * "column,row".
     */
    private void addItemsToInstanceLayout() {
        // Columns are 4, FILL, 6, FILL, 4: 14 px fixed, with the rest split evenly, so a 414 px
        // wide panel gives each FILL column 200 px. The 31 rows total 498 px: a 4 px top, fifteen
        // 22 px content rows at odd indexes, 6 px gaps within a pair and 18 px gaps between pairs,
        // then 8 px at the bottom.
        double[][] sizes = {{4.0, TableLayout.FILL, 6.0, TableLayout.FILL, 4.0},
                {4.0, 22.0, 6.0, 22.0, 18.0, 22.0, 6.0, 22.0, 18.0, 22.0, 6.0, 22.0, 18.0, 22.0, 6.0, 22.0, 18.0, 22.0,
                        6.0, 22.0, 18.0, 22.0, 6.0, 22.0, 18.0, 22.0, 6.0, 22.0, 6.0, 22.0, 8.0}};

        // Replaces the panel's default FlowLayout. The string constraints below only work with
        // TableLayout.
        TableLayout layout = new TableLayout(sizes);
        setLayout(layout);

        // Rows 1 and 3 form the first pair (6 px apart), followed by an 18 px gap before rows 5
        // and 7, and so on.
        add(labelLehrberuf, "1,1");
        add(lehrberufComboBox, "3,1");
        add(labelFachrichtung, "1,3");
        add(fachrichtungComboBox, "3,3");
        add(labelEingang, "1,5");
        add(dfEingangDateFieldPanel, "3,5");
        add(labelEingangsart, "1,7");
        add(cbEingangsart, "3,7");
        add(labelAktion, "1,9");
        add(cbAktion, "3,9");
        add(labelStatus, "1,11");
        add(cbStatus, "3,11");
        add(labelDossierVollstaendig, "1,13");
        add(cbDossierVollstaendig, "3,13");
        add(labelDossierEindruck, "1,15");
        add(cbDossierEindruck, "3,15");
        add(labelBestaetigung, "1,17");
        add(dfBestaetigungDateFieldPanel, "3,17");
        add(labelInterview, "1,19");
        add(dfInterviewDateFieldPanel, "3,19");
        add(labelPraktikumstart, "1,21");
        add(dfPraktikumstartPanel, "3,21");
        add(labelPraktikumende, "1,23");
        add(dfPraktikumendePanel, "3,23");
        add(labelAbsagedatum, "1,25");
        add(dfAbsagedatumDateFieldPanel, "3,25");
        add(labelAbsagegrund, "1,27");
        add(tfAbsagegrund, "3,27");


    }

    /**
     * Resets the highlighting: every date panel and tfPraktikum goes back to PANEL_BACKGROUND, and
     * the specialization renderer's invalid flag is cleared.
     */
    public void unmarkValidFields() {

        // A failure here, such as a ClassCastException if the renderer is not an
        // XSOSComboRenderer, stops the reset at that step and is only logged.
        try {

            this.dfAbsagedatumDateFieldPanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);
            this.tfPraktikum.setBackground(DaldaDexColor.PANEL_BACKGROUND);
            this.dfInterviewDateFieldPanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);
            this.dfBestaetigungDateFieldPanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);
            this.dfPraktikumstartPanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);
            this.dfPraktikumendePanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);
            this.dfEingangDateFieldPanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);

            // The unchecked cast relies on the specialization box having an XSOSComboRenderer
            // installed.
            XSOSComboRenderer<String> fachrichtungRenderer = (XSOSComboRenderer<String>) fachrichtungComboBox.getRenderer();
            fachrichtungRenderer.setIsInvalidField(false);
            // The flag lives in the renderer, so repaint() asks Swing to redraw the box with the
            // new state.
            fachrichtungComboBox.repaint();

        } catch (Exception e) {
            // Logged at WARN and swallowed, so the dialog stays usable even if the reset fails.
            DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Fehler entmarkieren der valid Fields", e);
        }

    }

    /**
     * Colours each input named in the exception with JTEXTCOMPONENT_EMPTY_BACKGROUND. Names that
     * match none of the seven literals are ignored, and repeated names just reapply the same
     * colour.
     */
    public void markInvalidFields(XSOSValidationException validationException) {
        // Clears the highlights unmarkValidFields handles first, so a field fixed since the last
        // attempt loses its mark.
        this.unmarkValidFields();
        try {
            // Each check is an independent if, so one entry can only match one literal, but every
            // entry in the list is examined.
            for (InvalidField invalidField : validationException.getInvalidFields()) {
                String invalidFieldName = invalidField.getInvalidField();

                // For "received" the outer DateFieldPanel is coloured. The other date checks
                // colour the inner DateField instead.
                if(invalidFieldName.equals("received")) {
                    this.dfEingangDateFieldPanel.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
                }

                // The specialization combo is marked through its renderer's flag rather than a
                // background colour. The repaint makes the flag visible.
                if(invalidFieldName.equals("specialization")) {
                    XSOSComboRenderer<String> fachrichtungRenderer = (XSOSComboRenderer<String>) this.fachrichtungComboBox.getRenderer();
                    fachrichtungRenderer.setIsInvalidField(true);
                    fachrichtungComboBox.repaint();
                }
                // "confirmation", "interview", "declinationdate", "Internshipstart" and
                // "Internshipend" each map to the DateField taken from the matching panel.
                if(invalidFieldName.equals("confirmation")) {
                    this.dfBestaetigungDateField.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
                }
                if(invalidFieldName.equals("interview")) {
                    this.dfInterviewDateField.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
                }
                if(invalidFieldName.equals("declinationdate")) {
                    this.dfAbsagedatumDateField.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
                }
                if(invalidFieldName.equals("Internshipstart")) {
                    this.dfPraktikumstart.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
                }
                if(invalidFieldName.equals("Internshipend")) {
                    this.dfPraktikumende.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
                }
            }
        } catch (Exception e) {
            // A null name from getInvalidField() or a failing cast ends the loop here. Fields
            // marked before the failure stay marked.
            DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Fehler beim markieren der invalid Fields", e);
        }
    }

    /**
     * Formats the exception with ValidationUtils and shows it in a modal warning dialog centred on
     * this panel. The call blocks until the user closes it.
     */
    public void showValidationErrorMessage(XSOSValidationException e) {
        String errorMessage = ValidationUtils.prepareErrorDialogMessage(e);
        // The title is the translation looked up under "validationError".
        JOptionPane.showMessageDialog(this, errorMessage, LangLoader.getTranslation("validationError"), JOptionPane.WARNING_MESSAGE);
    }

    /**
     * The getters return the live components, so callers read the user's input from them.
     */
    public LehrberufFachrichtungComboBoxes getLehrberufFachrichtungComboBoxes() {
        return lehrberufFachrichtungComboBoxes;
    }

    public void setLehrberufFachrichtungComboBoxes(LehrberufFachrichtungComboBoxes lehrberufFachrichtungComboBoxes) {
        this.lehrberufFachrichtungComboBoxes = lehrberufFachrichtungComboBoxes;
    }

    public LehrberufComboBox getLehrberufComboBox() {
        return lehrberufComboBox;
    }

    /**
     * Replacing a combo here changes only this reference. The grid and the wrapper keep the
     * original.
     */
    public void setLehrberufComboBox(LehrberufComboBox lehrberufComboBox) {
        this.lehrberufComboBox = lehrberufComboBox;
    }

    public FachrichtungComboBox getFachrichtungComboBox() {
        return fachrichtungComboBox;
    }

    public void setFachrichtungComboBox(FachrichtungComboBox fachrichtungComboBox) {
        this.fachrichtungComboBox = fachrichtungComboBox;
    }

    public MainFrame getMotherFrame() {
        return motherFrame;
    }

    public void setMotherFrame(MainFrame motherFrame) {
        this.motherFrame = motherFrame;
    }

    public DatenPanel getDatenPanel() {
        return datenPanel;
    }

    public void setDatenPanel(DatenPanel datenPanel) {
        this.datenPanel = datenPanel;
    }

    /**
     * Returns the Rekrutierung given to the constructor unless the setter replaced it.
     */
    public Rekrutierung getRekrutierung() {
        return rekrutierung;
    }

    public void setRekrutierung(Rekrutierung rekrutierung) {
        this.rekrutierung = rekrutierung;
    }

    public MLJLabel getLabelLehrberuf() {
        return labelLehrberuf;
    }

    public void setLabelLehrberuf(MLJLabel labelLehrberuf) {
        this.labelLehrberuf = labelLehrberuf;
    }

    public MLJLabel getLabelFachrichtung() {
        return labelFachrichtung;
    }

    public void setLabelFachrichtung(MLJLabel labelFachrichtung) {
        this.labelFachrichtung = labelFachrichtung;
    }

    public MLJLabel getLabelAktion() {
        return labelAktion;
    }

    public void setLabelAktion(MLJLabel labelAktion) {
        this.labelAktion = labelAktion;
    }

    public MLJLabel getLabelStatus() {
        return labelStatus;
    }

    public void setLabelStatus(MLJLabel labelStatus) {
        this.labelStatus = labelStatus;
    }

    public MLJLabel getLabelEingang() {
        return labelEingang;
    }

    public void setLabelEingang(MLJLabel labelEingang) {
        this.labelEingang = labelEingang;
    }

    public MLJLabel getLabelEingangsart() {
        return labelEingangsart;
    }

    public void setLabelEingangsart(MLJLabel labelEingangsart) {
        this.labelEingangsart = labelEingangsart;
    }

    public MLJLabel getLabelBestaetigung() {
        return labelBestaetigung;
    }

    public void setLabelBestaetigung(MLJLabel labelBestaetigung) {
        this.labelBestaetigung = labelBestaetigung;
    }

    public MLJLabel getLabelInterview() {
        return labelInterview;
    }

    public void setLabelInterview(MLJLabel labelInterview) {
        this.labelInterview = labelInterview;
    }

    public MLJLabel getLabelDossierVollstaendig() {
        return labelDossierVollstaendig;
    }

    public void setLabelDossierVollstaendig(MLJLabel labelDossierVollstaendig) {
        this.labelDossierVollstaendig = labelDossierVollstaendig;
    }

    public MLJLabel getLabelDossierEindruck() {
        return labelDossierEindruck;
    }

    public void setLabelDossierEindruck(MLJLabel labelDossierEindruck) {
        this.labelDossierEindruck = labelDossierEindruck;
    }

    public MLJLabel getLabelAbsagedatum() {
        return labelAbsagedatum;
    }

    public void setLabelAbsagedatum(MLJLabel labelAbsagedatum) {
        this.labelAbsagedatum = labelAbsagedatum;
    }

    public MLJLabel getLabelAbsagegrund() {
        return labelAbsagegrund;
    }

    public void setLabelAbsagegrund(MLJLabel labelAbsagegrund) {
        this.labelAbsagegrund = labelAbsagegrund;
    }

    public MLJLabel getLabelPraktikumstart() {
        return labelPraktikumstart;
    }

    public void setLabelPraktikumstart(MLJLabel labelPraktikumstart) {
        this.labelPraktikumstart = labelPraktikumstart;
    }

    public MLJLabel getLabelPraktikumende() {
        return labelPraktikumende;
    }

    public void setLabelPraktikumende(MLJLabel labelPraktikumende) {
        this.labelPraktikumende = labelPraktikumende;
    }

    /**
     * The combos are exposed with the raw MLJComboBox type, so callers cast any selected item
     * themselves.
     */
    public MLJComboBox getCbAktion() {
        return cbAktion;
    }

    public void setCbAktion(MLJComboBox cbAktion) {
        this.cbAktion = cbAktion;
    }

    public MLJComboBox getCbStatus() {
        return cbStatus;
    }

    public void setCbStatus(MLJComboBox cbStatus) {
        this.cbStatus = cbStatus;
    }

    public MLJComboBox getCbEingangsart() {
        return cbEingangsart;
    }

    public void setCbEingangsart(MLJComboBox cbEingangsart) {
        this.cbEingangsart = cbEingangsart;
    }

    public MLJComboBox getCbDossierVollstaendig() {
        return cbDossierVollstaendig;
    }

    public void setCbDossierVollstaendig(MLJComboBox cbDossierVollstaendig) {
        this.cbDossierVollstaendig = cbDossierVollstaendig;
    }

    public MLJComboBox getCbDossierEindruck() {
        return cbDossierEindruck;
    }

    public void setCbDossierEindruck(MLJComboBox cbDossierEindruck) {
        this.cbDossierEindruck = cbDossierEindruck;
    }

    /**
     * The DateFieldPanel getters return the widgets placed in the grid, and unmarkValidFields
     * colours these.
     */
    public DateFieldPanel getDfEingangDateFieldPanel() {
        return dfEingangDateFieldPanel;
    }

    public void setDfEingangDateFieldPanel(DateFieldPanel dfEingangDateFieldPanel) {
        this.dfEingangDateFieldPanel = dfEingangDateFieldPanel;
    }

    public DateFieldPanel getDfBestaetigungDateFieldPanel() {
        return dfBestaetigungDateFieldPanel;
    }

    public void setDfBestaetigungDateFieldPanel(DateFieldPanel dfBestaetigungDateFieldPanel) {
        this.dfBestaetigungDateFieldPanel = dfBestaetigungDateFieldPanel;
    }

    public DateFieldPanel getDfInterviewDateFieldPanel() {
        return dfInterviewDateFieldPanel;
    }

    public void setDfInterviewDateFieldPanel(DateFieldPanel dfInterviewDateFieldPanel) {
        this.dfInterviewDateFieldPanel = dfInterviewDateFieldPanel;
    }

    public DateFieldPanel getDfAbsagedatumDateFieldPanel() {
        return dfAbsagedatumDateFieldPanel;
    }

    public void setDfAbsagedatumDateFieldPanel(DateFieldPanel dfAbsagedatumDateFieldPanel) {
        this.dfAbsagedatumDateFieldPanel = dfAbsagedatumDateFieldPanel;
    }

    public DateFieldPanel getDfPraktikumstartPanel() {
        return dfPraktikumstartPanel;
    }

    public void setDfPraktikumstartPanel(DateFieldPanel dfPraktikumstartPanel) {
        this.dfPraktikumstartPanel = dfPraktikumstartPanel;
    }

    public DateFieldPanel getDfPraktikumendePanel() {
        return dfPraktikumendePanel;
    }

    public void setDfPraktikumendePanel(DateFieldPanel dfPraktikumendePanel) {
        this.dfPraktikumendePanel = dfPraktikumendePanel;
    }

    /**
     * The DateField getters return the fields taken from the panels, and markInvalidFields colours
     * these for every date except "received".
     */
    public DateField getDfEingangDateField() {
        return dfEingangDateField;
    }

    public void setDfEingangDateField(DateField dfEingangDateField) {
        this.dfEingangDateField = dfEingangDateField;
    }

    public DateField getDfBestaetigungDateField() {
        return dfBestaetigungDateField;
    }

    public void setDfBestaetigungDateField(DateField dfBestaetigungDateField) {
        this.dfBestaetigungDateField = dfBestaetigungDateField;
    }

    public DateField getDfInterviewDateField() {
        return dfInterviewDateField;
    }

    public void setDfInterviewDateField(DateField dfInterviewDateField) {
        this.dfInterviewDateField = dfInterviewDateField;
    }

    public DateField getDfAbsagedatumDateField() {
        return dfAbsagedatumDateField;
    }

    public void setDfAbsagedatumDateField(DateField dfAbsagedatumDateField) {
        this.dfAbsagedatumDateField = dfAbsagedatumDateField;
    }

    public DateField getDfPraktikumstart() {
        return dfPraktikumstart;
    }

    public void setDfPraktikumstart(DateField dfPraktikumstart) {
        this.dfPraktikumstart = dfPraktikumstart;
    }

    public DateField getDfPraktikumende() {
        return dfPraktikumende;
    }

    public void setDfPraktikumende(DateField dfPraktikumende) {
        this.dfPraktikumende = dfPraktikumende;
    }

    /**
     * Returns the field placed at row 27. Its text is subject to the FixedSizeDocument set in the
     * constructor.
     */
    public JTextField getTfAbsagegrund() {
        return tfAbsagegrund;
    }

    public void setTfAbsagegrund(JTextField tfAbsagegrund) {
        this.tfAbsagegrund = tfAbsagegrund;
    }

    /**
     * tfPraktikum's background is reset by unmarkValidFields together with the date panels.
     */
    public JTextField getTfPraktikum() {
        return tfPraktikum;
    }

    public void setTfPraktikum(JTextField tfPraktikum) {
        this.tfPraktikum = tfPraktikum;
    }

}
