package ch.daldadex.together.gui.dndDoubleJList.renderer;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.ml.component.MLJLabel;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Base for list renderers that build each cell from a text label, with fixed colours for the
 * selected and unselected states.
 */
public abstract class DnDDoubleJListRenderer<E> implements ListCellRenderer<E> 
{

	/**
	 * Aktualisiert die Label-Felder innerhalb der JList als
	 * Drop Ziel
	 * 
	 * @param list 			Die JList 
	 * @param value			Aktueller List-Wert
	 * @param index 		Aktueller Index 
	 * @param isSelected 	Wenn true, wird aktuelle Listenetelement markiert
	 * @param cellHasFocus 	True bei Markierung
	 * @return 	Komponente JLabel das gerendert wird
	 */
	@Override
	public abstract Component getListCellRendererComponent(JList<? extends E> list, E value, int index,
			boolean isSelected, boolean cellHasFocus);
	
	
	/**
	 * Builds a new label on every call. A null text throws IllegalArgumentException instead of
	 * rendering an empty cell.
	 */
	protected MLJLabel generateJListItemLabel(String jListItemText, boolean isSelected) 
	{
		if (jListItemText != null)
		{
			MLJLabel label = new MLJLabel();
			// Without opaque, a JLabel does not paint its background, so the selection colour
			// would not show.
			label.setOpaque(true);
			label.setText(jListItemText);
			
			if (isSelected)
			{
				label.setForeground(DaldaDexColor.TEXT_RENDERER_SELECTION_COLOR);	
				label.setBackground(DaldaDexColor.BACKGROUND_COLOR_BLUE);
			}
			else
			{
				label.setForeground(DaldaDexColor.TEXT_COLOR);	
				label.setBackground(DaldaDexColor.PANEL_BACKGROUND);
				
			}
			return label;
		}
		throw new IllegalArgumentException("Parameter jListItemText darf nicht null sein");
	}
}
