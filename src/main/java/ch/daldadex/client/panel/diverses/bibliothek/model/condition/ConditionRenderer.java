package ch.daldadex.client.panel.diverses.bibliothek.model.condition;

import ch.daldadex.together.graphics.DaldaDexColor;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * ist für die Darstellung der JComboBox (visuell).
 */
public class ConditionRenderer extends JLabel implements ListCellRenderer, DaldaDexColor {

	/**
	 * setzt die Eigenschaften innerhalb des Renderers
	 * @param list ist die Liste
	 * @param value ist der aktuelle Wert innerhalb der Liste
	 * @param index ist die Position innerhalb des Vektors/Liste
	 * @param isSelected true, wenn die Komponente im Moment ausgewählt ist.
	 * @param cellHasFocus true wenn die Komponente den Fokus hat.
	 */
	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index,
			boolean isSelected, boolean cellHasFocus){
		// The same label is reused for every cell, so both colours are reset on each call before
		// the selection colour is applied.
		setOpaque(true);
		setForeground(Color.BLACK);
		setBackground(Color.WHITE);
		// For any other value, the label keeps the text from its previous call.
		if(value instanceof BookCondition){
			BookCondition cond = (BookCondition)value;
			setText(BookCondition.getTranslation(cond.getType()));
		}
		if(isSelected){
			setBackground(DALDADEX_BLUE);
		}
		return this;
	}
}
