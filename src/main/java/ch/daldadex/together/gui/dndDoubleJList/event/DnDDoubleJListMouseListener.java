package ch.daldadex.together.gui.dndDoubleJList.event;

import ch.daldadex.together.gui.dndDoubleJList.DnDDoubleJList;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click into one list of a DnDDoubleJList clears the selection of the other, so that the arrow buttons move the
 * items of one side only.
 */
public class DnDDoubleJListMouseListener<T> extends MouseAdapter {

    private final DnDDoubleJList<T> dnDDoubleJList;

    public DnDDoubleJListMouseListener(DnDDoubleJList<T> dnDDoubleJList) {
        this.dnDDoubleJList = dnDDoubleJList;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        if (e.getSource() == dnDDoubleJList.getLeftList()) {
            dnDDoubleJList.getRightList().clearSelection();
        } else if (e.getSource() == dnDDoubleJList.getRightList()) {
            dnDDoubleJList.getLeftList().clearSelection();
        }
    }
}
