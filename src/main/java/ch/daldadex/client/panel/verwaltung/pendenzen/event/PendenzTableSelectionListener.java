/*
 * Updates the enabled state of the main panel's buttons on every change of the table selection.
 * Events with getValueIsAdjusting true, such as those during a drag, also trigger
 * setEnabledButtons.
 */
package ch.daldadex.client.panel.verwaltung.pendenzen.event;

import ch.daldadex.client.panel.verwaltung.pendenzen.view.PendenzenMainPanel;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * ListSelectionListener für das PendenzTablePanel
 */
public class PendenzTableSelectionListener implements ListSelectionListener
{
    private PendenzenMainPanel mainPanel;

    /**
     * Konstruktor
     *
     * @param mainPanel das PendenzenMainPanel
     */
    public PendenzTableSelectionListener(PendenzenMainPanel mainPanel)
    {
        this.mainPanel = mainPanel;
    }

    @Override
    public void valueChanged(ListSelectionEvent e)
    {
        mainPanel.setEnabledButtons();
    }
}
