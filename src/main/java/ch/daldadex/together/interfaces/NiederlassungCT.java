/*
 * Provides the twelve Niederlassung options as a fixed list, each entry pairing a CodeTable code
 * with a translation key and the text looked up for that key. The static helpers convert between a
 * code, its position in ALL_NIEDERLASSUNGEN and its key. They do this with explicit branches, not
 * by searching the arrays. So the arrays and the three helpers must list the codes in the same
 * order. Entries are built once, when the class initializes the static array.
 */
package ch.daldadex.together.interfaces;

import ch.daldadex.together.ml.basicClasses.LangLoader;

public class NiederlassungCT implements CodeTableList, CodeTable {

	/**
	 * Same codes in the same order as ALL_NIEDERLASSUNGEN, so position i here and there describes
	 * the same option.
	 */
	public static final int[] ALL_NIEDERLASSUNGEN_ID = {CodeTable.NIEDERLASSUNG_KEINE, CodeTable.NIEDERLASSUNG_B, CodeTable.NIEDERLASSUNG_B_EU_EFTA, CodeTable.NIEDERLASSUNG_C, CodeTable.NIEDERLASSUNG_C_EU_EFTA, CodeTable.NIEDERLASSUNG_F, CodeTable.NIEDERLASSUNG_G, CodeTable.NIEDERLASSUNG_G_EU_EFTA, CodeTable.NIEDERLASSUNG_L, CodeTable.NIEDERLASSUNG_L_EU_EFTA, CodeTable.NIEDERLASSUNG_N, CodeTable.NIEDERLASSUNG_S};

	/**
	 * Index 0 is NIEDERLASSUNG_KEINE and index 11 is NIEDERLASSUNG_S; getIndexByCT and
	 * getCTByIndex depend on exactly this order.
	 */
	public static final NiederlassungCT[] ALL_NIEDERLASSUNGEN = {new NiederlassungCT(CodeTable.NIEDERLASSUNG_KEINE, "6700niederlassungKeine"),
			new NiederlassungCT(CodeTable.NIEDERLASSUNG_B, "6701niederlassung_B"),
			new NiederlassungCT(CodeTable.NIEDERLASSUNG_B_EU_EFTA, "6702niederlassung_B_EU_EFTA"),
			new NiederlassungCT(CodeTable.NIEDERLASSUNG_C, "6703niederlassung_C"),
			new NiederlassungCT(CodeTable.NIEDERLASSUNG_C_EU_EFTA, "6704niederlassung_C_EU_EFTA"),
			new NiederlassungCT(CodeTable.NIEDERLASSUNG_F, "6705niederlassung_F"),
			new NiederlassungCT(CodeTable.NIEDERLASSUNG_G, "6706niederlassung_G"),
			new NiederlassungCT(CodeTable.NIEDERLASSUNG_G_EU_EFTA, "6707niederlassung_G_EU_EFTA"),
			new NiederlassungCT(CodeTable.NIEDERLASSUNG_L, "6708niederlassung_L"),
			new NiederlassungCT(CodeTable.NIEDERLASSUNG_L_EU_EFTA, "6709niederlassung_L_EU_EFTA"),
			new NiederlassungCT(CodeTable.NIEDERLASSUNG_N, "6710niederlassung_N"),
			new NiederlassungCT(CodeTable.NIEDERLASSUNG_S, "6711niederlassung_S")};

	/**
	 * Maps a code to its position in ALL_NIEDERLASSUNGEN. For example, NIEDERLASSUNG_C gives 3,
	 * and ALL_NIEDERLASSUNGEN[3] is the entry with key "6703niederlassung_C".
	 */
	public static int getIndexByCT(int _ct) {
		// Stays -1 when no branch matches, so an unknown code yields -1 and callers must check it
		// before indexing the array.
		int index = -1;

		if (_ct == CodeTable.NIEDERLASSUNG_KEINE) {
			index = 0;
		} else if (_ct == CodeTable.NIEDERLASSUNG_B) {
			index = 1;
		} else if (_ct == CodeTable.NIEDERLASSUNG_B_EU_EFTA) {
			index = 2;
		} else if (_ct == CodeTable.NIEDERLASSUNG_C) {
			index = 3;
		} else if (_ct == CodeTable.NIEDERLASSUNG_C_EU_EFTA) {
			index = 4;
		} else if (_ct == CodeTable.NIEDERLASSUNG_F) {
			index = 5;
		} else if (_ct == CodeTable.NIEDERLASSUNG_G) {
			index = 6;
		} else if (_ct == CodeTable.NIEDERLASSUNG_G_EU_EFTA) {
			index = 7;
		} else if (_ct == CodeTable.NIEDERLASSUNG_L) {
			index = 8;
		} else if (_ct == CodeTable.NIEDERLASSUNG_L_EU_EFTA) {
			index = 9;
		} else if (_ct == CodeTable.NIEDERLASSUNG_N) {
			index = 10;
		} else if (_ct == CodeTable.NIEDERLASSUNG_S) {
			index = 11;
		}

		// If two CodeTable constants shared a value, the earlier branch would win.
		return index;
	}
	
	/**
	 * Inverse of getIndexByCT over the range 0 to 11; for example, index 5 gives NIEDERLASSUNG_F.
	 */
	public static int getCTByIndex(int _index) {
		// Any index outside 0 to 11, including negative ones, returns -1.
		int ct = -1;

		if (_index == 0) {
			ct = CodeTable.NIEDERLASSUNG_KEINE;
		} else if (_index == 1) {
			ct = CodeTable.NIEDERLASSUNG_B;
		} else if (_index == 2) {
			ct = CodeTable.NIEDERLASSUNG_B_EU_EFTA;
		} else if (_index == 3) {
			ct = CodeTable.NIEDERLASSUNG_C;
		} else if (_index == 4) {
			ct = CodeTable.NIEDERLASSUNG_C_EU_EFTA;
		} else if (_index == 5) {
			ct = CodeTable.NIEDERLASSUNG_F;
		} else if (_index == 6) {
			ct = CodeTable.NIEDERLASSUNG_G;
		} else if (_index == 7) {
			ct = CodeTable.NIEDERLASSUNG_G_EU_EFTA;
		} else if (_index == 8) {
			ct = CodeTable.NIEDERLASSUNG_L;
		} else if (_index == 9) {
			ct = CodeTable.NIEDERLASSUNG_L_EU_EFTA;
		} else if (_index == 10) {
			ct = CodeTable.NIEDERLASSUNG_N;
		} else if (_index == 11) {
			ct = CodeTable.NIEDERLASSUNG_S;
		}

		return ct;
	}
	

	/**
	 * Returns the same key the constructor received for that code in ALL_NIEDERLASSUNGEN, such as
	 * "6709niederlassung_L_EU_EFTA" for NIEDERLASSUNG_L_EU_EFTA. The strings are repeated here, so
	 * a changed key must be changed in both places.
	 */
	public static String getTranslationKeyByCT(int _ct) {
		// Null is returned for any code that no branch matches.
		String translationKeyOfCT = null;

		if (_ct == CodeTable.NIEDERLASSUNG_KEINE) {
			translationKeyOfCT = "6700niederlassungKeine";
		} else if (_ct == CodeTable.NIEDERLASSUNG_B) {
			translationKeyOfCT = "6701niederlassung_B";
		} else if (_ct == CodeTable.NIEDERLASSUNG_B_EU_EFTA) {
			translationKeyOfCT = "6702niederlassung_B_EU_EFTA";
		} else if (_ct == CodeTable.NIEDERLASSUNG_C) {
			translationKeyOfCT = "6703niederlassung_C";
		} else if (_ct == CodeTable.NIEDERLASSUNG_C_EU_EFTA) {
			translationKeyOfCT = "6704niederlassung_C_EU_EFTA";
		} else if (_ct == CodeTable.NIEDERLASSUNG_F) {
			translationKeyOfCT = "6705niederlassung_F";
		} else if (_ct == CodeTable.NIEDERLASSUNG_G) {
			translationKeyOfCT = "6706niederlassung_G";
		} else if (_ct == CodeTable.NIEDERLASSUNG_G_EU_EFTA) {
			translationKeyOfCT = "6707niederlassung_G_EU_EFTA";
		} else if (_ct == CodeTable.NIEDERLASSUNG_L) {
			translationKeyOfCT = "6708niederlassung_L";
		} else if (_ct == CodeTable.NIEDERLASSUNG_L_EU_EFTA) {
			translationKeyOfCT = "6709niederlassung_L_EU_EFTA";
		} else if (_ct == CodeTable.NIEDERLASSUNG_N) {
			translationKeyOfCT = "6710niederlassung_N";
		} else if (_ct == CodeTable.NIEDERLASSUNG_S) {
			translationKeyOfCT = "6711niederlassung_S";
		}

		return translationKeyOfCT;
	}

	// FIELDS
	// *********************************************
	/**
	 * Represents the kinds of Niederlassung
	 */
	private int niederlassungCT;
	private String translationKey;
	private String translation;
	// *********************************************

	public NiederlassungCT(int niederlassungCT, String translationKey) {
		this.niederlassungCT = niederlassungCT;
		this.translationKey = translationKey;
		// The text is fetched once here and stored. getTranslation returns this stored value and
		// never asks LangLoader again.
		this.translation = LangLoader.getTranslation(translationKey);
	}

	public int getNiederlassungCT() {
		return niederlassungCT;
	}

	public String getTranslation() {
		return translation;
	}

	@Override
	public String getTranslationKey() {
		return this.translationKey;
	}

	@Override
	public int getCtValue() {
		return 0;
	}

}
