/*
 * Saves the exam entered in the new-exam dialog and then reloads the exam tree. A click reads the
 * exam from the dialog and validates it against the apprenticeship start and the semester captured
 * at construction. It then sends a create or update through a fresh manager, closes the dialog and
 * calls load. The reply to load arrives through update, which takes the vector of exams, detaches
 * itself from the manager and refreshes the tree in the main panel. Validation errors keep the
 * dialog open with the bad fields marked.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.event;

import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.PruefungsverwaltungManager;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.validation.PruefungValidationException;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.validation.PruefungValidator;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.view.PruefungsverwaltungMainPanel;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.view.dialog.NewPruefungDialog;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.xsos.manipulateXSOS.Pruefung;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import org.apache.log4j.Priority;

public class CreatePruefungActionListener implements ActionListener, Observer, ConnectionReturn
{
	private PruefungsverwaltungMainPanel				mainPanel;
	private NewPruefungDialog							newPruefungDialog;
	private Vector<Pruefung>							allPruefung;
	private Pruefung									pruefungToCreate;
	private String										currentSemester;
	private String										lehrstart;
	
	public CreatePruefungActionListener(PruefungsverwaltungMainPanel mainPanel, NewPruefungDialog newPruefungDialog){
		this.mainPanel = mainPanel;
		this.newPruefungDialog = newPruefungDialog;
		// Semester and apprenticeship start are read once, when the listener is built, so a later
		// spinner change does not affect validation.
		this.currentSemester = (String)mainPanel.getModulPruefungenPanel().getSpinnerSemester().getValue();
		this.lehrstart = mainPanel.getLehrstart();
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		//Es wird zuerst ein neues Pruefungelement (pruefungToCreate) erstellt
		pruefungToCreate = new Pruefung();
		try {
			//die Daten aus dem Dialog holen
			pruefungToCreate = newPruefungDialog.getPruefungToCreate();
			//die GUI-Daten werden mit dem PruefungsverwaltungManager-Objekt an den DaldaDex-Server gesendet
			PruefungsverwaltungManager manager = new PruefungsverwaltungManager(mainPanel.getMainFrame());
			// Building the validator is the check itself. Its result is not kept, so a failure
			// only shows as an exception, which skips sending and closing.
			new PruefungValidator(pruefungToCreate, lehrstart, currentSemester);
			//wenn alle Eingaben valide sind, die Pruefung in der DB anlegen
			if (pruefungToCreate.getID().equals("-1"))
			{
				// An ID of "-1" marks a new exam, which is created and gets a success message. Any
				// other ID, such as "42", is sent as an update without a message.
				manager.createNewPruefung(pruefungToCreate, this);
				//erfolgsnachricht setzen
				mainPanel.getMainFrame().getStatusPanel().setMessage("examSuccessfullyAdded");
			}
			else //Pruefung update
			{
				manager.updatePruefung(pruefungToCreate, this);
			}
			//Dialog schliessen, wenn die obigen Bedingungen erfuellt werden (kein Validationfehler)
			newPruefungDialog.dispose();
			//Daten der Tabelle anzeigen
			load();
			
		} catch (PruefungValidationException exception) {
			// The dialog stays open so the user can correct the marked fields.
			newPruefungDialog.markInvalidFields(exception);
			newPruefungDialog.showValidationErrorMessage(exception);
		} catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), e.getMessage(), e);
		}		
	}

	@Override
	public void update(Observable observableObject, Object objectFromServer) 
	{
		// Only vectors coming from a manager are handled; other notifications are ignored.
		if(objectFromServer instanceof Vector<?> && observableObject instanceof PruefungsverwaltungManager)
		{
			allPruefung = (Vector<Pruefung>)objectFromServer;
			// Detaching means each load request refreshes the tree once; the next load registers
			// on a new manager.
			observableObject.deleteObserver(this);
			// The exam just saved is passed along with the full list.
			mainPanel.getModulPruefungenPanel().refreshModulPruefungenTree(allPruefung, pruefungToCreate);
		}
		
	}
	
	@Override
	public void load() 
	{
		PruefungsverwaltungManager pruefungsManager = new PruefungsverwaltungManager(mainPanel.getMainFrame());
		try 
		{
			// Unlike validation, load uses the semester showing in the spinner at the time of the
			// call.
			String semester = (String)mainPanel.getModulPruefungenPanel().getSpinnerSemester().getValue();
			//alle Pruefungen des aktuellen Benutzers im Vector holen
			pruefungsManager.getAllePruefungenOfSemesterVonPerson(mainPanel.getMainFrame().getConnection()
					.getUserAccount().getID(), semester, this);
		} 
		catch (Exception e) 
		{
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Beim Laden der Daten beim DaldaDex-Server ist ein Fehler aufgetreten." , e);
		}
	}
	
	@Override
	public void setData(Object data) 
	{
	}

	@Override
	public void setDialog(Window arg0) 
	{
	}
	
	@Override
	public Rectangle getBounds() 
	{
		return null;
	}
}
