/*
 * Opens the list's selected file in the desktop's default application when the list is
 * double-clicked; the other mouse callbacks do nothing. Failures are logged, and an IOException
 * also shows an error dialog over the panel.
 */
package ch.daldadex.client.gui.fileListPanel.event;

import ch.daldadex.client.gui.fileListPanel.view.FileListPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.component.MLJOptionPane;

import java.awt.Desktop;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;

import javax.swing.JOptionPane;

import org.apache.log4j.Priority;

public class OpenFileMouseListener implements MouseListener{
	
	FileListPanel fileListPanel;
	
	public OpenFileMouseListener(FileListPanel fileListPanel){
		this.fileListPanel = fileListPanel;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		
		// Any count of two or more triggers, so a triple click also opens the file, while single
		// clicks only select.
		if(e.getClickCount() >= 2){
			 try {
				 // With no row selected, getSelectedValue returns null and the click does nothing.
				 if(fileListPanel.getFileListModel().getFileList().getSelectedValue() != null){
					 Desktop.getDesktop().open(fileListPanel.getFileListModel().getFileList().getSelectedValue());
				 }
		    } catch (IOException e1) {
		    	DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler beim \u00f6ffnen!", e1);
		    	MLJOptionPane.showMessageDialog(fileListPanel, "errorCantLoadData", "error", JOptionPane.ERROR_MESSAGE);
		    }
			 catch (NullPointerException e1){
				 DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Objekt war null!", e1);
			 }
		}		
	}
	@Override
	public void mousePressed(MouseEvent e) {}
	@Override
	public void mouseReleased(MouseEvent e) {}
	@Override
	public void mouseEntered(MouseEvent e) {}
	@Override
	public void mouseExited(MouseEvent e) {}
	
}
