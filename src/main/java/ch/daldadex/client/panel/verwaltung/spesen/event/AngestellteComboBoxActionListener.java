/*
 * Reloads the expense positions of the overview panel when a person is picked in its employee
 * combo box. itemStateChanged reacts only to SELECTED events coming from that box, reads the
 * chosen Person from the box model and then calls loadSpesenFromSelectedPerson on the panel.
 */
package ch.daldadex.client.panel.verwaltung.spesen.event;

import ch.daldadex.client.gui.personComboBox.AngestellteSearchComboBox;
import ch.daldadex.client.panel.verwaltung.spesen.view.SpesenOverviewPanel;
import ch.daldadex.together.gui.personComboBox.model.PersonSearchComboBoxModel;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class AngestellteComboBoxActionListener implements ItemListener {

	private SpesenOverviewPanel spesenOverviewPanel;
	
	public AngestellteComboBoxActionListener(SpesenOverviewPanel spesenOverviewPanel) {
		this.spesenOverviewPanel = spesenOverviewPanel;
	}
	
	public void itemStateChanged(ItemEvent e) {
		
		// Swing sends a DESELECTED event for the old item and a SELECTED one for the new item, so
		// this filter gives one reload per change of choice.
		if (e.getStateChange() == ItemEvent.SELECTED) {          
			AngestellteSearchComboBox angestellteSearchComboBox = spesenOverviewPanel.getAngestellteComboBox();
			PersonSearchComboBoxModel model = (PersonSearchComboBoxModel) angestellteSearchComboBox.getModel();
	        
			if(e.getSource().equals(angestellteSearchComboBox)) {
				Person angestellter = (Person) model.getSelectedItem();   
				// An entry whose ID is "-1" does not trigger a reload.
				if(angestellter != null && !angestellter.getID().equals("-1")) {
					spesenOverviewPanel.loadSpesenFromSelectedPerson();
				}
			}
		}
	
	}

	
	
}
