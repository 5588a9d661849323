package ch.daldadex.together.interfaces;

import ch.daldadex.together.ml.basicClasses.LangLoader;

/**
 * RechtsfaehigkeitCT For the Codetable from Codenummer 6040
 * values
 **/
public class RechtsfaehigkeitCT implements CodeTable, CodeTableList {

	// INSTANCE
	public static final int[] ALL_RECHTSFAEHIGKEITEN_ID = {CodeTable.KEINE_ANGABE, CodeTable.RECHTSFAEHIGKEIT_NATUERLICHE_PERSON, CodeTable.RECHTSFAEHIGKEIT_JURISTISCHE_PERSON, CodeTable.RECHTSFAEHIGKEIT_OERK, CodeTable.RECHTSFAEHIGKEIT_NGO};
	/**
	 * Same order as ALL_RECHTSFAEHIGKEITEN_ID, with 6040 first and the codes 6071 to 6074 after
	 * it.
	 */
	public static final RechtsfaehigkeitCT[] ALL_RECHTSFAEHIGKEITEN =
			{new RechtsfaehigkeitCT(CodeTable.KEINE_ANGABE, "6040keineangabe"),
					new RechtsfaehigkeitCT(CodeTable.RECHTSFAEHIGKEIT_NATUERLICHE_PERSON, "6071natuerlicheperson"),
					new RechtsfaehigkeitCT(CodeTable.RECHTSFAEHIGKEIT_JURISTISCHE_PERSON, "6072juristischeperson"),
					new RechtsfaehigkeitCT(CodeTable.RECHTSFAEHIGKEIT_OERK, "6073oerk"), new RechtsfaehigkeitCT(CodeTable.RECHTSFAEHIGKEIT_NGO, "6074ngo")};

	// FIELDS
	// ***************************************************************************//
	/**
	 * represents the categorie of a person
	 */
	private int ctValue;
	private String translation;
	private String translationKey;
	// ***************************************************************************//

	// CONSTRUCTOR
	// ***************************************************************************//
	/**
	 * Constructor for RechtsfaehigkeitCT
	 * 
	 * @param ctValue
	 *            The {@link #ctValue}
	 * @param translationKey
	 *            The {@link #translationKey}
	 */
	public RechtsfaehigkeitCT(int ctValue, String translationKey) {
		this.ctValue = ctValue;
		this.translationKey = translationKey;
		// Translation is resolved once here. setTranslation replaces it without touching the key.
		this.translation = LangLoader.getTranslation(translationKey);
	}

	// GETTERS AND SETTERS
	// ***************************************************************************//
	/**
	 * returns the value of the RechtsfaehigkeitCT kategorie.
	 */
	public int getCtValue() {
		return ctValue;
	}

	/**
	 * Getter for {@link #translationKey}
	 * 
	 * @return the {@link #translationKey}
	 */
	public String getTranslationKey() {
		return this.translationKey;
	}

	public String getTranslation() {
		return translation;
	}

	/**
	 * @param translation
	 *            The {@link #translation}
	 */
	public void setTranslation(String translation) {
		// The static entries are shared, so this change is seen by every user of the list.
		this.translation = translation;
	}
	// ***************************************************************************//
}
