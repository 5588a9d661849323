/*
 * Shows each JList entry as a checkbox whose tick mirrors the list selection. An optional HTML
 * tooltip is taken from a vector at the same index as the entry.
 */
package ch.daldadex.together.renderer;

import ch.daldadex.together.graphics.DaldaDexColor;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class CheckBoxListCellRenderer extends JCheckBox
      implements ListCellRenderer, DaldaDexColor
{
	private Vector<String> toolTips = null;
	
	public CheckBoxListCellRenderer()
	{
		super();
		this.setEnabled(true);
		this.setBackground(Color.WHITE);
	}
	
	public CheckBoxListCellRenderer(Vector<String> toolTips)
	{
		super();
		this.toolTips = toolTips;
		this.setEnabled(true);
		this.setBackground(Color.WHITE);
	}

	public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean cellHasFocus)
	{
		// A fresh JCheckBox is built on every call, so the colours and enabled state set in the
		// constructors are not what gets painted.
		JCheckBox cb = new JCheckBox();

		// A null value leaves the checkbox without any text.
		if (value != null)
		{
			if (value instanceof String)
			{
				cb.setText((String) value);
			}
			else
			{
				cb.setText(value.toString());
			}
		}
		
		// Tooltips are matched to entries by position. An index past the vector's end, such as
		// index 3 with three tips, simply gets no tooltip.
		if(toolTips != null && toolTips.size() > index)
		{
			cb.setToolTipText("<HTML><BODY BGCOLOR=\"#52A4CA\">" + toolTips.get(index) + "</BODY></HTML>");
		}

		cb.setBackground(isSelected ? DALDADEX_BLUE : Color.WHITE);
		cb.setForeground(isSelected ? Color.BLACK : Color.BLACK);
		// The tick is bound to list selection only; it does not store a separate checked state.
		cb.setSelected(isSelected);

		return cb;
	}

}
