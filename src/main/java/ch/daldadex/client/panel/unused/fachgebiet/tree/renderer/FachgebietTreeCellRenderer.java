package ch.daldadex.client.panel.unused.fachgebiet.tree.renderer;

import ch.daldadex.client.panel.unused.fachgebiet.tree.utils.FachgebietTreeNode;
import ch.daldadex.together.xsos.manipulateXSOS.Fachgebiet;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Zeigt einen Knoten des Fachgebiet-Baums mit dem Namen des Fachgebiets, seine Bemerkungen als
 * Tooltip.
 */
@SuppressWarnings("serial")
public class FachgebietTreeCellRenderer extends DefaultTreeCellRenderer {

	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
			boolean leaf, int row, boolean hasFocus) {
		super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
		if (value instanceof FachgebietTreeNode) {
			Fachgebiet fachgebiet = ((FachgebietTreeNode) value).getFachgebiet();
			setText(fachgebiet.getFachgebietname());
			setToolTipText(fachgebiet.getFachgebietbemerkungen());
		}
		return this;
	}
}
