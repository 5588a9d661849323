package ch.daldadex.client.panel.stammdaten.gruppe.event.gruppenmitglied;

import ch.daldadex.client.panel.stammdaten.gruppe.view.gruppenmitglied.GruppenmitgliedPanel;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class GruppenmitgliedTableSelectionListener implements ListSelectionListener
{
	/**
	 * Fields
	 */
	private GruppenmitgliedPanel gruppenmitgliedPanel;
	
	/**
	 * Constructor
	 * @param gruppenmitgliedPanel Panel, über welchen der Click ausgelöst wurde. Dieses Panel wird dann für die Steuerung verwendet.
	 */
	public GruppenmitgliedTableSelectionListener(GruppenmitgliedPanel gruppenmitgliedPanel)
	{
		this.gruppenmitgliedPanel = gruppenmitgliedPanel;
	}

	/**
	 * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent)
	 */
	@Override
	public void valueChanged(ListSelectionEvent e) 
	{
		// Fires on every selection change, including adjusting events and deselection, so the
		// panel has to handle calls where no row is selected.
		gruppenmitgliedPanel.openSelectedMitgliedToEdit();
	}
}
