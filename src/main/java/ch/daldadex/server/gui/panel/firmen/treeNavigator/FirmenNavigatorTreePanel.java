/*
 * Builds the company navigator. It loads all companies and branches through the database helpers
 * and turns them into a tree model in which each entry hangs under the company whose ID it
 * references. The tree is shown in a scroll pane that fills the panel. Selection, popup and focus
 * listeners are attached, so selecting a node fills the main panel's detail view and the popup
 * trigger offers create and delete actions. getCurrentCompany reads the tree's selection on each
 * call.
 */
package ch.daldadex.server.gui.panel.firmen.treeNavigator;

import ch.daldadex.server.gui.panel.firmen.database.FilialeDBHelper;
import ch.daldadex.server.gui.panel.firmen.database.FirmaDBHelper;
import ch.daldadex.server.gui.panel.firmen.view.FirmenFilialenMainPanel;
import ch.daldadex.server.gui.panel.firmen.view.firma.GeneralFirmaPanel;
import ch.daldadex.together.xsos.manipulateXSOS.Company;
import ch.daldadex.together.xsos.manipulateXSOS.Filiale;

import info.clearthought.layout.TableLayout;

import java.util.Vector;

import javax.swing.JScrollPane;

public class FirmenNavigatorTreePanel extends GeneralFirmaPanel {

	private TableLayout layout;

	private FirmenNavigatorTree tree;

	private FirmenNavigatorTreeNode node;

	private Vector<Company> companies;
	private Vector<Filiale> filialen;

	private FirmenNavigatorTreeSelectionListener treeSelectionListener;
	private FirmenNavigatorTreePopupListener popupListener;
	private FirmenNavigatorTreeFocusListener focusListener;

	private FirmenFilialenMainPanel mainPanel;

	public FirmenNavigatorTreePanel(FirmenFilialenMainPanel mainPanel) {
		super(mainPanel);
		this.mainPanel = mainPanel;

		double[][] size = { { TableLayout.FILL }, { TableLayout.FILL } };

		layout = new TableLayout(size);
		this.setLayout(layout);

		//Tree erstellen
		tree = new FirmenNavigatorTree(true);
		JScrollPane scrollPane = new JScrollPane(tree);

		FirmaDBHelper firmaManager = new FirmaDBHelper();
		FilialeDBHelper filialeManager = new FilialeDBHelper();

		FirmenNavigatorTreeUtils treeUtils = new FirmenNavigatorTreeUtils();
		companies = firmaManager.getAlleFirmen();
		filialen = filialeManager.getAlleFilialen();
		// Passing null for both the company and the branch means the model marks no node as
		// selected.
		FirmenNavigatorTreeModel model = treeUtils.getTreeFromListData(companies, filialen, null, null);
		FirmenNavigatorTreeCellRenderer cellRenderer = new FirmenNavigatorTreeCellRenderer();

		tree.setModel(model);
		tree.setCellRenderer(cellRenderer);

		treeSelectionListener = new FirmenNavigatorTreeSelectionListener(tree, mainPanel);
		popupListener = new FirmenNavigatorTreePopupListener(tree, mainPanel);
		focusListener = new FirmenNavigatorTreeFocusListener();

		tree.addTreeSelectionListener(treeSelectionListener);
		tree.addMouseListener(popupListener);
		tree.addFocusListener(focusListener);

		// The root is a placeholder company with ID "0". Hiding it makes the companies that
		// reference ID 0 appear as the top visible rows.
		tree.setRootVisible(false);
		tree.setOpaque(false);
		// Expanding after the model is set makes every loaded node visible at start.
		tree.expandAllNodes();

		this.add(scrollPane, "0,0");
	}

	public Vector<Company> getCompanies() {
		return companies;
	}

	public Company getCurrentCompany() {
		// The result is null when nothing is selected or when the selected node holds a branch.
		// The node found is also stored in the node field.
		Object selected = tree.getLastSelectedPathComponent();
		node = (selected instanceof FirmenNavigatorTreeNode) ? (FirmenNavigatorTreeNode) selected : null;
		return node != null ? node.getCompany() : null;
	}

	public FirmenNavigatorTree getFirmenNavigatorTree() {
		return tree;
	}

	public FirmenNavigatorTreeSelectionListener getTreeSelectionListener() {
		return treeSelectionListener;
	}

	public void setTreeSelectionListener(FirmenNavigatorTreeSelectionListener treeSelectionListener) {
		this.treeSelectionListener = treeSelectionListener;
	}
}
