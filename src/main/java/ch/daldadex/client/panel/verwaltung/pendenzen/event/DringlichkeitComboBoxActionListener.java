/*
 * Reacts to a change in the Dringlichkeit combo box by calling the dialog's
 * getSelectedDringlichkeit. Its return value is dropped, so only the effects of that call matter.
 */
package ch.daldadex.client.panel.verwaltung.pendenzen.event;

import ch.daldadex.client.panel.verwaltung.pendenzen.view.PendenzDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener für die Dringlichkeit ComboBox
 */
public class DringlichkeitComboBoxActionListener implements ActionListener
{
    private PendenzDialog pendenzDialog;

    /**
     * Konstruktor
     *
     * @param pendenzDialog das PendenzDialog
     */
    public DringlichkeitComboBoxActionListener(PendenzDialog pendenzDialog)
    {
        this.pendenzDialog = pendenzDialog;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        pendenzDialog.getSelectedDringlichkeit();
    }

}
