/*
 * Saves the company or branch shown in the edit panels to the database and updates the navigator
 * tree, in one of two modes chosen by whether the tree is enabled. When the tree is enabled, the
 * selected node's existing object is replaced by the matching panel's object, written with a
 * change call, and the whole tree is rebuilt from fresh database lists. When the tree is disabled,
 * the selected node is a pending new entry: the panel object is added to the database under the
 * parent node's company, and a new node takes the selected node's place. Validation failures are
 * routed back to the panel that produced them.
 */
package ch.daldadex.server.gui.panel.firmen.event.firma;

import ch.daldadex.server.gui.panel.firmen.database.FilialeDBHelper;
import ch.daldadex.server.gui.panel.firmen.database.FirmaDBHelper;
import ch.daldadex.server.gui.panel.firmen.treeNavigator.FirmenNavigatorTree;
import ch.daldadex.server.gui.panel.firmen.treeNavigator.FirmenNavigatorTreeModel;
import ch.daldadex.server.gui.panel.firmen.treeNavigator.FirmenNavigatorTreeNode;
import ch.daldadex.server.gui.panel.firmen.treeNavigator.FirmenNavigatorTreeUtils;
import ch.daldadex.server.gui.panel.firmen.validation.CompanyValidationException;
import ch.daldadex.server.gui.panel.firmen.validation.CompanyValidator;
import ch.daldadex.server.gui.panel.firmen.validation.FilialeValidationException;
import ch.daldadex.server.gui.panel.firmen.validation.FilialeValidator;
import ch.daldadex.server.gui.panel.firmen.view.FirmenFilialenMainPanel;
import ch.daldadex.server.gui.panel.firmen.view.firma.FilialenPanel;
import ch.daldadex.server.gui.panel.firmen.view.firma.HauptfirmaPanel;
import ch.daldadex.server.gui.panel.firmen.view.firma.UnterfirmaPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.Company;
import ch.daldadex.together.xsos.manipulateXSOS.Filiale;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.apache.log4j.Priority;

/**
 * The three panels and the tree are looked up once in the constructor, so all saves read from the
 * same panel instances that the tree's selection listener fills.
 */
public class SaveFirmaObjectActionListener implements ActionListener {

	private FirmenFilialenMainPanel mainPanel;
	private HauptfirmaPanel hauptfirmaPanel;
	private UnterfirmaPanel unterfirmaPanel;
	private FilialenPanel filialenPanel;

	private FirmenNavigatorTree tree;

	public SaveFirmaObjectActionListener(FirmenFilialenMainPanel mainPanel) {
		this.mainPanel = mainPanel;
		this.tree = mainPanel.getFirmenNavigatorTreePanel()
				.getFirmenNavigatorTree();
		this.hauptfirmaPanel = mainPanel.getFirmenNavigatorTreePanel()
				.getTreeSelectionListener().getHauptfirmaPanel();
		this.unterfirmaPanel = mainPanel.getFirmenNavigatorTreePanel()
				.getTreeSelectionListener().getUnterfirmaPanel();
		this.filialenPanel = mainPanel.getFirmenNavigatorTreePanel()
				.getTreeSelectionListener().getFilialenPanel();
	}

	public void actionPerformed(ActionEvent e) {

		Company hauptfirmaToChange = hauptfirmaPanel.getFirma();
		Company unterfirmaToChange = unterfirmaPanel.getFirma();
		Filiale filialeToChange = filialenPanel.getFiliale();

		FirmenNavigatorTreeModel model = (FirmenNavigatorTreeModel) tree
				.getModel();
		FirmenNavigatorTreeNode selectedNode = (FirmenNavigatorTreeNode) tree
				.getLastSelectedPathComponent();

		FirmaDBHelper firmaManager = new FirmaDBHelper();
		FilialeDBHelper filialeManager = new FilialeDBHelper();

		TreePath tp = tree.getSelectionPath();

		String currentID = "";

		try {
			// Without a selected node, the NullPointerException below ends up in the last catch
			// and is logged and reported.
			if (tree.isEnabled()) {
				// dann können Daten möglicherweise geändert werden

				if (selectedNode.getLevel() == 1) {
					// oberste Node in der Baumstruktur abchecken
					CompanyValidator cv = new CompanyValidator(
							hauptfirmaToChange);
					// The node's ID is saved before the node takes the panel's object and is
					// written back afterwards. The saved record keeps its database ID, for example
					// "17", whatever the panel object holds.
					currentID = selectedNode.getCompany().getID();
					selectedNode.setCompany(hauptfirmaToChange); // Änderung in
																	// node
																	// mappen
					selectedNode.getCompany().setID(currentID);
					// A top-level company gets "0" as its parent company reference.
					selectedNode.getCompany().setIdcompany("0");
					firmaManager.changeFirma(selectedNode.getCompany()); // Änderung
																			// in
																			// DB
																			// mappen

				} else if (selectedNode.getCompany() != null) {
					// The validator is built before the node is touched. If building it throws,
					// the node and the database are left unchanged and the catch below handles the
					// error.
					CompanyValidator cv = new CompanyValidator(
							unterfirmaToChange);
					currentID = selectedNode.getCompany().getID();
					selectedNode.setCompany(unterfirmaToChange); // Änderung in
																	// node
																	// mappen
					selectedNode.getCompany().setID(currentID);
					firmaManager.changeFirma(selectedNode.getCompany()); // Änderung
																			// in
																			// DB
																			// mappen

				} else if (selectedNode.getFiliale() != null) {
					FilialeValidator fv = new FilialeValidator(filialeToChange);
					currentID = selectedNode.getFiliale().getID();
					selectedNode.setFiliale(filialeToChange); // Änderung in
																// node mappen
					selectedNode.getFiliale().setID(currentID);
					filialeManager.changeFiliale(selectedNode.getFiliale()); // Änderung
																				// in
																				// DB
																				// mappen
				}

				// baumnavigator neu erstellen
				Vector<Company> vecAlleFirmen = firmaManager.getAlleFirmen();
				Vector<Filiale> vecAlleFilialen = filialeManager
						.getAlleFilialen();

				FirmenNavigatorTreeUtils treeUtils = new FirmenNavigatorTreeUtils();
				FirmenNavigatorTreeModel treeModel = treeUtils
						.getTreeFromListData(vecAlleFirmen, vecAlleFilialen,
								selectedNode.getCompany(),
								selectedNode.getFiliale());
				// baum neu zeichnen
				tree.setModel(treeModel);

				// Every node is expanded first, and then the selection is restored by the path
				// from the model's selected node up to the root.
				tree.expandAllNodes();

				// expand zurücksetzen zum ausgewählten element
				TreeNode[] treeNodeArray = treeModel
						.getPathToRoot(treeModel
								.getSelectedTreeNode());
				TreePath treePath = new TreePath(treeNodeArray);
				tree.setSelectionPath(treePath);

			} else {
				// add - funktion: eine neue Firma oder Filiale hinzufügen

				if (selectedNode.getCompany() != null) {
					CompanyValidator cv = new CompanyValidator(
							unterfirmaToChange);

					// The new sub-company is linked to its parent by taking the parent node's
					// company ID as its own parent company reference.
					unterfirmaToChange
							.setIdcompany(((FirmenNavigatorTreeNode) selectedNode
									.getParent()).getCompany().getID());

					firmaManager.addFirma(unterfirmaToChange);

					FirmenNavigatorTreeNode nodeToInsert = new FirmenNavigatorTreeNode(
							unterfirmaToChange);

					// The new node is appended after all of the parent's children, and the
					// selected node is then removed. With 3 children and the selected node at
					// index 2, the new node goes in at index 3 and moves to index 2 once the
					// selected node is removed.
					model.insertNodeInto(nodeToInsert,
							(MutableTreeNode) selectedNode.getParent(),
							selectedNode.getParent().getChildCount());

					model.removeNodeFromParent((FirmenNavigatorTreeNode) tp
							.getLastPathComponent());

					// The parent path is still valid because only its children changed, so the new
					// node is selected under that same parent.
					tree.setSelectionPath(tp.getParentPath().pathByAddingChild(
							nodeToInsert));

				} else if (selectedNode.getFiliale() != null) {
					FilialeValidator fv = new FilialeValidator(filialeToChange);

					// The parent's ID string is parsed to an int here. A non-numeric ID throws
					// NumberFormatException, which the last catch logs and reports.
					filialeToChange
							.setIdcompany(Integer
									.parseInt(((FirmenNavigatorTreeNode) selectedNode
											.getParent()).getCompany().getID()));

					filialeManager.addFiliale(filialeToChange);

					FirmenNavigatorTreeNode nodeToInsert = new FirmenNavigatorTreeNode(
							filialeToChange);

					model.insertNodeInto(nodeToInsert,
							(MutableTreeNode) selectedNode.getParent(),
							selectedNode.getParent().getChildCount());

					model.removeNodeFromParent((FirmenNavigatorTreeNode) tp
							.getLastPathComponent());

					tree.setSelectionPath(tp.getParentPath().pathByAddingChild(
							nodeToInsert));
				}

				// is in every case
				tree.setEnabled(true);
			}
		} catch (CompanyValidationException ex) {
			// The panel to mark is chosen by the same level and type tests as the save branches.
			if (selectedNode.getLevel() == 1) {
				hauptfirmaPanel.markInvalidFields(ex);
				hauptfirmaPanel.showValidationErrorMessage(ex);

			} else if (selectedNode.getCompany() != null) {
				unterfirmaPanel.markInvalidFields(ex);
				unterfirmaPanel.showValidationErrorMessage(ex);

			}
		} catch (FilialeValidationException ee) {
			filialenPanel.markInvalidFields(ee);
			filialenPanel.showValidationErrorMessage(ee);
		} catch (Exception ex) {
			// Any other failure is logged and shown.
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
					ex.getMessage(), ex);
			// The dialog text includes the exception's string form, not only its message.
			JOptionPane.showMessageDialog(tree, "Speichern fehlgeschlagen: "
					+ ex, "Fehler", JOptionPane.ERROR_MESSAGE);
		}
	}
}
