/*
 * Renders table cells whose values are whole Oss objects and picks the text by column index. The
 * base renderer supplies the label, which then gets the library name, version, licence model or
 * manufacturer name for columns 1 to 4. For any other column the label keeps whatever the base
 * renderer set. The cast requires the base renderer to return an MLJLabel.
 */
package ch.daldadex.client.dialog.infoOssPanel.renderer;

import ch.daldadex.together.gui.defaultJTable.DefaultTableCellRenderer;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.manipulateXSOS.Oss;

import java.awt.Component;

import javax.swing.JTable;

/**
 * Custom Renderer fuer die JTable des DaldaDexInfoOssPanel.
 */
public class OssTableRenderer extends DefaultTableCellRenderer
{
	// Konstanten
	public static final int COLUMN_LIBRARY = 1;
	public static final int COLUMN_VERSION = 2;
	public static final int COLUMN_LICENSE = 3;
	public static final int COLUMN_MANUFACTURER = 4;

	public OssTableRenderer()
	{}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		MLJLabel label = null;
		// A null value returns null instead of a component, and any non-Oss value throws
		// IllegalArgumentException, so the model must hold Oss objects in every rendered cell.
		if(value != null)
		{
			if(value instanceof Oss)
			{
				label = (MLJLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

				Oss oss = (Oss) value;

				switch(column)
				{
					case COLUMN_LIBRARY :
						label.setText(oss.getOsslibraryname());
						break;
					case COLUMN_VERSION :
						label.setText(oss.getOsslibraryversion());
						break;
					case COLUMN_LICENSE :
						label.setText(oss.getOsslizenz().getOsslizenzmodel());
						break;
					case COLUMN_MANUFACTURER :
						label.setText(oss.getOsshersteller().getOssherstellername());
						break;
				}
			}
			else
			{
				throw new IllegalArgumentException("value muss vom Typ Oss sein, d.h. in der JTable dieses Renderers d\u00fcrfen sich nur Oss-Objekte befinden.");
			}
		}

		return label;
	}
}
