package ch.daldadex.together.renderer;

import ch.daldadex.together.graphics.DaldaDexColor;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows list and combo box entries as text, in DaldaDex blue when selected and on white otherwise.
 */
public class DefaultDaldaDexListRenderer extends DefaultListCellRenderer implements DaldaDexColor {

    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
            boolean cellHasFocus) {
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        setBackground(isSelected ? DALDADEX_BLUE : Color.WHITE);
        setForeground(Color.BLACK);
        return this;
    }
}
