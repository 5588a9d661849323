/*
 * Draws each navigator tree node as a transparent label with a company or branch icon and the
 * entity's name. While the tree is disabled, only a node whose company or branch ID is "-1" stays
 * enabled, so that node stands out and the others are drawn greyed.
 */
package ch.daldadex.server.gui.panel.firmen.treeNavigator;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;

public class FirmenNavigatorTreeCellRenderer implements TreeCellRenderer {

	private ImageIcon iconFirma;
	private ImageIcon iconFiliale;

	public FirmenNavigatorTreeCellRenderer() {
		// Both icons are loaded once per renderer, relative to this class's package on the
		// classpath.
		iconFirma = new ImageIcon(this.getClass().getResource("iconFirmaBall.png"));
		iconFiliale = new ImageIcon(this.getClass().getResource("iconFilialeBall.png"));
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
		// A fresh label is built on each call, and a value that is not a navigator node gets an
		// empty label.
		JLabel label = new JLabel();
		if (value instanceof FirmenNavigatorTreeNode) {
			FirmenNavigatorTreeNode node = (FirmenNavigatorTreeNode) value;

			if (node.getCompany() != null) {
				label.setText(node.getCompany().getCompanyname());
				label.setIcon(iconFirma);

				if (!tree.isEnabled()) {
					if (node.getCompany().getID().equals("-1")) {
						label.setEnabled(true);
					} else {
						label.setEnabled(false);
					}
				} else {
					label.setEnabled(true);
				}
			} else {
				// A node without a company is taken to hold a branch.
				label.setText(node.getFiliale().getFilialenname());
				label.setIcon(iconFiliale);

				if (!tree.isEnabled()) {
					if (node.getFiliale().getID().equals("-1")) {
						label.setEnabled(true);
					} else {
						label.setEnabled(false);
					}
				} else {
					label.setEnabled(true);
				}
			}
		}
		// The label is transparent so the tree's background shows through, and selection and focus
		// are not drawn on it.
		label.setOpaque(false);
		return label;
	}
}
