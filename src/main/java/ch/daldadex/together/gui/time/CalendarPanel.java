package ch.daldadex.together.gui.time;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.renderer.DefaultDaldaDexListRenderer;
import ch.daldadex.together.utils.Utils;

import info.clearthought.layout.TableLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Dieses Programm stellt ein schickes und modernes Panel für den Kalender zur
 * Verfügung.
 * <br>
 *
 * Dieses Panel besitzt Felder, welcher es ermöglichen einen Monat auszuwählen
 * <br>und ein Feld, bei dem man das Jahr festlegen kann. Als
 * Default-Kalenderpanel wird der aktuelle Monat verwendet. Mit dem darunter
 * liegenden Panel {@link CalendarDaysPanel} ermöglicht somit die Auswahl eines Tages.
 */
public class CalendarPanel extends JPanel implements ActionListener,  TableLayoutBorderSize, ChangeListener, DaldaDexColor {

	private final String[] MONTH_NAME_GER = { "Januar", "Februar", "März",
			"April", "Mai", "Juni", "Juli", "August", "September", "Oktober",
			"November", "Dezember" };

	private GregorianCalendar kalender;

	private SpinnerNumberModel yearModel;

	private JSpinner spinnerYear;

	private JComboBox monthBox;
	private DefaultDaldaDexListRenderer monthRenderer;
	private CalendarDaysPanel calendarPanel;

	private ArrayList<ActionListener> actionListeners;

	/**
	 * Konstruktor des Kalenders mit dem aktuellen Datum
	 */
	public CalendarPanel() {
		this(null);
	}

	/**
	 * Konstruktor des Kalenders
	 *
	 * @param  date eines bestimmtes Datum, welches gesetzt werden soll
	 */
	public CalendarPanel(Date date) {

		setBackground(PANEL_BACKGROUND);

		// Columns: FULL, 100 month box, 12 gap, 50 year spinner, FULL. Rows: FULL, 22 selectors, 6
		// gap, 113 day grid, FULL. The day grid needs 7 × 16 = 112 px of height and 7 × 23 = 161
		// px of width, and the cell is 113 by 162.
		double[][] sizes = { { TableLayout.FULL, 100, 12, 50, TableLayout.FULL }, { TableLayout.FULL, 22, 6, 113, TableLayout.FULL } };

		TableLayout layout = new TableLayout(sizes);
		setLayout(layout);

		kalender = new GregorianCalendar();

		// Year range 0 to 2500, step 1, starting at the current year.
		yearModel = new SpinnerNumberModel(kalender.get(Calendar.YEAR), 0, 2500, 1);
		spinnerYear = new JSpinner(yearModel);

		// The "#" pattern drops grouping separators, showing 2500 rather than 2,500.
		JSpinner.NumberEditor editor = new JSpinner.NumberEditor(spinnerYear, "#");
		spinnerYear.setEditor(editor);

		monthBox = new JComboBox(MONTH_NAME_GER);
		monthRenderer = new DefaultDaldaDexListRenderer();
		// The days panel shares this kalender object; month and year changes made here are applied
		// to it before drawElements.
		calendarPanel = new CalendarDaysPanel(this, kalender);

		actionListeners = new ArrayList<ActionListener>();

		monthBox.setBackground(PANEL_BACKGROUND);
		// Set before the action listener is added, so this initial selection does not trigger a
		// redraw.
		monthBox.setSelectedIndex(kalender.get(Calendar.MONTH));
		monthBox.setRenderer(monthRenderer);
		monthBox.addActionListener(this);

		spinnerYear.addChangeListener(this);

		add(monthBox, "1, 1");
		add(spinnerYear, "3, 1");
		add(calendarPanel, "1, 3, 3, 3");
		// Without a date, kalender keeps the current date.
		if (date != null) {
			setDate(date);
		}
	}

	/**
	 * ActionEvents
	 */
	@Override
	public void actionPerformed(ActionEvent e) {

		Object obj = e.getSource();

		if (obj.equals(monthBox)) {
			int month = monthBox.getSelectedIndex();
			// add keeps the day within the picked month (31 January becomes 28 February).
			kalender.add(Calendar.MONTH, month - kalender.get(Calendar.MONTH));
			calendarPanel.drawElements();
		}
	}

	/**
	 * The event source is this panel; CalendarDialog only reacts to events whose source is its
	 * calendarPanel.
	 */
	public void closeAndLoadDate() {
		for (ActionListener listener:actionListeners) {
			listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "dateSelected"));
		}
	}

	public void addColoredDays(ColoredDays coloredDays) {
		this.calendarPanel.addColoredDays(coloredDays);
		this.calendarPanel.drawElements();
	}

	public void clearAllColoredDays() {
		// Does not redraw, unlike addColoredDays.
		this.calendarPanel.clearAllColoredDays();
	}

	/**
	 *
	 * @return DateString
	 */
	public String getDate() {

		// getDay returns null when no day is selected, and parseInt then throws
		// NumberFormatException.
		int day = Integer.parseInt(calendarPanel.getDay());
		// Calendar months start at 0, so the month index is shifted by one.
		int month = monthBox.getSelectedIndex() + 1;
		String year = ((Integer) yearModel.getValue()).toString();

		return Utils.getTwo(day) + "." + Utils.getTwo(month) + "." + year;
	}

	/**
	 *
	 * @param date
	 */
	public void setDate(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		int month = cal.get(Calendar.MONTH);
		int year = cal.get(Calendar.YEAR);

		kalender.set(Calendar.DAY_OF_MONTH, day);
		kalender.set(Calendar.MONTH, month);
		kalender.set(Calendar.YEAR, year);
		// Changing monthBox and yearModel fires this panel's listeners, which redraw; the year is
		// set before, so a leap day is not rolled over. The final drawElements still redraws when
		// neither value changed.
		monthBox.setSelectedIndex(month);
		yearModel.setValue(year);
		calendarPanel.drawElements();
	}

	@Override
		public void stateChanged(ChangeEvent evt) {

		Object obj = evt.getSource();

		if (obj.equals(spinnerYear)) {
			int year = (Integer) yearModel.getValue();
			// add keeps 29 February within February of a year without it.
			kalender.add(Calendar.YEAR, year - kalender.get(Calendar.YEAR));
			calendarPanel.drawElements();
		}
	}

	/** Adds an action listener to the list. */
	public void addActionListener(ActionListener actionListener) {
		actionListeners.add(actionListener);
	}
}
