/*
 * Handles discarding in two modes, chosen by whether the tree is enabled. With the tree enabled,
 * the object in the matching edit panel is compared with a fresh database copy, and if they differ
 * the user may reload the tree model. With the tree disabled, a placeholder from the create
 * listeners is pending; on confirmation it is removed, its parent is selected and the tree is
 * enabled again. Panels and tree are looked up once in the constructor, while the DB helpers are
 * created anew on each action.
 */
package ch.daldadex.server.gui.panel.firmen.event.firma;

import ch.daldadex.server.gui.panel.firmen.database.FilialeDBHelper;
import ch.daldadex.server.gui.panel.firmen.database.FirmaDBHelper;
import ch.daldadex.server.gui.panel.firmen.treeNavigator.FirmenNavigatorTree;
import ch.daldadex.server.gui.panel.firmen.treeNavigator.FirmenNavigatorTreeModel;
import ch.daldadex.server.gui.panel.firmen.treeNavigator.FirmenNavigatorTreeNode;
import ch.daldadex.server.gui.panel.firmen.view.FirmenFilialenMainPanel;
import ch.daldadex.server.gui.panel.firmen.view.firma.FilialenPanel;
import ch.daldadex.server.gui.panel.firmen.view.firma.HauptfirmaPanel;
import ch.daldadex.server.gui.panel.firmen.view.firma.UnterfirmaPanel;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Company;
import ch.daldadex.together.xsos.manipulateXSOS.Filiale;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Verwirft ungespeicherte Aenderungen an Firmen oder Filialen nach Bestaetigung
 * bzw. entfernt ein neu angelegtes, noch nicht gespeichertes Objekt.
 * 
 */
public class DiscardActionListener implements ActionListener {

	private FirmenFilialenMainPanel mainPanel;
	
	private HauptfirmaPanel hauptfirmaPanel;
	private UnterfirmaPanel unterfirmaPanel;
	private FilialenPanel filialePanel;
	private FirmenNavigatorTree tree;
	
	private FirmaDBHelper firmaManager;
	/**
	 * The view and database copies are kept in fields between calls, but each branch overwrites
	 * them whenever it runs.
	 */
	private Company viewCompany;
	private Company dbCompany;
	
	private FilialeDBHelper filialeManager;
	private Filiale viewFiliale;
	private Filiale dbFiliale;
	
	/**
	 * Set when a comparison finds a difference and reset to false after the dialog, so each action
	 * starts from false.
	 */
	private boolean changesWereMade;

	/**
	 * The main panel's tree panel and its selection listener must already exist, because the three
	 * edit panels and the tree are taken from them here.
	 */
	public DiscardActionListener(FirmenFilialenMainPanel mainPanel) {
		this.mainPanel = mainPanel;
		hauptfirmaPanel = mainPanel.getFirmenNavigatorTreePanel().getTreeSelectionListener().getHauptfirmaPanel();
		unterfirmaPanel = mainPanel.getFirmenNavigatorTreePanel().getTreeSelectionListener().getUnterfirmaPanel();
		filialePanel = mainPanel.getFirmenNavigatorTreePanel().getTreeSelectionListener().getFilialenPanel();
		tree = mainPanel.getFirmenNavigatorTreePanel().getFirmenNavigatorTree();
		changesWereMade = false;
	}

	public void actionPerformed(ActionEvent e) {
		TreePath tp = tree.getSelectionPath();
		FirmenNavigatorTreeModel model = (FirmenNavigatorTreeModel) tree.getModel();
		FirmenNavigatorTreeNode selectedNode = (FirmenNavigatorTreeNode) tree.getLastSelectedPathComponent();
		
		firmaManager = new FirmaDBHelper();
		filialeManager = new FilialeDBHelper();

		// Tree aktiv: bestehendes Objekt wird bearbeitet, Ansicht mit Datenbank vergleichen
		if (tree.isEnabled()) {
			
			// Hauptfirma
			if (selectedNode.getLevel() == 1) {
				// Level 1 nodes sit directly under the root and are edited in the main company
				// panel.
				viewCompany = hauptfirmaPanel.getFirma();
				dbCompany = firmaManager.getFirma(selectedNode.getCompany().getID());
				// The node first receives the panel's edited object with the database ID, then the
				// database copy if the two differ. So whenever changes exist, the node ends up
				// holding the stored data.
				selectedNode.setCompany(viewCompany);
				selectedNode.getCompany().setID(dbCompany.getID());
				
                // Both founding dates are normalized from null to an empty string before the
                // comparison.
                if (dbCompany.getFoundingdate() == null) {
                    dbCompany.setFoundingdate("");
                }
                if (viewCompany.getFoundingdate() == null) {
                    viewCompany.setFoundingdate("");
                }

				if (!dbCompany.viewFirmaDataEquals(viewCompany)) {
					selectedNode.setCompany(dbCompany);
					changesWereMade = true;
				}

			// Unterfirma
			} else if (selectedNode.getCompany() != null) {
				viewCompany = unterfirmaPanel.getFirma();
				dbCompany = firmaManager.getFirma(selectedNode.getCompany().getID());
				selectedNode.setCompany(viewCompany);
				selectedNode.getCompany().setID(dbCompany.getID());
                if (dbCompany.getFoundingdate() == null) {
                    dbCompany.setFoundingdate("");
                }
                if (viewCompany.getFoundingdate() == null) {
                    viewCompany.setFoundingdate("");
                }

				if (!dbCompany.viewFirmaDataEquals(viewCompany)) {
					selectedNode.setCompany(dbCompany);
					changesWereMade = true;
				}
				
			} else if (selectedNode.getFiliale() != null) {
				// Branches follow the same scheme as companies, without the founding date step.
				viewFiliale = filialePanel.getFiliale();
				dbFiliale = filialeManager.getFiliale(selectedNode.getFiliale().getID());
				selectedNode.setFiliale(viewFiliale);
				selectedNode.getFiliale().setID(dbFiliale.getID());
				
				if (!dbFiliale.viewFilialeDataEquals(viewFiliale)) {	
					selectedNode.setFiliale(dbFiliale);
					changesWereMade = true;
				}
			
			} 
			
			if (changesWereMade) {
				int selection = MLJOptionPane.showOptionDialog(mainPanel, "discardChanges", "discardChangesTitle", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, MLJOptionPane.YES_NO, "no");
				// Only a yes reloads the model, expands all nodes and selects the previous path
				// again; the node already holds the database copy either way.
				if (selection == 0) {
					model.reload();
					tree.expandAllNodes();
					tree.setSelectionPath(tp);
				}
				changesWereMade = false;
			}
			
		// Tree inaktiv: neu angelegtes Objekt wieder entfernen
		} else {
			int selection = MLJOptionPane.showOptionDialog(mainPanel, "discardChanges", "discardChangesTitle", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, MLJOptionPane.YES_NO, "no");
			if (selection == 0) {
				// tp still points at the placeholder, which the create listeners selected when
				// they disabled the tree.
				model.removeNodeFromParent((FirmenNavigatorTreeNode) tp.getLastPathComponent());
				((DefaultTreeModel) tree.getModel()).reload();
				tree.setSelectionPath(tp.getParentPath());
				tree.expandAllNodes();
				// Enabling the tree again ends the new-object mode, so the next discard compares
				// against the database again.
				tree.setEnabled(true);
			}
		}
	}
}
