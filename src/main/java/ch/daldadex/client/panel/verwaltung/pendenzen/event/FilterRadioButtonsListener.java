/*
 * Re-filters the Pendenz table whenever a filter radio button fires. Every action event calls
 * updateTable on the main panel, and the panel reads the current filter choice itself.
 */
package ch.daldadex.client.panel.verwaltung.pendenzen.event;

import ch.daldadex.client.panel.verwaltung.pendenzen.view.PendenzenMainPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener für RadioButtons
 */
public class FilterRadioButtonsListener implements ActionListener
{
    private PendenzenMainPanel pendenzmanagementMainPanel;

    /**
     * Konstruktor
     *
     * @param pendenzmanagementMainPanel das PendenzMainPanel
     */
    public FilterRadioButtonsListener(PendenzenMainPanel pendenzmanagementMainPanel)
    {
        this.pendenzmanagementMainPanel = pendenzmanagementMainPanel;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        pendenzmanagementMainPanel.updateTable();

    }

}
