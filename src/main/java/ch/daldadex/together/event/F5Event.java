package ch.daldadex.together.event;

import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * Binds F5 without modifiers to the action while focus is anywhere inside parent.
 */
public class F5Event  {
	/**
	 * Implementation of a KeyPressedEvent for an nice Refresh-Function
	 * Added inside an InputMap and an ActionMap will perform well
	 */
	public F5Event(JComponent parent, AbstractAction abstractAction){
		/**
		* Catch the KeyEvent here
		*/
		KeyStroke keyStrokeF5 = KeyStroke.getKeyStroke(KeyEvent.VK_F5,0);
		
		/*
		 * Only KeyStroke, put(Object key, Object actionMapKey) 
		 * changes to InputMap - Needed to put in WHEN_ANCESTOR_OF_FOCUSED_COMPONENT mode
		 */
		parent.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(keyStrokeF5,keyStrokeF5);
		/**
		* InputMap put(Keystroke, Actionname) 
		* ActionMap put(Actionname, Action)
		* Action = implementierte Method nachdem der Keylistener gefeuert wurde
		*/
		parent.getActionMap().put(keyStrokeF5, abstractAction);
	}
}
