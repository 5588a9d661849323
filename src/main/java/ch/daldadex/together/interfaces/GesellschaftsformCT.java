/*
 * Lists company legal forms as code table entries, each pairing a code with a translation key made
 * of the code and a word, and with the text LangLoader gives for that key. Because the class
 * implements CodeTable, it uses the code constants without prefix. ALL_GESELLSCHAFTSFORMEN_ID
 * holds the codes in the same order as the entries of ALL_GESELLSCHAFTSFORMEN, so an index found
 * in one array can be used in the other. The first element of both arrays uses INTERVAL_TAEGLICH,
 * and its key ends in "keineangabe".
 */
package ch.daldadex.together.interfaces;

import ch.daldadex.together.ml.basicClasses.LangLoader;

public class GesellschaftsformCT implements CodeTable, CodeTableList {

  public static final int[] ALL_GESELLSCHAFTSFORMEN_ID = new int[] {
      INTERVAL_TAEGLICH,
      GESELLSCHAFTSFORM_EINFACHE_GESELLSCHAFT,
      GESELLSCHAFTSFORM_KOLLEKTIV_GESELLSCHAFT,
      GESELLSCHAFTSFORM_KOMMANDIT_GESELLSCHAFT,
      GESELLSCHAFTSFORM_AKTIEN_GESELLSCHAFT,
      GESELLSCHAFTSFORM_KOMMANDIT_AKTIEN_GESELLSCHAFT,
      GESELLSCHAFTSFORM_GESELLSCHAFT_MIT_BESCHRAENKTER_HAFTUNG,
      GESELLSCHAFTSFORM_GENOSSENSCHAFT,
      GESELLSCHAFTSFORM_VEREIN
  };
  /**
   * Key example: GESELLSCHAFTSFORM_VEREIN 6058 gives "6058verein"; all nine entries call
   * LangLoader when the class is loaded.
   */
  public static final GesellschaftsformCT[] ALL_GESELLSCHAFTSFORMEN = new GesellschaftsformCT[] {
      new GesellschaftsformCT(INTERVAL_TAEGLICH, INTERVAL_TAEGLICH + "keineangabe"),
      new GesellschaftsformCT(GESELLSCHAFTSFORM_EINFACHE_GESELLSCHAFT, GESELLSCHAFTSFORM_EINFACHE_GESELLSCHAFT + "einfachegesellschaft"),
      new GesellschaftsformCT(GESELLSCHAFTSFORM_KOLLEKTIV_GESELLSCHAFT, GESELLSCHAFTSFORM_KOLLEKTIV_GESELLSCHAFT + "kollektivgesellschaft"),
      new GesellschaftsformCT(GESELLSCHAFTSFORM_KOMMANDIT_GESELLSCHAFT, GESELLSCHAFTSFORM_KOMMANDIT_GESELLSCHAFT + "kommanditgesellschaft"),
      new GesellschaftsformCT(GESELLSCHAFTSFORM_AKTIEN_GESELLSCHAFT, GESELLSCHAFTSFORM_AKTIEN_GESELLSCHAFT + "aktiengesellschaft"),
      new GesellschaftsformCT(GESELLSCHAFTSFORM_KOMMANDIT_AKTIEN_GESELLSCHAFT, GESELLSCHAFTSFORM_KOMMANDIT_AKTIEN_GESELLSCHAFT + "kommanditaktiengesellschaft"),
      new GesellschaftsformCT(GESELLSCHAFTSFORM_GESELLSCHAFT_MIT_BESCHRAENKTER_HAFTUNG, GESELLSCHAFTSFORM_GESELLSCHAFT_MIT_BESCHRAENKTER_HAFTUNG + "gesellschaftmitbeschraenkterhaftung"),
      new GesellschaftsformCT(GESELLSCHAFTSFORM_GENOSSENSCHAFT, GESELLSCHAFTSFORM_GENOSSENSCHAFT + "genossenschaft"),
      new GesellschaftsformCT(GESELLSCHAFTSFORM_VEREIN, GESELLSCHAFTSFORM_VEREIN + "verein")
  };
  private int ctValue;

  private String translation;
  private String translationKey;

  /**
   * The translation is fetched once; setTranslation can later replace it while the key stays the
   * same, so the key and the text may then no longer match.
   */
  public GesellschaftsformCT(int ctValue, String translationKey) {
    this.ctValue = ctValue;
    this.translationKey = translationKey;
    this.translation = LangLoader.getTranslation(translationKey);
  }
  @Override
  public int getCtValue() {
    return ctValue;
  }

  @Override
  public String getTranslationKey() {
    return translationKey;
  }

  public String getTranslation() {
    return translation;
  }

  /**
   * The array entries are shared static objects, so calling this on one changes the text for every
   * user of that array; the code and key are kept.
   */
  public void setTranslation(String translation) {
    this.translation = translation;
  }

}
