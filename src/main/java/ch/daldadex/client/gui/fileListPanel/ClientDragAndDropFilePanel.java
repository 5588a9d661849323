package ch.daldadex.client.gui.fileListPanel;

import ch.daldadex.client.config.ConfigXMLDomHandler;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.fileListPanelDragAndDrop.view.FileListPanelDragAndDrop;

import java.awt.event.KeyEvent;

import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.log4j.Priority;

/**
 * The client version where you can add files by draging and dropping them into
 * the panel.
 *
 */
public class ClientDragAndDropFilePanel extends FileListPanelDragAndDrop
{
    /**
     * the standard keyevent for adding a file
     */
    public static final int STANDARD_ADD_FILE_BUTTON_KEY_EVENT = KeyEvent.VK_D;
    /**
     * the standard keyevent for removing a file
     */
    public static final int STANDARD_REMOVE_FILE_BUTTON_KEY_EVENT = KeyEvent.VK_E;

    /**
     * Creates a panel with buttons to add or remove files and drag and drop.
     * @param multipleFilesAllowed set if multiple files can be chosen
     * @param filter the file filter
     * @param addFileButtonKeyEvent the key event for the button for adding files
     * @param removeFileButtonKeyEvent the key event for the button for removing the selected file from the file list
     */
    public ClientDragAndDropFilePanel(boolean multipleFilesAllowed, FileNameExtensionFilter filter,
            int addFileButtonKeyEvent, int removeFileButtonKeyEvent)
    {
        // getStartPath must be static because it runs inside the super(...) call, before the
        // instance exists; it yields null when the path cannot be read.
        super(getStartPath(), multipleFilesAllowed, filter, addFileButtonKeyEvent, removeFileButtonKeyEvent);
    }

    /**
     * Creates a panel with buttons to add or remove files and drag and drop.
     * @param bordertitleLanguageKey the key for the bordertitle
     * @param multipleFilesAllowed set if multiple files can be chosen
     * @param filter the file filter
     * @param addFileButtonKeyEvent the key event for the button for adding files
     * @param removeFileButtonKeyEvent the key event for the button for removing the selected file from the file list
     */
    public ClientDragAndDropFilePanel(String bordertitleLanguageKey, boolean multipleFilesAllowed, FileNameExtensionFilter filter,
            int addFileButtonKeyEvent, int removeFileButtonKeyEvent)
    {
        // Same start-path lookup as above, with the border title key passed first.
        super(bordertitleLanguageKey, getStartPath(), multipleFilesAllowed, filter, addFileButtonKeyEvent, removeFileButtonKeyEvent);
    }

    /**
     * Creates a panel with buttons to add or remove files and drag and drop. The predefined key events for the add and remove buttons will be used.
     * @param bordertitleLanguageKey the key for the bordertitle
     * @param multipleFilesAllowed set if multiple files can be chosen
     * @param filter the file filter
     */
    public ClientDragAndDropFilePanel(String bordertitleLanguageKey, boolean multipleFilesAllowed, FileNameExtensionFilter filter)
    {
        super(bordertitleLanguageKey, getStartPath(), multipleFilesAllowed, filter);
    }

    /**
     * Creates a panel with buttons to add or remove files and drag and drop. The predefined key events for the add and remove buttons will be used.
     * @param multipleFilesAllowed set if multiple files can be chosen
     * @param filter the file filter
     */
    public ClientDragAndDropFilePanel(boolean multipleFilesAllowed, FileNameExtensionFilter filter)
    {
        super(getStartPath(), multipleFilesAllowed, filter);
    }

    /**
     * Creates a panel with buttons to add or remove files and drag and drop. The predefined file filter and the predefined key events for the add and remove buttons will be used.
     * @param bordertitleLanguageKey the key for the bordertitle
     * @param multipleFilesAllowed set if multiple files can be chosen
     */
    public ClientDragAndDropFilePanel(String bordertitleLanguageKey, boolean multipleFilesAllowed)
    {
        // A new default filter is built for each panel, then the three-argument constructor takes
        // over.
        this(bordertitleLanguageKey, multipleFilesAllowed, getFileNameExtensionFilter());
    }

    /**
     * Creates a panel with buttons to add or remove files and drag and drop. The predefined file filter and the predefined key events for the add and remove buttons will be used.
     * @param multipleFilesAllowed set if multiple files can be chosen
     */
    public ClientDragAndDropFilePanel(boolean multipleFilesAllowed)
    {
        // Same as above without a border title; delegates to the two-argument constructor.
        this(multipleFilesAllowed, getFileNameExtensionFilter());
    }

    /**
     * It will return the default user path or null
     * @return the default user path or null
     */
    private static String getStartPath()
    {
        // Any exception from reading the configuration is swallowed, so constructing the panel
        // never fails for lack of a start path; null is handed to the superclass instead.
        try
        {
            return ConfigXMLDomHandler.getInstance().getDefaultPath();
        }
        catch (Exception exception)
        {
            // Logged at INFO with the exception attached, unlike the WARN that FileChooser uses
            // for the same failure.
            DaldaDexLogger.getInstance().log(Priority.INFO, ClientDragAndDropFilePanel.class, "Kein Startpfad gefunden. Es wird nun der Standardpfad verwendet", exception);
            return null;
        }
    }

    /**
     * @return the fileNameExtensionFilter
     */
    private static FileNameExtensionFilter getFileNameExtensionFilter()
    {
        // FileNameExtensionFilter ignores case when matching, so "PDF" also accepts "file.pdf" and
        // "docx" accepts "REPORT.DOCX". The description string is display text only and plays no
        // part in matching.
        return new FileNameExtensionFilter("*.txt, *.text, *.docx, *.doc, *.pdf, *.xlsx, *.pptx, *.ppt, *.zip", "txt", "text", "doc", "docx", "PDF", "xlsx", "pptx", "ppt", "zip");
    }
}
