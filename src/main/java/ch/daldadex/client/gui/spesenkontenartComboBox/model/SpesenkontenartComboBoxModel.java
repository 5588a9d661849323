package ch.daldadex.client.gui.spesenkontenartComboBox.model;

import ch.daldadex.together.xsos.manipulateXSOS.Spesenkontenart;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/**
 * This model is used when we want a {@link javax.swing.JComboBox JComboBox}
 * with values from {@link Spesenkontenart Spesenkontenart}
 * 
 */
public class SpesenkontenartComboBoxModel extends AbstractListModel<Spesenkontenart> implements
		ComboBoxModel<Spesenkontenart>
{

	/**
	 * Index chosen when a null item or one not in the list is selected.
	 */
	public static final int DEFAULT_SELECTION = 0;

	/** The list of Spesenkontenart that will be displayed. */
	protected List<Spesenkontenart> spesenkontenartenToDisplay = new ArrayList<Spesenkontenart>();

	/** The currently selected Spesenkontenart. */
	private Spesenkontenart selectedSpesenkontenart;

	// /////////// Konstruktoren //////////
	/**
	 * Standardkonstruktor
	 */
	public SpesenkontenartComboBoxModel()
	{

	}

	/**
	 * @param spesenkontenartenToDisplay
	 *            the spesenkontenarten that have to be shown
	 * @param spesenkontenartToPreselect
	 *            the spesenkontenart that will be preselected
	 */
	public SpesenkontenartComboBoxModel(List<Spesenkontenart> spesenkontenartenToDisplay,
			Spesenkontenart spesenkontenartToPreselect)
	{
		this();
		this.setDataList(spesenkontenartenToDisplay, spesenkontenartToPreselect);
	}

	/**
	 * Changes the data that has to be shown.
	 * 
	 * @param spesenkontenartenToDisplay
	 *            the spesenkontenarten that have to be shown
	 * @param spesenkontenartToPreselect
	 *            the spesenkontenart that will be preselected
	 */
	public void setDataList(List<Spesenkontenart> spesenkontenartenToDisplay,
			Spesenkontenart spesenkontenartToPreselect)
	{
		// The list is kept by reference, not copied. Later changes by the caller show up without
		// any change event.
		this.spesenkontenartenToDisplay = spesenkontenartenToDisplay;

		// With an empty list the old selection is kept, because selecting null would go to index 0
		// and throw.
		if (spesenkontenartenToDisplay.size() > 0)
		{
			if (spesenkontenartToPreselect != null)
			{
				this.setSelectedItem(spesenkontenartToPreselect);
			}
			else
			{
				// Re-applies the current selection. It stays if an entry of the same class and ID
				// exists in the new list, otherwise index 0 is selected. A null current selection
				// also gives index 0.
				this.setSelectedItem(this.getSelectedItem());
			}
		}

		// Sagt dem Modell, dass sich die Inhalte geändert haben
		super.fireContentsChanged(this, 0, this.getSize() - 1);

	}

	/**
	 * Gets the element at index.
	 * 
	 * @param index
	 *            the index of the element to get
	 */
	public Spesenkontenart getElementAt(int index)
	{
		return this.spesenkontenartenToDisplay.get(index);
	}

	/** Returns the size of the model. */
	public int getSize()
	{
		return this.spesenkontenartenToDisplay.size();
	}

	/**
	 * Returns the selected {@link Spesenkontenart Spesenkontenart}.
	 */
	public Object getSelectedItem()
	{
		return this.selectedSpesenkontenart;
	}

	/**
	 * Sets the selected {@link Spesenkontenart Spesenkontenart}.
	 * 
	 * @throws IllegalArgumentException
	 */
	public void setSelectedItem(Object item) throws IllegalArgumentException
	{
		// The passed object itself is stored, not the list element with the same ID.
		if (item instanceof Spesenkontenart)
		{
			Spesenkontenart spesenkontenart = (Spesenkontenart) item;
			// The fallback selects the list element at index 0, which is always in the list, so
			// the recursion stops after one step.
			if (this.isInList(spesenkontenart))
				this.selectedSpesenkontenart = spesenkontenart;
			else
				this.setSelectedIndex(SpesenkontenartComboBoxModel.DEFAULT_SELECTION);
		}
		else if (item != null)
		{
			throw new IllegalArgumentException("Ungültiges Objekt vom Typ "
					+ item.getClass().getCanonicalName() + " als Parameter übergeben.");
		}
		else
		{
			// Throws ArrayIndexOutOfBoundsException when the list is empty.
			this.setSelectedIndex(SpesenkontenartComboBoxModel.DEFAULT_SELECTION);
		}
	}

	/**
	 * Sets the index of the spesenkontenart, that will be selected.
	 * 
	 * @param index
	 *            the index of the element to select (from 0 to
	 *            {@link #spesenkontenartenToDisplay spesenkontenartToDisplay}.size() - 1)
	 * @throws IndexOutOfBoundsException
	 */
	public void setSelectedIndex(int index) throws IndexOutOfBoundsException
	{
		// ArrayIndexOutOfBoundsException is a subclass of the declared IndexOutOfBoundsException.
		if ((index >= 0) && (index < this.spesenkontenartenToDisplay.size()))
			this.setSelectedItem(this.spesenkontenartenToDisplay.get(index));
		else
		{
			throw new ArrayIndexOutOfBoundsException(index);
		}
	}

	/**
	 * Sets the selected Spesenkontenart by a spesenkontenartID.
	 * 
	 * @param spesenkontenartID
	 *            the ID of the Spesenkontenart to look for
	 */
	public void setSelectedSpesenkontenartBySpesenkontenartID(int spesenkontenartID)
	{
		// IDs are compared as strings, so 7 matches "7" but not "07". Without a match the
		// selection is unchanged, and with several matches the last one wins.
		for (Spesenkontenart spesenkontenart : this.spesenkontenartenToDisplay)
		{
			if (spesenkontenart.getID().equals(String.valueOf(spesenkontenartID)))
			{
				this.setSelectedItem(spesenkontenart);
			}
		}
	}

	/**
	 * Checks, if the parameter obj is in the list
	 * {@link #spesenkontenartenToDisplay spesenkontenartToDisplay}.
	 * 
	 * @param obj
	 *            the spesenkontenart to look for
	 */
	private boolean isInList(Object obj)
	{
		// An entry matches only if it has the same concrete class and both IDs are non-null and
		// equal. obj must not be null.
		Iterator<Spesenkontenart> spesenkontenartIterator = this.spesenkontenartenToDisplay.iterator();
		while (spesenkontenartIterator.hasNext())
		{
			AbstractXSOS<?> abstractXSOS = spesenkontenartIterator.next();
			if (abstractXSOS.getClass().equals(obj.getClass()))
			{
				AbstractXSOS<?> object = (AbstractXSOS<?>) obj;
				if ((object.getID() != null) && (abstractXSOS.getID() != null))
				{
					if (abstractXSOS.getID().equals(object.getID()))
					{
						return true;
					}
				}
			}
		}
		return false;
	}
}
