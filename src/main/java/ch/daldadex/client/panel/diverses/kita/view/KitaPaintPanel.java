package ch.daldadex.client.panel.diverses.kita.view;

import ch.daldadex.together.xsos.manipulateXSOS.Kitakind;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

/**
 * Karte eines Kindes im Kita-Panel (Bild oder Informationen): haelt das Kind der Karte und malt
 * die Karte als abgerundetes Rechteck in der Hintergrundfarbe, da die Karten nicht opak sind.
 */
@SuppressWarnings("serial")
public class KitaPaintPanel extends JPanel {

	private static final int ARC = 16;

	protected Kitakind selectedKind;

	public Kitakind getSelectedKind() {
		return selectedKind;
	}

	public void setSelectedKind(Kitakind selectedKind) {
		this.selectedKind = selectedKind;
	}

	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(getBackground());
		g2.fillRoundRect(0, 0, getWidth() - 1, getHeight() - 1, ARC, ARC);
		g2.setColor(getForeground());
		g2.drawRoundRect(0, 0, getWidth() - 1, getHeight() - 1, ARC, ARC);
		g2.dispose();
		super.paintComponent(g);
	}
}
