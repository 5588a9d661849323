package ch.daldadex.together.gui.imageComboBox.renderer;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;

/**
 * 
 * Abstract class of the renderer for the {@code JComboBox}
 *
 */
public abstract class ImageComboBoxRenderer implements ListCellRenderer, DaldaDexColor {
	protected static final String EMPTY_LABEL_STRING = " ";		/**< Default string for entries which are empty */
	protected static final int COMBOBOX_ENTRY_HEIGHT = 45;		/**< Height for one entry in the {@code JComboBox} */

	/**
	 * Creates a new label for every call, so no state carries over between entries. Every entry is
	 * fixed at 300 × 45 px.
	 */
	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		JLabel label = new JLabel();
		label.setOpaque(true);
		Dimension comboBoxSize = new Dimension(300, COMBOBOX_ENTRY_HEIGHT);
		label.setPreferredSize(comboBoxSize);
				
		String text = "";
		// XSOS values get their text and icon from the subclass. Other non-null values show
		// toString() without an icon, and null shows empty text.
		if (value != null && value instanceof XSOS) {
			// The list model is passed so that subclasses can build the text from the other
			// entries, not only from the value.
			ListModel<?> comboBoxListModel = list.getModel();
			text = getString((XSOS<?>)value, comboBoxListModel);			
			ImageIcon icon = getIcon((XSOS<?>)value);
			label.setIcon(icon);
		} else if (value != null) {
			text = value.toString();
		}
		label.setText(text);
		
		label.setBackground(isSelected ? DALDADEX_BLUE : PANEL_BACKGROUND);
        label.setForeground(isSelected ? TEXT_RENDERER_SELECTION_COLOR : TEXT_COLOR);
        label.validate();
        
		return label;
	}
	
	/**
	 * Get the correct string for the given value and the given combo box model
	 * @param value XSOS value which shall be displayed in the {@code JComboBox}
	 * @param comboBoxListModel Model of the {@code JComboBox}
	 * @return Individual string
	 */
	public abstract String getString(XSOS<?> value, ListModel<?> comboBoxListModel);

	/**
	 * Get the correct icon for the given value
	 * @param value XSOS value which shall be displayed in the {@code JComboBox}
	 * @return Individual icon
	 */
	public abstract ImageIcon getIcon(XSOS<?> value);
}
