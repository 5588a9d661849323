/*
 * Draws each node of the module/exam tree as a new JLabel. Module nodes show abbreviation, name
 * and the Ø average from calculateAverageNote in a larger HTML font; exam nodes show name and
 * rounded grade. Values below 4 are drawn red. The selected, expanded and focus flags are ignored,
 * so a row looks the same whatever its state.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.renderer;

import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.utils.ModulPruefungenTreeNode;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.utils.ModulPruefungenUtils;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;

public class ModulPruefungenTreeCellRenderer implements TreeCellRenderer {

	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean selected, boolean expanded, boolean leaf, int row,
			boolean hasFocus) {
		final JLabel label = new JLabel();
		// Values of any other type are returned as an empty label.
		if (value instanceof ModulPruefungenTreeNode) {
			final ModulPruefungenTreeNode treeNode = (ModulPruefungenTreeNode) value;
			if (treeNode.getModulelement() != null) {
				label.setText("<html><font "
						+ "size='4'>["
						+ treeNode.getModulelement().getAbkuerzung()
						+ "] "
						+ treeNode.getModulelement().getModulname()
						+ " -  \u00d8 "
						+ ModulPruefungenUtils
								.calculateAverageNote(treeNode) + "</font></html>");
				/*
				 * Ist der Durchschnitt kleiner 4...
				 */
				if (ModulPruefungenUtils.calculateAverageNote(treeNode) < 4) {
					label.setText("<html><font "
							+ "size='4'>["
							+ treeNode.getModulelement().getAbkuerzung()
							+ "] "
							+ treeNode.getModulelement().getModulname()
							+ " -  <font color='red'>\u00d8 "
							+ ModulPruefungenUtils
									.calculateAverageNote(treeNode)
							+ "</font></font></html>");
				}
			} else {
				label.setText(treeNode.getPruefung().getPruefungsname()
						+ " - "
						+ ModulPruefungenUtils.roundTwoDecimals(treeNode
								.getPruefung().getNote()));
				/*
				 * Ist die aktuelle Note kleiner 4...
				 */
				if (treeNode.getPruefung().getNote() < 4) {
					label.setText("<html>"
							+ treeNode.getPruefung().getPruefungsname()
							+ " - <font color='red'>"
							+ ModulPruefungenUtils.roundTwoDecimals(treeNode
									.getPruefung().getNote()) + "</font></html>");
				}
			}
		}
		return label;
	}
}
