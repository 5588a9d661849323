package ch.daldadex.client.panel.stammdaten.gruppe.renderer;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.manipulateXSOS.Modulplan;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Zur Darstellung der Modulpläne in einer JList.
 * 
 */
public class ModulplanzuteilungListRenderer implements ListCellRenderer<Modulplan> {

	/**
	 * Gibt die Darstellung in der Liste zurück.
	 * 
	 * @param list
	 *            List, welche dargestellt werden soll.
	 * @param value
	 *            Der Wert, welcher in dieser Zelle dargestellt werden soll.
	 * @param index
	 *            Nummer der Zeile.
	 * @param isSelected
	 *            Ob ausgewählt.
	 * @param cellHasFocus
	 *            Ob Focussiert.
	 * @return Darstellung in Liste.
	 */
	@Override
	public Component getListCellRendererComponent(JList<? extends Modulplan> list, Modulplan value, int index, boolean isSelected, boolean cellHasFocus) {

		// A null value yields a null component rather than an empty label.
		MLJLabel label = null;

		if (value != null) {

			// A new label is built on every call, so colours set for one row never carry over to
			// the next.
			label = new MLJLabel();
			// Without opacity the label would not paint the background colours set below.
			label.setOpaque(true);
			label.setText(value.getPlanname());

			if (isSelected) {
				label.setForeground(DaldaDexColor.TEXT_RENDERER_SELECTION_COLOR);
				label.setBackground(DaldaDexColor.BACKGROUND_COLOR_BLUE);
			} else {
				label.setForeground(DaldaDexColor.TEXT_COLOR);
				label.setBackground(DaldaDexColor.PANEL_BACKGROUND);
			}

		}

		return label;
	}

}
