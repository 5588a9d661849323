package ch.daldadex.together.gui;

import ch.daldadex.together.graphics.DaldaDexColor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * @see DaldaDexFontBox
 */
public class DaldaDexFontRenderer extends JLabel implements ListCellRenderer, DaldaDexColor
{

	/**
	 * Creates a new DaldaDexFontRenderer object.
	 */
	public DaldaDexFontRenderer()
	{
		this(Font.PLAIN, 12);
	}

	/**
	 * Creates a new DaldaDexFontRenderer object.
	 */
	public DaldaDexFontRenderer(int style, int size)
	{
		// A JLabel paints no background unless it is opaque, so without this the selection colour
		// set below would not show.
		setOpaque(true);
	}

	/**
	 * This is the only method defined by ListCellRenderer.  We
	 * just reconfigure the Jlabel each time we're called.
	 */
	public Component getListCellRendererComponent(JList list, Object value, // value to display
		int index, // cell index
		boolean isSelected, // is the cell selected
		boolean cellHasFocus // the list and the cell have the focus
		)
	{
		// value must be non-null. Its string form is used both as the font family and as the label
		// text.
		String  s     = value.toString();
		setFont(new Font(s, Font.PLAIN, 12));
		setText(s);
		setBackground(isSelected ? DaldaDexColor.DALDADEX_BLUE : Color.WHITE);
		setForeground(isSelected ? Color.WHITE : Color.BLACK);

		// The same label is reused for every cell. Every property that varies must therefore be
		// set on each call, or it carries over from the previous cell.
		return this;
	}
}
