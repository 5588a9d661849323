/*
 * Handles the presentation table's button action, and what it does depends on how many rows are
 * selected. With several rows selected it requests a download of all of them, with exactly one it
 * opens the detail dialog instead, and with none it does nothing. The constructor captures the
 * table, its model, the main frame and the server connection from the table and the
 * Praesentationsverwaltung panel. For downloads it passes itself to PraesentationManager as the
 * HandlePraesentationAfterDownload handler. Its callbacks open a path with the desktop's default
 * application or show dialogs owned by the panel.
 */
package ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.events.download;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.net.ServerConnection;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.PraesentationManager;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.Praesentationsverwaltung;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.detailDialog.PraesentationDetailDialog;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.models.PraesentationTableModel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Praesentation;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.apache.log4j.Priority;

public class PraesentationDownloadActionListener implements ActionListener, HandlePraesentationAfterDownload {

	private JTable praesentationTable;
	private ServerConnection serverConnection;
	private Praesentationsverwaltung praesentationsverwaltungMainPanel;
	private PraesentationTableModel praesentationTableModel;
	private MainFrame motherFrame;

	/**
	 * The model is cast to PraesentationTableModel and stored once here, so the table must already
	 * hold that model type, and a model set on the table later is not seen by actionPerformed.
	 */
	public PraesentationDownloadActionListener(JTable praesentationTable, Praesentationsverwaltung praesentationsverwaltungMainPanel){
		this.praesentationsverwaltungMainPanel = praesentationsverwaltungMainPanel;
		this.motherFrame = praesentationsverwaltungMainPanel.getMainFrame();
		this.serverConnection = motherFrame.getConnection();
		this.praesentationTable = praesentationTable;
		praesentationTableModel = (PraesentationTableModel) praesentationTable.getModel();
	}

	
	@Override
	public void actionPerformed(ActionEvent buttonEvent) {
		int selectedRowCount = praesentationTable.getSelectedRowCount();
		
		// A selection count of zero falls through both branches, so the button has no effect
		// without a selection.
		if(selectedRowCount > 0){
			if(selectedRowCount > 1){
				Vector<String> selectedIDs = new Vector<String>();
				
				int[] selectedRows = praesentationTable.getSelectedRows();
				Praesentation selectedPraesentation = new Praesentation();
				
				for(int i = 0; i < selectedRows.length; i++){
					// Each selected view row is converted to its model row before the
					// Praesentation is read from column 0; for example, view rows {0, 2} in a
					// sorted table may map to model rows {5, 1}.
					Praesentation currentPraesentation = (Praesentation) praesentationTableModel.getValueAt(praesentationTable.convertRowIndexToModel(selectedRows[i]), 0);
					String currentID = currentPraesentation.getID();
					selectedIDs.add(currentID);
				}
				PraesentationManager manager = PraesentationManager.getInstanceOfPraesentationManager();
				selectedPraesentation.setMultipleDownloadFlag(selectedIDs);
				try {
					manager.sendDownloadRequest(selectedIDs, serverConnection,this);
					// One INFO line per ID is written, and only after the request returned without
					// an exception.
					for(int i = 0;i < selectedIDs.size(); i++){
						DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), selectedIDs.get(i) + " wird heruntergeladen.",null);
					}
				} catch (Exception exc) {
					DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), exc.getLocalizedMessage(),exc);
					JOptionPane.showMessageDialog(praesentationsverwaltungMainPanel, LangLoader.getTranslation("")+"\n"+exc.getLocalizedMessage(),"",JOptionPane.ERROR_MESSAGE);	
				}
			}else{
				// The admin flag is read again on each action, so the dialog reflects the panel's
				// current view mode.
				boolean isAdmin = praesentationsverwaltungMainPanel.isAdminView();
				int selectedRow = praesentationTable.getSelectedRow();
				Praesentation selectedPraesentation = (Praesentation) praesentationTableModel.getValueAt(praesentationTable.convertRowIndexToModel(selectedRow), 0);

				PraesentationDetailDialog detailDialog = new PraesentationDetailDialog(motherFrame, "praesentationDetail", isAdmin);
				detailDialog.setPraesentationContent(selectedPraesentation);
				Utils.setCenterLocation(detailDialog);
				detailDialog.setVisible(true);
			}
		
		}
		
		}

	@Override
	public void openFile(String path) {
		// Desktop.getDesktop is called outside the try block, so only an IOException from open is
		// caught and logged as an error.
		Desktop desktop = Desktop.getDesktop();
		File file = new File(path);
		try{
			desktop.open(file);
		}catch(IOException exc){
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), exc.getMessage(), exc);
		}
	}

	@Override
	public void showSuccessMessage(String message) {
		// The dialog is owned by the panel, so it is placed relative to it, and the title is the
		// translated success key.
		JOptionPane.showMessageDialog(praesentationsverwaltungMainPanel, message,LangLoader.getTranslation("successPraesentationDownloadTitle"),JOptionPane.INFORMATION_MESSAGE);
	}

	@Override
	public void showErrorMessage(String message) {
		// Failures are shown with a warning icon, not an error icon, under the translated failure
		// title.
		JOptionPane.showMessageDialog(praesentationsverwaltungMainPanel, message, LangLoader.getTranslation("failPraesentationDownloadTitle"),JOptionPane.WARNING_MESSAGE);
	}
}
