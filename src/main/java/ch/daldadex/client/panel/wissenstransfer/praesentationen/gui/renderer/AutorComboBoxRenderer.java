/*
 * Renders each list or combo-box entry through this one label: Person values show their names, the
 * ID "-1" shows as a single space, and a selected entry takes the list's selection colours.
 */
package ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.renderer;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class AutorComboBoxRenderer extends JLabel implements
        ListCellRenderer, DaldaDexColor
{
    @Override
    public Component getListCellRendererComponent(JList list, Object value,
            int index, boolean isSelected, boolean cellHasFocus)
    {
        if (value != null)
        {
            // Without opacity a JLabel paints no background, so the white or selection background
            // would not appear.
            setOpaque(true);
            // The same label is reused for every entry, so the default colours are reset on each
            // call; otherwise a previously selected entry's colours would carry over.
            setForeground(Color.BLACK);
            setBackground(Color.WHITE);

            if (value instanceof Person)
            {
                Person autor = (Person) value;

                // Die ID "-1" steht für einen leeren Eintrag
                if (!"-1".equals(autor.getID()))
                {
                    String names = autor.getNames();
                    setText(names);
                }
                else
                    setText(" ");
            }

            // This runs after the defaults are set, so the selection colours replace them.
            if (isSelected)
            {
                setForeground(list.getSelectionForeground());
                setBackground(list.getSelectionBackground());
            }
        }
        else
            this.setText("");


        return this;
    }
}
