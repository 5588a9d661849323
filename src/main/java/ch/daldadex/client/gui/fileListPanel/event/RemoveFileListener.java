/*
 * Button action that removes the files selected in the panel's list, leaving all the work to
 * removeSelectedFiles.
 */
package ch.daldadex.client.gui.fileListPanel.event;

import ch.daldadex.client.gui.fileListPanel.view.FileListPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RemoveFileListener implements ActionListener{

	private FileListPanel panel;
	
	public RemoveFileListener(FileListPanel panel){
		this.panel = panel;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		
		panel.removeSelectedFiles();		
	}
}
