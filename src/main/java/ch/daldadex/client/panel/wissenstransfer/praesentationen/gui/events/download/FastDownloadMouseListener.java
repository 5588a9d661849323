/*
 * Starts a presentation download when the user double-clicks column 6 of the presentation table,
 * and also serves as the handler for that download. mouseClicked maps the clicked view row to a
 * model row and takes the Praesentation from model column 0. It wraps that presentation's ID in a
 * one-element Vector and passes it, with the connection and this listener, to the
 * PraesentationManager singleton. The HandlePraesentationAfterDownload methods either open a path
 * with the desktop's default application or show a dialog with no owner, and the other mouse
 * events are ignored.
 */
package ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.events.download;

import ch.daldadex.client.net.ServerConnection;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.PraesentationManager;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.models.PraesentationTableModel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.xsos.manipulateXSOS.Praesentation;

import java.awt.Desktop;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.apache.log4j.Priority;

public class FastDownloadMouseListener implements MouseListener,HandlePraesentationAfterDownload{
	
	/**
	 * The click count must equal exactly 2, so a triple click (count 3) starts no download.
	 */
	private static final int DOUBLE_CLICK = 2;
	private JTable praesentationTable;
	private ServerConnection serverConnection;
	
	public FastDownloadMouseListener(JTable praesentationTable, ServerConnection serverConnection) {
		super();
		this.praesentationTable = praesentationTable;
		this.serverConnection = serverConnection;
	}
	
	@Override
	public void mouseClicked(MouseEvent mouseEvent) {
		int clickCount = mouseEvent.getClickCount();
		if(clickCount == DOUBLE_CLICK) {
			int selectedColumn = praesentationTable.getSelectedColumn();
			// Column 6 is compared as a view column index; double-clicks on every other column are
			// left to PraesentationDetailMouseListener, so the two listeners split double-clicks
			// between them.
			if(selectedColumn != -1 && selectedColumn ==6){
				int selectedRow = praesentationTable.getSelectedRow();
				// The table can show rows in a different order than the model, for example when it
				// is sorted, so the view index must be converted. If model row 3 is shown at view
				// row 0, getSelectedRow returns 0 and this yields 3.
				selectedRow = praesentationTable.convertRowIndexToModel(selectedRow);
				PraesentationTableModel model = (PraesentationTableModel)praesentationTable.getModel();
				Praesentation praesentationToDownload = (Praesentation) model.getValueAt(selectedRow, 0);
				Vector<String> praesentationIDs = new Vector<String>();
				praesentationIDs.add(praesentationToDownload.getID());
				try{
					PraesentationManager manager= PraesentationManager.getInstanceOfPraesentationManager();
					// The listener passes itself as the handler, so its openFile and message
					// methods are what the manager receives for this request.
					manager.sendDownloadRequest(praesentationIDs, serverConnection,this);
					// This is logged only when sendDownloadRequest returns without throwing; any
					// exception skips it and goes to the error branch.
					DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "Präsentation: " + praesentationToDownload.getPraesentationsname() + " wird von User " + serverConnection.getUserVorNachname() + " heruntergeladen.",null);
				}catch(Exception exc){
					DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Präsentation: " + praesentationToDownload.getPraesentationsname() + " konnte nicht heruntergeladen werden.",exc);
					JOptionPane.showMessageDialog(null, "errorDownloadPraesentation","errorDownloadPraesentationTitle",JOptionPane.ERROR_MESSAGE);
				}
			}
		}
	}

	@Override
	public void openFile(String path) {
		try{
			Desktop desktop = Desktop.getDesktop();
			File file = new File(path);
			// Only an IOException from opening is caught; it is logged as a warning, and the
			// method then returns normally without telling the user.
			desktop.open(file);
		}catch(IOException ioe){
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Datei konnte nicht geöffnet werden: " + path,ioe);
		}
	}

	public void showSuccessMessage(String message){
		JOptionPane.showMessageDialog(null, message,LangLoader.getTranslation("successPraesentationDownloadTitle"),JOptionPane.INFORMATION_MESSAGE);
	}
	
	@Override
	public void showErrorMessage(String message) {
		JOptionPane.showMessageDialog(null, message, LangLoader.getTranslation("failPraesentationDownloadTitle"),JOptionPane.ERROR_MESSAGE);
	}
	
	@Override
	public void mousePressed(MouseEvent e) {}
	@Override
	public void mouseReleased(MouseEvent e) {}
	@Override
	public void mouseEntered(MouseEvent e) {}
	@Override
	public void mouseExited(MouseEvent e) {}

}
