package ch.daldadex.together.gui.searchComboBox.observer;

import ch.daldadex.together.gui.searchComboBox.view.XSOSSearchComboBox;
import ch.daldadex.together.xsos.system.XSOS;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * Base observer which listens to changes of a model delivering {@link XSOS}
 * objects to be shown in an {@link XSOSSearchComboBox}.
 */
public abstract class XSOSSearchComboBoxObserver implements Observer {

	protected XSOSSearchComboBox xsosSearchComboBox;
	protected boolean isFirstItemEmpty;

	/**
	 * Null when the two-argument constructor is used.
	 */
	protected XSOS<?> xsosToPreselect;

	/**
	 * Constructor with only the necessary fields.
	 * @param xsosSearchComboBox the combo box to be loaded with the the information
	 * @param isFirstItemEmpty
	 *            a boolean which indicates if the fist item in the combo box
	 *            should be empty
	 */
	public XSOSSearchComboBoxObserver(final XSOSSearchComboBox xsosSearchComboBox, final boolean isFirstItemEmpty) {
		this.xsosSearchComboBox = xsosSearchComboBox;
		this.isFirstItemEmpty = isFirstItemEmpty;
	}

	/**
	 * Constructor allowing to also pass an {@link XSOS
	 * XSOS} to preselect in the combo box.
	 * @param xsosSearchComboBox the combo box to be loaded with the the information
	 * @param isFirstItemEmpty
	 *            a boolean which indicates if the fist item in the combo box
	 *            should be empty
	 * @param xsosToPreselect
	 *            the {@link XSOS XSOS} to preselect
	 */
	public XSOSSearchComboBoxObserver(final XSOSSearchComboBox xsosSearchComboBox,
			final boolean isFirstItemEmpty, final XSOS<?> xsosToPreselect) {
		this.xsosSearchComboBox = xsosSearchComboBox;
		this.xsosToPreselect = xsosToPreselect;
		this.isFirstItemEmpty = isFirstItemEmpty;
	}


	/**
	 * Assumes a {@link Vector} of {@link XSOS} elements, adds them to the
	 * model and stops observing.
	 *
	 * {@inheritDoc}
	 */
	@Override
	public void update(final Observable modelOfCollection,
			final Object objectToDisplaysInComboBox) {

		// A notification whose argument is not a Vector is ignored, and the observer stays
		// registered.
		if (objectToDisplaysInComboBox instanceof Vector<?>) {
			// Elements are assumed to be XSOS; the unchecked cast does not check them, so a wrong
			// element type fails only when it is used.
			@SuppressWarnings("unchecked")
			final Vector<XSOS<?>> allItemsVector = (Vector<XSOS<?>>) objectToDisplaysInComboBox;

			final ArrayList<XSOS<?>> allItems = new ArrayList<XSOS<?>>(
					allItemsVector);

			addItemsToModel(allItems);
			// The observer unregisters after the first Vector, so it loads the combo box at most
			// once; a later load needs a new observer.
			modelOfCollection.deleteObserver(this);
		}
	}

	/**
	 * Method to add the given {@link ArrayList ArrayList} to the model of the
	 * {@link XSOSSearchComboBox XSOSSearchComboBox} observer.
	 *
	 * @param dataList
	 *            the data list to set
	 */
	protected abstract void addItemsToModel(ArrayList<XSOS<?>> dataList);

}
