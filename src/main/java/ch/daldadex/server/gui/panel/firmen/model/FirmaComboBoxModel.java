package ch.daldadex.server.gui.panel.firmen.model;

import ch.daldadex.together.xsos.manipulateXSOS.Company;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;
import javax.swing.JOptionPane;

/**
 * Combo box model for companies. A selection is matched by class and ID, not by object identity.
 */
public class FirmaComboBoxModel extends AbstractListModel<Company> implements
		ComboBoxModel<Company> {

	/**
	 * Index der Selektion der Firmen, die standardmässig vorgenommen wird.
	 */
	public static final int DEFAULT_SELECTION = 0;

	/**
	 * Zu anzeigende Firmen & Filialen.
	 */
	private List<Company> firmenToDisplay;

	/**
	 * Aktuell ausgewählte Firma & Filialle.
	 */
	private Company selectedFirma;

	/**
	 * Konstruktor zur Konstruktion eines Firmen-Combobox-Models.
	 */
	public FirmaComboBoxModel() {
		this.firmenToDisplay = new ArrayList<Company>();
	}

	/**
	 * Konstruktor zur Konstruktion eines Firmen-Combobox-Models.
	 * 
	 * @param firmenToDisplay
	 *            List<Company>
	 * @param firmaToPreselect
	 *            Company
	 */
	public FirmaComboBoxModel(List<Company> firmenToDisplay,
			Company firmaToPreselect) {
		this();
		this.setDataList(firmenToDisplay, firmaToPreselect);
	}

	/**
	 * Setzt zu anzeigende Firmen & Filialen
	 * 
	 * @param firmenToDisplay
	 *            List<Company>
	 */
	public void setDataList(List<Company> firmenToDisplay,
			Company firmaToPreselect) {
		// The list is kept by reference and sorted in place, so the caller's list is reordered,
		// and later add, remove and clear change it too.
		this.firmenToDisplay = firmenToDisplay;

		// An empty list leaves the previous selection untouched.
		if (firmenToDisplay.size() > 0) {
			if (firmaToPreselect != null) {
				this.setSelectedItem(firmaToPreselect);
			} else {
				// Checks the current selection again against the new list; if it is null or
				// missing, element 0 is chosen.
				this.setSelectedItem(this.getSelectedItem());
			}
		}

		// Selection happens before sorting, so element 0 is the first of the unsorted list. Names
		// are compared ignoring case, and a null name throws.
		Collections.sort(this.firmenToDisplay, new Comparator<Company>() {
			public int compare(Company firma1, Company firma2) {
				return firma1.getCompanyname().toLowerCase()
						.compareTo(firma2.getCompanyname().toLowerCase());
			}
		});
		super.fireContentsChanged(this, 0, this.getSize() - 1);
	}

	/**
	 * Fügt eine neue Firma oder Filiale zur Combobox hinzu.
	 * 
	 * @param firma
	 *            Company
	 */
	public void addElement(Company firma) {
		// Appended at the end, not at its sorted position.
		this.firmenToDisplay.add(firma);
		fireIntervalAdded(this, 0, this.getSize() - 1);
	}

	/**
	 * Entfernt eine Firma oder Filiale aus der Combobox.
	 * 
	 * @param firma
	 *            Company
	 * @return Boolean
	 */
	public boolean removeElement(Company firma) {
		// Removal uses the list's equals, unlike isInList, which compares IDs.
		int index = this.firmenToDisplay.indexOf(firma);
		if (this.firmenToDisplay.remove(firma)) {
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
		this.firmenToDisplay.clear();
		super.fireContentsChanged(this, 0, this.getSize() - 1);
	}

	public int getSize() {
		return this.firmenToDisplay.size();
	}

	public Company getElementAt(int index) {
		return this.firmenToDisplay.get(index);
	}

	public void setSelectedItem(Object obj) throws IllegalArgumentException {
		if (obj instanceof Company) {
			Company firma = (Company) obj;
			if (this.isInList(firma)) {
				// The argument itself is stored, not the list element with the same ID.
				this.selectedFirma = firma;
			} else {
				this.setSelectedIndex(DEFAULT_SELECTION);
			}
		} else if (obj == null) {
			// On an empty list this shows the dialog and throws.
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
		return this.selectedFirma;
	}

	/**
	 * Setzt über den Index die Selektion einer Firma / Filiale.
	 * 
	 * @param index
	 *            int
	 * @throws IndexOutOfBoundsException
	 */
	public void setSelectedIndex(int index) throws IndexOutOfBoundsException {
		// An index out of range, for example 0 on an empty list, shows a dialog and throws
		// ArrayIndexOutOfBoundsException.
		if (index >= 0 && index < this.firmenToDisplay.size()) {
			this.selectedFirma = this.firmenToDisplay.get(index);
		} else {
			JOptionPane
					.showMessageDialog(
							null,
							"Die Firmen & Filialen müssen vorerst noch in der Datenbank erstellt werden");
			ArrayIndexOutOfBoundsException exc = new ArrayIndexOutOfBoundsException(
					index);
			throw exc;
		}
	}

	/**
	 * Überprüft anhand der ID, ob die Firma oder Filiale bereits in der Liste
	 * vorhanden ist.
	 * 
	 * @param obj
	 *            Object
	 * @return boolean
	 */
	private boolean isInList(Object obj) {
		for (Iterator<Company> iterator = this.firmenToDisplay.iterator(); iterator
				.hasNext();) {

			AbstractXSOS<?> abstractXSOS = iterator.next();
			// The classes must match exactly, and a null ID on either side never matches.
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
