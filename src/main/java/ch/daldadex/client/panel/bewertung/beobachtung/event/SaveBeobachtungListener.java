package ch.daldadex.client.panel.bewertung.beobachtung.event;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.bewertung.beobachtung.BeobachtungManager;
import ch.daldadex.client.panel.bewertung.beobachtung.exception.BeobachtungValidationException;
import ch.daldadex.client.panel.bewertung.beobachtung.observer.AddBeobachtungObserver;
import ch.daldadex.client.panel.bewertung.beobachtung.observer.UpdateBeobachtungObserver;
import ch.daldadex.client.panel.bewertung.beobachtung.validation.BeobachtungValidator;
import ch.daldadex.client.panel.bewertung.beobachtung.view.BeobachtungMainPanel;
import ch.daldadex.client.panel.bewertung.beobachtung.view.field.BeobachtungCapture;
import ch.daldadex.client.panel.bewertung.beobachtung.view.manage.ManageBeobachtungPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtung;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtungsbild;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JPanel;

import org.apache.log4j.Priority;

/**
 * Listener für den Speichern Button.
 */
public class SaveBeobachtungListener implements ActionListener {

	private BeobachtungMainPanel panel;
	private MainFrame mainFrame;
	
	/**
	 * Erstelle einen neuen Listener
	 * 
	 * @param panel BeobachtungMainPanel
	 */
	public SaveBeobachtungListener(BeobachtungMainPanel panel, MainFrame mainFrame){
		this.panel = panel;	
		this.mainFrame = mainFrame;
	}
	
	/**
	 * Handler für das Auslösen einer Aktion.
	 * 
	 * Erstellt, je nach welcher Panel selektiert ist ein Objekt für die Manager-Klasse.
	 * 
	 */
	@Override
	public void actionPerformed(ActionEvent evt) {
			
		// Panel, "Bearbeiten" oder "Neue Beobachtung erfassen"
		JPanel pane = (JPanel)panel.getViewPane().getSelectedComponent();
		
		// These stay null when the selected tab is neither the manage nor the capture panel.
		Beobachtung beobachtung = null;
		Observer saveBeobachtungObserver = null;
		Apprentice apprenticeToPreselect = null;
		BeobachtungCapture beobachtungCapture = null;
		//beobachtung aus Verwalten
		if (pane instanceof ManageBeobachtungPanel) {
			ManageBeobachtungPanel managePanel = (ManageBeobachtungPanel) pane; 		
			beobachtung = managePanel.getBeobachtungEdit().getContent();
			// The observer depends on the tab: updates go through the manage panel, new entries
			// through the main panel with the apprentice to preselect.
			saveBeobachtungObserver = new UpdateBeobachtungObserver(managePanel);
			// Old markings are cleared before validation so only errors of this attempt are
			// marked.
			managePanel.getBeobachtungEdit().unmarkAllFields();
		}
		//beobachtung aus Beobachtung erfassen
		else if(pane instanceof BeobachtungCapture) {	
			beobachtungCapture = (BeobachtungCapture) pane;	
			beobachtung = beobachtungCapture.getContent();
			apprenticeToPreselect = beobachtungCapture.getSelectedApprentice();
			saveBeobachtungObserver = new AddBeobachtungObserver(apprenticeToPreselect, panel);		
			beobachtungCapture.unmarkAllFields();
		}

		BeobachtungManager manager = new BeobachtungManager(mainFrame);
			
		// Speichern
		try {		
			// Validiere die Beobachtung
			new BeobachtungValidator(beobachtung);
			// The validator is created only for its check; an invalid Beobachtung leaves via
			// BeobachtungValidationException before anything below runs.
			// The observer chosen above is passed along so the matching view reacts to the save.
			// A save that throws leaves before the success message and the clearing of the form.
			manager.saveBeobachtung(beobachtung, saveBeobachtungObserver);
			if (pane instanceof ManageBeobachtungPanel) {
				// Kopiere die Bilder der Beobachtung in eine lokale Liste
				Vector<Beobachtungsbild> oldImages = new Vector<Beobachtungsbild>();
				Vector <Beobachtungsbild> bilderGui =beobachtung.getAllBeobachtungsbilder();
				for(Beobachtungsbild beobachtungsbild : bilderGui){
					oldImages.add(beobachtungsbild);
				}
				mainFrame.getStatusPanel().setMessage("observationChangeSuccessfull");
			}
			else if (pane instanceof BeobachtungCapture) {
				// After the save the form gets a fresh empty Beobachtung.
				Beobachtung emptyBeobachtung = new Beobachtung();
				beobachtungCapture = (BeobachtungCapture) pane;
				beobachtungCapture.setBeobachtung(emptyBeobachtung);
				beobachtungCapture.resetFields(beobachtungCapture);
				beobachtungCapture.getDocumentListpanel().removeAllFilesFromList();
				beobachtungCapture.mainFrame.getStatusPanel().setMessage("observationSaveSuccessfull");
			}
		} catch (BeobachtungValidationException beobachtungValidationException) {
			panel.markInvalidBeobachtungFields(beobachtungValidationException);
			panel.showBeobachtungErrorMessage(beobachtungValidationException);
			if (pane instanceof BeobachtungCapture) {
				// After a failed validation the apprentice remembered before validating is
				// selected again.
				beobachtungCapture.setSelectedApprentice(apprenticeToPreselect);}
		}catch (Exception  exception){
			// Any other error, such as a failed save, is logged and shown; the form keeps its input.
			DaldaDexLogger.getInstance().log(Priority.ERROR,this.getClass(),"Unerwarteter Fehler beim speichern der Beobachtung",exception);
			mainFrame.getStatusPanel().setErrorMessage(exception.getMessage());
		}
	}
}
