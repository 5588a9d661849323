/*
 * Button built by MLJButton from the string "delete" and key code VK_L, with the given listener
 * attached at creation.
 */
package ch.daldadex.together.gui.defaultButton;

import ch.daldadex.together.ml.component.MLJButton;

import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

public class DeleteButton extends MLJButton
{
	public DeleteButton(ActionListener deleteButtonActionListener)
	{
		super("delete", KeyEvent.VK_L);		
		addActionListener(deleteButtonActionListener);
	}
}
