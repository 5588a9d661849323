/*
 * Renders each cell of an XSOS table as an opaque label with 3-pixel padding. The row's XSOS
 * object shows its DB ID in column 0 and blank text in every other column. Selected rows get the
 * selection color pair, and unselected rows alternate background colors by row parity. A null
 * value yields no component, and any other non-XSOS value throws.
 */
package ch.daldadex.together.gui.defaultJTable;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

/**
 * The default table cell renderer for XSOS objects
 *
 */
public class DefaultTableCellRenderer implements TableCellRenderer {

	/*******************************************************************************
	 * Constants
	 ******************************************************************************/
	public static final int COLUMN_DB_ID = 0;

	/*******************************************************************************
	 * methods
	 ******************************************************************************/
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// Stays null when value is null, and is then returned as is.
		MLJLabel label = null;

		if(value != null){
			label = new MLJLabel();
			label.setOpaque(true);
			// padding for background and font
			label.setBorder(new EmptyBorder(3,3,3,3));

			if(value instanceof XSOS){
				// Only COLUMN_DB_ID gets text, so any other column renders blank even though the
				// value is the same XSOS object.
				switch(column){
				case COLUMN_DB_ID:		label.setText(((XSOS) value).getID());break;
				default:									label.setText("");break;
				}

				if(isSelected){
					label.setForeground(DaldaDexColor.TEXT_RENDERER_SELECTION_COLOR);
					label.setBackground(DaldaDexColor.BACKGROUND_COLOR_BLUE);
				}
				else{
					// alternate the color of the line
					if(row % 2 == 0){
						// Even rows (0, 2, 4, ...) get light blue and odd rows white, giving
						// striped lines.
						label.setBackground(DaldaDexColor.BACKGROUND_COLOR_LIGHT_BLUE);
					}
					else label.setBackground(Color.WHITE);
					// Set only for unselected rows, since selected rows already got their own
					// foreground above.
					label.setForeground(DaldaDexColor.TEXT_COLOR);
				}
			}
			else throw new IllegalArgumentException("value muss vom Typ XSOS sein, d.h. in der JTable dieses Renderers d\u00fcrfen sich nur XSOS-Objekte befinden.");
		}

		return label;
	}

}
