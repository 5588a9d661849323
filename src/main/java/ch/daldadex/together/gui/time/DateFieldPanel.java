package ch.daldadex.together.gui.time;

import ch.daldadex.together.gui.TableLayoutBorderSize;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A panel that contains a input field with a calendar button.
 * 
 */
public class DateFieldPanel extends JPanel implements
    TableLayoutBorderSize, ActionListener {

  /** The input field. * */
  DateField dateField;

  /** The button to select a date from a calendar. * */
  JButton calendarButton;

  /**
   * @return the DateField of this DateFieldPanel
   */
  public DateField getDateField() {
    return dateField;
  }

  /**
   * @param dateField
   *          the DateField to set for this DateFieldPanel
   */
  public void setDateField(final DateField dateField) {
    this.dateField = dateField;
  }

  /**
   * Creates a new DateFieldPanel .
   */
  public DateFieldPanel() {
    // Three columns: the field fills the width, then a 6-pixel gap, then a 50-pixel button. There
    // is one row of full height.
    final double[][] sizes = {{TableLayout.FILL, 6.0,
        50.0}, {TableLayout.FILL}};
    final TableLayout tableLayout = new TableLayout(sizes);
    setLayout(tableLayout);
    // The panel is the parent, so the calendar dialog opens at the panel's corner.
    dateField = new DateField(this);
    // The code point is above 0xFFFF, so Character.toChars returns a surrogate pair.
    calendarButton = new JButton(new String(Character.toChars(0x1F4c6)));
    calendarButton.addActionListener(this);

    // Cell names are "column,row"; column 1 is the empty gap.
    add(dateField, "0,0");
    add(calendarButton, "2,0");
  }

  /**
   * Open a calendar dialog for selecting a date.
   */
  @Override
  public void actionPerformed(final ActionEvent event) {
    dateField.showCalendarDialog();
  }

  /**
   * Sets the background color of the date field.
   * 
   * @param backgroundcolor
   *          the background color to set for the date field
   */
  @Override
  public void setBackground(final Color backgroundcolor) {
    // The JPanel constructor can call setBackground before dateField is assigned. Only the field
    // gets the colour, never the panel.
    if (this.dateField != null) {
      this.dateField.setBackground(backgroundcolor);
    }
  }

}
