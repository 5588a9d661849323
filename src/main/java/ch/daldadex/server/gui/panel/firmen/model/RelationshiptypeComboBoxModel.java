/*
 * Swing combo box model for relationship types that keeps its list sorted by name, ignoring case.
 * The selection is held in a separate field and matched to list entries by class and ID, not by
 * equals. setDataList is the main entry point: it stores the caller's list, resolves the selection
 * against it, sorts it in place and fires a change for the whole range.
 */
package ch.daldadex.server.gui.panel.firmen.model;

import ch.daldadex.together.xsos.manipulateXSOS.Relationshiptype;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

public class RelationshiptypeComboBoxModel extends
		AbstractListModel<Relationshiptype> implements
		ComboBoxModel<Relationshiptype> {

	/**
	 * Index der Selektion der Relationshipstypes, die standardmässig
	 * vorgenommen wird.
	 */
	public static final int DEFAULT_SELECTION = 0;

	/**
	 * Zu anzeigenden Relationshiptypes.
	 */
	private List<Relationshiptype> relationshiptypesToDisplay;

	/**
	 * Aktuell ausgewählter Relationshiptyp.
	 */
	private Relationshiptype selectedRelationshiptype;

	/**
	 * Konstruktor zur Konstruktion eines Relationshiptypes-Combobox-Models.
	 */
	public RelationshiptypeComboBoxModel() {
		// Starting with an empty list lets getSize and clear work before any data is set.
		this.relationshiptypesToDisplay = new ArrayList<Relationshiptype>();
	}

	/**
	 * Konstruktor zur Konstruktion eines Relationshiptyps-Combobox-Models.
	 * 
	 * @param relationshiptypesToDisplay
	 *            List<Relationshiptype>
	 * @param relationshiptypeToPreselect
	 *            Relationshiptype
	 */
	public RelationshiptypeComboBoxModel(
			List<Relationshiptype> relationshiptypesToDisplay,
			Relationshiptype relationshiptypeToPreselect) {
		this();
		this.setDataList(relationshiptypesToDisplay, relationshiptypeToPreselect);
	}

	/**
	 * Setzt zu anzeigende Relationshiptypes
	 * 
	 * @param relationshiptypesToDisplay
	 *            List<Relationshiptype>
	 */
	public void setDataList(List<Relationshiptype> relationshiptypesToDisplay,
			Relationshiptype relationshiptypeToPreselect) {
		// The caller's list is stored as is, so the in-place sort below also reorders the caller's
		// list.
		this.relationshiptypesToDisplay = relationshiptypesToDisplay;

		// Selection is skipped for an empty list, because falling back to index 0 would throw. In
		// that case the previous selection is kept.
		if (relationshiptypesToDisplay.size() > 0) {
			if (relationshiptypeToPreselect != null) {
				this.setSelectedItem(relationshiptypeToPreselect);
			} else {
				// Re-applies the current selection to the new list. If an entry with the same ID
				// exists, the old object stays selected; otherwise, or if nothing was selected,
				// the model falls back to index 0. This happens before sorting, so index 0 is the
				// first element in the caller's order.
				this.setSelectedItem(this.getSelectedItem());
			}
		}

		// The comparison lowercases both names, so "alpha", "Beta" and "gamma" sort in that order,
		// although a plain comparison would put "Beta" first.
		Collections.sort(this.relationshiptypesToDisplay,
				new Comparator<Relationshiptype>() {
					public int compare(Relationshiptype relationshiptype1,
							Relationshiptype relationshiptype2) {
						return relationshiptype1.getName()
								.toLowerCase()
								.compareTo(relationshiptype2.getName().toLowerCase());
					}
				});
		super.fireContentsChanged(this, 0, this.getSize() - 1);
	}

	/**
	 * Fügt einen neuen Relationshiptyp zur Combobox hinzu.
	 * 
	 * @param relationshiptype
	 *            Relationshiptype
	 */
	public void addElement(Relationshiptype relationshiptype) {
		this.relationshiptypesToDisplay.add(relationshiptype);
		// The new element is appended without re-sorting, so it stays at the end until the next
		// setDataList.
		fireIntervalAdded(this, 0, this.getSize() - 1);
	}

	/**
	 * Entfernt den gegebenen Relationshiptyp aus der Combobox.
	 * 
	 * @param relationshiptype
	 *            Relationshiptype
	 * @return Boolean
	 */
	public boolean removeElement(Relationshiptype relationshiptype) {
		// The index is read before removing, because afterwards the element is gone. Both calls
		// use equals, unlike the ID match in isInList. If the element is absent, no event is fired
		// and false is returned.
		int index = this.relationshiptypesToDisplay.indexOf(relationshiptype);
		if (this.relationshiptypesToDisplay.remove(relationshiptype)) {
			super.fireIntervalRemoved(this, index, index);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Löscht alle Elemente.
	 */
	public void clear() {
		// Clearing leaves the selected relationship type unchanged.
		this.relationshiptypesToDisplay.clear();
		super.fireContentsChanged(this, 0, this.getSize() - 1);
	}

	public int getSize() {
		return this.relationshiptypesToDisplay.size();
	}

	public Relationshiptype getElementAt(int index) {
		return this.relationshiptypesToDisplay.get(index);
	}

	/**
	 * A matching argument is stored itself, not the list entry with the same ID. Null or an
	 * unmatched type falls back to index 0, and any other object type throws
	 * IllegalArgumentException.
	 */
	public void setSelectedItem(Object obj) throws IllegalArgumentException {
		if (obj instanceof Relationshiptype) {
			Relationshiptype relationshiptype = (Relationshiptype) obj;
			if (this.isInList(relationshiptype)) {
				this.selectedRelationshiptype = relationshiptype;
			} else {
				this.setSelectedIndex(DEFAULT_SELECTION);
			}
		} else if (obj == null) {
			this.setSelectedIndex(DEFAULT_SELECTION);
		} else {
			IllegalArgumentException exc = new IllegalArgumentException(
					"Ungültiges Objekt vom Typ "
							+ obj.getClass().getCanonicalName()
							+ " als Parameter übergeben.");
			throw exc;
		}
	}

	public Object getSelectedItem() {
		return this.selectedRelationshiptype;
	}

	/**
	 * Setzt über den Index die Selektion eines Relationshiptyps.
	 * 
	 * @param index
	 *            int
	 * @throws IndexOutOfBoundsException
	 */
	public void setSelectedIndex(int index) throws IndexOutOfBoundsException {
		// On an empty list, index 0 fails this check, so for example setSelectedItem(null) on an
		// empty model throws ArrayIndexOutOfBoundsException.
		if (index >= 0 && index < this.relationshiptypesToDisplay.size()) {
			this.selectedRelationshiptype = this.relationshiptypesToDisplay.get(index);
		} else {
			ArrayIndexOutOfBoundsException exc = new ArrayIndexOutOfBoundsException(
					index);
			throw exc;
		}
	}

	/**
	 * Überprüft anhand der ID, ob der Relationshiptyp bereits in der Liste
	 * vorhanden ist.
	 * 
	 * @param obj
	 *            Object
	 * @return boolean
	 */
	private boolean isInList(Object obj) {
		for (Iterator<Relationshiptype> iterator = this.relationshiptypesToDisplay
				.iterator(); iterator.hasNext();) {
			AbstractXSOS<?> abstractXSOS = iterator.next();
			// A match needs the same runtime class and equal non-null IDs. An entry with ID "5"
			// matches an argument with ID "5", while two entries with null IDs never match.
			if (abstractXSOS.getClass().equals(obj.getClass())) {
				AbstractXSOS<?> object = (AbstractXSOS<?>) obj;
				if (object.getID() != null && abstractXSOS.getID() != null
						&& abstractXSOS.getID().equals(object.getID())) {
					return true;
				}
			}
		}
		return false;
	}
}
