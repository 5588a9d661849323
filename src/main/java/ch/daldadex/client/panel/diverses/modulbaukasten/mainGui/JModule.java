/*
 * Shows one module as a fixed 160 by 60 panel in its level color, with the module number in bold
 * and the title wrapped below it. Hovering darkens the background. A click either opens the
 * details split on the ICHModulBaukasten singleton or hands the module's HTML or RTF URL to an
 * external explorer command. isSelected swaps the hover colors for red and adds a corner marker in
 * paint.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten.mainGui;

import ch.daldadex.client.panel.diverses.modulbaukasten.ICHModulBaukasten;
import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModul;
import ch.daldadex.client.panel.diverses.modulbaukasten.beans.Level;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;

@SuppressWarnings("serial")
public class JModule extends JPanel implements MouseListener {

    public static final Dimension SIZE = new Dimension(160, 60);
    public static final Font FONT_TITLE = new Font("Frutiger 45 Light", Font.BOLD, 12);
    public static final Font FONT_TEXT = new Font("Frutiger 45 Light", Font.PLAIN, 10);

    private ICHModul myModul;

    private boolean isSelected = false;

    public JModule(ICHModul myModul) {
        super();

	this.myModul = myModul;

	setBackground(Level.getColorFromICHModul(myModul));
	addMouseListener(this);
	setToolTipText(JDomain.getDomainText(myModul.getIDDomain()));
    }

    @Override
    public Dimension getPreferredSize() {
        return SIZE;
    }

    @Override
    public void paint(Graphics g) {
        super.paint(g);

        // Baseline of the first title line, 14 pixels below the number at 16; each wrapped line
        // adds 12.
        int hoehe = 30;
	g.setColor(Color.BLACK);

	g.setFont(FONT_TITLE);
        g.drawString(myModul.getModulNumber(), 5, 16);
        g.setFont(FONT_TEXT);

        FontMetrics metricsText = g.getFontMetrics();
        int width = metricsText.stringWidth(myModul.getModulTitle());

        final int TEXTBREITE_DIFF = 10;
        final int ABSTAND_VERTICAL = 12;

        String sTemp = "";

	if (width <= (SIZE.width - TEXTBREITE_DIFF)) {
            g.drawString(myModul.getModulTitle(), 5, hoehe);
        } else {
	    String[] words = myModul.getModulTitle().split(" ");

            for (int i = 0; i < words.length; i++) {
                // Greedy wrap to 150 pixels (160 - 10): a word that fits is appended with a
                // trailing space, and an overlong word on an empty line is taken alone. Otherwise
                // the line is drawn and i -= 1 retries the same word on a fresh line.
                if (metricsText.stringWidth(sTemp + words[i]) <= (SIZE.width - TEXTBREITE_DIFF)) {
                    sTemp = sTemp + words[i] + " ";
                } else if (sTemp.length() == 0) {
                    sTemp = words[i] + " ";
                } else {
                    g.drawString(sTemp, 5, hoehe);
                    sTemp = "";
                    hoehe = hoehe + ABSTAND_VERTICAL;
                    i -= 1;
                }
            }
        }
	// Draws the last line the loop left pending. When the title fit on one line, sTemp is still
	// empty and nothing extra is drawn.
	if (sTemp != null && sTemp.trim().length() > 0) {
            g.drawString(sTemp, 5, hoehe);

        }

	if (isSelected) {
	    g.setColor(Level.getColorFromICHModul(myModul));
	    // A triangle in the top-right corner, 39 pixels wide along the top edge and 14 pixels tall
	    // down the right edge.
	    int[] xPoints = { SIZE.width - 40, SIZE.width - 1, SIZE.width - 1 };
	    int[] yPoints = { 1, 1, 15 };
	    g.fillPolygon(xPoints, yPoints, 3);
	}

	g.setColor(Color.BLACK);
	g.drawRect(0, 0, getPreferredSize().width - 1, getPreferredSize().height - 1);

    }

    public static void moduleClickEvent(MouseEvent event, ICHModul myModul) {
    }

    @Override
    public void mouseClicked(MouseEvent e) {
	try {
	    if (e.getButton() == MouseEvent.BUTTON1) {
		// Swing reports the first click of a double click with a count of 1, so the details split
		// has already opened by the time the URL branch runs.
		if (e.getClickCount() > 1) {
		    // DOUBLE CLICK
		    String url = myModul.getHTMLURL();
		    if (url != null) {
			Runtime.getRuntime().exec("explorer \"" + url + "\"");
		    }
		    isSelected = false;
		} else {
		    ICHModulBaukasten.getInstance().openDetailsSplit(myModul);
		}
		repaint();
	    }

	    if (e.getButton() == MouseEvent.BUTTON3) {
		String url = myModul.getRTFURL();
		if (url != null) {
		    Runtime.getRuntime().exec("explorer \"" + url + "\"");
		}
	    }
	} catch (Exception exc) {
	    exc.printStackTrace();
	}
    }

    @Override
    public void mouseEntered(MouseEvent e) {
	if (isSelected) {
	    setBackground(Color.RED.darker());
	} else {
	    setBackground(Level.getColorFromICHModul(myModul).darker());
	}
    }

    @Override
    public void mouseExited(MouseEvent e) {
	if (isSelected) {
	    setBackground(Color.RED);
	} else {
	    setBackground(Level.getColorFromICHModul(myModul));
	}
    }

    @Override
    public void mousePressed(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    public ICHModul getModul() {
	return myModul;
    }

    public void setModul(ICHModul myModul) {
	this.myModul = myModul;
    }
}
