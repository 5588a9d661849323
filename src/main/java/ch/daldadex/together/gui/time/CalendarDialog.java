package ch.daldadex.together.gui.time;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.event.CloseWindowKeyEvent;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.time.extendedcalendar.ExtendedCalendarPanel;
import ch.daldadex.together.utils.Utils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;

import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.apache.log4j.Priority;

/**
 * Dieses Programm öffnet einen Kalender
 *
 * <br>
 * <br>
 * Dieser Kalender besteht aus {@link DayElement DayElements}.
 *
 */
public class CalendarDialog extends JDialog implements ActionListener, DaldaDexColor {

	private JTextField field;
	private DatePickerTextArea textArea;
	private String sDatum;
	private CalendarPanel calendarPanel;
	private ExtendedCalendarPanel extendedCalendarPanel;

	public static final int DIALOG_WIDTH = 180;
	public static final int DIALOG_HEIGHT = 185;
	public static final int DIALOG_HEIGHT_EXTENDED = 210;

	/**
	 * Konstruktor des Kalenders mit dem Datum aus dem Feld
	 *
	 * @param field Das Feld, in welches das Datum geschrieben wird
	 */
	public CalendarDialog(JTextComponent field) throws IllegalArgumentException {
		// field must not be null; its current text becomes the initial date.
		this(field, field.getText());
	}

	/**
	 * Konstruktor des Kalenders
	 *
	 * @param field Das Feld, in welches das Datum geschrieben wird
	 * @param sDate Das Datum, auf welches man setzen will
	 * @throws IllegalArgumentException Wenn Feld weder {@link DatePickerTextArea} noch {@link JTextField}
	 */
	public CalendarDialog(JTextComponent field, String sDate) throws IllegalArgumentException {

		this();

		// Exactly one of textArea and field is set, and actionPerformed uses that to decide where
		// the date is written.
		if (field instanceof DatePickerTextArea) {
			this.textArea = (DatePickerTextArea) field;
		} else if (field instanceof JTextField) {
			this.field = (JTextField) field;
		} else {
			throw new IllegalArgumentException("Parameter field muss eine JTextArea oder ein JTextField sein.");
		}
		setSize(DIALOG_WIDTH, DIALOG_HEIGHT);

		// An unparsable date falls back to the current date and is logged at INFO level.
		try {
			calendarPanel = new CalendarPanel(Utils.parseToDate(sDate));
		} catch (ParseException exception) {
			DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "Konnte Datum nicht parsen. Nutze aktuelles Datum", exception);
			calendarPanel = new CalendarPanel();
		}


		calendarPanel.addActionListener(this);

		getContentPane().add(calendarPanel);

		// add keyevent to close window on escape press
		CloseWindowKeyEvent closeEvent = new CloseWindowKeyEvent(CalendarDialog.this);
		Utils.addKeyListenerToAll(CalendarDialog.this, closeEvent);
	}

	/**
	 * Konstruktor des Kalenders
	 *
	 * @param sDatum Das Datum, auf welches man setzen will
	 */
	public CalendarDialog(String sDatum) {
		// This constructor uses the extended panel and leaves calendarPanel null, so
		// actionPerformed never matches an event for this dialog.
		this();
		this.sDatum = sDatum;
		setSize(DIALOG_WIDTH, DIALOG_HEIGHT_EXTENDED);

		try {
			extendedCalendarPanel = new ExtendedCalendarPanel(this, Utils.parseToDate(sDatum));
		} catch (ParseException exception) {
			DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "Konnte Datum nicht parsen. Nutze aktuelles Datum.", exception);
			extendedCalendarPanel = new ExtendedCalendarPanel();
		}

		getContentPane().add(extendedCalendarPanel);

		// add keyevent to close window on escape press
		CloseWindowKeyEvent closeEvent = new CloseWindowKeyEvent(CalendarDialog.this);
		Utils.addKeyListenerToAll(CalendarDialog.this, closeEvent);
	}

	/**
	 * Shared setup for all constructors. Being modal, setVisible blocks the caller until the
	 * dialog is disposed.
	 */
	private CalendarDialog() {
		setTitle("Kalender");
		setResizable(false);
		setModal(true);
		getContentPane().setBackground(PANEL_BACKGROUND);
	}

	/**
	 * Event für ActionListener und Mausklick
	 */
	@Override
	public void actionPerformed(ActionEvent evt) {
		if (evt.getSource().equals(calendarPanel)) {
			if ((field == null) && (textArea != null)) {
				// A leading space separates the date from the existing text. It is dropped when
				// the text already ends in a space.
				String dateString = " " + calendarPanel.getDate();

				if (textArea.getLastChar() == ' ') {
					dateString = dateString.substring(1);
				}

				// Inserted at the caret position, not appended at the end.
				this.textArea.insert(dateString, this.textArea.getCaretPosition());

				dispose();

			} else if ((field != null) && (textArea == null)) {

				field.setText(calendarPanel.getDate());
				dispose();

			}
		}
	}

	/**
	 * Gibt den Parameter sDatum zurück.
	 *
	 * @return sDatum
	 */
	public String getsDatum() {
		return sDatum;
	}

	/**
	 * Setzt den Parameter sDatum.
	 *
	 * @param sDatum
	 *            Das zu setzende Datum.
	 */
	public void setsDatum(String sDatum) {
		this.sDatum = sDatum;
	}

}
