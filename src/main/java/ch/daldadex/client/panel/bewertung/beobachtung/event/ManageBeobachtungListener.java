/*
 * Keeps the edit form of a ManageBeobachtungPanel in step with its observation table. A single
 * mouse click on a JTable reads the selected row of the panel's BeobachtungTable, maps it from
 * view to model index and passes the Beobachtung in column 0 to the panel's BeobachtungEdit, or
 * null when no row is selected. getSelectedBeobachtung offers the same lookup for any JTable whose
 * model is a BeobachtungTableModel, turning failures into a logged error, a warning dialog and a
 * null result. The other mouse and action callbacks do nothing.
 */
package ch.daldadex.client.panel.bewertung.beobachtung.event;

import ch.daldadex.client.panel.bewertung.beobachtung.model.BeobachtungTableModel;
import ch.daldadex.client.panel.bewertung.beobachtung.view.field.BeobachtungEdit;
import ch.daldadex.client.panel.bewertung.beobachtung.view.manage.BeobachtungTable;
import ch.daldadex.client.panel.bewertung.beobachtung.view.manage.ManageBeobachtungPanel;
import ch.daldadex.client.panel.bewertung.probezeitbericht.event.ProbezeitberichtTableEvents;
import ch.daldadex.client.utils.Utils;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtung;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractAction;
import javax.swing.JTable;

import org.apache.log4j.Priority;

/**
 * Listener für das Anzeigen von Beobachtungen im EditPanel
 * 
 * @see ch.daldadex.client.panel.bewertung.beobachtung.view.field.BeobachtungEdit
 */
public class ManageBeobachtungListener extends AbstractAction implements MouseListener {

	protected ManageBeobachtungPanel manageBeobachtungPanel;
	
	/**
	 * Erstelle einen neuen Listener
	 * 
	 * @param manageBeobachtungPanel ManageBeobachtungPanel
	 */
	public ManageBeobachtungListener(ManageBeobachtungPanel manageBeobachtungPanel) {
		this.manageBeobachtungPanel = manageBeobachtungPanel;
	}
	
	/**
	 * Liefert die in der Tabelle selektierte Beobachtung zurück
	 * 
	 * @param table JTable mit einem BeobachtungTableModel
	 * @return die selektierte Beobachtung
	 */
	protected Beobachtung getSelectedBeobachtung(JTable table) {
		try {
			if (table.getSelectedRow() == -1) {
				// Keine selektierte Beobachtung
				return null;
			} else {
				// per jtable.model.value da konstante der
				// View alternierte werden koennen..
				BeobachtungTableModel tableModel = ((BeobachtungTableModel) table.getModel());
				// The view index must be converted because a sorter or filter can reorder view
				// rows, for example view row 0 may be model row 3; column 0 of the model holds the
				// Beobachtung object itself.
				return (Beobachtung) tableModel.getValueAt(table.convertRowIndexToModel(table.getSelectedRow()),0);
			}
		} catch (ClassCastException classCastException) {
			// Reached when the table's model is not a BeobachtungTableModel; the user sees a
			// warning and the caller gets null instead of an exception.
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),"Das casten zu einem JTable klappte nicht. Das Rechtsklick-Menü wurde anderst angewandt als gedacht!", classCastException);
			Messager.showWarning(Utils.getMainFrame(table), table, "error", "loadError", 0);
			return null;
		} catch (NullPointerException nullPointerException) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, ProbezeitberichtTableEvents.class,"Das Objekt war null!", nullPointerException);
			Messager.showWarning(Utils.getMainFrame(table), table, "error", "loadError", 0);
			return null;
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, ProbezeitberichtTableEvents.class,"Es ist ein Fehler aufgetreten!", exception);
			Messager.showWarning(Utils.getMainFrame(table), table, "error", "loadError", 0);
			return null;
		}
	}

	
	@Override
	public void mouseClicked(MouseEvent e) {
		
		// Only events with a click count of 1 update the form; the second event of a double click
		// has count 2 and is ignored, the first having already updated it.
		if(e.getClickCount() == 1){
		
			// The source only has to be some JTable; the row is then read from the panel's own
			// BeobachtungTable, not from the event source.
			if ((e.getSource() instanceof JTable)) {
				BeobachtungTable beobachtungsTable = this.manageBeobachtungPanel.getBeobachtungenTable();
				
				if(beobachtungsTable.getSelectedRow() != -1){
					
					Beobachtung beobachtung = (Beobachtung)beobachtungsTable.getBeobachtungModel().getValueAt(beobachtungsTable.convertRowIndexToModel(beobachtungsTable.getSelectedRow()), 0);
					
					BeobachtungEdit edit = this.manageBeobachtungPanel.getBeobachtungEdit();
					edit.setContent(beobachtung);
					
				}else{
					
					BeobachtungEdit edit = this.manageBeobachtungPanel.getBeobachtungEdit();
					// With no row selected the edit form is handed null instead of a Beobachtung.
					edit.setContent(null);
				}	
			}
		}
	}
	
	@Override
	public void mousePressed(MouseEvent e) {
		
	}

	@Override
	public void mouseReleased(MouseEvent e) {	
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		
	}

	@Override
	public void mouseExited(MouseEvent e) {
		
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		
	}

}
