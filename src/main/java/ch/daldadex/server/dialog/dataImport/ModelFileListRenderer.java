/*
 * Renders the entries of the import mapping lists as a panel with a left and a right label: an
 * ImportEntry shows its value on the left and its type in brackets on the right, and any other
 * value shows only its text on the left. One panel and its labels are reused for every cell, so
 * each call overwrites the texts and colours left by the previous cell.
 */
package ch.daldadex.server.dialog.dataImport;

import ch.daldadex.together.graphics.DaldaDexColor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

public class ModelFileListRenderer extends JPanel implements ListCellRenderer, DaldaDexColor {
    
    private BorderLayout layout = new BorderLayout();
    
    private JLabel labelLeft = new JLabel();
    
    private JLabel labelRight = new JLabel();
    
    
    public ModelFileListRenderer() {
        // Opaque, so the background colour set for each cell is painted.
        labelLeft.setOpaque(true);
        labelRight.setOpaque(true);
        
        labelLeft.setForeground(Color.BLACK);
        labelRight.setForeground(Color.BLACK);
        
        setLayout(layout);
        add(labelLeft, BorderLayout.WEST);
        add(labelRight, BorderLayout.EAST);
        
    }
    
    
    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
            boolean cellHasFocus) {
        // A null value sets no text, so the labels keep the previous cell's text.
        if (value != null) {
            if (value instanceof DataImportSecondLevel.ImportEntry) {
                DataImportSecondLevel.ImportEntry importEntry = (DataImportSecondLevel.ImportEntry) value;
                labelLeft.setText(importEntry.getValue());
                labelRight.setText("[" + importEntry.getType() + "]");
                
            } else if (value instanceof String) {
                labelLeft.setText((String) value);
                
            } else {
                labelLeft.setText(value.toString());
            }
        }
        
        // Selected cells get DALDADEX_BLUE behind both labels and the panel, others get white; the
        // text stays black either way.
        labelLeft.setBackground(isSelected ? DALDADEX_BLUE : Color.WHITE);
        labelLeft.setForeground(isSelected ? Color.BLACK : Color.BLACK);
        
        labelRight.setBackground(isSelected ? DALDADEX_BLUE : Color.WHITE);
        labelRight.setForeground(isSelected ? Color.BLACK : Color.BLACK);
        
        setBackground(isSelected ? DALDADEX_BLUE : Color.WHITE);
        setForeground(isSelected ? Color.BLACK : Color.BLACK);
        return this;
    }
}
