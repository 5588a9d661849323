/*
 * Shows Phone objects in a combo box as the number followed by the translated phone type in
 * parentheses, searchable by number and type.
 */
package ch.daldadex.client.panel.stammdaten.personalwesen.renderer;

import ch.daldadex.together.gui.searchBox.XSOSComboRenderer;
import ch.daldadex.together.interfaces.PhoneTypesCT;
import ch.daldadex.together.xsos.manipulateXSOS.Phone;
import ch.daldadex.together.xsos.system.XSOS;

public class PhoneComboBoxRenderer extends XSOSComboRenderer {

	private final String[] SORTERS = {"phonenumber", "type"};
	
	@Override
	public String getString(XSOS<?> xsos) {
		
		if ( xsos instanceof Phone ) {
			Phone phone = (Phone) xsos;
			// The first table entry whose code equals this phone's type gives the parenthesised
			// translation.
			for ( int i = 0; i < PhoneTypesCT.ALL_PHONE_TYPES.length; i++ ) {
				if ( PhoneTypesCT.ALL_PHONE_TYPES[i].getCtValue() == phone.getPhonetype().intValue() ) {
					return phone.getPhonenumber() + " ("+PhoneTypesCT.ALL_PHONE_TYPES[i].getTranslation() + ")";
				}
			}
		}
		// Reached for non-Phone objects and for phones whose type code matches no entry.
		return "Falsche XSOS Objekt";
	}

	@Override
	public String[] getSearchKeys() {
		return SORTERS;
	}

}
