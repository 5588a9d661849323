package ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.events.upload;

import ch.daldadex.client.panel.wissenstransfer.praesentationen.Praesentationsverwaltung;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.panels.PraesentationUploadPanel;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.validation.PraesentationsVerwaltungValidationException;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.validation.PraesentationsVerwaltungValidator;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.xsos.manipulateXSOS.Praesentation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JOptionPane;

/**
 * Bei einem Click auf den Upload-Button in der {@link Praesentationsverwaltung} wird die aktuelle Präsentation
 * gespeichert, falls diese korrekt ist.<br>
 * Es wird ein {@link PraesentationsVerwaltungValidator} erstellt, welcher die eingegebenen Daten auf ihre
 * Korrektheit überprüft und bei Fehlern eine Exception wirft,
 * welche vom <code>UploadNewPraesentationListener</code> aufgefangen und behandelt wird.
 * 
 */
public class UploadNewPraesentationListener implements ActionListener, Observer{
	
	/** Referenz auf das {@link Praesentationsverwaltung} */
	private Praesentationsverwaltung praesentationVerwaltung;
	
	/**
	 * Konstruktor des UploadListeners
	 * @param praesentationVerwaltung 
	 */
	public UploadNewPraesentationListener(Praesentationsverwaltung praesentationVerwaltung) {
		this.praesentationVerwaltung = praesentationVerwaltung;
	}
	
	/**
	 * Noch nicht verwendet
	 */
	@Override
	public void update(Observable arg0, Object arg1) {
		
	}
	
	/**
	 * Wenn die Eingaben korrekt waren wird die Präsentation hochgeladen
	 * Falls die Eingaben nicht korrekt sind wird das richtige Feld markiert und eine Fehlermeldung angezeigt
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// Setzt die Information zur aktuellen Präsentation auf die korrekten, aktuellen Daten
		PraesentationUploadPanel activePanel = praesentationVerwaltung.getPraesentationUploadPanel();
		// The presentation is read from the panel at click time, so it reflects the current
		// inputs.
		Praesentation praesentationToCreate = activePanel.getPraesentation();
		
		// Markings from an earlier failed attempt are removed first. Constructing the validator
		// performs the check, and its exception skips createPraesentation and everything after it.
		try {
			// Markiert alle Felder wieder als korrekt
			unmarkAllFields();
			// validiert die eingegebenen Daten. 
			new PraesentationsVerwaltungValidator(praesentationToCreate);
			// erstellt die Praesentation (Upload)
			activePanel.createPraesentation(praesentationToCreate);
			
			// Clearing and reloading run only after createPraesentation returned, so a failed
			// upload keeps the inputs. The reload makes the new presentation appear in the
			// overview table.
			praesentationVerwaltung.getPraesentationUploadPanel().clear();
			praesentationVerwaltung.getPraesentationOverviewPanel().load();

 			// The status message is passed as the key "uploadPraesentationSuccess".
 			praesentationVerwaltung.getMainFrame().getStatusPanel().setMessage("uploadPraesentationSuccess");

		}
		/** Wenn nicht alles passt */
		catch(PraesentationsVerwaltungValidationException praesentationsVerwaltungValidationException) {
			// Fehlerhafte Stellen werden markiert
			activePanel.markInvalidFields(praesentationsVerwaltungValidationException);
			// Anzeigen von einem Dialog welcher eine Fehlermeldung zurückgibt
			activePanel.showValidationErrorMessage(praesentationsVerwaltungValidationException);
		}
		catch(Exception exception) {
			exception.printStackTrace();
			JOptionPane.showMessageDialog(null, exception.toString(), "Fehler", JOptionPane.ERROR_MESSAGE);
		}
	}
			
	
	/**
	 * Markiert alle Felder wieder als korrekt
	 */
	private void unmarkAllFields() {
		
		// TextFeld Name
		praesentationVerwaltung.getPraesentationUploadPanel().getPraesentationTextField().setBackground(DaldaDexColor.PANEL_BACKGROUND);
		// ComboBox Autor
		praesentationVerwaltung.getPraesentationUploadPanel().getAutorComboBox().unmarkAsInvalidField();
		// Fachgebiet Baum
		praesentationVerwaltung.getPraesentationUploadPanel().getFachgebietTree().setBackground(DaldaDexColor.PANEL_BACKGROUND);
		// TextArea Bemerkungen
		praesentationVerwaltung.getPraesentationUploadPanel().getBemerkungenTextArea().setBackground(DaldaDexColor.PANEL_BACKGROUND);
		// dateiview komponente
		praesentationVerwaltung.getPraesentationUploadPanel().getLabelFileInfoText().setBackground(DaldaDexColor.PANEL_BACKGROUND);
		// damit der Hintergrund des Labels gezeichnet wird
		praesentationVerwaltung.getPraesentationUploadPanel().getLabelFileInfoText().setOpaque(true);
	}
	
}
