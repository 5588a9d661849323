/*
 * Deletes the member selected in the group-member table after a yes/no confirmation, then reloads
 * the table when the delete notifies it. The same path serves a button click and, through
 * deleteGruppenmitglied, the Delete key.
 */
package ch.daldadex.client.panel.stammdaten.gruppe.event.gruppenmitglied;

import ch.daldadex.client.panel.stammdaten.gruppe.GruppenmitgliedManager;
import ch.daldadex.client.panel.stammdaten.gruppe.view.GruppeMainPanel;
import ch.daldadex.client.panel.stammdaten.gruppe.view.gruppenmitglied.GruppenmitgliedTablePanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppenmitglied;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import org.apache.log4j.Priority;

public class DeleteGruppenmitgliedActionListener implements ActionListener, Observer {

	private final String ML_DIALOG_MESSAGE = "deleteGroupmemberMessage";
	private final String ML_DIALOG_TITLE = "deleteGroupmemberMessageTitle";
	private GruppeMainPanel gruppeMainPanel;
	private GruppenmitgliedTablePanel mitgliedTablePanel;

	public DeleteGruppenmitgliedActionListener(GruppeMainPanel gruppeMainPanel, GruppenmitgliedTablePanel mitgliedTablePanel) {
		this.gruppeMainPanel = gruppeMainPanel;
		this.mitgliedTablePanel = mitgliedTablePanel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		this.deleteGruppenmitglied();
	}
	
	/**
	 * Public so the key listener can run the same confirm-and-delete without an ActionEvent.
	 * Without a YES answer and a selected row nothing is sent.
	 */
	public void deleteGruppenmitglied() {
		// 0 = YES_NO_OPTION; answer 0 = YES_OPTION
		int answer = MLJOptionPane.showConfirmDialog(this.gruppeMainPanel, ML_DIALOG_MESSAGE, ML_DIALOG_TITLE, MLJOptionPane.YES_NO_OPTION);
		if (answer == MLJOptionPane.YES_OPTION) {
			Gruppenmitglied gruppenmitgliedToDelete = this.mitgliedTablePanel.getSelectedGruppenmitglied();

			if (gruppenmitgliedToDelete != null) {
				GruppenmitgliedManager mitgliedManager = new GruppenmitgliedManager(this.gruppeMainPanel.getMainFrame());
				try {
					// Only the member's ID goes to the server; this listener is passed as the
					// Observer for the delete.
					mitgliedManager.deleteGruppenmitglied(gruppenmitgliedToDelete.getID(), this);
				} catch (Exception exception) {
					DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Beim Löschen eines Gruppenmitglieds beim DaldaDex-Server ist ein Fehler aufgetreten.", exception);
					MLJOptionPane.showMessageDialog(this.gruppeMainPanel, "dataNotDelete", "titleDataNotDeleted", MLJOptionPane.ERROR_MESSAGE);
				}

			}
		}
	}

	@Override
	public void update(Observable o, Object arg) {
		this.mitgliedTablePanel.loadGruppenmitgliederFromServer();
		this.gruppeMainPanel.getMainFrame().getStatusPanel().setMessage("groupmemberDeletedSuccessful");
		o.deleteObserver(this);
	}
}
