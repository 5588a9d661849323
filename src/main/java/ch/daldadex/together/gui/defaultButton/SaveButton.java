/*
 * Button built by MLJButton from the string "save" and key code VK_S, with the given listener
 * attached.
 */
package ch.daldadex.together.gui.defaultButton;

import ch.daldadex.together.ml.component.MLJButton;

import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

public class SaveButton extends MLJButton
{
	public SaveButton(ActionListener saveButtonActionListener)
	{
		super("save", KeyEvent.VK_S);
		addActionListener(saveButtonActionListener);
	}
}
