package ch.daldadex.together.net.validation.date;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks that a text is a date, either in a given pattern (e.g. "yyyy-MM-dd" for the database) or in the Swiss German
 * date style the date fields show (dd.MM.yyyy).
 */
public class DateValidator {

    /**
     * Whether day and month must lie in their range (31.02. is no date).
     */
    private final boolean strict;

    /**
     * The {@link DateFormat} style of the texts checked without a pattern.
     */
    private final int dateStyle;

    /**
     * A strict validator of dd.MM.yyyy texts.
     */
    public DateValidator() {
        this(true, DateFormat.MEDIUM);
    }

    /**
     * @param strict whether day and month must lie in their range
     * @param dateStyle the {@link DateFormat} style (e.g. {@link DateFormat#SHORT}) of texts checked without a pattern
     */
    public DateValidator(boolean strict, int dateStyle) {
        this.strict = strict;
        this.dateStyle = dateStyle;
    }

    /**
     * Returns the date of the text in the date style, or null if it is none.
     */
    public Date validate(String date) {
        return parse(DateFormat.getDateInstance(dateStyle, new Locale("de", "CH")), date);
    }

    /**
     * Returns the date of the text in the pattern, or null if it is none.
     */
    public Date validate(String date, String pattern) {
        return parse(new SimpleDateFormat(pattern), date);
    }

    /**
     * Tells whether the text is a date in the pattern.
     */
    public boolean isValid(String date, String pattern) {
        return validate(date, pattern) != null;
    }

    private Date parse(DateFormat format, String date) {
        if (date == null) {
            return null;
        }
        format.setLenient(!strict);
        ParsePosition position = new ParsePosition(0);
        Date parsed = format.parse(date.trim(), position);
        return position.getIndex() == date.trim().length() ? parsed : null;
    }
}
