/*
 * Downloads the presentation shown in a PraesentationDetailDialog when its button fires.
 * actionPerformed reads the ID from the dialog, wraps it in a one-element Vector and hands it,
 * with the connection and this listener, to the PraesentationManager singleton. A failure there is
 * logged and shown in a dialog. As the download handler it opens a regular file with the desktop's
 * default application or browses a directory through its file URI, and it shows message dialogs
 * with no owner.
 */
package ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.events.download.detail;

import ch.daldadex.client.net.ServerConnection;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.PraesentationManager;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.detailDialog.PraesentationDetailDialog;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.events.download.HandlePraesentationAfterDownload;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.basicClasses.LangLoader;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URI;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.apache.log4j.Priority;

public class DownloadDetailPraesentationActionListener implements ActionListener,HandlePraesentationAfterDownload{

	private PraesentationDetailDialog praesentationDetailDialog;
	private ServerConnection serverConnection;
	/**
	 * The field is assigned again from the singleton on every action, so it holds the manager from
	 * the most recent click.
	 */
	private PraesentationManager manager;


	public DownloadDetailPraesentationActionListener(PraesentationDetailDialog praesentationDetailDialog, ServerConnection serverConnection){
		this.praesentationDetailDialog = praesentationDetailDialog;
		this.serverConnection = serverConnection;
	}
	@Override
	public void actionPerformed(ActionEvent buttonEvent) {
		String id = praesentationDetailDialog.getPraesentationID();
		Vector<String> praesentationIDs = new Vector<String>();
		praesentationIDs.add(id);
		try{
			manager= PraesentationManager.getInstanceOfPraesentationManager();
			manager.sendDownloadRequest(praesentationIDs, serverConnection,this);
			// This is logged only if sendDownloadRequest returned without throwing.
			DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "Präsentation mit ID: " + id + " wird heruntergeladen.",null);
		}catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), exc.getMessage(),exc);
			// The exception's message becomes the dialog text, shown with an information icon
			// under the failure title.
			JOptionPane.showMessageDialog(null,exc.getMessage(),LangLoader.getTranslation("failPraesentationDownloadTitle"),JOptionPane.INFORMATION_MESSAGE);
		}
	}

	@Override
	public void openFile(String filepath) {
		// Every exception is caught here, including one from obtaining the Desktop, and is logged
		// as a warning.
		try{
			Desktop desktop = Desktop.getDesktop();
			File fileToOpen = new File(filepath);
			// A path that is neither an existing file nor a directory matches neither branch, so
			// nothing is opened and nothing is logged.
			if(fileToOpen.isFile()){
				desktop.open(fileToOpen);
			}else if (fileToOpen.isDirectory()){
				URI uri =  fileToOpen.toURI();
				// A directory is handed to browse as a file URI, not to open.
				desktop.browse(uri);
			}
		
		}catch(Exception exc){
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Präsentation konnte nicht geöffnet werden: " + filepath,exc);
		}
	}
	
	@Override
	public void showSuccessMessage(String message) {
		JOptionPane.showMessageDialog(null, message,LangLoader.getTranslation("successPraesentationDownloadTitle"),JOptionPane.INFORMATION_MESSAGE);
	}

	@Override
	public void showErrorMessage(String message) {
		JOptionPane.showMessageDialog(null, message, LangLoader.getTranslation("failPraesentationDownloadTitle"),JOptionPane.WARNING_MESSAGE);
	}
	
	
}
