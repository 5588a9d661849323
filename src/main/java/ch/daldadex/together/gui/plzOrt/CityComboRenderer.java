/*
 * Shows CityData entries in a list by their city name only, and passes every other value,
 * including null, unchanged to the MSTwebRenderer base.
 */
package ch.daldadex.together.gui.plzOrt;

import ch.daldadex.together.renderer.MSTwebRenderer;

import java.awt.Component;

import javax.swing.JList;

public class CityComboRenderer
        extends MSTwebRenderer {
    
    @Override
    public Component getListCellRendererComponent(JList list, Object value,
                                                  int index, boolean isSelected, boolean cellHasFocus) {
        
        if (value == null || !(value instanceof CityData)) {
            return super.getListCellRendererComponent(list, value, index,
                    isSelected, cellHasFocus);
        }
        
        CityData cityData = (CityData) value;
        
        // Passing the name string instead of the object means the base renderer shows only the
        // name, without postal code or canton.
        return super.getListCellRendererComponent(list, cityData.getCityName(), index,
                isSelected, cellHasFocus);
    }
}
