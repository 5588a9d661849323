package ch.daldadex.client.gui.languageComboBox.model;

import ch.daldadex.together.xsos.classes.XSOSComboModel;
import ch.daldadex.together.xsos.manipulateXSOS.Language;

import java.util.Vector;

/**
 * Der Sprachen Model.
 */
public class LanguageComboBoxModel extends XSOSComboModel {

	/** Standardauswahl: Sprache mit der ID 1 */
	public static final Language DEFAULT_SELECTION = new Language("1", "");

	/** Die Liste aller Sprachen */
	protected Vector<Language> allLanguages;

	/** Die ausgewaehlte Sprache */
	protected Language selectedLanguage;

	/**
	 * Der Standardkonstruktor
	 */
	public LanguageComboBoxModel() {
		this(new Vector<Language>());
	}

	/**
	 * Der Konstruktor
	 * 
	 * @param languages
	 *            Alle darstellbaren Sprachen
	 */
	public LanguageComboBoxModel(Vector<Language> languages) {
		// setDataList copies the given languages into a new Vector, so later changes to the
		// argument do not reach the model.
		setDataList(languages);
	}

	/**
	 * Fuegt eine Sprache hinzu
	 * 
	 * @param language
	 *            Die Sprache
	 */
	public void addElement(Language language) {
		allLanguages.add(language);
		// The event reports the whole range 0..size-1 as added, not only the new last index.
		fireIntervalAdded(this, 0, getSize() - 1);
	}

	/**
	 * Holt eine Sprache
	 *
	 * @param index Index
	 * @return Die Sprache
	 */
	@Override
	public Language getElementAt(int index) {
		return allLanguages.get(index);
	}

	/**
	 * Liefert die Anzahl der dargestellten Objekte
	 *
	 * @return Anzahl Objekte
	 */
	@Override
	public int getSize() {
		return allLanguages.size();
	}

	/**
	 * Setzt die Liste der darzustellenden Sprachen. Die Liste sollte
	 * Language Objekte enthalten.
	 * 
	 * @param data
	 *            Die Liste der Sprachen
	 */
	public void setDataList(Vector<Language> data) {
		// Erzeugt einen neuen Vector
		allLanguages = new Vector<Language>();

		// Darstellbare Sprachen hinzufuegen
		for (Language language : data) {
			allLanguages.add(language);
		}

		// Triggert ein erneutes Rendern des Models
		setSelectedItem(DEFAULT_SELECTION);
		// With an empty list this fires the range 0..-1.
		fireContentsChanged(this, 0, getSize() - 1);
	}

	/**
	 * Leert den Vector.
	 */
	public void clear() {
		setDataList(new Vector<Language>());
	}

	@Override
	public Language getSelectedItem() {
		return selectedLanguage;
	}

	@Override
	public void setSelectedItem(Object object) {
		// Objects that are not a Language, including null, are ignored, and the selection stays
		// unchanged.
		if (object instanceof Language) {
			Language language = (Language) object;
			setSelectedIndex(getIndexOf(language));
		}

	}

	/**
	 * Liefert einen Index eines Language
	 * 
	 * @param testLanguage
	 *            Die Sprache, deren Index gesucht wird
	 * @return Den Index
	 */
	protected int getIndexOf(Language testLanguage) {
		for (int index = 0; index < getSize(); index++) {
			Language languageAtIndex = allLanguages.get(index);

			// Languages match by ID, not by identity. For example, DEFAULT_SELECTION with ID "1"
			// selects whichever list entry has ID "1". The given language's ID must not be null.
			if (testLanguage.getID().equals(languageAtIndex.getID())) {
				return index;
			}
		}
		return -1;
	}

	/**
	 * Setzt den ausgewaehlten Index
	 * 
	 * @param index
	 *            Der selektierte Index
	 */
	public void setSelectedIndex(int index) {
		// An out-of-range index, including -1 from getIndexOf, leaves the previous selection in
		// place. After the first setDataList, that selection can still be null.
		if ((0 <= index) && (index < allLanguages.size())) {
			selectedLanguage = allLanguages.get(index);
			fireContentsChanged(this, 0, getSize() - 1);
		}
	}

	/**
	 * Liefert alle Sprachen
	 * 
	 * @return Vector von Sprachen
	 */
	public Vector<Language> getAllLanguages() {
		// This returns the internal Vector itself. Changes made through it fire no model events.
		return allLanguages;
	}

	@Override
	public void insertElementAt(Object object, int index) {
		if (object instanceof Language) {
			Language language = (Language) object;

			allLanguages.insertElementAt(language, index);
			fireIntervalAdded(this, index, index);
		}
	}

	/**
	 * Selects the item with the id
	 * 
	 * @param id
	 *            Die ID des zu selektierenden Items
	 */
	@Override
	public void setSelectedID(String id) {
		// With duplicate IDs, the first match wins. An unknown ID leaves the selection unchanged.
		for (Language language : allLanguages) {
			if (language.getID().equals(id)) {
				setSelectedItem(language);
				break;
			}
		}
	}

	@Override
	public String getSelectedID() {
		// This requires a selection. With none, getSelectedItem() is null and this call throws
		// NullPointerException.
		return getSelectedItem().getID();
	}
}
