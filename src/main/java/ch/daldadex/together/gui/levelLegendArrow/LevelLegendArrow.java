/*
 * Base panel for a clickable legend arrow. The constructor loads right and left arrow icons as
 * class resources and puts the right arrow in a label. It registers this panel as the label's
 * mouse listener, so clicks, enters and exits on the arrow reach the subclass handlers. The
 * isLegendView flag starts false and changes only through its setter. Subclasses define what
 * setLegendState does and which icon to show.
 */
package ch.daldadex.together.gui.levelLegendArrow;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public abstract class LevelLegendArrow extends JPanel implements MouseListener{
	private final ImageIcon		ICON_ARROW_RIGHT;
	private final ImageIcon		ICON_ARROW_LEFT;

	private boolean				isLegendView = false;
	private JLabel				labelArrow;

	public LevelLegendArrow(){
		// getResource resolves "images/..." relative to this class's package.
		ICON_ARROW_RIGHT = new ImageIcon(LevelLegendArrow.class.getResource("images/ArrowRight.png"));
		ICON_ARROW_LEFT = new ImageIcon(LevelLegendArrow.class.getResource("images/ArrowLeft.png"));

		labelArrow = new JLabel(ICON_ARROW_RIGHT);
		// Only the label forwards mouse events here. Subclasses must also implement mousePressed
		// and mouseReleased from MouseListener.
		labelArrow.addMouseListener(this);

		this.setBackground(Color.WHITE);
	}

	public abstract void setLegendState(boolean showLegend);

	@Override
	public abstract void mouseClicked(MouseEvent e);

	@Override
	public abstract void mouseEntered(MouseEvent e);

	@Override
	public abstract void mouseExited(MouseEvent e);



	public boolean isLegendView() {
		return isLegendView;
	}

	public void setLegendView(boolean isLegendView) {
		this.isLegendView = isLegendView;
	}

	public JLabel getLabelArrow() {
		return labelArrow;
	}

	public void setLabelArrow(JLabel labelArrow) {
		// A replacement label does not get this panel as its mouse listener unless the caller adds
		// it.
		this.labelArrow = labelArrow;
	}

	public ImageIcon getICON_ARROW_RIGHT() {
		return ICON_ARROW_RIGHT;
	}

	public ImageIcon getICON_ARROW_LEFT() {
		return ICON_ARROW_LEFT;
	}
}
