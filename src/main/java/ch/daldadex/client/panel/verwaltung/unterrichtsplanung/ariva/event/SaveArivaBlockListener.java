/*
 * Saves the Ariva block that is currently entered in the panel through a new ArivaManager, then
 * reloads the panel's frame and confirms the save. Validation failures go back to the panel, which
 * marks the fields and shows the message. Any other failure is only logged, and the user sees no
 * dialog.
 */
package ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.event;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.ArivaManager;
import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.exception.ArivaValidationException;
import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.view.capture.ArivaMainPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.ArivaBlock;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import org.apache.log4j.Priority;

/**
 * Listener zum speichern eines Ariva Blocks
 * 
 *
 */
public class SaveArivaBlockListener implements ActionListener
{
    /**
     * Supplies the data to save, receives the validation feedback, and provides the frame that
     * gets reloaded.
     */
    private ArivaMainPanel panel;
    private MainFrame mainFrame;
    
    public SaveArivaBlockListener(ArivaMainPanel panel, MainFrame mainFrame)
    {
       this.panel = panel;
       this.mainFrame = mainFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        ArivaBlock arivaBlock = this.panel.getArivaData();
        // A new manager is created on every click from the main frame passed in at construction.
        ArivaManager manager = new ArivaManager(this.mainFrame);
        try
        {
            manager.saveArivaBlock(arivaBlock);
            /* Lädt die Daten des Hauptfensters neu */
            Component motherFrame = this.panel.getMainFrame();
            // The frame is reloaded only when it implements ConnectionReturn. The reload runs
            // before the success dialog, so if load throws, the dialog is skipped and the error is
            // only logged.
            if(motherFrame != null && motherFrame instanceof ConnectionReturn)
            {
                ConnectionReturn connectionReturn = (ConnectionReturn) motherFrame;
                connectionReturn.load();
            }
            
            MLJOptionPane.showMessageDialog(motherFrame, "arivaSaveSuccessfull", "arivaSaveSuccessfullTitle", JOptionPane.INFORMATION_MESSAGE);
        }
        catch (ArivaValidationException exception)
        {
            this.panel.markInvalidFields(exception);
            this.panel.showErrorMessage(exception);
        }
        catch(Exception exception)
        {
            DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), exception.getMessage(), exception);
        }
    }

}
