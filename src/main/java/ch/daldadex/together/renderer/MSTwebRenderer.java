/*
 * List cell renderer that copies the list, index and selection state from each render call into
 * fields, then uses them in its own paint. Paint draws a shaded band at the cell's right edge and
 * then the text. The render call must therefore come before paint. Swing guarantees this order for
 * cell renderers.
 */
package ch.daldadex.together.renderer;

import ch.daldadex.together.graphics.DaldaDexColor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class MSTwebRenderer extends JLabel implements ListCellRenderer,
      DaldaDexColor
{

	/**
	 * Width of the shaded band at the cell's right edge, in pixels and in colour steps.
	 */
	private int drawDistance = 50;
	private boolean isSelected;
	private int index;
	private JList list;

	public MSTwebRenderer()
	{
		super();
		setForeground(Color.BLACK);
		setOpaque(true);
	}

	public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean cellHasFocus)
	{
		this.list = list;
		this.isSelected = isSelected;
		this.index = index;

		if (value != null)
		{
			if (value instanceof String)
				setText((String) value);
			else
				setText(value.toString());
		}
		else
			setText("<null>");
		// Revalidates the label after its text changes.
		validate();
		return this;
	}

	@Override
	public void paint(Graphics g)
	{

		// With an index of -1, no background is painted; only the text is drawn.
		if (index != -1)
		{
			if (isSelected)
			{
				// Schriftart fett
				g.setFont(this.getFont().deriveFont(Font.BOLD));

				// Hintergrund
				g.setColor(DALDADEX_BLUE);
				g.fillRect(0, 0, getWidth(), getHeight());
				
				// Einfärben
				for (int i = drawDistance, v = 1; i > 0; i--, v++)
				{
					// Each step lightens the colour by one per channel while the rectangle
					// narrows. At i=50 the fill starts at width-50 with blue plus 1; at i=1 only
					// the last pixel is filled, with blue plus 50.
					g.setColor(new Color(DALDADEX_BLUE.getRed() + v,
							DALDADEX_BLUE.getGreen() + v, DALDADEX_BLUE.getBlue() + v));
					g.fillRect(getWidth() - i, 0, getWidth(), getHeight());
				}
			}
			else
			{
				for (int i = drawDistance; i > 0; i--)
				{
					Color back = Color.WHITE;
					if (list != null)
						back = list.getBackground();
					// Unselected cells darken towards the edge. At i=50 the fill starts at
					// width-50 with the list background unchanged; at i=1 the last pixel is 49
					// below it per channel.
					g.setColor(new Color(back.getRed() - drawDistance + i,
							back.getGreen() - drawDistance + i, back.getBlue()
									- drawDistance + i));
					g.fillRect(getWidth() - i, 0, getWidth(), getHeight());
				}
			}
		}

		g.setColor(Color.BLACK);
		// The text is drawn in black at a fixed position of 4,11, bypassing the label's own
		// layout. The bold font applies only to selected cells.
		g.drawString(getText(), 4, 11);
	}
}
