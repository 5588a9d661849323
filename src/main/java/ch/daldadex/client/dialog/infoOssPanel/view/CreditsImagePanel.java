/*
 * Image panel that shows a fixed version line and a credits line, both as opaque black-on-white
 * labels placed with TableLayout.
 */
package ch.daldadex.client.dialog.infoOssPanel.view;

import ch.daldadex.client.gui.ImagePanel;
import ch.daldadex.client.gui.MainFrame;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Image;

import javax.swing.JLabel;

public class CreditsImagePanel extends ImagePanel
{

	public CreditsImagePanel(Image image, MainFrame motherFrame)
	{
		super(image, motherFrame);

		// Set TableLayout
		double[][] size = { { 4, -1, 100, 6, 100, -1, 4 }, // colums
				{ 4, -1, 22, 22, 6, 22, 8 } }; // rows

		// In TableLayout, -1 means FILL: the two flexible columns share the leftover width and
		// center the 100, 6, 100 pixel block, so the labels spanning columns 2 to 4 are 206 pixels
		// wide.
		this.setLayout(new TableLayout(size));

		// Versionsnummer
		JLabel versionLabel = new JLabel("V3 2002-2014");
		JLabel creatorLabel = new JLabel(
				"Max Muster (CEO, Architektur, Entwicklung)");

		Color fontColor = Color.BLACK;
		versionLabel.setForeground(fontColor);
		creatorLabel.setForeground(fontColor);
		Color backgroundColor = Color.WHITE;
		versionLabel.setBackground(backgroundColor);
		creatorLabel.setBackground(backgroundColor);
		versionLabel.setOpaque(true);
		creatorLabel.setOpaque(true);

		// Add everything to the Panel
		this.add(versionLabel, "2,2,4,2");
		this.add(creatorLabel, "2,3,4,2");
	}

}
