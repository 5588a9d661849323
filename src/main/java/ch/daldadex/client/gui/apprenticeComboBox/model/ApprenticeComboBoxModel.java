package ch.daldadex.client.gui.apprenticeComboBox.model;

import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.system.XSOS;

import java.util.ArrayList;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/**
 * ComboBoxModel to work with a {@link Apprentice} combo box
 *
 */
public class ApprenticeComboBoxModel extends AbstractListModel<Apprentice> implements ComboBoxModel<Apprentice> {

	/**
	 * marks the position of the first person in Apprentice combo boxes whose first
	 * entry is an empty Apprentice.
	 */
	public static final int FIRST_PERSON = 1;

	/** marks the default position where the selection is located */
	public static final int DEFAULT_SELECTION = 0;

	/** List of all apprentices */
	protected ArrayList<Apprentice> allApprentices = new ArrayList<Apprentice>();

	/** Selected apprentice */
	protected Apprentice selectedApprentice;

	/**
	 * Adds one Apprentice to the AbstractListModel. This method also triggers a UI
	 * change
	 *
	 * @param apprentice The Apprentice to be appended
	 */
	public void addElement(Apprentice apprentice) {
		allApprentices.add(apprentice);
		// The event covers the whole list, from index 0 to the new last index, not just the
		// appended entry.
		fireIntervalAdded(this, 0, getSize() - 1);
	}

	/**
	 * Returns the value at the specified index.
	 *
	 * @param index The requested index
	 * @return The value at <code>index</code>
	 */
	public Apprentice getElementAt(int index) {
		return allApprentices.get(index);
	}

	/**
	 * Returns the length of the list.
	 *
	 * @return The length of the list.
	 */
	public int getSize() {
		return allApprentices.size();
	}

	/**
	 * Replaces the whole data list of the AbstractListModel and triggers a UI
	 * change
	 *
	 * @param someApprentices The new list
	 */
	public void setDataList(ArrayList<Apprentice> someApprentices) {
		clear();
		// The given list is kept, not copied, so the model and the caller share it from here on.
		allApprentices = someApprentices;
		if (allApprentices.size() > 0) {
			setSelectedItem(allApprentices.get(DEFAULT_SELECTION));
		} else {
			// With no entries, the previous selection is cleared.
			selectedApprentice = null;
		}
		fireContentsChanged(this, 0, getSize() - 1);
	}

	/**
	 * Clears out the data list of the whole AbstractListModel
	 */
	public void clear() {
		allApprentices.clear();
	}

	/**
	 * Returns the selected item
	 */
	public Apprentice getSelectedItem() {
		return selectedApprentice;
	}

	/**
	 * Set the value of the selected item. Objects that are not an Apprentice are
	 * ignored.
	 *
	 * @param anItem The list object to select
	 */
	public void setSelectedItem(Object anItem) {
		// Null and non-Apprentice values fail the instanceof check, so the selection stays as it
		// is.
		if (anItem instanceof Apprentice) {
			final Apprentice appi = ((Apprentice) (anItem));
			// An item not found in the list yields -1, which setSelectedIndex ignores.
			setSelectedIndex(getIndexOf(appi));
		}
	}

	/**
	 * gets the ID of the currently selected Apprentice
	 *
	 * @return Id of the selected element
	 */
	public String getSelectedID() {
		final Object obj = getSelectedItem();
		if (obj instanceof XSOS) {
			final XSOS<?> xsos = (XSOS<?>) obj;
			return xsos.getID();
		}
		// Returned when nothing is selected or the selection is not an XSOS.
		return "-1";
	}

	/**
	 * Selects the appropriate XSOS instance for the given ID. If an ID is unknown,
	 * the selection stays unchanged.
	 *
	 * @param id The ID of the requested XSOS instance
	 */
	public void setSelectedID(String id) {
		// The first entry whose ID equals the given ID wins; the event is fired even when nothing
		// matched.
		for (int i = 0; i < getSize(); i++) {
			final Object obj = getElementAt(i);
			if (obj instanceof Apprentice) {
				final Apprentice xsos = ((Apprentice) (obj));
				if (xsos.getID().equals(id)) {
					setSelectedIndex(i);
					break;
				}
			}
		}
		fireContentsChanged(this, 0, getSize() - 1);
	}

	/**
	 * Returns the index-position of the specified Apprentice. Apprentice having
	 * {@code -1} as ID are considered different Apprentices. For these a String
	 * comparison of the Persons's IDs is performed.
	 *
	 * @param testApprentice the Apprentice to be tested
	 * @return index number. -1 if the given Apprentice is not in the model's list
	 */
	protected int getIndexOf(Apprentice testApprentice) {
		// If both IDs are real, entries match by apprentice ID. If either ID is "-1", they match
		// by person ID, provided both have a person. For example, two entries with ID "-1" and
		// person IDs "7" and "9" stay distinct. testApprentice must not be null.
		for (int index = 0; index < getSize(); index++) {
			final Apprentice apprenticeAtIndex = allApprentices.get(index);
			if (!testApprentice.getID().equals("-1") && !apprenticeAtIndex.getID().equals("-1")) {
				if (testApprentice.getID().equals(apprenticeAtIndex.getID())) {
					return index;
				}
			} else if (testApprentice.getPerson() != null && apprenticeAtIndex.getPerson() != null) {
				if (testApprentice.getPerson().getID().equals(apprenticeAtIndex.getPerson().getID())) {
					return index;
				}
			}
		}
		return -1;
	}

	/**
	 * Set the selected index of the combo box to the specified integer value.
	 *
	 * @param index Index to be chosen
	 */
	public void setSelectedIndex(int index) {
		// Indexes outside 0 to size-1, including -1, leave the selection untouched.
		if (0 <= index && index < allApprentices.size()) {
			selectedApprentice = allApprentices.get(index);
			fireContentsChanged(this, 0, getSize() - 1);
		}
	}

	/**
	 * @return the allApprentices
	 */
	public ArrayList<Apprentice> getAllApprentices() {
		// This is the live backing list. Changes made through it fire no events.
		return allApprentices;
	}
}
