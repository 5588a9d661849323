/*
 * Renders each list entry as a fixed 20-pixel-high row. getListCellRendererComponent stores the
 * value, selection state and list on this one shared component and returns it, and paint then
 * draws from those fields, so each paint shows the cell configured last. The row shows the first
 * two characters in a left column, the full text after a vertical divider at x 46, and a bottom
 * separator line.
 */
package ch.daldadex.server.gui.panel.errorAndWarnings;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class ErrorListRenderer extends JComponent implements ListCellRenderer {

    private Dimension d;
    private JList list;
    private String text;
    private boolean isSelected;
    
    public ErrorListRenderer() {
        setOpaque(true);
    }

    public Component getListCellRendererComponent(
            JList list,
            Object value,
            int index,
            boolean isSelected,
            boolean cellHasFocus) {
        
        text = (String) value;
        this.isSelected = isSelected;
        this.list = list;
        // The width follows the list's current size, while the height is forced to 20 to match the
        // fill and the lines drawn in paint.
        d = list.getSize();
        d.height = 20;
        setPreferredSize(d);
        setToolTipText("<HTML><BODY BGCOLOR=\"#4499EE\"><I>Hallo Welt!</I><BR>Hallo <B>" + text + "...</B></BODY></HTML>");
        return this;
    }

    public void paint(Graphics g) {
        if (isSelected) {
            g.setColor(new Color(90, 160, 255));
            g.fillRect(0, 0, d.width, 20);
            g.setColor(Color.WHITE);
        } else {
            g.setColor(list.getBackground());
            g.fillRect(0, 0, d.width, 20);
            g.setColor(Color.BLACK);
        }
        // The value must be a String of at least two characters, because its first two characters
        // are drawn in the left column.
        g.drawString(text.substring(0, 2), 10, 15);
        g.drawString(text, 50, 15);
        
        g.setColor(list.getBackground().darker());
        g.drawLine(46, 0, 46, 20);
        g.drawLine(0, 19, d.width, 19);
    }

}
