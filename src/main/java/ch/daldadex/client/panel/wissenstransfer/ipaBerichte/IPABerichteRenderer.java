/*
 * Turns an IpaBericht cell value into label text by column: candidate, date, points (getBewertung)
 * or grade (getNote) for columns 1 to 4. The base renderer supplies the styled label first, so a
 * column outside 1 to 4 keeps the text it set. A null value returns null, and any value that is
 * not an IpaBericht throws IllegalArgumentException.
 */
package ch.daldadex.client.panel.wissenstransfer.ipaBerichte;

import ch.daldadex.together.gui.defaultJTable.DefaultTableCellRenderer;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.manipulateXSOS.IpaBericht;

import java.awt.Component;

import javax.swing.JTable;

public class IPABerichteRenderer extends DefaultTableCellRenderer {
	
	public static final int COLUMN_KANDIDAT = 1;
	public static final int COLUMN_DATUM = 2;
	public static final int COLUMN_PUNKTZAHL = 3;
	public static final int COLUMN_NOTE = 4;
	
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
	
		MLJLabel label = null;
		if(value != null){
			if (!(value instanceof IpaBericht)) {
				throw new IllegalArgumentException("value muss vom Typ IpaBericht sein, d.h. in der JTable dieses Renderers dürfen sich nur IpaBericht-Objekte befinden.");
			}
			
			// The cast relies on the base renderer returning an MLJLabel.
			label = (MLJLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			IpaBericht ipaBericht = (IpaBericht) value;
			
			switch (column) {			
				case COLUMN_KANDIDAT:
					label.setText(ipaBericht.getKandidat());
					break;
				case COLUMN_DATUM:
					label.setText(ipaBericht.getIpadatum());
					break;	
				case COLUMN_PUNKTZAHL:
					label.setText(String.valueOf(ipaBericht.getBewertung()));
					break;
				case COLUMN_NOTE:
					label.setText(String.valueOf(ipaBericht.getNote()));
					break;
			}			
		}
		return label;
	}
}
