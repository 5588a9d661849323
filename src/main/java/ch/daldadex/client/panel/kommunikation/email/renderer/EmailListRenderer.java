/*
 * Renders each entry of a mail list as one opaque label. For EMail values, a center label shows
 * the sender name, or the sender address when the name is null, and an east label shows subject
 * and date. Any other non-null value becomes the label's own text. The same component is returned
 * for every cell, so each call overwrites whatever state the previous row left behind.
 */
package ch.daldadex.client.panel.kommunikation.email.renderer;

import ch.daldadex.client.panel.kommunikation.email.EMail;
import ch.daldadex.together.graphics.DaldaDexColor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class EmailListRenderer extends JLabel implements ListCellRenderer, DaldaDexColor {

    private BorderLayout layout;
    private JLabel labelMail;
    private JLabel labelDateAndSize;
    /**
     * Bold is the default set in the constructor; unread mails switch the label to a plain variant
     * of the same face and size.
     */
    private Font font = new Font("Arial", Font.BOLD, 12);

    public EmailListRenderer() {

        setOpaque(true);
        setForeground(Color.BLACK);
        setFont(this.font);
        setText(" ");
        layout = new BorderLayout();
        labelMail = new JLabel();
        labelDateAndSize = new JLabel();
        labelMail.setForeground(Color.BLACK);
        labelDateAndSize.setForeground(Color.BLACK);
        // BorderLayout turns the label into a container, with the sender in the stretching center
        // and subject and date pinned to the right edge.
        setLayout(layout);
        add(labelMail, BorderLayout.CENTER);
        add(labelDateAndSize, BorderLayout.EAST);
        
    }

    public Component getListCellRendererComponent(JList list, Object value,
            int index,
            boolean isSelected,
            boolean cellHasFocus) {

        if (value instanceof EMail) {
            EMail tempMail = (EMail) value;
            if (tempMail.isGelesen() == false) {
                setFont(new Font("Arial", Font.PLAIN, 12));
            }
            String sName = tempMail.getSenderName();
            if (sName == null) {
                labelMail.setText(tempMail.getSenderAdresse());
            } else {
                labelMail.setText(sName);
            }
            // Five spaces separate subject and date inside the right-hand label.
            labelDateAndSize.setText(tempMail.getBetreff() + "     " + tempMail.getDatum());
        } else if (value != null) {
            if (value instanceof String) {
                setText((String) value);
            } else {
                setText(value.toString());
            }

        }
        // Selection changes only the background; because one instance serves all rows, the colors
        // are set again on every call.
        setBackground((isSelected ? DALDADEX_BLUE : Color.WHITE));
        setForeground((isSelected ? Color.BLACK : Color.BLACK));
        return this;
    }
}
