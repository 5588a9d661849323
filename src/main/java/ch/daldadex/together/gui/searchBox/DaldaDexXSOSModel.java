package ch.daldadex.together.gui.searchBox;

import ch.daldadex.together.xsos.classes.XSOSComboModel;

import java.util.Vector;

/**
 * The model of a {@link SearchXSOSJComboBox}: the XSOS entries it offers.
 */
public class DaldaDexXSOSModel extends XSOSComboModel {

    /**
     * Replaces the entries with the given ones.
     */
    public void setData(Vector<?> data) {
        removeAllElements();
        if (data != null) {
            for (Object element : data) {
                addElement(element);
            }
        }
    }
}
