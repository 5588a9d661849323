package ch.daldadex.client.panel.stammdaten.human.beans.beansRenderer;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.xsos.manipulateXSOS.Lesson;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Renderer für Lektionen: der Name der Lektion.
 */
public class LessonRenderer extends JLabel implements ListCellRenderer
{

    public LessonRenderer()
    {
        super();

        // Opaque, so the selection background is painted.
        setOpaque(true);
    }

    public Component getListCellRendererComponent(JList list, Object value, int cellIndex, boolean isSelected, boolean cellHasFocus)
    {
        setText(value instanceof Lesson ? ((Lesson) value).getLessonName() : " ");

        setBackground(isSelected ? DaldaDexColor.DALDADEX_BLUE : Color.WHITE);
        setForeground(isSelected ? Color.WHITE : Color.BLACK);

        return this;
    }
}
