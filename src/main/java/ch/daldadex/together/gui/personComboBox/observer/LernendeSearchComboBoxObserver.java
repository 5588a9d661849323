/*
 * Loads the apprentice list into the combo box model once the base observer supplies it. When
 * isFirstItemEmpty is set, a blank Apprentice is created and passed as the extra first entry. The
 * list goes to the model with setDataList, and then any preselected item is applied.
 * LernendeSearchComboBoxModel's filter skips apprentices whose ID is null or "-1" while searching.
 */
package ch.daldadex.together.gui.personComboBox.observer;

import ch.daldadex.together.gui.personComboBox.model.LernendeSearchComboBoxModel;
import ch.daldadex.together.gui.searchComboBox.observer.XSOSSearchComboBoxObserver;
import ch.daldadex.together.gui.searchComboBox.view.XSOSSearchComboBox;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.system.XSOS;

import java.util.ArrayList;

/**
 * <b>Description: </b>
 * <p>
 * Simply adds the apprentices to the LernendeSearchComboBoxModel
 * which serves the SearchComboBoxes with the list of all apprentices.
 * </p>
 * 
 *
 */
public class LernendeSearchComboBoxObserver extends XSOSSearchComboBoxObserver {

	public LernendeSearchComboBoxObserver(XSOSSearchComboBox xsosSearchComboBox, boolean isFirstItemEmpty) {
		
		super(xsosSearchComboBox, isFirstItemEmpty);
	}
	
	/**
	 * Note the argument order: xsosToPreselect comes second here but last in the super
	 * constructor.
	 */
	public LernendeSearchComboBoxObserver(XSOSSearchComboBox xsosSearchComboBox, XSOS<?> xsosToPreselect, boolean isFirstItemEmpty) {
		
		super(xsosSearchComboBox, isFirstItemEmpty, xsosToPreselect);
	}

	@Override
	protected void addItemsToModel(ArrayList<XSOS<?>> allItemsToAdd) {
		
		// Left null when no empty entry is wanted, and setDataList receives it as null.
		Apprentice emptyFirstElement = null;
		
		if (isFirstItemEmpty) {
			
			emptyFirstElement = new Apprentice();
		}
		
		
		// The combo box must already hold a LernendeSearchComboBoxModel, otherwise this cast
		// throws ClassCastException.
		LernendeSearchComboBoxModel comboBoxModel = (LernendeSearchComboBoxModel) xsosSearchComboBox.getModel();
		comboBoxModel.setDataList(allItemsToAdd, emptyFirstElement);
		
		// Selection is applied only after the list is set. Without a preselect the model's
		// selection is left untouched.
		if (xsosToPreselect != null) {
			
			comboBoxModel.setSelectedItem(xsosToPreselect);
		}
	}
}
