package ch.daldadex.client.panel.kommunikation.crm.renderer;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.manipulateXSOS.Crm;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Hier werden die einzelnen Zellen der Tabelle in CrmFirmenUebersichtTable gerendert.
 *
 */
public class CrmTableRenderer extends MLJLabel implements TableCellRenderer, DaldaDexColor {

	
	/**
	 * Liefert dieses Label, fertig modifiziert für die gewünschte Zelle
	 */
	@Override
	public Component getTableCellRendererComponent(JTable table,
			Object value, boolean isSelected, boolean hasFocus, int row,
			int column) {

		
	//Damit der Hintergrund sichtbar ist
		setOpaque(true);
		setText(null);
		
		// Text is cleared first and only filled for Crm values. The colours below are applied to every cell.
		if(value != null)
			if (value instanceof Crm) {
				Crm crm = (Crm) value;
				
				// No text is set for a Crm whose ID is "-1".
				if(!crm.getID().equals("-1")) {
			//Firmenname
					 if(column == 0) {
						String firmenname = crm.getCrmfirmenname();
						setText(" " + firmenname);
					 }
			//Firmenstrasse
					 if(column == 1) {
						String strasse = crm.getCrmfirmenstrasse();
						setText(" " + strasse);
					 }
			//Ortschaft
					 if(column == 2) {
						int ort = crm.getIdort();
						setText("id " + ort);
					 }
					 
			//Anrede
					 if(column == 3) {
						String anrede = crm.getCrmanrede();
						setText(" " + anrede);
					 }
			//Ansprechperson
					 if(column == 4) {
						String ansprechperson = crm.getCrmvorname() + " " + crm.getCrmnachname();
						setText(" " + ansprechperson);
					 }
			//Anredeform
					if (column == 5) {
						int siezen = crm.getCrmanredeform();
						
						// Only 1 shows "Per Du"; every other value, 0 included, shows "Per Sie".
						if (siezen == 1) {
							setText("Per Du");
						} else {
							setText("Per Sie");
						}
					 }
					 
			//Email
					if(column == 6) {
						String email = crm.getCrmemail();
						setText(" " + email);
					 }
			//Telefon
					 if(column == 7) {
						 if(crm.getCrmtelefon() != null) {
							 String telefon = crm.getCrmtelefon();
							 setText(" " + telefon);
						 } else {
							 // setText(null) blanks the cell when there is no phone number.
							 setText(null);
						 }
					 }
					 
				//Bemerkung: es wird nur angezeigt, dass eine vorhanden ist
					 if(column == 8) {
						 // Only the presence of a remark is shown, and an empty string still
						 // counts as present.
						 if(crm.getCrmbemerkung() != null) {
							 String bemerkung = crm.getCrmbemerkung();
								 
							 setText("Bemerkung vorhanden");
						 } else {
							 setText(null);
						 }
					 }
				}
	        }
	    
	//Hintergrundfarbe: DALDADEX_BLUE wenn selektiert, sonst PANEL_BACKGROUND
	    setBackground(isSelected ? DALDADEX_BLUE:PANEL_BACKGROUND);
	    
		setForeground(isSelected ? TEXT_RENDERER_SELECTION_COLOR:TEXT_COLOR);

		// The same label instance renders every cell, so text and colours must be set on each
		// call.
		return this;
	}

}
