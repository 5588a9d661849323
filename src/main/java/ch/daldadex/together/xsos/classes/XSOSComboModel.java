/*
 * Lets a Swing combo box holding XSOS objects be read and set by ID string instead of by item
 * reference. getSelectedID turns the current selection into its ID, and setSelectedID scans the
 * items in index order and selects the first one with a matching ID.
 */
package ch.daldadex.together.xsos.classes;

import ch.daldadex.together.xsos.system.XSOS;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

/**
 * this class enables the use of a default combo box model with xsos - box
 * 
 */
public class XSOSComboModel extends DefaultComboBoxModel {

	/**
	 * creates a new XSOSComboModel - box
	 */
	public XSOSComboModel() {
		super();
	}
	
	/**
	 * creates a new XSOSComboModel - box with existing objects
	 * @param vecXSOS the objects the model will contain
	 */
	public XSOSComboModel(Vector<XSOS<?>> vecXSOS) {
		super(vecXSOS);
	}
	
	/**
	 * returns the ID of the XSOS - object which is currently selected
	 * @return	the ID of the XSOS - object which is currently selected
	 */
	public String getSelectedID() {
		// With an empty model, no selection, or a selected item that is not an XSOS, the result is
		// the string "-1", never null.
		Object obj = super.getSelectedItem();
		if (obj instanceof XSOS<?>) {
			return ((XSOS<?>)obj).getID();
		} else {
			return "-1";
		}
	}
	
	/**
	 * looks for the XSOS - object which has the given ID and makes it
	 * to the currently selected item
	 * @param selectedID the ID of the XSOS - object which will be selected
	 */
	public void setSelectedID(String selectedID) {
		// If no item matches, the method returns without changing the current selection; a null
		// selectedID never matches, because String.equals(null) is false.
		for (int i = 0; i < super.getSize(); i++) {
			Object obj = getElementAt(i);
			if (obj instanceof XSOS) {
				XSOS<?> xsos = (XSOS<?>)obj;
				if (xsos.getID().equals(selectedID)) {
					super.setSelectedItem(xsos);
					return;
				}
			}
		}
	}
}
