package ch.daldadex.client.panel.stammdaten.gruppe.event.gruppe;

import ch.daldadex.client.panel.stammdaten.gruppe.GruppeManager;
import ch.daldadex.client.panel.stammdaten.gruppe.view.GruppeMainPanel;
import ch.daldadex.client.panel.stammdaten.gruppe.view.gruppe.GruppeTablePanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JOptionPane;

import org.apache.log4j.Priority;

/**
 * ActionListener, welche einen Klick auf einen Löschen-Button verarbeitet.
 * 
 */
public class DeleteGruppeActionListener implements ActionListener, Observer {

    private final String ML_DIALOG_MESSAGE = "deleteGroupMessage";
    private final String ML_DIALOG_TITLE = "deleteGroupMessageTitle";
    private GruppeMainPanel gruppeMainPanel;
    private GruppeTablePanel gruppeTablePanel;

    public DeleteGruppeActionListener(GruppeMainPanel gruppeMainPanel, GruppeTablePanel gruppeTablePanel) {

	this.gruppeMainPanel = gruppeMainPanel;
	this.gruppeTablePanel = gruppeTablePanel;
    }

    /**
     * Ruft bloss die {@link #deleteGruppe()}-Methode auf.
     * 
     */
    @Override
    public void actionPerformed(ActionEvent e) {

	this.deleteGruppe();
    }

    /**
     * Löscht, falls der Benutzer im Bestätigungsdialog zustimmt, die
     * ausgewählte Gruppe. Nach dem Löschen wird
     * {@link DeleteGruppeActionListener#update(Observable, Object)} als
     * Callback aufgerufen.
     * 
     */
    public void deleteGruppe() {

	// Only an explicit YES continues. NO or closing the dialog deletes nothing.
	int answer = MLJOptionPane.showConfirmDialog(gruppeMainPanel,
		ML_DIALOG_MESSAGE, ML_DIALOG_TITLE,
		JOptionPane.YES_NO_OPTION);
	if (answer == JOptionPane.YES_OPTION) {
	    Gruppe gruppeToDelete = this.gruppeTablePanel.getSelectedGruppe();
	    // If nothing is selected, the confirmation was still shown but nothing happens.
	    if (gruppeToDelete != null) {
		GruppeManager gruppeManager = new GruppeManager(this.gruppeMainPanel.getMainFrame());
		try {
		    // This listener is the Observer, so update() reloads the table after deletion.
		    // Exceptions show a "not deleted" dialog.
		    gruppeManager.deleteGruppe(gruppeToDelete.getID(), this);
		} catch (Exception exception) {
		    DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(),
			    "Beim Löschen einer Gruppe beim DaldaDex-Server ist ein Fehler aufgetreten.",
			    exception);
		    MLJOptionPane.showMessageDialog(gruppeMainPanel,
			    "dataNotDelete",
			    "titleDataNotDeleted",
			    JOptionPane.ERROR_MESSAGE);
		}
	    }
	}
    }

    /**
     * Dient als Callback-Methode für das Löschen (delete-Statement) mittels
     * {@link GruppeManager#deleteGruppe(String, Observer)}. Die Gruppe wurde
     * aus der Datenbank gelöscht und die Gruppen-Tabelle wird nun mit einer
     * Erfolgsmeldung neu geladen.
     * 
     */
    @Override
    public void update(Observable o, Object deletedGruppe) {

	// gruppendaten sind nun gelöscht... neu laden
	this.gruppeMainPanel.load();
	// Deregistering the observer afterwards stops later notifications from the same Observable
	// from reloading again.
	this.gruppeMainPanel.getMainFrame().getStatusPanel().setMessage("groupDeletedSuccessful");

	// beobachtungsobjekt kann nun wieder entfernt werden
	o.deleteObserver(this);
    }
}
