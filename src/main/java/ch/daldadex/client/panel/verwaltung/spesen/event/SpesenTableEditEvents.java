package ch.daldadex.client.panel.verwaltung.spesen.event;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractAction;
import javax.swing.JTable;

/**
 * Opens the edit form on a double click or a table action. Both paths go through
 * openChangeSpesenForm, so its selection and status checks apply.
 */
public class SpesenTableEditEvents extends AbstractAction implements ActionListener, MouseListener {
	
	
	/**
	 * Necessary reference in order to let the action listener perform it's tasks
	 */
	private OpenChangeSpesenFormActionListener openChangeSpesenFormActionListener;


	public SpesenTableEditEvents( OpenChangeSpesenFormActionListener openChangeSpesenFormActionListener ) {
		this.openChangeSpesenFormActionListener = openChangeSpesenFormActionListener;
	}


	/**
	 * Only a click count of exactly 2 fires; a third fast click reports 3 and is ignored. Any
	 * mouse button counts.
	 */
	public void mouseClicked( MouseEvent mouseEvent ) {
		// check for double click and fire if so
		if ( mouseEvent.getClickCount() == 2 ) {
			if ( this.openChangeSpesenFormActionListener != null ) {
				this.openChangeSpesenFormActionListener.openChangeSpesenForm();
			}
			
		}
	}


	public void actionPerformed( ActionEvent actionEvent ) {
		// check if we have the one and only table component attached and fire if so
		Object source = actionEvent.getSource();
		// Actions from any other source are ignored.
		if ( source instanceof JTable ) {
			
			if ( this.openChangeSpesenFormActionListener != null ) {
				this.openChangeSpesenFormActionListener.openChangeSpesenForm();
			}
			
		}
	}

	
	/**
	 * Unused callbacks required by MouseListener.
	 */
	public void mouseEntered( MouseEvent e ) {}
	public void mouseExited( MouseEvent e ) {}
	public void mousePressed( MouseEvent e ) {}
	public void mouseReleased( MouseEvent e ) {}
			
}
