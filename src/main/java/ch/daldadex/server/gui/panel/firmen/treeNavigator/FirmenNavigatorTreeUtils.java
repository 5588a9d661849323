package ch.daldadex.server.gui.panel.firmen.treeNavigator;

import ch.daldadex.together.xsos.manipulateXSOS.Company;
import ch.daldadex.together.xsos.manipulateXSOS.Filiale;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FirmenNavigatorTreeUtils {

	/**
	 * ID of the hidden root. Companies whose parent ID equals it become top-level nodes.
	 */
	private static final String START_ID = "0";

	private ArrayList<String> arrayListAllUntergeordneteFirmenIds = new ArrayList<String>();

	private FirmenNavigatorTreeModel treeModel;

	public FirmenNavigatorTreeUtils() {
		this.arrayListAllUntergeordneteFirmenIds = new ArrayList<String>();
		this.treeModel = new FirmenNavigatorTreeModel(null);

	}

	/**
	 * Reuses this instance's model, so repeated calls return the same model object with a new
	 * root.
	 */
	public FirmenNavigatorTreeModel getTreeFromListData(
			List<Company> firmenListData, List<Filiale> filialenListData,
			Company selectedCompany, Filiale selectedFiliale) {
		Company companyRoot = new Company();
		companyRoot.setID(START_ID);
		FirmenNavigatorTreeNode root = new FirmenNavigatorTreeNode(companyRoot);
		//Rekursive Methode aufrufen
		FirmenNavigatorTreeNode returnRoot = createTreeStructure(firmenListData, filialenListData, root, selectedCompany, selectedFiliale);
		//Model setzen und zurückgeben
		treeModel.setRoot(returnRoot);
		return treeModel;
	}

	/**
	 * Attaches first every company, then every branch, whose parent ID equals this node's company
	 * ID, recursing into each. Parent IDs must not form a cycle, and non-numeric IDs throw
	 * NumberFormatException.
	 */
	private FirmenNavigatorTreeNode createTreeStructure(
			List<Company> firmenListData, List<Filiale> filialenListData,
			FirmenNavigatorTreeNode node, Company selectedCompany,
			Filiale selectedFiliale) {
		//Root ID als Integer
		int rootID = Integer.parseInt(node.getCompany().getID());
		
		//Zuerst Firmen
		for (int i = 0; i < firmenListData.size(); i++) {
			Company tempCompany = firmenListData.get(i);
			//ID als Integer
			int tempCompanyID = Integer.parseInt(tempCompany.getIdcompany());
			//Nur Objekte hinzufügen, welche unter aktuellem Parent sind
			if (tempCompanyID == rootID) {
				FirmenNavigatorTreeNode newChild = new FirmenNavigatorTreeNode(tempCompany);
				node.add(newChild);
				
				//Selektierte Firma setzen
				if (selectedCompany != null && tempCompany.getID().equals(selectedCompany.getID())) {
					this.treeModel.setSelectedTreeNode(newChild);
				}
				
				//Rekursiver Aufruf
				createTreeStructure(firmenListData, filialenListData, newChild, selectedCompany, selectedFiliale);
			}
		}

		//Dann Filialen
		for (int i = 0; i < filialenListData.size(); i++) {
			Filiale tempFiliale = filialenListData.get(i);
			//ID als Integer
			int tempFilialeID = tempFiliale.getIdcompany();
			//Nur Objekte hinzufügen, welche unter aktuellem Parent sind
			if (tempFilialeID == rootID) {
				FirmenNavigatorTreeNode newChild = new FirmenNavigatorTreeNode(tempFiliale);
				node.add(newChild);
				
				//Selektierte Filiale setzen
				if (selectedFiliale != null && tempFiliale.getID().equals(selectedFiliale.getID())) {
					this.treeModel.setSelectedTreeNode(newChild);
				}
				
				//Rekursiver Aufruf
				try {
					// Branch nodes have no company, so this call throws at the parseInt line and
					// the branch stays a leaf.
					createTreeStructure(firmenListData, filialenListData, newChild, selectedCompany, selectedFiliale);
				} catch (NullPointerException npe) {
					//Diese Exception ist hier ok, da Filialen als Child keine Childnodes haben können
				}
			}
		}

		return node;
	}

	//Gibt alle untergeordneten Firmen IDs zurück (inklusive der Start(Parent)-Firma)
	public String[] getAllUntergeordneteFirmenIDs(FirmenNavigatorTreeNode node) {
		// Collects IDs in preorder, starting with this node. Example: A over B over C, plus branch
		// F under A, gives [A, B, C]. The list is emptied before returning, so each call starts
		// afresh.
		arrayListAllUntergeordneteFirmenIds.add(node.getCompany().getID());
		for (int i = 0; i < node.getChildCount(); i++) {
			FirmenNavigatorTreeNode childNode = (FirmenNavigatorTreeNode) node.getChildAt(i);
			//Nur Firmen versuchen, Filialen haben sowieso keine "Untergeordneten Firmen"
			if (childNode.getCompany() != null) {
				if (childNode.getChildCount() > 0) {
					// The recursive call returns the list so far with its subtree, and empties it.
					this.arrayListAllUntergeordneteFirmenIds.addAll(Arrays.asList(getAllUntergeordneteFirmenIDs(childNode)));
				} else {
					this.arrayListAllUntergeordneteFirmenIds.add(childNode.getCompany().getID());
				}
			}
		}

		String[] arrayAllUntergeordneteFirmenIds = this.arrayListAllUntergeordneteFirmenIds.toArray(new String[this.arrayListAllUntergeordneteFirmenIds.size()]);
		this.arrayListAllUntergeordneteFirmenIds.clear();
		return arrayAllUntergeordneteFirmenIds;
	}
}
