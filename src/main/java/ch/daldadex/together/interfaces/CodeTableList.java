/*
 * Contract for code table entries: a translation key and an int code.
 */
package ch.daldadex.together.interfaces;

import java.io.Serializable;

public interface CodeTableList extends Serializable {

  public String getTranslationKey();
  public int getCtValue();
}
