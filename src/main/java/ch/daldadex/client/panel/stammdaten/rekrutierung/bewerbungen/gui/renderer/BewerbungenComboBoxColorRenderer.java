/*
 * Shows any recruitment entry in a combo box as a single blank and gives no search keys; the cast
 * to Rekrutierung throws ClassCastException for any other XSOS type.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.renderer;

import ch.daldadex.together.gui.searchBox.XSOSComboRenderer;
import ch.daldadex.together.xsos.manipulateXSOS.Rekrutierung;
import ch.daldadex.together.xsos.system.XSOS;

public class BewerbungenComboBoxColorRenderer extends XSOSComboRenderer {
  
  @Override
  public String getString(XSOS<?> xsos) {
    Rekrutierung rekrutierung = (Rekrutierung) xsos;
    return " ";
  }

  @Override
  public String[] getSearchKeys() {
    return null;
  }
}
