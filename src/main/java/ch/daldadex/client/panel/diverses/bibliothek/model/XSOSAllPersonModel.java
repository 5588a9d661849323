/*
 * Combo box model over a vector of AbstractXSOS entries with one selection. A selection is only
 * taken for an object whose runtime class and ID match a list entry, and setSelectedID turns an ID
 * into a selection by scanning the Person entries.
 */
package ch.daldadex.client.panel.diverses.bibliothek.model;

import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/**
 * Model für eine ComboBox mit allen Personen
 */
public class XSOSAllPersonModel extends AbstractListModel implements ComboBoxModel {
	
	private Vector<AbstractXSOS<?>> list = new Vector<AbstractXSOS<?>>();
	private AbstractXSOS<?> selection;

	public synchronized void addElement(AbstractXSOS<?> xsos) {
		list.add(xsos);
		// The event covers the whole range from index 0 to the last entry, not just the new one.
		fireIntervalAdded(this, 0, getSize()-1);
	}

	@Override
	public synchronized Object getElementAt(int index) {
		return list.get(index);
	}

	@Override
	public synchronized int getSize() {
		return list.size();
	}
	public synchronized void setDataList(Vector<AbstractXSOS<?>> xsos){
		this.list =xsos;
	}

	@Override
	public synchronized Object getSelectedItem() {
		return selection;
	}

	@Override
	public synchronized void setSelectedItem(Object anItem) {
		// Anything that is not an AbstractXSOS or not found by isInList leaves the previous
		// selection in place; listeners are notified in both cases.
		if(anItem instanceof AbstractXSOS<?>){
			AbstractXSOS<?> xsosBean = (AbstractXSOS<?>)anItem;
			if(isInList(xsosBean)){
				selection = xsosBean;
			}
		}
		fireContentsChanged(this, 0, getSize()-1);
	}
	public synchronized String getSelectedID(){
		Object obj = this.getSelectedItem();
		if(obj instanceof XSOS){
			return ((XSOS)obj).getID();
		}
		else{
			// Returned while nothing is selected or the selection is not an XSOS.
			return "-1";
		}
	}
	public synchronized void setSelectedID(String id){
		for(int i = 0; i<this.getSize();i++){
			Object obj = this.getElementAt(i);
			if(obj instanceof Person){
				Person xsos = (Person)obj;
				// The first Person with an equal ID wins; if none matches, the selection stays as
				// it was.
				if(xsos.getID().equals(id)){
					setSelectedItem(xsos);
					break;
				}
			}
		}
		fireContentsChanged(this, 0, getSize()-1);
	}
	private synchronized boolean isInList(Object o){
		Iterator<AbstractXSOS<?>> iter = list.iterator();
		while(iter.hasNext()){
			AbstractXSOS<?> abstractXSOS = iter.next();
			// Matching uses class plus ID, so the selected object need not be the very instance
			// held in the list.
			if(abstractXSOS.getClass().equals(o.getClass())){
				AbstractXSOS<?> object = (AbstractXSOS<?>)o;
				if(abstractXSOS.getID().equals(object.getID())){
					return true;
				}
			}
		}
		return false;
	}

}
