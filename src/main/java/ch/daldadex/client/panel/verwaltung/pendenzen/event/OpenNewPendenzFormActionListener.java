/*
 * Opens an empty PendenzDialog for entering a new Pendenz. It passes only the main panel, and the
 * listener keeps no reference to the dialog it creates.
 */
package ch.daldadex.client.panel.verwaltung.pendenzen.event;

import ch.daldadex.client.panel.verwaltung.pendenzen.view.PendenzDialog;
import ch.daldadex.client.panel.verwaltung.pendenzen.view.PendenzenMainPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener für den Pendenze-Neu-Button.
 */
public class OpenNewPendenzFormActionListener implements ActionListener
{
    private PendenzenMainPanel mainPanel;

    /**
     * Konstruktor
     *
     * @param mainPanel das PendenzenMainPanel
     */
    public OpenNewPendenzFormActionListener(PendenzenMainPanel mainPanel)
    {
        this.mainPanel = mainPanel;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        new PendenzDialog(mainPanel);
    }

}
