/*
 * Opens the edit dialog for the Pendenz selected in the main panel's table. The dialog receives
 * the panel and the selection in its constructor. setPendenz and setPendenzFiles then run in that
 * order on the new dialog.
 */
package ch.daldadex.client.panel.verwaltung.pendenzen.event;

import ch.daldadex.client.panel.verwaltung.pendenzen.view.PendenzDialog;
import ch.daldadex.client.panel.verwaltung.pendenzen.view.PendenzenMainPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener für den Pendenze-Bearbeiten-Button
 */
public class OpenChangeFormPendenzActionListener implements ActionListener
{
    private PendenzenMainPanel mainPanel;

    /**
     * Keeps the panel so that the selection is read when the button is pressed, not when the
     * listener is created.
     */
    public OpenChangeFormPendenzActionListener(PendenzenMainPanel mainPanel)
    {
        this.mainPanel = mainPanel;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        PendenzDialog dialog = new PendenzDialog(mainPanel,
                mainPanel.getPendenzTablePanel().getSelectedPendenz());
        dialog.setPendenz();
        dialog.setPendenzFiles();
    }

}
