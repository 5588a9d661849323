/*
 * Opens a new ArivaLoadDialog for the stored main panel each time the action fires, for use as a
 * keystroke action.
 */
package ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.event.keyStroke;

import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.view.capture.ArivaMainPanel;
import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.view.load.ArivaLoadDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;

public class ArivaBlockCaptureKeyStrokeF5Event extends AbstractAction implements ActionListener
{
    /** arivaMainPanel */
    ArivaMainPanel arivaMainPanel;
    
    /**
     * Constructor
     * @param arivaMainPanel arivaMainPanel
     */
    public ArivaBlockCaptureKeyStrokeF5Event(ArivaMainPanel arivaMainPanel)
    {
        this.arivaMainPanel = arivaMainPanel;
    }
    @Override
    public void actionPerformed(ActionEvent e)
    {
        // The dialog is created but not stored, as OpenLoadArivaBlockDialogKeyListener also does.
        new ArivaLoadDialog(this.arivaMainPanel);
    }

}
