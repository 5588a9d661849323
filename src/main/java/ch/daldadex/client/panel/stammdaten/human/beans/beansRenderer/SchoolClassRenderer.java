package ch.daldadex.client.panel.stammdaten.human.beans.beansRenderer;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.xsos.manipulateXSOS.SchoolClass;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Renderer für Schulklassen (SchoolClass): Name und Beschreibung.
 */
public class SchoolClassRenderer extends JLabel implements ListCellRenderer
{

    public SchoolClassRenderer()
    {
        super();

        // Opaque, so the selection background is painted.
        setOpaque(true);
    }

    public Component getListCellRendererComponent(JList list, Object value, int cellIndex, boolean isSelected, boolean cellHasFocus)
    {
        if (value instanceof SchoolClass)
        {
            SchoolClass schoolClass = (SchoolClass) value;
            setText(schoolClass.getClassName() + " - " + schoolClass.getClassDescription());
        }
        else
        {
            setText(" ");
        }

        setBackground(isSelected ? DaldaDexColor.DALDADEX_BLUE : Color.WHITE);
        setForeground(isSelected ? Color.WHITE : Color.BLACK);

        return this;
    }
}
