package ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.utils;

import javax.swing.JTree;

/**
 * The tree of the module elements and their exams (ModulPruefungenTreeNode); ModulPruefungenPanel
 * sets its model and renderer.
 */
public class ModulPruefungenTree extends JTree {

	public ModulPruefungenTree() {
		super((javax.swing.tree.TreeModel) null);
	}
}
