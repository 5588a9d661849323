/*
 * Action for a key binding that removes the panel's selected files; it delegates to
 * removeSelectedFiles, as the button's listener does.
 */
package ch.daldadex.together.gui.fileListPanelDragAndDrop.event.keyStroke;

import ch.daldadex.together.gui.fileListPanelDragAndDrop.view.FileListPanelDragAndDrop;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class KeyStrokeDeleteFileListener extends AbstractAction
{
	private FileListPanelDragAndDrop fileListPanel;

	public KeyStrokeDeleteFileListener(FileListPanelDragAndDrop fileListPanel) 
	{
		this.fileListPanel = fileListPanel;
	}

	@Override
	public void actionPerformed(ActionEvent e) 
	{
		fileListPanel.removeSelectedFiles();
	}
}
