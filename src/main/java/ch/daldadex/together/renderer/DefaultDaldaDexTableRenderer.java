/*
 * Table cell renderer that shows a Frage as its title, subject name or formatted creation date for
 * columns 0, 1 or 2. String values are shown as given. Selected cells are painted blue and all
 * others white, with black text in both cases.
 */
package ch.daldadex.together.renderer;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.BasisData;
import ch.daldadex.together.xsos.manipulateXSOS.Frage;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class DefaultDaldaDexTableRenderer extends JLabel implements
      TableCellRenderer, DaldaDexColor
{
	public DefaultDaldaDexTableRenderer()
	{
		super();
		setForeground(Color.BLACK);
		setOpaque(true);
	}
	
	/**
	 * The alignment is applied only vertically, to both the label and its text position;
	 * horizontal alignment stays at JLabel's default.
	 */
	public DefaultDaldaDexTableRenderer(int alignment)
	{
		super();
		setForeground(Color.BLACK);
		setOpaque(true);
		setVerticalAlignment(alignment);
		setVerticalTextPosition(alignment);
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column)
	{
		if (value instanceof Frage)
		{
			Frage tempFrage = (Frage) value;

			if (column == 0)
			{
				setText(tempFrage.getFragetitel());
			}
			else if (column == 1)
			{
				// The subject name is looked up by id in the shared BasisData instance every time
				// a column-1 cell is painted.
				setText(BasisData.getInstance().getFachgebiet(
						tempFrage.getIdfachgebiet()).getFachgebietname());
			}
			else if (column == 2)
			{
				setText(Utils.formatDateString(tempFrage.getCreatedate()));
			}
		}
		else if (value instanceof String)
		{
			setText((String) value);
		}

		// The background is set on every call because this one opaque label is reused for all
		// cells.
		setBackground(isSelected ? DALDADEX_BLUE : Color.WHITE);
		setForeground(isSelected ? Color.BLACK : Color.BLACK);
		return this;
	}

}
