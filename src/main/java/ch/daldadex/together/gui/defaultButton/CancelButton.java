/*
 * Button built by MLJButton from the string "cancel" and key code VK_A, with the given listener
 * attached at creation.
 */
package ch.daldadex.together.gui.defaultButton;

import ch.daldadex.together.ml.component.MLJButton;

import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

public class CancelButton extends MLJButton
{
	public CancelButton(ActionListener cancelButtonActionListener)
	{
		super("cancel", KeyEvent.VK_A);
		this.addActionListener(cancelButtonActionListener);
	}
}
