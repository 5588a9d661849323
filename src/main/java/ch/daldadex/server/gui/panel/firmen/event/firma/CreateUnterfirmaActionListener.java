/*
 * Adds a placeholder company with a translated default name as the last child of the selected tree
 * node. It then expands the selection, selects the placeholder and disables the tree. The entry
 * lives only in the tree model, and DiscardActionListener removes it again when it finds the tree
 * disabled.
 */
package ch.daldadex.server.gui.panel.firmen.event.firma;

import ch.daldadex.server.gui.panel.firmen.treeNavigator.FirmenNavigatorTreeModel;
import ch.daldadex.server.gui.panel.firmen.treeNavigator.FirmenNavigatorTreeNode;
import ch.daldadex.server.gui.panel.firmen.view.FirmenFilialenMainPanel;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.xsos.manipulateXSOS.Company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTree;
import javax.swing.text.Position;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Neuerstellung einer neuen Unterfirma und ausfuellen der notwendigen Daten.
 * 
 */
public class CreateUnterfirmaActionListener implements ActionListener {

	private FirmenFilialenMainPanel mainPanel;
	private JTree tree;

	public CreateUnterfirmaActionListener(FirmenFilialenMainPanel mainPanel, JTree tree) {
		this.mainPanel = mainPanel;
		this.tree = tree;
	}

	public void actionPerformed(ActionEvent e) {
		
		/*
		 * Momentan im Tree ausgewaehlten Knoten holen
		 */
		FirmenNavigatorTreeModel treeModel = (FirmenNavigatorTreeModel) tree.getModel();
		DefaultMutableTreeNode selectedNode = ((DefaultMutableTreeNode) tree.getSelectionPath().getLastPathComponent());
		
		Company tempCompanyToMake = new Company();
		
		// The ID "-1" marks the company as one that has no database row yet, matching the scheme
		// used for new branches.
		tempCompanyToMake.setID("-1");

		tempCompanyToMake.setCompanyname(LangLoader.getTranslation("newCompanyLabel"));
		
		treeModel.insertNodeInto(new FirmenNavigatorTreeNode(tempCompanyToMake), selectedNode, selectedNode.getChildCount());

		tree.expandPath(tree.getSelectionPath());
		tree.setSelectionPath(tree.getNextMatch(LangLoader.getTranslation("newCompanyLabel"), 0, Position.Bias.Forward));
		// Disabling the tree keeps the selection on the placeholder, and DiscardActionListener
		// reads a disabled tree as a pending new object.
		tree.setEnabled(false);
	}

}
