/*
 * Defines the selectable grade states as entries that pair a CodeTable code with a translation key
 * and the text looked up once at construction. The constructor is private, so
 * ALL_NOTENSTATUS_TYPES holds the only instances, and equality depends on the code alone.
 */
package ch.daldadex.together.interfaces;

import ch.daldadex.together.ml.basicClasses.LangLoader;

/**
 * possible values
 **/
public class NotenstatusCT implements CodeTableList {

	public static final int[] ALL_NOTENSTATUS_ID = {CodeTable.NOTENSTATUS, CodeTable.NOTENSTATUS_STANDARD, CodeTable.NOTENSTATUS_DISPENSIERT, CodeTable.NOTENSTATUS_BESUCHT};
	/**
	 * Three entries in the order standard, dispensiert, besucht.
	 */
	public static final NotenstatusCT[] ALL_NOTENSTATUS_TYPES =
			{new NotenstatusCT(CodeTable.NOTENSTATUS_STANDARD, "6201standard"),
					new NotenstatusCT(CodeTable.NOTENSTATUS_DISPENSIERT, "6202dispensiert"), new NotenstatusCT(CodeTable.NOTENSTATUS_BESUCHT, "6203besucht")};


	
	// FIELDS
	// ***************************************************************************//
	/**
	 * represents the kinds of a notenstatus.
	 */
	private int notenstatus;
	private String translation;
	/**
	 * The key given to LangLoader and returned by getTranslationKey.
	 */
	private String transaltionKey;
	// ***************************************************************************//

	// CONSTRUCTOR
	// ***************************************************************************//
	/**
	 * Constructor for NotenstatusCT
	 * 
	 * @param notenstatus
	 *            The {@link #notenstatus}
	 * @param transaltionKey
	 *            The {@link #transaltionKey}
	 */
	private NotenstatusCT(int notenstatus, String transaltionKey) {
		this.notenstatus = notenstatus;
		this.transaltionKey = transaltionKey;
		// Runs during static initialization of ALL_NOTENSTATUS_TYPES, so every entry's text is
		// resolved when the class loads.
		this.translation = LangLoader.getTranslation(transaltionKey);
	}
	// ***************************************************************************//

	// GETTERS AND SETTERS
	// ***************************************************************************//
	/**
	 * Getter for the {@link #notenstatus}
	 * 
	 * @return The {@link #notenstatus}
	 */
	public int getNotenstatus() {
		return notenstatus;
	}

	/**
	 * @param notenstatus
	 *            The {@link #notenstatus}
	 */
	public void setNotenstatus(int notenstatus) {
		// Changing the code also changes which entries this object equals. Because the entries are
		// shared static instances, the change affects every user of the list.
		this.notenstatus = notenstatus;
	}

	public String getTranslation() {
		return translation;
	}

	/**
	 * @param translation
	 *            The {@link #translation}
	 */
	public void setTranslation(String translation) {
		this.translation = translation;
	}

	@Override
	public String getTranslationKey() {
		return transaltionKey;
	}
	// ***************************************************************************//

	@Override
	public int getCtValue() {
		return 0;
	}
	

	/**
	 * Entries of this exact class are equal when their codes match; the key and the text are
	 * ignored.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		NotenstatusCT other = (NotenstatusCT) obj;
		if (this.notenstatus != other.notenstatus)
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Reports the code and the stored translation.
		return "KontrollstatusTypes [getKontrollstatus()=" + getNotenstatus() + ", getTranslation()="
				+ getTranslation() + "]";
	}
}
