package ch.daldadex.together.gui.fileListPanelDragAndDrop.view;

import ch.daldadex.together.event.DeleteEvent;
import ch.daldadex.together.event.EnterEvent;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.fileListPanelDragAndDrop.FileListDragAndDrop;
import ch.daldadex.together.gui.fileListPanelDragAndDrop.event.ChooseFileListener;
import ch.daldadex.together.gui.fileListPanelDragAndDrop.event.OpenFileMouseListener;
import ch.daldadex.together.gui.fileListPanelDragAndDrop.event.RemoveFileListener;
import ch.daldadex.together.gui.fileListPanelDragAndDrop.event.keyStroke.KeyStrokeDeleteFileListener;
import ch.daldadex.together.gui.fileListPanelDragAndDrop.event.keyStroke.KeyStrokeEnterFileListener;
import ch.daldadex.together.gui.fileListPanelDragAndDrop.model.FileListModel;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLTitledBorder;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * 
 * Panel with movable files (drag & drop)
 */
@SuppressWarnings("serial")
public abstract class FileListPanelDragAndDrop extends JPanel implements TableLayoutBorderSize, DaldaDexColor {	
	/**
	 * Loaded once when the class is initialised; the image is resolved relative to this class's
	 * package.
	 */
	private static final ImageIcon ICON_MOVE = new ImageIcon(FileListPanelDragAndDrop.class.getResource("move-4x.png"));	/**< Displayed icon for drag & drop */
	
	protected FileListModel fileListModel;				/**< List model for the file list */
	
	private JPanel fileListWithIcon;					/**< Panel for JList and drop icon */
	
	protected MLJButton addFileButton; 					/**< Button for adding a file */
	protected MLJButton removeFileButton;				/**< Button for removing a file */
	
	protected JScrollPane listScrollPane;				/**< Scrollpane for the JList element */
	protected ChooseFileListener chooseFileListener;	/**< Action listener on add file button */
	
	private JList<File> fileList;						/**< JList element with the actual files */	
	
	private boolean multipleFilesAllowed;				/**< Boolean if multiple files are allowed in this panel */
	
	
	/**
	 * Constructor without {@code MLTitledBorder} language key
	 * 
	 * @param defaultStartDirectory Default directory to open
	 * @param multipleFilesAllowed Boolean if more than one files are allowed to choose
	 * @param filter File filter (that extension are allowed to choose)
	 * @param addFileButtonShortcut Shortcut (e.g. {@code KeyEvent.VK_A}) for add file button (Use 0 for default)
	 * @param removeFileButtonShortcut Shortcut (e.g. {@code KeyEvent.VK_R}) for remove file button  (Use 0 for default)
	 */
	public FileListPanelDragAndDrop(String defaultStartDirectory, boolean multipleFilesAllowed,
			FileNameExtensionFilter filter, int addFileButtonShortcut, int removeFileButtonShortcut) {
		this(null, defaultStartDirectory, multipleFilesAllowed, filter, addFileButtonShortcut, removeFileButtonShortcut);		
	}
	
	/**
	 * Constructor with {@code MLTitledBorder} language key
	 * 
	 * @param optionalBorderTitleLanguageKey Optional {@code MLTitledBorder} language key (if not set then a default value for this language key is set) 
	 * @param defaultStartDirectory Default directory to open
	 * @param multipleFilesAllowed Boolean if more than one files are allowed to choose
	 * @param filter File filter (that extension are allowed to choose)
	 * @param addFileButtonShortcut Shortcut (e.g. {@code KeyEvent.VK_A}) for add file button  (Use 0 for default)
	 * @param removeFileButtonShortcut Shortcut (e.g. {@code KeyEvent.VK_R}) for remove file button  (Use 0 for default)
	 */
	public FileListPanelDragAndDrop(String optionalBorderTitleLanguageKey, String defaultStartDirectory, 
			boolean multipleFilesAllowed, FileNameExtensionFilter filter, int addFileButtonShortcut, int removeFileButtonShortcut) {
		// Delegates first so both buttons exist before their shortcuts are changed. A shortcut of
		// 0 maps to VK_D or VK_E, the same keys the delegated constructor already set.
		this(optionalBorderTitleLanguageKey, defaultStartDirectory, multipleFilesAllowed, filter);
		
		if (addFileButtonShortcut == 0) {
			addFileButton.setShortcut(KeyEvent.VK_D);
		} else {
			addFileButton.setShortcut(addFileButtonShortcut);
		}
		
		if (removeFileButtonShortcut == 0) {
			removeFileButton.setShortcut(KeyEvent.VK_E);
		} else {
			removeFileButton.setShortcut(removeFileButtonShortcut);
		}		
	}
	
	/**
	 * Constructor without {@code MLTitledBorder} language key
	 * 
	 * @param defaultStartDirectory Default directory to open
	 * @param multipleFilesAllowed Boolean if more than one files are allowed to choose
	 * @param filter File filter (that extension are allowed to choose)
	 */
	public FileListPanelDragAndDrop(String defaultStartDirectory, boolean multipleFilesAllowed,
			FileNameExtensionFilter filter) {
		this(null, defaultStartDirectory, multipleFilesAllowed, filter);
	}

	/**
	 * Constructor with {@code MLTitledBorder} language key
	 * 
	 * @param optionalBorderTitleLanguageKey Optional {@code MLTitledBorder} language key (if not set then a default value for this language key is set) 
	 * @param defaultStartDirectory Default directory to open
	 * @param multipleFilesAllowed Boolean if more than one files are allowed to choose
	 * @param filter File filter (that extension are allowed to choose)
	 */
	public FileListPanelDragAndDrop(String optionalBorderTitleLanguageKey, String defaultStartDirectory, 
			boolean multipleFilesAllowed, FileNameExtensionFilter filter) {				
		// Columns are a 150 px button column, a filling middle column and another 150 px button
		// column. Rows are the list (fills), a 6 px gap and the 22 px button row.
		double[][] sizes = {	
			{150, TableLayout.FILL, 150}, 
			{TableLayout.FILL, 6, 22}
		};
		TableLayout layout = new TableLayout(sizes);
		this.setLayout(layout);
		this.setBackground(PANEL_BACKGROUND);		
		this.multipleFilesAllowed = multipleFilesAllowed;
		
		// With no filter, a default extension list is used. It is shared by the file chooser and
		// the drop target. Extension matching in FileNameExtensionFilter ignores case.
		if (filter == null) {
			filter = new FileNameExtensionFilter("*.txt, *.text, *.docx, *.doc, *.pdf, *.xlsx, *.pptx, *.ppt, *.zip", 
				"txt", "text", "doc", "docx", "PDF", "xlsx", "pptx", "ppt", "zip");
		}
		
		// choose the default language keys for border title and drop label (single or multiple files)
		String labelTextForFileUpload = "";
		if (multipleFilesAllowed) {
			if (optionalBorderTitleLanguageKey == null) {
				optionalBorderTitleLanguageKey = "files";
			}
			labelTextForFileUpload = "dndFiles";			
		} else {
			if (optionalBorderTitleLanguageKey == null) {
				optionalBorderTitleLanguageKey = "file";
			}
			labelTextForFileUpload = "dndFile";	
		}						
				
		this.chooseFileListener = new ChooseFileListener(this, defaultStartDirectory, filter, multipleFilesAllowed);
		RemoveFileListener removeFileListener = new RemoveFileListener(this);
		fileListModel = new FileListModel();		
		// The JList belongs to the model. The mouse listener and scroll pane are wired to this
		// instance only, so setFileList and setFileListModel do not move them.
		fileList = fileListModel.getFileList();		
		fileList.addMouseListener(new OpenFileMouseListener(this));	
		this.listScrollPane = new JScrollPane(fileList);
		
		// define JLabel (with icon) for drag and drop icon		
		JLabel icon = new MLJLabel(labelTextForFileUpload, ICON_MOVE, SwingConstants.CENTER);			
		this.addFileButton = new MLJButton("addFile", KeyEvent.VK_D);
		this.addFileButton.addActionListener(chooseFileListener);		
		this.removeFileButton = new MLJButton("removeFile", KeyEvent.VK_E);
		this.removeFileButton.addActionListener(removeFileListener);
		
		// Neither object is stored; they are created only for what their construction does with
		// this panel.
		new EnterEvent(this, new KeyStrokeEnterFileListener(this));
		new DeleteEvent(this, new KeyStrokeDeleteFileListener(this));

		fileListWithIcon = new JPanel();
		fileListWithIcon.setBackground(PANEL_BACKGROUND);			
		double[][] outerPanel = {
			{TableLayout.FILL}, 
			{TableLayout.FILL, 22}
		};
		fileListWithIcon.setLayout(new TableLayout(outerPanel));						
		fileListWithIcon.add(listScrollPane, "0, 0");		
		fileListWithIcon.add(icon, "0, 1");
		listScrollPane.setBorder(null);  	// Remove the border of the scroll pane		
		// Spans columns 0 to 2 of row 0, so the list and the drop label take the full width above
		// the buttons.
		add(fileListWithIcon, "0, 0, 2, 0");
				
		// Buttons sit in the two outer columns; the middle column of the button row stays empty.
		add(addFileButton, "0, 2");
		add(removeFileButton, "2, 2");
		
		// Drag and drop --> files dropped onto this panel		
		FileListDragAndDrop dragAndDrop = new FileListDragAndDrop(this, multipleFilesAllowed, filter);
		// The drop target must be set here because addFileToUpload and the remove methods call
		// getDropTarget() and would otherwise act on whatever target is present.
		setDropTarget(dragAndDrop);

		// dashed titled border around the panel
		Border dashedBorder = BorderFactory.createDashedBorder(Color.LIGHT_GRAY, 5, 3);
		MLTitledBorder borderAllFiles = new MLTitledBorder(optionalBorderTitleLanguageKey);
		borderAllFiles.setBorder(dashedBorder);
		this.setBorder(borderAllFiles);
	}	
	
	/**			
	 * Add files (from drop) to the file list
	 * @param allfilesToUpload Files which are going to be uploaded
	 */
	public void addFilesToUpload(List<File> allfilesToUpload) {
		// Every given file is added. In single-file mode the one-file limit comes from the
		// disabled button and drop target, not from this loop.
		for (File fileToUpload : allfilesToUpload) {
			this.addFileToUpload(fileToUpload);
		}		
	}
	
	/**			
	 * Add a file (from drop) to the file list
	 * @param fileToUpload File which is going to be uploaded
	 */
	public void addFileToUpload(File fileToUpload) {		
		fileListModel.addElement(fileToUpload);	
	
		// In single-file mode, adding is blocked after one file until a remove method enables it
		// again.
		if (!multipleFilesAllowed) {
			addFileButton.setEnabled(false);
			this.getDropTarget().setActive(false);
		}
	}	

	/**
	 * Remove the selected file from the JList element
	 */
	public void removeSelectedFiles() {
		JList<File> fileList = fileListModel.getFileList();		
		List<File> filesToRemove = fileList.getSelectedValuesList();
		
		this.removeFilesFromList(filesToRemove);
		
		// Adding is enabled again only when the list is empty afterwards.
		if (!multipleFilesAllowed && fileList.getModel().getSize() == 0) {
			addFileButton.setEnabled(true);
			this.getDropTarget().setActive(true);
		}	
	}
	
	/**
	 * Remove all files from the JList element
	 */
	public void removeAllFilesFromList() {
		List<File> filesToRemove = fileListModel.getElementList();
		this.removeFilesFromList(filesToRemove);
		
		// The list is empty afterwards, so single-file mode allows adding again.
		if (!multipleFilesAllowed) {
			addFileButton.setEnabled(true);
			this.getDropTarget().setActive(true);
		}	
	}
	
	/**
	 * Remove the files from the JList elements
	 * @param filesToRemove Files which are going to be removed
	 */
	public void removeFilesFromList(List<File> filesToRemove) {
		for (File fileToRemove : filesToRemove) {
			// Taken before removal. For example, with 3 entries and index 2 (the last) selected,
			// index 1 is selected afterwards; with index 0 selected, index 0 stays selected.
			int lastFileIndex = fileList.getModel().getSize() - 1;
			int indexOfSelected = fileList.getSelectedIndex();
			
			fileListModel.removeElement(fileToRemove);			
			if(fileList.getModel().getSize() > 0){					
				if (indexOfSelected != lastFileIndex) {						
					fileList.setSelectedIndex(indexOfSelected);
				} else {
					fileList.setSelectedIndex(lastFileIndex - 1);					
				}
				fileListModel.removeElement(fileToRemove);							
			}			
		}		
	}
	
	public FileListModel getFileListModel() { return fileListModel;	}
	public void setFileListModel(FileListModel fileListModel) {	this.fileListModel = fileListModel;	}
	
	public JList<File> getFileList() { return fileList; }
	public void setFileList(JList<File> fileList) {	this.fileList = fileList; }
	
	public MLJButton getAddFileButton() { return addFileButton; }
	public void setAddFileButton(MLJButton addFileButton) { this.addFileButton = addFileButton; }
	
	public MLJButton getRemoveFileButton() { return removeFileButton; }
	public void setRemoveFileButton(MLJButton removeFileButton) { this.removeFileButton = removeFileButton;	}	
}
