package ch.daldadex.client.gui.apprenticeComboBox.event;

import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * Selects, on a typed letter, the next apprentice after the selected one whose name starts with
 * that letter.
 */
public class ApprenticeComboBoxKeySelectionManager implements JComboBox.KeySelectionManager {

	@Override
	public int selectionForKey(char key, @SuppressWarnings("rawtypes") ComboBoxModel model) {
		int size = model.getSize();
		int selected = -1;
		for (int i = 0; i < size; i++) {
			if (model.getElementAt(i) == model.getSelectedItem()) {
				selected = i;
			}
		}
		String letter = String.valueOf(key).toLowerCase();
		for (int i = 1; i <= size; i++) {
			Object item = model.getElementAt((selected + i) % size);
			if (item instanceof Apprentice && ((Apprentice) item).getPerson() != null
					&& ((Apprentice) item).getPerson().getNames().toLowerCase().startsWith(letter)) {
				return (selected + i) % size;
			}
		}
		return -1;
	}
}
