package ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.event;

import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.view.capture.ArivaMainPanel;
import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.view.load.ArivaLoadDialog;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * key listener zum öffnen des ladedialoges für das laden von ariva blöcken.
 * 
 *
 */
public class OpenLoadArivaBlockDialogKeyListener implements KeyListener
{

    private ArivaMainPanel motherPanel;
    
    
    public OpenLoadArivaBlockDialogKeyListener(ArivaMainPanel motherPanel)
    {
        this.motherPanel = motherPanel;
    }


    /**
     * Only keyPressed is used; keyReleased and keyTyped stay empty, so F5 acts once per press.
     */
    @Override
    public void keyPressed(KeyEvent e)
    {
        // keyTyped liefert keinen Key-Code, daher wird F5 hier ausgewertet
        if(e.getKeyCode() == KeyEvent.VK_F5)
        {
            // Each F5 press builds a new load dialog for the mother panel, and no reference to it
            // is kept here.
            new ArivaLoadDialog(motherPanel);
        }
    }

    @Override
    public void keyReleased(KeyEvent e)
    {
        
    }

    @Override
    public void keyTyped(KeyEvent e)
    {
    }



}
