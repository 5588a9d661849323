package ch.daldadex.together.interfaces;

import ch.daldadex.together.ml.basicClasses.LangLoader;

/**
 * Codetable for managing the vouchers which are assigned or not
 **/

public class MulticheckVoucherZuteilungsCT implements CodeTableList {

	/**
	 * Holds only the two real codes. ALL_MCVOUCHER_WITH_EMPTY puts a -1 entry with an empty key at
	 * position 0, so position i here matches position i + 1 there.
	 */
	public static final int[] ALL_MCVOUCHER_ID = {CodeTable.MCVOUCHER_ZUGETEILT, CodeTable.MCVOUCHER_NICHT_ZUGETEILT};

	// ADD -1 AND EMPTY LINE FOR ALL MC LISTS
	public static final MulticheckVoucherZuteilungsCT[] ALL_MCVOUCHER_WITH_EMPTY =
			{new MulticheckVoucherZuteilungsCT(-1, ""),
					new MulticheckVoucherZuteilungsCT(CodeTable.MCVOUCHER_ZUGETEILT, "6602zugeordnet"),
					new MulticheckVoucherZuteilungsCT(CodeTable.MCVOUCHER_NICHT_ZUGETEILT, "6603nichtZugeordnet"),};
	

	// FIELDS
	// ***************************************************************************//
	/**
	 * represents an assigned/not assigned voucher. Ex: 6602zugeordnet [assigned] or 6603nichtZugeordnet [not assigned]
	 */
	private int multicheckVoucherZuteilungsCT;
	private String translationKey;
	private String translation;
	// ***************************************************************************//

	// CONSTRUCTORS
	// ***************************************************************************//
	/**
	 * Constructor for MulticheckVoucherZuteilungsCT
	 * 
	 * @param multicheckVoucherZuteilungsCT
	 *            The {@link #multicheckVoucherZuteilungsCT}
	 * @param translationKey
	 *            The {@link #translationKey}
	 */
	public MulticheckVoucherZuteilungsCT(int multicheckVoucherZuteilungsCT, String translationKey) {
		// The code is stored as given. The -1 entry shows that values outside ALL_MCVOUCHER_ID are
		// accepted.
		this.multicheckVoucherZuteilungsCT = multicheckVoucherZuteilungsCT;
		this.translationKey = translationKey;
		// The translation is looked up once, here. For the static entries that happens when the
		// class is first loaded.
		this.translation = LangLoader.getTranslation(translationKey);
	}
	// ***************************************************************************//
	
	
	// GETTERS AND SETTERS
	// ***************************************************************************//
	/**
	 * Getter for the {@link #multicheckVoucherZuteilungsCT}
	 * 
	 * @return The {@link #multicheckVoucherZuteilungsCT}
	 */
	public int getMulticheckVoucherZuteilungsCT() {
		return multicheckVoucherZuteilungsCT;
	}

	/**
	 * Setter for the {@link #multicheckVoucherZuteilungsCT}
	 * 
	 * @param multicheckVoucherZuteilungsCT
	 *            The {@link #multicheckVoucherZuteilungsCT}
	 */
	public void setMulticheckVoucherZuteilungsCT(int multicheckVoucherZuteilungsCT) {
		this.multicheckVoucherZuteilungsCT = multicheckVoucherZuteilungsCT;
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
		this.translation = translation;
	}

	/**
	 * Setter for {@link #translationKey}
	 * 
	 * @param translationKey
	 *            the {@link #translationKey}
	 */
	public void setTranslationKey(String translationKey) {
		// Changing the key does not refresh translation, so call setTranslation as well if the
		// text must follow the new key.
		this.translationKey = translationKey;
	}

	@Override
	public String getTranslationKey() {
		return translationKey;
	}
	// ***************************************************************************//

	@Override
	public int getCtValue() {
		return 0;
	}

}
