/*
 * Renders a JTree with the standard text and colours, but picks each icon by the row's visible
 * position rather than by its node. Row 0 gets the root icon, rows 1 to 4 get fixed icons, and
 * every later row gets the default icon. Because rows shift when nodes expand or collapse, an icon
 * follows its position, not the node it belongs to.
 */
package ch.daldadex.together.renderer;

import ch.daldadex.together.graphics.DaldaDexColor;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class CCATreeRenderer extends DefaultTreeCellRenderer implements DaldaDexColor
{
	/**
	 * The icons are loaded once per renderer instance, from gif resources that sit beside this
	 * class.
	 */
	private ImageIcon iconRoot = new ImageIcon(CCATreeRenderer.class
			.getResource("Root.gif"));
	private ImageIcon iconLogin = new ImageIcon(CCATreeRenderer.class
			.getResource("Login.gif"));
	private ImageIcon iconLanguage = new ImageIcon(CCATreeRenderer.class
			.getResource("Language.gif"));
	private ImageIcon iconView = new ImageIcon(CCATreeRenderer.class
			.getResource("View.gif"));
	private ImageIcon iconFormat = new ImageIcon(CCATreeRenderer.class
			.getResource("Format.gif"));
	private ImageIcon iconDefault = new ImageIcon(CCATreeRenderer.class
			.getResource("Default.gif"));

	public CCATreeRenderer()
	{
		super();
		this.setBackgroundSelectionColor(DALDADEX_BLUE);
	}

	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean sel, boolean expanded, boolean leaf, int row,
			boolean hasFocus)
	{

		// The superclass call sets the text, the selection colours and a default icon first; the
		// setIcon calls below then replace only the icon.
		super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf,
				row, hasFocus);

		if (row == 0)
		{
			setIcon(iconRoot);
		}
		else
		{
			switch (row)
			{
			case 1:
				setIcon(iconLogin);
				break;

			case 2:
				setIcon(iconLanguage);
				break;

			case 3:
				setIcon(iconView);
				break;

			case 4:
				setIcon(iconFormat);
				break;

			// Example: rows 5, 6 and onward all end up here with the default icon.
			default:
				setIcon(iconDefault);
				break;
			}
		}
		return this;
	}

}
