/*
 * Renders a Spesenkontenart in the combo box as its account number from getKontonummer; any other
 * XSOS falls back to its toString text.
 */
package ch.daldadex.client.gui.spesenkontenartComboBox.renderer;

import ch.daldadex.together.gui.searchBox.XSOSComboRenderer;
import ch.daldadex.together.xsos.manipulateXSOS.Spesenkontenart;
import ch.daldadex.together.xsos.system.XSOS;

/**
 * Der SpesenkontenartComboBoxRenderer setzt lediglich die Nummer der Spesenkontenart in die Spesenkontenart-Box.
 */
public class SpesenkontenartComboBoxRenderer extends XSOSComboRenderer{
    @Override
    public String getString(XSOS<?> xsos){
        if (xsos instanceof Spesenkontenart) {
            return ((Spesenkontenart) xsos).getKontonummer();
        }else{
            return xsos.toString();
        }
    }

    /**
     * No search keys are offered; the result is null, not an empty array.
     */
    @Override
    public String[] getSearchKeys(){
        return null;
    }
}
