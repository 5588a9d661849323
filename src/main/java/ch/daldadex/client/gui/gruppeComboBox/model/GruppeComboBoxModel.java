/*
 * Holds the list and the selection of a combo box of groups, sorted by name without regard to
 * case. The selection is matched by class and ID rather than by identity, and a null or unlisted
 * request falls back to the first element. setDataList, setSelectedItem and setSelectedIndex work
 * together for this, and each successful list change fires the AbstractListModel event that
 * refreshes the combo box.
 */
package ch.daldadex.client.gui.gruppeComboBox.model;

import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/**
 * ComboBox-Model für Gruppen.
 */
public class GruppeComboBoxModel extends
		AbstractListModel<Gruppe> implements ComboBoxModel<Gruppe>
{
	/**
	 * Index 0 is both the fallback selection and the start of every range fired here.
	 */
	public static final int DEFAULT_SELECTION = 0;

	@SuppressWarnings("null")
	protected List<Gruppe> gruppenToDisplay = new ArrayList<>();

	/**
	 * Null until the first selection; it can be a different instance from the listed element with
	 * the same ID.
	 */
	private Gruppe selectedGruppe;

	public GruppeComboBoxModel()
	{
		// bleibt leer
	}

	/**
	 * @param gruppeToPreselect
	 *            wenn NULL, so wird erstes Element in der Liste ausgewählt
	 */
	public GruppeComboBoxModel(List<Gruppe> gruppenToDisplay, Gruppe gruppeToPreselect)
	{
		this();
		setDataList(gruppenToDisplay, gruppeToPreselect);
	}

	/**
	 * @param gruppeToPreselect
	 *            wenn NULL, so wird aktuell ausgewähltes Element wieder ausgewählt
	 */
	public void setDataList(List<Gruppe> gruppenToDisplay, Gruppe gruppeToPreselect)
	{
		// The caller's list is stored itself, not copied, so the sort below reorders the caller's
		// list.
		this.gruppenToDisplay = gruppenToDisplay;

		// With an empty list the selection is left as it was.
		if (gruppenToDisplay.size() > 0)
		{
			// Selection happens before sorting, so the fallback takes the first element in the
			// caller's order: from [Zug, Bern], Zug is selected although Bern is shown first.
			if (gruppeToPreselect != null)
				setSelectedItem(gruppeToPreselect);
			else
				setSelectedItem(getSelectedItem());
		}
		Collections.sort(this.gruppenToDisplay,
				new Comparator<Gruppe>() {
					@Override
					public int compare(Gruppe gruppe1, Gruppe gruppe2)
					{
						return gruppe1.getGruppenname().toLowerCase().compareTo(gruppe2.getGruppenname().toLowerCase());
					}
				});
		super.fireContentsChanged(this, DEFAULT_SELECTION, getSize() - 1);
	}

	public void addElement(Gruppe gruppeToAdd)
	{
		// Appended at the end without re-sorting; the fired range covers the whole list.
		gruppenToDisplay.add(gruppeToAdd);
		super.fireIntervalAdded(this, DEFAULT_SELECTION, getSize() - 1);
	}

	/**
	 * @return {@code true}, wenn Element erfolgreich entfernt wurde; ansonsten {@code false}
	 */
	public boolean removeElement(Gruppe gruppeToRemove)
	{
		// The index is read before removal, because indexOf no longer finds the element
		// afterwards.
		int index = gruppenToDisplay.indexOf(gruppeToRemove);
		if (gruppenToDisplay.remove(gruppeToRemove))
		{
			super.fireIntervalRemoved(this, index, index);
			return true;
		}
		return false;
	}

	public void clear()
	{
		gruppenToDisplay.clear();
		super.fireContentsChanged(this, DEFAULT_SELECTION, getSize() - 1);
	}

	@Override
	public int getSize()
	{
		return gruppenToDisplay.size();
	}

	@Override
	public Gruppe getElementAt(int index)
	{
		return gruppenToDisplay.get(index);
	}

	@Override
	public Gruppe getSelectedItem()
	{
		return selectedGruppe;
	}

	@Override
	public void setSelectedItem(Object item) throws IllegalArgumentException
	{
		// A value that is neither a Gruppe nor null is rejected; null or an unlisted group selects
		// index 0, which throws when the list is empty.
		if (item instanceof Gruppe)
		{
			Gruppe gruppe = (Gruppe) item;
			// The object passed in is stored, not the listed element it matched.
			if (isInList(gruppe))
				selectedGruppe = gruppe;
			else
				setSelectedIndex(DEFAULT_SELECTION);
		}
		else
			if (item != null)
			{
				throw new IllegalArgumentException("Ungültiges Objekt vom Typ " + item.getClass().getCanonicalName() + " als Parameter übergeben.");
			}
			else
				setSelectedIndex(DEFAULT_SELECTION);
	}

	/**
	 * An element with a null ID never counts as listed, so selecting it falls back to index 0. The
	 * element at the given index is stored directly.
	 */
	public void setSelectedIndex(int index) throws IndexOutOfBoundsException
	{
		if ((index >= 0) && (index < gruppenToDisplay.size()))
		{
			selectedGruppe = gruppenToDisplay.get(index);
			return;
		}
		throw new ArrayIndexOutOfBoundsException(index);
	}

	private boolean isInList(Object obj)
	{
		Iterator<Gruppe> iterator = gruppenToDisplay.iterator();
		while (iterator.hasNext())
		{
			AbstractXSOS<?> abstractXSOS = iterator.next();
			// Only the exact same class matches, and both IDs must be non-null and equal.
			if (abstractXSOS.getClass().equals(obj.getClass()))
			{
				AbstractXSOS<?> object = ((AbstractXSOS<?>) obj);
				if ((object.getID() != null) && (abstractXSOS.getID() != null))
					if (abstractXSOS.getID().equals(object.getID()))
						return true;
			}
		}
		return false;
	}
}
