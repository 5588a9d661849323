package ch.daldadex.together.gui.time;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.net.validation.date.DateValidator;
import ch.daldadex.together.utils.FixedSizeDocument;
import ch.daldadex.together.utils.Utils;

import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.text.Document;

import org.apache.log4j.Priority;

/**
 * 
 * Input field for date.
 * 
 */
public class DateField extends JTextField implements MouseListener {

  /** Reference to the parent. */
  JComponent parent;

  /**
   * Inits the component DateField.
   * 
   * @param parent
   *          parent component (for calendar position)
   * @throws NullPointerException
   *           if the parentcomponent is null
   */
  @Deprecated
  public DateField(final JComponent parent) throws NullPointerException {
    // The parent is required because showCalendarDialog places the dialog at the parent's screen
    // position.
    if (parent != null) {
      this.parent = parent;
    } else {
      throw new NullPointerException(
          "Das Parentelement darf nicht null sein.");
    }
    // Ten characters hold the dd.MM.yyyy text that setDate writes: two digits for the day, two for
    // the month, four for the year and two dots.
    final Document doc = new FixedSizeDocument(10);
    setDocument(doc);
    addMouseListener(this);
  }

  /**
   * Inits the component DateField.
   * 
   * @param parent
   *          the reference to the parent
   * @param kalender
   *          the date to set this DateField up with
   * @throws NullPointerException
   *           if the parent component is null
   */
  @Deprecated
  public DateField(final JComponent parent, GregorianCalendar kalender)
      throws NullPointerException {

    // The parent check runs first, so a null parent throws before the calendar is looked at.
    this(parent);
    // A null calendar means today.
    if (kalender == null) {
      // Nun wird das datum auf heute gesetzt.
      kalender = new GregorianCalendar();
    }
    setDate(kalender);
  }

  /**
   * Calculates the current week.
   * 
   * @return the calculateted calendar-week as a string
   */
  public String getWeek() {
    // Stays null when the text is not a date the validator accepts.
    String woche = null;
    final DateValidator validator = new DateValidator();
    final Date d = validator.validate(this.getText());
    if (d != null) {
      final Calendar cal = Calendar.getInstance();
      cal.setTime(d);
      // WEEK_OF_YEAR follows the default locale's first day of the week and minimal days, so the
      // same date can give a different week on another locale.
      woche = Utils.getTwoChars(cal.get(Calendar.WEEK_OF_YEAR));
    }
    return woche;
  }

  /**
   * Returns the current year.
   * 
   * @return the current year as a string
   * 
   */
  public String getYear() {
    String jahr = null;
    final DateValidator validator = new DateValidator();
    final Date d = validator.validate(this.getText());
    if (d != null) {
      final Calendar cal = Calendar.getInstance();
      cal.setTime(d);
      jahr = String.valueOf(cal.get(Calendar.YEAR));
    }
    return jahr;
  }

  /**
   * Returns the date represented by this DateField as SQLDate. If the is no
   * valid date the text will be returned.
   * 
   * @return SQLDate or String
   */
  public String getSqlDateString() {
    // Empty text gives null, not an empty string.
    if (!this.getText().equals("")) {
      try {
        final DateValidator validator = new DateValidator();
        final Date d = validator.validate(this.getText());
        // A null from the validator makes setTime throw, so any text that cannot be validated is
        // returned unchanged by the catch.
        final Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        final String year = String.valueOf(cal.get(Calendar.YEAR));
        // MONTH is zero-based, so March is 2 and is written as "03".
        final String month = Utils.getTwoChars(cal.get(Calendar.MONTH) + 1);
        final String day = Utils.getTwoChars(cal.get(Calendar.DAY_OF_MONTH));
        // Result has the form yyyy-MM-dd.
        return year + "-" + month + "-" + day;
      } catch (Exception exc) {
        return this.getText();
      }
    } else {
      return null;
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
   */
  @Override
  public void mouseClicked(final MouseEvent e) {
    // Any click count of two or more opens the dialog, so a triple click does as well.
    if (e.getClickCount() >= 2) {
      showCalendarDialog();
    }
  }

  /**
   * Shows Calendar dialog to let the user select a date.
   */
  public void showCalendarDialog() {
    // The dialog opens at the parent's top-left corner. getLocationOnScreen throws if the parent
    // is not showing.
    final Point parentLocation = this.parent.getLocationOnScreen();
    final CalendarDialog cd = new CalendarDialog(this);
    Toolkit.getDefaultToolkit().getScreenSize();
    cd.setLocation(parentLocation);
    cd.setVisible(true);
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
   */
  @Override
  public void mouseEntered(final MouseEvent arg0) {
    // Not used.

  }

  /*
   * (non-Javadoc)
   * 
   * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
   */
  @Override
  public void mouseExited(final MouseEvent arg0) {
    // Not used.

  }

  /**
   * Removes the mouse listener while disabled and adds it again when the field
   * gets enabled.
   */
  @Override
  public void setEnabled(final boolean enable) {
    // Read before super.setEnabled changes it, so the re-add below only happens on a change from
    // disabled to enabled.
    final boolean wasEnabled = isEnabled();
    super.setEnabled(enable);
    if (!enable) {
      this.removeMouseListener(this);
    } else if (enable && !wasEnabled) {
      // Adding only on that change keeps this listener from being registered twice, which would
      // open two dialogs per double click.
      this.addMouseListener(this);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
   */
  @Override
  public void mousePressed(final MouseEvent e) {
    // Not used.

  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
   */
  @Override
  public void mouseReleased(final MouseEvent arg0) {
    // Not used.
  }

  /**
   * Sets the DateField's content to the selected date.
   * 
   * @param calendar
   *          the date to set this DateField up with
   * @throws IllegalArgumentException
   *           if the calendar has invalid dates
   */
  public void setDate(final GregorianCalendar calendar)
      throws IllegalArgumentException {
    try {
      // Non-lenient, so out-of-range fields make get throw IllegalArgumentException instead of
      // rolling over into the next month or year.
      calendar.setLenient(false);

      setText(Utils.getTwoChars(calendar.get(Calendar.DAY_OF_MONTH)) + "."
          + Utils.getTwoChars(calendar.get(Calendar.MONTH) + 1) + "."
          + String.valueOf(calendar.get(Calendar.YEAR)));
    } catch (IllegalArgumentException exc) {
      DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
          "Der Kalender hatte ein invalides Datum.", exc);
      // Logged and then rethrown, so the caller still gets the exception and the text is left
      // unchanged.
      throw exc;
    }
  }

  /**
   * Validates the inserted date.
   * 
   * @return true if valid date is inserted, false - if not
   */
  public boolean isDateValid() {
    // An empty field counts as valid. Only non-empty text is checked.
    if (!getText().equals("")) {
      final DateValidator dateValidator = new DateValidator();
      final String date = getText();
      if (dateValidator.validate(date) != null) {
        return true;
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

}
