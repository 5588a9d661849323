package ch.daldadex.together.gui.personComboBox.model;

import ch.daldadex.together.gui.searchComboBox.model.XSOSSearchComboBoxModel;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.system.XSOS;

import java.util.ArrayList;

/**
 * <b>Description: </b>
 * <p>
 * Serves the data model for the LernendeSearchComboBoxObserver.
 * </p>
 * 
 * 
 **/
public class LernendeSearchComboBoxModel extends XSOSSearchComboBoxModel {

	
	@Override
	public void filterDisplayedItems(String searchString) {
		
		this.clear();
		// Both sides are lowercased, so matching ignores case. For example, "MA" becomes "ma" and
		// matches a last name "Martin". A null searchString throws here.
		this.searchString = searchString.toLowerCase();
		if(!this.searchString.isEmpty()) {
			
			for (XSOS<?> item : allItems) {
				
				Apprentice apprentice  = (Apprentice) item;
				String apprenticeID = apprentice.getID();
				
				// skip the empty element (no ID or ID "-1")
				if (apprenticeID == null || apprenticeID.equals("-1")) { 
					continue;
				}
				
				String personFirstName = apprentice.getPerson().getVorname();
				String personLastName = apprentice.getPerson().getNachname();
				String personFullName = apprentice.getPerson().getNames();
								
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
					
					displayedItems.add(apprentice);
				}
			}
		} else {
			
			// An empty search shows every item, including the empty first element that the loop
			// above skips.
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
