/*
 * Lists the check statuses open, ready, looked at, right and wrong as code table entries. The
 * constructor is private, so the five entries of ALL_KONTROLLSTATUS_TYPES are the only instances
 * this class creates, one for each code in ALL_KONTROLLSTATUS_ID. Equality compares only the
 * status code, so an entry whose translation was changed still equals one with the same code.
 */
package ch.daldadex.together.interfaces;

import ch.daldadex.together.ml.basicClasses.LangLoader;

public class KontrollstatusCT implements CodeTableList {

  public static final int[] ALL_KONTROLLSTATUS_ID = new int[] {
      CodeTable.KONTROLLSTATUS_OFFEN,
      CodeTable.KONTROLLSTATUS_BEREIT,
      CodeTable.KONTROLLSTATUS_ANGESCHAUT,
      CodeTable.KONTROLLSTATUS_RICHTIG,
      CodeTable.KONTROLLSTATUS_FALSCH
  };
  /**
   * The keys end in English words, e.g. KONTROLLSTATUS_BEREIT 6102 gives "6102ready".
   */
  public static final KontrollstatusCT[] ALL_KONTROLLSTATUS_TYPES = new KontrollstatusCT[] { 
    new KontrollstatusCT(CodeTable.KONTROLLSTATUS_OFFEN, CodeTable.KONTROLLSTATUS_OFFEN + "open"),  
    new KontrollstatusCT(CodeTable.KONTROLLSTATUS_BEREIT, CodeTable.KONTROLLSTATUS_BEREIT + "ready"),  
    new KontrollstatusCT(CodeTable.KONTROLLSTATUS_ANGESCHAUT, CodeTable.KONTROLLSTATUS_ANGESCHAUT + "lookedAt"),  
    new KontrollstatusCT(CodeTable.KONTROLLSTATUS_RICHTIG, CodeTable.KONTROLLSTATUS_RICHTIG + "okay"),  
    new KontrollstatusCT(CodeTable.KONTROLLSTATUS_FALSCH, CodeTable.KONTROLLSTATUS_FALSCH + "wrong")
  };
  private int kontrollstatus;
  private String translation;
  private String transaltionKey;
  
  private KontrollstatusCT(int kontrollstatus, String transaltionKey) {
    this.kontrollstatus = kontrollstatus;
    this.transaltionKey = transaltionKey;
    this.translation = LangLoader.getTranslation(transaltionKey);
  }
  
  public int getKontrollstatus() {
    return kontrollstatus;
  }
  
  /**
   * On a shared entry of ALL_KONTROLLSTATUS_TYPES this changes the code for every holder of that
   * array, and with it the result of equals.
   */
  public void setKontrollstatus(int kontrollstatus) {
    this.kontrollstatus = kontrollstatus;
  }

  public String getTranslation() {
    return translation;
  }
  
  /**
   * Only the display text changes; the key still names the original translation.
   */
  public void setTranslation(String translation) {
    this.translation = translation;
  }

  public String getTranslationKey() {
    return transaltionKey;
  }
  
  /**
   * Two entries are equal when their classes match exactly and their codes match; the translation
   * and the key are ignored.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    KontrollstatusCT other = (KontrollstatusCT) obj;
    if (kontrollstatus != other.kontrollstatus)
      return false;
    return true;
  }

  /**
   * Shows the code and the translation, not the key.
   */
  @Override
  public String toString() {
    return "KontrollstatusTypes [getKontrollstatus()=" + getKontrollstatus()
        + ", getTranslation()=" + getTranslation() + "]";
  }

  @Override
  public int getCtValue() {
    return 0;
  }
  
  
}
