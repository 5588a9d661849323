/*
 * Forwards each action from the status radio buttons to the overview panel, which then refreshes
 * its buttons and table contents to match the chosen status.
 */
package ch.daldadex.client.panel.verwaltung.spesen.event;

import ch.daldadex.client.panel.verwaltung.spesen.view.SpesenOverviewPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class StatusRadioButtonActionListener implements ActionListener{

	/**
	 * The panel is kept for the listener's lifetime and is not checked for null here.
	 */
	private SpesenOverviewPanel spesenOverviewPanel;
	
	
	public StatusRadioButtonActionListener( SpesenOverviewPanel spesenOverviewPanel ) {
		this.spesenOverviewPanel = spesenOverviewPanel;
	}
	
	
	public void actionPerformed( ActionEvent actionEvent ) {
		// track the button actions and update the buttons and model content
		this.spesenOverviewPanel.updateButtonAndTablePanel();
	}

}
