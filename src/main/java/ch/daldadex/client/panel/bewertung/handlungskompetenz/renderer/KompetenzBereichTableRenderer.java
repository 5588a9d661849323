/*
 * Renders competence-area rows the same way. Columns 1 and 2 show the area's identifier and
 * description on the label produced by the superclass. Null values yield null, and values of other
 * types are rejected with IllegalArgumentException.
 */
package ch.daldadex.client.panel.bewertung.handlungskompetenz.renderer;

import ch.daldadex.together.gui.defaultJTable.DefaultTableCellRenderer;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.manipulateXSOS.Handlungskompetenzbereich;

import java.awt.Component;

import javax.swing.JTable;

public class KompetenzBereichTableRenderer extends DefaultTableCellRenderer {
	public static final int COLUMN_BIVOIDENTIFKATION = 1;
	public static final int COLUMN_BESCHREIBUNG = 2;
	
	@Override
	public Component getTableCellRendererComponent(JTable table,
			Object value, boolean isSelected, boolean hasFocus, int row,
			int column) {
		MLJLabel label = null;
		if(value != null){
			if (value instanceof Handlungskompetenzbereich) {
				// The cast assumes the superclass returns an MLJLabel. Its selection and focus
				// styling stays, and only the text changes.
				label = (MLJLabel) super.getTableCellRendererComponent(table,
						value, isSelected, hasFocus, row, column);
				
				Handlungskompetenzbereich handlungskompetenzBereich = (Handlungskompetenzbereich) value;
	
				switch (column) {
					case COLUMN_BIVOIDENTIFKATION:			
						// A null getter result keeps the superclass text, as does any column not
						// listed here.
						if (handlungskompetenzBereich.getBivoidentifikation() != null) {
							label.setText(handlungskompetenzBereich.getBivoidentifikation());
						}
						break;
					case COLUMN_BESCHREIBUNG:			
						if (handlungskompetenzBereich.getBeschreibung() != null) {
							label.setText(handlungskompetenzBereich.getBeschreibung());
						}
						break;
				}
				
			} else {
				throw new IllegalArgumentException(
						"value muss vom Typ Handlungskompetenzbereich sein, d.h. in der JTable dieses Renderers dürfen sich nur Handlungskompetenzbereich-Objekte befinden.");
			}
		}


		return label;
	}
}
