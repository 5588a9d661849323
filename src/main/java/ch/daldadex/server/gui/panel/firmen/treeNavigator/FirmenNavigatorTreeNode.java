/*
 * A tree node holding either a company or a branch, and the constructor used decides which. The
 * node's user object is that entity's name. The renderer, the popup listener and the selection
 * listener test getCompany for null to tell the two kinds apart.
 */
package ch.daldadex.server.gui.panel.firmen.treeNavigator;

import ch.daldadex.together.xsos.manipulateXSOS.Company;
import ch.daldadex.together.xsos.manipulateXSOS.Filiale;

import javax.swing.tree.DefaultMutableTreeNode;

public class FirmenNavigatorTreeNode extends DefaultMutableTreeNode {

	private Company myCompany;
	private Filiale myFiliale;

	/**
	 * Kept only through its getter and setter. It is separate from DefaultMutableTreeNode's
	 * getLevel, which is the level the listeners check.
	 */
	private int nodeLevel;

	public FirmenNavigatorTreeNode(Company company) {
		super(company.getCompanyname());
		this.myCompany = company;
	}

	public FirmenNavigatorTreeNode(Filiale filiale) {
		super(filiale.getFilialenname());
		this.myFiliale = filiale;
	}

	public Company getCompany() {
		return myCompany;
	}

	public void setCompany(Company company) {
		this.myCompany = company;
	}

	public Filiale getFiliale() {
		return myFiliale;
	}

	public void setFiliale(Filiale filiale) {
		this.myFiliale = filiale;
	}

	public int getNodeLevel() {
		return nodeLevel;
	}

	public void setNodeLevel(int nodeLevel) {
		this.nodeLevel = nodeLevel;
	}
}
