package ch.daldadex.together.net.validation.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;

import org.junit.Test;

public class DateValidatorTest {

    @Test
    public void readsTheDateFieldsText() {
        DateValidator validator = new DateValidator();
        assertEquals("2020-01-31", new SimpleDateFormat("yyyy-MM-dd").format(validator.validate("31.01.2020")));
        assertNull(validator.validate("31.02.2020"));
        assertNull(validator.validate("31.01.2020x"));
        assertNull(validator.validate(null));
    }

    @Test
    public void checksTheDatabasePattern() {
        DateValidator validator = new DateValidator(true, 3);
        assertTrue(validator.isValid("2020-02-29", "yyyy-MM-dd"));
        assertFalse(validator.isValid("2019-02-29", "yyyy-MM-dd"));
        assertFalse(validator.isValid("29.02.2020", "yyyy-MM-dd"));
        assertFalse(validator.isValid("", "yyyy-MM-dd"));
    }
}
