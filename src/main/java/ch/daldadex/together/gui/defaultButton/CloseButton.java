package ch.daldadex.together.gui.defaultButton;

import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.utils.Utils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

/**
 * Close button. Created without a listener, it disposes its enclosing
 * window when pressed; otherwise the given listener is used.
 */
public class CloseButton extends MLJButton implements ActionListener
{
	public CloseButton()
	{
		super("close", KeyEvent.VK_C);
		// The button listens to itself, so pressing it disposes the enclosing window.
		addActionListener(this);
	}

	/**
	 * With a given listener, the self-disposing handler is not registered.
	 */
	public CloseButton(ActionListener closeButtonActionListener)
	{
		super("close", KeyEvent.VK_C);
		addActionListener(closeButtonActionListener);
	}
		
	public void actionPerformed(ActionEvent e)
	{
		Object  object  = e.getSource();

		// Reacts only to events fired by this button, in case it is attached to other sources.
		if(object.equals(this))
			Utils.disposeClosableWindow(this);
	}	
}
