/*
 * Keyboard action, registered by the panel through an EnterEvent, that opens the list's selected
 * file in the desktop's default application, matching the double-click handling in
 * OpenFileMouseListener.
 */
package ch.daldadex.client.gui.fileListPanel.event.keyStroke;

import ch.daldadex.client.gui.fileListPanel.view.FileListPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.component.MLJOptionPane;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.apache.log4j.Priority;

/**
 * 
 * KeyStroke Listener
 *
 */
public class KeyStrokeEnterFileListener extends AbstractAction {

	/**
	 * fileListPanel
	 */
	private FileListPanel fileListPanel;

	/**
	 * constructor 
	 * @param fileListPanel
	 */
	public KeyStrokeEnterFileListener (FileListPanel fileListPanel){
		this.fileListPanel=fileListPanel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			 // With nothing selected, getSelectedValue returns null and the key press does
			 // nothing.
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
