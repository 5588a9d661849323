/*
 * Reloads the exam management panel for the learner chosen in the learner combo box.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.event;

import ch.daldadex.client.gui.personComboBox.LernendeSearchComboBox;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.view.PruefungsverwaltungMainPanel;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class LernendeComboBoxChangeListener implements ItemListener
{
	private PruefungsverwaltungMainPanel mainPanel;
	private LernendeSearchComboBox comboBoxLernende;
	
	/**
	 * erzeugt neuen LernendeComboBoxChangeListener
	 * @param mainPanel Hauptpanel
	 */
	public LernendeComboBoxChangeListener(PruefungsverwaltungMainPanel mainPanel) 
	{
		this.mainPanel = mainPanel;
	}

	@Override
	public void itemStateChanged(ItemEvent event) 
	{
		// A selection change also fires a DESELECTED event for the old item. Only SELECTED is
		// handled, so each change reloads once.
		if(event.getStateChange() == ItemEvent.SELECTED)
		{
			comboBoxLernende = (LernendeSearchComboBox)event.getSource();
			// Every item in the box is expected to be an Apprentice. Its person's ID is stored on
			// the panel before load is called.
			String personId = ((Apprentice)comboBoxLernende.getSelectedItem()).getPerson().getID();
			mainPanel.setPersonId(personId);
			mainPanel.load();
		}
		
	}
}
