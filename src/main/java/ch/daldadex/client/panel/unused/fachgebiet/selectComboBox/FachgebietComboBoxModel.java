/*
 * Combo box model that keeps its own selection over a list of Fachgebiete, put into tree order on
 * construction. orderElements builds a tree from the flat list with FachgebietTreeUtils and walks
 * it depth first. Every entry therefore directly follows its parent, and the root node itself is
 * never added. The selection is set either by object or by ID.
 */
package ch.daldadex.client.panel.unused.fachgebiet.selectComboBox;

import ch.daldadex.client.panel.unused.fachgebiet.tree.utils.FachgebietTreeNode;
import ch.daldadex.client.panel.unused.fachgebiet.tree.utils.FachgebietTreeUtils;
import ch.daldadex.together.xsos.manipulateXSOS.Fachgebiet;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;
import javax.swing.tree.TreeModel;

public class FachgebietComboBoxModel extends AbstractListModel
							implements ComboBoxModel {

	private Fachgebiet selection;
	
	private Vector<Fachgebiet> fachgebiete;
	
	public FachgebietComboBoxModel(Vector<Fachgebiet> unsorted) {
		fachgebiete = orderElements(unsorted);
		
		fireContentsChanged(this, 0, getSize()-1);
	}
	
	public int getSize() {
		return fachgebiete.size();
	}
	
	public Fachgebiet getElementAt(int index) {
		return fachgebiete.get(index);
	}
	
	public void addListDataListener(ListDataListener l) {}

	public Object getSelectedItem() {
		return selection;
	}

	public void setSelectedItem(Object obj) {
		// A null argument clears the selection, and any non-Fachgebiet throws ClassCastException.
		selection = (Fachgebiet)obj;
		
		fireContentsChanged(this, 0, getSize()-1);
	}

	public void setSelectedID(String id) {
		Iterator<Fachgebiet> iter = fachgebiete.iterator();
		while(iter.hasNext()) {
			Fachgebiet fachgebiet = iter.next();
			
			// The ID match ignores case and the first match wins, while no match leaves the
			// selection unchanged.
			if(fachgebiet.getID().equalsIgnoreCase(id)) {
				selection = fachgebiet;
				
				fireContentsChanged(this, 0, getSize()-1);
				break;
			}
		}
	}
	
	public void removeListDataListener(ListDataListener l) {}
	
	public Vector<Fachgebiet> orderElements(Vector<Fachgebiet> unsorted) {
		TreeModel model = FachgebietTreeUtils.getTreeFromListData(unsorted);
		return orderFromTreeToTreeList((FachgebietTreeNode)model.getRoot(), new Vector<Fachgebiet>());
	}
	
	 /**
	  * Pre-order walk that appends each child and then its subtree into the vector it is given,
	  * which is also returned.
	  */
	 private Vector<Fachgebiet> orderFromTreeToTreeList(FachgebietTreeNode node, 
	 													 Vector<Fachgebiet> sortierteFachgbiete) {
		if(node.getChildCount() != 0) {
			for(int i = 0; i < node.getChildCount(); i++) {
				FachgebietTreeNode ftn = (FachgebietTreeNode)node.getChildAt(i);
				Fachgebiet fg = ftn.getFachgebiet();
		
				// Each entry takes its parent node's level. For a root with child A and grandchild
				// B, the list is A with the root's level, then B with A's level.
				fg.setLevel(node.getLevel());
				sortierteFachgbiete.add(fg);
								
				if(ftn.getChildCount() != 0) {
					orderFromTreeToTreeList(ftn, sortierteFachgbiete);
				}
			}
		}
		
		return sortierteFachgbiete;
	 }
}
