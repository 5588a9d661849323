/*
 * Draws each LanguageTerm row by painting its key and value directly. getListCellRendererComponent
 * stores the term and the selection state in fields, and paint reads those fields, so paint
 * depends on being called right after the renderer call for the same cell.
 */
package ch.daldadex.server.gui.panel.language;

import ch.daldadex.together.renderer.DefaultDaldaDexListRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JList;

public class LanguageListRenderer
    extends DefaultDaldaDexListRenderer
{
  private LanguageTerm term;
  private boolean isSelected;

  public Component getListCellRendererComponent(JList list,
                                                Object value,
                                                int index,
                                                boolean isSelected,
                                                boolean cellHasFocus)
  {
    super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    /**
     * Typenumwandlung
     */
    term = (LanguageTerm) value;

    /**
     * Selektionszustand speichern
     */
    this.isSelected = isSelected;

    return this;
  }

  public void paint(Graphics g)
  {
    //Hintergrund zeichnen
    if (isSelected)
    {
      g.setColor(DALDADEX_BLUE);
    }
    else
    {
      g.setColor(Color.WHITE);
    }
    // Fills a fixed 1600 by 20 px area; the key is drawn at x 3 and the value at x 200, both on
    // baseline 12.
    g.fillRect(0, 0, 1600, 20);
    //Text zeichnen
    g.setColor(Color.BLACK);
    g.drawString(term.getKey(), 3, 12);
    g.drawString(term.getValue(), 200, 12);
  }
}
