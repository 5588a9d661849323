/*
 * Pairs one colour with a list of dates. getColorForDay returns that colour when any date matches
 * the given day by day of month, month and year, ignoring the time of day, and returns null
 * otherwise so that CalendarDaysPanel falls back to white.
 */
package ch.daldadex.together.gui.time;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class ColoredDays {
	private Color dayColor;
	private ArrayList<GregorianCalendar> allDays;

	public ColoredDays(Color dayColor, ArrayList<GregorianCalendar> allDays) {
		this.dayColor = dayColor;
		this.allDays = allDays;
	}

	public Color getColorForDay(GregorianCalendar theDay) {

		for (GregorianCalendar calendarDay : allDays) {
			boolean dayOK = calendarDay.get(Calendar.DAY_OF_MONTH) == theDay.get(Calendar.DAY_OF_MONTH);
			boolean monthOK = calendarDay.get(Calendar.MONTH) == theDay.get(Calendar.MONTH);
			boolean yearOK = calendarDay.get(Calendar.YEAR) == theDay.get(Calendar.YEAR);

			if (dayOK && monthOK && yearOK) {
				return dayColor;
			}
		}

		return null;
	}
}
