/*
 * Button built by MLJButton from the string "load" and key code VK_D, with the given listener
 * attached.
 */
package ch.daldadex.together.gui.defaultButton;

import ch.daldadex.together.ml.component.MLJButton;

import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

public class LoadButton extends MLJButton
{
	public LoadButton(ActionListener loadButtonActionListener)
	{
		super("load", KeyEvent.VK_D);
		addActionListener(loadButtonActionListener);
	}
}
