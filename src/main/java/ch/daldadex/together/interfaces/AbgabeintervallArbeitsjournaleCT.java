/*
 * Describes the hand-in intervals for work, education and report booklets as code table entries,
 * each pairing an interval code from CodeTable with a translation key and the text LangLoader
 * gives for that key. The static arrays are built when the class is first loaded, so every entry
 * calls LangLoader at that moment and LangLoader must be usable by then. ALL_INTERVALS_WITH_EMPTY
 * puts an entry with code -1 and an empty key in front of the three intervals.
 */
package ch.daldadex.together.interfaces;

import ch.daldadex.together.ml.basicClasses.LangLoader;

/**
 * Enthält die möglichen Abgabeintervalle von Arbeits-, Bildungs- sowie Berichtsheften
 * 
 *
 */
public class AbgabeintervallArbeitsjournaleCT implements CodeTableList {

  /**
   * Raw interval codes in the same order as ALL_INTERVALS, for callers that need only the ints.
   */
  public static final int[] ALL_INTERVALS_ID = new int[] { CodeTable.INTERVAL_TAEGLICH, CodeTable.INTERVAL_WOECHENTLICH, CodeTable.INTERVAL_MONATLICH };
  /**
   * Each key is the code followed by a word, e.g. INTERVAL_TAEGLICH 6040 gives
   * "6040intervalTaeglich".
   */
  public static final AbgabeintervallArbeitsjournaleCT[] ALL_INTERVALS_WITH_EMPTY = new AbgabeintervallArbeitsjournaleCT[] { 
    new AbgabeintervallArbeitsjournaleCT(-1, ""),
    new AbgabeintervallArbeitsjournaleCT(CodeTable.INTERVAL_TAEGLICH, CodeTable.INTERVAL_TAEGLICH + "intervalTaeglich"), 
    new AbgabeintervallArbeitsjournaleCT(CodeTable.INTERVAL_WOECHENTLICH, CodeTable.INTERVAL_WOECHENTLICH + "intervalWoechentlich"), 
    new AbgabeintervallArbeitsjournaleCT(CodeTable.INTERVAL_MONATLICH, CodeTable.INTERVAL_MONATLICH + "intervalMonatlich") };
  /**
   * The same three intervals without the -1 entry, built as separate objects from those above.
   */
  public static final AbgabeintervallArbeitsjournaleCT[] ALL_INTERVALS = new AbgabeintervallArbeitsjournaleCT[] { 
    new AbgabeintervallArbeitsjournaleCT(CodeTable.INTERVAL_TAEGLICH, CodeTable.INTERVAL_TAEGLICH + "intervalTaeglich"), 
    new AbgabeintervallArbeitsjournaleCT(CodeTable.INTERVAL_WOECHENTLICH, CodeTable.INTERVAL_WOECHENTLICH + "intervalWoechentlich"), 
    new AbgabeintervallArbeitsjournaleCT(CodeTable.INTERVAL_MONATLICH, CodeTable.INTERVAL_MONATLICH + "intervalMonatlich") };
  private String translationKey;
  private String translation;
  
  /**
   * The translation is fetched once here and stored, so getTranslation returns this stored text on
   * every later call.
   */
  public AbgabeintervallArbeitsjournaleCT(int abgabeintervallArbeitsjournaleCT, String translationKey) {
    this.abgabeintervallArbeitsjournaleCT = abgabeintervallArbeitsjournaleCT;
    this.translationKey = translationKey;
    this.translation = LangLoader.getTranslation(translationKey);
  }
  
  private int abgabeintervallArbeitsjournaleCT;
  
  public int getCtValue() {
    return 0;
  }

  /**
   * Returns the interval code passed to the constructor, or -1 for the empty entry.
   */
  public int getAbgabeIntervall() {
    return abgabeintervallArbeitsjournaleCT;
  }

  public String getTranslation() {
    return translation;
  }

  @Override
  public String getTranslationKey() {
    return translationKey;
  }
}
