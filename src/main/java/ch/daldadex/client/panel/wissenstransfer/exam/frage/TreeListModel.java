package ch.daldadex.client.panel.wissenstransfer.exam.frage;

import ch.daldadex.client.panel.unused.fachgebiet.tree.utils.FachgebietTreeNode;

import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;
import javax.swing.tree.TreeModel;

/**
 * Zeigt die Knoten eines Fachgebiet-Baums als Liste einer ComboBox an: unter der Wurzel in der
 * Reihenfolge des Baums (jeder Knoten vor seinen Kindern).
 */
@SuppressWarnings({ "serial", "rawtypes" })
public class TreeListModel extends AbstractListModel implements ComboBoxModel {

	private Vector<Object> nodes = new Vector<Object>();
	private Object selected;

	public TreeListModel(TreeModel treeModel) {
		addChildren(treeModel, treeModel.getRoot());
	}

	private void addChildren(TreeModel treeModel, Object node) {
		ChildrenEnumeration children = new ChildrenEnumeration(treeModel, node);
		while (children.hasMoreElements()) {
			Object child = children.nextElement();
			nodes.add(child);
			addChildren(treeModel, child);
		}
	}

	@Override
	public int getSize() {
		return nodes.size();
	}

	@Override
	public Object getElementAt(int index) {
		return nodes.get(index);
	}

	@Override
	public void setSelectedItem(Object item) {
		selected = item;
		fireContentsChanged(this, -1, -1);
	}

	@Override
	public Object getSelectedItem() {
		return selected;
	}

	/**
	 * Waehlt den Knoten mit dem Fachgebiet dieser ID; ist keiner da, bleibt die Auswahl.
	 */
	public void setSelectedFachgebiet(String fachgebietID) {
		for (Object node : nodes) {
			if (node instanceof FachgebietTreeNode
					&& ((FachgebietTreeNode) node).getFachgebiet().getID().equals(fachgebietID)) {
				setSelectedItem(node);
				return;
			}
		}
	}
}
