package ch.daldadex.together.graphics;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;

/**
 * Colored square with a label, showing a raised frame while the mouse is over it.
 */
public class Legende extends JPanel implements MouseListener {
	
	/** Represents the tex of the legende. */
	private String legendenText;

	/** Represents the color of a legende. */
	private Color legendenFarbe;

	private int squarePosition;

	private int squareLength;

	/**
	 * True only while the mouse is over the panel, not for keyboard focus.
	 */
	private boolean hasFocus;

	/**
	 * Initialize the Legende.
	 * 
	 * @param legendenText
	 *            The name of the legende
	 * @param legendenFarbe
	 *            The color of the legende.
	 */
	public Legende(String legendenText, Color legendenFarbe) {
		this(legendenText, legendenFarbe, null);
	}

	/**
	 * Initialize the Legende.
	 * 
	 * @param legendenText
	 *            The name of the legende
	 * @param legendenFarbe
	 *            The color of the legende.
	 * @param legendenToolTip
	 *            The ToolTipMessage outputs if the user hoover over the legende
	 */
	public Legende(String legendenText, Color legendenFarbe, String legendenToolTip) {
		this.legendenText = legendenText;
		this.legendenFarbe = legendenFarbe;
		setToolTipText(legendenToolTip);
		squarePosition = 3;
		squareLength = 10;
		// Listens to itself so that hovering redraws the frame.
		addMouseListener(this);
	}

	public void paint(Graphics g) {
		super.paint(g);
		Dimension dimSize = getSize();

		// White top and left lines with dark gray bottom and right lines give a raised look,
		// ending 5 pixels inside the right and bottom edges.
		if (hasFocus) {
			g.setColor(Color.WHITE);
			g.drawLine(0, 0, 0, (int)dimSize.getHeight() - 4);
			g.drawLine(0, 0, (int)dimSize.getWidth() - 6, 0);
			g.setColor(Color.DARK_GRAY);
			g.drawLine(0, (int)dimSize.getHeight() - 5, (int)dimSize.getWidth() - 5, (int)dimSize.getHeight() - 5);
			g.drawLine((int)dimSize.getWidth() - 5, 0, (int)dimSize.getWidth() - 5, (int)dimSize.getHeight() - 5);
		}
		else {
			g.setColor(getBackground());
			// Filling the whole background erases the frame left from the hover state.
			g.fillRect(0, 0, (int)dimSize.getWidth(), (int)dimSize.getHeight());
		}
		g.setColor(legendenFarbe);
		g.fillRect(squarePosition, squarePosition, squareLength, squareLength);
		g.setColor(Color.BLACK);
		g.draw3DRect(squarePosition, squarePosition, squareLength, squareLength, true);
		// The square spans 3 to 13, so the text starts at x 17 with its baseline at y 13.
		g.drawString(legendenText, squarePosition + 14, squarePosition + 10);
	}
	
	public void mouseEntered(MouseEvent e) {
		hasFocus = true;
		repaint();
	}

	public void mouseExited(MouseEvent e) {
		hasFocus = false;
		repaint();
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}
}
