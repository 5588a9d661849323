package ch.daldadex.together.gui.time;

import static org.junit.Assert.assertEquals;

import ch.daldadex.together.gui.time.extendedcalendar.ExtendedCalendarPanel;
import ch.daldadex.together.utils.Utils;

import java.awt.Component;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JSpinner;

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

    @Test
    public void aPickedMonthOrYearKeepsTheDayWithinThatMonth() throws Exception {
        Date lastOfJanuary = Utils.parseToDate("31.01.2024");
        for (CalendarPanel panel : new CalendarPanel[] { new CalendarPanel(lastOfJanuary), new ExtendedCalendarPanel(null, lastOfJanuary) }) {
            // The extended panel holds its superclass's month box and spinner too; only its own react.
            for (Component component : panel.getComponents()) {
                if (component instanceof JComboBox) {
                    ((JComboBox<?>) component).setSelectedIndex(1);
                }
            }
            assertEquals("29.02.2024", panel.getDate());
            for (Component component : panel.getComponents()) {
                if (component instanceof JSpinner) {
                    ((JSpinner) component).setValue(2025);
                }
            }
            assertEquals("28.02.2025", panel.getDate());
        }
    }
}
