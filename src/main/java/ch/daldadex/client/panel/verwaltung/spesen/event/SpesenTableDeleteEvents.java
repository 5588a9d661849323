package ch.daldadex.client.panel.verwaltung.spesen.event;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.JTable;

/**
 * Reacts only to actions whose source is a JTable. Being an AbstractAction, it can be bound as a
 * Swing action on the table.
 */
public class SpesenTableDeleteEvents extends AbstractAction implements ActionListener {
	
	
	/**
	 * Necessary reference in order to let the action listener perform it's tasks
	 */
	private DeleteSpesenActionListener deleteSpesenActionListener;


	public SpesenTableDeleteEvents( DeleteSpesenActionListener deleteSpesenActionListener ) {
		this.deleteSpesenActionListener = deleteSpesenActionListener;
	}


	public void actionPerformed( ActionEvent actionEvent ) {
		// check if we have the one and only table component attached and fire if so
		Object source = actionEvent.getSource();
		if ( source instanceof JTable ) {	
			if ( this.deleteSpesenActionListener != null ) {
				// Does nothing when no delete listener was given.
				this.deleteSpesenActionListener.deleteSpesenpositionen();	
			}
			
		}
	}
			
}
