/*
 * Lists clothing sizes XS to XXL as code table entries with translated names. Two entry arrays
 * exist, both starting with an entry of code -1 and an empty key, and both holding the six sizes
 * in the same order. They differ only in the key words: camel case in the WITH_EMPTY array (e.g.
 * "6021kleidergroesseXs") and underscores in the other (e.g. "6021kleidergroesse_xs"), so the two
 * arrays use different keys. The size code is read with getKleidergroesseCT.
 */
package ch.daldadex.together.interfaces;

import ch.daldadex.together.ml.basicClasses.LangLoader;

public class KleidergroesseCT implements CodeTableList {

  /**
   * Only the six codes, without the -1 entry, so a code's index here is one less than its index in
   * either entry array: XS is 0 here and 1 there.
   */
  public static final int[] ALL_KLEIDERGROESSEN_ID = new int[] {
      CodeTable.KLEIDERGROESSE_XS,
      CodeTable.KLEIDERGROESSE_S,
      CodeTable.KLEIDERGROESSE_M,
      CodeTable.KLEIDERGROESSE_L,
      CodeTable.KLEIDERGROESSE_XL,
      CodeTable.KLEIDERGROESSE_XXL
  };
  public static final KleidergroesseCT[] ALL_KLEIDERGROESSEN_WITH_EMPTY = new KleidergroesseCT[] {
      new KleidergroesseCT(-1, ""),
      new KleidergroesseCT(CodeTable.KLEIDERGROESSE_XS, CodeTable.KLEIDERGROESSE_XS + "kleidergroesseXs"),
      new KleidergroesseCT(CodeTable.KLEIDERGROESSE_S, CodeTable.KLEIDERGROESSE_S + "kleidergroesseS"),
      new KleidergroesseCT(CodeTable.KLEIDERGROESSE_M, CodeTable.KLEIDERGROESSE_M + "kleidergroesseM"),
      new KleidergroesseCT(CodeTable.KLEIDERGROESSE_L, CodeTable.KLEIDERGROESSE_L + "kleidergroesseL"),
      new KleidergroesseCT(CodeTable.KLEIDERGROESSE_XL, CodeTable.KLEIDERGROESSE_XL + "kleidergroesseXl"),
      new KleidergroesseCT(CodeTable.KLEIDERGROESSE_XXL, CodeTable.KLEIDERGROESSE_XXL + "kleidergroesseXxl")
    };
    /**
     * Despite the name, this array also starts with the -1 entry, so it holds seven entries like
     * the array above.
     */
    public static final KleidergroesseCT[] ALL_KLEIDERGROESSEN = new KleidergroesseCT[] {
      new KleidergroesseCT(-1, ""),
      new KleidergroesseCT(CodeTable.KLEIDERGROESSE_XS, CodeTable.KLEIDERGROESSE_XS + "kleidergroesse_xs"),
      new KleidergroesseCT(CodeTable.KLEIDERGROESSE_S, CodeTable.KLEIDERGROESSE_S + "kleidergroesse_s"),
      new KleidergroesseCT(CodeTable.KLEIDERGROESSE_M, CodeTable.KLEIDERGROESSE_M + "kleidergroesse_m"),
      new KleidergroesseCT(CodeTable.KLEIDERGROESSE_L, CodeTable.KLEIDERGROESSE_L + "kleidergroesse_l"),
      new KleidergroesseCT(CodeTable.KLEIDERGROESSE_XL, CodeTable.KLEIDERGROESSE_XL + "kleidergroesse_xl"),
      new KleidergroesseCT(CodeTable.KLEIDERGROESSE_XXL, CodeTable.KLEIDERGROESSE_XXL + "kleidergroesse_xxl")
    };
    
    private int kleidergroesseCT;
    private String translationKey;
    private String translation;
    
    /**
     * Public, so callers can build entries beyond the arrays; each call looks up its translation
     * at once.
     */
    public KleidergroesseCT(int kleidergroesseCT, String translationKey) {
      this.kleidergroesseCT = kleidergroesseCT;
      this.translationKey = translationKey;
      this.translation = LangLoader.getTranslation(translationKey);
    }
    
    /**
     * Returns the size code, or -1 for the empty entry.
     */
    public int getKleidergroesseCT() {
      return kleidergroesseCT;
    }
    
    public String getTranslation() {
      return translation;
    }
    
    public String getTranslationKey() {
      return translationKey;
    }

    @Override
    public int getCtValue() {
      return 0;
    }
}
