/*
 * Opens the form for rejecting one expense position. With exactly one row selected, a
 * SpesenFormPanel in rejected-status mode is filled with that position and added as the second
 * tab; two or more rows, or none, only show a hint dialog.
 */
package ch.daldadex.client.panel.verwaltung.spesen.event;

import ch.daldadex.client.panel.verwaltung.spesen.view.SpesenFormPanel;
import ch.daldadex.client.panel.verwaltung.spesen.view.SpesenMainPanel;
import ch.daldadex.client.panel.verwaltung.spesen.view.SpesenOverviewPanel;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Spesen;
import ch.daldadex.together.interfaces.CodeTable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

public class OpenAblehnenSpesenFormActionListener implements ActionListener {
	
	private SpesenMainPanel mainPanel;
	private SpesenOverviewPanel spesenOverviewPanel;
	
	public OpenAblehnenSpesenFormActionListener(SpesenMainPanel spesenMainPanel, SpesenOverviewPanel spesenOverviewPanel) {
		this.mainPanel = spesenMainPanel;
		this.spesenOverviewPanel = spesenOverviewPanel;
	}

	public void actionPerformed(ActionEvent e) {
		if(spesenOverviewPanel.getSpesenTablePanel().getSelectedSpesenpositionen().size() == 1) {
			// Formular im Modus Ablehnen oeffnen
			SpesenFormPanel formPanel = new SpesenFormPanel(mainPanel, CodeTable.SPESENSTATUS_ABGELEHNT);
			// This runs only after the size check, so getSelectedSpesenposition reads the single
			// selected row.
			Spesen spesenToChange = spesenOverviewPanel.getSpesenTablePanel().getSelectedSpesenposition();
			
			// Invalid-field marks are cleared before the position is filled in and the tab is
			// shown.
			formPanel.unmarkAllInvalidFields();
			formPanel.setInputSpesen(spesenToChange);
			// The form lands at index 1 when only the overview tab exists; overview tab 0 stays
			// disabled until CancelActionListener removes tab 1 and enables it again.
			mainPanel.getSpesenTabbedPane().add("spesenTabAblehnen", formPanel);
			mainPanel.getSpesenTabbedPane().setSelectedIndex(1);
			mainPanel.getSpesenTabbedPane().setEnabledAt(0, false);
			
		} else if(spesenOverviewPanel.getSpesenTablePanel().getSelectedSpesenpositionen().size() > 1) {
			MLJOptionPane.showMessageDialog(spesenOverviewPanel, "spesenSelectOnlyOne", "spesenSelectOnlyOneTitle", JOptionPane.INFORMATION_MESSAGE); //$mlNotTranslate$
		} else {
			MLJOptionPane.showMessageDialog(spesenOverviewPanel, "spesenSelectOneAblehnen", "spesenSelectOneTitle", JOptionPane.INFORMATION_MESSAGE); //$mlNotTranslate$
		}
	}

	
}
