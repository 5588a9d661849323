/*
 * Deletes the selected tree node after a yes/no confirmation. The node is first removed from the
 * tree model and the selection moves to its parent. Then the matching company or branch row is
 * deleted through the DB helper chosen by what the node holds.
 */
package ch.daldadex.server.gui.panel.firmen.event.firma;

import ch.daldadex.server.gui.panel.firmen.database.FilialeDBHelper;
import ch.daldadex.server.gui.panel.firmen.database.FirmaDBHelper;
import ch.daldadex.server.gui.panel.firmen.treeNavigator.FirmenNavigatorTreeModel;
import ch.daldadex.server.gui.panel.firmen.treeNavigator.FirmenNavigatorTreeNode;
import ch.daldadex.server.gui.panel.firmen.view.FirmenFilialenMainPanel;
import ch.daldadex.together.ml.component.MLJOptionPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * Loeschung der im Tree ausgewaehlten Firma oder Filiale nach Bestaetigung.
 * 
 * @param mainPanel -Firmen Hauptpanel
 * @param tree -Firmen und Filialen Tree Navigator
 * 
 */
public class DeleteFirmaObjectActionListener implements ActionListener {

	private FirmenFilialenMainPanel mainPanel;
	private JTree tree;

	public DeleteFirmaObjectActionListener(FirmenFilialenMainPanel mainPanel, JTree tree) {
		this.mainPanel = mainPanel;
		this.tree = tree;
	}

	public void actionPerformed(ActionEvent e) {
		FirmenNavigatorTreeModel model = (FirmenNavigatorTreeModel) tree.getModel();

		int selection = MLJOptionPane.showOptionDialog(mainPanel, "messageDelete", "titleDelete", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, MLJOptionPane.YES_NO, "no");

		// 0 is the index of the first option in MLJOptionPane.YES_NO; any other result leaves both
		// the tree and the database unchanged.
		if (selection == 0) {
			
			// The node and its path are read before the removal, because removing the node changes
			// the tree's selection.
			FirmenNavigatorTreeNode selectedNode = (FirmenNavigatorTreeNode) tree.getLastSelectedPathComponent();
			TreePath tp = tree.getSelectionPath();

			model.removeNodeFromParent((FirmenNavigatorTreeNode) tp.getLastPathComponent());
			tree.setSelectionPath(tp.getParentPath());
			// Firma oder Filiale in der Datenbank loeschen
			if (selectedNode.getCompany() != null ) {
				FirmaDBHelper firmaManager = new FirmaDBHelper();
				firmaManager.deleteFirma(selectedNode.getCompany().getID());

			} else {
				
				// A node that holds no company is treated as a branch.
				FilialeDBHelper filialeManager = new FilialeDBHelper();
				filialeManager.deleteFiliale(selectedNode.getFiliale().getID());
			}
		}
	}
}
