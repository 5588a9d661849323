/*
 * Labels Lehrberuf entries in the combo box by their name and any other XSOS object by its
 * toString result.
 */
package ch.daldadex.client.gui.lehrberufFachrichtungComboBoxes.lehrberufComboBox.renderer;

import ch.daldadex.together.gui.searchBox.XSOSComboRenderer;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrberuf;
import ch.daldadex.together.xsos.system.XSOS;

/**
 * Renders a LehrberufComboBoxModel by using {@code lehrberuf.getName()}
 */
public class LehrberufComboBoxRenderer extends XSOSComboRenderer {

    @Override
    public String getString(XSOS<?> xsos) {
        if (xsos instanceof Lehrberuf) {
            return ((Lehrberuf) xsos).getName();
        } else {
            // A null value reaches this branch, because instanceof is false for null.
            return xsos.toString();
        }
    }

    @Override
    public String[] getSearchKeys() {
        return null;
    }
}
