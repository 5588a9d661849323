/*
 * Renders Handlungskompetenz rows. The superclass supplies a styled MLJLabel, and for column 1 or
 * 2 its text is replaced by the competence's identifier or description. Null values return null,
 * and any other value type throws IllegalArgumentException.
 */
package ch.daldadex.client.panel.bewertung.handlungskompetenz.renderer;

import ch.daldadex.together.gui.defaultJTable.DefaultTableCellRenderer;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.manipulateXSOS.Handlungskompetenz;

import java.awt.Component;

import javax.swing.JTable;

public class HandlungskompetenzTableRenderer extends DefaultTableCellRenderer {	
	public static final int COLUMN_BIVOIDENTIFKATION = 1;
	public static final int COLUMN_BESCHREIBUNG = 2;
	
	@Override
	public Component getTableCellRendererComponent(JTable table,
			Object value, boolean isSelected, boolean hasFocus, int row,
			int column) {
		MLJLabel label = null;
		if(value!=null){
			if (value instanceof Handlungskompetenz) {
				label = (MLJLabel) super.getTableCellRendererComponent(table,
						value, isSelected, hasFocus, row, column);
				
				Handlungskompetenz handlungskompetenz = (Handlungskompetenz) value;
				
				switch (column) {
					case COLUMN_BIVOIDENTIFKATION:
						// A null identifier or description leaves the superclass text in place
						// rather than clearing the cell. Columns other than 1 and 2 are likewise
						// left unchanged.
						if (handlungskompetenz.getBivoidentifikation() != null) {
							label.setText(handlungskompetenz.getBivoidentifikation());
						}	
						break;
					case COLUMN_BESCHREIBUNG:
						if (handlungskompetenz.getBeschreibung() != null) {
							label.setText(handlungskompetenz.getBeschreibung());
						}	
						break;
				}
			} else {
				throw new IllegalArgumentException(
						"value muss vom Typ Handlungskompetenz sein, d.h. in der JTable dieses Renderers dürfen sich nur Handlungskompetenz-Objekte befinden.");
			}
		}	

		return label;
	}
}
