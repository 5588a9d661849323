package ch.daldadex.client.panel.bewertung.beobachtung.model;

import ch.daldadex.together.interfaces.DaldaDexTreeChild;

import javax.swing.tree.DefaultTreeModel;

/**
 * Das KompetenzTreeModel wird benutzt, um ein Baum zu verwalten, welcher nur
 * Lernkompetenzen und Handlungskompetenzen speichert.
 * 
 */
public class KompetenzTreeModel extends DefaultTreeModel {

	/**
	 * Konstruktor
	 */
	public KompetenzTreeModel() {
		// Starts without a root, so the tree stays empty until a root is set.
		super(null);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.swing.tree.DefaultTreeModel#getChild(java.lang.Object, int)
	 */
	public Object getChild(Object parent, int index) {
		// Nodes that are not DaldaDexTreeChild count as leaves without children: null child, count 0,
		// isLeaf true.
		if (parent instanceof DaldaDexTreeChild) {
			DaldaDexTreeChild treeChild = (DaldaDexTreeChild) parent;
			return treeChild.getChild(index);
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.tree.DefaultTreeModel#getChildCount(java.lang.Object)
	 */
	public int getChildCount(Object parent) {
		if (parent instanceof DaldaDexTreeChild) {
			DaldaDexTreeChild treeChild = (DaldaDexTreeChild) parent;
			return treeChild.getChildCount();
		}
		return 0;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.tree.DefaultTreeModel#isLeaf(java.lang.Object)
	 */
	public boolean isLeaf(Object node) {
		if (node instanceof DaldaDexTreeChild) {
			DaldaDexTreeChild treeChild = (DaldaDexTreeChild) node;
			return treeChild.isLeaf();
		}
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.swing.tree.DefaultTreeModel#getIndexOfChild(java.lang.Object,
	 * java.lang.Object)
	 */
	public int getIndexOfChild(Object parent, Object child) {
		if (parent instanceof DaldaDexTreeChild) {
			DaldaDexTreeChild treeChild = (DaldaDexTreeChild) parent;
			return treeChild.getIndexOfChild(child);
		}
		// -1 is the TreeModel value for "not a child of this parent".
		return -1;

	}
}
