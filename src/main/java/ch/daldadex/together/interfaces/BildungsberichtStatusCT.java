/*
 * Lists the statuses of education reports, each built from a status code whose translation key is
 * the code followed by "bildungsbericht". ALL_BBSTATUS starts with an entry made by the String
 * constructor, which ignores its argument and sets code 0 and an empty key.
 */
package ch.daldadex.together.interfaces;

import ch.daldadex.together.ml.basicClasses.LangLoader;

/**
 * Enthält die möglichen Status von Bildungsberichten
 * 
 *
 */
public class BildungsberichtStatusCT implements CodeTableList {

  public static final BildungsberichtStatusCT[] ALL_BBSTATUS = new BildungsberichtStatusCT[] {
    new BildungsberichtStatusCT(""),
    new BildungsberichtStatusCT(CodeTable.BBSTATUS_NONE),
    new BildungsberichtStatusCT(CodeTable.BBSTATUS_CREATED),
    new BildungsberichtStatusCT(CodeTable.BBSTATUS_CREATED_SIGNED)
  };
  private String translationName = "bildungsbericht";
  
  private String translationKey = translationName;
  private String translation;
  private int ctValue;

  public BildungsberichtStatusCT(int ctValue) {
    this.ctValue = ctValue;
    // E.g. BBSTATUS_CREATED 6502 gives the key "6502bildungsbericht"; this replaces the default
    // key taken from translationName.
    this.translationKey = ctValue + translationName;
    this.translation = LangLoader.getTranslation(translationKey);
  }

  /**
   * The argument is never read; every call gives code 0 and an empty key.
   */
  public BildungsberichtStatusCT(String emptyVal) {
    this.ctValue = 0;
    this.translationKey = "";
    this.translation = LangLoader.getTranslation("");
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
    return ctValue;
  }
}
