package ch.daldadex.server.gui.panel.firmen.model;

import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/**
 * Combo box model for persons. A selection is matched by class and ID, not by object identity.
 */
public class PersonComboBoxModel extends AbstractListModel<Person> implements
		ComboBoxModel<Person> {

	/**
	 * Index der Selektion der Personen, die standardmässig vorgenommen wird.
	 */
	public static final int DEFAULT_SELECTION = 0;

	/**
	 * Zu anzeigende Personen.
	 */
	private List<Person> personsToDisplay;

	/**
	 * Aktuell ausgewählte Person.
	 */
	private Person selectedPerson;

	/**
	 * Konstruktor zur Konstruktion eines Personen-Combobox-Models.
	 */
	public PersonComboBoxModel() {
		this.personsToDisplay = new ArrayList<Person>();
	}

	/**
	 * Konstruktor zur Konstruktion eines Personen-Combobox-Models.
	 * 
	 * @param personsToDisplay
	 *            List<Person>
	 * @param personToPreselect
	 *            Person
	 */
	public PersonComboBoxModel(List<Person> personsToDisplay,
			Person personToPreselect) {
		this();
		this.setDataList(personsToDisplay, personToPreselect);
	}

	/**
	 * Setzt zu anzeigende Personen
	 * 
	 * @param personsToDisplay
	 *            List<Person>
	 */
	public void setDataList(List<Person> personsToDisplay,
			Person personToPreselect) {
		// The list is stored by reference and sorted in place, so the caller's list is reordered
		// and shares every later change.
		this.personsToDisplay = personsToDisplay;

		// An empty list keeps the previous selection.
		if (personsToDisplay.size() > 0) {
			if (personToPreselect != null) {
				this.setSelectedItem(personToPreselect);
			} else {
				// Checks the current selection again against the new list; if it is null or
				// missing, element 0 is chosen.
				this.setSelectedItem(this.getSelectedItem());
			}
		}

		// Sorted by "Vorname Nachname" ignoring case. For example, "Anna Muster" and "anna Bauer"
		// compare as "anna muster" and "anna bauer", so the second comes first. A null name part
		// is compared as the text "null".
		Collections.sort(this.personsToDisplay, new Comparator<Person>() {
			public int compare(Person person1, Person person2) {
				return (person1.getVorname() + " " + person1.getNachname())
						.toLowerCase().compareTo(
								(person2.getVorname() + " " + person2
										.getNachname()).toLowerCase());
			}
		});
		super.fireContentsChanged(this, 0, this.getSize() - 1);
	}

	/**
	 * Fügt eine neue Person zur Combobox hinzu.
	 * 
	 * @param person
	 *            Person
	 */
	public void addElement(Person person) {
		// Appended at the end, not at its sorted position.
		this.personsToDisplay.add(person);
		fireIntervalAdded(this, 0, this.getSize() - 1);
	}

	/**
	 * Entfernt eine Person aus der Combobox.
	 * 
	 * @param person
	 *            Person
	 * @return Boolean
	 */
	public boolean removeElement(Person person) {
		// Removal uses the list's equals, not the ID comparison from isInList.
		int index = this.personsToDisplay.indexOf(person);
		if (this.personsToDisplay.remove(person)) {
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
		this.personsToDisplay.clear();
		super.fireContentsChanged(this, 0, this.getSize() - 1);
	}

	/**
	 * Gibt die Grösse des Models, also der Liste an Personen zurück.
	 */
	public int getSize() {
		return this.personsToDisplay.size();
	}

	/**
	 * Gibt die Person an einem bestimmten Index zurück.
	 */
	public Person getElementAt(int index) {
		return this.personsToDisplay.get(index);
	}

	/**
	 * Setzt ein Element der Liste als das selektierte
	 * 
	 * @param obj
	 *            Object
	 * @throws IllegalArgumentException
	 */
	public void setSelectedItem(Object obj) throws IllegalArgumentException {
		if (obj instanceof Person) {
			Person person = (Person) obj;
			if (this.isInList(person)) {
				// The passed object is stored, not the list element with the same ID.
				this.selectedPerson = person;
				super.fireContentsChanged(this, -1, -1);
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

	/**
	 * Gibt das selektierte Element zurück
	 * 
	 * @return Object
	 */
	public Object getSelectedItem() {
		return this.selectedPerson;
	}

	/**
	 * Setzt über den Index die Selektion einer Person.
	 * 
	 * @param index
	 *            int
	 */
	public void setSelectedIndex(int index) throws IndexOutOfBoundsException {
		if (index >= 0 && index < this.personsToDisplay.size()) {
			this.selectedPerson = this.personsToDisplay.get(index);
			super.fireContentsChanged(this, -1, -1);
		} else {
			ArrayIndexOutOfBoundsException exc = new ArrayIndexOutOfBoundsException(
					index);
		}
	}

	/**
	 * Überprüft anhand der ID, ob die Person bereits in der Liste vorhanden
	 * ist.
	 * 
	 * @param obj
	 *            Object
	 * @return boolean
	 */
	private boolean isInList(Object obj) {
		for (Iterator<Person> iterator = this.personsToDisplay.iterator(); iterator
				.hasNext();) {
			// The classes must match exactly, and a null ID on either side never matches.
			AbstractXSOS<?> abstractXSOS = iterator.next();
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
