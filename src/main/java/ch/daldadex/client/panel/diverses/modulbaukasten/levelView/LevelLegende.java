/*
 * Draws a fixed-size white legend with one labelled color bar per level, in the order
 * Level.getAllLevels() returns them. The level list is read once at construction, so levels added
 * later are not shown.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten.levelView;

import ch.daldadex.client.panel.diverses.modulbaukasten.beans.Level;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JPanel;

public class LevelLegende extends JPanel {
    public static final Dimension SIZE = new Dimension(200, 160);

    private Vector<Level> allLevels;

    public LevelLegende() {
        super();
        allLevels = Level.getAllLevels();

        this.setBackground(Color.WHITE);
    }

    @Override
    public Dimension getPreferredSize() {
        return SIZE;
    }

    @Override
    public void paint(Graphics g) {
        super.paint(g);

        Level tempLevel;

        // Baseline of the first name. Each bar spans from 13 pixels above to 3 below its baseline,
        // and rows are 20 pixels apart, leaving a 4-pixel gap between bars.
        int y = 20;
        for (int i = 0; i < allLevels.size(); i++) {
            tempLevel = allLevels.get(i);

            g.setColor(tempLevel.getLevelColor());
            g.fillRect(5, y - 13, SIZE.width - 22, 16);
            g.setColor(Color.BLACK);
            g.drawRect(5, y - 13, SIZE.width - 22, 16);
            g.drawString(tempLevel.getName(), 10, y);
            y += 20;
        }

    }

}
