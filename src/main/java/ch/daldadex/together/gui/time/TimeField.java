package ch.daldadex.together.gui.time;

import ch.daldadex.together.utils.FixedSizeDocument;

import javax.swing.JTextField;

/**
 * A text field for a time of day in the form HH:mm (five characters at most).
 */
public class TimeField extends JTextField {

    public TimeField() {
        setDocument(new FixedSizeDocument(5));
    }
}
