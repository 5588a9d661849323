/*
 * Draws each product type entry of a combo box as a label with its translated name, black on
 * white, with a blue background for the selected row.
 */
package ch.daldadex.client.panel.diverses.bibliothek.model.producttype;

import ch.daldadex.together.graphics.DaldaDexColor;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Renderer für die JComboBox mit den Produktarten
 */
public class ProductTypeRenderer extends JLabel implements ListCellRenderer, DaldaDexColor {

	@Override
	public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean cellHasFocus) {
		// Colours are reset on every call because this one label is reused for all rows.
		setOpaque(true);
		setForeground(Color.BLACK);
		setBackground(Color.WHITE);
		if(value instanceof ProductType){
			ProductType type = (ProductType)value;
			setText(ProductType.getTranslation(type.getType()));
		}
		if(isSelected){
			setBackground(DALDADEX_BLUE);
		}
		return this;

	}
}
