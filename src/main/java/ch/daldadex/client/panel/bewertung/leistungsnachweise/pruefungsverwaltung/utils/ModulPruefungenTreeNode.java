/*
 * Swing tree node that holds either a module element or an exam, and shows the module name or exam
 * name as its label. Which constructor is used decides which reference is set; the other stays
 * null, so a null check tells module nodes from exam nodes.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.utils;

import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;
import ch.daldadex.together.xsos.manipulateXSOS.Pruefung;

import javax.swing.tree.DefaultMutableTreeNode;

public class ModulPruefungenTreeNode extends DefaultMutableTreeNode {

	private Modulelement modulelement;
	private Pruefung pruefung;
	/**
	 * Defaults to 0, because neither constructor sets it; only setNodeLevel changes it.
	 */
	private int nodeLevel;

	public ModulPruefungenTreeNode(Modulelement modulelement) {
		super(modulelement.getModulname());
		this.modulelement = modulelement;
	}
	
	public ModulPruefungenTreeNode(Pruefung pruefung) {
		super(pruefung.getPruefungsname());
		this.pruefung = pruefung;
	}

	public Modulelement getModulelement() {
		return modulelement;
	}
	
	public void setModulelement(Modulelement modulelement) {
		this.modulelement = modulelement;
	}

	public Pruefung getPruefung() {
		return pruefung;
	}

	public void setPruefung(Pruefung pruefung) {
		this.pruefung = pruefung;
	}

	public int getNodeLevel() {
		return nodeLevel;
	}

	public void setNodeLevel(int nodeLevel) {
		this.nodeLevel = nodeLevel;
	}
	
}
