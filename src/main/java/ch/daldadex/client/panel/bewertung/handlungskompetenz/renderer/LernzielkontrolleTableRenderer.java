/*
 * Renders learning-goal rows as a checklist. Columns 1 and 2 show the combined identifier and the
 * description, and each column from 3 on stands for one status. A status cell is marked "x" when
 * one of the goal's learning checks carries that status ID. The constructor stores the column
 * mapping in a static list, so the most recently built renderer's mapping applies to every
 * instance and to getStatusByColumnIndex.
 */
package ch.daldadex.client.panel.bewertung.handlungskompetenz.renderer;

import ch.daldadex.together.gui.defaultJTable.DefaultTableCellRenderer;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.manipulateXSOS.Handlungskompetenzlernzielkontrolle;
import ch.daldadex.together.xsos.manipulateXSOS.Handlungskompetenzstatus;
import ch.daldadex.together.xsos.manipulateXSOS.Handlungskompetenzziel;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.SwingConstants;

public class LernzielkontrolleTableRenderer extends DefaultTableCellRenderer {
	public static final int COLUMN_BIVOIDENTIFKATION = 1;
	public static final int COLUMN_BESCHREIBUNG = 2;
	public static final int FIRST_STATUS_COLUMN = 3;
	
	/**
	 * Each entry holds the table column index at position 0 and the status ID at position 1. It
	 * stays null until a renderer is constructed.
	 */
	private static ArrayList<ArrayList<Object>> statisColumns;
	
	
	public static final int STATUS_LIST_INDEX_COLUMN = 0;
	public static final int STATUS_LIST_INDEX_DB_ID = 1;
	
	public LernzielkontrolleTableRenderer(Vector<Handlungskompetenzstatus> statis) {
		statisColumns = new ArrayList<ArrayList<Object>>();
		// Statuses take consecutive columns in iteration order, so three statuses land in columns
		// 3, 4 and 5.
		int i = FIRST_STATUS_COLUMN;
		for (Handlungskompetenzstatus handlungskompetenzstatus : statis) {
			ArrayList<Object> statusColumn = new ArrayList<Object>();
			statusColumn.add(i);
			statusColumn.add(handlungskompetenzstatus.getID());
			statisColumns.add(statusColumn);
			i++;
		}
	}
	
	@Override
	public Component getTableCellRendererComponent(JTable table,
			Object value, boolean isSelected, boolean hasFocus, int row,
			int column) {
		MLJLabel label = null;
		if (value != null) {
			if (value instanceof Handlungskompetenzziel) {
				label = (MLJLabel) super.getTableCellRendererComponent(table,
						value, isSelected, hasFocus, row, column);
				Handlungskompetenzziel handlungsziel = (Handlungskompetenzziel) value;

				switch (column) {
					case COLUMN_BIVOIDENTIFKATION: 
						// Joins the area identifier, the competence identifier, a dot and the goal
						// identifier, so "A", "1" and "2" show as "A1.2". The goal's area and
						// competence must be non-null.
						label.setText(handlungsziel.getHandlungskompetenzbereich().getBivoidentifikation() + 
								handlungsziel.getHandlungskompetenz().getBivoidentifikation() + "." + handlungsziel.getBivoidentifikation());
						break;
					case COLUMN_BESCHREIBUNG: 			
						// The html wrapper makes the Swing label render the description as HTML.
						label.setText("<html>" + handlungsziel.getBeschreibung() +"</html>");
						break;
				}
				
				if(column >= FIRST_STATUS_COLUMN){
					// Die Lernzielkontrollen ermitteln
					ArrayList<Handlungskompetenzlernzielkontrolle> lernzielkontrollen = handlungsziel.getLernzielkontrollen();
					
					if(lernzielkontrollen != null){
						// Auf alle Lernzielkontrollen iterieren
						for (Handlungskompetenzlernzielkontrolle lernzielkontrolle : lernzielkontrollen) {
							if(lernzielkontrolle.getIdhandlungskompetenzstatus() != null){
								// Alle Status iterieren
								for (ArrayList<Object> statusColumn : statisColumns) {
									if(statusColumn.size() > STATUS_LIST_INDEX_DB_ID){
										int statusColumnIndexInTable = (Integer) statusColumn.get(STATUS_LIST_INDEX_COLUMN);
										// Wenn die aktuelle Spalte (diejenige in der wir uns im Moment der Renderdurchführnung befinden)
										// die Spalte des aktuellen Status ist
										if(column == statusColumnIndexInTable){
											// The ID is compared in its string form, so the
											// check's status ID must equal that text exactly.
											String statusIndexInDatabase = statusColumn.get(STATUS_LIST_INDEX_DB_ID).toString();
											// Wenn die IDHandlungskompetenzstatus der Lernzielkontrolle gleich der Datenbank-ID
											// des Status dieser Spalte ist, so zeichne "x"
											if(lernzielkontrolle.getIdhandlungskompetenzstatus().equals(statusIndexInDatabase)){
												// Several matching checks only set the same mark.
												// With no match, the cell keeps the superclass text.
												label.setText("x");
											}
										}
									}
								}
							}
						}
					}
				}
				
				// When enabled, every column of this renderer is centered, not only the status
				// columns.
				if(horizontalAlignment){
					label.setHorizontalAlignment(SwingConstants.CENTER);
				} 
			} else {
				throw new IllegalArgumentException(
						"value muss vom Typ Handlungskompetenzziel sein, d.h. in der JTable dieses Renderers dürfen sich nur Handlungskompetenzziel-Objekte befinden.");
			}
		} 
			return label;
	}
	
	private boolean horizontalAlignment = false;
	public void setHorizontalAlignment(boolean alignment){
		this.horizontalAlignment = alignment;
	}
	
	/**
	 * Subtracts 3 to find the entry, so column 4 gives the second status, while columns below 3 or
	 * past the last status give null. A renderer must be constructed first.
	 */
	public static ArrayList<Object> getStatusByColumnIndex(int columnIndex){
		if(columnIndex >= FIRST_STATUS_COLUMN && columnIndex - FIRST_STATUS_COLUMN < statisColumns.size()){
			return statisColumns.get(columnIndex - FIRST_STATUS_COLUMN);
		} else {
			return null;
		}
	}

}
