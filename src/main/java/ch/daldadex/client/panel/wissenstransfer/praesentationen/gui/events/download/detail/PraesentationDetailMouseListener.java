/*
 * Opens the detail dialog for a presentation when the user double-clicks any table column other
 * than column 6, which FastDownloadMouseListener reserves for downloading. The table model, the
 * main frame and the admin flag are captured once in the constructor. Each qualifying double-click
 * builds a new PraesentationDetailDialog and fills it with the Praesentation from model column 0
 * of the clicked row. It then centers the dialog and shows it.
 */
package ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.events.download.detail;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.Praesentationsverwaltung;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.detailDialog.PraesentationDetailDialog;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.models.PraesentationTableModel;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Praesentation;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JTable;

public class PraesentationDetailMouseListener implements MouseListener{
	
	private static final int DOUBLE_CLICK = 2;
	private JTable praesentationTable;
	private PraesentationTableModel praesentationTableModel;
	/**
	 * The flag is copied at construction, so later changes to the panel's admin view are not
	 * reflected in dialogs opened by this listener.
	 */
	private boolean isAdmin;
	private MainFrame motherFrame;

	public PraesentationDetailMouseListener(JTable praesentationTable, Praesentationsverwaltung praesentationsverwaltungMainPanel){
		this.praesentationTable = praesentationTable;
		this.praesentationTableModel = (PraesentationTableModel) praesentationTable.getModel();
		this.motherFrame = praesentationsverwaltungMainPanel.getMainFrame();
		this.isAdmin = praesentationsverwaltungMainPanel.isAdminView();
	}
	@Override
	public void mouseClicked(MouseEvent mouseClicked) {
		int mouseclicks = mouseClicked.getClickCount();
		int selectedColumn = praesentationTable.getSelectedColumn();
		
		// A selected column of -1 means no column is selected, so no dialog opens; the click count
		// must be exactly 2.
		if(mouseclicks == DOUBLE_CLICK && selectedColumn != -1 && selectedColumn !=6){
			PraesentationDetailDialog detailDialog = new PraesentationDetailDialog(motherFrame, "praesentationDetail", isAdmin);
			int selectedRow = praesentationTable.getSelectedRow();
			// The view row is converted because sorting can reorder rows; for example, view row 0
			// may map to model row 4, and the Praesentation is read from that model row.
			int selectedConvertedRow = praesentationTable.convertRowIndexToModel(selectedRow);
			Praesentation selectedPraesentation = (Praesentation) praesentationTableModel.getValueAt(selectedConvertedRow, 0);
			detailDialog.setPraesentationContent(selectedPraesentation);
			Utils.setCenterLocation(detailDialog);
			detailDialog.setVisible(true);
		}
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
