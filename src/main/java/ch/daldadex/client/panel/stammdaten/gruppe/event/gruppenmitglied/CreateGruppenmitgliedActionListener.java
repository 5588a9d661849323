/*
 * Adds a person to a group through a chain of server round trips, each run by an anonymous
 * ConnectionReturn whose load sends a query object and whose setData handles the reply. A click
 * first asks whether the selected group has a module setting value, then validates the member
 * locally, then asks the server whether the person is already in the group, then checks the
 * person's existing setting values. With no conflict the member is created at once. With a
 * conflict in a group that has settings, the user may choose to overwrite, and the person's values
 * take the group's value before the member is created. The fields hasSettingsOfGroup,
 * isConfirmedFromUser and returnEinstellungWert carry state between these replies, and update
 * refreshes the view when the Observable it was given to notifies it.
 */
package ch.daldadex.client.panel.stammdaten.gruppe.event.gruppenmitglied;

import ch.daldadex.client.panel.stammdaten.gruppe.GruppenmitgliedManager;
import ch.daldadex.client.panel.stammdaten.gruppe.DaldaDexModulEinstellungWertManager;
import ch.daldadex.client.panel.stammdaten.gruppe.validation.GruppenmitgliedServerSideValidator;
import ch.daldadex.client.panel.stammdaten.gruppe.validation.GruppenmitgliedValidationException;
import ch.daldadex.client.panel.stammdaten.gruppe.validation.GruppenmitgliedValidator;
import ch.daldadex.client.panel.stammdaten.gruppe.validation.DaldaDexModulEinstellungServerSideValidator;
import ch.daldadex.client.panel.stammdaten.gruppe.validation.DaldaDexModulEinstellungValidationException;
import ch.daldadex.client.panel.stammdaten.gruppe.view.GruppeMainPanel;
import ch.daldadex.client.panel.stammdaten.gruppe.view.gruppenmitglied.GruppenmitgliedNewPanel;
import ch.daldadex.client.panel.stammdaten.gruppe.view.gruppenmitglied.GruppenmitgliedTablePanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppenmitglied;
import ch.daldadex.together.xsos.manipulateXSOS.DaldaDexModulEinstellungWert;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JOptionPane;

import org.apache.log4j.Priority;

/**
 * Acts as both the click handler that starts the flow and the Observer handed to each create
 * request it sends.
 */
public class CreateGruppenmitgliedActionListener implements ActionListener, Observer {

	private GruppeMainPanel gruppeMainPanel;
	private GruppenmitgliedNewPanel mitgliedNewPanel;
	private GruppenmitgliedTablePanel mitgliedTablePanel;
	/**
	 * Set only by the reply in checkIfGroupHasSettingValue: true when the selected group's setting
	 * value has an ID. It decides whether a conflict asks the user and whether the person's values
	 * are overwritten.
	 */
	private boolean hasSettingsOfGroup = false;
	/**
	 * Only a cancel or close of the overwrite dialog sets this to false, and then the member is not
	 * created.
	 */
	boolean isConfirmedFromUser = true;
	/**
	 * Holds the group's setting value from the latest reply in
	 * getDaldaDexModulEinstellungWertAsStringFromDb; that value is copied onto the person's
	 * conflicting values.
	 */
	private DaldaDexModulEinstellungWert returnEinstellungWert = new DaldaDexModulEinstellungWert();

	public CreateGruppenmitgliedActionListener(GruppeMainPanel gruppeMainPanel, GruppenmitgliedNewPanel mitgliedNewPanel, GruppenmitgliedTablePanel mitgliedTablePanel) {
		this.gruppeMainPanel = gruppeMainPanel;
		this.mitgliedNewPanel = mitgliedNewPanel;
		this.mitgliedTablePanel = mitgliedTablePanel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		/*
		 * Überprüfen ob Gruppe eine DaldaDexModulEinstellungWert hat
		 */

		checkIfGroupHasSettingValue();
		// Reset on every click so that a cancel in an earlier conflict dialog does not block this
		// create.
		isConfirmedFromUser = true;

		final Gruppenmitglied gruppenmitgliedToCreate = this.mitgliedNewPanel.getGruppenmitglied();
		// Inside the anonymous classes below, this refers to the ConnectionReturn, so the listener
		// is captured here to be passed on as the create's Observer.
		final CreateGruppenmitgliedActionListener createGruppenmitgliedActionListener = this;

		final GruppenmitgliedServerSideValidator mitgliedServerSideValidator = new GruppenmitgliedServerSideValidator();
		final DaldaDexModulEinstellungServerSideValidator einstellungServerSideValidator = new DaldaDexModulEinstellungServerSideValidator();
		this.mitgliedNewPanel.unmarkAllInvalidFields();
		try {
			// The constructor does the local check. An invalid member lands in the
			// GruppenmitgliedValidationException catch below, which marks the fields, and no
			// server query is sent.
			new GruppenmitgliedValidator(gruppenmitgliedToCreate);
			ConnectionReturn mitgliedServerSideValidation = new ConnectionReturn() {

				@Override
				public void load() {
					// The probe carries only the group and person IDs and a flag asking for the
					// first member with both. This ConnectionReturn is sent with it as the
					// receiver of the reply.
					Gruppenmitglied gruppenmitgliedToProof = new Gruppenmitglied();
					gruppenmitgliedToProof.setIdgruppe(gruppenmitgliedToCreate.getIdgruppe());
					gruppenmitgliedToProof.setIdperson(gruppenmitgliedToCreate.getIdperson());
					gruppenmitgliedToProof.setFlag(Gruppenmitglied.GET_FIRST_MITGLIED_BY_GRUPPEID_AND_PERSONID);
					try {
						gruppeMainPanel.getMainFrame().getConnection().sendObject(gruppenmitgliedToProof, this);
					} catch (Exception exception) {
						DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim Ermitteln, ob die Person bereits Mitglied in der gewählten Gruppe ist, ist ein Fehler aufgetreten! DB-Select", exception);
						MLJOptionPane.showMessageDialog(gruppeMainPanel, "dataNotSave", "titleDataNotSaved", JOptionPane.ERROR_MESSAGE);
					}
				}

				@Override
				public void setData(Object data) {

					if (data instanceof Gruppenmitglied) {
						try {

							// A null result means the person is not yet a member of this group,
							// and the flow goes on to the setting check. Otherwise the returned
							// exception is used to mark fields and show its message.
							GruppenmitgliedValidationException mitgliedValidationException = mitgliedServerSideValidator.checkResultFromServerSideValidation(data);

							if (mitgliedValidationException == null) {
								createConnectionReturnForDaldaDexModulEinstellungServerValidation(gruppenmitgliedToCreate, createGruppenmitgliedActionListener, mitgliedServerSideValidator,
										einstellungServerSideValidator);

							} else {
								mitgliedNewPanel.markInvalidFields(mitgliedValidationException);
								mitgliedNewPanel.showValidationErrorMessage(mitgliedValidationException);
							}

						} catch (IllegalArgumentException iex) {
							DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim Validieren beim Server, ob eine Person bereits Mitglied in einer bestimmten Gruppe ist, ist ein Fehler aufgetreten. Es wurde entweder null oder kein Gruppenmitglied-Objekt zurückgeben.", iex);
						}

					}
				}

				@Override
				public Rectangle getBounds() {
					return null;
				}

				@Override
				public void setDialog(Window overElement) {

				}

			};
			mitgliedServerSideValidation.load();
		} catch (GruppenmitgliedValidationException mitgliedValidationException) {
			mitgliedNewPanel.markInvalidFields(mitgliedValidationException);
			mitgliedNewPanel.showValidationErrorMessage(mitgliedValidationException);
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), exception.getMessage(), exception);
		}
	}

	/**
	 * Second step: checks the person's existing module setting values. Without a conflict the
	 * member is created at once. A conflict leads to the overwrite question and then to
	 * getDaldaDexModulEinstellungWertAsStringFromDb.
	 */
	public void createConnectionReturnForDaldaDexModulEinstellungServerValidation(Gruppenmitglied gruppenmitgliedToCreate, CreateGruppenmitgliedActionListener createGruppenmitgliedActionListener,
			GruppenmitgliedServerSideValidator mitgliedServerSideValidator, DaldaDexModulEinstellungServerSideValidator einstellungServerSideValidator) {
		DaldaDexModulEinstellungWert settingsValue = new DaldaDexModulEinstellungWert();

		settingsValue.setIdperson(mitgliedNewPanel.getGruppenmitglied().getIdperson());
		GruppenmitgliedManager mitgliedManager = new GruppenmitgliedManager(gruppeMainPanel.getMainFrame());
		DaldaDexModulEinstellungWertManager einstellungManager = new DaldaDexModulEinstellungWertManager(gruppeMainPanel.getMainFrame());
		ConnectionReturn daldaDexModulEinstellungServerValidation = new ConnectionReturn() {

			@Override
			public void setData(Object data) {
				if (data instanceof DaldaDexModulEinstellungWert) {
					// Stays 0, the index of overWrite, when no dialog is shown, so
					// isConfirmedFromUser keeps its value.
					int response = 0;
					try {

						// Throws DaldaDexModulEinstellungValidationException on a conflict. The
						// create below runs only when there is none.
						einstellungServerSideValidator.checkResultFromServerSideValidation(data);
						try {

							// The listener goes to the manager as the Observer for this create.
							mitgliedManager.createGruppenmitglied(gruppenmitgliedToCreate, createGruppenmitgliedActionListener);
						} catch (Exception exception) {
							DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim Hinzufügen eines Gruppenmitglieds beim Daldadex-Server ist ein Fehler aufgetreten.", exception);
							MLJOptionPane.showMessageDialog(gruppeMainPanel, "dataNotSave", "titleDataNotSaved", JOptionPane.ERROR_MESSAGE);
						}
					} catch (DaldaDexModulEinstellungValidationException exception) {
						// Only a group with its own setting value asks the user. Without one the
						// flow goes on with isConfirmedFromUser still true, and the person's
						// values are left as they are.
						if (hasSettingsOfGroup) {

							final String[] options = { LangLoader.getTranslation("overWrite"), LangLoader.getTranslation("cancel") };
							response = JOptionPane.showOptionDialog(null, LangLoader.getTranslation("textForGroupMemberAbgabeIntervalConflictNotification"),
									LangLoader.getTranslation("conflictWithGroupMembers"), JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
							// showOptionDialog returns the chosen index or CLOSED_OPTION.
							// overWrite gives 0 and goes on; cancel gives 1, equal to NO_OPTION;
							// closing gives -1. Either of the last two stops the create.
							if (response == JOptionPane.NO_OPTION || response == JOptionPane.CLOSED_OPTION) {
								isConfirmedFromUser = false;
							}

						}
						// Called in both cases. It fetches the group's value and decides from
						// isConfirmedFromUser and hasSettingsOfGroup what to write and whether to
						// create.
						getDaldaDexModulEinstellungWertAsStringFromDb(response, einstellungManager, gruppenmitgliedToCreate, createGruppenmitgliedActionListener, mitgliedManager, exception);

					}
				}
			}

			@Override
			public void load() {
				DaldaDexModulEinstellungWert einstellungWertToProof = new DaldaDexModulEinstellungWert();
				einstellungWertToProof.setIdperson(gruppenmitgliedToCreate.getIdperson());
				// The person ID is set both on the value and on its nested Gruppenmitglied; the
				// flag selects the lookup by group and person.
				einstellungWertToProof.getGruppenmitglied().setIdperson(gruppenmitgliedToCreate.getIdperson());
				einstellungWertToProof.setFlag(DaldaDexModulEinstellungWert.GET_BY_GRUPPENID_AND_IDPERSON);
				try {
					gruppeMainPanel.getMainFrame().getConnection().sendObject(einstellungWertToProof, this);

				} catch (Exception exception) {
					DaldaDexLogger.getInstance().log(Priority.WARN, getClass(),
							"Beim Ermitteln, ob die Person bereits eine DaldaDexModulEinstellung hat, ist ein Fehler aufgetreten! DB-Select", exception);

				}

			}

			@Override
			public Rectangle getBounds() {
				return null;
			}

			@Override
			public void setDialog(Window overElement) {

			}
		};
		daldaDexModulEinstellungServerValidation.load();
	}

	public void getDaldaDexModulEinstellungWertAsStringFromDb(int response, DaldaDexModulEinstellungWertManager einstellungManager, Gruppenmitglied gruppenmitgliedToCreate,
			CreateGruppenmitgliedActionListener createGruppenmitgliedActionListener, GruppenmitgliedManager mitgliedManager, DaldaDexModulEinstellungValidationException exception) {
		ConnectionReturn connection = new ConnectionReturn() {

			@Override
			public void load() {

				DaldaDexModulEinstellungWert neuerWert = new DaldaDexModulEinstellungWert();
				// Same query as in checkIfGroupHasSettingValue, but here the reply supplies the
				// value to copy rather than a yes or no.
				neuerWert.setIdgruppe(Integer.parseInt(mitgliedNewPanel.getGruppeComboBox().getSelectedGruppe().getID()));
				neuerWert.setFlag(DaldaDexModulEinstellungWert.GET_BY_GRUPPENID);
				try {
					gruppeMainPanel.getMainFrame().getConnection().sendObject(neuerWert, this);

				} catch (Exception exception) {
					DaldaDexLogger.getInstance().log(Priority.WARN, getClass(),
							"Beim Ermitteln, ob die Person bereits eine DaldaDexModulEinstellung hat, ist ein Fehler aufgetreten! DB-Select", exception);

				}

			}

			@Override
			public void setData(Object data) {
				// After a cancel or close of the overwrite dialog nothing is written and no member
				// is created.
				if (isConfirmedFromUser) {

					if (hasSettingsOfGroup) {

						// The conflict carries either one value in wert or a list in werte. wert
						// is used when it is set, and werte only when wert is null.
						if (exception.wert != null) {
							DaldaDexModulEinstellungWert neuerWert = exception.wert;
							neuerWert.setIdperson(gruppenmitgliedToCreate.getIdperson());
							returnEinstellungWert = (DaldaDexModulEinstellungWert) data;
							// The conflicting value keeps its own fields but takes the group's
							// setting value, then is written through
							// updateDaldaDexModulEinstellungWertByPersonenId.
							neuerWert.setXelhamoduleinstellungwert(returnEinstellungWert.getXelhamoduleinstellungwert());
							if (neuerWert.getIdperson() != null) {
								DaldaDexModulEinstellungWert wertToGetId = new DaldaDexModulEinstellungWert();
								wertToGetId.setIdperson(gruppenmitgliedToCreate.getIdperson());
								try {
									einstellungManager.updateDaldaDexModulEinstellungWertByPersonenId(neuerWert);
								} catch (Exception exception2) {
									exception2.printStackTrace();
								}
							}
						} else if (!exception.werte.isEmpty()) {
							for (DaldaDexModulEinstellungWert neueWerte : exception.werte) {
								neueWerte.setIdperson(gruppenmitgliedToCreate.getIdperson());
								returnEinstellungWert = (DaldaDexModulEinstellungWert) data;

								// In the list case only values without a group ID are overwritten;
								// values already bound to a group keep their setting.
								if (neueWerte.getIdperson() != null && neueWerte.getIdgruppe() == null) {
									neueWerte.setXelhamoduleinstellungwert(returnEinstellungWert.getXelhamoduleinstellungwert());
									try {
										einstellungManager.updateDaldaDexModulEinstellungWertByPersonenId(neueWerte);
									} catch (Exception exception1) {
										exception1.printStackTrace();
									}
								}

							}

						}
					}

					// Runs whenever the user did not cancel, whether or not a value was updated.
					// Update failures above only print a stack trace and do not stop it.
					try {

						mitgliedManager.createGruppenmitglied(gruppenmitgliedToCreate, createGruppenmitgliedActionListener);
					} catch (Exception exception) {
						DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim Hinzufügen eines Gruppenmitglieds beim Daldadex-Server ist ein Fehler aufgetreten.", exception);
						MLJOptionPane.showMessageDialog(gruppeMainPanel, "dataNotSave", "titleDataNotSaved", JOptionPane.ERROR_MESSAGE);
					}
				}

			}

			@Override
			public Rectangle getBounds() {
				return null;
			}

			@Override
			public void setDialog(Window overElement) {

			}
		};
		connection.load();
	}

	/**
	 * Asks the server for the setting value of the selected group and keeps only whether it
	 * exists, in hasSettingsOfGroup.
	 */
	public void checkIfGroupHasSettingValue() {
		ConnectionReturn connection = new ConnectionReturn() {

			@Override
			public void load() {

				DaldaDexModulEinstellungWert neuerWert = new DaldaDexModulEinstellungWert();
				neuerWert.setIdgruppe(Integer.parseInt(mitgliedNewPanel.getGruppeComboBox().getSelectedGruppe().getID()));
				neuerWert.setFlag(DaldaDexModulEinstellungWert.GET_BY_GRUPPENID);
				try {
					gruppeMainPanel.getMainFrame().getConnection().sendObject(neuerWert, this);

				} catch (Exception exception) {
					DaldaDexLogger.getInstance().log(Priority.WARN, getClass(),
							"Beim Ermitteln, ob die Person bereits eine DaldaDexModulEinstellung hat, ist ein Fehler aufgetreten! DB-Select", exception);

				}

			}

			@Override
			public void setData(Object data) {
				DaldaDexModulEinstellungWert tempWert = ((DaldaDexModulEinstellungWert) data);
				// A reply whose ID is null counts as the group having no setting. The cast expects
				// every reply to be a DaldaDexModulEinstellungWert.
				if (tempWert.getID() == null) {
					hasSettingsOfGroup = false;
				} else {
					hasSettingsOfGroup = true;
				}

			}

			@Override
			public Rectangle getBounds() {
				return null;
			}

			@Override
			public void setDialog(Window overElement) {

			}
		};
		connection.load();
	}

	@Override
	public void update(Observable o, Object arg) {
		this.mitgliedNewPanel.resetForm();
		this.mitgliedTablePanel.loadGruppenmitgliederFromServer();
		this.gruppeMainPanel.getMainFrame().getStatusPanel().setMessage("groupmemberAddedSuccessful");
		o.deleteObserver(this);
	}

}
