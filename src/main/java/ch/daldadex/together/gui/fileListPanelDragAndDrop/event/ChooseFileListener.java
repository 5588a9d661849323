/*
 * Opens a file chooser when its action fires and passes the chosen files to the panel. The filter,
 * when present, and the multi-selection setting are applied to a new chooser each time. In
 * single-file mode, once the panel's list holds exactly one file, the add button and the drop
 * target are switched off so that no second file can be added.
 */
package ch.daldadex.together.gui.fileListPanelDragAndDrop.event;

import ch.daldadex.together.gui.FileChooser;
import ch.daldadex.together.gui.fileListPanelDragAndDrop.view.FileListPanelDragAndDrop;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Arrays;

import javax.swing.filechooser.FileNameExtensionFilter;

public class ChooseFileListener implements ActionListener
{
	protected FileListPanelDragAndDrop panel;
	
	private String defaultStartDirectory;
	
	private FileNameExtensionFilter filter;
	
	private boolean multipleFilesAllowed = true;
	
	public ChooseFileListener(FileListPanelDragAndDrop panel, String defaultStartDirectory, FileNameExtensionFilter filter, boolean multipleFilesAllowed)
	{
		this.panel = panel;
		this.defaultStartDirectory = defaultStartDirectory;
		this.filter = filter;
		this.multipleFilesAllowed = multipleFilesAllowed;
	}

	@Override
	public void actionPerformed(ActionEvent e) 
	{
		FileChooser fileChooser = new FileChooser(defaultStartDirectory); 
		
		// Without a filter the chooser keeps whatever file filter it starts with.
		if (filter != null)
		{
			fileChooser.setFileFilter(filter);
		}

		fileChooser.setMultiSelectionEnabled(this.multipleFilesAllowed);
		
		showFileChosserDialog(fileChooser);
	}
	
	/**
	 * Protected so subclasses can change what happens once the dialog has been set up; nothing is
	 * added if the dialog is cancelled.
	 */
	protected void showFileChosserDialog(FileChooser fileChooser)
	{
		if (fileChooser.showOpenDialog(panel) == FileChooser.APPROVE_OPTION) 
		{	
			if (this.multipleFilesAllowed)
			{
				File[] selectedFile = fileChooser.getSelectedFiles();
				
				this.panel.addFilesToUpload(Arrays.asList(selectedFile));
			}
			else
			{
				File selectedFile = fileChooser.getSelectedFile();
				
				this.panel.addFileToUpload(selectedFile);
				
				// The controls are switched off only when the list then holds exactly one file.
				if (panel.getFileListModel().size() == 1)
				{
					this.panel.getAddFileButton().setEnabled(false);
					this.panel.getDropTarget().setActive(false);
				}
			}
		}
	}
}
