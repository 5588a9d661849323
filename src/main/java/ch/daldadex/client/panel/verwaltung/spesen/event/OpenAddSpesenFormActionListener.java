/*
 * Opens an empty form for a new expense position as tab 1, in new-status mode, with no position
 * passed in.
 */
package ch.daldadex.client.panel.verwaltung.spesen.event;

import ch.daldadex.client.panel.verwaltung.spesen.view.SpesenFormPanel;
import ch.daldadex.client.panel.verwaltung.spesen.view.SpesenMainPanel;
import ch.daldadex.together.interfaces.CodeTable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class OpenAddSpesenFormActionListener implements ActionListener {
	
	private SpesenMainPanel mainPanel;
	
	public OpenAddSpesenFormActionListener(SpesenMainPanel spesenMainPanel) {
		this.mainPanel = spesenMainPanel;
	}

	public void actionPerformed(ActionEvent e) {
		// Formular im Modus Erstellen oeffnen
		SpesenFormPanel formPanel = new SpesenFormPanel(mainPanel, CodeTable.SPESENSTATUS_NEU);
		formPanel.unmarkAllInvalidFields();
		mainPanel.getSpesenTabbedPane().add("spesenTabNew", formPanel);
		// The overview tab stays disabled until CancelActionListener removes index 1 and
		// re-enables tab 0.
		mainPanel.getSpesenTabbedPane().setSelectedIndex(1);
		mainPanel.getSpesenTabbedPane().setEnabledAt(0, false);
		
	}

}
