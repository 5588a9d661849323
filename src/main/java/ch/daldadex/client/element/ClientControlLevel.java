package ch.daldadex.client.element;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.DaldaDexLevelPanel;
import ch.daldadex.together.graphics.DaldaDexColor;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * One level of the start page's navigation: a panel of LinkElement tiles with a line below that
 * describes the tile under the mouse. A tile that opens a further level puts itself into the left
 * link list and shows that level in the level panel.
 */
public class ClientControlLevel extends JPanel {

	protected MainFrame motherFrame;
	protected LeftImageLastLinkList leftList;
	protected DaldaDexLevelPanel daldadexPanel;

	private Vector<LinkElement> elements = new Vector<LinkElement>();
	private JPanel panelElements = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 10));
	private JLabel labelDescription = new JLabel(" ");

	public ClientControlLevel(MainFrame motherFrame, LeftImageLastLinkList leftList, DaldaDexLevelPanel daldadexPanel) {
		this.motherFrame = motherFrame;
		this.leftList = leftList;
		this.daldadexPanel = daldadexPanel;

		setLayout(new BorderLayout());
		setOpaque(false);
		panelElements.setOpaque(false);
		add(panelElements, BorderLayout.CENTER);
		add(labelDescription, BorderLayout.SOUTH);
		labelDescription.setForeground(DaldaDexColor.TEXT_COLOR);
	}

	public void addElement(LinkElement element) {
		elements.add(element);
		element.setPreferredSize(element.getSize());
		panelElements.add(element);
	}

	public void removeElement(LinkElement element) {
		elements.remove(element);
		panelElements.remove(element);
	}

	public Vector<LinkElement> getElements() {
		return elements;
	}

	/**
	 * True when at least one tile may be used: a further level with rights, a panel that names no
	 * module, or a module the account may see.
	 */
	public boolean hasElementsRights() {
		for (LinkElement element : elements) {
			if (element.getNextLevel() != null ? element.getNextLevel().hasElementsRights()
					: element.getNumber().isEmpty() || motherFrame.getConnection().isViewFor(element.getNumber())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Removes the tiles that lead to a level without rights.
	 */
	public void controlRights() {
		for (LinkElement element : new Vector<LinkElement>(elements)) {
			if (element.getNextLevel() != null && !element.getNextLevel().hasElementsRights()) {
				removeElement(element);
			}
		}
	}

	public void setDescription(String description) {
		labelDescription.setText(description == null || description.isEmpty() ? " " : description);
	}

	/**
	 * A tile that opens the next level was clicked.
	 */
	public void hasClicked(LinkElement element, ClientControlLevel nextLevel) {
		leftList.addLink(element);
		daldadexPanel.exchangeControlLevel(nextLevel);
	}
}
