package ch.daldadex.client.panel.diverses.kita.view;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JPanel;

import org.junit.Test;

/**
 * CL38: the children's cards wrap at the panel's width and the panel grows in height with them.
 */
public class WrapLayoutTest {

	private static JPanel card() {
		JPanel card = new JPanel();
		card.setPreferredSize(new Dimension(100, 50));
		return card;
	}

	@Test
	public void cardsWrapIntoRows() {
		JPanel panel = new JPanel(new WrapLayout(FlowLayout.LEFT));
		for (int i = 0; i < 5; i++) {
			panel.add(card());
		}
		// unsized: one row
		assertEquals(5 + 50 + 5, panel.getPreferredSize().height);
		// 250 wide: 5 + 100 + 5 + 100 fit, the third does not -> rows of 2, 2, 1
		panel.setSize(250, 10);
		assertEquals(5 + 3 * 50 + 2 * 5 + 5, panel.getPreferredSize().height);
	}
}
