/*
 * Passes each click on the delete button straight to the ManageBeobachtungPanel given at
 * construction, whose deleteBeobachtungen does the deleting; the listener itself holds no other
 * state.
 */
package ch.daldadex.client.panel.bewertung.beobachtung.event;

import ch.daldadex.client.panel.bewertung.beobachtung.view.manage.ManageBeobachtungPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener für den DeleteButton
 */
public class DeleteBeobachtungListener implements ActionListener  {
	
	/**
	 * Set once in the constructor, so every action event reaches this one panel.
	 */
	private ManageBeobachtungPanel manageBeobachtungPanel;
	/**
	 * Erstelle einen neuen Listener
	 * 
	 * @param manageBeobachtungPanel
	 */
	public DeleteBeobachtungListener(ManageBeobachtungPanel manageBeobachtungPanel){
		this.manageBeobachtungPanel = manageBeobachtungPanel;
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		manageBeobachtungPanel.deleteBeobachtungen();
	}
}
