package ch.daldadex.client.gui.languageComboBox.view;

import ch.daldadex.client.gui.languageComboBox.model.LanguageComboBoxModelFirstEmpty;

/**
 * Eine LanguageComboBox, die eine leere Auswahl als Standardauswahl hat
 */
public class LanguageComboBoxFirstEmpty extends LanguageComboBox {

	/**
	 * Der Konstruktor, der das entsprechende Model erzeugt
	 */
	public LanguageComboBoxFirstEmpty() {
		// This model puts an entry with ID "-1" at index 0 each time the list is set.
		super(new LanguageComboBoxModelFirstEmpty());
	}

}
