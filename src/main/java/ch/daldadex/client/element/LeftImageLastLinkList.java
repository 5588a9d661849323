package ch.daldadex.client.element;

import ch.daldadex.together.graphics.DaldaDexColor;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The path of levels walked on the start page, on its left: every clicked tile with its small
 * icon, the last one with its full image. A click on an entry goes back to the level that entry
 * was clicked in.
 */
public class LeftImageLastLinkList extends JPanel {

	private Vector<LinkElement> links = new Vector<LinkElement>();

	public LeftImageLastLinkList() {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setBackground(DaldaDexColor.PANEL_BACKGROUND);
	}

	public void addLink(LinkElement link) {
		links.add(link);
		drawImages();
	}

	public Vector<LinkElement> getLinks() {
		return links;
	}

	/**
	 * Goes back to the level the link at this index was clicked in.
	 */
	public void goBack(int index) {
		LinkElement link = links.get(index);
		links.setSize(index);
		link.getThisLevel().daldadexPanel.exchangeControlLevel(link.getThisLevel());
		drawImages();
	}

	public void drawImages() {
		removeAll();
		for (int i = 0; i < links.size(); i++) {
			LinkElement link = links.get(i);
			boolean last = i == links.size() - 1;
			JLabel label = new JLabel(link.getTitle(), last ? link.getDefaultIcon() : link.getLittleIcon(), JLabel.LEFT);
			if (last) {
				label.setVerticalTextPosition(JLabel.BOTTOM);
				label.setHorizontalTextPosition(JLabel.CENTER);
			}
			label.setCursor(new Cursor(Cursor.HAND_CURSOR));
			final int index = i;
			label.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					goBack(index);
				}
			});
			add(label);
		}
		revalidate();
		repaint();
	}
}
