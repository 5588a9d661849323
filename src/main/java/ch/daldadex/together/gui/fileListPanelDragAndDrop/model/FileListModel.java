/*
 * A list model of files that keeps itself sorted and owns the JList that shows it. It registers
 * itself as its own data listener, so every added element triggers sort. That method reorders the
 * elements with the comparator and then selects the previously selected files again at their new
 * positions. Removals and in-place changes are ignored, which keeps the setElementAt calls in sort
 * from starting another sort.
 */
package ch.daldadex.together.gui.fileListPanelDragAndDrop.model;

import ch.daldadex.together.gui.fileListPanelDragAndDrop.model.comperator.FileListComperator;
import ch.daldadex.together.gui.fileListPanelDragAndDrop.renderer.FileListRenderer;

import java.io.File;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public class FileListModel extends DefaultListModel<File> implements ListDataListener
{ 
	private JList<File> fileList;
	
	private FileListComperator comperator = new FileListComperator();
	
	public FileListModel()
	{
		super();
		
		this.addListDataListener(this);
		
		// The JList is created over this model, so it shows the model's contents and provides the
		// selection that sort keeps.
		this.fileList = new JList<File>(this); 
		
		this.fileList.setCellRenderer(new FileListRenderer());
		
	}
	
	/**
	 * Each addElement fires intervalAdded, so the model is sorted once per added file rather than
	 * once at the end.
	 */
	public void addAll(List<File> newValues)
	{
		for (File file : newValues)
		{
			this.addElement(file);
		}
	}
	
	/**
	 * Returns a new Vector, so changing it does not change the model.
	 */
	public List<File> getElementList()
	{
		Vector<File> fileVec = new Vector<File>();
		
		for (int i = 0; i < size(); i++)
		{
			fileVec.add(get(i));
		}
		
		return fileVec;
	}

	public JList<File> getFileList() 
	{
		return fileList;
	}

	/**
	 * After this, sort reads and restores the selection of the new list, whatever model that list
	 * shows.
	 */
	public void setFileList(JList<File> fileList) 
	{
		this.fileList = fileList;
	}

	@Override
	public void intervalAdded(ListDataEvent e) 
	{
		sort();
	}

	public void sort() 
	{
		// Sorting works on a copy, because the model is overwritten in place below; the selected
		// files are selected again at their new places.
		List<File> sortedList = this.getElementList();
		List<File> selectedFiles = this.fileList.getSelectedValuesList();
		
		sortedList.sort(comperator);
		
		for (int index = 0; index < this.size(); index++) 
		{
			// setElementAt fires contentsChanged, which does nothing here, so this loop does not
			// start sort again.
			setElementAt(sortedList.get(index), index);
		}
		
		// For example, if the model holds [b, a] with b selected and the comparator puts a first,
		// the model becomes [a, b] and b is selected again at index 1.
		int[] selectedIndices = new int[selectedFiles.size()];
		for (int index = 0; index < selectedIndices.length; index++) 
		{
			selectedIndices[index] = indexOf(selectedFiles.get(index));
		}
		this.fileList.setSelectedIndices(selectedIndices);
	}
	
	@Override
	public void intervalRemoved(ListDataEvent e) {}

	@Override
	public void contentsChanged(ListDataEvent e) {}
}
