/*
 * Builds a Swing panel holding one titled section with three kinds of controls: a length-limited
 * text field for the vocational school, a yes/no BMS choice that the user cannot change, and a
 * two-option teaching-language choice. The section also has a grid of four cost items, each
 * assigned by radio button either to the company row or to the apprentice row. The constructor
 * lays out the outer panel, fills the inner section through createAbschnittBerufsfachschule, and
 * then registers itself with the VertragsdatenModel singleton. Getters hand out the input
 * components; the setters only replace the stored references.
 */
package ch.daldadex.client.panel.stammdaten.contract.view;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.stammdaten.contract.ContractNewPanel;
import ch.daldadex.client.panel.stammdaten.contract.model.VertragsdatenModel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJRadioButton;
import ch.daldadex.together.ml.component.MLTitledBorder;
import ch.daldadex.together.utils.FixedSizeDocument;
import ch.daldadex.together.xsos.manipulateXSOS.Vertragsdaten;

import info.clearthought.layout.TableLayout;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.apache.log4j.Priority;

public class ContractSchulischeBildungPanel extends DaldaDexPanel {
  /**
   * Inner panel that carries the titled border and every control of the section; it sits in the
   * single content cell of this panel.
   */
  private JPanel panelBerufsfachschuleKosten;

  private JTextField fieldBerufsfachschule;

  /**
   * BMS pair, kept mutually exclusive by buttongroupBMS; both buttons are disabled, so the choice
   * changes only through code holding these references.
   */
  private MLJRadioButton radioButtonBMSJa;
  private MLJRadioButton radioButtonBMSNein;
  private ButtonGroup buttongroupBMS;

  private MLJRadioButton radioButtonUnterrichtsspracheDeutsch;
  private MLJRadioButton radioButtonUnterrichtsspracheFranzösisch;
  private ButtonGroup buttongroupUnterrichtssprache;

  /**
   * Each cost item has a Lehrbetrieb/Lernender pair in its own ButtonGroup, so one side is chosen
   * per item; the buttons carry no text and are named by the header row and the two row labels.
   */
  private JRadioButton radioButtonReisespesenLehrbetrieb;
  private JRadioButton radioButtonReisespesenLernender;
  private ButtonGroup buttongroupReisespesen;

  private JRadioButton radioButtonVerpflegungLehrbetrieb;
  private JRadioButton radioButtonVerpflegungLernender;
  private ButtonGroup buttongroupVerpflegung;

  private JRadioButton radioButtonUnterkunftLehrbetrieb;
  private JRadioButton radioButtonUnterkunftLernender;
  private ButtonGroup buttongroupUnterkunft;

  private JRadioButton radioButtonSchulmaterialLehrbetrieb;
  private JRadioButton radioButtonSchulmaterialLernender;
  private ButtonGroup buttongroupSchulmaterial;

  /**
   * Lays out a one-cell outer grid, fills and adds the inner section, then hands this panel to the
   * shared VertragsdatenModel.
   */
  public ContractSchulischeBildungPanel(ContractNewPanel mainClass) {
    super(mainClass.getMainFrame());
    // Columns 4 px, fill, 4 px and rows 8 px, minimum, 8 px: cell (1, 1) takes the full width less
    // 8 px and only as much height as the section needs.
    double[][] layoutMain = { { 4, TableLayout.FILL, 4 }, { 8, TableLayout.MINIMUM, 8 } };

    setLayout(new TableLayout(layoutMain));
    setBackground(PANEL_BACKGROUND);

    panelBerufsfachschuleKosten = new JPanel();
    createAbschnittBerufsfachschule();
    add(panelBerufsfachschuleKosten, "1, 1");

    VertragsdatenModel vertragsdatenModel = null;
    // A failure of getInstance is caught and logged as a warning instead of being thrown from the
    // constructor.
    try {
      vertragsdatenModel = VertragsdatenModel.getInstance();
    } catch (Exception exception) {
      DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(),
          "Fehler mit VertragsdatenModel.getInstance()", exception);
    }
    vertragsdatenModel.setContractSchulischeBildungPanel(this);
  }

  /**
   * Creates every control, sets the default selections and places the controls on a TableLayout
   * grid whose cells are addressed as "column, row".
   */
  private void createAbschnittBerufsfachschule() {
    // Column -2 is TableLayout.PREFERRED, so column 1 is as wide as its widest label; columns 3,
    // 5, 6 and 7 are 100 px each and column 8 takes the remaining width. Rows 1, 3, 5, 7 and 9
    // hold controls, row 8 holds the company choices at 18 px, and rows 2, 4, 6 and 10 are gaps of
    // 12, 6, 30 and 8 px.
    double[][] layoutBerufsfachschuleKosten = { { 4, -2, 6, 100, 6, 100, 100, 100, TableLayout.FILL, 4 },
        { 4, 22, 12, 22, 6, 22, 30, 22, 18, 22, 8 } };
    panelBerufsfachschuleKosten.setLayout(new TableLayout(layoutBerufsfachschuleKosten));
    panelBerufsfachschuleKosten.setBackground(PANEL_BACKGROUND);

    MLTitledBorder titledBerufsfachschuleKosten = new MLTitledBorder("berufsfachschuleKosten");
    panelBerufsfachschuleKosten.setBorder(titledBerufsfachschuleKosten);
    panelBerufsfachschuleKosten.setBackground(PANEL_BACKGROUND);

    MLJLabel labelBerufsfachschule = new MLJLabel("berufsfachschule");
    fieldBerufsfachschule = new JTextField();
    // The field's document is built from the size Vertragsdaten gives for the Berufsfachschule
    // attribute, so the field and that attribute share one size value.
    fieldBerufsfachschule.setDocument(new FixedSizeDocument(Vertragsdaten.getBerufsfachschuleAttributeSize()));

    MLJLabel labelBMS = new MLJLabel("bms");
    radioButtonBMSJa = new MLJRadioButton("yes");
    // Both BMS buttons are disabled right after creation, so the selection made below stays until
    // code changes it.
    radioButtonBMSJa.setEnabled(false);
    radioButtonBMSNein = new MLJRadioButton("no");
    radioButtonBMSNein.setEnabled(false);
    buttongroupBMS = new ButtonGroup();
    buttongroupBMS.add(radioButtonBMSJa);
    buttongroupBMS.add(radioButtonBMSNein);
    // Selecting inside a ButtonGroup deselects the other member, so Ja is the starting state of
    // the pair.
    radioButtonBMSJa.setSelected(true);

    MLJLabel labelUnterrichtssprache = new MLJLabel("unterrichtssprache");
    radioButtonUnterrichtsspracheDeutsch = new MLJRadioButton("deutsch");
    radioButtonUnterrichtsspracheFranzösisch = new MLJRadioButton("französisch");
    buttongroupUnterrichtssprache = new ButtonGroup();
    buttongroupUnterrichtssprache.add(radioButtonUnterrichtsspracheDeutsch);
    buttongroupUnterrichtssprache.add(radioButtonUnterrichtsspracheFranzösisch);
    // Deutsch is the starting language; selecting Französisch clears it through the group.
    radioButtonUnterrichtsspracheDeutsch.setSelected(true);

    // These two labels name grid rows 8 and 9, which hold the company and apprentice buttons of
    // every cost column.
    MLJLabel labelLehrbetrieb = new MLJLabel("apprenticeCompany");
    MLJLabel labelApprentice = new MLJLabel("apprentice");

    MLJLabel labelReisespesen = new MLJLabel("reisespesen");
    radioButtonReisespesenLehrbetrieb = new JRadioButton();
    radioButtonReisespesenLernender = new JRadioButton();
    buttongroupReisespesen = new ButtonGroup();
    buttongroupReisespesen.add(radioButtonReisespesenLehrbetrieb);
    buttongroupReisespesen.add(radioButtonReisespesenLernender);
    // Each of the four cost items starts on Lernender, so a fresh form assigns every cost to the
    // apprentice.
    radioButtonReisespesenLernender.setSelected(true);
    // Centering the header label and both buttons keeps them aligned in the same 100 px column.
    labelReisespesen.setHorizontalAlignment(SwingConstants.CENTER);
    radioButtonReisespesenLehrbetrieb.setHorizontalAlignment(SwingConstants.CENTER);
    radioButtonReisespesenLernender.setHorizontalAlignment(SwingConstants.CENTER);
    // Non-opaque buttons let the panel background show through instead of painting their own.
    radioButtonReisespesenLehrbetrieb.setOpaque(false);
    radioButtonReisespesenLernender.setOpaque(false);

    MLJLabel labelVerpflegung = new MLJLabel("verpflegung");
    radioButtonVerpflegungLehrbetrieb = new JRadioButton();
    radioButtonVerpflegungLernender = new JRadioButton();
    buttongroupVerpflegung = new ButtonGroup();
    buttongroupVerpflegung.add(radioButtonVerpflegungLehrbetrieb);
    buttongroupVerpflegung.add(radioButtonVerpflegungLernender);
    radioButtonVerpflegungLernender.setSelected(true);
    labelVerpflegung.setHorizontalAlignment(SwingConstants.CENTER);
    radioButtonVerpflegungLehrbetrieb.setHorizontalAlignment(SwingConstants.CENTER);
    radioButtonVerpflegungLernender.setHorizontalAlignment(SwingConstants.CENTER);
    radioButtonVerpflegungLehrbetrieb.setOpaque(false);
    radioButtonVerpflegungLernender.setOpaque(false);

    MLJLabel labelUnterkunft = new MLJLabel("unterkunft");
    radioButtonUnterkunftLehrbetrieb = new JRadioButton();
    radioButtonUnterkunftLernender = new JRadioButton();
    buttongroupUnterkunft = new ButtonGroup();
    buttongroupUnterkunft.add(radioButtonUnterkunftLehrbetrieb);
    buttongroupUnterkunft.add(radioButtonUnterkunftLernender);
    radioButtonUnterkunftLernender.setSelected(true);
    labelUnterkunft.setHorizontalAlignment(SwingConstants.CENTER);
    radioButtonUnterkunftLehrbetrieb.setHorizontalAlignment(SwingConstants.CENTER);
    radioButtonUnterkunftLernender.setHorizontalAlignment(SwingConstants.CENTER);
    radioButtonUnterkunftLehrbetrieb.setOpaque(false);
    radioButtonUnterkunftLernender.setOpaque(false);

    MLJLabel labelSchulmaterial = new MLJLabel("schulmaterial");
    radioButtonSchulmaterialLehrbetrieb = new JRadioButton();
    radioButtonSchulmaterialLernender = new JRadioButton();
    buttongroupSchulmaterial = new ButtonGroup();
    buttongroupSchulmaterial.add(radioButtonSchulmaterialLehrbetrieb);
    buttongroupSchulmaterial.add(radioButtonSchulmaterialLernender);
    radioButtonSchulmaterialLernender.setSelected(true);
    labelSchulmaterial.setHorizontalAlignment(SwingConstants.CENTER);
    radioButtonSchulmaterialLehrbetrieb.setHorizontalAlignment(SwingConstants.CENTER);
    radioButtonSchulmaterialLernender.setHorizontalAlignment(SwingConstants.CENTER);
    radioButtonSchulmaterialLehrbetrieb.setOpaque(false);
    radioButtonSchulmaterialLernender.setOpaque(false);

    panelBerufsfachschuleKosten.add(labelBerufsfachschule, "1, 1");
    // The constraint "3, 1, 6, 1" spans columns 3 to 6, so the field is 100 + 6 + 100 + 100 = 306
    // px wide.
    panelBerufsfachschuleKosten.add(fieldBerufsfachschule, "3, 1, 6, 1");
    panelBerufsfachschuleKosten.add(labelBMS, "1, 3");
    panelBerufsfachschuleKosten.add(radioButtonBMSJa, "3, 3");
    panelBerufsfachschuleKosten.add(radioButtonBMSNein, "5, 3");

    panelBerufsfachschuleKosten.add(labelUnterrichtssprache, "1, 5");
    panelBerufsfachschuleKosten.add(radioButtonUnterrichtsspracheDeutsch, "3, 5");
    panelBerufsfachschuleKosten.add(radioButtonUnterrichtsspracheFranzösisch, "5, 5");

    // Row labels go in column 1, rows 8 and 9, in line with the two button rows of the cost grid.
    panelBerufsfachschuleKosten.add(labelLehrbetrieb, "1, 8");
    panelBerufsfachschuleKosten.add(labelApprentice, "1, 9");

    // Cost columns are 3, 5, 6 and 7; column 4 is only a 6 px gap, so the first two cost columns
    // sit slightly further apart than the rest.
    panelBerufsfachschuleKosten.add(labelReisespesen, "3, 7");
    panelBerufsfachschuleKosten.add(radioButtonReisespesenLehrbetrieb, "3, 8");
    panelBerufsfachschuleKosten.add(radioButtonReisespesenLernender, "3, 9");
    panelBerufsfachschuleKosten.add(labelVerpflegung, "5, 7");
    panelBerufsfachschuleKosten.add(radioButtonVerpflegungLehrbetrieb, "5, 8");
    panelBerufsfachschuleKosten.add(radioButtonVerpflegungLernender, "5, 9");
    panelBerufsfachschuleKosten.add(labelUnterkunft, "6, 7");
    panelBerufsfachschuleKosten.add(radioButtonUnterkunftLehrbetrieb, "6, 8");
    panelBerufsfachschuleKosten.add(radioButtonUnterkunftLernender, "6, 9");
    panelBerufsfachschuleKosten.add(labelSchulmaterial, "7, 7");
    panelBerufsfachschuleKosten.add(radioButtonSchulmaterialLehrbetrieb, "7, 8");
    panelBerufsfachschuleKosten.add(radioButtonSchulmaterialLernender, "7, 9");
  }

  public JRadioButton getRadioButtonReisespesenLehrbetrieb() {
    return radioButtonReisespesenLehrbetrieb;
  }

  /**
   * Only the field is reassigned: the button already added to the panel and to its ButtonGroup
   * stays in place, so later getter calls return the passed button rather than the one on screen.
   * The same holds for every setter below.
   */
  public void setRadioButtonReisespesenLehrbetrieb(JRadioButton radioButtonReisespesenLehrbetrieb) {
    this.radioButtonReisespesenLehrbetrieb = radioButtonReisespesenLehrbetrieb;
  }

  public JRadioButton getRadioButtonReisespesenLernender() {
    return radioButtonReisespesenLernender;
  }

  public void setRadioButtonReisespesenLernender(JRadioButton radioButtonReisespesenLernender) {
    this.radioButtonReisespesenLernender = radioButtonReisespesenLernender;
  }

  public JRadioButton getRadioButtonVerpflegungLehrbetrieb() {
    return radioButtonVerpflegungLehrbetrieb;
  }

  public void setRadioButtonVerpflegungLehrbetrieb(JRadioButton radioButtonVerpflegungLehrbetrieb) {
    this.radioButtonVerpflegungLehrbetrieb = radioButtonVerpflegungLehrbetrieb;
  }

  public JRadioButton getRadioButtonVerpflegungLernender() {
    return radioButtonVerpflegungLernender;
  }

  public void setRadioButtonVerpflegungLernender(JRadioButton radioButtonVerpflegungLernender) {
    this.radioButtonVerpflegungLernender = radioButtonVerpflegungLernender;
  }

  public JRadioButton getRadioButtonUnterkunftLehrbetrieb() {
    return radioButtonUnterkunftLehrbetrieb;
  }

  public void setRadioButtonUnterkunftLehrbetrieb(JRadioButton radioButtonUnterkunftLehrbetrieb) {
    this.radioButtonUnterkunftLehrbetrieb = radioButtonUnterkunftLehrbetrieb;
  }

  public JRadioButton getRadioButtonUnterkunftLernender() {
    return radioButtonUnterkunftLernender;
  }

  public void setRadioButtonUnterkunftLernender(JRadioButton radioButtonUnterkunftLernender) {
    this.radioButtonUnterkunftLernender = radioButtonUnterkunftLernender;
  }

  public JRadioButton getRadioButtonSchulmaterialLehrbetrieb() {
    return radioButtonSchulmaterialLehrbetrieb;
  }

  public void setRadioButtonSchulmaterialLehrbetrieb(JRadioButton radioButtonSchulmaterialLehrbetrieb) {
    this.radioButtonSchulmaterialLehrbetrieb = radioButtonSchulmaterialLehrbetrieb;
  }

  public JRadioButton getRadioButtonSchulmaterialLernender() {
    return radioButtonSchulmaterialLernender;
  }

  public void setRadioButtonSchulmaterialLernender(JRadioButton radioButtonSchulmaterialLernender) {
    this.radioButtonSchulmaterialLernender = radioButtonSchulmaterialLernender;
  }

  /**
   * Because the user cannot click the BMS buttons, these getters are the way to read or set the
   * BMS choice from outside.
   */
  public MLJRadioButton getRadioButtonBMSJa() {
    return radioButtonBMSJa;
  }

  public void setRadioButtonBMSJa(MLJRadioButton radioButtonBMSJa) {
    this.radioButtonBMSJa = radioButtonBMSJa;
  }

  public MLJRadioButton getRadioButtonBMSNein() {
    return radioButtonBMSNein;
  }

  public void setRadioButtonBMSNein(MLJRadioButton radioButtonBMSNein) {
    this.radioButtonBMSNein = radioButtonBMSNein;
  }

  /**
   * No setter exists for the school field or the language buttons, so these references stay the
   * ones created in createAbschnittBerufsfachschule.
   */
  public JTextField getFieldBerufsfachschule() {
    return fieldBerufsfachschule;
  }

  public MLJRadioButton getRadioButtonUnterrichtsspracheDeutsch() {
    return radioButtonUnterrichtsspracheDeutsch;
  }

  public MLJRadioButton getRadioButtonUnterrichtsspracheFranzösisch() {
    return radioButtonUnterrichtsspracheFranzösisch;
  }
}
