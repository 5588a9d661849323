package ch.daldadex.together.gui.time;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.component.MLJTextArea;
import ch.daldadex.together.utils.Utils;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import org.apache.log4j.Priority;

/**
 * Text area with a small date picker: pressing ctrl+space after a partially
 * typed date completes it. If no date can be completed, a calendar dialog is
 * opened.
 */
public class DatePickerTextArea extends MLJTextArea implements
    CaretListener, KeyListener {

  /**
   * Passed to Utils.isDateAfterGivenDate to say whether a day or a month is compared.
   */
  public static final int TYPE_DAY = 1;
  public static final int TYPE_MONTH = 2;

  /**
   * Each key arrives as its own event, so held keys are tracked here and cleared in keyReleased.
   */
  private Boolean isControlKeyPressed = false;
  private Boolean isSpaceKeyPressed = false;
  private Boolean isCaretMovingForward = false;
  private int caretPosition;
  private char lastChar;

  /**
   * Simple putting up a listener.
   */
  public DatePickerTextArea() {
    this.addKeyListener(this);
    this.addCaretListener(this);
  }

  /**
   * Extracting given date-values out of user input.
   */
  @Override
  public void keyPressed(final KeyEvent event) {
    if (event.getKeyCode() == KeyEvent.VK_CONTROL) {
      isControlKeyPressed = true;
    } else if (event.getKeyCode() == KeyEvent.VK_SPACE) {
      isSpaceKeyPressed = true;
    }
    // Fires only while both keys are held and the caret's last move was forward. The reset below
    // means both keys must be pressed again for the next completion.
    if (isControlKeyPressed && isSpaceKeyPressed && isCaretMovingForward) {

      // Resetting variables like caret etc
      resetVariables();

      final String fullText = this.getText();
      String textBeforeCaret =
          fullText.substring(0,
              this.getCaretPosition());
      // The character left of the caret at its last forward move, stored by caretUpdate.
      final Character lastChar = getLastChar();
      // Replacing every character that is no digit, dot or space by a space,
      // so that only date parts stay at the end of the input.
      if (Character.toString(lastChar).matches(
          "[0-9.]")) {
        // Each replaced character becomes one space, so the length stays equal to the caret
        // position.
        textBeforeCaret =
            textBeforeCaret.replaceAll("[^0-9. ]", " ");
      }
      // cut up input string over last space char
      final int lastSpace = textBeforeCaret.lastIndexOf(' ') + 1;
      if (textBeforeCaret.contains(" ")) {
        // Keeps only the last token: "call 3.4" becomes "3.4".
        textBeforeCaret =
            textBeforeCaret.substring(lastSpace,
                this.getCaretPosition());
      }

      // 0 = day variable, 1 = month variable, 2 = year
      int[] splittedDate = null;
      // filling textbox
      final int startSelect =
          this.getCaretPosition()
              - textBeforeCaret.length();

      splittedDate = splitUpDate(textBeforeCaret);
      // Null or unusable parts open the calendar instead.
      if (splittedDate != null && splittedDate.length != 0) {
        
         // Autocomplete
         final String textToSet = autocompleteDate(splittedDate);

        if (textToSet != "") {
          
           
          // Selecting the token lets replaceSelection overwrite it.
          this.select(startSelect, this.getCaretPosition());

          String finalText = textToSet;
          // Text that cannot be parsed opens the calendar instead.
          if (validateUserInputDate(finalText) == 0) {
            try {
              finalText = formatDate(textToSet);
            } catch (final ParseException exception) {
              DaldaDexLogger
                  .getInstance()
                  .log(Priority.WARN, this.getClass(),
                      "Es wurde versucht einen ungültigen DateString zu parsen.",
                      exception);
            }
            
                // When date is at the beginning of the textbox
                // it hasn't to write in front of it a space.
                 if (lastSpace != 0
                 && fullText.charAt(lastSpace -1) != ' '
                 && !(lastSpace - 1 == 0)
                ) {
                // The token was split at a character that became a space only through the
                // replacement. A real space is added so the date does not stick to that character.
                finalText = " " + finalText;
                }
            

            replaceSelection(finalText);
          } else {
            openCalendar();
          }
        } else {
          openCalendar();
        }


      } else {
        
         openCalendar();
         
      }
    }
  }

  /**
   * Separating between etc key down and key up, to ensure current situation
   * with variable predicate.
   */
  @Override
  public void keyReleased(final KeyEvent event) {
    if (event.getKeyCode() == KeyEvent.VK_CONTROL) {
      isControlKeyPressed = false;
    } else if (event.getKeyCode() == KeyEvent.VK_SPACE) {
      isSpaceKeyPressed = false;
    }
  }

  /**
   * Predicate wether the caret is moving forward or something else happens.
   */
  @Override
  public void caretUpdate(final CaretEvent e) {
    // Only a forward move records the character and arms the shortcut. Moving back or staying
    // still disarms it. A forward move means the position is at least 1, so charAt(position - 1)
    // stays in range.
    if (caretPosition < this.getCaretPosition()) {
      isCaretMovingForward = true;
      lastChar = this.getText().charAt(this.getCaretPosition() - 1);
    } else {
      isCaretMovingForward = false;
    }
    caretPosition = this.getCaretPosition();
  }

  /**
   * Split up String to day, month and year.
   * 
   * @param pattern
   *          user-date-input-string
   * @return array int[] with splitted up date
   */
  private int[] splitUpDate(final String pattern) {
    // saving user given date (pattern-like) into an int-array
    // with day, month and year as parts
    final String[] splittedDate = pattern.split("\\.");
    final int length = splittedDate.length;
    // if any date-part is not an integer, then function
    // was not called correctly -> return null
    final int[] splittedNumbers = new int[length];
    for (int i = 0; i < splittedDate.length; i++) {
      try {
        splittedNumbers[i] = Integer.parseInt(splittedDate[i]);
      } catch (final NumberFormatException exception) {
        // One non-numeric part rejects the whole token.
        return null;
      }

    }
    return splittedNumbers;
  }

  /**
   * Autocompletes the user-input-date due some given rules:
   * 
   * 1. If only day has been typed in: current month & year. 2. If only day and
   * month has been typed in: current year, or the previous year if the date
   * lies after today. 3. If day, month and year has been typed in: update
   * nothing.
   * 
   * @param splittedDate
   *          int-array with splitted numbers
   * @return string with formated date
   */
  private String autocompleteDate(final int[] splittedDate) {
    final GregorianCalendar calendar = new GregorianCalendar();
    final Date tempDate = Utils.getCurrentDateAsDate();
    calendar.setTime(tempDate);
    // Stays "" when no rule applies, for example with four or more parts. Callers then open the
    // calendar.
    String finalDate = "";
    // user input check (length of array)

    switch (splittedDate.length) {

      // case length = 3 -> only write formatted values to inputfield
      case 3:
        // Numbers are joined as typed, without padding. formatDate formats them afterwards.
        finalDate =
            splittedDate[0] + "." + splittedDate[1] + "."
                + splittedDate[2];
        break;
      case 2:
        // A date after today is completed with the previous year.
        int year = 0;
        // 29th of February only gets a year if that year is a leap year.
        if (splittedDate[0] == 29
            && splittedDate[1] == 2) {
          if (Utils.isDateAfterGivenDate(splittedDate[1],
              TYPE_MONTH, tempDate)) {
            year = calendar.get(Calendar.YEAR) - 1;
          } else {
            year = calendar.get(Calendar.YEAR);
          }
          if (calendar.isLeapYear(year)) {
            finalDate =
                splittedDate[0] + "." + splittedDate[1] + "."
                    + year;
          }
        } else {
          if (Utils.isDateAfterGivenDate(splittedDate[1],
              TYPE_MONTH, tempDate)) {
            finalDate =
                splittedDate[0] + "." + splittedDate[1] + "."
                    + (calendar.get(Calendar.YEAR) - 1);
          } else {
            year = calendar.get(Calendar.YEAR);
            if (splittedDate[1] == calendar.get(Calendar.MONTH) + 1
                && Utils.isDateAfterGivenDate(splittedDate[0],
                TYPE_DAY, tempDate)) {
              finalDate =
                  splittedDate[0] + "." + splittedDate[1] + "."
                      + (year - 1);
            } else {
              finalDate =
                  splittedDate[0] + "." + splittedDate[1] + "."
                      + year;
            }
          }
        }
        break;
      // final case: user has only given day, so set month and year
    case 1:
        final String currentDate = Utils.getDate();
        final int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        final int firstDigitCurrentDay =
            Utils.getFirstDigit(currentDay);
        final int day = splittedDate[0];
        // Typing the first digit of today's day gives today's date, e.g. typing 2 on the 27th.
        if (firstDigitCurrentDay == day) {
          finalDate = currentDate;
        } else {
            if (Utils.isDateAfterGivenDate(splittedDate[0],
                TYPE_DAY, tempDate)) {
                 // The calendar is moved back one month, so in January this gives December of
                 // the previous year.
                 calendar.add(Calendar.MONTH, -1);
                 finalDate =
                 splittedDate[0] + "." + (calendar.get(Calendar.MONTH) + 1) + "."
                 + calendar.get(Calendar.YEAR);
            } else {
                finalDate =
                    splittedDate[0] + "." + (calendar.get(Calendar.MONTH) + 1)
                        + "." + calendar.get(Calendar.YEAR);
            }
      }
        break;
    }
    return finalDate;
  }

  /**
   * Resets all predicate variable to false.
   */
  private void resetVariables() {
    // Clearing the flags makes one key press complete only once.
    isControlKeyPressed = false;
    isSpaceKeyPressed = false;
    isCaretMovingForward = false;
  }

  /**
   * Format parsed date in dateutils-format.
   * 
   * @param sDate string with date
   * @return the formatted date
   * @throws ParseException if parsing has failed. 
   */
  private String formatDate(final String sDate) throws ParseException {
    try {
      Date date = Utils.parseToDate(sDate);
      return Utils.formatDateFirstDaysWithoutHours(date);
    } catch (ParseException exception) {
      throw exception;
    }
  }

  /**
   * Opens a calendar dialog in the middle of the screen.
   */
  private void openCalendar() {
    String currentDate = Utils.getDate();
    CalendarDialog calendarDialog = new CalendarDialog(this, currentDate);
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres a 90 by 92 dialog: on a 1920-pixel-wide screen x = (1920 - 90) / 2 = 915.
    calendarDialog.setLocation((screenSize.width - 90) / 2,
        (screenSize.height - 92) / 2);
    calendarDialog.setVisible(true);
  }

  /**
   * Validation test for auto complete date.
   * 
   * @param date
   *          the date to validate
   * @return 0 if the date can be parsed, -1 otherwise
   */
  private int validateUserInputDate(String date) {
    try {
      Utils.parseToDate(date);
    } catch (ParseException exception) {
      // 0 means parseable, -1 means not.
      return -1;
    }
    return 0;
  }

  /**
   * Get last char input.
   * 
   * @return char
   */
  public char getLastChar() {
    return lastChar;
  }

  /**
   * Not used.
   */
  @Override
  public void keyTyped(final KeyEvent e) {}

}
