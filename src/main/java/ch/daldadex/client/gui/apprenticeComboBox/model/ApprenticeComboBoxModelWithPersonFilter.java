package ch.daldadex.client.gui.apprenticeComboBox.model;

import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;

import java.util.ArrayList;

/**
 * ComboBoxModel to work with a {@link Apprentice} combo box.
 *
 */
public class ApprenticeComboBoxModelWithPersonFilter extends ApprenticeComboBoxModel {

	/** applies the filter */
	private boolean filterPersons;

	/** List of apprentices shown in the box */
	private ArrayList<Apprentice> viewApprentices;

	/**
	 * Constructor that sets the filter for persons, i.e. apprentices with ID "-1".
	 */
	public ApprenticeComboBoxModelWithPersonFilter() {
		this(true);
	}

	/**
	 * Constructor that allowed to set the setting of the to be filtered persons.
	 *
	 * @param filterPersons to filter out persons disables all apprentices with ID
	 *                      "-1"
	 */
	public ApprenticeComboBoxModelWithPersonFilter(boolean filterPersons) {
		this.filterPersons = filterPersons;
		viewApprentices = new ArrayList<Apprentice>();
	}

	@Override
	public void addElement(Apprentice apprentice) {
		super.addElement(apprentice);
		addViewElement(apprentice);
	}

	/**
	 * Appends an Apprentice to the List shown to the View
	 *
	 * @param apprentice A single element
	 */
	private void addViewElement(Apprentice apprentice) {
		// An entry is hidden only when filtering is on and its apprentice ID is "-1";
		// allApprentices still holds it.
		if (!filterPersons || !apprentice.getID().equals("-1")) {
			viewApprentices.add(apprentice);
		}
	}

	/**
	 * Refreshes the UI and fills the model with the proper apprentices. Ensures the
	 * behavior of the persons filter
	 *
	 * @param filterPersons filter out apprentices with ID "-1"
	 */
	public void filterPersons(boolean filterPersons) {
		// Passing the current value does nothing and fires no event.
		if (this.filterPersons != filterPersons) {
			this.filterPersons = filterPersons;
			viewApprentices.clear();
			for (Apprentice apprentice : allApprentices) {
				addViewElement(apprentice);
			}
			// getSize counts only visible entries. If everything is filtered out, the selection is
			// set to null.
			if (this.getSize() > 0) {
				setSelectedItem(viewApprentices.get(0));
			} else {
				setSelectedIndex(-1);
			}
			fireContentsChanged(this, 0, this.getSize() - 1);
		}
	}

	/**
	 * Returns the shown value at the specified index.
	 *
	 * @param index The requested index
	 * @return The value at <code>index</code>
	 */
	public Apprentice getElementAt(int index) {
		return viewApprentices.get(index);
	}

	/**
	 * Returns the length of the viewApprentices.
	 *
	 * @return The length of the list.
	 */
	public int getSize() {
		return viewApprentices.size();
	}

	@Override
	public void setDataList(ArrayList<Apprentice> someApprentices) {
		// Both lists are emptied before the view is rebuilt, so no stale view entries remain.
		clear();
		for (Apprentice apprentice : someApprentices) {
			addViewElement(apprentice);
		}
		allApprentices = someApprentices;
		// With nothing visible, the selection is cleared.
		if (viewApprentices.size() > 0) {
			setSelectedItem(viewApprentices.get(DEFAULT_SELECTION));
		} else {
			setSelectedIndex(-1);
		}
		fireContentsChanged(this, 0, this.getSize() - 1);
	}

	@Override
	public void clear() {
		viewApprentices.clear();
		super.clear();
	}

	@Override
	protected int getIndexOf(Apprentice testApprentice) {
		// Same matching rule as the base class, but the index refers to the view list, which is
		// what setSelectedIndex here expects.
		for (int index = 0; index < getSize(); index++) {
			final Apprentice apprenticeAtIndex = viewApprentices.get(index);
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

	@Override
	public void setSelectedIndex(int index) {
		// Unlike the base class, -1 clears the selection.
		if (0 <= index && index < viewApprentices.size()) {
			selectedApprentice = viewApprentices.get(index);
			fireContentsChanged(this, 0, getSize() - 1);
		} else if (index == -1) {
			if (selectedApprentice != null) {
				selectedApprentice = null;
			}
		}
	}

	/**
	 * Sets the apprentice with the given person-ID selected.
	 *
	 * @param personId the id of the person
	 */
	public void setSelectedPersonId(int personId) {
		// iterates over all apprentices at the model
		for (Apprentice apprentice : allApprentices) {
			// Every entry must have a person with a numeric ID. Otherwise this throws
			// NumberFormatException or NullPointerException. A match that is hidden by the filter
			// is not found in the view, so the selection stays as it is.
			int apprenticePersonId = Integer.parseInt(apprentice.getPerson().getID());
			if (apprenticePersonId == personId) {
				setSelectedItem(apprentice);
				break;
			}
		}
		fireContentsChanged(this, 0, getSize() - 1);
	}

	public ArrayList<Apprentice> getViewApprentices() {
		// This is the live view list. Changes made through it fire no events.
		return viewApprentices;
	}
}
