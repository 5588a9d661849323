package ch.daldadex.together.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FixedSizeDocumentTest {

    @Test
    public void keepsOnlyWhatFitsTheLimit() throws Exception {
        FixedSizeDocument document = new FixedSizeDocument(4);
        document.insertString(0, "CH93", null);
        document.insertString(4, "0076", null);
        assertEquals("CH93", document.getText(0, document.getLength()));

        document.remove(2, 2);
        document.insertString(2, "123", null);
        assertEquals("CH12", document.getText(0, document.getLength()));
    }
}
