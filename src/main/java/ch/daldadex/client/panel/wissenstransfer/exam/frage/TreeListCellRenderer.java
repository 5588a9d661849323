package ch.daldadex.client.panel.wissenstransfer.exam.frage;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTree;
import javax.swing.ListCellRenderer;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;

/**
 * Zeichnet die Knoten einer TreeListModel-Liste mit dem Renderer eines Baums, je Ebene unter der
 * Wurzel eingerueckt.
 */
@SuppressWarnings("rawtypes")
public class TreeListCellRenderer implements ListCellRenderer {

	private static final int INDENT = 16;

	private JTree tree;
	private TreeCellRenderer treeCellRenderer;

	public TreeListCellRenderer(TreeModel treeModel, TreeCellRenderer treeCellRenderer) {
		this.tree = new JTree(treeModel);
		this.treeCellRenderer = treeCellRenderer;
	}

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		boolean leaf = tree.getModel().isLeaf(value);
		Component component = treeCellRenderer.getTreeCellRendererComponent(tree, value, isSelected, true, leaf,
				index, cellHasFocus);
		// Only the open list is indented; the closed box (index -1) shows the node flush left.
		if (component instanceof JComponent) {
			int level = (index >= 0 && value instanceof DefaultMutableTreeNode)
					? ((DefaultMutableTreeNode) value).getLevel() - 1 : 0;
			((JComponent) component).setBorder(BorderFactory.createEmptyBorder(0, Math.max(level, 0) * INDENT, 0, 0));
		}
		return component;
	}
}
