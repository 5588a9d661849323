package ch.daldadex.together.gui.time;

import static org.junit.Assert.assertEquals;

import ch.daldadex.together.gui.time.extendedcalendar.ExtendedCalendarPanel;
import ch.daldadex.together.utils.Utils;

import java.util.Date;

import org.junit.Test;

/**
 * The calendar a date field opens: it starts on today and is then set to the field's date.
 */
public class CalendarPanelTest {

    @Test
    public void opensOnALeapDayFromAnotherYearAndMonth() throws Exception {
        Date leapDay = Utils.parseToDate("29.02.2024");
        assertEquals("29.02.2024", new CalendarPanel(leapDay).getDate());
        assertEquals("29.02.2024", new ExtendedCalendarPanel(null, leapDay).getDate());
    }
}
