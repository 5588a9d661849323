/*
 * Saves the data entered in the capture view for its add and change buttons. On add, the data is
 * collected and, after the user confirms, checked on the client by PersonValidator or
 * ApprenticeValidator; the person is then sent to the server through a ConnectionReturn callback
 * whose setData reply triggers savePersonOrApprentice. The fields shouldSavePerson and manager
 * carry the choice made in actionPerformed over to that later save. On change, the record is saved
 * at once, with the flags picked by whether an apprentice ID exists and whether contract dates are
 * set. Validation exceptions mark the offending fields and show a message; other failures show a
 * not-saved dialog and are logged.
 */
package ch.daldadex.client.panel.stammdaten.personalwesen.event;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.stammdaten.personalwesen.PersonalwesenManager;
import ch.daldadex.client.panel.stammdaten.personalwesen.observer.PersonalwesenObserver;
import ch.daldadex.client.panel.stammdaten.personalwesen.validation.ApprenticeValidator;
import ch.daldadex.client.panel.stammdaten.personalwesen.validation.PersonServerSideValidator;
import ch.daldadex.client.panel.stammdaten.personalwesen.view.capture.PersonalwesenCapture;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.net.exception.person.ApprenticeValidationException;
import ch.daldadex.together.net.exception.person.PersonValidationException;
import ch.daldadex.together.net.validation.person.PersonValidator;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.DaldaDexModulEinstellungWert;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.apache.log4j.Priority;

/**
 * Dispatches on the event source, so it acts only when registered on the button panel's add or
 * change button.
 */
public class PersonalwesenSaveListener implements ActionListener {

	private PersonalwesenCapture personalwesenCapture;
	/**
	 * Assigned on each add click before the server check, and read later by
	 * savePersonOrApprentice; the change path uses its own local manager.
	 */
	private PersonalwesenManager manager;
	/**
	 * Three states: null means nothing was confirmed and no server check is sent, true means save
	 * only the person, false means save a new apprentice. It is reset to null at every add click.
	 */
	private Boolean shouldSavePerson = null;
	private MainFrame mainFrame;
	// Set to false when the user declines saving a person that already exists on the server.
	boolean noErrorsFromPerson = true;
	/**
	 * Both save calls in setData run only while this is true.
	 */
	boolean choiceFromNotification = true;

	/**
	 * Konstruktor - übergibt die View.
	 * 
	 * @param personalwesenCapture
	 */
	public PersonalwesenSaveListener(PersonalwesenCapture personalwesenCapture) {
		this.personalwesenCapture = personalwesenCapture;
		mainFrame = personalwesenCapture.getMainFrame();
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {

		Object source = actionEvent.getSource();

		/** New Dataset (Person/Apprentice) */
		if (source.equals(personalwesenCapture.getButtonPanel().getAddButton())) {
			shouldSavePerson = null;
			// Runs before getApprenticeData, so whatever it stores is already in place when the
			// data is collected.
			personalwesenCapture.saveCurrentPhoneNumer();
			Apprentice apprentice = personalwesenCapture.getApprenticeData();
			final PersonServerSideValidator personServerSideValidator = new PersonServerSideValidator();
			// The settings vector is handed to the settings panel whether or not it is attached
			// below.
			final Vector<DaldaDexModulEinstellungWert> xelhamoduleinstellungWert = personalwesenCapture.getDaldaDexModulEinstellungWertDataAsVector(apprentice);
			personalwesenCapture.getSettingsPanel().setDaldaDexModulEinstellungsWerte(xelhamoduleinstellungWert);
			
			// The settings are attached to person and apprentice only when the captured value is a
			// non-empty string; an empty value leaves their current settings untouched.
			if(!personalwesenCapture.getDaldaDexModulEinstellungWertData(apprentice).getXelhamoduleinstellungwert().equals("")) {
				apprentice.getPerson().setDaldaDexModulEinstellungWerte(xelhamoduleinstellungWert);
				apprentice.setDaldaDexModulEinstellungWert(xelhamoduleinstellungWert);
			}

			// The below is the bridge from the client side validation to the server side validation
			try {
				personalwesenCapture.unmarkAllFields();
				// We save in this case a Person (so no contract entries ...
				if (apprentice.getVertragsstart() == null && apprentice.getVertragsende() == null) {
					int answer = MLJOptionPane.showConfirmDialog(personalwesenCapture, "onlySavePersonMessage",
							"onlySavePersonTitle", JOptionPane.YES_NO_OPTION);

					// Answering No leaves shouldSavePerson null, so the server check below is
					// skipped and nothing is saved.
					if (answer == JOptionPane.YES_OPTION) {
						shouldSavePerson = true;

						new PersonValidator(apprentice.getPerson());
					}
					// So the aim now is to save an apprentice and we want to confirm this with the user
				} else {
					boolean savePerson = true;
					// An ID other than "-1" means the data came from an existing apprentice, so
					// the user is asked whether to save it as a new one; an ID of "-1" skips the
					// question.
					if (!apprentice.getID().equals("-1")) {
						int answer = MLJOptionPane.showConfirmDialog(personalwesenCapture, "saveToNewApprentice",
								"saveToNewApprenticeTitle", JOptionPane.YES_NO_OPTION);
						savePerson = answer == JOptionPane.YES_OPTION ? true : false;
					}
					if (savePerson) {
						shouldSavePerson = false;
						new ApprenticeValidator(apprentice);
					}
				}

				// The request is filled with Person-data and sent to the server
				manager = new PersonalwesenManager(mainFrame);

				// load sends the person request and registers this object as receiver, so the
				// server's reply comes back through setData; setDialog and getBounds do nothing
				// here.
				ConnectionReturn personServerSideValidation = new ConnectionReturn() {

					@Override
					public void load() {
						Person personToProof = personServerSideValidator
								.getPersonRequestToSendToServer(apprentice.getPerson());
						DaldaDexModulEinstellungWert einstellungWertToProof = new DaldaDexModulEinstellungWert();
						// A non-numeric person ID throws NumberFormatException here, outside the
						// inner try, so it reaches the generic catch in actionPerformed and shows
						// the not-saved dialog.
						einstellungWertToProof.setIdperson(Integer.parseInt(personToProof.getID()));
						einstellungWertToProof.getGruppenmitglied().setIdperson(Integer.parseInt(personToProof.getID()));
						einstellungWertToProof.setFlag(DaldaDexModulEinstellungWert.GET_BY_GRUPPENID_AND_IDPERSON);
						try {
							// If sending fails, the error is logged, a not-saved dialog is shown,
							// and setData is never reached, so nothing is saved.
							mainFrame.getConnection().sendObject(personToProof, this);
						} catch (Exception exc) {
							DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(),
									"Beim Versuch herauszufinden ob eine gleiche Person bereits in der DB existiert ist ein Fehler aufgeterten.",
									exc);
							personalwesenCapture.showMessageDialog("dataNotSave", "titleDataNotSaved",
									JOptionPane.ERROR_MESSAGE);
						}
					}

					@Override
					// Receives the answer of the server side validation.
					public void setData(Object data) {
						// Replies of any other type are ignored.
						if (data instanceof Person) {
							try {
								PersonValidationException personValidationException = personServerSideValidator
										.checkResultFromServerSideValidation(data);
								// A non-null result leads to the already-exists confirmation: Yes
								// saves anyway, No sets noErrorsFromPerson to false and saves
								// nothing. A null result saves directly.
								if (personValidationException != null) {
									int answer = MLJOptionPane.showConfirmDialog(personalwesenCapture,
											"apprenticeAlreadyExists", "ApprenticeAlreadyExistsTitle",
											JOptionPane.YES_NO_OPTION);
									// 0 = JaOption 1 = Nein Option
									if (answer == JOptionPane.YES_OPTION && choiceFromNotification) {
										savePersonOrApprentice(apprentice);
									} else {
										noErrorsFromPerson = false;
									}
								} else if (choiceFromNotification) {
									savePersonOrApprentice(apprentice);
								}
							} catch (IllegalArgumentException exc) {
								DaldaDexLogger.getInstance()
										.log(Priority.WARN, this.getClass(),
												"Beim Validieren des Person-Objekts beim Server ist ein Fehler aufgetreten. Entweder null oder kein Person-Objekt.",
												exc);
							}
						}
					}

					@Override
					public void setDialog(Window overElement) {
					}

					@Override
					public Rectangle getBounds() {
						return null;
					}
				};

				// only send when the user confirmed saving
				if (shouldSavePerson != null)
					personServerSideValidation.load();

			} catch (PersonValidationException personValidationException) {
				// unmarkAllFields ran first, so only the fields of this attempt end up marked.
				personalwesenCapture.markInvalidFields(personValidationException);
				personalwesenCapture.validationErrorMessage(personValidationException);
			} catch (ApprenticeValidationException apprenticeValidationException) {
				personalwesenCapture.markInvalidFields(apprenticeValidationException);
				personalwesenCapture.validationErrorMessage(apprenticeValidationException);
			} catch (Exception exc) {
				DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Person konnte nicht gespeichert werden.",
						exc);
				personalwesenCapture.showMessageDialog("dataNotSave", "titleDataNotSaved", JOptionPane.ERROR_MESSAGE);
			}
		}		

		/** Change Dataset (Person/Apprentice) */
		else if (source.equals(personalwesenCapture.getButtonPanel().getChangeButton())) {
			personalwesenCapture.saveCurrentPhoneNumer();
			Apprentice apprentice = personalwesenCapture.getApprenticeData();

			// A fresh vector holds at most one setting; with an empty value it stays empty and
			// replaces any previous settings on both apprentice and person.
			Vector<DaldaDexModulEinstellungWert> alleEinstellungen = new Vector<DaldaDexModulEinstellungWert>();
			DaldaDexModulEinstellungWert daldaDexModulEinstellungWert;
			
			if(!personalwesenCapture.getDaldaDexModulEinstellungWertData(apprentice).getXelhamoduleinstellungwert().equals("")) {
					daldaDexModulEinstellungWert = personalwesenCapture.getDaldaDexModulEinstellungWertData(apprentice);
					alleEinstellungen.add(daldaDexModulEinstellungWert);	
			}
			apprentice.setDaldaDexModulEinstellungWert(alleEinstellungen);
			apprentice.getPerson().setDaldaDexModulEinstellungWerte(alleEinstellungen);
				
			try {
				personalwesenCapture.unmarkAllFields();
				PersonalwesenManager manager = new PersonalwesenManager(mainFrame);
				// when the ID equals -1, no apprentice record exists yet
				if (apprentice.getID().equals("-1")) {
					// without contract start and contract end only the person is updated
					if (apprentice.getVertragsstart() == null && apprentice.getVertragsende() == null) {
						Person personToUpdate = apprentice.getPerson();
						personToUpdate.setFlag(XSOS.PREPARE_UPDATE_FLAG);

						// Copies the settings panel's hasToBeUpdated state onto the person; the
						// else-if covers exactly the false case.
						if (personalwesenCapture.getSettingsPanel().getHasToBeUpdated()) {
							personToUpdate.setHasToBeUpdatedDaldaDexModulEinstellungWert(true);
						} else if (!personalwesenCapture.getSettingsPanel().getHasToBeUpdated()) {
							personToUpdate.setHasToBeUpdatedDaldaDexModulEinstellungWert(false);
						}

						manager.savePerson(personToUpdate);
						mainFrame.getStatusPanel().setMessage("personChangedSuccessfull");
					} else {
						// The person keeps its UPDATE flag while the apprentice gets NEW, so an
						// existing person gains an apprentice record; for example, person ID "42"
						// becomes idperson 42. A non-numeric ID throws here and lands in the
						// generic catch.
						int personId = Integer.valueOf(apprentice.getPerson().getID());
						apprentice.setIdperson(personId);
						apprentice.setFlag(XSOS.PREPARE_NEW_FLAG);
						apprentice.getPerson().setFlag(XSOS.PREPARE_UPDATE_FLAG);

						manager.saveApprenticeAndGetSavedApprentice(apprentice, new PersonalwesenObserver(
								personalwesenCapture));
						mainFrame.getStatusPanel().setMessage("apprenticeChangedSuccessfull");
					}

				}  		
				// an existing apprentice is updated
				else {

					// An existing apprentice is flagged for update and saved through
					// saveApprentice, which takes no observer, unlike the new-apprentice path
					// above.
					if (personalwesenCapture.getSettingsPanel().getHasToBeUpdated()) {
						apprentice.getPerson().setHasToBeUpdatedDaldaDexModulEinstellungWert(true);
					} else if (!personalwesenCapture.getSettingsPanel().getHasToBeUpdated()) {
						apprentice.getPerson().setHasToBeUpdatedDaldaDexModulEinstellungWert(false);
					}
					apprentice.setFlag(XSOS.PREPARE_UPDATE_FLAG);
					manager.saveApprentice(apprentice);
					mainFrame.getStatusPanel().setMessage("apprenticeChangedSuccessfull");
				}

				// Runs only when the chosen save did not throw; the status message is likewise set
				// only after a successful save call.
				personalwesenCapture.setSelectedApprentice(apprentice);

			} catch (PersonValidationException personValidationException) {
				personalwesenCapture.markInvalidFields(personValidationException);
				personalwesenCapture.validationErrorMessage(personValidationException);
			} catch (ApprenticeValidationException apprenticeValidationException) {
				personalwesenCapture.markInvalidFields(apprenticeValidationException);
				personalwesenCapture.validationErrorMessage(apprenticeValidationException);
			} catch (Exception exc) {
				personalwesenCapture.showMessageDialog("dataNotSave", "titleDataNotSaved", JOptionPane.ERROR_MESSAGE);
				DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Person konnte nicht gespeichert werden.",
						exc);
			}

		}

	}

	/**
	 * Called from setData once the server check allows saving, and relies on shouldSavePerson and
	 * manager having been set by the same add click. With true, the person is flagged NEW and
	 * saved through an observer on the capture view. With false, the apprentice is flagged NEW,
	 * saved, and a success dialog is shown before the status message.
	 */
	private void savePersonOrApprentice(Apprentice apprentice) {
		try {
			if (shouldSavePerson.equals(true)) {
				apprentice.getPerson().setFlag(XSOS.PREPARE_NEW_FLAG);

				manager.savePersonAndGetSavedPersonInApprentice(apprentice.getPerson(), new PersonalwesenObserver(
						personalwesenCapture));

				mainFrame.getStatusPanel().setMessage("personSavedSuccessfull");
			} else if (shouldSavePerson.equals(false)) {
				apprentice.setFlag(XSOS.PREPARE_NEW_FLAG);
				manager.saveApprenticeAndGetSavedApprentice(apprentice,
						new PersonalwesenObserver(personalwesenCapture));

				personalwesenCapture.showMessageDialog("saveToNewApprenticeSuccessfull",
						"saveToNewApprenticeSuccessfullTitle", JOptionPane.INFORMATION_MESSAGE);

				mainFrame.getStatusPanel().setMessage("apprenticeSavedSuccessfull");
			}
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(),
					"Beim Speichern der Person ist ein Fehler aufgetreten.", exception);
		}
	}
}
