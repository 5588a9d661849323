/*
 * Reacts to each selection change in the navigator tree by showing a detail panel for the selected
 * node in the shared info panel's scroll pane. It keeps one panel each for top-level companies,
 * sub-companies and branches, and builds all three once. On each selection it clears all three and
 * then loads the matching one. That panel gets either the saved entity or, for a node whose ID is
 * "-1", only the parent company. For a sub-company it also rebuilds the parent-company combo box
 * from the IDs of the node's own subtree.
 */
package ch.daldadex.server.gui.panel.firmen.treeNavigator;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.gui.panel.firmen.database.FirmaDBHelper;
import ch.daldadex.server.gui.panel.firmen.model.FirmaComboBoxModel;
import ch.daldadex.server.gui.panel.firmen.view.FirmenFilialenMainPanel;
import ch.daldadex.server.gui.panel.firmen.view.firma.FilialenPanel;
import ch.daldadex.server.gui.panel.firmen.view.firma.HauptfirmaPanel;
import ch.daldadex.server.gui.panel.firmen.view.firma.UnterfirmaPanel;

import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

public class FirmenNavigatorTreeSelectionListener implements TreeSelectionListener {

	private JTree tree;

	private MainFrame motherFrame;
	private FirmenNavigatorInfoPanel firmenNavigatorInfoPanel;
	private FirmenFilialenMainPanel mainPanel;

	private HauptfirmaPanel hauptfirmaPanel;
	private UnterfirmaPanel unterfirmaPanel;
	private FilialenPanel filialenPanel;
	
	private FirmenNavigatorTreeNode parentNode;

	public FirmenNavigatorTreeSelectionListener(JTree tree, FirmenFilialenMainPanel mainPanel) {
		this.tree = tree;
		this.mainPanel = mainPanel;

		// The three detail panels are created once and reused, and only their data changes between
		// selections.
		hauptfirmaPanel = new HauptfirmaPanel(mainPanel);
		unterfirmaPanel = new UnterfirmaPanel(mainPanel);
		filialenPanel = new FilialenPanel(mainPanel);

		motherFrame = MainFrame.getInstance();
		// The shared info panel instance is used, so the detail panel added here appears wherever
		// that single panel is placed.
		firmenNavigatorInfoPanel = FirmenNavigatorInfoPanel.getInstance(motherFrame);
	}

	public void valueChanged(TreeSelectionEvent treeSelectionEvent) {
		// The info panel is hidden while the viewport content is swapped and shown again at the
		// end.
		firmenNavigatorInfoPanel.setVisible(false);

		if (this.tree.getLastSelectedPathComponent() instanceof FirmenNavigatorTreeNode) {
			FirmenNavigatorTreeNode selectedNode = (FirmenNavigatorTreeNode) this.tree.getLastSelectedPathComponent();
			//Double Click "Toggle" Berechtigung je nach Selection setzen
			if (selectedNode.getLevel() == 1) {
				// A toggle click count of 0 turns off double-click expand and collapse for
				// top-level companies, while deeper nodes toggle on a double click.
				tree.setToggleClickCount(0);
			} else {
				tree.setToggleClickCount(2);
			}

			//Erstmal Vorsichtsmassnahmehalber alle Daten löschen
			hauptfirmaPanel.clearData();
			unterfirmaPanel.clearData();
			filialenPanel.clearData();
			
			if (selectedNode != null) {
				//Hauptfirma
				if (selectedNode.getLevel() == 1) {
					// Adding to the viewport replaces the panel shown before, so only one detail
					// panel is visible at a time.
					firmenNavigatorInfoPanel.getScrollPane().getViewport().add(hauptfirmaPanel);
					hauptfirmaPanel.setFirma(selectedNode.getCompany());
					//Firma (jedoch nicht Hauptfirma)
				} else if (selectedNode.getCompany() != null) {
					//Combobox für übergeordnete Firmen überarbeiten, keine untergeordneten mehr anzeigen
					FirmenNavigatorTreeUtils treeUtils = new FirmenNavigatorTreeUtils();
					// Collects the selected company's ID first, followed by the ID of each company
					// below it in the tree. Branch nodes are skipped.
					String[] arrayAllUntergeordneteFirmenIDs = treeUtils.getAllUntergeordneteFirmenIDs(selectedNode);
					FirmaDBHelper dbHelper = new FirmaDBHelper();
					// The combo box gets a new model on each selection, built from the companies
					// the database helper returns for these IDs.
					FirmaComboBoxModel relationshiptypeComboBoxModel = new FirmaComboBoxModel(dbHelper.getAlleEntsprechendenFirmen(arrayAllUntergeordneteFirmenIDs), null);
					unterfirmaPanel.getComboboxFirma().setModel(relationshiptypeComboBoxModel);
					
					firmenNavigatorInfoPanel.getScrollPane().getViewport().add(unterfirmaPanel);
					//Bereits abgespeicherte Firma
					if (!selectedNode.getCompany().getID().equals("-1")) {
						unterfirmaPanel.setFirma(selectedNode.getCompany());
						//Noch nicht abgespeicherte Firma
					} else {
						// parentNode is a field shared across calls, so if the node had no parent,
						// the value from an earlier selection would be used below.
						if (selectedNode.getParent() != null) {
							//Momentaner Parent-Node der Firma finden
							parentNode = (FirmenNavigatorTreeNode) selectedNode.getParent();
						}
						
						// An unsaved sub-company only gets its parent company preset, and its
						// other fields stay as they were cleared above.
						unterfirmaPanel.setUebergeordneteFirma(parentNode.getCompany());
					}
					//Filiale
				} else if (selectedNode.getFiliale() != null) {
					firmenNavigatorInfoPanel.getScrollPane().getViewport().add(filialenPanel);
					//Bereits abgespeicherte Filiale
					if (!selectedNode.getFiliale().getID().equals("-1")) {
						filialenPanel.setFiliale(selectedNode.getFiliale());
						//Noch nicht abgespeicherte Filiale
					} else {
						if (selectedNode.getParent() != null) {
							//Momentaner Parent-Node der Filiale finden
							parentNode = (FirmenNavigatorTreeNode) selectedNode.getParent();
						}
						
						// An unsaved branch is handled the same way: the panel is preset with the
						// parent company only.
						filialenPanel.setUebergeordneteFirma(parentNode.getCompany());
					}
				}
			}
		}

		// The info panel is shown again in every case, so selecting something that is not a
		// navigator node leaves the previous viewport content visible.
		firmenNavigatorInfoPanel.setVisible(true);
	}

	public HauptfirmaPanel getHauptfirmaPanel() {
		return hauptfirmaPanel;
	}

	public void setHauptfirmaPanel(HauptfirmaPanel hauptfirmaPanel) {
		this.hauptfirmaPanel = hauptfirmaPanel;
	}

	public UnterfirmaPanel getUnterfirmaPanel() {
		return unterfirmaPanel;
	}

	public void setUnterfirmaPanel(UnterfirmaPanel unterfirmaPanel) {
		this.unterfirmaPanel = unterfirmaPanel;
	}

	public FilialenPanel getFilialenPanel() {
		return filialenPanel;
	}

	public void setFilialenPanel(FilialenPanel filialenPanel) {
		this.filialenPanel = filialenPanel;
	}
}
