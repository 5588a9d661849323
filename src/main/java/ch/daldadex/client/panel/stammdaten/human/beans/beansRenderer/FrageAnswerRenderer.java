/*
 * Draws each answer in a list as a check box that is ticked when the answer is marked correct,
 * labelled with the answer text; the one check box is reused for every cell.
 */
package ch.daldadex.client.panel.stammdaten.human.beans.beansRenderer;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.xsos.manipulateXSOS.Antwort;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class FrageAnswerRenderer extends JCheckBox implements ListCellRenderer, DaldaDexColor
{

    public FrageAnswerRenderer()
    {
        super();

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
        // A value that is not an Antwort keeps the tick and text of the previously drawn cell;
        // only colors and size are set again.
        if ((value != null) && value instanceof Antwort)
        {
            Antwort answer = (Antwort) value;
            setSelected(answer.isKorrekt());

            setText(answer.getAntworttext());
        }

        // The color constants come from the DaldaDexColor interface this class implements.
        setBackground(isSelected ? DALDADEX_BLUE : PANEL_BACKGROUND);
        setForeground(isSelected ? TEXT_RENDERER_SELECTION_COLOR : TEXT_COLOR);
        // Width follows the list and height is fixed at 18 pixels.
        setPreferredSize(new Dimension(list.getWidth(), 18));
        return this;
    }
}
