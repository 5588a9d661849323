package ch.daldadex.client.gui.xelhamodulComboBox.model;

import ch.daldadex.together.xsos.manipulateXSOS.DaldaDexModul;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/**
 * Model der {@link javax.swing.JComboBox}, welche alle {@link DaldaDexModul} anzeigt und zum auswählen
 * anbietet.
 * 
 */
public class DaldaDexModulComboBoxModel extends AbstractListModel<DaldaDexModul> implements ComboBoxModel<DaldaDexModul> {

	/**
	 * Der Index des {@link DaldaDexModul}, welches als default ausgewählt werden soll.
	 */
	public final static int DEFAULT_SELECTION = 0;

	/**
	 * List, in welcher alle {@link DaldaDexModul} gespeichert sind, welche angezeigt werden sollen.
	 */
	protected List<DaldaDexModul> xelhamoduleToDisplay;

	/**
	 * Das aktuell ausgewählte {@link DaldaDexModul}.
	 */
	private DaldaDexModul selectedDaldaDexModul;

	/**
	 * Erstellt ein neues, leeres {@link DaldaDexModulComboBoxModel}.
	 */
	public DaldaDexModulComboBoxModel() {
		xelhamoduleToDisplay = new ArrayList<DaldaDexModul>();
	}
	
	/**
	 * Erstellt ein neues {@link DaldaDexModulComboBoxModel} und übergibt den Konstruktor von
	 * {@link #DaldaDexModulComboBoxModel()} und anschliessend die Daten-List via 
	 * {@link DaldaDexModulComboBoxModel#setDataList(List, DaldaDexModul)}.
	 * 
	 * @param xelhamoduleToDisplay Liste mit allen {@link DaldaDexModul}, welche angezeigt werden
	 *            sollen.
	 * @param xelhamodulToPreselect DaldaDexModul welches vorausgewählt werden soll.
	 */
	public DaldaDexModulComboBoxModel(List<DaldaDexModul> xelhamoduleToDisplay, DaldaDexModul xelhamodulToPreselect) {
		this();
		setDataList(xelhamoduleToDisplay, xelhamodulToPreselect);
	}

	/**
	 * Ersetzt die Daten-Liste mit einer anderen und sortiert diese Alphabetisch.
	 * 
	 * @param xelhamoduleToDisplay Liste mit allen {@link DaldaDexModul}, welche angezeigt werden
	 *            sollen.
	 * @param xelhamodulToPreselect DaldaDexModul welches vorausgewählt werden soll.
	 */
	public void setDataList(List<DaldaDexModul> xelhamoduleToDisplay, DaldaDexModul xelhamodulToPreselect) {
		// The passed list itself is kept, not copied, and is sorted in place below, so the
		// caller's list gets reordered.
		this.xelhamoduleToDisplay = xelhamoduleToDisplay;

		// On an empty list the old selection is left as it is, because setSelectedItem would reach
		// setSelectedIndex(0) and throw. Selection happens before sorting, so the fallback index 0
		// is the first entry in the order passed in, not the alphabetically first one.
		if (this.xelhamoduleToDisplay.size() > 0) {
			if (xelhamodulToPreselect != null) {
				// Wenn ein DaldaDexModulToPreselect übergeben wurde, wird dieses als default
				// ausgewählt.
				setSelectedItem(xelhamodulToPreselect);
			} else {
				// Wenn keines übergeben wurde, bleibt die bisherige Auswahl erhalten, sofern sie
				// in der Liste ist, sonst wird das erste Item ausgewählt.
				setSelectedItem(getSelectedItem());
			}
		}

		// Liste sortieren.
		Collections.sort(this.xelhamoduleToDisplay, new Comparator<DaldaDexModul>() {
			public int compare(final DaldaDexModul xelhamodul1, final DaldaDexModul xelhamodul2) {
				// Sorts case-insensitively by lower-casing both names. A module with a null name
				// makes the sort throw a NullPointerException.
				return xelhamodul1.getName().toLowerCase().compareTo(xelhamodul2.getName().toLowerCase());
			}
		});
		
		// Reports the whole list as changed. For an empty list the range is 0 to -1.
		super.fireContentsChanged(this, 0, getSize() - 1);
	}

	@Override
	public DaldaDexModul getElementAt(int index) {
		return xelhamoduleToDisplay.get(index);
	}
	
	@Override
	public int getSize() {
		return xelhamoduleToDisplay.size();
	}

	/**
	 * Gibt das aktuell ausgewählte {@link DaldaDexModul} zurück.
	 */
	@Override
	public Object getSelectedItem() {
		return selectedDaldaDexModul;
	}

	/**
	 * Setzt das DaldaDexModul, welches als selektiert angezeigt werden soll.
	 */
	@Override
	public void setSelectedItem(Object item) throws IllegalArgumentException {
		if (item instanceof DaldaDexModul) {
			DaldaDexModul xelhamodul = (DaldaDexModul) item;

			// Membership is tested by class and ID, not by identity; the matching list entry, which
			// carries the name shown, is stored.
			DaldaDexModul entry = findInList(xelhamodul);
			if(entry != null) {
				if (selectedDaldaDexModul != entry) {
					selectedDaldaDexModul = entry;
					fireContentsChanged(this, -1, -1);
				}
			} else {
				// Unknown modules and null both fall back to the entry at DEFAULT_SELECTION, which
				// is itself passed through setSelectedItem again.
				setSelectedIndex(DEFAULT_SELECTION);
			}
			
		} else if (item != null) {
			// Any non-null object that is not a DaldaDexModul is rejected.
			throw new IllegalArgumentException("Ungültiges Objekt vom Typ " + item.getClass().getCanonicalName() + " als Parameter übergeben.");
		} else {
			setSelectedIndex(DEFAULT_SELECTION);
		}
	}

	/**
	 * Wählt das {@link DaldaDexModul} mit dem übergebenen Index aus.
	 */
	public void setSelectedIndex(int index) throws IndexOutOfBoundsException {
		if (index < 0 || index >= xelhamoduleToDisplay.size()) {
			// Thrown as ArrayIndexOutOfBoundsException, a subclass of the declared
			// IndexOutOfBoundsException. On an empty list every index ends up here.
			throw new ArrayIndexOutOfBoundsException(index);
		} else {
			setSelectedItem(xelhamoduleToDisplay.get(index));
		}
	}
	
	/**
	 * Wählt das {@link DaldaDexModul} mit der DaldaDexModulID aus.
	 */
	public void setSelectedDaldaDexModulByDaldaDexModulID(int xelhamodulID) {		
		for(DaldaDexModul xelhamodul: xelhamoduleToDisplay) {
			// IDs are strings, so the int is compared via String.valueOf: 7 matches "7" but not
			// "07". Without a match the selection stays unchanged. With several matches the last
			// one wins.
			if (xelhamodul.getID().equals(String.valueOf(xelhamodulID))) {
				setSelectedItem(xelhamodul);
			}
		}
	}

	/**
	 * Sobald in {@link #setSelectedItem(Object)} ein Objekt übergeben wird, wird mit dieser
	 * Funktion geprüft, ob das übergebene Objekt auch in der Liste ist, und der Listeneintrag
	 * zurückgegeben. Falls nicht (null), wird der default-Wert ausgewählt.
	 */
	private DaldaDexModul findInList(Object other) {
		for (Iterator<DaldaDexModul> iterator = xelhamoduleToDisplay.iterator(); iterator.hasNext();) {
			AbstractXSOS<?> abstractXSOS = (AbstractXSOS<?>) iterator.next();
			// Only entries of exactly the same class can match. A null ID on either side never
			// matches.
			if(abstractXSOS.getClass().equals(other.getClass())) {
				AbstractXSOS<?> otherXSOS = (AbstractXSOS<?>) other;
				if(otherXSOS.getID() != null && abstractXSOS.getID() != null && abstractXSOS.getID().equals(otherXSOS.getID())) {
					return (DaldaDexModul) abstractXSOS;
				} 
			}
		}
		return null;
	}
}
