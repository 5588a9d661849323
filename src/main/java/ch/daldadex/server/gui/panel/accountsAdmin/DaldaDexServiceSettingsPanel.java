/*
 * Shows and edits the server's company ID, company password and two sync delays on a panel with
 * fixed component positions. The constructor loads one ServerSettingBean and copies its values
 * into four text fields. The same bean is later filled from those fields and saved. The modify
 * button first runs validateFields, and only an empty result leads to a yes/no confirmation. On
 * yes, the texts are parsed into the bean and persisted with saveBean, which ends in a success
 * dialog with an INFO log or in a WARN log. A non-empty validation result is shown in a warning
 * dialog instead, and nothing is written.
 */
package ch.daldadex.server.gui.panel.accountsAdmin;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.net.ServerSettingBean;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.Images;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.net.validation.InvalidField;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.apache.log4j.Priority;

/**
 * The panel is its own listener for the modify button, so actionPerformed must check the event
 * source before acting.
 */
public class DaldaDexServiceSettingsPanel extends JPanel implements ActionListener {
    
    private MLJLabel labelFirmenId, labelFirmenPasswort, labelDaldaDexWSCronjobDelay, labelDaldaDexWsCronjobMulticheckDelay;
    private JTextField fieldFirmenId, fieldFirmenPasswort, fieldDaldaDexWSCronjobDelay, fieldDaldaDexWSCronjobMulticheckDelay;
    private MLJButton buttonModify;
    /**
     * Created once in the constructor and reused by actionPerformed for writing and saving; when
     * it is null the fields start empty and a confirmed save always takes the warning branch.
     */
    private ServerSettingBean serverSettingBean;
    
    public DaldaDexServiceSettingsPanel(MainFrame motherFrame) {
        setBackground(DaldaDexColor.PANEL_BACKGROUND);
        
        // Load Beans needed
        serverSettingBean = ServerSettingBean.createServerSettingBean();
        
        labelFirmenId = new MLJLabel("companyId");
        labelFirmenPasswort = new MLJLabel("companyPassword");
        labelDaldaDexWSCronjobDelay = new MLJLabel("userObervationSyncDelay");
        labelDaldaDexWsCronjobMulticheckDelay = new MLJLabel("multicheckObervationSyncDelay");
        
        fieldFirmenId = new JTextField();
        fieldFirmenPasswort = new JTextField();
        fieldDaldaDexWSCronjobDelay = new JTextField();
        fieldDaldaDexWSCronjobMulticheckDelay = new JTextField();
        
        // Without a bean all four fields keep empty text, so validateFields rejects a save until
        // the user fills every field.
        if (serverSettingBean != null) {
            // The ID is only copied when present, so a missing ID leaves the field empty instead
            // of showing the text "null".
            if (serverSettingBean.getFirmenId() != null) {
                fieldFirmenId.setText(String.valueOf(serverSettingBean.getFirmenId()));
            }
            fieldFirmenPasswort.setText(serverSettingBean.getFirmenPasswort());
            fieldDaldaDexWSCronjobDelay.setText(String.valueOf(serverSettingBean.getDaldadexWSCronjobDelayBeobachtungenUsers()));
            fieldDaldaDexWSCronjobMulticheckDelay.setText(String.valueOf(serverSettingBean.getDaldadexWSCronjobDelayMultichecks()));
        }
        
        // Registered with this panel as listener, so its clicks arrive in actionPerformed.
        buttonModify = new MLJButton("modify");
        buttonModify.addActionListener(this);
        
        fieldFirmenId.setHorizontalAlignment(SwingConstants.CENTER);
        fieldFirmenPasswort.setHorizontalAlignment(SwingConstants.CENTER);
        fieldDaldaDexWSCronjobDelay.setHorizontalAlignment(SwingConstants.CENTER);
        fieldDaldaDexWSCronjobMulticheckDelay.setHorizontalAlignment(SwingConstants.CENTER);
        
        labelFirmenId.setForeground(Color.BLACK);
        labelFirmenPasswort.setForeground(Color.BLACK);
        labelDaldaDexWSCronjobDelay.setForeground(Color.BLACK);
        labelDaldaDexWsCronjobMulticheckDelay.setForeground(Color.BLACK);
        
        // Rows sit 25 pixels apart starting at y=10, with labels at x=10 (260 wide) and fields at
        // x=280 (130 wide), so each label lines up with the field on the same row.
        labelFirmenId.setBounds(10, 10, 260, 22);
        labelFirmenPasswort.setBounds(10, 35, 260, 22);
        labelDaldaDexWSCronjobDelay.setBounds(10, 60, 260, 22);
        labelDaldaDexWsCronjobMulticheckDelay.setBounds(10, 85, 260, 22);
        
        fieldFirmenId.setBounds(280, 10, 130, 22);
        fieldFirmenPasswort.setBounds(280, 35, 130, 22);
        fieldDaldaDexWSCronjobDelay.setBounds(280, 60, 130, 22);
        fieldDaldaDexWSCronjobMulticheckDelay.setBounds(280, 85, 130, 22);
        
        buttonModify.setBounds(10, 125, 80, 22);
        
        // With no layout manager, the setBounds calls above decide where components appear; under
        // a layout manager those bounds would be overridden.
        setLayout(null);
        
        add(labelFirmenId);
        add(labelFirmenPasswort);
        add(labelDaldaDexWSCronjobDelay);
        add(labelDaldaDexWsCronjobMulticheckDelay);
        
        add(fieldFirmenId);
        add(fieldFirmenPasswort);
        add(fieldDaldaDexWSCronjobDelay);
        add(fieldDaldaDexWSCronjobMulticheckDelay);
        
        add(buttonModify);
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        Object obj = e.getSource();
        // Only the modify button is registered, but comparing the source keeps other events from
        // triggering a save.
        if (obj.equals(buttonModify)) {
            
            // An empty string means every field passed; any other text is the readable list of
            // problems built by validateFields.
            String validationMessage = validateFields();
            if (validationMessage.isEmpty()) {
                int answer = MLJOptionPane.showOptionDialog(this, "saveDaldaDexServiceSettings",
                        "saveDaldaDexServiceSettingsTitle", JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE, Images.QUESTION_ICON, new String[] { "yes", "no" }, "yes");
                
                // Any other answer, including closing the dialog, leaves the bean and the stored
                // settings unchanged.
                if (answer == JOptionPane.YES_OPTION) {

                    // Starts as "bean is available"; if it stays false, the save is skipped and
                    // the warning branch below is taken.
                    boolean itWorks = serverSettingBean != null;
                    if (itWorks) {
                        // This parse cannot throw here, because validateFields already required
                        // this text to pass Integer.parseInt.
                        serverSettingBean.setFirmenId(Integer.parseInt(fieldFirmenId.getText()));
                        serverSettingBean.setFirmenPasswort(fieldFirmenPasswort.getText());

                        int daldaDexWSCronjobDelay = Integer.parseInt(fieldDaldaDexWSCronjobDelay.getText());
                        serverSettingBean.setDaldadexWSCronjobDelayBeobachtungenUsers(daldaDexWSCronjobDelay);
                        
                        int daldaDexWSCronjobMulticheckDelay = Integer.parseInt(fieldDaldaDexWSCronjobMulticheckDelay.getText());
                        serverSettingBean.setDaldadexWSCronjobDelayMultichecks(daldaDexWSCronjobMulticheckDelay);
                        
                        // The overall result becomes whatever saveBean reports, so a failed write
                        // also takes the warning branch.
                        itWorks = serverSettingBean.saveBean();
                    }
                    
                    // Success is shown to the user and logged; failure is only logged at WARN,
                    // with no dialog.
                    if (itWorks) {
                        MLJOptionPane.showOptionDialog(this, "saveSuccessDaldaDexServiceSettings", "saveSuccessfull",
                                JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE,Images.INFORMATION_ICON,
                                new String[] { "ok" }, "ok");
                        DaldaDexLogger
                                .getInstance()
                                .log(Priority.INFO,
                                        DaldaDexServiceSettingsPanel.class,
                                        "Einstellungen zur Synchronisation der App-Daten wurden erfolgreich ins ServerData.daldadex geschrieben (Systemtechniker Info)!",
                                        null);
                    } else {
                        DaldaDexLogger
                        .getInstance()
                        .log(Priority.WARN,
                                DaldaDexServiceSettingsPanel.class,
                                "Einstellungen zur Synchronisation der App-Daten konnten nicht erfolgreich ins ServerData.daldadex geschrieben werden (Systemtechniker Info)!",
                                null);
                    }
                }
            }
            else {
                // In case of Validation faults
                JOptionPane
                        .showOptionDialog(this, validationMessage, LangLoader.getTranslation("validationError"), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, Images.WARNING_ICON,
                                new String[] { "ok" }, "ok");
            }
        }
    }
    
    /**
     * Validiert alle benötigten Felder, im Falle von ungültigen Einträgen wird die ungültige Inputs zurückgegeben
     * @return die Fehlermeldung, leer wenn alle Felder gültig sind
     */
    public String validateFields() {
        
        // Stays empty when no field is invalid, which actionPerformed reads as success.
        String errorMessage = "";
        // The four checks collect their problems here so that all invalid fields are reported
        // together, not just the first.
        List<InvalidField> invalidFields = new ArrayList<>();
        
        // Whitespace is not trimmed, so " 5" fails the numeric check, while "-3" passes because
        // Integer.parseInt accepts a sign.
        String firmenIdText = fieldFirmenId.getText();
        
        // firmenId
        if (firmenIdText.isEmpty() || !isNumeric(firmenIdText)) {
            // Each check builds an InvalidField with one translated error line; later checks still
            // run, so several fields can fail at once.
            InvalidField invalidField = new InvalidField("companyId", "companyIdFailure");
            List<String> errorMessages = new ArrayList<>();
            errorMessages.add(LangLoader.getTranslation("errorMessageInputIsInvalidOrNotFilled"));
            invalidField.setErrorMessages(errorMessages);
            invalidFields.add(invalidField);
        }
        
        // firmenPassword
        String firmenPassword = fieldFirmenPasswort.getText();
        // The password is only required to be non-empty; any text is accepted.
        if (firmenPassword.isEmpty()) {
            InvalidField invalidField = new InvalidField("companyPassword", "companyPasswordFailure");
            List<String> errorMessages = new ArrayList<>();
            errorMessages.add(LangLoader.getTranslation("errorMessageInputIsInvalidOrNotFilled"));
            invalidField.setErrorMessages(errorMessages);
            invalidFields.add(invalidField);
        }
        
        // daldadexWSCronjobDelay
        String daldaDexWSCronjobDelayText = fieldDaldaDexWSCronjobDelay.getText();
        // The delay must parse as an int; no range is checked, so 0 or negative values pass.
        if (daldaDexWSCronjobDelayText.isEmpty() || !isNumeric(daldaDexWSCronjobDelayText)) {
            InvalidField invalidField = new InvalidField("userObervationSyncDelay", "userObervationSyncDelayFailure");
            List<String> errorMessages = new ArrayList<>();
            errorMessages.add(LangLoader.getTranslation("errorMessageInputIsInvalidOrNotFilled"));
            invalidField.setErrorMessages(errorMessages);
            invalidFields.add(invalidField);
        }
        
        // daldadexWSCronjobDelayMulticheck
        String daldaDexWSCronjobDelayMulticheckText = fieldDaldaDexWSCronjobMulticheckDelay.getText();
        if (daldaDexWSCronjobDelayMulticheckText.isEmpty() || !isNumeric(daldaDexWSCronjobDelayMulticheckText)) {
            InvalidField invalidField = new InvalidField("multicheckObervationSyncDelay", "multicheckObervationSyncDelayFailure");
            List<String> errorMessages = new ArrayList<>();
            errorMessages.add(LangLoader.getTranslation("errorMessageInputIsInvalidOrNotFilled"));
            invalidField.setErrorMessages(errorMessages);
            invalidFields.add(invalidField);
        }
        
        // Example: an empty ID and password give two blocks, each the field text from
        // getTranslatedInvalidField plus ":\n", then one line "    - " plus the translated error
        // plus "\n".
        for (InvalidField invalidField : invalidFields) {
            
            List<String> errorMessages = invalidField.getErrorMessages();
            errorMessage += invalidField.getTranslatedInvalidField() + ":\n";
            
            for (String fieldErrorMessage : errorMessages) {
                errorMessage += "    - ";
                errorMessage += fieldErrorMessage+ "\n";
            }
        }
        
        return errorMessage;
    }
    
    /**
     * Accepts only texts that Integer.parseInt can read, so decimals and numbers beyond the int
     * range count as non-numeric.
     */
    private boolean isNumeric(String s) {
        try {
            // The parsed value is thrown away; only whether parsing throws matters.
            Integer.parseInt(s);
        }
        catch (NumberFormatException exception) {
            // Keine gültige ganze Zahl eingegeben
            return false;
        }
        
        return true;
    }
}
