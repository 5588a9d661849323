/*
 * Builds the upload panel, with a scrollable JList backed by a FileListModel above an add button
 * and a remove button. The buttons, a double click and the Enter and Delete keys act through
 * listener objects that get this panel in their constructors and call back into it. Files enter
 * through addFileToUpload and leave through removeFilesFromList, which removeSelectedFiles and
 * removeAllFilesFromList feed.
 */
package ch.daldadex.client.gui.fileListPanel.view;

import ch.daldadex.client.gui.fileListPanel.event.ChooseFileListener;
import ch.daldadex.client.gui.fileListPanel.event.OpenFileMouseListener;
import ch.daldadex.client.gui.fileListPanel.event.RemoveFileListener;
import ch.daldadex.client.gui.fileListPanel.event.keyStroke.KeyStrokeDeleteFileListener;
import ch.daldadex.client.gui.fileListPanel.event.keyStroke.KeyStrokeEnterFileListener;
import ch.daldadex.client.gui.fileListPanel.model.FileListModel;
import ch.daldadex.together.event.DeleteEvent;
import ch.daldadex.together.event.EnterEvent;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.ml.component.MLJButton;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstants;

import java.awt.event.KeyEvent;
import java.io.File;
import java.util.List;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * This class defines a JList to display all uploadFiles 
 * and two buttons to add or delete files
 *
 */
public class FileListPanel extends JPanel implements TableLayoutBorderSize, DaldaDexColor{
	
	protected FileListModel fileListModel;
	protected MLJButton addFileButton, removeFileButton;
	protected JScrollPane listScrollPane;
	protected ChooseFileListener chooseFileListener;
	private JList<File> fileList;
	
	public FileListPanel(){
		
		// Columns are 150 px, the remaining width and 150 px; rows are the remaining height, a 6
		// px gap and 22 px. The list spans columns 0 to 2 of row 0, and the buttons sit in the
		// outer columns of row 2.
		double layout[][] = {{150, TableLayoutConstants.FILL, 150},
				   	 	     {TableLayoutConstants.FILL, 6, 22}};
		
		
		TableLayout fileListpanelTableLayout = new TableLayout(layout);
		this.setLayout(fileListpanelTableLayout);
		this.setBackground(PANEL_BACKGROUND);
		
		chooseFileListener = new ChooseFileListener(this);
		RemoveFileListener removeFileListener = new RemoveFileListener(this);
		
		fileListModel = new FileListModel();
		// The JList is created inside the model, and this field holds that same instance.
		fileList = fileListModel.getFileList();
		fileList.addMouseListener(new OpenFileMouseListener(this));
		
		listScrollPane = new JScrollPane(fileList);
		
		addFileButton = new MLJButton("addFile", KeyEvent.VK_D);
		addFileButton.addActionListener(chooseFileListener);
		
		removeFileButton = new MLJButton("removeFile", KeyEvent.VK_E);
		removeFileButton.addActionListener(removeFileListener);
		
		new EnterEvent(this, new KeyStrokeEnterFileListener(this));
		new DeleteEvent (this, new KeyStrokeDeleteFileListener(this));
		
		this.add(listScrollPane, "0, 0, 2, 0");
		this.add(addFileButton, "0, 2");
		this.add(removeFileButton, "2, 2");
	}
	
	/**
	 * add filesto upload to the list
	 * @param allfilesToUpload
	 */
	public void addFilesToUpload(List<File> allfilesToUpload){
		for(File fileToUpload:allfilesToUpload){
			addFileToUpload(fileToUpload);
		}
	}
	
	/**
	 * add one file to fileList
	 * @param fileToUpload
	 */
	public void addFileToUpload(File fileToUpload){
		// Each added interval makes the model sort again by name, so the file lands at its
		// alphabetical place; duplicates are not checked.
		fileListModel.addElement(fileToUpload);
	}
	
	/**
	 * remove selected files 
	 */
	public void removeSelectedFiles(){
    	JList<File> fileList = fileListModel.getFileList();
    	// getSelectedValuesList returns a new list, so the loop in removeFilesFromList can remove
    	// from the model while it iterates.
    	removeFilesFromList(fileList.getSelectedValuesList());
	}
	
	/**
	 * removeAllFilesFromList
	 */
	public void removeAllFilesFromList(){
		// getElementList copies the entries into a new Vector, so removing from the model does not
		// disturb the iteration.
		removeFilesFromList(fileListModel.getElementList());
	}
	
	public void removeFilesFromList(List<File> filesToRemove){
    	for(File fileToRemove:filesToRemove){
			// This is the last valid index before the file is removed, compared below with the
			// selected index to choose between moving the selection down or up.
			int fileListSize = fileList.getModel().getSize()-1; //for fix selection index
			fileListModel.removeElement(fileToRemove);
			fileList.setSelectedValue(fileToRemove, false);
			int indexOfSelected = fileList.getSelectedIndex();
			// getLastVisibleIndex is -1 when no rows are showing, for instance once the list is
			// empty, and then the selection steps are skipped.
			if(fileList.getLastVisibleIndex() != -1){
				if(indexOfSelected != fileListSize){
					fileList.setSelectedValue(fileListModel.getElementAt(fileList.getSelectedIndex()+1), false);
				}else{
					fileList.setSelectedIndex(indexOfSelected-1);
				}
				fileListModel.removeElement(fileToRemove);
			}
		}
	}

	public FileListModel getFileListModel() {
		return fileListModel;
	}

	public void setFileListModel(FileListModel fileListModel) {
		// This replaces only the model field; the fileList field and the scroll pane keep the
		// JList created with the original model.
		this.fileListModel = fileListModel;
	}

	public JList<File> getFileList() {
		return fileList;
	}

	public void setFileList(JList<File> fileList) {
		this.fileList = fileList;
	}

	public MLJButton getAddFileButton() {
		return addFileButton;
	}

	public void setAddFileButton(MLJButton addFileButton) {
		this.addFileButton = addFileButton;
	}

	public MLJButton getRemoveFileButton() {
		return removeFileButton;
	}

	public void setRemoveFileButton(MLJButton removeFileButton) {
		this.removeFileButton = removeFileButton;
	}
}
