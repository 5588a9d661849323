/*
 * Draws each company or branch entry of a combo box as an indented ball icon followed by its name.
 * getString picks the text from whichever of company or branch is set and remembers that entry in
 * a field. paint later uses the remembered entry for the indentation and the icon choice, so it
 * depends on getString having run for the same item first.
 */
package ch.daldadex.client.gui.firmenComboBox.renderer;

import ch.daldadex.client.gui.firmenComboBox.model.FirmaOrFiliale;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.searchBox.XSOSComboRenderer;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;

public class FirmenComboBoxRenderer extends XSOSComboRenderer
{
  /**
   * Written only by getString and read by paint; a value of another type passed to getString
   * leaves the previous entry here.
   */
  private FirmaOrFiliale firmaOrFiliale;
  /**
   * Both icons are loaded from resources next to this class, once per renderer instance.
   */
  private ImageIcon iconFirma = new ImageIcon(getClass().getResource("iconFirmaBall.png"));
  private ImageIcon iconFiliale = new ImageIcon(getClass().getResource("iconFilialeBall.png"));

  @Override
  public String getString(XSOS<?> xsos)
  {
    // An entry with neither company nor branch set yields an empty string.
    String comboBoxItem = "";
    if (xsos instanceof FirmaOrFiliale)
    {
      firmaOrFiliale = (FirmaOrFiliale) xsos;
      if (firmaOrFiliale.getCompany() != null)
        comboBoxItem = firmaOrFiliale.getCompany().getCompanyname();
      else if (firmaOrFiliale.getFiliale() != null)
        comboBoxItem = firmaOrFiliale.getFiliale().getFilialenname();
    }
    return comboBoxItem;
  }

  @Override
  public void paint(Graphics g)
  {
    // Selection colouring needs index != -1; the invalid background takes the place of the
    // unselected one, and at index -1 it is the only background drawn.
    if (isSelected && index != -1)
      drawSelectedItem(g);
    else if (isInvalidField)
      drawInvalidItem(g);
    else if (index != -1)
      drawUnselectedItem(g);

    String firmaFilialeName = getText();
    // Each tree level shifts the icon 10 pixels right and the text starts 20 pixels after the
    // icon; level 2 gives icon x=20 and text x=40.
    int imagePosition = firmaOrFiliale.getLevelInTree() * 10;
    int stringPosition = imagePosition + 20;
    // A blank row gets no icon; the company icon is used whenever a company is set, otherwise the
    // branch icon.
    if (!firmaFilialeName.trim().isEmpty())
    {
      Image firmaFilialeImage;
      if (firmaOrFiliale.getCompany() != null)
        firmaFilialeImage = iconFirma.getImage();
      else
        firmaFilialeImage = iconFiliale.getImage();
      g.drawImage(firmaFilialeImage, imagePosition, 0, null);
    }
    g.setColor(java.awt.Color.BLACK);
    // The text is drawn with its baseline at y=11.
    g.drawString(getText(), stringPosition, 11);
  }

  /**
   * Fills the whole renderer area, so the empty-field colour replaces any other background.
   */
  private void drawInvalidItem(Graphics g)
  {
    Color back = DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND;
    g.setColor(back);
    g.fillRect(0, 0, getWidth(), getHeight());
  }

  @Override
  public String[] getSearchKeys()
  {
    return null;
  }
}
