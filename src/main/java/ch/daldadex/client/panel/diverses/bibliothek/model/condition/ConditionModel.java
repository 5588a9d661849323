package ch.daldadex.client.panel.diverses.bibliothek.model.condition;

import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/**
 * das Model zum Zustand eines Buches
 */
public class ConditionModel extends AbstractListModel implements ComboBoxModel {

	/**
	 * Holds exactly four conditions in a fixed order; the ComboBox shows them in this order.
	 */
	private Vector<BookCondition> conditions = new Vector<BookCondition>();
	private BookCondition selected;
	
	/**
	 * initialisiere das Modell mit allen bekannten Zuständen
	 */
	public ConditionModel(){
		conditions.add(new BookCondition(-1));
		conditions.add(new BookCondition(1));
		conditions.add(new BookCondition(2));
		conditions.add(new BookCondition(3));
		// Selects the condition with type -1. From here on, selected is never null, because
		// setSelectedItem never assigns null.
		setSelectedItem(getElementAt(0));//der erste Status wird als Standardauswahl gewählt
	}
	
	/**
	 * gibt das Element anhand seiner Position zurück.
	 * 
	 * @param pos Beschreibt die Position innerhalb des Vektors
	 * @return der entsprechende Status innerhalb des Vektors
	 */
	@Override
	public Object getElementAt(int pos) {
		return conditions.get(pos);
	}

	/**
	 * @return die Anzahl an zur Verfügung stehenden Zuständen (immer 4)
	 */
	@Override
	public int getSize() {
		return conditions.size();
	}

	/**
	 * @return der aktuell ausgewählte Zustand
	 */
	@Override
	public Object getSelectedItem() {
		return selected;
	}
	/**
	 * 
	 * @return die ID des ausgewählten Zustands
	 */
	public int getSelectedTypeID(){
		// Cannot throw a NullPointerException, because the constructor always sets a selection.
		return selected.getType();		
	}

	/**
	 * setzt den übergebenen Zustand als diesen welcher ausgewählt ist
	 * @param obj muss ein Objekt von BookCondition sein, sonst wird die Auswahl nicht geändert
	 */
	@Override
	public void setSelectedItem(Object obj) {
		if(obj instanceof BookCondition){
			BookCondition condition = (BookCondition)obj;
			// Vector.contains uses equals, so the instances from this model's own list are always
			// accepted.
			if(conditions.contains(condition)){
				this.selected = condition;	
			}
		}
		fireContentsChanged(this, 0, getSize()-1);
	}
}
