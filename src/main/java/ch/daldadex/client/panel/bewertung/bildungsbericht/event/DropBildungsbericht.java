package ch.daldadex.client.panel.bewertung.bildungsbericht.event;

import ch.daldadex.client.config.ConfigXMLDomHandler;
import ch.daldadex.client.gui.fileListPanel.view.FileListPanel;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.BildungsberichtMainPanel;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.tree.BildungsberichtRootTreeNode;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.basicClasses.LangLoader;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Priority;

/**
 * Class that provides drag & drop functionality for single file
 * (only handles the first non-directory file given by the drag & drop operation)
 * 
 */
public class DropBildungsbericht extends DropTarget {

	private FileListPanel fileListPanel;
	private BildungsberichtRootTreeNode bildungsberichtRootTreeNode;
	private BildungsberichtMainPanel mainPanel;
	/**
	 * A dropped file with exactly this name, in any letter case, is copied under a generated name
	 * instead of being added directly.
	 */
	private static final String UNTITLED = "[untitled].pdf";

	public DropBildungsbericht(FileListPanel fileListPanel, 
							   BildungsberichtRootTreeNode bildungsberichtRootTreeNode,
							   BildungsberichtMainPanel mainPanel) {
		// Store the fields
		this.fileListPanel = fileListPanel;
		this.bildungsberichtRootTreeNode = bildungsberichtRootTreeNode;
		this.mainPanel = mainPanel;
	}

	/**
	 * The drop is accepted before any check. If no apprentice is set or the upload list already
	 * holds a file, the drop still succeeds but changes nothing.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public synchronized void drop(DropTargetDropEvent evt) {
		try {
			// Accept the drop
			evt.acceptDrop(DnDConstants.ACTION_COPY);
			// Get list of dropped files
			List<File> droppedFiles = (List<File>) evt.getTransferable().getTransferData(
					DataFlavor.javaFileListFlavor);
			// check if there is a apprentice object in the node 
			// and check if no file is already in the upload list
			if (bildungsberichtRootTreeNode.getApprentice() != null 
					&& fileListPanel.getFileListModel().getSize() <= 0) {
				// Begin filling in list of file entities
				for (File file : droppedFiles) {
					// Directories are skipped. Only the first regular file is handled, because of
					// the break below.
					if (!file.isDirectory()) {
						// check if it is the untitled file coming from the scanner
						if (file.getName().equalsIgnoreCase(UNTITLED)) {
							// copy the file with a default name into the default directory from the config
							ConfigXMLDomHandler.getInstance().getDefaultPath();
							// The target is built as default path + "\" +
							// vorname-nachname-<formationReport>-sem-<semester>-unterzeichnet.pdf.
							// For semester 3 the name ends in "-sem-3-unterzeichnet.pdf". The
							// whole path, including the configured directory, is lowercased below.
							String fileName = ConfigXMLDomHandler.getInstance().getDefaultPath() + "\\";
							fileName += bildungsberichtRootTreeNode.getBildungsbericht().getApprentice().getPerson().getVorname();
							fileName += "-";
							fileName += bildungsberichtRootTreeNode.getBildungsbericht().getApprentice().getPerson().getNachname();
							fileName += "-";
							fileName += LangLoader.getInstance().getValue("formationReport");
							fileName += "-";
							fileName += "sem";
							fileName += "-";
							fileName += bildungsberichtRootTreeNode.getBildungsbericht().getBerichtsemester();
							fileName += "-unterzeichnet";
							fileName += ".pdf";
							// lower case because windows filenames are not case sensitive
							File newFile = new File(fileName.toLowerCase());
							// Copying comes before the list and the change flag are touched. If
							// the copy throws, nothing is added. FileUtils.copyFile replaces an
							// existing file of the same name.
							FileUtils.copyFile(file.getAbsoluteFile(), newFile);
							// Specify this bericht now has changes
							mainPanel.setbBegruendungVeraendert(true);
							// Add this file to add files list
							fileListPanel.addFileToUpload(newFile);
							// log it (debug)
							DaldaDexLogger.getInstance().log(Priority.DEBUG, DropBildungsbericht.class, "file from scanner added using drag & drop functionality", null);
						}
						else {
							// Specify this bericht now has changes
							mainPanel.setbBegruendungVeraendert(true);
							// Add this file to add files list
							fileListPanel.addFileToUpload(file);
							// log it (debug)
							DaldaDexLogger.getInstance().log(Priority.DEBUG, DropBildungsbericht.class, "file added using drag & drop functionality", null);
						}
						// Ends the loop after the first non-directory file, so any further dropped
						// files are ignored.
						break;
					}
				}
			}
		} catch (Exception exc) {
			// Any failure, including a transfer without a file list, is only logged. The user sees
			// no message.
			DaldaDexLogger.getInstance().log(Priority.WARN, DropBildungsbericht.class, "der Drag & Drop beim Bildungsbericht schlug fehl!", exc);
		}
	}
}
