/*
 * Deletes the selected positions from the server. deleteSpesenpositionen sends one delete request
 * per eligible position, each through a new SpesenManager with this listener as observer; update
 * then gets the deleted Spesen back, reloads the overview with it, shows a status message and
 * detaches from that manager.
 */
package ch.daldadex.client.panel.verwaltung.spesen.event;

import ch.daldadex.client.panel.verwaltung.spesen.SpesenManager;
import ch.daldadex.client.panel.verwaltung.spesen.view.SpesenMainPanel;
import ch.daldadex.client.panel.verwaltung.spesen.view.SpesenOverviewPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Spesen;
import ch.daldadex.together.interfaces.CodeTable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.apache.log4j.Priority;

public class DeleteSpesenActionListener implements ActionListener, Observer {

	private SpesenMainPanel mainPanel;
	private SpesenOverviewPanel spesenOverviewPanel;
	
	public DeleteSpesenActionListener(SpesenMainPanel spesenMainPanel, SpesenOverviewPanel spesenOverviewPanel) {
		this.mainPanel = spesenMainPanel;
		this.spesenOverviewPanel = spesenOverviewPanel;
	}

	public void actionPerformed(ActionEvent e) {
		deleteSpesenpositionen();
	}
	
	/**
	 * Loescht die ausgewaehlten Spesenpositionen von der Datenbank. Wenn keine 
	 * Spesenposition ausgewaehlt wurde, wird ein Hinweis angezeigt.
	 */
	public void deleteSpesenpositionen() {
		Vector<Spesen> spesenpositionenToDelete = spesenOverviewPanel.getSpesenTablePanel().getSelectedSpesenpositionen();
		// An empty selection only shows a hint; positions with any other status are skipped
		// without a message, so a selection made only of such positions sends nothing.
		if(spesenpositionenToDelete.size() > 0) {
			for(Spesen spesenposition: spesenpositionenToDelete) {
				int statusSpesenposition = spesenposition.getStatusct();
				
				// Nur Spesenpositionen mit Status 6301 oder 6304 loeschen
				if(statusSpesenposition == CodeTable.SPESENSTATUS_BEARBEITUNG
						|| statusSpesenposition == CodeTable.SPESENSTATUS_ABGELEHNT) {
					SpesenManager spesenManager = new SpesenManager(mainPanel.getMainFrame());
					try {
						// deleteSpesen puts only the ID into a fresh Spesen with the delete flag;
						// the other fields of the selected position are not sent.
						spesenManager.deleteSpesen(spesenposition.getID(), this);
					} catch (Exception exception) {
						DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim L\u00f6schen einer Spesenposition beim DaldaDex-Server ist ein Fehler aufgetreten.", exception);
						MLJOptionPane.showMessageDialog(spesenOverviewPanel, "dataNotSave", "titleDataNotSaved", JOptionPane.ERROR_MESSAGE); //$mlNotTranslate$
					}
				}
			}
			
		} else {
			MLJOptionPane.showMessageDialog(spesenOverviewPanel, "spesenSelectOneDelete", "spesenSelectOneTitle", JOptionPane.INFORMATION_MESSAGE); //$mlNotTranslate$
		}
	}

	/**
	 * SpesenManager answers a delete request by notifying with the single Spesen from the server,
	 * which is what makes this cast hold; one call arrives per deleted position, so the overview
	 * reloads once for each.
	 */
	public void update(Observable o, Object spesenFromServer) {
		Spesen deletedSpesenposition = (Spesen) spesenFromServer;
		spesenOverviewPanel.loadSpesenFromSelectedPerson(deletedSpesenposition);
		mainPanel.getMainFrame().getStatusPanel().setMessage("spesenpositionDeletedSuccessful");  //$mlNotTranslate$
		o.deleteObserver(this);
		
	}

	
	
}
