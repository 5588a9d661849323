/*
 * Turns combo entries into display text: a Fachrichtung by its name and any other XSOS object by
 * its toString(). It supplies no search keys and returns null for them.
 */
package ch.daldadex.client.gui.lehrberufFachrichtungComboBoxes.fachrichtungComboBox.renderer;

import ch.daldadex.together.gui.searchBox.XSOSComboRenderer;
import ch.daldadex.together.xsos.manipulateXSOS.Fachrichtung;
import ch.daldadex.together.xsos.system.XSOS;

public class FachrichtungComboBoxRenderer extends XSOSComboRenderer {
    @Override
    public String getString(XSOS<?> xsos) {
        if (xsos instanceof Fachrichtung) {
            Fachrichtung fachrichtung = (Fachrichtung) xsos;
            return fachrichtung.getName();
        }
        return xsos.toString();
    }

    @Override
    public String[] getSearchKeys() {
        return null;
    }
}
