package ch.daldadex.client.gui.languageComboBox.model;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.basicClasses.LanguageListener;
import ch.daldadex.together.xsos.manipulateXSOS.Language;

import java.util.Vector;

/**
 * Ein Model, das die Sprachen enthaelt. Allerdings enthaelt es als erstes eine leere
 */
public class LanguageComboBoxModelFirstEmpty extends LanguageComboBoxModel implements LanguageListener {

	/** Das leere Language_Object */
	private Language emptyLanguage;

	private static final String NO_SELECTION_KEY = "notSpecified";


	/**
	 * This also runs from the superclass constructor. The entry with ID "-1" is inserted at index
	 * 0 after the copy. The selection made by super, ID "1", is not touched by the insert.
	 */
	@Override
	public void setDataList(Vector<Language> data) {
		super.setDataList(data);

		// This hands the model to LangLoader. As a LanguageListener for NO_SELECTION_KEY, it
		// receives translations through setTranslatedText.
		LangLoader.newInstance(this);

		// language auswahl bei ... nicht spezifiziert hinzufuegen
		emptyLanguage = new Language("-1", LangLoader.getTranslation(NO_SELECTION_KEY));
		insertElementAt(emptyLanguage, 0);
	}

	@Override
	public void setTranslatedText(String translatedText) {
		// Only the current empty entry is renamed. Each setDataList call creates a new one.
		emptyLanguage.setLanguagename(translatedText);
	}

	@Override
	public String getKey() {
		return NO_SELECTION_KEY;
	}

	@Override
	public void setTranslatedToolTipText(String translatedToolTipText) {
		// NICHT GEBRAUCHT
	}

	@Override
	public String getToolTipTextKey() {
		return null;
	}

}
