/*
 * Edits the report text and three signature blocks that go into the Schnupperlehrbericht PDF, laid
 * out as one wide text area above three signature areas and a save/cancel button row. load() gives
 * a SchnupperlehrberichtPDFInfoManager an observer that targets this panel. setContent fills the
 * fields from a loaded record and remembers both its ID and the record itself. getContent later
 * rebuilds a record from the current field text and that remembered ID, so setContent must run
 * first or the ID stays null. markInvalidFields and showErrorMessage report a
 * SchnupperlehrberichtPDFInfoValidationException back into the form.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.panel;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.SchnupperlehrberichtPDFInfoManager;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.event.CancelChangeSchnupperlehrberichtPDFInfoButtonActionListener;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.event.ChangeSchnupperlehrberichtPDFInfoListener;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.exception.SchnupperlehrberichtPDFInfoValidationException;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.SchnupperlehrberichtMainPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.observer.LoadSchnupperlehrberichtPDFInfoObserver;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.CancelButton;
import ch.daldadex.together.gui.defaultButton.SaveButton;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLTitledBorder;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.utils.FixedSizeDocument;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.SchnupperlehrberichtPDFInfo;
import ch.daldadex.together.xsos.tableDefinition.SchnupperlehrberichtPDFInfoTableDefinition;

import info.clearthought.layout.TableLayout;

import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class SchnupperlehrberichtPDFInfoChangePanel extends DaldaDexPanel implements ConnectionReturn,
        TableLayoutBorderSize, SchnupperlehrberichtPDFInfoTableDefinition {
    /**
     * ID of the record last passed to setContent; getContent copies it into every record it
     * builds, and it is null until setContent has run.
     */
    private String pdfInfoID;
    private JTextArea textAreaSchnupperlehrberichtText;
    private JScrollPane scrollPaneSchnupperlehrberichtText;
    private JTextArea textAreaSignatur1;
    private JScrollPane scrollPaneSignatur1;
    private JTextArea textAreaSignatur2;
    private JScrollPane scrollPaneSignatur2;
    private JTextArea textAreaSignatur3;
    private JScrollPane scrollPaneSignatur3;
    private boolean isEditMode;
    private JPanel buttonPanel;
    private SchnupperlehrberichtCreatorPanel creatorPanel;
    /**
     * The record as it was handed to setContent or the setter, kept apart from the copies
     * getContent builds, which never change it.
     */
    private SchnupperlehrberichtPDFInfo oldSchnupperlehrberichtPDFInfo;
    private CancelButton cancelButton;
    private SaveButton saveButton;
    private ChangeSchnupperlehrberichtPDFInfoListener changeButtonActionListener;
    private CancelChangeSchnupperlehrberichtPDFInfoButtonActionListener cancelButtonActionListener;
    private SchnupperlehrberichtMainPanel mainPanel;

    /**
     * @param oldSchnupperlehrberichtPDFInfo the oldSchnupperlehrberichtPDFInfo to set
     */
    public void setOldSchnupperlehrberichtPDFInfo(SchnupperlehrberichtPDFInfo oldSchnupperlehrberichtPDFInfo) {
        this.oldSchnupperlehrberichtPDFInfo = oldSchnupperlehrberichtPDFInfo;
    }

    public SchnupperlehrberichtPDFInfoChangePanel(SchnupperlehrberichtMainPanel panel) {
        super(panel.getMainFrame());
        this.mainPanel = panel;
        // Columns are 4-pixel margins around three equal FILL columns split by 6-pixel gaps, so
        // indices 1, 3 and 5 hold content; rows give the report text the FILL row 1, the
        // signatures a fixed 250-pixel row 3 and the buttons a 22-pixel row 5.
        double[][] size = { { 4.0, TableLayout.FILL, 6.0, TableLayout.FILL, 6.0, TableLayout.FILL, 4.0 },
                { 4.0, TableLayout.FILL, 6.0, 250, 6.0, 22.0, 8.0 } };
        TableLayout layout = new TableLayout(size);
        this.setLayout(layout);

        buttonPanel = new JPanel();
        // The FILL column 1 takes all spare width, which pushes the two 100-pixel buttons in
        // columns 3 and 5 to the right edge.
        double[][] buttonPanelSize = { { 1.0, TableLayout.FILL, 6.0, 100.0, 6.0, 100.0, 1.0 },
                { 0.0, 22.0, 0.0 } };
        TableLayout buttonPanelLayout = new TableLayout(buttonPanelSize);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanel.setOpaque(false);

        textAreaSchnupperlehrberichtText = new JTextArea();
        textAreaSchnupperlehrberichtText.setWrapStyleWord(true);
        textAreaSchnupperlehrberichtText.setLineWrap(true);
        // The report text is capped by a FixedSizeDocument sized from
        // SchnupperlehrberichtPDFInfo.getTextAttributeSize(); the signature areas keep the default
        // document.
        textAreaSchnupperlehrberichtText.setDocument(new FixedSizeDocument(SchnupperlehrberichtPDFInfo
                .getTextAttributeSize()));

        scrollPaneSchnupperlehrberichtText = new JScrollPane(textAreaSchnupperlehrberichtText);
        scrollPaneSchnupperlehrberichtText.setBorder(new MLTitledBorder("schnupperlehrberichtText"));
        scrollPaneSchnupperlehrberichtText.setOpaque(false);

        textAreaSignatur1 = new JTextArea();
        textAreaSignatur1.setWrapStyleWord(true);
        textAreaSignatur1.setLineWrap(true);

        scrollPaneSignatur1 = new JScrollPane(textAreaSignatur1);
        scrollPaneSignatur1.setBorder(new MLTitledBorder("signature1"));
        scrollPaneSignatur1.setOpaque(false);

        textAreaSignatur2 = new JTextArea();
        textAreaSignatur2.setWrapStyleWord(true);
        textAreaSignatur2.setLineWrap(true);
        scrollPaneSignatur2 = new JScrollPane(textAreaSignatur2);
        scrollPaneSignatur2.setBorder(new MLTitledBorder("signature2"));
        scrollPaneSignatur2.setOpaque(false);

        textAreaSignatur3 = new JTextArea();
        textAreaSignatur3.setWrapStyleWord(true);
        textAreaSignatur3.setLineWrap(true);

        scrollPaneSignatur3 = new JScrollPane(textAreaSignatur3);
        scrollPaneSignatur3.setBorder(new MLTitledBorder("signature3"));
        scrollPaneSignatur3.setOpaque(false);

        changeButtonActionListener = new ChangeSchnupperlehrberichtPDFInfoListener(this);
        cancelButtonActionListener = new CancelChangeSchnupperlehrberichtPDFInfoButtonActionListener(panel, this);

        saveButton = new SaveButton(changeButtonActionListener);
        cancelButton = new CancelButton(cancelButtonActionListener);

        buttonPanel.add(saveButton, "3,1");
        buttonPanel.add(cancelButton, "5,1");

        // "1, 1, 5, 1" spans columns 1 to 5 of row 1, so the report text stretches across all
        // three signature columns.
        add(scrollPaneSchnupperlehrberichtText, "1, 1, 5, 1");
        add(scrollPaneSignatur1, "1,3");
        add(scrollPaneSignatur2, "3,3");
        add(scrollPaneSignatur3, "5,3");
        // The button panel likewise spans columns 1 to 5, here in row 5.
        add(buttonPanel, "1,5,5,5");
    }

    public void setContent(SchnupperlehrberichtPDFInfo schnupperlehrberichtPDFInfo) {
        pdfInfoID = schnupperlehrberichtPDFInfo.getID();
        this.oldSchnupperlehrberichtPDFInfo = schnupperlehrberichtPDFInfo;
        getTextAreaSchnupperlehrberichtText().setText(
                Utils.makeJava(schnupperlehrberichtPDFInfo.getSchnupperlehrberichttext()));
        getTextAreaSignatur1().setText(Utils.makeJava(schnupperlehrberichtPDFInfo.getSignatur1()));
        getTextAreaSignatur2().setText(Utils.makeJava(schnupperlehrberichtPDFInfo.getSignatur2()));
        getTextAreaSignatur3().setText(Utils.makeJava(schnupperlehrberichtPDFInfo.getSignatur3()));
    }

    public SchnupperlehrberichtPDFInfo getContent() {
        // Builds a fresh record instead of changing oldSchnupperlehrberichtPDFInfo, so the loaded
        // copy stays as it was; the ID comes from the last setContent call and is null before one.
        SchnupperlehrberichtPDFInfo schnupperlehrberichtPDFInfo = new SchnupperlehrberichtPDFInfo();
        schnupperlehrberichtPDFInfo.setID(pdfInfoID);
        schnupperlehrberichtPDFInfo.setSchnupperlehrberichttext(textAreaSchnupperlehrberichtText.getText());
        schnupperlehrberichtPDFInfo.setSignatur1(textAreaSignatur1.getText());
        schnupperlehrberichtPDFInfo.setSignatur2(textAreaSignatur2.getText());
        schnupperlehrberichtPDFInfo.setSignatur3(textAreaSignatur3.getText());
        return schnupperlehrberichtPDFInfo;
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void load() {
        // initialisiere und lade die Schnupperlehrbericht-PDF-Infos
        SchnupperlehrberichtPDFInfoManager manager = new SchnupperlehrberichtPDFInfoManager(
                super.motherFrame);
        LoadSchnupperlehrberichtPDFInfoObserver observer = new LoadSchnupperlehrberichtPDFInfoObserver(
                this);
        manager.loadSchnupperlehrberichtPDFInfo(observer);
    }

    /**
     * @return the textAreaSchnupperlehrberichtText
     */
    public JTextArea getTextAreaSchnupperlehrberichtText() {
        return textAreaSchnupperlehrberichtText;
    }

    /**
     * Swapping an area here changes what getContent and setContent use but not what is shown,
     * because the layout still holds the area wrapped in a scroll pane by the constructor.
     */
    public void setTextAreaSchnupperlehrberichtText(JTextArea textAreaSchnupperlehrberichtText) {
        this.textAreaSchnupperlehrberichtText = textAreaSchnupperlehrberichtText;
    }

    /**
     * @return the textAreaSignatur1
     */
    public JTextArea getTextAreaSignatur1() {
        return textAreaSignatur1;
    }

    public void setTextAreaSignatur1(JTextArea textAreaSignatur1) {
        this.textAreaSignatur1 = textAreaSignatur1;
    }

    /**
     * @return the textAreaSignatur2
     */
    public JTextArea getTextAreaSignatur2() {
        return textAreaSignatur2;
    }

    public void setTextAreaSignatur2(JTextArea textAreaSignatur2) {
        this.textAreaSignatur2 = textAreaSignatur2;
    }

    /**
     * @return the textAreaSignatur3
     */
    public JTextArea getTextAreaSignatur3() {
        return textAreaSignatur3;
    }

    public void setTextAreaSignatur3(JTextArea textAreaSignatur3) {
        this.textAreaSignatur3 = textAreaSignatur3;
    }

    public SchnupperlehrberichtPDFInfo getOldSchnupperlehrberichtPDFInfo() {
        return oldSchnupperlehrberichtPDFInfo;
    }

    /**
     * @param creatorPanel
     *            the creatorPanel to set
     */
    public void setCreatorPanel(SchnupperlehrberichtCreatorPanel creatorPanel) {
        this.creatorPanel = creatorPanel;
    }

    public SchnupperlehrberichtCreatorPanel getCreatorPanel() {
        return creatorPanel;
    }

    /**
     * Clears the previous mark first, so a field fixed since the last failed save loses its
     * highlight. Only an invalid field named "text" is colored; any other name is ignored here but
     * is still listed by showErrorMessage.
     */
    public void markInvalidFields(
            SchnupperlehrberichtPDFInfoValidationException schnupperlehrberichtPDFInfoValidationException) {
        unmarkFields();
        List<InvalidField> invalidFields = schnupperlehrberichtPDFInfoValidationException.getInvalidFields();
        for (InvalidField invalidField : invalidFields) {
            String invalidFieldName = invalidField.getInvalidField();
            if (invalidFieldName.equals("text"))
                textAreaSchnupperlehrberichtText.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
        }
    }

    private void unmarkFields() {
        // Only the report text area is ever marked by markInvalidFields, so it is the only one
        // that needs resetting.
        textAreaSchnupperlehrberichtText.setBackground(PANEL_BACKGROUND);
    }

    /**
     * Builds one block per invalid field: the translated field name followed by a colon, then each
     * of its messages on an indented line starting with "    -". A field shown as Text with
     * messages a and b gives "Text:\n    -a\n    -b\n". An empty field list still opens the
     * warning dialog, with an empty message.
     */
    public void showErrorMessage(SchnupperlehrberichtPDFInfoValidationException schnupperlehrberichtPDFInfoValidationException) {
        List<InvalidField> invalidFields = schnupperlehrberichtPDFInfoValidationException.getInvalidFields();
        String errorMessage = "";
        for (InvalidField invalidField : invalidFields) {
            List<String> errorMessages = invalidField.getErrorMessages();
            errorMessage += invalidField.getTranslatedInvalidField() + ":\n";
            for (String fieldErrorMessage : errorMessages) {
                errorMessage += "    -" + fieldErrorMessage + "\n";
            }
        }
        JOptionPane.showMessageDialog(this, errorMessage, LangLoader.getTranslation("validationError"),
                JOptionPane.WARNING_MESSAGE);
    }

    public SchnupperlehrberichtMainPanel getMainPanel() {
        return mainPanel;
    }

    public void setMainPanel(SchnupperlehrberichtMainPanel mainPanel) {
        this.mainPanel = mainPanel;
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
    }

}
