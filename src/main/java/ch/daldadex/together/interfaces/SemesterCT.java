package ch.daldadex.together.interfaces;

import ch.daldadex.together.ml.basicClasses.LangLoader;

/**
 * This Class is used for translation of semesters
 **/
public class SemesterCT implements CodeTable {

	/**
	 * Semester n has code 6000 + n, so semester 3 is 6003. The three lists are prefixes of each
	 * other, with 4, 6 and 8 semesters.
	 */
	public static final int[] ALL_SEMESTER_EBA_ID = {CodeTable.ERSTES_SEMESTER, CodeTable.ZWEITES_SEMESTER, CodeTable.DRITTES_SEMESTER, CodeTable.VIERTES_SEMESTER};
	/**
	 * This List is used for EBA
	 */
	public static final SemesterCT[] ALL_SEMESTER_EBA = {new SemesterCT(CodeTable.ERSTES_SEMESTER, "6001semester1"),
			new SemesterCT(CodeTable.ZWEITES_SEMESTER, "6002semester2"), new SemesterCT(CodeTable.DRITTES_SEMESTER, "6003semester3"),
			new SemesterCT(CodeTable.VIERTES_SEMESTER, "6004semester4")};


	/**
	 * Each list builds its own instances, so the 6001 entry here is a different object from the
	 * one in ALL_SEMESTER_EBA. equals still treats them as equal.
	 */
	public static final int[] ALL_SEMESTER_EFZ_DREI_JAHRE_ID = {CodeTable.ERSTES_SEMESTER, CodeTable.ZWEITES_SEMESTER, CodeTable.DRITTES_SEMESTER, CodeTable.VIERTES_SEMESTER, CodeTable.FUENFTES_SEMESTER, CodeTable.SECHSTES_SEMESTER};
	/**
	 * This List is used for EFZ 3 Jahre
	 */
	public static final SemesterCT[] ALL_SEMESTER_EFZ_DREI_JAHRE =
			{new SemesterCT(CodeTable.ERSTES_SEMESTER, "6001semester1"), new SemesterCT(CodeTable.ZWEITES_SEMESTER, "6002semester2"),
					new SemesterCT(CodeTable.DRITTES_SEMESTER, "6003semester3"), new SemesterCT(CodeTable.VIERTES_SEMESTER, "6004semester4"),
					new SemesterCT(CodeTable.FUENFTES_SEMESTER, "6005semester5"), new SemesterCT(CodeTable.SECHSTES_SEMESTER, "6006semester6")};

	public static final int[] ALL_SEMESTER_EFZ_VIER_JAHRE_ID = {CodeTable.ERSTES_SEMESTER, CodeTable.ZWEITES_SEMESTER, CodeTable.DRITTES_SEMESTER, CodeTable.VIERTES_SEMESTER, CodeTable.FUENFTES_SEMESTER, CodeTable.SECHSTES_SEMESTER, CodeTable.SIEBTES_SEMESTER, CodeTable.ACHTES_SEMESTER};
	/**
	 * This List is used for EFZ 4 Jahre
	 */
	public static final SemesterCT[] ALL_SEMESTER_EFZ_VIER_JAHRE =
			{new SemesterCT(CodeTable.ERSTES_SEMESTER, "6001semester1"), new SemesterCT(CodeTable.ZWEITES_SEMESTER, "6002semester2"),
					new SemesterCT(CodeTable.DRITTES_SEMESTER, "6003semester3"), new SemesterCT(CodeTable.VIERTES_SEMESTER, "6004semester4"),
					new SemesterCT(CodeTable.FUENFTES_SEMESTER, "6005semester5"), new SemesterCT(CodeTable.SECHSTES_SEMESTER, "6006semester6"),
					new SemesterCT(CodeTable.SIEBTES_SEMESTER, "6007semester7"), new SemesterCT(CodeTable.ACHTES_SEMESTER, "6008semester8")};

	
	

	// FIELDS
	// ***************************************************************************//
	/**
	 * represents the codetable for semester
	 */
	private int semesterCT;
	private String translationKey;
	private String translation;
	// ***************************************************************************//

	// CONSTRUCTOR
	// ***************************************************************************//
	/**
	 * Constructor for SemesterCT
	 * 
	 * @param semesterCT
	 *            The {@link #semesterCT}
	 * @param translationKey
	 *            The {@link #translationKey}
	 */
	public SemesterCT(int semesterCT, String translationKey) {
		this.semesterCT = semesterCT;
		this.translationKey = translationKey;
		// Translation is resolved once here. setTranslationKey does not update it.
		this.translation = LangLoader.getTranslation(translationKey);
	}
	// ***************************************************************************//

	// GETTERS AND SETTERS
	// ***************************************************************************//
	/**
	 * Getter for the {@link #semesterCT}
	 * 
	 * @return the {@link #semesterCT}
	 */
	public int getSemesterCT() {
		return semesterCT;
	}

	/**
	 * Setter for the {@link #semesterCT}
	 * 
	 * @param semesterCT
	 *            the {@link #semesterCT}
	 */
	public void setSemesterCT(int semesterCT) {
		// Changes what equals compares for this instance.
		this.semesterCT = semesterCT;
	}

	/**
	 * Getter for the {@link #translation}
	 * 
	 * @return the {@link #translation}
	 */
	public String getTranslation() {
		return translation;
	}

	/**
	 * Setter for the {@link #translation}
	 * 
	 * @param translation
	 *            the {@link #translation}
	 */
	public void setTranslation(String translation) {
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

	/**
	 * Setter for {@link #translationKey}
	 * 
	 * @param translationKey
	 *            the {@link #translationKey}
	 */
	public void setTranslationKey(String translationKey) {
		this.translationKey = translationKey;
	}
	// ***************************************************************************//

	@Override
	public boolean equals(Object object) {
		if (this == object)
			return true;
		if (object == null)
			return false;
		if (getClass() != object.getClass())
			return false;
		SemesterCT other = (SemesterCT) object;
		// Only the code decides equality; translation and key are ignored.
		if (this.semesterCT != other.semesterCT) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		return semesterCT;
	}

	@Override
	public String toString() {
		return "SemsterCT [getSemesterCT()=" + getSemesterCT() + ", getTranslation=" + getTranslation()
				+ "]";
	}

}
