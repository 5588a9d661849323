package ch.daldadex.client.panel.bewertung.probezeitbericht.event;

import ch.daldadex.client.panel.bewertung.probezeitbericht.view.ProbezeitberichtDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener, welcher den übergebenen Dialog schliesst.
 * 
 *
 */
public class CloseNewProbezeitberichtDialogListener implements
		ActionListener {


	private ProbezeitberichtDialog dialog;

	/**
	 * Hauptkonstruktor der Klasse.
	 * @param dialog Der Dialog, welcher den Button beinhaltet und geschlossen werden soll
	 */
	public CloseNewProbezeitberichtDialogListener(ProbezeitberichtDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		// Only closes the dialog; nothing entered in it is saved here.
		dialog.dispose();
	}

}
