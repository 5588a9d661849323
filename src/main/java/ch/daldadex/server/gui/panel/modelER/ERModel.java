/*
 * Draws one database table as a small panel: a bold title with the name, then one line per
 * attribute in the form "name - type (size)". The constructor measures these texts with font
 * metrics, sizes the panel to the widest line, and places the labels at absolute positions. A
 * click toggles the background between the two DaldaDexColor blues, and isSelected reads the
 * selection back from that colour. The selected field only decides whether clicks toggle at all.
 * copy builds a new panel with the same name and attribute vector that ignores clicks.
 */
package ch.daldadex.server.gui.panel.modelER;

import ch.daldadex.server.sql.DBAttributeBean;
import ch.daldadex.together.graphics.DaldaDexColor;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class ERModel extends JPanel implements MouseListener, DaldaDexColor {

  private static final Font TITLE_FONT = new Font("Tahoma", Font.BOLD, 12);

  private static final Font ATTR_FONT = new Font("Tahoma", Font.PLAIN, 9);



  private String name;
  
  /**
   * Passed on unchanged to copies, so a copy uses the same vector object.
   */
  private Vector<DBAttributeBean> vecAttributes;

  /**
   * When true, clicks toggle the colour; copies set it to false, so they keep their colour.
   */
  private boolean selected = true;

  private JLabel labelTitle;
  
  
  
  public ERModel(String name, Vector<DBAttributeBean> vecAttributes) {

    this.setBackground(ERModel.DALDADEX_BLUE);
    this.addMouseListener(this);
    
    this.name = name;
    this.vecAttributes = vecAttributes;

    FontMetrics fontMetricsTitle = this.getFontMetrics(ERModel.TITLE_FONT);
    int widthTitle = fontMetricsTitle.stringWidth(name);
    int heightTitle = fontMetricsTitle.getHeight();
    FontMetrics fontMetrics = this.getFontMetrics(ERModel.ATTR_FONT);
    int height = fontMetrics.getHeight();
    
    // widen the panel to fit the longest attribute line
    for(int i = 0; i < vecAttributes.size(); i++) {
      DBAttributeBean dbAttr = vecAttributes.get(i);
      int tempWidth = fontMetrics.stringWidth(dbAttr.getAttributeName() + " - " + dbAttr.getAttributeType() + " (" + dbAttr.getSize() + ")");
      if (tempWidth > widthTitle) {
        widthTitle = tempWidth;
      }
    }
    
    // Width is the widest line plus 20; height is the title height plus 10, plus one line height
    // per attribute. For example, a widest line of 100, a title height of 15, a line height of 11
    // and 3 attributes give 120 x 58.
    Dimension dim = new Dimension((widthTitle + 20), ((heightTitle + 10) + (height * vecAttributes.size())));
    this.setPreferredSize(dim);

    this.labelTitle = new JLabel(name);
    this.labelTitle.setFont(ERModel.TITLE_FONT);
    // The title label uses the widest line as its width, because widthTitle was raised to it in
    // the loop above.
    this.labelTitle.setBounds(5, 5, widthTitle, heightTitle);
    
    this.setLayout(null);

    this.add(this.labelTitle);

    for(int i = 0; i < vecAttributes.size(); i++) {
      DBAttributeBean dbAttr = vecAttributes.get(i);
      JLabel labelAttr = new JLabel(dbAttr.getAttributeName() + " - " + dbAttr.getAttributeType() + " (" + dbAttr.getSize() + ")");
      labelAttr.setFont(ERModel.ATTR_FONT);
      // Attributes are indented to x=15, below the title at x=5. Row i sits at y = 10 +
      // height*(i+1); with a line height of 11 the first two rows are at 21 and 32.
      labelAttr.setBounds(15, (10 + (height * (i + 1))), widthTitle, height);
      // The labels also report clicks to this panel, so clicking on an attribute's text toggles
      // the panel as well.
      labelAttr.addMouseListener(this);
      this.add(labelAttr);
    }
    
  }



  /**
   * Selection is derived from the background: the light blue means selected, and any other colour
   * means not selected.
   */
  public boolean isSelected() {
 
    if (this.getBackground().equals(ERModel.DALDADEX_LIGHT_BLUE)) {
      return true;
    } else if (this.getBackground().equals(ERModel.DALDADEX_BLUE)) {
      return false;
    } else {
      return false;
    }
    
  }



  public void setSelected(boolean selected) {

    this.selected  = selected;
  }



  public ERModel copy() {

    ERModel newModel = new ERModel(this.name, this.vecAttributes);
    newModel.setSelected(false);
    return newModel;
  }
  
  
  
  @Override
  public void paint(Graphics g) {

    super.paint(g);
  }



  @Override
  public void mouseClicked(MouseEvent e) {
    
    // Toggling happens only while the selected flag is true; otherwise clicks change nothing.
    if (this.selected && this.getBackground().equals(ERModel.DALDADEX_BLUE)) {
      this.setBackground(ERModel.DALDADEX_LIGHT_BLUE);
    } else if (this.selected && this.getBackground().equals(ERModel.DALDADEX_LIGHT_BLUE)) {
      this.setBackground(ERModel.DALDADEX_BLUE);
    }
  }

  

  /**
   * The enter, exit, press and release handlers take the source but act on nothing.
   */
  @Override
  public void mouseEntered(MouseEvent e) {
    
    Object obj = e.getSource();
    if (obj.equals(null)) {}
    
  }
  
  

  @Override
  public void mouseExited(MouseEvent e) {

    Object obj = e.getSource();
    if (obj.equals(null)) {}
    
  }
  


  @Override
  public void mousePressed(MouseEvent evt) {
    
    Object obj = evt.getSource();
    if (obj.equals(null)) {}
    
  }

  

  @Override
  public void mouseReleased(MouseEvent evt) {

    Object obj = evt.getSource();
    if (obj.equals(null)) {}
    
  }
  
  

}
