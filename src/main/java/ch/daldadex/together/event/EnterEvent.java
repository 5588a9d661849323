package ch.daldadex.together.event;

import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * Binds Enter without modifiers to the action while focus is anywhere inside parent.
 */
public class EnterEvent {
	/**
	 * Implementation of a KeyPressedEvent for an nice Enter-Function
	 * Added inside an InputMap and an ActionMap will perform well
	 * @param parent
	 * @param abstractAction
	 */
	public EnterEvent(JComponent parent, AbstractAction abstractAction){
		/**
		* Catch the KeyEvent here
		*/
		KeyStroke keyStrokeEnter = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,0);
		
		/*
		 * Only KeyStroke, put(Object key, Object actionMapKey) 
		 * changes to InputMap - Needed to put in WHEN_ANCESTOR_OF_FOCUSED_COMPONENT mode
		 */
		parent.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(keyStrokeEnter,keyStrokeEnter);
		/**
		* InputMap put(Keystroke, Actionname) 
		* ActionMap put(Actionname, Action)
		* Action = implementierte Method nachdem der Keylistener gefeuert wurde
		*/
		parent.getActionMap().put(keyStrokeEnter, abstractAction);
	}
}
