/*
 * Closes the form tab: removes tab 1, where the open-form listeners add it, then re-enables and
 * selects the overview tab 0, which they disable.
 */
package ch.daldadex.client.panel.verwaltung.spesen.event;

import ch.daldadex.client.panel.verwaltung.spesen.view.SpesenMainPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CancelActionListener implements ActionListener {

	private SpesenMainPanel spesenMainPanel;
	
	public CancelActionListener(SpesenMainPanel spesenMainPanel) {
		this.spesenMainPanel = spesenMainPanel;
	}

	public void actionPerformed(ActionEvent e) {
		spesenMainPanel.getSpesenTabbedPane().remove(1);
		spesenMainPanel.getSpesenTabbedPane().setEnabledAt(0, true);
		spesenMainPanel.getSpesenTabbedPane().setSelectedIndex(0);
		
	}

}
