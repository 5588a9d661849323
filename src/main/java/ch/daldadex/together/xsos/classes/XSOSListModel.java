/*
 * Extends Swing's DefaultListModel with bulk adding and ID-based removal of XSOS elements;
 * removeXSOS searches the fresh Vector copy that getElementList builds.
 */
package ch.daldadex.together.xsos.classes;

import ch.daldadex.together.xsos.system.XSOS;

import java.util.Vector;

import javax.swing.DefaultListModel;

/**
 * this class extends the default list model for the use with xsos - lists
 * @param <E> instance of the used xsos - object
 */
public class XSOSListModel<E extends XSOS<E>> extends DefaultListModel<E> {

	/**
	 * removes the first XSOS - object with the same ID from the list
	 * @param xsosToRemove the object whose ID is looked for
	 */
	public void removeXSOS(E xsosToRemove) {
		// The loop walks a copy, so removeElement can change the model without disturbing it; only
		// the first element whose ID matches is removed, and if none matches the list is left
		// unchanged.
		for (E xsosInList : getElementList()) {
			if (xsosInList.getID().equals(xsosToRemove.getID())) {
				removeElement(xsosInList);
				break;
			}
		}
	}
	
	/**
	 * adds a vector of XSOS - objects to the list
	 * @param xsosesToAdd the objects which will be added to the list
	 */
	public void addXSOS(Vector<E> xsosesToAdd) {
		// Elements are appended one by one in the vector's order, after any elements already in
		// the list.
		for (E xsos : xsosesToAdd) {
			addElement(xsos);
		}
	}
	
	/**
	 * returns the list in the form of a vector
	 * @return a new vector containing the elements of the list
	 */
	public Vector<E> getElementList () {
		Vector<E> xsos = new Vector<E>();
		for (int i = 0; i < size(); i++) {
			xsos.add(get(i));
		}
		
		return xsos;
	}
	
}
