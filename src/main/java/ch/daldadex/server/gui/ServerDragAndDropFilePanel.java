/*
 * Supplies a drag-and-drop file list panel whose file chooser offers only common document and
 * archive types, passing its settings straight to the shared superclass.
 */
package ch.daldadex.server.gui;

import ch.daldadex.together.gui.fileListPanelDragAndDrop.view.FileListPanelDragAndDrop;

import java.awt.event.KeyEvent;

import javax.swing.filechooser.FileNameExtensionFilter;

public class ServerDragAndDropFilePanel extends FileListPanelDragAndDrop
{
	public ServerDragAndDropFilePanel(boolean multipleFilesAllowed)
	{
		// The filter comes from a static method because arguments to super() cannot use the
		// instance being built.
		super(null, multipleFilesAllowed, getFileNameExtensionFilter(),	KeyEvent.VK_D, KeyEvent.VK_E);
	}
	
	/**
	 * Dateifilter fuer den JFileChooser.
	 */
	private static FileNameExtensionFilter getFileNameExtensionFilter()
	{
		// The description text is only a label; the matching uses the listed extensions, so "PDF"
		// and "pdf" files are both offered.
		FileNameExtensionFilter filter = new FileNameExtensionFilter(
				"*.txt, *.text, *.docx, *.doc, *.pdf, *.xlsx, *.pptx, *.ppt, *.zip", "txt", 
				"text", "doc", "docx", "PDF", "xlsx", "pptx", "ppt","zip");
		return filter;
	}
}
