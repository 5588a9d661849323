/*
 * Renders a list entry pairing a lesson with its teacher as one label reading "lesson name (first
 * name last name)". The one label is reused for every cell, so each call sets its text and colors
 * anew.
 */
package ch.daldadex.client.panel.stammdaten.human.beans.beansRenderer;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.xsos.manipulateXSOS.Lesson;
import ch.daldadex.together.xsos.manipulateXSOS.LessonTeacher;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Renderer für Lesson Personen.
 */
public class LessonPersonRenderer extends JLabel implements ListCellRenderer
{

    public LessonPersonRenderer()
    {
        super();
        
        // Opaque so the background set for each cell is painted.
        setOpaque(true);
    }


    public Component getListCellRendererComponent(JList list, Object value, int cellIndex, boolean isSelected, boolean cellHasFocus)
    {
        // Only LessonTeacher values set the text; any other value keeps the previous cell's text.
        if (value != null && value instanceof LessonTeacher)
        {
            LessonTeacher lessonTeacher = (LessonTeacher)value;
            
            Lesson lesson = lessonTeacher.getLesson();
            
            // Both the lesson and the teacher must be non-null, or building the text throws
            // NullPointerException.
            Person person = lessonTeacher.getTeacher();
            
            setText(lesson.getLessonName() + " " + "(" + person.getVorname() + " " + person.getNachname() + ")");
        }

        // Background and foreground both depend on selection.
        setBackground(isSelected ? DaldaDexColor.DALDADEX_BLUE : Color.WHITE);
        // Selected text is white so it stays readable on the blue background.
        setForeground(isSelected ? Color.WHITE : Color.BLACK);

        return this;
    }
    
    
}
