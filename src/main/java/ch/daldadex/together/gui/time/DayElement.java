package ch.daldadex.together.gui.time;

import ch.daldadex.together.graphics.DaldaDexColor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLabel;

/**
 * Representation of each single day as a label.
 * 
 */
public class DayElement extends JLabel implements MouseListener, DaldaDexColor {

  /**
   * Gets reload() before a day is marked and dispose() on a double click.
   */
  private CalendarDaysPanel dlg;

  private String value;
  private boolean selectable;
  private Color baseColor;
  private boolean mouseOver = false;
  private boolean selected = false;

  /**
   * Simple constructor.
   * 
   * @param dlg
   *          dialog
   * @param value
   *          value
   * @param selectable
   *          wether it is selectable or not
   */
  public DayElement(final CalendarDaysPanel dlg, final String value, final boolean selectable) {
    // Not selected, with a white background.
    this(dlg, value, selectable, false, Color.WHITE);
  }

  /**
   * Constructor with selection state and background colour.
   * 
   * @param dlg
   *          Dialog of this DayElement
   * @param value
   *          Day value
   * @param selectable
   *          True, only if this day can be selected
   * @param selected
   *          Indicates whether day is selected
   * @param baseColor
   *          Background colour
   */

  public DayElement(final CalendarDaysPanel dlg, final String value, final boolean selectable,
      final boolean selected, final Color baseColor) {
    this.dlg = dlg;
    this.value = value;
    this.selectable = selectable;
    this.selected = selected;
    this.baseColor = baseColor;
    // Same 23 by 16 area that paint fills.
    setSize(23, 16);
    addMouseListener(this);
  }

  /**
   * Resets the color to default values after selecting.
   */
  public void deselect() {
    if (selected) {
      selected = false;
      repaint();
    }
  }

  /**
   * Checks the status of the day, if it's selected or not.
   * 
   * @return true, if the day is currently selected
   */
  public boolean isSelected() {
    return selected;
  }

  /**
   * Returns the day value.
   * 
   * @return Day Value
   */
  public String getValue() {
    return value;
  }

  /**
   * Prints the component.
   * 
   * @param g
   *          Graphic object which is used for the representation
   */
  @Override
  public void paint(final Graphics g) {
    // Draw the border of the day number.
    g.fillRect(0, 0, 23, 16);

    // Fill the area with the base colour.
    g.setColor(baseColor);
    // Shifted by one but kept at full size, so only a one-pixel line of the first fill stays
    // visible, on the top and left edges.
    g.fillRect(1, 1, 23, 16);

    // Set the drawing colour to a light blue if the day number is selectable
    // and the mouse points to the number.
    if (selectable) {
      // Hover is checked first, so it hides the selection colour while the mouse is over the day.
      if (mouseOver) {
        g.setColor(DALDADEX_BLUE.brighter());
        g.fillRect(1, 1, 23, 16);

        // A selected day gets a blue frame.
      } else if (selected) {
        g.setColor(DALDADEX_BLUE);
        g.fillRect(1, 1, 23, 16);
      }
      g.setColor(baseColor);
      // The inner area runs from 3 to 21 across and 3 to 14 down. This leaves a two-pixel frame in
      // the hover or selection colour: 23 - 3 - 18 = 2.
      g.fillRect(3, 3, 18, 11);
    }

    // Determine the colour of the text of the day number
    g.setColor(Color.BLACK);

    // A day value with one digit gets a different x value of its position
    // than a two digit day value.
    if (value.length() == 1) {
      // A single digit starts further right (9 instead of 6) so it sits roughly centred like two
      // digits.
      g.drawString(value, 9, 12);
    } else {
      g.drawString(value, 6, 12);
    }
  }

  /**
   * Selects the day on a single click and closes the dialog on a double
   * click.
   * 
   * @param e
   *          MouseEvent
   */
  @Override
  public void mouseClicked(final MouseEvent e) {
    // Only single-click gets performed.
    if (e.getClickCount() == 1 && selectable) {
      // This day is marked after dlg.reload() runs, so it ends up selected whatever reload resets.
      dlg.reload();
      selected = true;
      repaint();

      // double-click closes the dialog.
    } else if (selectable) {
      // Any other click count on a selectable day closes the dialog.
      dlg.dispose();
    }
  }

  /**
   * Removes the highlighting when the mouse leaves the day number.
   * 
   * @param e
   *          MouseEvent
   */
  @Override
  public void mouseExited(final MouseEvent e) {
    // paint reads this flag, so the repaint shows the change at once.
    mouseOver = false;
    repaint();
  }

  /**
   * Highlights the day number when the mouse enters it.
   * 
   * @param e
   *          MouseEvent
   */
  @Override
  public void mouseEntered(final MouseEvent e) {
    mouseOver = true;
    repaint();
  }

  /**
   * Empty method --> not used.
   * 
   * @param e
   *          MouseEvent
   */
  @Override
  public void mousePressed(final MouseEvent e) {
    // Not used
  }

  /**
   * Empty method --> not used.
   * 
   * @param e
   *          MouseEvent
   */
  @Override
  public void mouseReleased(final MouseEvent e) {
    // Not used
  }
}
