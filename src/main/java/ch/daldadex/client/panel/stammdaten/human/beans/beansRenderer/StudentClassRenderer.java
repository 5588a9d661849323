/*
 * Renders a mixed list of school classes and apprentices with one reused label: a class reads
 * "name - description" and an apprentice "first name last name". The type of each value also sets
 * the horizontal text position, left for classes and right for apprentices.
 */
package ch.daldadex.client.panel.stammdaten.human.beans.beansRenderer;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.SchoolClass;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class StudentClassRenderer extends JLabel implements ListCellRenderer
{

    public StudentClassRenderer()
    {
        super();

        // Opaque so the selection background is painted.
        setOpaque(true);
    }

    /**
     * Gibt eine Cell Komponente zurück mit den passenden Daten.
     * @param list
     * @param value
     * @param cellIndex
     * @param isSelected
     * @param cellHasFocus
     * @return
     */
    public Component getListCellRendererComponent(JList list, Object value, int cellIndex, boolean isSelected, boolean cellHasFocus)
    {
        if ((value != null) && value instanceof SchoolClass)
        {
            SchoolClass schoolClass = (SchoolClass) value;
            setText(schoolClass.getClassName() + " - " + schoolClass.getClassDescription());
            // The text position stays on the shared label until the next class or apprentice
            // changes it; it places text beside an icon, and none is set here.
            setHorizontalTextPosition(LEFT);
        }
        else if ((value != null) && value instanceof Apprentice)
        {
            Apprentice student = (Apprentice) value;
            // The apprentice must have a person, or building the name throws NullPointerException.
            setText(student.getPerson().getVorname() + " " + student.getPerson().getNachname());
            setHorizontalTextPosition(RIGHT);
        }

        // Selected rows are blue, others white; a value of any other type keeps the previous text.
        setBackground(isSelected ? DaldaDexColor.DALDADEX_BLUE : Color.WHITE);
        setForeground(isSelected ? Color.BLACK : Color.BLACK);

        return this;
    }
}
