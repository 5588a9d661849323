/*
 * Button built by MLJButton from the string "change" and key code VK_E, with the given listener
 * attached at creation.
 */
package ch.daldadex.together.gui.defaultButton;

import ch.daldadex.together.ml.component.MLJButton;

import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

public class ChangeButton extends MLJButton
{
	public ChangeButton(ActionListener changeButtonActionListener)
	{
		super("change", KeyEvent.VK_E);
		addActionListener(changeButtonActionListener);
	}
}
