package ch.daldadex.client.panel.verwaltung.pendenzen.event;

import ch.daldadex.client.panel.verwaltung.pendenzen.view.PendenzDialog;
import ch.daldadex.together.ml.component.MLJOptionPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Listener für close-Button Klasse
 */
public class ClosePendenzFormActionListener implements ActionListener
{
    private PendenzDialog pendenzDialog;
    /**
     * Konstruktor:
     *
     * @param pendenzDialog das PendenzDialog
     */
    public ClosePendenzFormActionListener(PendenzDialog pendenzDialog)
    {
        this.pendenzDialog = pendenzDialog;
	}
	
	@Override
    public void actionPerformed(ActionEvent e)
	{
        // Only an explicit OK disposes the dialog and discards unsaved input. Cancel or closing
        // the confirm window (CLOSED_OPTION) keeps it open.
        if (MLJOptionPane.showConfirmDialog(pendenzDialog, "discardChanges", "discardChangesTitle",
                JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION)
		{
			return;
		}
		else
		{
			this.pendenzDialog.dispose();
		}
	}
}
