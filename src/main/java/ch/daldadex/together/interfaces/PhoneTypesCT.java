package ch.daldadex.together.interfaces;

import ch.daldadex.together.ml.basicClasses.LangLoader;

/**
 * This class is a codetable for phonetypes
 **/
public class PhoneTypesCT implements CodeTableList {
	// INSTANCE
	public static final int[] ALL_PHONE_TYPES_ID = {CodeTable.PHONE_MOBILE, CodeTable.PHONE_PRIVATE, CodeTable.PHONE_BUSINESS, CodeTable.PHONE_FAX, CodeTable.PHONE_PAGER};
	/**
	 * The constructor is private, so these five entries are the only instances. They are in the
	 * same order as ALL_PHONE_TYPES_ID.
	 */
	public static final PhoneTypesCT[] ALL_PHONE_TYPES =
			{new PhoneTypesCT(CodeTable.PHONE_MOBILE, "1011mobile"), new PhoneTypesCT(CodeTable.PHONE_PRIVATE, "1012private"),
					new PhoneTypesCT(CodeTable.PHONE_BUSINESS, "1013business"), new PhoneTypesCT(CodeTable.PHONE_FAX, "1014fax"),
					new PhoneTypesCT(CodeTable.PHONE_PAGER, "1015pager")};

	// FIELDS
	// ***************************************************************************//
	/**
	 * represents the kinds of phones
	 */
	private int ctValue;
	private String translation;
	private String translationKey;
	// ***************************************************************************//

	// CONSTRUCTOR
	// ***************************************************************************//
	/**
	 * Constructor for PhoneTypesCT
	 * 
	 * @param ctValue
	 *            The {@link #ctValue}
	 * @param translationKey
	 *            The {@link #translationKey}
	 */
	private PhoneTypesCT(int ctValue, String translationKey) {
		this.ctValue = ctValue;
		this.translationKey = translationKey;
		this.translation = LangLoader.getTranslation(translationKey);
	}
	// ***************************************************************************//

	// GETTERS AND SETTERS
	// ***************************************************************************//
	/**
	 * Getter for the {@link #ctValue}
	 * 
	 * @return The {@link #ctValue}
	 */
	public int getCtValue() {
		return ctValue;
	}

	/**
	 * Getter for the {@link #translation}
	 * 
	 * @return The {@link #translation}
	 */
	public String getTranslation() {
		return translation;
	}

	/**
	 * Setter for the {@link #translation}
	 * 
	 * @param translation
	 *            The {@link #translation}
	 */
	public void setTranslation(String translation) {
		// Entries are shared static objects, so a new translation set here is seen by every user
		// of the list.
		this.translation = translation;
	}

	/**
	 * Getter for {@link #translationKey}
	 * 
	 * @return the {@link #translationKey}
	 */
	public String getTranslationKey() {
		return translationKey;
	}
	// ***************************************************************************//

	@Override
	public boolean equals(Object obj) {
		// Two entries are equal when their codes match. Translation and key are not compared.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		PhoneTypesCT other = (PhoneTypesCT) obj;
		if (this.ctValue != other.ctValue)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "PhoneTypesCT [getPhoneCT()=" + getCtValue() + ", getTranslation()="
				+ getTranslation() + "]";
	}

}
