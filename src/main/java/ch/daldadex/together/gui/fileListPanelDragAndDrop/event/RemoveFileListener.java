/*
 * Action listener that removes the panel's selected files from its list; all the work is done by
 * the panel.
 */
package ch.daldadex.together.gui.fileListPanelDragAndDrop.event;

import ch.daldadex.together.gui.fileListPanelDragAndDrop.view.FileListPanelDragAndDrop;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RemoveFileListener implements ActionListener 
{
	private FileListPanelDragAndDrop panel;
	
	public RemoveFileListener(FileListPanelDragAndDrop panel)
	{
		this.panel = panel;		
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		// Delegates fully, so a button and a key binding that call removeSelectedFiles behave the
		// same.
		this.panel.removeSelectedFiles();
		
	}

}
