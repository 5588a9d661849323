package ch.daldadex.client.panel.diverses.kita.model;

import ch.daldadex.together.xsos.manipulateXSOS.Kitakind;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.AbstractListModel;

/**
 * Model von den Kindern in der Kita.
 */

public class KitaKindModel extends AbstractListModel<Kitakind> {

	public static final int DEFAULT_SELECTION = 0;
	
	/** 
	 * Liste aller Kinder der Kita
	 */
	protected ArrayList<Kitakind> allKinder = new ArrayList<Kitakind>();
	/**
	 * Ausgewaehltes Kind der Kita
	 */
	private Kitakind selectedKind;

	public void addElement(Kitakind kinder){
		
		allKinder.add(kinder);
		// Reports the whole list as added, not just the new element: with 3 elements the range is
		// 0..2.
		fireIntervalAdded(this, DEFAULT_SELECTION, getSize() - 1);
	}
	
	@Override
	public Kitakind getElementAt(int index) {

		return allKinder.get(index);
	}
	
	@Override
	public int getSize() {
	
		return allKinder.size();
	}
	
	public void clear(){
	
		allKinder.clear();
	}
	
	/**
	 * Setzt die Liste allKinder anhand der uebergebenen Liste neu.
	 * @param kinder
	 */
	public void setDataList( ArrayList<Kitakind> kinder){
		
		// Empties the old list before dropping it, so a caller still holding the list from
		// getAllKinder sees it empty. The new list is kept by reference.
		clear();
		allKinder = kinder;
		// For an empty list the range is 0..-1.
		fireContentsChanged(this, DEFAULT_SELECTION, getSize() - 1);
	
	}
	
	/**
	 * prueft ob das object in der Liste ist.
	 * @param obj
	 * @return true, wenn ein Objekt gleicher Klasse und ID in der Liste ist
	 */
	private boolean isInList(Object obj){
		
		// Matches by exact class and equal getID, not by identity.
		for(Iterator<Kitakind> iter = allKinder.iterator(); iter.hasNext();){

			AbstractXSOS<?> abstractXSOS = iter.next();
			if(abstractXSOS.getClass().equals(obj.getClass())){
				AbstractXSOS<?> object = ((AbstractXSOS<?>)obj);
				if(abstractXSOS.getID().equals(object.getID())){

					return true;
				}
			}
		}		
		return false;
	}
	/**
	 * holt sich aus dem selektierten Objekt die ID.
	 * @return id
	 */
	public String getSelectedID(){
		
		Object obj = getSelectedItem();
		if(obj instanceof XSOS){
				return ((XSOS)obj).getID();
		}
		// "-1" stands for no selection.
		return "-1";
	}
	/**
	 * setzt das selektierte Element anhand der uebergebenen ID.
	 * @param id
	 */
	public void setSelectedID(String id) {
		
		// The first ID match wins. Without a match the previous selection stays, but listeners are
		// still notified.
		for(int i = DEFAULT_SELECTION; i < getSize(); i++){
			final Object obj = getElementAt(i);
			if(obj instanceof Kitakind){
				final Kitakind xsos = (Kitakind)obj;
				if(xsos.getID().equals(id)){
					setSelectedItem(xsos);
					
					break;
				}
			}
		}
		fireContentsChanged(this, DEFAULT_SELECTION, getSize() - 1);
		
	} 
	/**
	 * setzt das ausgewaehlte Kind anhand des uebergebenen Objektes
	 * @param anItem
	 */
    private void setSelectedItem(Object anItem) {
        if (anItem instanceof Kitakind) {
        	Kitakind kind = (Kitakind) anItem;
            // An item not found by class and ID leaves the previous selection unchanged.
            if (isInList(kind)) {
                selectedKind = kind;
            }
        }

        fireContentsChanged(this, DEFAULT_SELECTION, getSize() - 1);
    }

    /**
     * holt das selektierte Kind.
     * @return selectedKind
     */
    public Kitakind getSelectedItem() {
        return selectedKind;
    }

    /**
     * setzt das selektierte KitaKind anhand des uebergebenen List-Index.
     * @param index
     */
    public void setSelectedIndex(int index) {
        // Indices at or past the end are ignored; a negative index throws from ArrayList.get.
        if (index < allKinder.size()) {
            setSelectedItem(allKinder.get(index));
        }
    }
    /**
     * holt sich alle Kinder zurueck.
     * @return allKinder
     */
	public ArrayList<Kitakind> getAllKinder() {
		return allKinder;
	}
	/**
	 * setzt allKinder auf die uebergebenen Kinder.
	 * @param allKinder
	 */
	public void setAllKinder(ArrayList<Kitakind> allKinder) {
		// Replaces the list without notifying listeners.
		this.allKinder = allKinder;
	}

}
