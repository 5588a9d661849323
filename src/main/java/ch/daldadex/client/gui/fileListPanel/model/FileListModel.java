package ch.daldadex.client.gui.fileListPanel.model;

import ch.daldadex.client.gui.fileListPanel.model.comperator.FileListComperator;
import ch.daldadex.together.gui.fileListPanelDragAndDrop.renderer.FileListRenderer;

import java.io.File;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * List model that creates and owns its JList and re-sorts all entries by name after every
 * addition.
 */
public class FileListModel extends DefaultListModel<File> implements ListDataListener{

	private JList<File> fileList;
	private FileListComperator comperator = new FileListComperator();
	
	public FileListModel(){
		// Because the model listens to itself, each add triggers sort().
		addListDataListener(this);
		this.fileList = new JList<File>(this);
		fileList.setCellRenderer(new FileListRenderer());
	}

	/**
	 * add all files to the list
	 * @param newValues
	 */
	public void addAll(List<File> newValues){
		// Files are added one by one, so adding n files runs n full sorts.
		for(File file:newValues){
			addElement(file);
		}
	}
	
	/**
	 * returns all files of the list as a List
	 * @return
	 */
	public List<File> getElementList(){
		// Returns a copy, so changing it does not change the model.
		Vector<File> fileVec = new Vector<File>();
		for(int i=0;i<this.size();i++){
			fileVec.add(get(i));
		}
		return fileVec;
	}
	
	public JList<File> getFileList() {
		return fileList;
	}

	public void setFileList(JList<File> fileList) {
		this.fileList = fileList;
	}

	@Override
	public void intervalAdded(ListDataEvent e) {
		this.sort();
	}
	
	/**
	 * sort the Elements in the List by name
	 */
	public void sort(){
		List<File> sortedList = this.getElementList();
		List<File> selectedFiles = this.fileList.getSelectedValuesList();
		sortedList.sort(comperator);
		// Writing back in place keeps the size, and setElementAt fires only contentsChanged, so
		// sorting never re-enters intervalAdded. The selected files are selected again at their
		// new places.
		for(int i=0; i<this.size(); i++){
			this.setElementAt(sortedList.get(i), i);
		}
		int[] selectedIndices = new int[selectedFiles.size()];
		for(int i=0; i<selectedIndices.length; i++){
			selectedIndices[i] = indexOf(selectedFiles.get(i));
		}
		this.fileList.setSelectedIndices(selectedIndices);
	}

	@Override
	public void intervalRemoved(ListDataEvent e) {}
	@Override
	public void contentsChanged(ListDataEvent e) {}
}
