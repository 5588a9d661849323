/*
 * Holds one scroll pane that fills the whole panel through a one-cell TableLayout. The selection
 * listener puts the detail panel for the chosen tree node into that scroll pane's viewport.
 * getInstance keeps a single shared panel, created on the first call, so each caller gets the same
 * instance.
 */
package ch.daldadex.server.gui.panel.firmen.treeNavigator;

import ch.daldadex.server.gui.MainFrame;

import info.clearthought.layout.TableLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class FirmenNavigatorInfoPanel extends JPanel {

	private static FirmenNavigatorInfoPanel instance;

	private TableLayout layout;
	private JPanel contentPanel;
	private JScrollPane scrollPane;

	public FirmenNavigatorInfoPanel() {
		super();

		double[][] size = { { TableLayout.FILL }, { TableLayout.FILL } };

		layout = new TableLayout(size);
		this.setLayout(layout);

		contentPanel = new JPanel();
		// contentPanel is only the first view, because adding another component to a JViewport
		// replaces its single child.
		scrollPane = new JScrollPane(contentPanel);

		this.add(scrollPane, "0,0");
	}

	/**
	 * The MainFrame argument is not read. The first call creates the instance and later calls
	 * return it unchanged.
	 */
	public static FirmenNavigatorInfoPanel getInstance(MainFrame motherFrame) {
		if (instance == null) {
			instance = new FirmenNavigatorInfoPanel();
		}
		return instance;
	}

	public JScrollPane getScrollPane() {
		return scrollPane;
	}

	public void setScrollPane(JScrollPane scrollPane) {
		this.scrollPane = scrollPane;
	}
}
