package ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.events.tabChanges;

import ch.daldadex.client.panel.wissenstransfer.praesentationen.Praesentationsverwaltung;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.panels.PraesentationUploadPanel;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.ml.component.MLJTabbedPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Mit dieser Klasse kann zwischen den beiden Tabs gewechselt werden. Möglich ist das bei:<br>
 * - Der Upload-Tab ist ausgewählt -> Es wird zwischen den Tabs gewechselt<br>
 * - Der Übersicht-Tab ist ausgewählt -> Ein Informations-Dialog erscheint; falls weiter geklickt wird, wird alles zurückgesetzt
 * 
 */
public class PraesentationverwaltungTabSelectionListener implements ActionListener {
	
	/** Die Referenz auf das erweiterte MLJTabbedPane für die Präsentationsverwaltung */
	private MLJTabbedPane praesentationsverwaltungTabPane;
	
	/** Die Referenz auf das Panel, welches die Eingabefelder enthält */
	private PraesentationUploadPanel praesentationUploadPanel;
	
	/** Die Hauptklasse der Präsentationsverwaltung */
	private Praesentationsverwaltung praesentationsverwaltungMainPanel;

	/**
	 * Konstruktor des <code>PraesentationverwaltungTabSelectionListener</code>
	 * 
	 * @param praesentationsverwaltungMainPanel Die Referenz auf die Hauptklasse {@link Praesentationsverwaltung}
	 */
	public PraesentationverwaltungTabSelectionListener(
			Praesentationsverwaltung praesentationsverwaltungMainPanel) {

		this.praesentationsverwaltungMainPanel = praesentationsverwaltungMainPanel;
		praesentationsverwaltungTabPane = praesentationsverwaltungMainPanel.getPraesentationverwaltungTabPane();
	}
	
	/**
	 * Wechselt jeweils zum anderen Tab und löscht alle Eingabefelder, falls ausgewählt
	 */
	@Override
	public void actionPerformed(ActionEvent buttonEvent) {

		// Index 0 is the upload tab and index 1 the overview tab. Any other index leaves the tabs
		// unchanged.
		int selectedIndex  = praesentationsverwaltungTabPane.getSelectedIndex();
		
		// wenn der Upload-Tab gewählt ist, Wechsel zum Übersicht-Tab
		if (selectedIndex == 0) {
			praesentationsverwaltungTabPane.setSelectedIndex(1);
		}				
		// wenn der Übersicht-Tab gewählt ist, Wechsel zum Upload-Tab nur nachdem alle Daten zurückgesetzt wurden
		else if (selectedIndex == 1) {
			// The upload panel is fetched on each click rather than in the constructor, so the
			// panel current at click time is the one cleared.
			praesentationUploadPanel = praesentationsverwaltungMainPanel.getPraesentationUploadPanel();
			int answer = MLJOptionPane.showConfirmDialog(praesentationsverwaltungMainPanel, 
					"praesentationDataReset", "praesentationDataResetTitle", 
					MLJOptionPane.OK_CANCEL_OPTION);
			
			// Only an answer of 0 clears the inputs and switches tabs. Any other answer keeps the
			// overview tab and the entered data.
			if (answer == MLJOptionPane.OK_OPTION) {
				praesentationUploadPanel.clear();
				// Clearing happens before the switch so the upload tab never shows the previous
				// inputs.
				praesentationsverwaltungTabPane.setSelectedIndex(0);
			}
		}		
	}
}
