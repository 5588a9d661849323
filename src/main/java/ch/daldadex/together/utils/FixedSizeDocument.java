package ch.daldadex.together.utils;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A document that holds at most a fixed number of characters; of a longer input only what fits is inserted.
 */
public class FixedSizeDocument extends PlainDocument {

    private final int maxSize;

    public FixedSizeDocument(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
        if (text == null) {
            return;
        }
        int room = maxSize - getLength();
        if (room > 0) {
            super.insertString(offset, text.length() > room ? text.substring(0, room) : text, attributes);
        }
    }
}
