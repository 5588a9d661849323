package ch.daldadex.client.gui;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * A panel with an image drawn over its whole area as background.
 */
public class ImagePanel extends JPanel {

	private Image image;
	protected MainFrame motherFrame;

	public ImagePanel(Image image, MainFrame motherFrame) {
		this.image = image;
		this.motherFrame = motherFrame;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.drawImage(image, 0, 0, getWidth(), getHeight(), this);
	}
}
