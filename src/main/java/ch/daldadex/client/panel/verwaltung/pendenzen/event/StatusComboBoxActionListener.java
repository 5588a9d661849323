/*
 * Reacts to a change in the Status combo box by calling the dialog's getSelectedStatus. The result
 * is dropped, so only the effects of that call matter.
 */
package ch.daldadex.client.panel.verwaltung.pendenzen.event;

import ch.daldadex.client.panel.verwaltung.pendenzen.view.PendenzDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener für die Status ComboBox
 */
public class StatusComboBoxActionListener implements ActionListener
{
    private PendenzDialog pendenzDialog;

    /**
     * Konstruktor
     *
     * @param pendenzDialog das PendenzDialog
     */
    public StatusComboBoxActionListener(PendenzDialog pendenzDialog)
    {
        this.pendenzDialog = pendenzDialog;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        pendenzDialog.getSelectedStatus();
    }

}
