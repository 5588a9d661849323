package ch.daldadex.together.event;

import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * Binds Delete without modifiers to the action while focus is anywhere inside parent.
 */
public class DeleteEvent  {
	/**
	 * Implementation of a KeyPressedEvent for an nice Delete-Function
	 * Added inside an InputMap and an ActionMap will perform well
	 */
	public DeleteEvent(JComponent parent, AbstractAction abstractAction){
		/**
		* Catch the KeyEvent here
		*/
		KeyStroke keyStrokeDelete = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE,0);
		
		/*
		 * Only KeyStroke, put(Object key, Object actionMapKey) 
		 * changes to InputMap - Needed to put in WHEN_ANCESTOR_OF_FOCUSED_COMPONENT mode
		 */
		parent.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(keyStrokeDelete,keyStrokeDelete);
		/**
		* InputMap put(Keystroke, Actionname) 
		* ActionMap put(Actionname, Action)
		* Action = implementierte Method nachdem der Keylistener gefeuert wurde
		*/
		parent.getActionMap().put(keyStrokeDelete, abstractAction);
	}
}
