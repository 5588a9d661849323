/*
 * Renders each list row as a panel that shows the abbreviation on the left and its meaning in
 * square brackets on the right. The layout and both labels are created once and reused for every
 * cell, and each call resets their text and colours before returning them. A new JPanel is made on
 * every call. Adding the shared labels to it moves them out of the panel from the previous call.
 */
package ch.daldadex.client.panel.wissenstransfer.abbreviations;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.xsos.manipulateXSOS.Abkuerzung;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

public class AbbreviationsListRenderer implements ListCellRenderer, DaldaDexColor
{
    /**
     * Shared by every panel this renderer returns; each call sets it again on the new panel.
     */
    private BorderLayout layout;
    private JLabel labelAbkuerzung;
    private JLabel labelBedeutung;
    
    
    /** KONSTRUKTOR. */
    public AbbreviationsListRenderer()
    {
        this.layout = new BorderLayout();
        this.labelAbkuerzung = new JLabel();
        this.labelBedeutung = new JLabel();
        this.labelAbkuerzung.setForeground(Color.BLACK);
        this.labelBedeutung.setForeground(Color.BLACK);
        
        // Opaque labels paint their own background, so the selection colour set per call is
        // visible behind the text.
        this.labelAbkuerzung.setOpaque(true);
        this.labelBedeutung.setOpaque(true);
    }

    
    public Component getListCellRendererComponent(JList list, Object value,
            int index, boolean isSelected, boolean cellHasFocus)
    {
        JPanel panel = new JPanel();
        if (value != null && value instanceof Abkuerzung)
        {
            Abkuerzung tempAbkuerzung = (Abkuerzung)value;
            this.labelAbkuerzung.setText(tempAbkuerzung.getAbkuerzung());
            // For example, an entry whose meaning is "Informatik" is shown as "[Informatik]".
            this.labelBedeutung.setText("[" + tempAbkuerzung.getBedeutung() + "]");
        }
        else
        {
            this.labelAbkuerzung.setText("VALUE INCORRECT!");
        }
        
        // Selected cells get DALDADEX_BLUE on the panel and on both labels. The foreground is black
        // in both cases.
        panel.setBackground(isSelected ? DALDADEX_BLUE : Color.WHITE);
        panel.setForeground(isSelected ? Color.BLACK : Color.BLACK);
        
        this.labelAbkuerzung.setBackground(isSelected ? DALDADEX_BLUE : Color.WHITE);
        this.labelAbkuerzung.setForeground(isSelected ? Color.BLACK : Color.BLACK);
        
        this.labelBedeutung.setBackground(isSelected ? DALDADEX_BLUE : Color.WHITE);
        this.labelBedeutung.setForeground(isSelected ? Color.BLACK : Color.BLACK);
        
        panel.setLayout(this.layout);
        // WEST and EAST place the abbreviation at the left edge and the bracketed meaning at the
        // right edge of the row.
        panel.add(this.labelAbkuerzung, BorderLayout.WEST);
        panel.add(this.labelBedeutung, BorderLayout.EAST);
        return panel;
    }


}
