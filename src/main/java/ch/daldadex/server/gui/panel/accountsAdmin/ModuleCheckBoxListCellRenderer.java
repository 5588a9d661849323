package ch.daldadex.server.gui.panel.accountsAdmin;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.xsos.manipulateXSOS.DaldaDexModul;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * List cell renderer that draws each DaldaDexModul as a check box whose colour and tick show its
 * right level.
 */
public class ModuleCheckBoxListCellRenderer
extends JCheckBox
implements ListCellRenderer, DaldaDexColor
{
	public ModuleCheckBoxListCellRenderer()
	{
		setEnabled(true);
		setBackground(Color.WHITE);
	}


	public Component getListCellRendererComponent(JList list,
													Object value,
													int index,
													boolean isSelected,
													boolean cellHasFocus)
	{
		// The one component is reused for every cell, so a value that is not an DaldaDexModul keeps
		// the text, tooltip and state of the cell drawn before it.
		if (value != null &&
			value instanceof DaldaDexModul)
		{
			DaldaDexModul acutalModule = (DaldaDexModul)value;
			setText(acutalModule.getName());
			setToolTipText(acutalModule.getBeschreibung());

			// -1 means unselected (white, unticked), 0 is drawn blue and ticked, 1 orange and
			// ticked; any other value keeps the previous cell's colour and tick.
			if (acutalModule.getCdright() == -1)
			{
				setBackground(Color.WHITE);
				setSelected(false);
			}
			else if	(acutalModule.getCdright() == 0)
			{
				setBackground(DALDADEX_BLUE);
				setSelected(true);
			}
			else if	(acutalModule.getCdright() == 1)
			{
				setBackground(DALDADEX_ADMIN_ORANGE);
				setSelected(true);
			}
		}
		
		setForeground(isSelected ? Color.BLACK : Color.BLACK);
		
		return this;
	}
}
