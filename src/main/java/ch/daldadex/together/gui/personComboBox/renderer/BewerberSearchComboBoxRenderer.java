package ch.daldadex.together.gui.personComboBox.renderer;

import ch.daldadex.together.xsos.system.XSOS;

import javax.swing.ListModel;

/**
 * Very similar to {@link PersonSearchComboBoxRenderer}, but appends an empty addendum
 * (a single space) to the item's string representation.
 */
public class BewerberSearchComboBoxRenderer extends PersonSearchComboBoxRenderer {

    /** {@inheritDoc} */
    @Override
    public String getString(final XSOS<?> xsos, final ListModel<?> comboBoxModel) {

        // First get string from superclass
        final String comboBoxText = super.getString(xsos, comboBoxModel);

        // An empty addendum still adds one space, placed before "</html>" if present. "Ann"
        // becomes "Ann ", and the placeholder " " becomes "  ".
        return addAddendumToText(comboBoxText, "");
    }

}
