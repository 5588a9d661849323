package ch.daldadex.together.gui.defaultButton;

import ch.daldadex.together.utils.Utils;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener that disposes the window enclosing the given container, or the
 * window enclosing the event source if no container was given.
 */
public class CloseButtonEvent implements ActionListener
{
	private Container container;
	
	/**
	 * With no container, the window enclosing the event source is disposed.
	 */
	public CloseButtonEvent()
	{		
	}

	public CloseButtonEvent(Container container)
	{
		this.container	= container;
	}

	public void actionPerformed(ActionEvent closeEvent)
	{
		// The source must be a Container to locate its window. Otherwise the stored container is
		// used, which is null when none was given.
		if( (container == null) && (closeEvent.getSource() != null) && (closeEvent.getSource() instanceof Container))
		{


			Utils.disposeClosableWindow((Container)closeEvent.getSource());
		}
		else
		{
			Utils.disposeClosableWindow(container);
		}
	}	
}
