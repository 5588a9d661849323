/*
 * Loads the person list into the combo box model once the base observer supplies it. When
 * isFirstItemEmpty is set, a blank Person is created and passed as the extra first entry. The list
 * goes to the model with setDataList, and then any preselected item is applied. Unlike the
 * apprentice model, PersonSearchComboBoxModel's filter has no ID check and tests every item by
 * name prefix.
 */
package ch.daldadex.together.gui.personComboBox.observer;

import ch.daldadex.together.gui.personComboBox.model.PersonSearchComboBoxModel;
import ch.daldadex.together.gui.searchComboBox.observer.XSOSSearchComboBoxObserver;
import ch.daldadex.together.gui.searchComboBox.view.XSOSSearchComboBox;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.system.XSOS;

import java.util.ArrayList;

/**
 * <b>Description: </b>
 * <p>
 * Simply adds the persons to the PersonSearchComboBoxModel
 * which serves the SearchComboBoxes with the list of all persons.
 * </p>
 * 
 *
 */
public class PersonSearchComboBoxObserver extends XSOSSearchComboBoxObserver {
	
	public PersonSearchComboBoxObserver(XSOSSearchComboBox xsosSearchComboBox, boolean isFirstItemEmpty) {
		
		super(xsosSearchComboBox, isFirstItemEmpty);
	}
	
	/**
	 * Note the argument order: xsosToPreselect comes second here but last in the super
	 * constructor.
	 */
	public PersonSearchComboBoxObserver(XSOSSearchComboBox xsosSearchComboBox, XSOS<?> xsosToPreselect, boolean isFirstItemEmpty) {
		
		super(xsosSearchComboBox, isFirstItemEmpty, xsosToPreselect);
	}

	@Override
	protected void addItemsToModel(ArrayList<XSOS<?>> allItemsToAdd) {
		
		// Left null when no empty entry is wanted, and setDataList receives it as null.
		Person emptyFirstElement = null;
		
		if (isFirstItemEmpty) {
			
			emptyFirstElement = new Person();
		}
		
		
		// The combo box must already hold a PersonSearchComboBoxModel, otherwise this cast throws
		// ClassCastException.
		PersonSearchComboBoxModel comboBoxModel = (PersonSearchComboBoxModel) xsosSearchComboBox.getModel();
		comboBoxModel.setDataList(allItemsToAdd, emptyFirstElement);
		
		// Selection is applied only after the list is set. Without a preselect the model's
		// selection is left untouched.
		if (xsosToPreselect != null) {
			
			comboBoxModel.setSelectedItem(xsosToPreselect);
		}
	}
}
