/*
 * Accepts files dropped onto a file list panel and hands the ones it allows to that panel for
 * upload. On each drop it reads the dropped file list. If only one file is allowed and the drop
 * holds any other number, it shows an error dialog and adds nothing. Otherwise each file whose
 * extension matches one of the filter's extensions, ignoring case, goes to the panel through
 * addFileToUpload, and the rest are silently skipped.
 */
package ch.daldadex.together.gui.fileListPanelDragAndDrop;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.fileListPanelDragAndDrop.view.FileListPanelDragAndDrop;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Arbeitsjournal;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.commons.io.FilenameUtils;
import org.apache.log4j.Priority;

public class FileListDragAndDrop extends DropTarget 
{
	private FileListPanelDragAndDrop fileListPanel;
	
	private boolean multipleFilesAllowed;
	
	private FileNameExtensionFilter filter;
	
	public FileListDragAndDrop(FileListPanelDragAndDrop fileListPanel, boolean multipleFilesAllowed, FileNameExtensionFilter filter)
	{
		this.fileListPanel = fileListPanel;
		
		this.multipleFilesAllowed = multipleFilesAllowed;
		
		this.filter = filter;
	}
	
	@SuppressWarnings("unchecked")
	@Override 
	public synchronized void drop(DropTargetDropEvent evt)
	{ 
		// The drop is accepted as a copy before its data is read, as the drag-and-drop API
		// requires.
		evt.acceptDrop(DnDConstants.ACTION_COPY);

		
		List<File> droppedFiles = null;
		
		try
		{ 
			droppedFiles = (List<File>)evt.getTransferable().getTransferData(DataFlavor.javaFileListFlavor); 
		}
		catch (UnsupportedFlavorException ufe) 
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, Arbeitsjournal.class, "Daten in dieser Variante werden nicht unterstützt", ufe);
		}
		catch (IOException ioe) 
		{ 
			DaldaDexLogger.getInstance().log(Priority.ERROR, Arbeitsjournal.class, "io exception aufgetreten", ioe);
		}
		
		// If the data could not be read, the error has been logged above and the drop adds
		// nothing.
		if (droppedFiles == null)
		{
			return;
		}
		
		// When multipleFilesAllowed is false this reduces to droppedFiles.size() != 1, so dropping
		// two files shows the error; when it is true the condition is always false.
		if ((multipleFilesAllowed == false) && ((droppedFiles.size() != 1) || (multipleFilesAllowed == true)))
		{
			MLJOptionPane.showMessageDialog(null, "errorMessageOnlyOneFileAllowed", "errorCantAddFiles", JOptionPane.ERROR_MESSAGE);
		}
		else
		{
			//Nur Dateien übernehmen, deren Endung vom Filter erlaubt ist
			for (File file : droppedFiles)
			{
				// The extension is lower-cased, and so is each filter extension below, so for
				// example "Report.PDF" gives "pdf" and matches a filter extension "PDF" or "pdf";
				// the filter must not be null.
				String fileExtension = FilenameUtils.getExtension(file.getPath()).toLowerCase();
				
				for (String filterExtension : filter.getExtensions())
				{
					if (fileExtension.equals(filterExtension.toLowerCase()))
					{
						fileListPanel.addFileToUpload(file);
						// Stops at the first match so a file is added only once, even if the
						// filter lists the same extension in two cases.
						break;
					}
				}
			}
		}
	} 
	
	public FileListPanelDragAndDrop getFileListPanel()
	{
		return this.fileListPanel;
	}
}
