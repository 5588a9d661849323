/*
 * Shows a context menu on the navigator tree with actions to add a sub-company, add a branch or
 * delete the node. On the popup trigger it selects the node under the pointer, so the action
 * listeners, which hold the same tree, work on that node. It then shows only the items that fit
 * the node's kind. The menu and its three items are built once and reused for each trigger.
 */
package ch.daldadex.server.gui.panel.firmen.treeNavigator;

import ch.daldadex.server.gui.panel.firmen.event.firma.CreateFilialeActionListener;
import ch.daldadex.server.gui.panel.firmen.event.firma.CreateUnterfirmaActionListener;
import ch.daldadex.server.gui.panel.firmen.event.firma.DeleteFirmaObjectActionListener;
import ch.daldadex.server.gui.panel.firmen.view.FirmenFilialenMainPanel;
import ch.daldadex.together.ml.component.MLJMenuItem;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

public class FirmenNavigatorTreePopupListener implements MouseListener {

	private FirmenFilialenMainPanel mainPanel;
	private JTree tree;
	private JPopupMenu popupMenu;
	private MLJMenuItem addUnterfirmaMenuItem;
	private MLJMenuItem addFilialeMenuItem;
	private MLJMenuItem deleteMenuItem;

	private CreateUnterfirmaActionListener createUnterfirmaActionListener;
	private CreateFilialeActionListener createFilialeActionListener;
	private DeleteFirmaObjectActionListener deleteFirmaObjectActionListener;

	public FirmenNavigatorTreePopupListener(JTree tree, FirmenFilialenMainPanel mainPanel) {
		this.tree = tree;
		this.mainPanel = mainPanel;

		popupMenu = new JPopupMenu();

		addUnterfirmaMenuItem = new MLJMenuItem("addCompany");
		addFilialeMenuItem = new MLJMenuItem("addBranchOffice");
		deleteMenuItem = new MLJMenuItem("deleteItem");

		// Each action listener gets the tree and the main panel, so it can act on the node
		// selected just before the menu shows.
		createUnterfirmaActionListener = new CreateUnterfirmaActionListener(mainPanel, tree);
		createFilialeActionListener = new CreateFilialeActionListener(mainPanel, tree);
		deleteFirmaObjectActionListener = new DeleteFirmaObjectActionListener(mainPanel, tree);

		addUnterfirmaMenuItem.addActionListener(createUnterfirmaActionListener);
		addFilialeMenuItem.addActionListener(createFilialeActionListener);
		deleteMenuItem.addActionListener(deleteFirmaObjectActionListener);

		popupMenu.add(addUnterfirmaMenuItem);
		popupMenu.add(addFilialeMenuItem);
		popupMenu.add(deleteMenuItem);
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
		// the popup trigger comes with the press on some systems (X11), with the release on others
		mouseReleased(e);
	}

	/**
	 * Acts on the popup trigger and only while the tree is enabled. No menu appears while a node is
	 * being edited with the tree disabled.
	 */
	public void mouseReleased(MouseEvent e) {
		if (e.isPopupTrigger() && tree.isEnabled()) {
			int popupX = e.getX();
			int popupY = e.getY();
			TreePath path = tree.getPathForLocation(popupX, popupY);
			// Nothing happens over empty space or while no node is selected yet, so a popup
			// trigger on a tree without a selection shows no menu.
			if (path != null && !tree.isSelectionEmpty()) {
				//Selektion bestimmen
				tree.setSelectionPath(path);
				// The cast relies on every node in the model being a FirmenNavigatorTreeNode.
				FirmenNavigatorTreeNode node = (FirmenNavigatorTreeNode) tree.getLastSelectedPathComponent();

				//Popup-Menu Anzeigen
				if (node.getLevel() == 1) {
					addUnterfirmaMenuItem.setVisible(true);
					addFilialeMenuItem.setVisible(true);
					deleteMenuItem.setVisible(false);
				} else if (node.getCompany() != null) {
					addUnterfirmaMenuItem.setVisible(true);
					addFilialeMenuItem.setVisible(true);
					deleteMenuItem.setVisible(true);
				} else if (node.getFiliale() != null) {
					addUnterfirmaMenuItem.setVisible(false);
					addFilialeMenuItem.setVisible(false);
					deleteMenuItem.setVisible(true);
				}

				// The menu is placed at the pointer position, relative to the tree.
				popupMenu.show(e.getComponent(), popupX, popupY);
			}
		}
	}
}
