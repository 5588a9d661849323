/*
 * Adds a placeholder branch under the node selected in the company tree, then selects the
 * placeholder and disables the tree so it is edited before anything else. The branch exists only
 * in the tree model. DiscardActionListener takes a disabled tree as the sign of such a pending
 * object and removes it.
 */
package ch.daldadex.server.gui.panel.firmen.event.firma;

import ch.daldadex.server.gui.panel.firmen.treeNavigator.FirmenNavigatorTreeModel;
import ch.daldadex.server.gui.panel.firmen.treeNavigator.FirmenNavigatorTreeNode;
import ch.daldadex.server.gui.panel.firmen.view.FirmenFilialenMainPanel;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.xsos.manipulateXSOS.Filiale;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTree;
import javax.swing.text.Position;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Neuerstellung einer neuen Filiale und ausfuellen der notwendigen Daten.
 * 
 */
public class CreateFilialeActionListener implements ActionListener {

	private FirmenFilialenMainPanel mainPanel;
	private JTree tree;

	public CreateFilialeActionListener(FirmenFilialenMainPanel mainPanel, JTree tree) {
		this.mainPanel = mainPanel;
		this.tree = tree;
	}

	public void actionPerformed(ActionEvent e) {
		
		/*
		 * Momentan im Tree ausgewaehlten Knoten holen
		 */
		FirmenNavigatorTreeModel treeModel = (FirmenNavigatorTreeModel) tree.getModel();
		// A node must be selected, because getSelectionPath returns null when nothing is selected.
		DefaultMutableTreeNode selectedNode = ((DefaultMutableTreeNode) tree.getSelectionPath().getLastPathComponent());
		
		/*
		 * Temporaere Filiale mit ID "-1", die noch nicht in der Datenbank existiert
		 */
		Filiale tempFilialeToMake = new Filiale();
		tempFilialeToMake.setID("-1");
		tempFilialeToMake.setFilialenname(LangLoader.getTranslation("newBranchOfficeLabel"));
		
		// The placeholder is appended as the last child, so its index equals the selected node's
		// current child count.
		treeModel.insertNodeInto(new FirmenNavigatorTreeNode(tempFilialeToMake), selectedNode, selectedNode.getChildCount());

		tree.expandPath(tree.getSelectionPath());
		// getNextMatch searches rows from the top for the first one whose text starts with the
		// label, so the new node is selected as long as no earlier visible row matches.
		tree.setSelectionPath(tree.getNextMatch(LangLoader.getTranslation("newBranchOfficeLabel"), 0, Position.Bias.Forward));
		tree.setEnabled(false);
	}

}
