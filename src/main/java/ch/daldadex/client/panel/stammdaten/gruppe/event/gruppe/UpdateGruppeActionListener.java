package ch.daldadex.client.panel.stammdaten.gruppe.event.gruppe;

import ch.daldadex.client.panel.stammdaten.gruppe.GruppeManager;
import ch.daldadex.client.panel.stammdaten.gruppe.validation.GruppeServerSideValidator;
import ch.daldadex.client.panel.stammdaten.gruppe.validation.GruppeValidationException;
import ch.daldadex.client.panel.stammdaten.gruppe.validation.GruppeValidator;
import ch.daldadex.client.panel.stammdaten.gruppe.view.GruppeMainPanel;
import ch.daldadex.client.panel.stammdaten.gruppe.view.gruppe.GruppeEditNewPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JOptionPane;

import org.apache.log4j.Priority;

/**
 * ActionListener, welche einen Klick auf einen Speichern-Button verarbeitet, um
 * Inputs des Benutzers zu behandeln.
 * 
 */
public class UpdateGruppeActionListener implements ActionListener, Observer {

    private GruppeMainPanel gruppeMainPanel;
    private GruppeEditNewPanel gruppeEditNewPanel;

    public UpdateGruppeActionListener(GruppeMainPanel gruppeMainPanel, GruppeEditNewPanel gruppeEditNewPanel) {

	this.gruppeMainPanel = gruppeMainPanel;
	this.gruppeEditNewPanel = gruppeEditNewPanel;
    }

    /**
     * Speichert eine geänderte Gruppe ab und lädt die Gruppen-Tabelle neu.
     * Vorgängig wird die Gruppe schon in dem {@link GruppeValidator} und sogar
     * im {@link GruppeServerSideValidator} validiert - sollte der Validator
     * einen Fehler melden, wird die Gruppe nicht gespeichert, sondern eine
     * Fehlermeldung angezeigt.
     * 
     */
    @Override
    public void actionPerformed(ActionEvent e) {

	// es sollte immer zuerst geprüft werden, ob die gruppe auch
	// korrekte daten beinhaltet (client- und serverseitig)
	// die anzuzeigenden fehlermeldungen werden in der methode
	// markieren... übergeben
	Gruppe gruppeToUpdate = this.gruppeEditNewPanel.getGruppe();
	// Inside the anonymous ConnectionReturn, this means that object. The listener is captured so
	// updateGruppe receives the Observer whose update() reloads the table.
	final UpdateGruppeActionListener updateGruppeActionListener = this;

	final GruppeServerSideValidator gruppeServerSideValidator = new GruppeServerSideValidator();
	// erstmal alte markierungen wieder reinigen
	this.gruppeEditNewPanel.unmarkAllInvalidFields();

	// Unlike creation, the group keeps the ID from the edit panel. The server request only runs if
	// GruppeValidator throws nothing.
	try {

	    // zuallererst prüfen, ob das eingegebene gruppenobjekt
	    // anforderungen erfüllt. falls nicht, wird eine entsprechende
	    // exception geworfen
	    new GruppeValidator(gruppeToUpdate);

	    // jetzt noch prüfen, ob der gruppenname auf dem daldadex-server
	    // noch nicht vorhanden ist
	    // dazu das ConnectionReturn-Interface so implementieren,
	    // dass durch seinen Aufruf die Anfrage an den Server geschickt
	    // wird und das Ergebnis in der setData()-Methode als Object
	    // zurückgegeben wird. aus diesem Object muss in der setData()
	    // wieder die entsprechende exception zusammengesetzt und behandelt werden
	    ConnectionReturn gruppeServerSideValidation = new ConnectionReturn() {

		@Override
		public void load() {

		    // gruppeToUpdate is used inside the anonymous class and must stay effectively final.
		    Gruppe gruppeToProof = gruppeServerSideValidator.getGruppeRequestToSendToServer(gruppeToUpdate);

		    try {
			// The ConnectionReturn passes itself so the answer arrives in setData. Send failures
			// are logged and shown in a dialog, with no field marks.
			gruppeEditNewPanel.getMainFrame().getConnection()
				.sendObject(gruppeToProof, this);

		    } catch (Exception exception) {

			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Beim Ermitteln anderer Gruppen mit demselben Namen ist ein Fehler aufgetreten! DB-Select", exception);
			MLJOptionPane.showMessageDialog(gruppeEditNewPanel, "dataNotSave", "titleDataNotSaved", JOptionPane.ERROR_MESSAGE);
		    }
		}

		@Override
		public void setData(Object data) {

		    try {
			// exception zusammensetzen und anschliessend behandeln!

			GruppeValidationException gruppeValidationException = gruppeServerSideValidator.checkResultFromServerSideValidation(data);

			// A null result means the server reported no conflict, so the update proceeds.
			if (gruppeValidationException == null) {

			    GruppeManager gruppeManager = new GruppeManager(gruppeEditNewPanel.getMainFrame());

			    try {

				// Exceptions here show a "not saved" dialog; a successful update triggers
				// update().
				gruppeManager.updateGruppe(gruppeToUpdate, updateGruppeActionListener);

			    } catch (Exception exception) {

				DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Beim Ändern einer Gruppe beim DaldaDex-Server ist ein Fehler aufgetreten.", exception);
				MLJOptionPane.showMessageDialog(gruppeEditNewPanel, "dataNotSave", "titleDataNotSaved", JOptionPane.ERROR_MESSAGE);
			    }
			} else {

			    // der markierungscode liegt in einer eigenen methode,
			    // damit von verschiedenen orten (also auch
			    // vom Client-Validator) auf sie zugegriffen werden kann
			    gruppeEditNewPanel.markInvalidFields(gruppeValidationException);
			    gruppeEditNewPanel.showValidationErrorMessage(gruppeValidationException);
			}

		    } catch (IllegalArgumentException iex) {

			// This covers a server answer that is null or not a group object. It is only logged,
			// and the panel is left unchanged.
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Beim Validieren des Gruppennamen beim Server ist ein Fehler aufgetreten. Es wurde entweder null oder kein Gruppen-Objekt zurückgeben.", iex);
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
	    
	    // updateGruppe is only reached through setData after the server check.
	    gruppeServerSideValidation.load();

	} catch (GruppeValidationException gruppeValidationException) {

	    // sollte auf dem client eine invalide gruppe erkannt worden sein,
	    // muss abgebrochen werden
	    gruppeEditNewPanel.markInvalidFields(gruppeValidationException);
	    // A client-side failure stops here, and the server is never asked.
	    gruppeEditNewPanel.showValidationErrorMessage(gruppeValidationException);

	} catch (Exception exception) {
	    
	    // Other failures are only logged, with no dialog.
	    DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), exception.getMessage(), exception);
	}
    }

    /**
     * Dient als Callback-Methode für das Editieren (update-Statement) mittels
     * {@link GruppeManager#updateGruppe(Gruppe, Observer)}. Die geänderte
     * Gruppe wird in der Tabelle vorselektiert und die Gruppen-Tabelle
     * wird mit einer Erfolgsmeldung neu geladen.
     * 
     */
    @Override
    public void update(Observable o, Object updatedGruppe) {

	// updatedGruppe must be a Gruppe or null, otherwise this throws ClassCastException. The
	// preselection is set before the table reloads.
	this.gruppeMainPanel.setGruppeToPreselectInTable((Gruppe) updatedGruppe);

	// gruppentabelle neu laden
	this.gruppeMainPanel.load();
	// Removing the observer keeps later notifications from triggering another reload.
	this.gruppeEditNewPanel.getMainFrame().getStatusPanel().setMessage("groupChangedSuccessful");

	// beobachtungsobjekt kann nun wieder entfernt werden
	o.deleteObserver(this);
    }
}
