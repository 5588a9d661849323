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
 * ActionListener, welche bei einem Klick auf den "Speichern"-Button eine neue
 * Gruppe in der Datenbank abspeichert und die Tabelle mit den Gruppen mit einer
 * Erfolgsmeldung neu lädt.
 * 
 */
public class CreateGruppeActionListener implements ActionListener, Observer {

    private GruppeMainPanel gruppeMainPanel;
    private GruppeEditNewPanel gruppeEditNewPanel;

    public CreateGruppeActionListener(GruppeMainPanel gruppeMainPanel, GruppeEditNewPanel gruppeEditNewPanel) {

	this.gruppeMainPanel = gruppeMainPanel;
	this.gruppeEditNewPanel = gruppeEditNewPanel;
    }

    /**
     * Speichert eine neue Gruppe ab und lädt die Gruppen-Tabelle neu.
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
	Gruppe gruppeToCreate = this.gruppeEditNewPanel.getGruppe();
	// Whatever ID the edited group carries is replaced by "-1" before it reaches both validators
	// and createGruppe.
	gruppeToCreate.setID("-1");
	// Inside the anonymous ConnectionReturn, this means that object. The listener is captured here
	// so createGruppe gets the right Observer for the update() callback.
	final CreateGruppeActionListener createGruppeActionListener = this;

	final GruppeServerSideValidator gruppeServerSideValidator = new GruppeServerSideValidator();
	// erstmal alte markierungen wieder reinigen
	this.gruppeEditNewPanel.unmarkAllInvalidFields();

	// The server check and the creation only start if the GruppeValidator constructor throws
	// nothing. Old marks are cleared first, so only the marks of this attempt remain.
	try {

	    // zuallererst prüfen, ob das eingegebene gruppenobjekt
	    // anforderungen erfüllt. falls nicht, wird eine entsprechende
	    // exception geworfen
	    new GruppeValidator(gruppeToCreate);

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
	
		    // gruppeToCreate is used inside the anonymous class, so it must stay effectively final
		    // and must not be reassigned.
		    Gruppe gruppeToProof = gruppeServerSideValidator.getGruppeRequestToSendToServer(gruppeToCreate);
	
		    try {
			// The ConnectionReturn passes itself, so the server's answer arrives in setData. If
			// sending fails, the failure is logged and a "not saved" dialog is shown; the fields
			// stay unmarked.
			gruppeMainPanel.getMainFrame().getConnection()
				.sendObject(gruppeToProof, this);
	
		    } catch (Exception exception) {
	
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Beim Ermitteln anderer Gruppen mit demselben Namen ist ein Fehler aufgetreten! DB-Select", exception);
			MLJOptionPane.showMessageDialog(gruppeMainPanel, "dataNotSave", "titleDataNotSaved", JOptionPane.ERROR_MESSAGE);
		    }
		}
	
		@Override
		public void setData(Object data) {
	
		    try {
		  	// exception zusammensetzen und anschliessend behandeln!
	
			GruppeValidationException gruppeValidationException = gruppeServerSideValidator.checkResultFromServerSideValidation(data);
	
			// A null result means the server found nothing wrong. Only then is the group created.
			if (gruppeValidationException == null) {
	
			    GruppeManager gruppeManager = new GruppeManager(gruppeMainPanel.getMainFrame());
	
			    try {
	
				// This listener is the Observer, so update() runs after the insert. Any exception
				// here shows a "not saved" dialog instead.
				gruppeManager.createGruppe(gruppeToCreate, createGruppeActionListener);
				gruppeToCreate.getID();
	
			    } catch (Exception exception) {
	
				DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Beim Hinzufügen einer Gruppe beim DaldaDex-Server ist ein Fehler aufgetreten.", exception);
				MLJOptionPane.showMessageDialog(gruppeMainPanel, "dataNotSave", "titleDataNotSaved", JOptionPane.ERROR_MESSAGE);
			    }
			} else {
	
			    // der markierungscode liegt in einer eigenen methode,
			    // damit von verschiedenen orten (also auch
			    // vom Client-Validator) auf sie zugegriffen werden kann
			    gruppeEditNewPanel.markInvalidFields(gruppeValidationException);
			    gruppeEditNewPanel.showValidationErrorMessage(gruppeValidationException);
			}
		    } catch (IllegalArgumentException iex) {
	
			// This is reached when the server answer is null or not a group object. It is only
			// logged, so nothing changes in the panel.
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
	    
	    // Creation is never called directly from actionPerformed, only from setData after the
	    // server check.
	    gruppeServerSideValidation.load();

	} catch (GruppeValidationException gruppeValidationException) {

	    // sollte auf dem client eine invalide gruppe erkannt worden sein,
	    // muss abgebrochen werden
	    gruppeEditNewPanel.markInvalidFields(gruppeValidationException);
	    // A client-side validation failure stops here, before the server is contacted.
	    gruppeEditNewPanel.showValidationErrorMessage(gruppeValidationException);

	} catch (Exception exception) {
	    
	    // Any other failure is only logged; the user gets no dialog.
	    DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), exception.getMessage(), exception);
	}
    }

    /**
     * Dient als Callback-Methode für den Eintrag (insert-Statement) mittels
     * {@link GruppeManager#createGruppe(Gruppe, Observer)}. Das Editierfeld
     * wird geleert und die Gruppen-Tabelle wird mit einer Erfolgsmeldung neu
     * geladen.
     * 
     */
    @Override
    public void update(Observable o, Object addedGruppe) {

	// gruppe wurde entweder erfolgreich eingetragen oder nicht, daher
	// aktuelles gruppen-objekt nulln
	this.gruppeEditNewPanel.setGruppeToEdit(null);
	// gruppentabelle neu laden
	this.gruppeMainPanel.load();
	// The edit panel is emptied before the table reloads. The status line shows the success key
	// whatever addedGruppe holds.
	this.gruppeMainPanel.getMainFrame().getStatusPanel().setMessage("groupAddedSuccessful");

	// beobachtungsobjekt kann nun wieder entfernt werden
	o.deleteObserver(this);
    }
}
