/*
 * Keyboard action, registered by the panel through a DeleteEvent, that removes the selected files
 * by calling the panel's removeSelectedFiles, the same path as the remove button.
 */
package ch.daldadex.client.gui.fileListPanel.event.keyStroke;

import ch.daldadex.client.gui.fileListPanel.view.FileListPanel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class KeyStrokeDeleteFileListener extends AbstractAction {

	/**
	 * fileListPanel
	 */
	private FileListPanel fileListPanel;

	/**
	 * constructor 
	 * @param fileListPanel
	 */
	public KeyStrokeDeleteFileListener (FileListPanel fileListPanel){
		this.fileListPanel=fileListPanel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		fileListPanel.removeSelectedFiles();
	}
}
