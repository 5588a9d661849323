/*
 * Action for a key binding that opens every selected file of the panel's list with the system's
 * default application. Unlike the double-click listener, it handles a multiple selection.
 */
package ch.daldadex.together.gui.fileListPanelDragAndDrop.event.keyStroke;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.fileListPanelDragAndDrop.view.FileListPanelDragAndDrop;
import ch.daldadex.together.ml.component.MLJOptionPane;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.apache.log4j.Priority;

public class KeyStrokeEnterFileListener extends AbstractAction
{
	private FileListPanelDragAndDrop fileListPanel;

	public KeyStrokeEnterFileListener(FileListPanelDragAndDrop fileListPanel) 
	{
		this.fileListPanel = fileListPanel;
	}

	@Override
	public void actionPerformed(ActionEvent e) 
	{
		try 
		{
			// getSelectedValue is null exactly when nothing is selected, so an empty selection
			// opens nothing.
			if (fileListPanel.getFileListModel().getFileList().getSelectedValue() != null)
			{
				List<File> selectedFiles = fileListPanel.getFileListModel().getFileList().getSelectedValuesList();		
						
				for (File file : selectedFiles) 
				{
					// Files are opened in selection order; the first IOException ends the loop, so
					// later files stay unopened, and an error dialog is shown.
					Desktop.getDesktop().open(file);
				}	
			}
		} 
		catch (IOException e1) 
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler beim öffnen!", e1);
			MLJOptionPane.showMessageDialog(this.fileListPanel, "errorCantLoadData", "error", JOptionPane.ERROR_MESSAGE);
		}
		catch (NullPointerException e2)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Objekt war null!", e2);
		}
	}
}
