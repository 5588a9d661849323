/*
 * Builds the Swing form for entering or viewing one expense record (Spesen) and moves data between
 * that record and the form's fields. The status code given to the constructor decides whether a
 * fresh record is created, which fields are locked and whether a comment section appears.
 * setInputSpesen fills the fields from a record, and getInputSpesen writes the fields back into
 * that same record object. Save and cancel buttons pass control to listeners built with the main
 * panel. markInvalidFields colours fields by the field names in a validation exception, and the
 * distance spinner's editor reports keystrokes through a caret listener built with this panel.
 */
package ch.daldadex.client.panel.verwaltung.spesen.view;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.spesenkontenartComboBox.model.SpesenkontenartComboBoxModelFirstEmpty;
import ch.daldadex.client.gui.spesenkontenartComboBox.view.SpesenkontenartComboBox;
import ch.daldadex.client.panel.verwaltung.spesen.event.CancelActionListener;
import ch.daldadex.client.panel.verwaltung.spesen.event.FahrtDistanzChangeListener;
import ch.daldadex.client.panel.verwaltung.spesen.event.SaveSpesenActionListener;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.defaultButton.CancelButton;
import ch.daldadex.together.gui.defaultButton.SaveButton;
import ch.daldadex.together.gui.searchBox.XSOSComboRenderer;
import ch.daldadex.together.gui.time.DateField;
import ch.daldadex.together.gui.time.DateFieldPanel;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLTitledBorder;
import ch.daldadex.together.net.exception.XSOSValidationException;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.utils.ValidationUtils;
import ch.daldadex.together.xsos.manipulateXSOS.Spesen;
import ch.daldadex.together.xsos.manipulateXSOS.Spesenkontenart;
import ch.daldadex.together.interfaces.CodeTable;

import info.clearthought.layout.TableLayout;

import java.text.NumberFormat;

import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;

public class SpesenFormPanel extends DaldaDexPanel {
  /**
   * Public label keys handed to MLJLabel, one for each form row; changing a value changes which
   * key the label uses.
   */
  public final static String ML_LABEL_DATE = "spesenDate";
  public final static String ML_LABEL_ART = "spesenArt";
  public final static String ML_LABEL_KONTENART = "spesenKontenart";
  public final static String ML_LABEL_BELEGNUMMER = "spesenBelegnummer";
  public final static String ML_LABEL_BETRAG = "spesenBetrag";
  public final static String ML_LABEL_FAHRT_DISTANZ = "spesenFahrtDistanz";
  public final static String ML_LABEL_FAHRTKOSTEN_BETRAG = "spesenFahrtkostenBetrag";
  public final static String ML_LABEL_KOMMENTAR = "comment";

  /**
   * Owning main panel: it supplies the parent frame and the shared kontenart combo box, and it is
   * passed to the save and cancel listeners.
   */
  private SpesenMainPanel mainPanel;

  /**
   * Only status NEU creates this record in the constructor; for any other status setInputSpesen
   * must run before getInputSpesen, which dereferences it.
   */
  private Spesen inputSpesen;

  /**
   * CodeTable status code that decides editability and whether the comment panel is shown, and is
   * checked again in setInputSpesen and getInputSpesen.
   */
  private int spesenStatusCT = 0;

  // Subpanels
  private JPanel formInfoPanel;
  private JPanel formKostenPanel;
  /**
   * Added to the outer layout only in the four locked statuses or by setInputSpesen for a rejected
   * record being edited.
   */
  private JPanel formKommentarPanel;
  private JPanel buttonPanel;

  // Info Panel
  private DateFieldPanel spesenpositionDateFieldPanel;
  private JTextField artTextField;
  /**
   * Not created here but taken from the main panel, so its selection and enabled state carry over
   * between form instances.
   */
  private SpesenkontenartComboBox spesenkontenartComboBox;
  private JTextField belegnummerTextField;

  // Betrag Panel
  private JFormattedTextField betragTextField;
  private JSpinner fahrtDistanzSpinner;
  /**
   * Disabled result field, filled only by setFahrtKostenBetrag and setInputSpesen, yet
   * getInputSpesen still copies its text into betragkm.
   */
  private JTextField fahrtKostenBetragTextField;

  // Kommentar Panel
  private JTextArea kommentarTextArea;

  /**
   * Creates the form panel for the given Spesen status.
   * @param spesenMainPanel the owning main panel
   * @param spesenStatusCT the Spesen status code
   */
  public SpesenFormPanel(SpesenMainPanel spesenMainPanel, int spesenStatusCT) {
    // The parent constructor needs the main frame, so it is read from the main panel before any
    // field is set.
    super(spesenMainPanel.getMainFrame());
    mainPanel = spesenMainPanel;
    this.spesenStatusCT = spesenStatusCT;

    // New Spesen
    if (spesenStatusCT == CodeTable.SPESENSTATUS_NEU) {
      inputSpesen = new Spesen();

      // Set empty Spesenkontenart Item
      Spesenkontenart noSpesenkontenart = new Spesenkontenart();
      // The combo box is the main panel's shared instance (see initFormInfoPanel), so it may still
      // show an earlier selection. Selecting this placeholder with ID "-1" through the box resets
      // it, so the box knows the earlier entry can be chosen again, and getInputSpesen then
      // stores -1 as idspesenkontenart.
      noSpesenkontenart.setID("-1");
      mainPanel.getSpesenkontenartComboBox().setSelectedItem(noSpesenkontenart);
    }

    initPanel();
  }

  /**
   * Outer grid has one FILL column between 4 px margins; info sits in row 1, costs in row 3, the
   * optional comment panel in the FILL row 5 and buttons in the fixed 46 px row 6.
   */
  private void initPanel() {
    // These Strings define the Layout for the coordinates
    double[][] size = { { 4, TableLayout.FILL, 4 },
        { 4, TableLayout.MINIMUM, 6, TableLayout.MINIMUM, 6, TableLayout.FILL, 46 } };

    setLayout(new TableLayout(size));

    // Every sub-panel must exist before the add calls and before the enable switch below touches
    // its fields.
    initFormInfoPanel();
    initFormKostenPanel();
    initButtonPanel();
    initFormKommentarPanel();

    add(formInfoPanel, "1, 1");
    add(formKostenPanel, "1, 3");
    add(buttonPanel, "1, 6");

    // These four statuses lock the form; NEU, BEARBEITUNG and any other code fall to the else
    // branch.
    if (spesenStatusCT == CodeTable.SPESENSTATUS_EINGEREICHT
        || spesenStatusCT == CodeTable.SPESENSTATUS_ABGELEHNT
        || spesenStatusCT == CodeTable.SPESENSTATUS_BEWILLIGT
        || spesenStatusCT == CodeTable.SPESENSTATUS_ABGERECHNET) {

      // Editier-Felder sperren
      spesenpositionDateFieldPanel.setEnabled(false);
      artTextField.setEditable(false);
      spesenkontenartComboBox.setEnabled(false);
      belegnummerTextField.setEditable(false);
      betragTextField.setEditable(false);
      fahrtDistanzSpinner.setEnabled(false);

      // The comment panel is added only here in the locked case, taking the stretchable row 5.
      add(formKommentarPanel, "1, 5");
    } else {
      // Enabling explicitly matters because the combo box is shared, so an earlier locked form may
      // have disabled it.
      spesenpositionDateFieldPanel.setEnabled(true);
      artTextField.setEditable(true);
      spesenkontenartComboBox.setEnabled(true);
      belegnummerTextField.setEditable(true);
      betragTextField.setEditable(true);
      fahrtDistanzSpinner.setEnabled(true);
    }

  }

  /**
   * Label column 110 px, field column FILL; the four 22 px inputs sit in rows 1, 3, 5 and 7 with 6
   * px gaps.
   */
  private void initFormInfoPanel() {
    double[][] sizesFormPanel = {
        { 4, 110, 6, TableLayout.FILL, 4 },
        { 4, 22, 6, 22, 6,
            22, 6, 22, 8 } };
    formInfoPanel = new JPanel(new TableLayout(sizesFormPanel));
    formInfoPanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);
    formInfoPanel.setBorder(new MLTitledBorder("spesenInfo"));

    MLJLabel dateLabel = new MLJLabel(ML_LABEL_DATE);
    MLJLabel artLabel = new MLJLabel(ML_LABEL_ART);
    MLJLabel kontenartLabel = new MLJLabel(ML_LABEL_KONTENART);
    MLJLabel belegnummerLabel = new MLJLabel(ML_LABEL_BELEGNUMMER);

    spesenpositionDateFieldPanel = new DateFieldPanel();
    DateField spesenpositionDateField = spesenpositionDateFieldPanel
        .getDateField();
    // The date text cannot be typed in; setInputSpesen fills it through setText.
    spesenpositionDateField.setEditable(false);

    artTextField = new JTextField();
    addFieldControl(artTextField, Spesen.getArtAttributeSize());

    // Adding this shared box to formInfoPanel detaches it from any earlier container, since a
    // Swing component has only one parent.
    spesenkontenartComboBox = mainPanel.getSpesenkontenartComboBox();

    belegnummerTextField = new JTextField();
    addFieldControl(belegnummerTextField, Spesen.getBelegnummerAttributeSize());

    formInfoPanel.add(dateLabel, "1, 1");
    formInfoPanel.add(spesenpositionDateFieldPanel, "3, 1");
    formInfoPanel.add(artLabel, "1, 3");
    formInfoPanel.add(artTextField, "3, 3");
    formInfoPanel.add(kontenartLabel, "1, 5");
    formInfoPanel.add(spesenkontenartComboBox, "3, 5");
    formInfoPanel.add(belegnummerLabel, "1, 7");
    formInfoPanel.add(belegnummerTextField, "3, 7");
  }

  /**
   * Same column layout as the info panel; the 25 px row 2 separates the amount from the distance
   * row.
   */
  private void initFormKostenPanel() {
    double[][] sizesFormPanel = {
        { 4, 110, 6, TableLayout.FILL, 4 },
        { 4, 22, 25, 22, 6,
            22, 8 } };
    formKostenPanel = new JPanel(new TableLayout(sizesFormPanel));
    formKostenPanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);
    formKostenPanel.setBorder(new MLTitledBorder("spesenKosten"));

    MLJLabel betragLabel = new MLJLabel(ML_LABEL_BETRAG);
    MLJLabel fahrtDistanzLabel = new MLJLabel(ML_LABEL_FAHRT_DISTANZ);
    MLJLabel fahrtKostenBetragLabel = new MLJLabel(ML_LABEL_FAHRTKOSTEN_BETRAG);
    fahrtKostenBetragLabel.setToolTipTextKey("spesenFahrtkostenToolTip");

    // Exactly two decimals, at most five integer digits and no grouping, in the default locale;
    // 12.5 is shown as 12.50 with the locale's decimal separator.
    NumberFormat betragFormat = NumberFormat.getNumberInstance();
    betragFormat.setMinimumFractionDigits(2);
    betragFormat.setMaximumFractionDigits(2);
    betragFormat.setMaximumIntegerDigits(5);
    betragFormat.setGroupingUsed(false);
    betragTextField = new JFormattedTextField(betragFormat);
    addFieldControl(betragTextField, Spesen.getBetragAttributeSize() + 1);

    // Starts at 0, limited to 0 to 5000 km in steps of 10; built from int arguments, so getValue
    // returns Integer, which getFahrtDistanz casts to.
    SpinnerNumberModel spinnerNumberModel = new SpinnerNumberModel(0, 0, 5000,
        10);

    fahrtDistanzSpinner = new JSpinner(spinnerNumberModel);
    JSpinner.DefaultEditor spinnerEditor = (JSpinner.DefaultEditor) fahrtDistanzSpinner
        .getEditor();
    spinnerEditor.getTextField().setHorizontalAlignment(SwingConstants.LEFT);
    // Listening on the editor's text field, not the spinner model, makes the listener react to
    // keystrokes and caret moves before the text is committed.
    spinnerEditor.getTextField().addCaretListener(
        new FahrtDistanzChangeListener(this));

    fahrtKostenBetragTextField = new JTextField();
    fahrtKostenBetragTextField.setEnabled(false);

    formKostenPanel.add(betragLabel, "1, 1");
    formKostenPanel.add(betragTextField, "3, 1");
    formKostenPanel.add(fahrtDistanzLabel, "1, 3");
    formKostenPanel.add(fahrtDistanzSpinner, "3, 3");
    formKostenPanel.add(fahrtKostenBetragLabel, "1, 5");
    formKostenPanel.add(fahrtKostenBetragTextField, "3, 5");
  }

  /**
   * The text area spans rows 1 and 2, so it grows with the FILL row 2 beneath the 22 px label row.
   */
  private void initFormKommentarPanel() {
    double[][] sizesFormPanel = {
        { 4, 100, 6, TableLayout.FILL, 4 },
        { 4, 22, TableLayout.FILL, 8 } };
    formKommentarPanel = new JPanel(new TableLayout(sizesFormPanel));
    formKommentarPanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);
    formKommentarPanel.setBorder(new MLTitledBorder("6304spesenStatusAbgelehnt"));

    MLJLabel kommentarLabel = new MLJLabel(ML_LABEL_KOMMENTAR);
    kommentarTextArea = new JTextArea();
    kommentarTextArea.setTabSize(2);
    kommentarTextArea.setWrapStyleWord(true);
    kommentarTextArea.setLineWrap(true);
    addFieldControl(kommentarTextArea, Spesen.getKommentarAttributeSize());
    JScrollPane scrollPane = new JScrollPane(kommentarTextArea);

    formKommentarPanel.add(kommentarLabel, "1, 1");
    formKommentarPanel.add(scrollPane, "3, 1, 3, 2");
  }

  /**
   * The leading FILL column pushes the two 100 px buttons to the right edge.
   */
  private void initButtonPanel() {
    double[][] sizesFormPanel = { { TableLayout.FILL, 100, 6, 100, },
        { 12, 22, 12 } };
    buttonPanel = new JPanel(new TableLayout(sizesFormPanel));
    buttonPanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);

    // The save listener gets both the main panel and this form; the cancel listener gets only the
    // main panel.
    SaveButton saveButton = new SaveButton(new SaveSpesenActionListener(
        mainPanel, this));
    CancelButton cancelButton = new CancelButton(new CancelActionListener(
        mainPanel));

    buttonPanel.add(saveButton, "1, 1");
    buttonPanel.add(cancelButton, "3, 1");
  }

  /**
   * Restores the default background on each input; the combo box is instead reset through its
   * renderer flag, which requires the renderer to be an XSOSComboRenderer or the cast throws
   * ClassCastException.
   */
  public void unmarkAllInvalidFields() {
    // Info Panel
    spesenpositionDateFieldPanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);
    artTextField.setBackground(DaldaDexColor.PANEL_BACKGROUND);
    ((XSOSComboRenderer) spesenkontenartComboBox.getRenderer())
        .setIsInvalidField(false);
    belegnummerTextField.setBackground(DaldaDexColor.PANEL_BACKGROUND);

    // Betrag Panel
    betragTextField.setBackground(DaldaDexColor.PANEL_BACKGROUND);
    fahrtDistanzSpinner.setBackground(DaldaDexColor.PANEL_BACKGROUND);

    // Kommentar Panel
    kommentarTextArea.setBackground(DaldaDexColor.PANEL_BACKGROUND);

    // Repaint makes the colour and renderer-flag changes visible at once.
    this.repaint();
  }

  /**
   * Clears all marks first so fields corrected since the last attempt lose theirs; then each
   * reported name that matches one of the seven known attribute names is coloured, and unknown
   * names are ignored. For example, invalid fields art and betrag colour only those two inputs.
   */
  public void markInvalidFields(XSOSValidationException xsosValidationException) {
    unmarkAllInvalidFields();

    for (InvalidField invalidField : xsosValidationException
        .getInvalidFields()) {
      String invalidFieldName = invalidField.getInvalidField();

      // Info Panel
      if (invalidFieldName.equals("spesenpositiondatum")) {
        spesenpositionDateFieldPanel
            .setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
      } else if (invalidFieldName.equals("art")) {
        artTextField.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
      } else if (invalidFieldName.equals("idspesenkontenart")) {
        ((XSOSComboRenderer) spesenkontenartComboBox.getRenderer())
            .setIsInvalidField(true);
      } else if (invalidFieldName.equals("belegnummer")) {
        belegnummerTextField
            .setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);

        // Betrag Panel
      } else if (invalidFieldName.equals("betrag")) {
        betragTextField.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
      } else if (invalidFieldName.equals("anzahlkm")) {
        fahrtDistanzSpinner
            .setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);

        // Kommentar Panel
      } else if (invalidFieldName.equals("kommentar")) {
        kommentarTextArea
            .setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
      }
    }
    this.repaint();
  }

  /**
   * Message text comes from ValidationUtils and the title from the validationError translation
   * key; the dialog is modal and blocks until closed.
   */
  public void showValidationErrorMessage(
      XSOSValidationException xsosValidationException) {
    String errorMessage = ValidationUtils
        .prepareErrorDialogMessage(xsosValidationException);
    JOptionPane.showMessageDialog(this, errorMessage,
        LangLoader.getTranslation("validationError"),
        JOptionPane.WARNING_MESSAGE);

  }

  /**
   * Returns the committed model value, so digits typed but not yet committed are not included;
   * getInputSpesen stores this value.
   */
  public int getFahrtDistanz() {
    return (Integer) fahrtDistanzSpinner.getValue();
  }

  /**
   * Reads the editor's raw text instead of the spinner model, because the caret listener fires
   * while typing, before the text is committed to the model. Blank text, or text longer than four
   * characters, gives 0. The length check runs after the characters - + . ^ : , ' are stripped,
   * so "850" gives 850, "1.20" gives 120 and "1'000" gives 1000.
   */
  public int getFahrtDistanzFromTextEvent() {
    JSpinner.DefaultEditor spinnerEditor = (JSpinner.DefaultEditor) fahrtDistanzSpinner
        .getEditor();
    // A leading minus is stripped too, so -50 gives 50; any other non-digit, such as a letter or
    // an inner space, reaches Integer.parseInt, which throws NumberFormatException.
    String distanzText = spinnerEditor.getTextField().getText()
        .replaceAll("[-+.^:,']", "");
    if (distanzText.trim().equals("")
        || distanzText.length() > 4) {
      return 0;
    } else {
      return Integer.parseInt(distanzText);
    }
  }

  public void setFahrtKostenBetrag(String fahrtKostenBetrag) {
    fahrtKostenBetragTextField.setText(fahrtKostenBetrag);
  }

  /*
   * SETTERS / GETTERS
   */

  public void setInputSpesen(Spesen spesen) {
    // Keeps the reference, so getInputSpesen later writes back into this same object.
    inputSpesen = spesen;

    DateField spesenpositionDateField = spesenpositionDateFieldPanel
        .getDateField();
    spesenpositionDateField
        .setText(Utils.formatDateString(spesen.getSpesenpositiondatum()));
    artTextField.setText(spesen.getArt());
    // Selects the entry by ID on the shared box, replacing any earlier selection, including the
    // placeholder set for new records.
    spesenkontenartComboBox.setSelectedSpesenkontenart(spesen
        .getIdspesenkontenart());
    belegnummerTextField.setText(spesen.getBelegnummer());
    betragTextField.setText(spesen.getBetrag());

    try {
      // Integer.parseInt also throws NumberFormatException for a null string, so a missing or
      // non-numeric anzahlkm leaves the spinner at its current value, 0 on a fresh form.
      fahrtDistanzSpinner.setValue(Integer.parseInt(spesen.getAnzahlkm()));
    } catch (NumberFormatException e) {
      // If the Format is wrong leave the inizial value. This could happen if no
      // correct Integer is in the spesen element.
    }

    fahrtKostenBetragTextField.setText(spesen.getBetragkm());

    //Setzen des TextFeldes für Kommentar nach erfassen
    if (spesenStatusCT == CodeTable.SPESENSTATUS_BEARBEITUNG
        && inputSpesen.getStatusct() == CodeTable.SPESENSTATUS_ABGELEHNT) {
      this.add(formKommentarPanel, "1, 5");
      kommentarTextArea.setEditable(false);
      kommentarTextArea.setBackground(DaldaDexColor.BACKGROUND_COLOR_BROWN);
      kommentarTextArea.setText(spesen.getKommentar());
    }
    
    //Setzen des Textfeldes für vorhandenen Kommentar
    if(inputSpesen.getKommentar() != null 
        && inputSpesen.getStatusct() == CodeTable.SPESENSTATUS_EINGEREICHT
        && !inputSpesen.getKommentar().equals("")){
      kommentarTextArea.setText(inputSpesen.getKommentar());
    }
    
  }

  /**
   * Writes every field into inputSpesen and returns that same object rather than a copy. The combo
   * ID is parsed as an int, so the placeholder gives -1 and a non-numeric ID throws
   * NumberFormatException.
   */
  public Spesen getInputSpesen() {
    DateField spesenpositionDateField = spesenpositionDateFieldPanel
        .getDateField();
    inputSpesen
        .setSpesenpositiondatum(spesenpositionDateField.getSqlDateString());

    inputSpesen.setArt(artTextField.getText());
    inputSpesen.setIdspesenkontenart(Integer
        .parseInt(spesenkontenartComboBox.getSelectedSpesenkontenart().getID()));
    
    inputSpesen.setBelegnummer(belegnummerTextField.getText());
    inputSpesen.setBetrag(betragTextField.getText());
    // Uses the committed spinner value, not the raw editor text read by
    // getFahrtDistanzFromTextEvent.
    inputSpesen.setAnzahlkm(String.valueOf(getFahrtDistanz()));
    inputSpesen.setBetragkm(fahrtKostenBetragTextField.getText());

    // Setzten bei Abgelehnt
    if (spesenStatusCT == CodeTable.SPESENSTATUS_ABGELEHNT) {
      inputSpesen.setKommentar(kommentarTextArea.getText());
    }

    return inputSpesen;
  }

  public int getSpesenStatusCT() {
    return spesenStatusCT;
  }

}
