package ch.daldadex.client.gui.modulelementComboBox;

import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/**
 * Das Modell fuer die "ModulelementComboBox" mit den entsprechenden Funktionen zum
 * Abspeichern und auslesen der einzelnen Module
 * 
 * 
 * 
 */
public class ModulElementComboBoxModel extends AbstractListModel<Modulelement> implements ComboBoxModel<Modulelement> {

	/**
	 * Index selected after setDataList and when null is passed to setSelectedItem.
	 */
	public static final int DEFAULT_SELECTION = 0;

	private Modulelement selectedGruppe;
	private ArrayList<Modulelement> allModulelement;

	public ModulElementComboBoxModel() {
		allModulelement = new ArrayList<Modulelement>();
	}

	public ModulElementComboBoxModel(ArrayList<Modulelement> allModulelemente) {
		this();
		setDataList(allModulelemente);
	}

	@Override
	public int getSize() {
		return allModulelement.size();
	}

	public void addElement(Modulelement modulElement) {
		// Elements equal to an existing entry are not added a second time.
		if (!allModulelement.contains(modulElement)) {
			allModulelement.add(modulElement);
		}

		// Wenn es noch kein Element gibt, dann selbstdefiniere dies als Auswahl
		if (selectedGruppe == null) {
			// The first element added while nothing is selected becomes the selection.
			setSelectedItem(modulElement);
		}

		// Aktualisude die Anzeige
		try{
			// Reports the whole range 0..size-1 as added. Exceptions thrown during notification
			// are caught and ignored.
			super.fireIntervalAdded(this, 0, getSize() - 1);
		}catch(Exception exc){
			
		}
	}

	public boolean removeElement(Modulelement modulelement) {
		int index = allModulelement.indexOf(modulelement);
		if (allModulelement.remove(modulelement)) {
			super.fireIntervalRemoved(this, index, index);
			return true;
		}
		return false;
	}

	public void setDataList(ArrayList<Modulelement> allModulelemente) {
		
		// clear() keeps the old selection, so addElement does not select the first new entry; the
		// default selection below does. An empty list makes that call throw
		// IndexOutOfBoundsException.
		clear();
		for (Modulelement modulelement : allModulelemente) {
			addElement(modulelement);
		}

		// Standard Auswahl setzen
		setSelectedItem(allModulelement.get(DEFAULT_SELECTION));
		
		super.fireContentsChanged(this, 0, getSize() - 1);
	}

	public void clear() {
		// The selection is left untouched.
		allModulelement.clear();
		super.fireContentsChanged(this, 0, getSize() - 1);
	}

	@Override
	public Modulelement getElementAt(int index) {
		return allModulelement.get(index);
	}

	@Override
	public Modulelement getSelectedItem() {
		return selectedGruppe;
	}

	@Override
	public void setSelectedItem(Object item) throws IllegalArgumentException {
		// Wenn das Modulelement eine Gruppe ist, dann uebernimm es
		if (item instanceof Modulelement) {
			Modulelement modulelement = (Modulelement) item;
			// Stored only if an entry of the same class with the same non-null ID exists. The
			// passed object is kept, not the list entry.
			if (isInList(modulelement)) {
				selectedGruppe = modulelement;
				super.fireContentsChanged(this, -1, -1);
			}
		} else {
			// Any other non-null type throws IllegalArgumentException. null falls back to
			// DEFAULT_SELECTION, which throws on an empty list.
			if(item != null){
				throw new IllegalArgumentException(
					"Ungültiges Objekt vom Typ " + item.getClass().getCanonicalName() + " als Parameter übergeben.");
			}else{
				// Wenn das uebergebene Objekt null ist, dann setze auf das Default element
				setSelectedIndex(DEFAULT_SELECTION);
			}
		}
	}

	public String getSelectedID() {
		Object obj = getSelectedItem();
		if (obj instanceof Modulelement) {
			return ((Modulelement) obj).getID();
		} else {
			// "-1" stands for no selection. The renderer shows an element with this ID as empty
			// text.
			return "-1";
		}

	}

	public boolean setSelectedID(String id) {
		// Suche nach der ID und ruf anschlissend setSelectedItem()
		for (Modulelement modulelement : allModulelement) {
			// Entries must have non-null IDs, and the first match wins.
			if (modulelement.getID().equals(id)) {
				setSelectedItem(modulelement);
				// Aktualisiere die Anzeige
				super.fireContentsChanged(this, 0, getSize() - 1);
				return true;
			}
		}
		return false;
	}

	/**
	 * Prueft, ob das uebergebene Object auch wirklich in der Liste der allen
	 * Modulelementen vorhanden ist
	 * 
	 * @param obj
	 *            Das Object, das geprueft werden soll
	 * @return true - Wenn das Object ID auch in allen Gruppen vorhanden ist,
	 *         sonst false.
	 */
	private boolean isInList(Object obj) {
		Iterator<Modulelement> iter = allModulelement.iterator();

		// Iteriere ueber die Liste
		while (iter.hasNext()) {
			// Classes must be exactly equal, so a subclass instance never matches. A null ID on
			// either side never matches.
			AbstractXSOS<?> abstractXSOS = (AbstractXSOS<?>) iter.next();

			// Wenn die Klassen das gleiche ist
			if (abstractXSOS.getClass().equals(obj.getClass())) {
				AbstractXSOS<?> object = (AbstractXSOS<?>) obj;

				// Wenn die ID's auch nicht null sind
				if (object.getID() != null && abstractXSOS.getID() != null) {

					// Wenn es die gleiche ID hat, dann ist es wirklich in der Liste.
					if (abstractXSOS.getID().equals(object.getID())) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Setzte die Selektion auf einen bestimmenten Index. Er wird hierzu aus der
	 * Liste gesucht.
	 * 
	 * @param index
	 *            Der Index der selektiert werden soll.
	 * 
	 * 
	 */
	public void setSelectedIndex(int index) throws IndexOutOfBoundsException {
		if (index >= 0 && index < allModulelement.size()) {
			setSelectedItem(allModulelement.get(index));
		}else{
			// Unlike setSelectedIndex in ModulartComboBoxModel, an index outside 0..size-1 raises
			// an exception instead of being ignored.
			throw new ArrayIndexOutOfBoundsException(index);
		}
    }

	/**
	 * @return Liste mit allen moeglichen Gruppen =)
	 */
	public ArrayList<Modulelement> getAllModulelemente() {
		// Live list: direct changes send no events.
		return allModulelement;
	}
}
