package ch.daldadex.together.gui.searchComboBox.model;

import ch.daldadex.together.xsos.system.XSOS;

import java.util.ArrayList;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/**
 * Keeps two lists: allItems holds every loaded item, displayedItems the filtered subset that the
 * view reads through getSize and getElementAt. Selection lookups search displayedItems only.
 */
public abstract class XSOSSearchComboBoxModel extends AbstractListModel<XSOS<?>> implements ComboBoxModel<XSOS<?>> {

	public static final int DEFAULT_SELECTION = 0;

	protected ArrayList<XSOS<?>> allItems;
	protected ArrayList<XSOS<?>> displayedItems;
	protected XSOS<?> selectedItem;
	protected String searchString;

	/**
	 * Creates a new model.
	 */
	public XSOSSearchComboBoxModel() {
		allItems = new ArrayList<XSOS<?>>();
		displayedItems = new ArrayList<XSOS<?>>();
	}

	/**
	 * Adds an element to the displayed items and fires the change event.
	 *
	 * @param xsos
	 *            the item
	 */
	public void addElement(final XSOS<?> xsos) {
		displayedItems.add(xsos);
		fireIntervalAdded(this, 0, getSize() - 1);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public XSOS<?> getElementAt(final int index) {
		return displayedItems.get(index);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getSize() {
		return displayedItems.size();
	}

	/**
	 * Sets a new list of data objects to be viewed by a
	 * {@link ch.daldadex.together.gui.searchComboBox.view.XSOSSearchComboBox}. If there is at least one data entry, the
	 * first entry will be set selected.
	 * <p>
	 * Overrides the previous data list.
	 *
	 * @param dataList
	 *            the new data list
	 */
	public void setDataList(final ArrayList<XSOS<?>> dataList) {
		this.setDataList(dataList, null);
	}

	/**
	 * Sets a new list of data objects to be viewed by a
	 * {@link ch.daldadex.together.gui.searchComboBox.view.XSOSSearchComboBox}. If there is at least one data entry, the
	 * first entry will be set selected.
	 * <p>
	 * Overrides the previous data list.
	 * <p>
	 * An optional first empty item is put in front of the data.
	 *
	 * @param dataList
	 *            the new data list
	 * @param firstEmptyItem
	 *            an empty item which is added on first place in the combo box,
	 *            if wanted
	 */
	public void setDataList(final ArrayList<XSOS<?>> dataList, final XSOS<?> firstEmptyItem) {

		clear();

		// Both lists are copies, so later changes to dataList do not reach the model, and
		// filtering displayedItems leaves allItems intact.
		allItems = new ArrayList<XSOS<?>>(dataList);
		displayedItems = new ArrayList<XSOS<?>>(dataList);

		if (firstEmptyItem != null) {
			allItems.add(0, firstEmptyItem);
			displayedItems.add(0, firstEmptyItem);
		}

		if (allItems.size() > 0)
			setSelectedItem(displayedItems.get(DEFAULT_SELECTION));
		else
			selectedItem = null;

		fireContentsChanged(this, 0, getSize() - 1);
	}

	/**
	 * Filters the displayed item list depending on a string given by a user.
	 * Shows either none, some or all of the items.
	 *
	 * @param searchString
	 *            the string selected by the user by which should be filtered
	 */
	public abstract void filterDisplayedItems(String searchString);

	/**
	 * Shows all XSOS's of this model sets it to the displayed ones.
	 */
	public void showAllItems() {
		// Replaces the filtered list with a fresh copy of allItems, undoing any filter.
		displayedItems = new ArrayList<XSOS<?>>(allItems);
		fireContentsChanged(this, 0, getSize() - 1);
	}

	public void clear() {
		displayedItems.clear();
	}

	@Override
	public XSOS<?> getSelectedItem() {
		return selectedItem;
	}

	/**
	 * Sets an item to be selected if it is known in the current data list.
	 */
	@Override
	public void setSelectedItem(final Object anItem) {
		// Values that are not XSOS, including null, leave the selection unchanged.
		if (anItem instanceof XSOS<?>) {
			final XSOS<?> xsos = (XSOS<?>) anItem;
			// Matching is by ID and only among displayed items, so an item hidden by the filter
			// gets -1 and is not selected.
			final int indexToSelect = getIndexOf(xsos);
			setSelectedIndex(indexToSelect);
		}
	}

	/**
	 * Get the ID of the currently selected {@link XSOS}.
	 * @return the selected {@link XSOS ID}
	 */
	public String getSelectedID() {
		final Object obj = getSelectedItem();
		if (obj instanceof XSOS<?>)
			return ((XSOS<?>) obj).getID();
		// "-1" stands for no selection.
		return "-1";
	}

	/**
	 * Set a {@link XSOS} selected which ID is indicated as the parameter.
	 *
	 * @param selectedXSOSId
	 *            the ID of the {@link XSOS} which should be selected
	 */
	public void setSelectedID(final int selectedXSOSId) {

		for (int i = 0; i < getSize(); i++) {
			final Object obj = getElementAt(i);
			if (obj instanceof XSOS<?>) {
				final XSOS<?> xsos = (XSOS<?>) obj;
				// Integer.parseInt throws NumberFormatException on a non-numeric ID. Only the
				// first displayed match is selected; with no match the selection stays as it was.
				if (Integer.parseInt(xsos.getID()) == selectedXSOSId) {
					setSelectedIndex(i);
					break;
				}
			}
		}
		fireContentsChanged(this, 0, getSize() - 1);
	}

	/**
	 * Returns the string which is supposed to be searched in the shown items list.
	 * @return the string which is used to search
	 */
	public String getSearchString() {
		return searchString;
	}

	/**
	 * When selection of a new item was successful the search string should be reset.
	 */
	public void resetSearchString() {
		searchString = "";
	}

	/**
	 * Returns the current index of the provided {@link XSOS} object. Returns
	 * -1 if this item is not contained by set.
	 *
	 * @param xsos
	 *            the {@link XSOS} which should be located
	 * @return the current index of the {@link XSOS} element or -1 if it is not known in the data
	 *         list
	 */
	protected int getIndexOf(final XSOS<?> xsos) {
		int index;

		for (index = 0; index < getSize(); index++) {
			final XSOS<?> xsosAtIndex = displayedItems.get(index);
			// xsos must not be null; items are matched by ID equality, not identity.
			if (xsos.getID().equals(xsosAtIndex.getID()))
				return index;
		}
		return -1;
	}


	/**
	 * Sets the selection to the given index.
	 *
	 * @param index
	 *            an positive integer
	 */
	protected void setSelectedIndex(final int index) {
		// Out-of-range indexes, including -1, are ignored and fire no event.
		if (0 <= index && index < displayedItems.size()) {
			selectedItem = displayedItems.get(index);
			// Informs that the content has changed and therefore the view should be repainted.
			fireContentsChanged(this, 0, getSize() - 1);
		}
	}
}
