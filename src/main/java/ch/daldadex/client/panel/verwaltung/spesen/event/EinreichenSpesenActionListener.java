/*
 * Submits expense positions from the overview table. The status and date are written onto the
 * selected objects themselves before SpesenManager.updateSpesen sends them with the update flag
 * through sendUnsharedObject. For each answer, update refreshes the overview's buttons and table,
 * shows a status message and removes itself from the manager that answered.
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
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.apache.log4j.Priority;

/**
 * Marks every selected position that is in progress or rejected as submitted, saves each one
 * separately and observes the save answers.
 */
public class EinreichenSpesenActionListener implements ActionListener, Observer {

	private SpesenMainPanel mainPanel;
	private SpesenOverviewPanel spesenOverviewPanel;
	
	public EinreichenSpesenActionListener(SpesenMainPanel spesenMainPanel, SpesenOverviewPanel spesenOverviewPanel) {
		this.mainPanel = spesenMainPanel;
		this.spesenOverviewPanel = spesenOverviewPanel;
	}

	public void actionPerformed(ActionEvent e) {
		Vector<Spesen> spesenpositionenToUpdate = spesenOverviewPanel.getSpesenTablePanel().getSelectedSpesenpositionen();
		// An empty selection shows a hint instead; a selection whose positions all fail the status
		// check sends nothing and shows no message.
		if(spesenpositionenToUpdate.size() > 0) {
			for(Spesen spesenposition: spesenpositionenToUpdate) {
				// Nur Spesenpositionen mit Status 6301 oder 6304 einreichen
				if(spesenposition.getStatusct() != CodeTable.SPESENSTATUS_BEARBEITUNG
						&& spesenposition.getStatusct() != CodeTable.SPESENSTATUS_ABGELEHNT) {
					continue;
				}
				// Status Eingereicht für Spesenposition setzen
				spesenposition.setStatusct(CodeTable.SPESENSTATUS_EINGEREICHT);
				// Datum für Einreichung Spesenposition setzen nach dem Format yyyy-MM-dd
				String eingereichtDatum = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(LocalDate.now());
				spesenposition.setEingereichtdatum(eingereichtDatum);
				
				//Spesenposition Updaten
				SpesenManager spesenManager = new SpesenManager(mainPanel.getMainFrame());
				try {
					spesenManager.updateSpesen(spesenposition, this);
				} catch (Exception exception) {
					DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Beim Einreichen einer Spesenposition beim DaldaDex-Server ist ein Fehler aufgetreten.", exception);
					MLJOptionPane.showMessageDialog(spesenOverviewPanel, "dataNotSave", "titleDataNotSaved", JOptionPane.ERROR_MESSAGE); //$mlNotTranslate$
				}
			}
			
		} else {
			MLJOptionPane.showMessageDialog(spesenOverviewPanel, "spesenSelectOneEinreichen", "spesenSelectOneTitle", JOptionPane.INFORMATION_MESSAGE); //$mlNotTranslate$
		}
	}

	@Override
	public void update(Observable o, Object arg) {
		spesenOverviewPanel.updateButtonAndTablePanel();
		mainPanel.getMainFrame().getStatusPanel().setMessage("spesenStatusChangedSuccessful"); //$mlNotTranslate$
		o.deleteObserver(this);
		
	}

	
	
}
