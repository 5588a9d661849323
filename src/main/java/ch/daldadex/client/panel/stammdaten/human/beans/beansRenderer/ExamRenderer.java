package ch.daldadex.client.panel.stammdaten.human.beans.beansRenderer;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.xsos.manipulateXSOS.Exam;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Renderer für Pruefungen (Exam): Titel und Version.
 */
public class ExamRenderer extends JLabel implements ListCellRenderer
{

    public ExamRenderer()
    {
        super();

        // Opaque, so the selection background is painted.
        setOpaque(true);
    }

    public Component getListCellRendererComponent(JList list, Object value, int cellIndex, boolean isSelected, boolean cellHasFocus)
    {
        if (value instanceof Exam)
        {
            Exam exam = (Exam) value;
            setText(exam.getTitle() + " " + exam.getVersion());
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
