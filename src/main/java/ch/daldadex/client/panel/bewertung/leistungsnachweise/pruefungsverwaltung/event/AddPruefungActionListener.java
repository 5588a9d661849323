/*
 * Handles the button for creating an exam. It opens the new-exam dialog only when a concrete
 * semester is chosen in the semester spinner, and otherwise tells the user to pick a semester
 * first.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.event;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.view.PruefungsverwaltungMainPanel;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.view.dialog.NewPruefungDialog;
import ch.daldadex.together.ml.basicClasses.LangLoader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

public class AddPruefungActionListener implements ActionListener{
	
	private MainFrame motherFrame;
	private PruefungsverwaltungMainPanel mainPanel;
	
	public AddPruefungActionListener(MainFrame motherFrame, PruefungsverwaltungMainPanel mainPanel) 
	{
		this.motherFrame = motherFrame;
		this.mainPanel = mainPanel;
	}

	/**
	 * The spinner value is compared with the translated text for "all", so the check follows the
	 * current language. For example, choosing the overall entry shows the information message
	 * instead of the dialog.
	 */
	@Override
	public void actionPerformed(ActionEvent arg0) {
		// Es wird ueberprueft, dass der ausgewaehlte Semester ungleich die Value "Gesamt" ist
		if(!mainPanel.getModulPruefungenPanel().getSpinnerSemester().getValue()
				.equals(LangLoader.getTranslation("all")))
        {
			// Once created, the dialog still has its module element combo box filled by the call
			// right after construction.
			NewPruefungDialog newPruefungDialog =
				new NewPruefungDialog(motherFrame, mainPanel, "createNewExam", null);
			newPruefungDialog.loadModulelementComboBox();
        }
		else
        {
             // Dialog anzeigen, damit der User das Semester auswählen soll
             JOptionPane.showMessageDialog(mainPanel, 
                     LangLoader.getTranslation("selectSemesterBeforeCreatingExam"),
                     LangLoader.getTranslation("createNewExam"), 
                     JOptionPane.INFORMATION_MESSAGE);
        }
	}

}
