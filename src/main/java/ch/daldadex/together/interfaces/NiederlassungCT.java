package ch.daldadex.together.interfaces;

import ch.daldadex.together.ml.basicClasses.LangLoader;

public class NiederlassungCT implements CodeTableList, CodeTable {

	/**
	 * Codes run without gaps from 6700 to 6711, twelve in all.
	 */
	public static final int[] ALL_NIEDERLASSUNGEN_ID = {6700, 6701, 6702, 6703, 6704, 6705, 6706, 6707, 6708, 6709, 6710, 6711};

	/**
	 * Position in this array is always ct - 6700, so 6705 sits at index 5. getIndexByCT and
	 * getCTByIndex rely on this order.
	 */
	public static final NiederlassungCT[] ALL_NIEDERLASSUNGEN = {new NiederlassungCT(6700, "6700niederlassungKeine"),
			new NiederlassungCT(6701, "6701niederlassung_B"),
			new NiederlassungCT(6702, "6702niederlassung_B_EU_EFTA"),
			new NiederlassungCT(6703, "6703niederlassung_C"),
			new NiederlassungCT(6704, "6704niederlassung_C_EU_EFTA"),
			new NiederlassungCT(6705, "6705niederlassung_F"),
			new NiederlassungCT(6706, "6706niederlassung_G"),
			new NiederlassungCT(6707, "6707niederlassung_G_EU_EFTA"),
			new NiederlassungCT(6708, "6708niederlassung_L"),
			new NiederlassungCT(6709, "6709niederlassung_L_EU_EFTA"),
			new NiederlassungCT(6710, "6710niederlassung_N"),
			new NiederlassungCT(6711, "6711niederlassung_S")};

	/**
	 * Returns the position of the code in ALL_NIEDERLASSUNGEN, so 6708 gives 8. Any code outside
	 * 6700 to 6711 gives -1.
	 */
	public static int getIndexByCT(int _ct) {
		int index = -1;

		if (_ct == 6700) {
			index = 0;
		} else if (_ct == 6701) {
			index = 1;
		} else if (_ct == 6702) {
			index = 2;
		} else if (_ct == 6703) {
			index = 3;
		} else if (_ct == 6704) {
			index = 4;
		} else if (_ct == 6705) {
			index = 5;
		} else if (_ct == 6706) {
			index = 6;
		} else if (_ct == 6707) {
			index = 7;
		} else if (_ct == 6708) {
			index = 8;
		} else if (_ct == 6709) {
			index = 9;
		} else if (_ct == 6710) {
			index = 10;
		} else if (_ct == 6711) {
			index = 11;
		}

		return index;
	}
	
	/**
	 * Inverse of getIndexByCT: index 3 gives 6703, and any index outside 0 to 11 gives -1.
	 */
	public static int getCTByIndex(int _index) {
		int ct = -1;

		if (_index == 0) {
			ct = 6700;
		} else if (_index == 1) {
			ct = 6701;
		} else if (_index == 2) {
			ct = 6702;
		} else if (_index == 3) {
			ct = 6703;
		} else if (_index == 4) {
			ct = 6704;
		} else if (_index == 5) {
			ct = 6705;
		} else if (_index == 6) {
			ct = 6706;
		} else if (_index == 7) {
			ct = 6707;
		} else if (_index == 8) {
			ct = 6708;
		} else if (_index == 9) {
			ct = 6709;
		} else if (_index == 10) {
			ct = 6710;
		} else if (_index == 11) {
			ct = 6711;
		}

		return ct;
	}
	

	/**
	 * Returns the key that the matching ALL_NIEDERLASSUNGEN entry was built with, or null for an
	 * unknown code. Keep the three lookups and the arrays in step when adding a code.
	 */
	public static String getTranslationKeyByCT(int _ct) {
		String translationKeyOfCT = null;

		if (_ct == 6700) {
			translationKeyOfCT = "6700niederlassungKeine";
		} else if (_ct == 6701) {
			translationKeyOfCT = "6701niederlassung_B";
		} else if (_ct == 6702) {
			translationKeyOfCT = "6702niederlassung_B_EU_EFTA";
		} else if (_ct == 6703) {
			translationKeyOfCT = "6703niederlassung_C";
		} else if (_ct == 6704) {
			translationKeyOfCT = "6704niederlassung_C_EU_EFTA";
		} else if (_ct == 6705) {
			translationKeyOfCT = "6705niederlassung_F";
		} else if (_ct == 6706) {
			translationKeyOfCT = "6706niederlassung_G";
		} else if (_ct == 6707) {
			translationKeyOfCT = "6707niederlassung_G_EU_EFTA";
		} else if (_ct == 6708) {
			translationKeyOfCT = "6708niederlassung_L";
		} else if (_ct == 6709) {
			translationKeyOfCT = "6709niederlassung_L_EU_EFTA";
		} else if (_ct == 6710) {
			translationKeyOfCT = "6710niederlassung_N";
		} else if (_ct == 6711) {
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
		// Translation is fixed at construction, and this class has no setter for it.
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
