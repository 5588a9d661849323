/*
 * Combo-box model over FirmaOrFiliale entries that puts a blank entry first when data is set.
 * setSelectedItem resolves the requested item against the list by company ID, or else by filiale
 * ID, through getFirmaOrFilialeFromList. setSelectedIndex and a null selection both route back
 * into setSelectedItem.
 */
package ch.daldadex.client.gui.firmenComboBox.model;

import ch.daldadex.together.xsos.manipulateXSOS.Company;
import ch.daldadex.together.xsos.manipulateXSOS.Filiale;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

public class FirmenComboBoxModel extends AbstractListModel<FirmaOrFiliale> implements ComboBoxModel<FirmaOrFiliale> {

	/**
	 * This is the index of the blank entry that setDataList inserts first, also chosen when
	 * setSelectedItem receives null.
	 */
	public static final int DEFAULT_SELECTION = 0;

	private List<FirmaOrFiliale> firmenAndFilialenToDisplay = new ArrayList<FirmaOrFiliale>();

	private FirmaOrFiliale selectedItem = new FirmaOrFiliale(new Company());

	
	public void setDataList(ArrayList<FirmaOrFiliale> firmenAndFilialenToDisplay) {
		clear();
		
		// The caller's list is kept, not copied, so the insertion below changes the caller's list
		// too, and a later clear empties it.
		this.firmenAndFilialenToDisplay = firmenAndFilialenToDisplay;

		if (firmenAndFilialenToDisplay.size() > 0) {
			Company emptyCompanyTypeCompany = new Company();
			emptyCompanyTypeCompany.setCompanyname(" ");

			//Leerer erster Eintrag, damit keine andere Firma bereits Selektiert ist wenn eigentlich keine ausgewäht werden muss.
			FirmaOrFiliale emptyCompany = new FirmaOrFiliale(emptyCompanyTypeCompany) ;
			
			// Input [A, B] becomes [blank, A, B] with size 3, and index 0 selects the blank.
			firmenAndFilialenToDisplay.add(0,emptyCompany);
			
			setSelectedItem(firmenAndFilialenToDisplay.get(DEFAULT_SELECTION));
		} else {
			// -1 fails the range check in setSelectedIndex, so an empty list leaves the previous
			// selection in place.
			setSelectedIndex(-1);
		}

		super.fireContentsChanged(this, 0, getSize() - 1);
	}

	/**
	 * Alle Daten im Model löschen.
	 */
	public void clear() {
		firmenAndFilialenToDisplay.clear();

		super.fireContentsChanged(this, 0, getSize() - 1);
	}

	@Override
	public int getSize() {
		return firmenAndFilialenToDisplay.size();
	}

	@Override
	public FirmaOrFiliale getElementAt(int index) {
		return firmenAndFilialenToDisplay.get(index);
	}

	@Override
	public FirmaOrFiliale getSelectedItem() {
		return selectedItem;
	}

	private FirmaOrFiliale getFirmaOrFilialeFromList(Object obj) {
		Iterator<FirmaOrFiliale> iterator = firmenAndFilialenToDisplay.iterator();

		while (iterator.hasNext()) {
			FirmaOrFiliale abstractXSOS = iterator.next();

			AbstractXSOS<?> object = (AbstractXSOS<?>) obj;

			if (obj instanceof Company) {
				// Entries match on equal ID strings; an argument with ID "-1" never matches, and
				// entries without a company are skipped in this branch.
				if (object != null && !object.getID().equals("-1") && abstractXSOS.getCompany() != null && abstractXSOS.getCompany().getID().equals(object.getID())) {
					FirmaOrFiliale firmaOrFiliale = new FirmaOrFiliale();

					firmaOrFiliale.setCompany(abstractXSOS.getCompany());

					return firmaOrFiliale;
				}
			} else if (obj instanceof Filiale) {
				if (object != null && !object.getID().equals("-1") && abstractXSOS.getFiliale() != null && abstractXSOS.getFiliale().getID().equals(object.getID())) {
					FirmaOrFiliale firmaOrFiliale = new FirmaOrFiliale();

					firmaOrFiliale.setFiliale(abstractXSOS.getFiliale());

					return firmaOrFiliale;
				}
			}
		}

		return null;
	}

	@Override
	public void setSelectedItem(Object item) {
		if (item instanceof FirmaOrFiliale) {
			Company company = ((FirmaOrFiliale) item).getCompany();
			Filiale filiale = ((FirmaOrFiliale) item).getFiliale();

			// For a FirmaOrFiliale argument the selection is replaced by a new object, which stays
			// without company or filiale if no entry matches.
			selectedItem = new FirmaOrFiliale();

			// A usable company wins; the filiale is looked up only when the company is null or has
			// ID "-1".
			if (company != null && !company.getID().equals("-1")) {
				FirmaOrFiliale firmaOrFilialeComp = getFirmaOrFilialeFromList(company);

				if (firmaOrFilialeComp != null) {
					selectedItem.setCompany(firmaOrFilialeComp.getCompany());
				}
			} else if (filiale != null && !filiale.getID().equals("-1")) {
				FirmaOrFiliale firmaOrFilialeFil = getFirmaOrFilialeFromList(filiale);

				if (firmaOrFilialeFil != null) {
					selectedItem.setFiliale(firmaOrFilialeFil.getFiliale());
				}
			}
		} else if (item != null) {
			throw new IllegalArgumentException("Ungültiges Objekt vom Typ " + item.getClass().getCanonicalName() + " als Parameter Übergeben.");
		} else {
			// null selects the blank first entry, or changes nothing if the list is empty.
			setSelectedIndex(DEFAULT_SELECTION);
		}
	}

	public void setSelectedIndex(int index) {
		if (index >= 0 && index < firmenAndFilialenToDisplay.size()) {
			setSelectedItem(firmenAndFilialenToDisplay.get(index));
		}
	}
}
