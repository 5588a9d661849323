package ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.event;

import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.SchnupperlehrberichtManager;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.exception.SchnupperlehrberichtValidationException;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.SchnupperlehrberichtMainPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.panel.SchnupperlehrberichtCreatorPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.panel.SchnupperlehrberichtPDFInfoChangePanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.panel.creatorPanel.AdministrationPanel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.manipulateXSOS.SchnupperlehrBericht;
import ch.daldadex.together.xsos.manipulateXSOS.SchnupperlehrberichtPDFInfo;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Containts all the Events for the buttons in the SchnupperlehrberichtCreatorPanel
 */
public class SchnupperlehrberichtCreatorPanelEvents implements ActionListener, ConnectionReturn{

	// Main Panel

	private SchnupperlehrberichtMainPanel mainPanel;

        // Creator Panel
        
        private SchnupperlehrberichtCreatorPanel creatorPanel;
    
        /**
         * Holds both panels: mainPanel supplies the overview table, the tab pane and the dialog
         * parent, and creatorPanel supplies the edited data.
         */
        public SchnupperlehrberichtCreatorPanelEvents(
            SchnupperlehrberichtCreatorPanel creatorPanel,
            SchnupperlehrberichtMainPanel mainPanel) {
        
                this.mainPanel = mainPanel;

                this.creatorPanel = creatorPanel;

        }
        
        /**
         * Dispatches on the action command ("SAVE", "UPDATE", "CANCEL", "TEXTCHANGE"), and any
         * other command does nothing. The selected row is read before any branch runs because
         * "UPDATE" reselects relative to it after the table has been reloaded.
         */
        @Override
        public void actionPerformed(ActionEvent buttonEvent) {
            
                // Get Current Selected Row
                
                int row = mainPanel.getOverviewPanel()
                        .getTableSchnupperlehrberichte()
                        .getSelectedRow();

                // Get Action Command
                
                String command = buttonEvent.getActionCommand();

                // Initi Error Message and Frame

                String message = "";

                // Every branch that shows a dialog sets message, title and type first, so these
                // defaults are never displayed.
                String messageTitle = "";

                // 1 matches JOptionPane.INFORMATION_MESSAGE.
                int messageType = 1;

                // Initialices the SchnupperlehrberichtManager for Later Use

                SchnupperlehrberichtManager manager = 
                        new SchnupperlehrberichtManager(mainPanel.getMainFrame(), mainPanel);
                
                // Get The AdministrationPanel
                
                AdministrationPanel administrationPanel 
                        = creatorPanel.getPanelAdministration();
            
            // Save Command And Action
            
            if (command == "SAVE") {

                // Reset All The Labels Of The Administration
                administrationPanel.unmarkFields();

                // Get The Updated The Data From The AdministrationPanel

                SchnupperlehrBericht newSchnupperlehrBericht = creatorPanel
                        .getCurrentBerichtData();

                // Set The Updated PDFInfo
                
                newSchnupperlehrBericht
                        .setIdSchnupperlehrberichtPDFInfo(creatorPanel
                        .getIdSchnupperlehrberichtPDFInfo());

                // A validation exception skips the result dialog and all tab handling, so the
                // creator tab stays open with the offending fields marked. Fields were unmarked
                // just before, so only the current errors show.
                try {
                    // Call The Manager With The Id For The Save Command
                    boolean success = manager.saveSchnupperlehrBericht(
                            newSchnupperlehrBericht, 23, mainPanel.getOverviewPanel()
                    );

                    // If The Save Failed
                    if (!success) {
                        // Set Error Message
                        message = "failSuccessSchnupperlehrBericht";

                        // Message and title are translation keys, not display text.
                        messageTitle = "failSuccessSchnupperlehrBerichtTitle";

                        messageType = JOptionPane.ERROR_MESSAGE;

                        // If Creation Was Successfull
                    } else {
                        // Set Success Message

                        message = "saveSuccessSchnupperlehrBericht";

                        messageTitle = "saveSuccessSchnupperlehrBerichtTitle";

                        // On success the creator tab is removed by position, which assumes it is
                        // the last tab. The table's double-click handler appends it at the end and
                        // disables the other tabs, so it stays last.
                        messageType = JOptionPane.INFORMATION_MESSAGE;

                        // Enables The Other Tabs If There Were Disabled Previously

                        mainPanel.enableTabs(true);

                        // Removes The Last Created Panel

                        mainPanel.getTabManagerPane()
                                .remove(
                                        mainPanel.getTabManagerPane()
                                        .getTabCount() - 1
                                );

                        // Reload The Table
                        
                        mainPanel.getOverviewPanel().load();

                        // Go To The First Tab

                        mainPanel.getTabManagerPane().setSelectedIndex(0);
                    }

                    // Show The Message Got From Earlier

                    MLJOptionPane.showMessageDialog(
                            creatorPanel,
                            message,
                            messageTitle,
                            messageType
                    );

                } catch (SchnupperlehrberichtValidationException exception) {

                    // mark the Fields Of the Validation Error
                    administrationPanel.markInvalidFields(exception);

                    // Display A Error Message
                    validationErrorMessage(exception);

                }

                // Update Action
                
            } else if (command == "UPDATE") {

                // Get The Updated The Data From The AdministrationPanel

                SchnupperlehrBericht newSchnupperlehrBericht = creatorPanel
                        .getCurrentBerichtData();

                // Same flow as "SAVE" but with the update id. After the try block, the table
                // selection is set to the row read at the start again, whatever the outcome and
                // after the reload.
                try {
                    
                    // Reset All The Labels Of The Administration

                    administrationPanel.unmarkFields();
                    
                    // Set The Updated PDFInfo
                    
                    newSchnupperlehrBericht
                            .setIdSchnupperlehrberichtPDFInfo(creatorPanel
                            .getIdSchnupperlehrberichtPDFInfo());

                    // Call The Manager With The Id For The Update Command

                    boolean success = manager.saveSchnupperlehrBericht(
                            newSchnupperlehrBericht, 24, mainPanel.getOverviewPanel()
                    );

                    // If update was Successfull
                    
                    if (success) {
                        
                        // Set Success Message

                        message = "updateSuccessSchnupperlehrBericht";

                        // Same success handling as "SAVE": re-enable the tabs, drop the last tab,
                        // reload and show the first tab.
                        messageTitle = "updateSuccessSchnupperlehrBerichtTitle";

                        messageType = JOptionPane.INFORMATION_MESSAGE;

                        // Enables The Other Tabs If There Were Disabled Previously

                        mainPanel.enableTabs(true);

                        // Removes The Last Created Panel

                        mainPanel.getTabManagerPane()
                                .remove(
                                        mainPanel.getTabManagerPane()
                                        .getTabCount() - 1
                                );
                        
                        // Reload The Table
                        
                        mainPanel.getOverviewPanel().load();
                        
                        // Go To The First Tab

                        mainPanel.getTabManagerPane().setSelectedIndex(0);
                        
                    } else {
                    
                    // If there was a Error
                    
                        // Set Error Message

                        message = "failUpdateSchnupperlehrBericht";

                        // The title reuses the message key.
                        messageTitle = "failUpdateSchnupperlehrBericht";

                        messageType = JOptionPane.ERROR_MESSAGE;

                    }
                    
                    // Displays Taken Message
                    
                    MLJOptionPane.showMessageDialog(
                                creatorPanel,
                                message,
                                messageTitle,
                                messageType
                    );

                } catch (SchnupperlehrberichtValidationException exception) {

                    // Mark Invalid Fields Accrding To Validation Error

                    administrationPanel.markInvalidFields(exception);

                    // Display Error Screen
                    validationErrorMessage(exception);

                }

                // Select The Previously Selected Row Again

                mainPanel.getOverviewPanel()
                        .getTableSchnupperlehrberichte()
                        .setRowSelectionInterval(row, row);
                
                // Handle (Cancel) Actions
                
            } else if (command == "CANCEL") {

                // Display A Confirm Dialog To Discard The Changes
                message = "discardChanges";
                // The confirm dialog uses the same key-based message, title and type values as the
                // other branches.
                messageTitle = "discardChangesTitle";
                messageType = JOptionPane.WARNING_MESSAGE;

                // Only CANCEL_OPTION keeps the tab, and every other returned value goes on to
                // discard. Unlike save, this removes the selected tab rather than the last one.
                int answer = MLJOptionPane.showConfirmDialog(
                        creatorPanel,
                        message,
                        messageTitle,
                        messageType);

                // Check If Canceled

                if (answer == JOptionPane.CANCEL_OPTION) {
                    // Leaves the tabs enabled state and the open tab untouched.
                    return;
                }
                
                // Enable Disabled Tabs For Reuse

                mainPanel.enableTabs(true);

                // Removes The Selected Tab

                mainPanel.getTabManagerPane().remove(mainPanel.getTabManagerPane().getSelectedIndex());

                // Focus The First Tab
                mainPanel.getTabManagerPane().setSelectedIndex(0);

                // Handles Text Changes
                
            } else if (command == "TEXTCHANGE") {
                
                // Make a New Panel
                
                SchnupperlehrberichtPDFInfoChangePanel panel 
                        = new SchnupperlehrberichtPDFInfoChangePanel(mainPanel);
                
                // Check If This Bericht Already Has A PDFInfo
                
                boolean hasPDFInfo = creatorPanel.getCurrentBerichtData()
                        .getSchnupperlehrberichtPDFInfo() != null;
                
                // If This Bericht Already Has A PDFInfo
                
                if (hasPDFInfo) {
                    
                    // Get Old PDFInfo
                    
                    SchnupperlehrberichtPDFInfo oldSchnupperlehrberichtPDFInfo
                            = creatorPanel.getCurrentBerichtData()
                            .getSchnupperlehrberichtPDFInfo();
                    
                    // Set Old PDFInfo And Load It
                    
                    panel.setCreatorPanel(creatorPanel);
                    
                    // An existing PDFInfo is handed over as the old value and also used to fill
                    // the panel's fields. setCreatorPanel is called in both branches before the
                    // content is filled or loaded.
                    panel.setOldSchnupperlehrberichtPDFInfo(oldSchnupperlehrberichtPDFInfo);
                    
                    panel.setContent(oldSchnupperlehrberichtPDFInfo);
                      
                } else {
                    
                // If There Is No PDFInfo Yet
                    
                    panel.setCreatorPanel(creatorPanel);
                    
                    // Without a PDFInfo the panel loads its own content instead of being filled
                    // from the bericht.
                    panel.load();
                    
                }
                
                // Add The Panel As A New Tab
                
                mainPanel.getTabManagerPane().addTab(
                        "adjustPDFInfo",
                        panel
                );
                
                // Disable Other Tabs

                mainPanel.enableTabs(false);

                // Focus New Tab
                
                mainPanel.getTabManagerPane().setSelectedIndex(mainPanel.getTabManagerPane().getTabCount() - 1 );
                
            }
            
        }

    /**
     * Error message for the validation error
     * @param exception should contain the validation of a field
     */
        
    public void validationErrorMessage(
            SchnupperlehrberichtValidationException exception) {

        // Builds one block per invalid field, e.g. two fields with one and two messages give
        // "Name:\n    - msg1\nAge:\n    - msg2\n    - msg3\n".
        String errorMessage = "";

        // Goes Through All Invalid Fields

        for (InvalidField invalidField : exception.getInvalidFields()) {

            // Gets The Error Messages Of The Field

            List<String> errorMessages = invalidField.getErrorMessages();

            // The field name is the translated one, and the messages are appended as returned by
            // the field.
            errorMessage += invalidField.getTranslatedInvalidField() + ":\n";

            // Gets The Error Messages One By One
            
            for (String fieldErrorMessage : errorMessages) {
                errorMessage += "    - " + fieldErrorMessage + "\n";
            }
        }

        // The assembled text has no translation, so showMessageDialog falls back to showing it
        // unchanged. Only the title key is translated.
        showMessageDialog(errorMessage, "validationError", JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Shows a message dialog, translating message and title where possible
     * @param message error message
     * @param title error message title
     * @param messageType message type
     */
        
    public void showMessageDialog(String message, String title, int messageType) {

        // Message and title are looked up as translation keys.
        String tMessage = LangLoader.getTranslation(message);

        String tTitle = LangLoader.getTranslation(title);

        // A null or blank translation falls back to the raw value, so untranslated keys or free
        // text are shown as given.
        if (tMessage == null || tMessage.trim().equals("")) {
            tMessage = message;
        }

        if (tTitle == null || tTitle.trim().equals("")) {
            tTitle = title;
        }

        // The dialog is parented to the main panel, not the creator panel.
        JOptionPane.showMessageDialog(this.mainPanel, tMessage, tTitle, messageType);
        
    }

    /**
     * The ConnectionReturn callbacks do nothing here, and getBounds returns null.
     */
    @Override
    public void setData(Object data) {}
    
    @Override
    public void load() {}

    @Override
    public Rectangle getBounds() {
        return null;
    }

    @Override
    public void setDialog(Window overElement) {}

}
