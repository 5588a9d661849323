package ch.daldadex.client.event;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.utils.Utils;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * <b>Titel:</b> EscapeAndF1Event<BR>
 * <b>Beschreibung:</b> Klasse, welche dem Dialog am klavierten Objekt einen
 * Escape-Listener hinzufuegt.<BR>
 */
public class EscapeAndF1Event implements KeyListener
{
    private DaldaDexPanel helpPanel;

    /**
     * Null unless the constructor received a Window; then ESC disposes exactly this window.
     */
    private Window closeComponent;

    /**
     * Konstruktor.
     * 
     * @param eventPanel
     *            Panel, das Keys (ESC) verwenden soll.
     */
    public EscapeAndF1Event(DaldaDexPanel eventPanel)
    {
        // With no container, ESC closes the panel's own window.
        this(eventPanel, null);
    }

    /**
     * Konstruktor.
     * 
     * @param eventAndHelpPanel
     *            Panel, das Keys (ESC) verwenden soll.
     * @param eventContainer
     *            Container, das Keys (ESC) verwenden soll; falls <i>null</i>,
     *            so wird irgendein registriertes Objekt schliessen, und nicht
     *            ein bestimmtes Objekt.
     */
    public EscapeAndF1Event(DaldaDexPanel eventAndHelpPanel, Container eventContainer)
    {
        // If eventContainer is neither null nor a Window, no listener is registered here and
        // closeComponent stays null.
        helpPanel = eventAndHelpPanel;

        // wenn kein Wunsch-Objekt, welches geschlossen werden soll,
        // gegeben ist
        if (eventContainer == null)
        {
            // Listener allen Komponenten des Panels hinzufuegen.
            Utils.addKeyListenerToAll(eventAndHelpPanel, this);
        }
        else if (eventContainer instanceof Window)
        {
            // das Objekt, das schliessen soll
            closeComponent = (Window) eventContainer;

            // Listener allen Komponenten des Panels hinzufuegen.
            Utils.addKeyListenerToAll(eventContainer, this);
        }
    }

    /**
     * Prueft, ob Objekt geschlossen werden soll (ESC).
     * 
     * @param e
     *            Event-Object mit den verschiedenen Infors zum Event
     */
    public void keyPressed(KeyEvent e)
    {
        int code = e.getKeyCode();

        if (code == KeyEvent.VK_ESCAPE)
        {
            // An explicit window takes precedence; only without one is the panel's window closed,
            // and nothing happens if the panel has no window.
            if (closeComponent != null)
            {
                closeComponent.dispose();
            }
            else if (helpPanel != null && helpPanel.getDaldaDexWindow() != null)
            {
                helpPanel.getDaldaDexWindow().dispose();
            }
        }

        // Checked independently of ESC; F1 opens help through the panel's main frame and needs a
        // panel, not a window.
        if (code == KeyEvent.VK_F1)
        {
            if (helpPanel != null)
            {
                helpPanel.getMainFrame().showHelpDialog();
            }
        }
    }

    /**
     * Implementation - keine Aktionen notwendig bei dieser Methode.
     * 
     * @param e
     *            Event-Object mit den verschiedenen Infors zum Event
     */
    public void keyTyped(KeyEvent e)
    {
        // keine Aktionen notwendig
    }

    /**
     * Implementation - keine Aktionen notwendig bei dieser Methode.
     * 
     * @param e
     *            Event-Object mit den verschiedenen Infors zum Event
     */
    public void keyReleased(KeyEvent e)
    {
        // keine Aktionen notwendig
    }

}
