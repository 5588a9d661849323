/*
 * Opens the selected file of the panel's list with the system's default application on a double
 * click. Single clicks and the other mouse events do nothing. A failure to open is logged and
 * shown in an error dialog.
 */
package ch.daldadex.together.gui.fileListPanelDragAndDrop.event;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.fileListPanelDragAndDrop.view.FileListPanelDragAndDrop;
import ch.daldadex.together.ml.component.MLJOptionPane;

import java.awt.Desktop;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;

import javax.swing.JOptionPane;

import org.apache.log4j.Priority;

public class OpenFileMouseListener implements MouseListener
{ 
	FileListPanelDragAndDrop fileListPanel;
	
	public OpenFileMouseListener(FileListPanelDragAndDrop fileListPanel) 
	{
		this.fileListPanel = fileListPanel;
	}
	
	@Override
	public void mouseClicked(MouseEvent e) 
	{
		//Wenn das 2mal geklickt wurde
		if (e.getClickCount() >= 2)
		{
			try 
			{
				// With no selection, getSelectedValue returns null and nothing is opened.
				if (fileListPanel.getFileListModel().getFileList().getSelectedValue() != null)
				{
					Desktop.getDesktop()
								.open(fileListPanel.getFileListModel().getFileList().getSelectedValue());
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

	@Override public void mousePressed(MouseEvent e) {}

	@Override public void mouseReleased(MouseEvent e) {}

	@Override public void mouseEntered(MouseEvent e) {}

	@Override public void mouseExited(MouseEvent e) {}
}
