package ch.daldadex.together.gui.searchComboBox.event;

import ch.daldadex.together.gui.searchComboBox.model.XSOSSearchComboBoxModel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Resets the search string of the model when an item gets selected.
 */
public class SearchComboItemChangeListener implements ItemListener {

	private XSOSSearchComboBoxModel comboBoxModel;

	/**
	 * Constructor.
	 * @param comboBoxModel the model to reset the search string
	 */
	public SearchComboItemChangeListener(XSOSSearchComboBoxModel comboBoxModel) {
		this.comboBoxModel = comboBoxModel;
	}

	@Override
	public void itemStateChanged(final ItemEvent event) {
		// Swing also sends a DESELECTED event for the previous item; only the SELECTED event
		// resets the search string.
		if (event.getStateChange() == ItemEvent.SELECTED)
			comboBoxModel.resetSearchString();
	}
}
