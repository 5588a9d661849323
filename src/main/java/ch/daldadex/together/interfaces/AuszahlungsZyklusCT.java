/*
 * Lists the payout cycles (month, week, hour) as code table entries and maps between a cycle's
 * code and its position in ALL_AUSZAHLUNGSZYKLEN. getIndexByCT and getCTByIndex are inverses over
 * the three known values and return -1 for anything else, so a list position can be turned back
 * into the stored code. Because the class implements CodeTable, it inherits all the code
 * constants.
 */
package ch.daldadex.together.interfaces;

import ch.daldadex.together.ml.basicClasses.LangLoader;

/**
 * Enthält die möglichen Auszahlungszyklen
 * 
 *
 */
public class AuszahlungsZyklusCT implements CodeTableList, CodeTable {

  /**
   * The order here is month, hour, week, which differs from the entry array below; find positions
   * with getIndexByCT, not with this array.
   */
  public static final int[] ALL_AUSZAHLUNGSZYKLEN_ID = new int[] { CodeTable.AUSZAHLUNGS_ZYKLUS_MONAT, CodeTable.AUSZAHLUNGS_ZYKLUS_STUNDE, CodeTable.AUSZAHLUNGS_ZYKLUS_WOCHE };
  /**
   * The entry order month, week, hour is what getIndexByCT and getCTByIndex rely on; reordering it
   * means changing both methods.
   */
  public static final AuszahlungsZyklusCT[] ALL_AUSZAHLUNGSZYKLEN = new AuszahlungsZyklusCT[] { 
    new AuszahlungsZyklusCT(CodeTable.AUSZAHLUNGS_ZYKLUS_MONAT, CodeTable.AUSZAHLUNGS_ZYKLUS_MONAT + "auszahlungsZyklusMonat"), 
    new AuszahlungsZyklusCT(CodeTable.AUSZAHLUNGS_ZYKLUS_WOCHE, CodeTable.AUSZAHLUNGS_ZYKLUS_WOCHE + "auszahlungsZyklusWoche"), 
    new AuszahlungsZyklusCT(CodeTable.AUSZAHLUNGS_ZYKLUS_STUNDE, CodeTable.AUSZAHLUNGS_ZYKLUS_STUNDE + "auszahlungsZyklusStunde") };
  private int auszahlungsZyklusCT;
  private String translationKey;
  private String translation;
  
  public AuszahlungsZyklusCT(int auszahlungsZyklusCT, String translationKey) {
    this.auszahlungsZyklusCT = auszahlungsZyklusCT;
    this.translationKey = translationKey;
    this.translation = LangLoader.getTranslation(translationKey);
  }

  /**
   * The index matches the order of ALL_AUSZAHLUNGSZYKLEN, e.g. AUSZAHLUNGS_ZYKLUS_WOCHE (6502)
   * gives 1; an unknown code gives -1.
   */
  public static int getIndexByCT(int ct) {
    int index = -1;
    if (ct == CodeTable.AUSZAHLUNGS_ZYKLUS_MONAT) {
      index = 0;
      
    } else if (ct == CodeTable.AUSZAHLUNGS_ZYKLUS_WOCHE) {
      index = 1;
      
    } else if (ct == CodeTable.AUSZAHLUNGS_ZYKLUS_STUNDE) {
      index = 2;
    }
    return index;
  }
  
  /**
   * Inverse of getIndexByCT: index 2 gives AUSZAHLUNGS_ZYKLUS_STUNDE (6503); a negative index or
   * one above 2 gives -1.
   */
  public static int getCTByIndex(int index) {
    int ct = -1;
    if (index == 0) {
      ct = CodeTable.AUSZAHLUNGS_ZYKLUS_MONAT;
      
    } else if (index == 1) {
      ct = CodeTable.AUSZAHLUNGS_ZYKLUS_WOCHE;
      
    } else if (index == 2) {
      ct = CodeTable.AUSZAHLUNGS_ZYKLUS_STUNDE;
    }
    return ct;
  }
  
  public String getTranslation() {
    return translation;
  }

  @Override
  public String getTranslationKey() {
    return translationKey;
  }

  @Override
  public int getCtValue() {
    return auszahlungsZyklusCT;
  }
}
