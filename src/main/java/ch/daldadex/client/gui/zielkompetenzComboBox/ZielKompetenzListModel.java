package ch.daldadex.client.gui.zielkompetenzComboBox;

import ch.daldadex.together.xsos.manipulateXSOS.Zielkompetenz;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/**
 * Standardmodell f&uuml;r Auswahlfelder mit {@link Zielkompetenz}-Eintr&auml;gen.
 * 
 *
 */
public class ZielKompetenzListModel extends AbstractListModel<Zielkompetenz> implements ComboBoxModel<Zielkompetenz>{

	
	 /**
     * Index des Eintrags, welcher nach dem Setzen neuer Daten ausgew&auml;hlt wird.
     */
    private static final int  DEFAULT_SELECTION = 0;
	
	/**
	 * Speichert alle Zielkompetenzen von dieser Liste
	 */
	protected ArrayList<Zielkompetenz> allZielkompetenzen = new ArrayList<Zielkompetenz>();
	
	/**
	 * Die aktuell ausgew&auml;hlte Zielkompetenz
	 */
	private Zielkompetenz selected;
	
	
	@Override
	public int getSize() {
		return allZielkompetenzen.size();
	}

	@Override
	public Zielkompetenz getElementAt(int index) {
		return allZielkompetenzen.get(index);
	}
	
	public void addElement(Zielkompetenz element) {
		allZielkompetenzen.add(element);
		fireIntervalAdded(this, 0, getSize() - 1);
	}
	
	@Override
	public Object getSelectedItem() {		
		return this.selected;
	}
	
	public int getSelectedTypeID(){
		// Throws NumberFormatException for a non-numeric ID and NullPointerException while nothing
		// is selected.
		return Integer.parseInt(selected.getID());
	}

	@Override
	public void setSelectedItem(Object anItem) {
		if (anItem instanceof Zielkompetenz){
			Zielkompetenz selectedType = (Zielkompetenz)anItem;
			// Objects not in the list, null and other types are ignored without notice, and the
			// previous selection stays. Membership relies on Zielkompetenz.equals.
			if (allZielkompetenzen.contains(selectedType)){
				this.selected = selectedType;
			}
		}
	}
	
	
	/**
	 * Setzt neue Daten von aussen ein.
	 * 
	 * @param newData Liste mit Daten
	 */
	public void setDataList(Vector<Zielkompetenz> newData) {
		// The entries are copied, so the passed Vector is not kept and keeps its own order here.
		// Every reload selects the placeholder at index 0, dropping the old selection.
		this.allZielkompetenzen.clear();
		
		// leerer Eintrag an erster Stelle
		this.allZielkompetenzen.add(new Zielkompetenz());
		// A null newData throws at this point, leaving only the placeholder in the list.
		this.allZielkompetenzen.addAll(newData);
		
		setSelectedItem(allZielkompetenzen.get(DEFAULT_SELECTION));
		fireContentsChanged(this, 0, getSize() - 1);
	}
	
}
