package ch.daldadex.server.gui.panel.firmen.treeNavigator;

import javax.swing.JTree;

/**
 * Der Baum der Firmen und Filialen.
 */
public class FirmenNavigatorTree extends JTree {

	public FirmenNavigatorTree(boolean showsRootHandles) {
		setShowsRootHandles(showsRootHandles);
	}

	/** Klappt alle Knoten auf, auch die beim Aufklappen neu sichtbaren. */
	public void expandAllNodes() {
		for (int row = 0; row < getRowCount(); row++) {
			expandRow(row);
		}
	}
}
