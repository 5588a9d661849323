package ch.daldadex.together.renderer;

import java.awt.Component;

import javax.swing.JTable;

/**
 * Shows the cells of a database table as text; NULL is shown empty.
 */
public class ServerDBTableRenderer extends DefaultDaldaDexTableRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        return super.getTableCellRendererComponent(table, value == null ? "" : value.toString(), isSelected, hasFocus,
                row, column);
    }
}
