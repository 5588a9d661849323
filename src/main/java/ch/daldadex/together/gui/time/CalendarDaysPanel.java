/*
 * Builds a 7x7 grid of day cells for the month held in a calendar shared with the owning
 * CalendarPanel. The first row holds weekday labels from Monday to Sunday, and later rows hold the
 * month's day numbers, each coloured by the registered ColoredDays sets. The owner changes the
 * calendar and calls drawElements again to rebuild every cell; dispose hands control back to the
 * owner's closeAndLoadDate.
 */
package ch.daldadex.together.gui.time;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JPanel;

public class CalendarDaysPanel extends JPanel {

	private CalendarPanel ownerPanel;

	private GregorianCalendar kalender;
	private ArrayList<ColoredDays> allColoredDays;

	private final String[] DAYS = { "Mo", "Di", "Mi", "Do", "Fr", "Sa", "So" };
	private DayElement[] dElements;


	public CalendarDaysPanel(CalendarPanel ownerPanel, GregorianCalendar kalender) {
		// One label row plus six week rows, so a 31-day month starting on Sunday still fits (cells
		// 13 to 43).
		dElements = new DayElement[7*7];
		this.ownerPanel = ownerPanel;
		this.kalender = kalender;
		this.allColoredDays = new ArrayList<ColoredDays>();

		setBackground(Color.BLACK);

		drawElements();
	}


	public void drawElements() {


		removeAll();
		//Tagesnummer
		int heutigerTag = kalender.get(Calendar.DAY_OF_MONTH);
		// The day is moved to 1 only to read the month's first weekday and is restored right
		// after, so the shared calendar keeps its date.
		kalender.set(Calendar.DAY_OF_MONTH, 1);

		//Welcher Tag fängt denn der Monat an
		int tagDerWoche = kalender.get(Calendar.DAY_OF_WEEK) - 1;
		// Maps DAY_OF_WEEK, where Sunday is 1, to a Monday-first index: Monday gives 1, and
		// Sunday's 0 becomes 7.
		if (tagDerWoche == 0) {
			tagDerWoche = 7;
		}

		//Tag zurücksetzen
		kalender.set(Calendar.DAY_OF_MONTH, heutigerTag);

		//Layout setzen
		setLayout(null);

		//Position im Raster und Tageszähler
		int row = 0, col = 0;
		int counter = 1;

		//Jedes Element durchgehen und es auf die jeweilige Position setzen
		for (int i = 0; i < dElements.length; i++) {

			// After the labels, day numbers start at cell tagDerWoche + 6; a month beginning on
			// Sunday (7) starts at cell 13, the last column of the first week row.
			if (i < DAYS.length) {

				dElements[i] = new DayElement(this, DAYS[i], false);

			} else if (counter <= kalender.getActualMaximum(Calendar.DAY_OF_MONTH) && i >= tagDerWoche + 6) {

				Color dayColor = getColorForThisDay(counter, kalender.get(Calendar.MONTH), kalender.get(Calendar.YEAR));

				dElements[i] = new DayElement(this, String.valueOf(counter), true, counter == heutigerTag, dayColor);

				counter++;

			} else {

				dElements[i] = new DayElement(this, "", false);
			}
			// Every seventh cell starts a new row; because the layout is null, each cell is placed
			// absolutely at 23x16 pixels.
			if ((i == 7) || (i == 14) || (i == 21) || (i == 28) || (i == 35) || (i == 42)) {
				row++;
				col = 0;
			}

			dElements[i].setBounds(col * 23, (row * (16)),  23, 16);
			add(dElements[i]);
			col++;
		}

		this.updateUI();
	}

	public void dispose() {
		ownerPanel.closeAndLoadDate();
	}

	/**
	 * Demarkiert alle ausgewählten Felder
	 */
	public void reload() {
		for (int i = 0; i < dElements.length; i++) {
			dElements[i].deselect();
		}
	}

	/**
	 *
	 * @return Der ausgewählte Tag.
	 */
	public String getDay() {
		for (int i = 0; i < dElements.length; i++) {
			if (dElements[i].isSelected()) {
				return dElements[i].getValue();
			}
		}
		return null;
	}

	/**
	 * Liefert die Farbe für den angegebenen Tag, Weiss falls keine gesetzt ist.
	 */
	private Color getColorForThisDay(int day, int month, int year) {
		Color returnColor = Color.WHITE;

		for (ColoredDays coloredDays:allColoredDays) {
			Color theColor = coloredDays.getColorForDay(new GregorianCalendar(year, month, day));

			// When several sets mark the same day, the last one in the list wins.
			if (theColor != null) {
				returnColor = theColor;
			}
		}

		return returnColor;
	}

	public void addColoredDays(ColoredDays coloredDays) {
		allColoredDays.add(coloredDays);
	}

	public void clearAllColoredDays() {
		allColoredDays.clear();
	}
}
