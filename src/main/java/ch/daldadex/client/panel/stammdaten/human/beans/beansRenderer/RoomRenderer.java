package ch.daldadex.client.panel.stammdaten.human.beans.beansRenderer;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.xsos.manipulateXSOS.Room;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Renderer für Raeume (Room): Nummer und Name.
 */
public class RoomRenderer extends JLabel implements ListCellRenderer
{

    public RoomRenderer()
    {
        super();

        // Opaque, so the selection background is painted.
        setOpaque(true);
    }

    public Component getListCellRendererComponent(JList list, Object value, int cellIndex, boolean isSelected, boolean cellHasFocus)
    {
        if (value instanceof Room)
        {
            Room room = (Room) value;
            setText(room.getRoomNumber() + " " + room.getRoomName());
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
