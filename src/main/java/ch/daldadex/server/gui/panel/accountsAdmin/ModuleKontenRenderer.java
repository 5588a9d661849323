/*
 * Draws each list row as a check box: the text is the value's string form, the tick and background
 * follow the list selection, and when a tooltip vector was given the tooltip is the entry at the
 * row's index wrapped in HTML. The one instance is returned for every row, so anything not set for
 * a row stays as the previous row left it.
 */
package ch.daldadex.server.gui.panel.accountsAdmin;

import ch.daldadex.together.graphics.DaldaDexColor;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class ModuleKontenRenderer 
extends JCheckBox
implements ListCellRenderer, DaldaDexColor
{
	/**
	 * Tooltip texts matched to rows by index; stays null with the no-argument constructor, which
	 * turns tooltips off.
	 */
	private Vector<String> toolTips = null;

	public ModuleKontenRenderer()
	{
		setEnabled(true);
		setBackground(Color.WHITE);
	}
	
	public ModuleKontenRenderer(Vector<String> toolTips)
	{
		this.toolTips = toolTips;
		
		setEnabled(true);
		setBackground(Color.WHITE);
	}

	
	
	/* (non-Javadoc)
	 * @see javax.swing.ListCellRenderer#getListCellRendererComponent(javax.swing.JList, java.lang.Object, int, boolean, boolean)
	 */
	public Component getListCellRendererComponent(	JList list,
													Object value,
													int index,
													boolean isSelected,
													boolean cellHasFocus) 
	{
		if (value != null)
		{
			if (value instanceof String)
				setText((String)value);
			else
				setText(value.toString());
		}
		
		// Rows past the end of toolTips, and all rows when it is null, keep the tooltip of the row
		// drawn before.
		if (toolTips != null && toolTips.size() > index)
			setToolTipText("<HTML><BODY BGCOLOR=\"# 52A4CA\">" +
							toolTips.get(index) + 
							"</BODY></HTML>");
		
		setBackground(isSelected ? DALDADEX_BLUE : Color.WHITE);
		setForeground(isSelected ? Color.BLACK : Color.BLACK);
		setSelected(isSelected);
		
		return this;
	}

}
