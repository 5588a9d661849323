/*
 * Builds the contract-detail form of the new-contract dialog as four stacked sections: wage per
 * training year with a payout cycle and a thirteenth-month choice, working time and holidays per
 * year, insurance premium shares, and the number of contract copies. The constructor runs one
 * create method per section, places the sections in a single TableLayout column, and then hands
 * the finished panel to the VertragsdatenModel singleton. Every input component is kept in a field
 * and exposed through getters and setters for code outside the panel. Text fields take their
 * length limits from Vertragsdaten attribute sizes, and the four premium spinners are wired in
 * pairs to ContractVersicherungListener.
 */
package ch.daldadex.client.panel.stammdaten.contract.view;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.stammdaten.contract.ContractNewPanel;
import ch.daldadex.client.panel.stammdaten.contract.event.ContractVersicherungListener;
import ch.daldadex.client.panel.stammdaten.contract.model.VertragsdatenModel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.AuszahlungsZyklusCT;
import ch.daldadex.together.ml.component.MLJComboBox;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJRadioButton;
import ch.daldadex.together.ml.component.MLTitledBorder;
import ch.daldadex.together.utils.FixedSizeDocument;
import ch.daldadex.together.xsos.manipulateXSOS.Vertragsdaten;

import info.clearthought.layout.TableLayout;

import java.text.NumberFormat;

import javax.swing.ButtonGroup;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import org.apache.log4j.Priority;

/**
 * PANEL_BACKGROUND is not declared in this class; it comes in through DaldaDexPanel, as does the
 * constructor that takes the main frame.
 */
public class ContractVertragsdetailPanel extends DaldaDexPanel {

    // 1st block (abschnitt)
    private JPanel panelEntschaedigungBruttolohn = new JPanel();

    // 2nd block (abschnitt)
    private JPanel panelArbeitszeitFerien = new JPanel();

    // 3rd block (abschnitt)
    private JPanel panelVersicherungen = new JPanel();

    // 4th block (panel)
    private JPanel panelVertragsexemplare = new JPanel();

    /**
     * Wage for the first training year; the object is a JFormattedTextField, but the field and its
     * getter are typed as JTextField, so callers only see the plain text API.
     */
    private JTextField fieldBildungsjahr1;
    /**
     * Payout cycle for the first year's wage, offering each entry of
     * AuszahlungsZyklusCT.ALL_AUSZAHLUNGSZYKLEN; the other three combo boxes use the same list.
     */
    private MLJComboBox comboboxAuszahlungsjahr1;
    private JTextField fieldBildungsjahr2;
    private MLJComboBox comboboxAuszahlungsjahr2;
    private JTextField fieldBildungsjahr3;
    private MLJComboBox comboboxAuszahlungsjahr3;
    private JTextField fieldBildungsjahr4;
    private MLJComboBox comboboxAuszahlungsjahr4;
    /**
     * Yes/no answer for a thirteenth monthly wage; together with the Nein button it belongs to
     * buttongroup13Monatslohn, so exactly one of the two is selected once the section is built.
     */
    private MLJRadioButton radiobutton13MonatslohnJa;
    private MLJRadioButton radiobutton13MonatslohnNein;
    private ButtonGroup buttongroup13Monatslohn;

    //Abschnitt 2.1
    private JTextField fieldStundenProWoche;
    /**
     * Working days per week, shown beside the hours per week on the first row of the working-time
     * section.
     */
    private JTextField fieldArbeitstageProWoche;

    //Abschnitt 2.2
    private JTextField fieldFerienImJahr1;
    /**
     * Holiday fields for years two to four follow the same pattern as year one, each with its own
     * Vertragsdaten size limit.
     */
    private JTextField fieldFerienImJahr2;
    private JTextField fieldFerienImJahr3;
    private JTextField fieldFerienImJahr4;

    // Fields for SpinnerControl: Versicherungen
    private JSpinner fieldAnteilBetriebNBU;
    /**
     * The four premium-share spinners hold a fraction between 0 and 1, not a percentage; the
     * editor only shows it as a percentage.
     */
    private JSpinner fieldAnteilLernenderNBU;
    private JSpinner fieldAnteilBetriebKTG;
    private JSpinner fieldAnteilLernenderKTG;

    /**
     * Yes/no answer for daily sickness benefit; both buttons report clicks to a
     * ContractVersicherungListener that holds this panel.
     */
    private MLJRadioButton radiobuttonKrankentaggeldJa;
    private MLJRadioButton radiobuttonKrankentaggeldNein;
    private ButtonGroup buttongroupKrankentaggeld;

    /**
     * Number of contract copies, filled with 3 when the panel is built.
     */
    private JTextField fieldVertragsexemplare;

    //Constants
    private static final double VERSICHERUNG_BETRIEB_STANDARD_WERT = 1.0;
    /**
     * Default share of the learner; with the company default of 1.0 the two shares of each
     * insurance start at 100% and 0%, which add up to 100%.
     */
    private static final double VERSICHERUNG_LERNENDER_STANDARD_WERT = 0.0;
    /**
     * Lower and upper bound of every premium spinner, so a share can never leave the range 0% to
     * 100% through the spinner model.
     */
    private static final double VERSICHERUNG_MIN_WERT = 0.0;
    private static final double VERSICHERUNG_MAX_WERT = 1.0;
    /**
     * Step size of one arrow click: 0.01, which the "#%" editor shows as one percentage point, for
     * example from 100% down to 99%.
     */
    private static final double VERSICHERUNG_STEP_WERT = 0.01;

    public ContractVertragsdetailPanel(ContractNewPanel mainClass) {
        // The parent panel is used only here, to pass its main frame to the superclass; no
        // reference to it is kept.
        super(mainClass.getMainFrame());

        // layout of the panel
        double[][] layoutMain = {{
                4,
                TableLayout.FILL,
                4},
                {
                8,
                        TableLayout.FILL,
                        6,
                        TableLayout.FILL,
                        6,
                        TableLayout.FILL,
                        6,
                        TableLayout.MINIMUM,
                        8}};

        // Three columns with 4-pixel margins and one filling column; the rows are an 8-pixel top
        // margin, three FILL rows separated by 6-pixel gaps, and a MINIMUM row, so the copies row
        // takes only the height it needs while the three bordered sections share the rest equally.
        setLayout(new TableLayout(layoutMain));

        setBackground(PANEL_BACKGROUND);

        // Each create method configures and fills one of the section panels that the field
        // initialisers already created; the panels are added to this panel only afterwards.
        createAbschnittEntschaedigungBruttolohn();

        createAbschnittArbeitszeitFerien();

        createAbschnittVersicherungen();

        createVertragsexemplare();

        // The constraint "1, 1" means column 1, row 1, the filling column; the sections go to rows
        // 1, 3, 5 and 7, and the even rows in between are the fixed gaps.
        add(panelEntschaedigungBruttolohn, "1, 1");
        add(panelArbeitszeitFerien, "1, 3");
        add(panelVersicherungen, "1, 5");
        add(panelVertragsexemplare, "1, 7");

        // The panel registers itself with the model only after every component exists, so the
        // getters return built components from the moment the model holds this reference.
        VertragsdatenModel vertragsdatenModel = null;

        try {
            // A failure while getting the singleton is caught and logged as a warning instead of
            // being thrown out of the constructor.
            vertragsdatenModel = VertragsdatenModel.getInstance();
        } catch (Exception exception) {
            // log it and go on
            DaldaDexLogger.getInstance().log(
                    Priority.WARN,
                    this.getClass(),
                    "Fehler mit VertragsdatenModel.getInstance()",
                    exception);
        }

        vertragsdatenModel.setContractVertragsdetailPanel(this);
    }

    /**
     * The grid puts two training years side by side: columns 1, 3 and 5 hold label, wage field and
     * payout cycle of the left year, a 90-pixel spacer follows, and columns 7, 9 and 11 hold the
     * right year; row 2 holds years one and two, row 4 years three and four, and row 6 the
     * thirteenth-month choice.
     */
    private void createAbschnittEntschaedigungBruttolohn() {
        // layout of the subcomponents
        double[][] layoutEntschaedigungBruttolohn = {{
                4,
                TableLayout.PREFERRED,
                6,
                100,
                6,
                100,
                90,
                TableLayout.PREFERRED,
                6,
                100,
                6,
                100,
                TableLayout.FILL},
                {
                4,
                        12,
                        22,
                        6,
                        22,
                        12,
                        22,
                        8}};

        // Rows 1 and 5 are 12-pixel spacers with no component, which leave room below the titled
        // border and before the thirteenth-month row.
        panelEntschaedigungBruttolohn.setLayout(new TableLayout(layoutEntschaedigungBruttolohn));

        // The border title is given as the key "entschädigungBruttolohn" and passed to
        // MLTitledBorder as it is; the labels and radio buttons below also receive keys rather
        // than display text.
        MLTitledBorder titledEntschaedigungBruttolohn = new MLTitledBorder("entschädigungBruttolohn");

        panelEntschaedigungBruttolohn.setBorder(titledEntschaedigungBruttolohn);

        panelEntschaedigungBruttolohn.setBackground(PANEL_BACKGROUND);

        // create the subcomponents

        NumberFormat format = NumberFormat.getNumberInstance();

        // Turning off grouping keeps digit separators out of the displayed number, so a wage of
        // 1250 is shown as 1250 in every locale. The same format object is shared by all four wage
        // fields.
        format.setGroupingUsed(false);

        MLJLabel labelBildungsjahr1 = new MLJLabel("lohnBildungsjahr1");

        fieldBildungsjahr1 = new JFormattedTextField(format);
        // Replacing the document installs a FixedSizeDocument sized by Vertragsdaten for this
        // attribute, so the length the field accepts follows the data definition for the first
        // year's wage.
        fieldBildungsjahr1.setDocument(new FixedSizeDocument(Vertragsdaten
                .getLohnbildungsjahreinsAttributeSize()));

        comboboxAuszahlungsjahr1 = new MLJComboBox(AuszahlungsZyklusCT.ALL_AUSZAHLUNGSZYKLEN);

        MLJLabel labelBildungsjahr2 = new MLJLabel("lohnBildungsjahr2");

        fieldBildungsjahr2 = new JFormattedTextField(format);
        fieldBildungsjahr2.setDocument(new FixedSizeDocument(Vertragsdaten
                .getLohnbildungsjahrzweiAttributeSize()));

        comboboxAuszahlungsjahr2 = new MLJComboBox(AuszahlungsZyklusCT.ALL_AUSZAHLUNGSZYKLEN);

        MLJLabel labelBildungsjahr3 = new MLJLabel("lohnBildungsjahr3");

        fieldBildungsjahr3 = new JFormattedTextField(format);
        fieldBildungsjahr3.setDocument(new FixedSizeDocument(Vertragsdaten
                .getLohnbildungsjahrdreiAttributeSize()));

        comboboxAuszahlungsjahr3 = new MLJComboBox(AuszahlungsZyklusCT.ALL_AUSZAHLUNGSZYKLEN);

        MLJLabel labelBildungsjahr4 = new MLJLabel("lohnBildungsjahr4");

        fieldBildungsjahr4 = new JFormattedTextField(format);
        fieldBildungsjahr4.setDocument(new FixedSizeDocument(Vertragsdaten
                .getLohnbildungsjahrvierAttributeSize()));

        comboboxAuszahlungsjahr4 = new MLJComboBox(AuszahlungsZyklusCT.ALL_AUSZAHLUNGSZYKLEN);

        MLJLabel label13Monatslohn = new MLJLabel("dreizenterMonatslohn");

        radiobutton13MonatslohnJa = new MLJRadioButton("yes");
        radiobutton13MonatslohnNein = new MLJRadioButton("no");
        buttongroup13Monatslohn = new ButtonGroup();
        buttongroup13Monatslohn.add(radiobutton13MonatslohnJa);
        buttongroup13Monatslohn.add(radiobutton13MonatslohnNein);
        // The "yes" answer is preselected, so the group starts with a value even if the user never
        // touches it.
        radiobutton13MonatslohnJa.setSelected(true);

        // add the components

        panelEntschaedigungBruttolohn.add(labelBildungsjahr1, "1, 2");
        // Constraint strings are "column, row"; this places the first wage field in the 100-pixel
        // column 3 of row 2.
        panelEntschaedigungBruttolohn.add(fieldBildungsjahr1, "3, 2");
        panelEntschaedigungBruttolohn.add(comboboxAuszahlungsjahr1, "5, 2");

        panelEntschaedigungBruttolohn.add(labelBildungsjahr2, "7, 2");
        panelEntschaedigungBruttolohn.add(fieldBildungsjahr2, "9, 2");
        panelEntschaedigungBruttolohn.add(comboboxAuszahlungsjahr2, "11, 2");

        panelEntschaedigungBruttolohn.add(labelBildungsjahr3, "1, 4");
        panelEntschaedigungBruttolohn.add(fieldBildungsjahr3, "3, 4");
        panelEntschaedigungBruttolohn.add(comboboxAuszahlungsjahr3, "5, 4");

        panelEntschaedigungBruttolohn.add(labelBildungsjahr4, "7, 4");
        panelEntschaedigungBruttolohn.add(fieldBildungsjahr4, "9, 4");
        panelEntschaedigungBruttolohn.add(comboboxAuszahlungsjahr4, "11, 4");

        panelEntschaedigungBruttolohn.add(label13Monatslohn, "1, 6");
        panelEntschaedigungBruttolohn.add(radiobutton13MonatslohnJa, "3, 6");
        panelEntschaedigungBruttolohn.add(radiobutton13MonatslohnNein, "5, 6");
    }

    /**
     * Label and field pairs sit in columns 1 and 3 and in columns 5 and 7, separated by a
     * 100-pixel spacer; the fields are 200 pixels wide. Row 2 holds hours and days per week, rows
     * 4 and 6 the holidays of years one to four.
     */
    private void createAbschnittArbeitszeitFerien() {
        // layout of the subcomponents
        double[][] layoutArbeitszeitFerien = {{
                4,
                TableLayout.PREFERRED,
                6,
                200,
                100,
                TableLayout.PREFERRED,
                6,
                200,
                TableLayout.FILL},
                {
                4,
                        12,
                        22,
                        6,
                        22,
                        6,
                        22,
                        8}};

        this.panelArbeitszeitFerien.setLayout(new TableLayout(layoutArbeitszeitFerien));

        MLTitledBorder titledArbeitszeitFerien = new MLTitledBorder("arbeitszeitFerien");

        this.panelArbeitszeitFerien.setBorder(titledArbeitszeitFerien);

        panelArbeitszeitFerien.setBackground(PANEL_BACKGROUND);

        // create the subcomponents

        NumberFormat format = NumberFormat.getNumberInstance();

        // As in the wage section, grouping is switched off so values such as 1000 are not split by
        // a separator; this format is shared by the six fields of this section.
        format.setGroupingUsed(false);

        //Abschnitt 2.1

        MLJLabel labelStundenProWoche = new MLJLabel("stundenProWoche");

        fieldStundenProWoche = new JFormattedTextField(format);
        // The length limit of each field comes from its own Vertragsdaten attribute size getter,
        // so fields that look alike may accept different lengths.
        fieldStundenProWoche.setDocument(new FixedSizeDocument(Vertragsdaten
                .getStundenprowocheAttributeSize()));

        MLJLabel labelArbeitstageProWoche = new MLJLabel("arbeitstageProWoche");

        fieldArbeitstageProWoche = new JFormattedTextField(format);
        fieldArbeitstageProWoche.setDocument(new FixedSizeDocument(Vertragsdaten
                .getArbeitstageprowocheAttributeSize()));

        //Abschnitt 2.2

        MLJLabel labelFerienImJahr1 = new MLJLabel("ferienJahr1");

        fieldFerienImJahr1 = new JFormattedTextField(format);
        fieldFerienImJahr1.setDocument(new FixedSizeDocument(Vertragsdaten
                .getFerienimjahreinsAttributeSize()));

        MLJLabel labelFerienImJahr2 = new MLJLabel("ferienJahr2");

        fieldFerienImJahr2 = new JFormattedTextField(format);
        fieldFerienImJahr2.setDocument(new FixedSizeDocument(Vertragsdaten
                .getFerienimjahrzweiAttributeSize()));

        MLJLabel labelFerienImJahr3 = new MLJLabel("ferienJahr3");

        fieldFerienImJahr3 = new JFormattedTextField(format);
        fieldFerienImJahr3.setDocument(new FixedSizeDocument(Vertragsdaten
                .getFerienimjahrdreiAttributeSize()));

        MLJLabel labelFerienImJahr4 = new MLJLabel("ferienJahr4");

        fieldFerienImJahr4 = new JFormattedTextField(format);
        fieldFerienImJahr4.setDocument(new FixedSizeDocument(Vertragsdaten
                .getFerienimjahrvierAttributeSize()));

        // Each row places two label and field pairs: hours per week beside days per week, then
        // year one beside year two and year three beside year four.
        panelArbeitszeitFerien.add(labelStundenProWoche, "1, 2");
        panelArbeitszeitFerien.add(fieldStundenProWoche, "3, 2");
        panelArbeitszeitFerien.add(labelArbeitstageProWoche, "5, 2");
        panelArbeitszeitFerien.add(fieldArbeitstageProWoche, "7, 2");

        panelArbeitszeitFerien.add(labelFerienImJahr1, "1, 4");
        panelArbeitszeitFerien.add(fieldFerienImJahr1, "3, 4");
        panelArbeitszeitFerien.add(labelFerienImJahr2, "5, 4");
        panelArbeitszeitFerien.add(fieldFerienImJahr2, "7, 4");
        panelArbeitszeitFerien.add(labelFerienImJahr3, "1, 6");
        panelArbeitszeitFerien.add(fieldFerienImJahr3, "3, 6");
        panelArbeitszeitFerien.add(labelFerienImJahr4, "5, 6");
        panelArbeitszeitFerien.add(fieldFerienImJahr4, "7, 6");
    }

    /**
     * Same column shape as the working-time section, but with 100-pixel spinner columns and a
     * 202-pixel spacer; the NBU group uses columns 1 to 3 and the KTG group columns 5 to 7. Rows
     * 1, 3, 5 and 7 are 22 pixels high.
     */
    private void createAbschnittVersicherungen() {
        double[][] layoutVersicherungen = {{
                4,
                TableLayout.PREFERRED,
                6,
                100,
                202,
                TableLayout.PREFERRED,
                6,
                100,
                TableLayout.FILL},
                {
                4,
                        22,
                        6,
                        22,
                        6,
                        22,
                        6,
                        22,
                        8}};

        panelVersicherungen.setLayout(new TableLayout(layoutVersicherungen));

        MLTitledBorder titledVersicherungen = new MLTitledBorder("versicherungen");

        this.panelVersicherungen.setBorder(titledVersicherungen);

        this.panelVersicherungen.setBackground(PANEL_BACKGROUND);

        //Labels
        MLJLabel labelPraemienNBU = new MLJLabel("praemienNBU");
        MLJLabel labelPraemienKTG = new MLJLabel("praemienKTG");

        // The company and learner labels use the same keys for NBU and KTG; separate label objects
        // are still needed because a Swing component can sit in only one place.
        MLJLabel labelAnteilBetriebNBU = new MLJLabel("praemienAnteilBetrieb");
        MLJLabel labelAnteilLernenderNBU = new MLJLabel("praemienAnteilLernender");

        MLJLabel labelAnteilBetriebKTG = new MLJLabel("praemienAnteilBetrieb");
        MLJLabel labelAnteilLernenderKTG = new MLJLabel("praemienAnteilLernender");

        //Spinner Versicherungen
        SpinnerNumberModel spinnerModelB1 = new SpinnerNumberModel(VERSICHERUNG_BETRIEB_STANDARD_WERT, VERSICHERUNG_MIN_WERT, VERSICHERUNG_MAX_WERT, VERSICHERUNG_STEP_WERT);
        SpinnerNumberModel spinnerModelL1 = new SpinnerNumberModel(VERSICHERUNG_LERNENDER_STANDARD_WERT, VERSICHERUNG_MIN_WERT, VERSICHERUNG_MAX_WERT, VERSICHERUNG_STEP_WERT);

        SpinnerNumberModel spinnerModelB2 = new SpinnerNumberModel(VERSICHERUNG_BETRIEB_STANDARD_WERT, VERSICHERUNG_MIN_WERT, VERSICHERUNG_MAX_WERT, VERSICHERUNG_STEP_WERT);
        SpinnerNumberModel spinnerModelL2 = new SpinnerNumberModel(VERSICHERUNG_LERNENDER_STANDARD_WERT, VERSICHERUNG_MIN_WERT, VERSICHERUNG_MAX_WERT, VERSICHERUNG_STEP_WERT);

        fieldAnteilBetriebNBU = new JSpinner(spinnerModelB1);
        // The "#%" pattern multiplies the stored fraction by 100 and drops decimals for display,
        // so 0.25 appears as 25% and the default 1.0 as 100%.
        JSpinner.NumberEditor betriebNBUEditor = new JSpinner.NumberEditor(fieldAnteilBetriebNBU, "#%");
        fieldAnteilBetriebNBU.setEditor(betriebNBUEditor);
        fieldAnteilLernenderNBU = new JSpinner(spinnerModelL1);
        JSpinner.NumberEditor lernenderNBUEditor = new JSpinner.NumberEditor(fieldAnteilLernenderNBU, "#%");
        fieldAnteilLernenderNBU.setEditor(lernenderNBUEditor);
        fieldAnteilBetriebKTG = new JSpinner(spinnerModelB2);
        JSpinner.NumberEditor betriebKTGEditor = new JSpinner.NumberEditor(fieldAnteilBetriebKTG, "#%");
        fieldAnteilBetriebKTG.setEditor(betriebKTGEditor);
        fieldAnteilLernenderKTG = new JSpinner(spinnerModelL2);
        JSpinner.NumberEditor lernenderKTGEditor = new JSpinner.NumberEditor(fieldAnteilLernenderKTG, "#%");
        fieldAnteilLernenderKTG.setEditor(lernenderKTGEditor);

        // The listener receives the spinner that changed and its partner in the same insurance;
        // both directions are registered, and NBU spinners are paired only with each other, as are
        // the KTG spinners.
        fieldAnteilBetriebNBU.addChangeListener(new ContractVersicherungListener(fieldAnteilBetriebNBU, fieldAnteilLernenderNBU));
        fieldAnteilLernenderNBU.addChangeListener(new ContractVersicherungListener(fieldAnteilLernenderNBU, fieldAnteilBetriebNBU));
        fieldAnteilBetriebKTG.addChangeListener(new ContractVersicherungListener(fieldAnteilBetriebKTG, fieldAnteilLernenderKTG));
        fieldAnteilLernenderKTG.addChangeListener(new ContractVersicherungListener(fieldAnteilLernenderKTG, fieldAnteilBetriebKTG));

        MLJLabel labelKrankentaggeld = new MLJLabel("krankentaggeld");
        radiobuttonKrankentaggeldJa = new MLJRadioButton("yes");
        radiobuttonKrankentaggeldNein = new MLJRadioButton("no");
        buttongroupKrankentaggeld = new ButtonGroup();
        buttongroupKrankentaggeld.add(radiobuttonKrankentaggeldJa);
        buttongroupKrankentaggeld.add(radiobuttonKrankentaggeldNein);
        // The "yes" answer is selected before any listener is attached, and setSelected does not
        // fire an ActionEvent in any case, so this default never reaches the listener.
        radiobuttonKrankentaggeldJa.setSelected(true);

        // Making the radio buttons non-opaque lets the section background show through behind
        // them.
        radiobuttonKrankentaggeldJa.setOpaque(false);
        // These listeners are built with the whole panel rather than a spinner pair, so they can
        // reach the panel's components through its public getters.
        radiobuttonKrankentaggeldJa.addActionListener(new ContractVersicherungListener(this));
        radiobuttonKrankentaggeldNein.addActionListener(new ContractVersicherungListener(this));
        radiobuttonKrankentaggeldNein.setOpaque(false);

        // The constraint "1, 1, 4, 1" spans columns 1 to 4 of row 1, so the NBU heading runs
        // across its label and spinner columns; the KTG heading spans columns 5 to 8.
        panelVersicherungen.add(labelPraemienNBU, "1, 1, 4, 1");
        panelVersicherungen.add(labelPraemienKTG, "5, 1, 8, 1");
        panelVersicherungen.add(labelAnteilBetriebNBU, "1, 3");
        panelVersicherungen.add(fieldAnteilBetriebNBU, "3, 3");
        panelVersicherungen.add(labelAnteilLernenderNBU, "1, 5");
        panelVersicherungen.add(fieldAnteilLernenderNBU, "3, 5");
        panelVersicherungen.add(labelAnteilBetriebKTG, "5, 3");
        panelVersicherungen.add(fieldAnteilBetriebKTG, "7, 3");
        panelVersicherungen.add(labelAnteilLernenderKTG, "5, 5");
        panelVersicherungen.add(fieldAnteilLernenderKTG, "7, 5");
        // The sickness-benefit question sits under the KTG spinners in row 7; the "no" button goes
        // in column 8, the filling column, next to "yes" in column 7.
        panelVersicherungen.add(labelKrankentaggeld, "5, 7");
        panelVersicherungen.add(radiobuttonKrankentaggeldJa, "7, 7");
        panelVersicherungen.add(radiobuttonKrankentaggeldNein, "8, 7");
    }

    /**
     * A single row reads label, number field, label, with MINIMUM columns sized to the two texts
     * and a 50-pixel field between them. Unlike the other three sections this panel gets no titled
     * border.
     */
    private void createVertragsexemplare() {
        // layout of the subcomponents
        double[][] layoutVertragsexemplare = {{
                4.0,
                TableLayout.MINIMUM,
                3.0,
                50.0,
                3.0,
                TableLayout.MINIMUM,
                TableLayout.FILL,}, {
                4.0, 22.0, 8.0}};

        panelVertragsexemplare.setLayout(new TableLayout(layoutVertragsexemplare));

        panelVertragsexemplare.setBackground(PANEL_BACKGROUND);

        MLJLabel labelVertragsexemplare1 = new MLJLabel("vertragsexemplar1");

        // An integer format is used because the number of copies is a whole count, unlike the
        // decimal format of the other sections.
        NumberFormat format = NumberFormat.getIntegerInstance();

        fieldVertragsexemplare = new JFormattedTextField(format);
        fieldVertragsexemplare.setDocument(new FixedSizeDocument(Vertragsdaten
                .getVertragsexemplareAttributeSize()));
        // The default is set after the FixedSizeDocument is installed, so the text is written into
        // the limited document; text set before would be lost when the document is replaced.
        fieldVertragsexemplare.setText("3");


        MLJLabel labelVertragsexemplare2 = new MLJLabel("vertragsexemplar2");

        panelVertragsexemplare.add(labelVertragsexemplare1, "1, 1");
        panelVertragsexemplare.add(fieldVertragsexemplare, "3, 1");
        panelVertragsexemplare.add(labelVertragsexemplare2, "5, 1");
    }

    public JTextField getFieldStundenProWoche() {
        return fieldStundenProWoche;
    }

    /**
     * The setters in this class only change which component the field and its getter refer to;
     * they neither remove the old component from its section nor add the new one to the layout.
     */
    public void setFieldStundenProWoche(JTextField stundenProWoche) {
        this.fieldStundenProWoche = stundenProWoche;
    }

    public JTextField getFieldArbeitstageProWoche() {
        return fieldArbeitstageProWoche;
    }

    public void setFieldArbeitstageProWoche(JTextField arbeitstageProWoche) {
        this.fieldArbeitstageProWoche = arbeitstageProWoche;
    }

    public JTextField getFieldFerienImJahr1() {
        return fieldFerienImJahr1;
    }

    public void setFieldFerienImJahr1(JTextField ferienImJahr1) {
        this.fieldFerienImJahr1 = ferienImJahr1;
    }

    public JTextField getFieldFerienImJahr2() {
        return fieldFerienImJahr2;
    }

    public void setFieldFerienImJahr2(JTextField ferienImJahr2) {
        this.fieldFerienImJahr2 = ferienImJahr2;
    }

    public JTextField getFieldFerienImJahr3() {
        return fieldFerienImJahr3;
    }

    public void setFieldFerienImJahr3(JTextField ferienImJahr3) {
        this.fieldFerienImJahr3 = ferienImJahr3;
    }

    public JTextField getFieldFerienImJahr4() {
        return fieldFerienImJahr4;
    }

    public void setFieldFerienImJahr4(JTextField ferienImJahr4) {
        this.fieldFerienImJahr4 = ferienImJahr4;
    }

    /**
     * Returns the spinner itself rather than its value; the value is a fraction between 0 and 1
     * held by the spinner's SpinnerNumberModel.
     */
    public JSpinner getFieldAnteilBetriebNBU() {
        return fieldAnteilBetriebNBU;
    }

    public void setFieldAnteilBetriebNBU(JSpinner fieldAnteilBetriebNBU) {
        this.fieldAnteilBetriebNBU = fieldAnteilBetriebNBU;
    }

    public JSpinner getFieldAnteilLernenderNBU() {
        return fieldAnteilLernenderNBU;
    }

    public void setFieldAnteilLernenderNBU(JSpinner fieldAnteilLernenderNBU) {
        this.fieldAnteilLernenderNBU = fieldAnteilLernenderNBU;
    }

    public JSpinner getFieldAnteilBetriebKTG() {
        return fieldAnteilBetriebKTG;
    }

    public void setFieldAnteilBetriebKTG(JSpinner fieldAnteilBetriebKTG) {
        this.fieldAnteilBetriebKTG = fieldAnteilBetriebKTG;
    }

    public JSpinner getFieldAnteilLernenderKTG() {
        return fieldAnteilLernenderKTG;
    }

    public void setFieldAnteilLernenderKTG(JSpinner fieldAnteilLernenderKTG) {
        this.fieldAnteilLernenderKTG = fieldAnteilLernenderKTG;
    }

    /**
     * The "yes" button belongs to buttongroupKrankentaggeld, so checking whether it is selected is
     * enough to know the answer.
     */
    public MLJRadioButton getRadiobuttonKrankentaggeldJa() {
        return radiobuttonKrankentaggeldJa;
    }

    public void setRadiobuttonKrankentaggeldJa(
            MLJRadioButton radiobuttonKrankentaggeldJa) {
        this.radiobuttonKrankentaggeldJa = radiobuttonKrankentaggeldJa;
    }

    /**
     * Returns the "no" button of the sickness-benefit group; it is selected exactly when the "yes"
     * button is not.
     */
    public MLJRadioButton getRadiobuttonKrankentaggeldNein() {
        return radiobuttonKrankentaggeldNein;
    }

    public void setRadiobuttonKrankentaggeldNein(
            MLJRadioButton radiobuttonKrankentaggeldNein) {
        this.radiobuttonKrankentaggeldNein = radiobuttonKrankentaggeldNein;
    }

    /**
     * The field shows "3" until the user changes it; its text is limited by the Vertragsdaten size
     * for contract copies.
     */
    public JTextField getFieldVertragsexemplare() {
        return fieldVertragsexemplare;
    }

    public void setFieldVertragsexemplare(JTextField vertragsexemplare) {
        this.fieldVertragsexemplare = vertragsexemplare;
    }

    /**
     * @return Lohn Bildungsjahr 1
     */
    public JTextField getFieldBildungsjahr1() {

        // Returns the formatted text field, so callers read the wage as text, without digit
        // grouping.
        return fieldBildungsjahr1;
    }

    /**
     * @return Auszahlungsjahr 1
     */
    public MLJComboBox getComboboxAuszahlungsjahr1() {

        // The selected item is one of the entries of AuszahlungsZyklusCT.ALL_AUSZAHLUNGSZYKLEN.
        return comboboxAuszahlungsjahr1;
    }

    /**
     * @return Lohn Bildungsjahr 2
     */
    public JTextField getFieldBildungsjahr2() {

        return fieldBildungsjahr2;
    }

    /**
     * @return Auszahlungsjahr 2
     */
    public MLJComboBox getComboboxAuszahlungsjahr2() {

        return comboboxAuszahlungsjahr2;
    }

    /**
     * @return Lohn Bildungsjahr 3
     */
    public JTextField getFieldBildungsjahr3() {

        return fieldBildungsjahr3;
    }

    /**
     * @return Auszahlungsjahr 3
     */
    public MLJComboBox getComboboxAuszahlungsjahr3() {

        return comboboxAuszahlungsjahr3;
    }

    /**
     * @return Lohn Bildungsjahr 4
     */
    public JTextField getFieldBildungsjahr4() {

        return fieldBildungsjahr4;
    }

    /**
     * @return Auszahlungsjahr 4
     */
    public MLJComboBox getComboboxAuszahlungsjahr4() {

        return comboboxAuszahlungsjahr4;
    }

    /**
     * @return 13. Monatslohn
     */
    public MLJRadioButton getRadiobutton13MonatslohnJa() {

        // The "yes" button of the thirteenth-month group; it is selected by default.
        return radiobutton13MonatslohnJa;
    }

    /**
     * @return 13. Monatslohn
     */
    public MLJRadioButton getRadiobutton13MonatslohnNein() {

        // The "no" button of the same group; it is selected exactly when the "yes" button is not,
        // so either getter is enough to read the choice.
        return radiobutton13MonatslohnNein;
    }



}
