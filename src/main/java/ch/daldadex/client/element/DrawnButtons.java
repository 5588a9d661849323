package ch.daldadex.client.element;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;

/**
 * A button drawn as a rounded bar with its text at a fixed x offset; the status (mouse over or
 * not) picks its colour. Clicks reach the mouse listeners added to it.
 */
public class DrawnButtons extends JComponent {

	private String text;
	private int textX;
	private Color color, colorSelected;
	private boolean status = false;

	public DrawnButtons(String text, int textX, Color color, Color colorSelected) {
		this.text = text;
		this.textX = textX;
		this.color = color;
		this.colorSelected = colorSelected;
		setFocusable(true);
	}

	public void setStatus(boolean status) {
		this.status = status;
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(status ? colorSelected : color);
		g2.fillRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 10, 10);
		g2.setColor(Color.WHITE);
		g2.setFont(getFont());
		int y = (getHeight() + g2.getFontMetrics().getAscent() - g2.getFontMetrics().getDescent()) / 2;
		g2.drawString(text, textX, y);
	}
}
