/*
 * Lets the Delete key cancel the selected Pendenz. On key release it checks for a selection and
 * runs the same cancelPendenz path as the cancel button, using a new CancelPendenzActionListener
 * each time.
 */
package ch.daldadex.client.panel.verwaltung.pendenzen.event;

import ch.daldadex.client.panel.verwaltung.pendenzen.view.PendenzenMainPanel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Listener für das abbrechen/löschen mit Entf-Button
 */
public class CancelPendenzKeyListener extends KeyAdapter
{
    private PendenzenMainPanel mainPanel;

    /**
     * Konstruktor
     *
     * @param mainPanel das PendenzenMainPanel
     */
    public CancelPendenzKeyListener(PendenzenMainPanel mainPanel)
    {
        this.mainPanel = mainPanel;
    }

    @Override
    public void keyReleased(KeyEvent e) // Delete Button
    {
        if (e.getKeyCode() == KeyEvent.VK_DELETE)
        {
            if (mainPanel.getPendenzTablePanel().getSelectedPendenz() != null)
            {
                // A fresh listener per key press gives each cancel its own change record and its
                // own Observer registration.
                CancelPendenzActionListener cancelPendenzActionListener = new CancelPendenzActionListener(
                        mainPanel);
                cancelPendenzActionListener.cancelPendenz();
            }
        }
    }

}
