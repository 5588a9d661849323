/*
 * A DefaultTreeModel that also carries one node marked as selected. The tree utilities set that
 * node while building the tree, when a node matches the company or branch passed in.
 */
package ch.daldadex.server.gui.panel.firmen.treeNavigator;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

public class FirmenNavigatorTreeModel extends DefaultTreeModel {

	private FirmenNavigatorTreeNode selectedTreeNode;

	public FirmenNavigatorTreeModel(TreeNode root) {
		super(root);
	}

	public FirmenNavigatorTreeNode getSelectedTreeNode() {
		return selectedTreeNode;
	}

	public void setSelectedTreeNode(FirmenNavigatorTreeNode selectedTreeNode) {
		this.selectedTreeNode = selectedTreeNode;
	}
}
