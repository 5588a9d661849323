/*
 * Turns combo entries into display text: a Language shows its language name, any other value shows
 * a single space, and the search keys are the single entry "name".
 */
package ch.daldadex.client.gui.languageComboBox.renderer;

import ch.daldadex.together.gui.searchBox.XSOSComboRenderer;
import ch.daldadex.together.xsos.manipulateXSOS.Language;
import ch.daldadex.together.xsos.system.XSOS;

/**
 * Standard-Renderer für die Sprachen in der Language Combobox.
 */
public class LanguageComboBoxRenderer extends XSOSComboRenderer {

	/**
	 * Liefert den Namen der Sprache
	 */
	@Override
	public String getString(XSOS<?> data) {
		if(data instanceof Language){
			Language language = (Language)data;
			return language.getLanguagename();
		}
		
		// Any value that is not a Language, null included, gives a single space instead of its own
		// text.
		return " ";
	}

	@Override
	public String[] getSearchKeys() {
		String[] sorters = new String[1];
		sorters[0] = "name";
		return sorters;
	}

}
