package ch.daldadex.together.interfaces;

import ch.daldadex.together.ml.basicClasses.LangLoader;

/**
 * This class is used as interface for managing the productTypes of products
 **/

public class ProductTypesCT implements CodeTableList {

	public static final int[] ALL_PRODUCT_TYPES_ID = {CodeTable.PRODUCT_BOOK, CodeTable.PRODUCT_HARDWARE, CodeTable.PRODUCT_SOFTWARE, CodeTable.PRODUCT_DOCUMENT};
	/**
	 * Same order as ALL_PRODUCT_TYPES_ID, so position i refers to the same code in both arrays.
	 */
	public static final ProductTypesCT[] ALL_PRODUCT_TYPES =
			{new ProductTypesCT(CodeTable.PRODUCT_BOOK, "7001buch"), new ProductTypesCT(CodeTable.PRODUCT_HARDWARE, "7002hardware"),
					new ProductTypesCT(CodeTable.PRODUCT_SOFTWARE, "7003software"), new ProductTypesCT(CodeTable.PRODUCT_DOCUMENT, "7004document")};


	// FIELDS
	// ***************************************************************************//
	/**
	 * represents different kind of products like: book, hardware, software or document
	 */
	private int ctValue;
	private String translation;
	private String translationKey;
	// ***************************************************************************//

	// CONSTRUCTORS
	// ***************************************************************************//
	/**
	 * Constructor for ProductTypesCT
	 * 
	 * @param ctValue
	 *            The {@link #ctValue}
	 * @param translationKey
	 *            The {@link #translationKey}
	 */
	public ProductTypesCT(int ctValue, String translationKey) {
		// The constructor is public. Extra instances are not added to ALL_PRODUCT_TYPES, so the
		// lookups below never find them.
		this.ctValue = ctValue;
		this.translationKey = translationKey;
		this.translation = LangLoader.getTranslation(translationKey);
	}
	// ***************************************************************************//

	// GETTERS AND SETTERS
	// ***************************************************************************//
	/**
	 * Getter for {@link #translationKey}
	 * 
	 * @return the {@link #translationKey}
	 */
	public String getTranslationKey() {
		return translationKey;
	}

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
	 * Getter for productTypeId in ALL ProductTyp objekte
	 *
	 * @param ctValue
	 *            The requested ctValue
	 * 
	 * @return The index which fits the ctValue
	 */
	public static int getProductTypeIdByCtValue(int ctValue) {
		// Returns the position in ALL_PRODUCT_TYPES, not a code, so 7003 gives 2. The first match
		// wins.
		for (int i = 0; i < ALL_PRODUCT_TYPES.length; i++) {
			if (ALL_PRODUCT_TYPES[i].getCtValue() == ctValue) {
				return i;
			}
		}
		// -1 means no entry has this code.
		return -1;
	}
	/**
	 * Getter for the translation of the product type with the given ctValue
	 * 
	 * @param ctValue
	 *            The requested ctValue
	 * @return The translation, or null if no product type fits the ctValue
	 */
	public static String getProductTypeTranslationByCtValue(int ctValue) {
		for (ProductTypesCT productTyp : ALL_PRODUCT_TYPES) {
			if (productTyp.getCtValue() == ctValue) {
				return productTyp.getTranslation();
			}
		}
		return null;
	}
	// ***************************************************************************//
}
