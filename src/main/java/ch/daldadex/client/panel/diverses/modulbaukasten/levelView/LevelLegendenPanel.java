/*
 * Hosts the level legend next to an arrow label in an absolutely positioned panel, and lets a
 * click toggle how much room the legend gets. Each click flips isLegendView and swaps the arrow
 * icon. It then moves the divider of the ICHModulBaukasten split pane and writes the pane and the
 * new state back to that object.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten.levelView;

import ch.daldadex.client.panel.diverses.modulbaukasten.ICHModulBaukasten;
import ch.daldadex.together.gui.levelLegendArrow.LevelLegendArrow;

import java.awt.Cursor;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JSplitPane;

@SuppressWarnings("serial")
public class LevelLegendenPanel extends LevelLegendArrow {
    private final ImageIcon ICON_ARROW_RIGHT = getICON_ARROW_RIGHT();
    private final ImageIcon ICON_ARROW_LEFT = getICON_ARROW_LEFT();

    private boolean isLegendView = false;
    private JLabel labelArrow = getLabelArrow();
    private LevelLegende legende;
    private ICHModulBaukasten ICHMB;
    private JSplitPane splitOverviewLegend;

    public LevelLegendenPanel(ICHModulBaukasten ICHMB) {
	this.ICHMB = ICHMB;

	legende = new LevelLegende();

        // With a null layout nothing is sized automatically, so both children get explicit bounds:
        // the 48-pixel arrow at the top and the legend 60 pixels down at its own fixed size.
        labelArrow.setBounds(0, 0, 48, 48);
        legende.setBounds(0, 60, LevelLegende.SIZE.width, LevelLegende.SIZE.height);

	setLayout(null);
	add(labelArrow);
	add(legende);
    }

    @Override
    public void setLegendState(boolean isLegendView) {
        this.isLegendView = isLegendView;

	splitOverviewLegend = ICHMB.getSplitOverviewLegend();
	int ICHMBWidth = ICHMB.getSize().width;

	// The divider sits a fixed distance from the right of the ICHModulBaukasten width: 56 pixels
	// when isLegendView is true, 180 otherwise. With a width of 1000 that puts it at 944 or 820.
	if (isLegendView) {
	    splitOverviewLegend.setDividerLocation(ICHMBWidth - 56);
	} else {
	    splitOverviewLegend.setDividerLocation(ICHMBWidth - 180);
	}
	ICHMB.setSplitOverviewLegend(splitOverviewLegend);
	ICHMB.setLegendView(isLegendView);
    }

    @Override
    public void mouseClicked(MouseEvent e) {
	isLegendView = !isLegendView;

	if (isLegendView) {
	    labelArrow.setIcon(ICON_ARROW_LEFT);
	} else {
	    labelArrow.setIcon(ICON_ARROW_RIGHT);
	}
	setLegendState(isLegendView);
    }

    @Override
    public void mousePressed(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
	setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }

    @Override
    public void mouseExited(MouseEvent e) {
	setCursor(Cursor.getDefaultCursor());
    }

}
