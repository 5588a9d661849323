/*
 * Button built by MLJButton from the string "add" and key code VK_N, with the given listener
 * attached at creation.
 */
package ch.daldadex.together.gui.defaultButton;

import ch.daldadex.together.ml.component.MLJButton;

import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

public class AddButton extends MLJButton
{
	public AddButton(ActionListener addButtonActionListener)
	{
		super("add", KeyEvent.VK_N);
		addActionListener(addButtonActionListener);		
	}
}
