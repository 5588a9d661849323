/*
 * Deletes the apprentice selected in the capture view when the action fires. It reads the main
 * frame and the current selection from the view and goes on only if ConfigXMLDomHandler's doIt
 * check returns true. A new PersonalwesenManager then deletes the apprentice and a success dialog
 * is shown.
 */
package ch.daldadex.client.panel.stammdaten.personalwesen.event;

import ch.daldadex.client.config.ConfigXMLDomHandler;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.stammdaten.personalwesen.PersonalwesenManager;
import ch.daldadex.client.panel.stammdaten.personalwesen.view.capture.PersonalwesenCapture;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import org.apache.log4j.Priority;

/**
 * Verantwortlich für das Löschen des angewählten Lernenden.
 * 
 */
public class DeleteListener implements ActionListener {

	private PersonalwesenCapture personalwesenCapture;

	/**
	 * Konstruktor - übergibt die View.
	 * 
	 * @param personalwesenCapture
	 */
	public DeleteListener(PersonalwesenCapture personalwesenCapture) {
		this.personalwesenCapture = personalwesenCapture;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {

		MainFrame mainFrame = personalwesenCapture.getMainFrame();
		// The selection is read at click time and the listener keeps no copy, so whatever is
		// selected when the button is pressed is what gets deleted.
		Apprentice selectedApprentice = personalwesenCapture.getSelectedApprentice();

		try {
			// When doIt returns false, nothing is deleted and no dialog appears.
			if (ConfigXMLDomHandler.getInstance().doIt(mainFrame, 0)) {
				PersonalwesenManager manager = new PersonalwesenManager(mainFrame);
				manager.deleteApprentice(selectedApprentice);

				// Reached only if deleteApprentice returned without throwing.
				MLJOptionPane.showMessageDialog(mainFrame, "apprenticeDeletedSuccessfull",
						"apprenticeDeletedSuccessfullTitle", JOptionPane.INFORMATION_MESSAGE);
			}
		} catch (Exception exc) {
			// Every failure, including one from doIt, ends here and is only logged at error level;
			// the user sees no dialog.
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
					"Fehler beim l\u00f6schen eines Eintrages, actionPerformed().buttonDelete", exc);
		}

	}
}
