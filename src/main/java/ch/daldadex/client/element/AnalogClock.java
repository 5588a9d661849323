package ch.daldadex.client.element;

import ch.daldadex.client.gui.MainFrame;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;

import javax.swing.Timer;

/**
 * The start page's clock: the time stamp clock (a click sends a time stamp), with hands drawn
 * over its image and moved every second.
 */
public class AnalogClock extends ZeitstempelUhr {

	public AnalogClock(MainFrame motherFrame) {
		super(motherFrame);
		new Timer(1000, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				repaint();
			}
		}).start();
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		int r = Math.min(getWidth(), getHeight()) / 2 - 4;
		int cx = getWidth() / 2, cy = getHeight() / 2;
		g2.setColor(Color.BLACK);
		g2.drawOval(cx - r, cy - r, 2 * r, 2 * r);
		Calendar now = Calendar.getInstance();
		int minutes = now.get(Calendar.MINUTE);
		hand(g2, cx, cy, r * 0.5, (now.get(Calendar.HOUR) + minutes / 60.0) / 12, 4f, Color.BLACK);
		hand(g2, cx, cy, r * 0.8, minutes / 60.0, 3f, Color.BLACK);
		hand(g2, cx, cy, r * 0.9, now.get(Calendar.SECOND) / 60.0, 1f, Color.RED);
	}

	private void hand(Graphics2D g2, int cx, int cy, double length, double turn, float width, Color color) {
		double angle = turn * 2 * Math.PI;
		g2.setColor(color);
		g2.setStroke(new BasicStroke(width));
		g2.drawLine(cx, cy, cx + (int) (Math.sin(angle) * length), cy - (int) (Math.cos(angle) * length));
	}
}
