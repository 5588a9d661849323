/*
 * Draws a question list row as a panel with the question title filling the middle and its ID in
 * parentheses at the right edge, so ID 7 shows "(7)". The same panel and labels serve every row,
 * so each call overwrites their text and colors before the panel is returned.
 */
package ch.daldadex.client.panel.stammdaten.human.beans.beansRenderer;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.xsos.manipulateXSOS.Frage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

/**
 * Renderer für einen Fragenvektor.
 */
public class FrageRenderer extends JPanel implements ListCellRenderer
{
    private BorderLayout layout;

    private JLabel labelCenter;

    private JLabel labelRight;


    public FrageRenderer()
    {
        layout = new BorderLayout();
        labelCenter = new JLabel("");
        labelRight = new JLabel("");

        // The labels must be opaque, or their per-row background colors would not be painted.
        labelCenter.setOpaque(true);
        labelRight.setOpaque(true);
        setLayout(layout);

        add(labelCenter, BorderLayout.CENTER);
        // EAST gives the ID label only its preferred width; the title takes the rest.
        add(labelRight, BorderLayout.EAST);
    }

    /**
     * @see javax.swing.ListCellRenderer#getListCellRendererComponent(javax.swing.JList, java.lang.Object, int, boolean, boolean)
     */
    public Component getListCellRendererComponent(JList list, Object value, int cellIndex, boolean isSelected, boolean cellHasFocus)
    {
        // A value that is not a Frage keeps the text of the previously drawn row.
        if ((value != null) && (value instanceof Frage))
        {
            Frage frage = (Frage) value;

            labelCenter.setText(frage.getFragetitel());
            labelRight.setText("(" + frage.getID() + ")");
        }

        // Selected rows get the blue background on both labels, others white.
        labelCenter.setBackground(isSelected ? DaldaDexColor.DALDADEX_BLUE : Color.WHITE);
        labelCenter.setForeground(isSelected ? Color.BLACK : Color.BLACK);
        labelRight.setBackground(isSelected ? DaldaDexColor.DALDADEX_BLUE : Color.WHITE);
        labelRight.setForeground(isSelected ? Color.BLACK : Color.BLACK);

        return this;
    }
}
