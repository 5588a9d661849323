/*
 * Lets the user pick several files in a chooser shown over the panel and passes the approved
 * selection to the panel's addFilesToUpload.
 */
package ch.daldadex.client.gui.fileListPanel.event;

import ch.daldadex.client.gui.fileChooser.FileChooser;
import ch.daldadex.client.gui.fileListPanel.view.FileListPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Arrays;

import javax.swing.JFileChooser;

public class ChooseFileListener implements ActionListener{

	protected FileListPanel panel;
	
	public ChooseFileListener(FileListPanel panel){
		this.panel = panel;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {

		FileChooser fileChooser = new FileChooser();
		// Multi-selection is enabled before the dialog opens, so getSelectedFiles can return more
		// than one file.
		fileChooser.setMultiSelectionEnabled(true);
		showFileChosserDialog(fileChooser);
	}
	
	protected void showFileChosserDialog(FileChooser fileChooser){
		// Any result other than approval, such as cancelling, leaves the list unchanged.
		if (fileChooser.showOpenDialog(panel) == JFileChooser.APPROVE_OPTION) {
		    File[] selectedFile = fileChooser.getSelectedFiles();
		    panel.addFilesToUpload(Arrays.asList(selectedFile));
		}
	}
}
