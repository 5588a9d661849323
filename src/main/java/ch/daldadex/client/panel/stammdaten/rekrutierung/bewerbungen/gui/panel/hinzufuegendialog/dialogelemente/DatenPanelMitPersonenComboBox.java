/*
 * Builds a Swing form for entering one recruitment application. It holds a candidate search combo
 * box, linked profession and specialization combo boxes, five code-table combo boxes, date fields
 * and a length-limited text field, arranged as label/component pairs in a two-column TableLayout.
 * The constructor creates every component first and lays them out last. For validation feedback,
 * markInvalidFields first clears all highlighting through unmarkValidFields and then colours the
 * components whose names appear in an XSOSValidationException. showValidationErrorMessage presents
 * the same exception as a warning dialog. The many accessors let the surrounding dialog read and
 * fill the form's components.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.hinzufuegendialog.dialogelemente;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.lehrberufFachrichtungComboBoxes.LehrberufFachrichtungComboBoxes;
import ch.daldadex.client.gui.lehrberufFachrichtungComboBoxes.fachrichtungComboBox.view.FachrichtungComboBox;
import ch.daldadex.client.gui.lehrberufFachrichtungComboBoxes.lehrberufComboBox.view.LehrberufComboBox;
import ch.daldadex.client.gui.personComboBox.KandidatSearchComboBox;
import ch.daldadex.client.gui.personComboBox.PersonSearchComboBox;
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
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Rekrutierung;

import info.clearthought.layout.TableLayout;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.log4j.Priority;

/**
 * Panel that shows its fields in one vertical column of rows. It takes its background and border
 * constants from the implemented DaldaDexColor and TableLayoutBorderSize interfaces.
 */
@SuppressWarnings("serial")
public class DatenPanelMitPersonenComboBox extends JPanel implements DaldaDexColor,
        TableLayoutBorderSize {
    /**
     * Composite that owns the profession and specialization combo boxes. The two fields below are
     * only references into it, taken once in createLehrberufUndFachrichtungComboBoxen.
     */
    private LehrberufFachrichtungComboBoxes lehrberufFachrichtungComboBoxes;
    private LehrberufComboBox lehrberufComboBox;
    private FachrichtungComboBox fachrichtungComboBox;

    private MainFrame motherFrame;
    private DatenPanel datenPanel;

    /**
     * Record passed in at construction. The panel stores it and hands it out through
     * getRekrutierung; the form code shown never reads from it.
     */
    private Rekrutierung rekrutierung;

    private MLJLabel labelLehrberuf;
    private MLJLabel labelFachrichtung;
    private MLJLabel labelAktion;
    private MLJLabel labelStatus;
    private MLJLabel labelEingang;
    private MLJLabel labelEingangsart;
    private MLJLabel labelBestaetigung;
    private MLJLabel labelInterview;
    private MLJLabel labelDossierVollstaendig;
    private MLJLabel labelDossierEindruck;
    private MLJLabel labelAbsagedatum;
    private MLJLabel labelAbsagegrund;
    private MLJLabel labelPraktikumstart;
    private MLJLabel labelPraktikumende;
    private MLJLabel labelBewerber;

    private MLJComboBox cbAktion;
    private MLJComboBox cbStatus;
    private MLJComboBox cbEingangsart;
    private MLJComboBox cbDossierVollstaendig;
    private MLJComboBox cbDossierEindruck;

    /**
     * Each DateFieldPanel below wraps the DateField stored in the matching field further down. The
     * panel is what gets laid out, while the inner field is what several validation markings
     * colour.
     */
    private DateFieldPanel dfEingangDateFieldPanel;
    private DateFieldPanel dfBestaetigungDateFieldPanel;
    private DateFieldPanel dfInterviewDateFieldPanel;
    private DateFieldPanel dfAbsagedatumDateFieldPanel;
    private DateFieldPanel dfPraktikumstartPanel;
    private DateFieldPanel dfPraktikumendePanel;

    private DateField dfEingangDateField;
    private DateField dfBestaetigungDateField;
    private DateField dfInterviewDateField;
    private DateField dfAbsagedatumDateField;
    private DateField dfPraktikumstart;
    private DateField dfPraktikumende;

    private JTextField tfAbsagegrund;
    private JTextField tfPraktikum;

    /**
     * Declared with the Kandidat subtype, but getPersonComboBox returns it as the
     * PersonSearchComboBox supertype. getSelectedKandidat reads its selection as a Person.
     */
    private KandidatSearchComboBox personComboBox;

    /**
     * The order of steps matters here. motherFrame must be assigned before
     * createMLJComboBoxenWithCT, because that method builds and loads the candidate combo box from
     * it. addItemsToInstanceLayout must run last, because it adds every component created before
     * it, and Container.add rejects a null component.
     */
    public DatenPanelMitPersonenComboBox(MainFrame motherFrame, Rekrutierung rekrutierung) {
        this.setBackground(PANEL_BACKGROUND);

        this.motherFrame = motherFrame;
        this.rekrutierung = rekrutierung;

        createJLabelForTitel();

        createLehrberufUndFachrichtungComboBoxen(motherFrame, rekrutierung);

        createMLJComboBoxenWithCT();

        createDateFields(rekrutierung);

        tfAbsagegrund = new JTextField();
        // FixedSizeDocument(150) caps the decline reason at 150 characters at the document level,
        // so typing or pasting beyond the limit is stopped in the text field itself.
        tfAbsagegrund.setDocument(new FixedSizeDocument(150));

        addItemsToInstanceLayout();
    }

    /**
     * Keeps both each wrapper panel and its inner DateField. Callers can then read dates directly,
     * and markInvalidFields can colour either the wrapper or the inner field. The rekrutierung
     * parameter is not read, so the fields start out with whatever content DateFieldPanel gives
     * them by default.
     */
    private void createDateFields(Rekrutierung rekrutierung) {

        dfEingangDateFieldPanel = new DateFieldPanel();
        dfEingangDateField = dfEingangDateFieldPanel.getDateField();

        dfBestaetigungDateFieldPanel = new DateFieldPanel();
        dfBestaetigungDateField = dfBestaetigungDateFieldPanel.getDateField();

        dfInterviewDateFieldPanel = new DateFieldPanel();
        dfInterviewDateField = dfInterviewDateFieldPanel.getDateField();

        tfPraktikum = new JTextField();
        // Same 150-character limit as the decline reason field. This internship field is created
        // and has its background reset in unmarkValidFields, but it is not placed in the layout.
        tfPraktikum.setDocument(new FixedSizeDocument(150));

        dfAbsagedatumDateFieldPanel = new DateFieldPanel();
        dfAbsagedatumDateField = dfAbsagedatumDateFieldPanel.getDateField();

        dfPraktikumstartPanel = new DateFieldPanel();
        dfPraktikumstart = dfPraktikumstartPanel.getDateField();

        dfPraktikumendePanel = new DateFieldPanel();
        dfPraktikumende = dfPraktikumendePanel.getDateField();

    }

    /**
     * A single renderer instance is shared by all five code-table combo boxes. Each box is filled
     * from the RekrutierungCT constant passed to its constructor.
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

        // load() runs immediately, so the candidate list is fetched while the panel is still being
        // constructed. This relies on motherFrame already being set by the constructor.
        personComboBox = new KandidatSearchComboBox(motherFrame, true);
        personComboBox.load();
    }

    /**
     * Several of these strings reappear exactly as the invalid-field names matched in
     * markInvalidFields (for example "received", "interview" and "Internshipstart"). String.equals
     * is case-sensitive, so the capitalisation must stay identical in both places.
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

        labelDossierVollstaendig = new MLJLabel("dossiercomplete");

        labelDossierEindruck = new MLJLabel("dossierimpression");

        labelAbsagedatum = new MLJLabel("declinationdate");

        labelAbsagegrund = new MLJLabel("declinationreason");

        labelPraktikumstart = new MLJLabel("Internshipstart");

        labelPraktikumende = new MLJLabel("Internshipend");

        labelBewerber = new MLJLabel("applicant");
    }

    /**
     * Empty specializations are allowed before the two combo boxes are taken from the composite.
     * The profession box is then set to its first entry, so the form opens with index 0 selected
     * rather than with no selection.
     */
    private void createLehrberufUndFachrichtungComboBoxen(MainFrame motherFrame,
            Rekrutierung rekrutierung) {
        lehrberufFachrichtungComboBoxes = new LehrberufFachrichtungComboBoxes(motherFrame);
        lehrberufFachrichtungComboBoxes.setAllowEmptyFachrichtung(true);
        lehrberufComboBox =
                lehrberufFachrichtungComboBoxes.getLehrberufComboBox();
        lehrberufComboBox.setSelectedIndex(0);
        fachrichtungComboBox =
                lehrberufFachrichtungComboBoxes.getFachrichtungComboBox();

    }

    private void addItemsToInstanceLayout() {

        // Columns are a 4 px margin, a FILL label column at index 1, a 6 px gap, a 300 px
        // component column at index 3 and a 4 px margin. Rows are a 4 px top margin, then 22 px
        // content rows at every odd index from 1 to 29, with gaps in between alternating 18 px
        // (rows 2, 6, …, 26) and 6 px (rows 4, 8, …, 28), then an 8 px bottom margin at row 30.
        // Fifteen content rows match the fifteen label/component pairs below, giving a fixed
        // height of 4 + 15·22 + 7·18 + 7·6 + 8 = 510 px.
        double[][] sizes =
                {
                        {
                                4.0, TableLayout.FILL, 6.0,
                                300.0, 4.0
                        },
                        {
                                4.0,
                                22.0,
                                18.0,
                                22.0,
                                6.0,
                                22.0,
                                18.0,
                                22.0,
                                6.0,
                                22.0,
                                18.0,
                                22.0,
                                6.0,
                                22.0,
                                18.0,
                                22.0,
                                6.0,
                                22.0,
                                18.0,
                                22.0,
                                6.0,
                                22.0,
                                18.0,
                                22.0,
                                6.0,
                                22.0,
                                18.0,
                                22.0,
                                6.0,
                                22.0,
                                8.0

                        }
                };
        TableLayout layout = new TableLayout(sizes);
        this.setLayout(layout);

        // Constraints read "column,row", so labels go to column 1 and components to column 3 on
        // the same odd row. Adding a field means adding a 22 px row and a gap row to the sizes
        // array and shifting every later row index by two.
        add(labelBewerber, "1,1");
        add(personComboBox, "3,1");

        add(labelLehrberuf, "1,3");
        add(lehrberufComboBox, "3,3");
        add(labelFachrichtung, "1,5");
        add(fachrichtungComboBox, "3,5");
        add(labelEingang, "1,7");
        add(dfEingangDateFieldPanel, "3,7");
        add(labelEingangsart, "1,9");
        add(cbEingangsart, "3,9");
        add(labelAktion, "1,11");
        add(cbAktion, "3,11");
        add(labelStatus, "1,13");
        add(cbStatus, "3,13");
        add(labelDossierVollstaendig, "1,15");
        add(cbDossierVollstaendig, "3,15");
        add(labelDossierEindruck, "1,17");
        add(cbDossierEindruck, "3,17");
        add(labelBestaetigung, "1,19");
        add(dfBestaetigungDateFieldPanel, "3,19");
        add(labelInterview, "1,21");
        add(dfInterviewDateFieldPanel, "3,21");
        add(labelPraktikumstart, "1,23");
        add(dfPraktikumstartPanel, "3,23");
        add(labelPraktikumende, "1,25");
        add(dfPraktikumendePanel, "3,25");
        add(labelAbsagedatum, "1,27");
        add(dfAbsagedatumDateFieldPanel, "3,27");
        add(labelAbsagegrund, "1,29");
        add(tfAbsagegrund, "3,29");

    }



    /**
     * Resets the highlighting for the candidate box, the date panels, the internship text field
     * and the specialization renderer. Everything runs in one try block, so an exception in an
     * early step skips the later resets. The exception is logged as a warning and not rethrown.
     */
    public void unmarkValidFields() {

        try {
            personComboBox.unmarkAsInvalidField();
            dfAbsagedatumDateFieldPanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);
            tfPraktikum.setBackground(DaldaDexColor.PANEL_BACKGROUND);
            dfInterviewDateFieldPanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);
            dfBestaetigungDateFieldPanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);
            dfPraktikumstartPanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);
            dfPraktikumendePanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);
            dfEingangDateFieldPanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);
            ((XSOSComboRenderer) fachrichtungComboBox
                    .getRenderer()).setIsInvalidField(false);
            fachrichtungComboBox.repaint();
        }
        catch (Exception exc) {
            DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(),
                    "Fehler entmarkieren der valid Fields",
                    exc);
        }

    }

    /**
     * Clearing first ensures that only the fields named in this exception stay highlighted, not
     * those left over from an earlier attempt. For example, an exception naming "person" and
     * "interview" marks the candidate box and colours the interview DateField, while every other
     * field keeps the colours that unmarkValidFields just restored.
     */
    public void markInvalidFields(XSOSValidationException exc) {

        unmarkValidFields();
        try {

            // Each name is tested against every branch with separate ifs, but the names are all
            // distinct, so one entry marks at most one component. Names not listed here, such as
            // "profession" or "adminstate", produce no highlight. A null name would throw at
            // equals, and the catch would then abandon the remaining entries.
            for (InvalidField invalidField : exc.getInvalidFields()) {

                String invalidFieldName = invalidField.getInvalidField();
                if (invalidFieldName.equals("person")) {
                    personComboBox.markAsInvalidField();
                }

                if (invalidFieldName.equals("received")) {
                    // For "received" the wrapper panel is coloured, whereas the other date names
                    // below colour the inner DateField.
                    dfEingangDateFieldPanel.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
                }
                if (invalidFieldName.equals("specialization")) {
                    ((XSOSComboRenderer) fachrichtungComboBox.getRenderer())
                            .setIsInvalidField(true);
                    fachrichtungComboBox.repaint();
                }

                if (invalidFieldName.equals("confirmation")) {
                    dfBestaetigungDateField.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
                }

                if (invalidFieldName.equals("interview")) {
                    dfInterviewDateField.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
                }
                if (invalidFieldName.equals("declinationdate")) {
                    dfAbsagedatumDateField.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
                }
                if (invalidFieldName.equals("Internshipstart")) {
                    dfPraktikumstart.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
                }
                if (invalidFieldName.equals("Internshipend")) {
                    dfPraktikumende.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
                }
            }
        }
        catch (Exception ex) {
            DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(),
                    "Fehler beim markieren der invalid Fields",
                    ex);
        }

    }

    /**
     * The message body comes from ValidationUtils, and the title is looked up with LangLoader
     * under "validationError". JOptionPane.showMessageDialog is modal, so this call blocks the
     * event thread until the user closes the dialog, and it is positioned relative to this panel.
     */
    public void showValidationErrorMessage(XSOSValidationException exc) {
        String errorMessage = ValidationUtils.prepareErrorDialogMessage(exc);

        JOptionPane.showMessageDialog(this, errorMessage,
                LangLoader.getTranslation("validationError"),
                JOptionPane.WARNING_MESSAGE);

    }

    public LehrberufFachrichtungComboBoxes getLehrberufFachrichtungComboBoxes() {
        return lehrberufFachrichtungComboBoxes;
    }

    /**
     * Like the other setters, this replaces only the stored reference. The component added to the
     * layout in the constructor stays on screen, while markInvalidFields, unmarkValidFields and
     * the getters then act on the new object.
     */
    public void setLehrberufFachrichtungComboBoxes(
            LehrberufFachrichtungComboBoxes lehrberufFachrichtungComboBoxes) {
        this.lehrberufFachrichtungComboBoxes =
                lehrberufFachrichtungComboBoxes;
    }

    public LehrberufComboBox getLehrberufComboBox() {
        return lehrberufComboBox;
    }

    /**
     * Replacing the profession box here does not rewire it into lehrberufFachrichtungComboBoxes.
     * The composite keeps its own box, which is the one shown in the layout.
     */
    public void setLehrberufComboBox(LehrberufComboBox lehrberufComboBox) {
        this.lehrberufComboBox = lehrberufComboBox;
    }

    public FachrichtungComboBox getFachrichtungComboBox() {
        return fachrichtungComboBox;
    }

    public void setFachrichtungComboBox(
            FachrichtungComboBox fachrichtungComboBox) {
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

    /**
     * This panel is only stored and handed back through getDatenPanel; none of the form logic
     * shown reads it.
     */
    public void setDatenPanel(DatenPanel datenPanel) {
        this.datenPanel = datenPanel;
    }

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

    public DateFieldPanel getDfEingangDateFieldPanel() {
        return dfEingangDateFieldPanel;
    }

    public void setDfEingangDateFieldPanel(
            DateFieldPanel dfEingangDateFieldPanel) {
        this.dfEingangDateFieldPanel = dfEingangDateFieldPanel;
    }

    public DateFieldPanel getDfBestaetigungDateFieldPanel() {
        return dfBestaetigungDateFieldPanel;
    }

    public void setDfBestaetigungDateFieldPanel(
            DateFieldPanel dfBestaetigungDateFieldPanel) {
        this.dfBestaetigungDateFieldPanel = dfBestaetigungDateFieldPanel;
    }

    public DateFieldPanel getDfInterviewDateFieldPanel() {
        return dfInterviewDateFieldPanel;
    }

    public void setDfInterviewDateFieldPanel(
            DateFieldPanel dfInterviewDateFieldPanel) {
        this.dfInterviewDateFieldPanel = dfInterviewDateFieldPanel;
    }

    public DateFieldPanel getDfAbsagedatumDateFieldPanel() {
        return dfAbsagedatumDateFieldPanel;
    }

    public void setDfAbsagedatumDateFieldPanel(
            DateFieldPanel dfAbsagedatumDateFieldPanel) {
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

    public JTextField getTfAbsagegrund() {
        return tfAbsagegrund;
    }

    public void setTfAbsagegrund(JTextField tfAbsagegrund) {
        this.tfAbsagegrund = tfAbsagegrund;
    }

    public JTextField getTfPraktikum() {
        return tfPraktikum;
    }

    public void setTfPraktikum(JTextField tfPraktikum) {
        this.tfPraktikum = tfPraktikum;
    }

    public PersonSearchComboBox getPersonComboBox() {
        return personComboBox;
    }

    /**
     * Accepts only a KandidatSearchComboBox even though the getter exposes the supertype. A
     * swapped-in box is not added to the layout, but getSelectedKandidat and the validation
     * marking will use it.
     */
    public void setPersonComboBox(KandidatSearchComboBox personComboBox) {
        this.personComboBox = personComboBox;
    }
    
    /**
     * Casts the current selection to Person. With no selection the cast of null returns null, and
     * a selected item of another type throws ClassCastException. Callers should therefore check
     * for null before using the result.
     */
    public Person getSelectedKandidat() {
        return (Person) personComboBox.getSelectedItem();
    }

}
