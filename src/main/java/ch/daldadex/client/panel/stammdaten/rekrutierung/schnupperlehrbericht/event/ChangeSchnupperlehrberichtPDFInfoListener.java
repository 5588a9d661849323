package ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.event;

import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.SchnupperlehrberichtPDFInfoManager;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.exception.SchnupperlehrberichtPDFInfoValidationException;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.panel.SchnupperlehrberichtCreatorPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.panel.SchnupperlehrberichtPDFInfoChangePanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.observer.SaveSchnupperlehrberichtPDFInfoObserver;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.SchnupperlehrberichtPDFInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import org.apache.log4j.Priority;

/**
 * Der ChangeSchnupperlehrberichtPDFInfoListener wird im gleichnamigen Panel
 * eingesetzt und reagiert auf den Button, mit welchem man das vorgenommene
 * SchnupperlehrberichtPDFInfo abspeichern laesst.
 */
public class ChangeSchnupperlehrberichtPDFInfoListener implements ActionListener {

	/**
	 * Die Referenz auf das Panel, welches behandelt werden soll.
	 */
	private SchnupperlehrberichtPDFInfoChangePanel panel;
	
	/**
	 * Konstruktor mit dem Panel, welches im ChangePanel enthalten ist.
	 * @param panel das Panel, wo dieser ActionListener aufgerufen werden soll
	 */
	public ChangeSchnupperlehrberichtPDFInfoListener (SchnupperlehrberichtPDFInfoChangePanel panel) {
		// Failing here at construction lets actionPerformed use panel without further checks.
		if (panel == null) {
			final NullPointerException exc;
			
			exc = new NullPointerException("Das \u00fcbergebene SchnupperlehrberitchttextChangePanel war null.");
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Das \u00fcbergebene SchnupperlehrberitchttextChangePanel war null.", exc);
			throw exc;
		}
		
		this.panel = panel;
	}

	/**
	 * Hier wird das uebergebene SchnupperlehrberichtPDFInfoData gespeichert, validiert und an den Server
	 * gesendet.
	 * {@inheritDoc}
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// A new manager per click. It notifies only the observer created for this save.
		final SchnupperlehrberichtPDFInfoManager manager = new SchnupperlehrberichtPDFInfoManager (this.panel.getMainFrame());
		
		try {
			final SchnupperlehrberichtCreatorPanel creatorPanel;
			final boolean fromCreatorpanel;
			final SchnupperlehrberichtPDFInfo newSchnupperlehrberichtPDFInfo;
			
			creatorPanel = this.panel.getCreatorPanel();
			// A non-null creator panel marks a save from the creator panel, which makes the
			// manager send the entry as hidden.
			fromCreatorpanel = creatorPanel != null;
			
			// Holt die Daten aus dem Panel
			newSchnupperlehrberichtPDFInfo = this.panel.getContent();
			
			// Speichert den uebergebenen SchnupperlehrberichtPDFinfo-Text ab
			manager.saveSchnupperlehrberichtPDFInfo(newSchnupperlehrberichtPDFInfo, this.panel.getOldSchnupperlehrberichtPDFInfo(), new SaveSchnupperlehrberichtPDFInfoObserver (panel.getCreatorPanel()), fromCreatorpanel);
			
			// Der Text wurde erfolgreich abgespeichert, Meldung in der Statusleiste des Hauptfensters
			panel.getMainFrame().getStatusPanel().setMessage("schnupperlehrberichtTextSavedSuccessfully");
			
	        // Die restlichen TabPanes werden wieder aktiviert und das Aenderungsfenster wieder entfernt
	        this.panel.getMainPanel().enableTabs(true);
	        // These steps follow the send directly, not the server reply. They also run when
	        // nothing changed and nothing was sent.
	        this.panel.getMainPanel().getTabManagerPane().remove(this.panel);
	        this.panel.getMainPanel().getTabManagerPane().setSelectedIndex(this.panel.getMainPanel().getTabManagerPane().getTabCount() - 1);
		}
		catch(SchnupperlehrberichtPDFInfoValidationException schnupperlehrberichtPDFInfoValidationException) {
			// The panel stays open with the invalid fields marked, so the user can correct them.
			panel.markInvalidFields(schnupperlehrberichtPDFInfoValidationException);
			panel.showErrorMessage(schnupperlehrberichtPDFInfoValidationException);
		}
		catch(Exception exception) {
			// Any other failure leaves the panel open and shows an error dialog.
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), exception.getMessage(), exception);
			MLJOptionPane.showMessageDialog(this.panel, "schnupperlehrberichtTextNotSaved", "", JOptionPane.ERROR_MESSAGE);
		}
	}
}
