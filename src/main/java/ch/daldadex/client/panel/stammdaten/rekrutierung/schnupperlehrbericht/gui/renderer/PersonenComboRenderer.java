package ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.renderer;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.xsos.manipulateXSOS.Account;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Renderer für eine Personen Combobox
 */
public class PersonenComboRenderer extends JLabel implements ListCellRenderer, DaldaDexColor {

    /**
     * Setzt den Inhalt für die Label.
     * @param list Jlist Element in dem die Werte angezeigt werden
     * @param value Das Object was angezeigt werden soll
     * @param index Indexposition des Objects in dem Aufrufenden Element
     * @param isSelected Ob das Object selektiert ist oder nicht
     * @return Das bearbeite Label zurück.
     */
    @Override
    public Component getListCellRendererComponent(JList list, Object value,
            int index, boolean isSelected, boolean cellHasFocus) {
        
        // One label instance is reused for every cell, so colours are reset to black on white for
        // each non-null value. A null value clears the text and resets the colours.
        if (value != null) {
            setOpaque(true);
            setForeground(Color.BLACK);
            setBackground(Color.WHITE);
            
            Person kandidat;
            
            if (value instanceof Person) {
                kandidat = (Person) value;
                setText(kandidat.getNames());
            } else if (value instanceof Account) {
                final Account betreuer = (Account) value;
                setText(betreuer.getPerson().getNames());
            }
           
            // Selection only changes the background. The foreground stays black.
            if (isSelected) {
                setBackground(DALDADEX_BLUE);
            }
        } else {
            setText("");
            setForeground(Color.BLACK);
            setBackground(Color.WHITE);
        }
        return this;
    }

} // ###### END CLASS ########
