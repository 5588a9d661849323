package ch.daldadex.together.gui.personComboBox.model;

import ch.daldadex.together.gui.searchComboBox.model.XSOSSearchComboBoxModel;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.system.XSOS;

import java.util.ArrayList;

/**
 * <b>Description: </b>
 * <p>
 * Serves the data model for the PersonSearchComboBoxObserver.
 * </p>
 * 
 * 
 **/
public class PersonSearchComboBoxModel extends XSOSSearchComboBoxModel{

	@Override
	public void filterDisplayedItems(String searchString) {
		
		this.clear();
		// Lowercasing both sides makes the prefix match ignore case. A null searchString throws
		// here.
		this.searchString = searchString.toLowerCase();
		if(!this.searchString.isEmpty()) {
			
			for (XSOS<?> item : allItems) {
				
				// Every item must be a Person. No entry is skipped here, so an empty first element
				// is matched like any other.
				Person person  = (Person)item;
								
				String personFirstName = person.getVorname();
				String personLastName = person.getNachname();
				String personFullName = person.getNames();
				
				// Each name part must be non-null, or the String copy throws.
				String personFirstNameLowerCase = new String(personFirstName).toLowerCase();
				String personLastNameLowerCase = new String(personLastName).toLowerCase();
				String personFullNameLowerCase = new String(personFullName).toLowerCase();
				
				/*
				 * fits criteria? 
				 * first name, last name or complete name startWith searchString?
				 */
				if(personFirstNameLowerCase.startsWith(this.searchString) 
						|| personLastNameLowerCase.startsWith(this.searchString)
						|| personFullNameLowerCase.startsWith(this.searchString)) {
					
					displayedItems.add(person);
				}
			}
		} else {
			
			// An empty search shows a copy of all items.
			displayedItems = new ArrayList<XSOS<?>>(allItems);
		}
	
		/*
		 * update list:
		 * 	- reset the selection
		 * 	- inform each registered ListDataListener that the contents have changed
		 */
		selectedItem = null;
		// If nothing matches, getSize() is 0 and the range is 0 to -1.
		fireContentsChanged(this, 0, getSize() - 1);
	}

}
